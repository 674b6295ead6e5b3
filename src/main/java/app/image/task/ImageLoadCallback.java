/*
 * Reloads a task's images when the refresh layout is pulled: onRefresh runs the view model's
 * load-by-id query on the IO dispatcher as LiveData and observes it on the activity's lifecycle
 * with an ImageTypeDispatcher. That dispatcher splits the result across the five
 * CameraImageAdapter lists and ends the refresh. All fields are fixed at construction, so every
 * refresh uses the same id and adapters.
 */
package app.image.task;

import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.ui.components.task.TaskImageManagerActivity;

import kotlinx.coroutines.Dispatchers;

import app.helper.AppHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadCallback implements OnRefreshListener {

    public final ImageSelectViewModel viewModel;
    public final String imageId;
    public final TaskImageManagerActivity activity;
    public final CameraImageAdapter typeOneAdapter;
    public final CameraImageAdapter typeTwoAdapter;
    public final CameraImageAdapter typeThreeAdapter;
    public final CameraImageAdapter typeFourAdapter;
    public final CameraImageAdapter otherAdapter;

    public ImageLoadCallback(ImageSelectViewModel vm, String id, TaskImageManagerActivity activity, CameraImageAdapter adapter1, CameraImageAdapter adapter2, CameraImageAdapter adapter3, CameraImageAdapter adapter4, CameraImageAdapter adapter9) {
        this.viewModel = vm;
        this.imageId = id;
        this.activity = activity;
        this.typeOneAdapter = adapter1;
        this.typeTwoAdapter = adapter2;
        this.typeThreeAdapter = adapter3;
        this.typeFourAdapter = adapter4;
        this.otherAdapter = adapter9;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        ImageSelectViewModel vm = this.viewModel;
        String id = this.imageId;
        TaskImageManagerActivity taskActivity = this.activity;
        CameraImageAdapter adapter1 = this.typeOneAdapter;
        CameraImageAdapter adapter2 = this.typeTwoAdapter;
        CameraImageAdapter adapter3 = this.typeThreeAdapter;
        CameraImageAdapter adapter4 = this.typeFourAdapter;
        CameraImageAdapter adapter9 = this.otherAdapter;
        int defaultValue = TaskImageManagerActivity.DEFAULT_VALUE;
        // Each stored value and the layout argument are checked for null first; a null throws
        // NullPointerException before any query starts. The layout is otherwise unused.
        Intrinsics.checkNotNullParameter(vm, "$viewModel");
        Intrinsics.checkNotNullParameter(id, "$id");
        Intrinsics.checkNotNullParameter(taskActivity, "this$0");
        Intrinsics.checkNotNullParameter(adapter1, "$adapter1");
        Intrinsics.checkNotNullParameter(adapter2, "$adapter2");
        Intrinsics.checkNotNullParameter(adapter3, "$adapter3");
        Intrinsics.checkNotNullParameter(adapter4, "$adapter4");
        Intrinsics.checkNotNullParameter(adapter9, "$adapter9");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(id, "id");

        // Each pull builds a new LiveData and adds a new observer to it. Because the activity is
        // the lifecycle owner, delivery stops once the activity is destroyed.
        AppHelper.createLiveData(Dispatchers.getIO(), 0L, new LoadImagesByIdSuspend(vm, id, null), 2)
                .observe(taskActivity, new ImageTypeDispatcher(adapter1, adapter2, adapter3, adapter4, adapter9, taskActivity));
    }
}
