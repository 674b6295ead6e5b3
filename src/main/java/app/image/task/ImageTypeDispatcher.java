/*
 * Receives the loaded image list, fills five CameraImageAdapter lists by picture type, then closes
 * the activity's refresh and load-more states. Each adapter gets a fresh mutable list through
 * setNewInstance, which replaces its old contents. The list is scanned five times, once per type
 * code: "01", "02", "03", "04" and "99".
 */
package app.image.task;

import androidx.lifecycle.Observer;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.ui.components.task.TaskImageManagerActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTypeDispatcher implements Observer {

    public final CameraImageAdapter typeOneAdapter;
    public final CameraImageAdapter typeTwoAdapter;
    public final CameraImageAdapter typeThreeAdapter;
    public final CameraImageAdapter typeFourAdapter;
    public final CameraImageAdapter otherAdapter;
    public final TaskImageManagerActivity activity;

    public ImageTypeDispatcher(CameraImageAdapter adapter1, CameraImageAdapter adapter2, CameraImageAdapter adapter3, CameraImageAdapter adapter4, CameraImageAdapter adapter9, TaskImageManagerActivity activity) {
        this.typeOneAdapter = adapter1;
        this.typeTwoAdapter = adapter2;
        this.typeThreeAdapter = adapter3;
        this.typeFourAdapter = adapter4;
        this.otherAdapter = adapter9;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        CameraImageAdapter adapter1 = this.typeOneAdapter;
        CameraImageAdapter adapter2 = this.typeTwoAdapter;
        CameraImageAdapter adapter3 = this.typeThreeAdapter;
        CameraImageAdapter adapter4 = this.typeFourAdapter;
        CameraImageAdapter adapter9 = this.otherAdapter;
        TaskImageManagerActivity taskActivity = this.activity;
        // The value must be a non-null List of Image: a null list fails the
        // checkNotNullExpressionValue call, and a non-Image element fails its cast.
        List list = (List) it;
        int defaultValue = TaskImageManagerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(adapter1, "$adapter1");
        Intrinsics.checkNotNullParameter(adapter2, "$adapter2");
        Intrinsics.checkNotNullParameter(adapter3, "$adapter3");
        Intrinsics.checkNotNullParameter(adapter4, "$adapter4");
        Intrinsics.checkNotNullParameter(adapter9, "$adapter9");
        Intrinsics.checkNotNullParameter(taskActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");

        ArrayList typeOneImages = new ArrayList();
        // Type codes are compared with areEqual, so an image whose picType is null or any other
        // code, such as "05", matches no filter and appears in no adapter. An image lands in at
        // most one adapter because it has a single code.
        for (Object element : list) {
            if (Intrinsics.areEqual(((Image) element).getPicType(), "01")) {
                typeOneImages.add(element);
            }
        }

        // toMutableList copies the filtered list, so the adapter holds a list it can change
        // without touching the query result. An empty filter result clears that adapter.
        adapter1.setNewInstance(CollectionsKt.toMutableList(typeOneImages));

        ArrayList typeTwoImages = new ArrayList();
        for (Object element2 : list) {
            if (Intrinsics.areEqual(((Image) element2).getPicType(), "02")) {
                typeTwoImages.add(element2);
            }
        }

        adapter2.setNewInstance(CollectionsKt.toMutableList(typeTwoImages));

        ArrayList typeThreeImages = new ArrayList();
        for (Object element3 : list) {
            if (Intrinsics.areEqual(((Image) element3).getPicType(), "03")) {
                typeThreeImages.add(element3);
            }
        }

        adapter3.setNewInstance(CollectionsKt.toMutableList(typeThreeImages));

        ArrayList typeFourImages = new ArrayList();
        for (Object element3 : list) {
            if (Intrinsics.areEqual(((Image) element3).getPicType(), "04")) {
                typeFourImages.add(element3);
            }
        }

        adapter4.setNewInstance(CollectionsKt.toMutableList(typeFourImages));

        ArrayList otherImages = new ArrayList();
        for (Object element3 : list) {
            if (Intrinsics.areEqual(((Image) element3).getPicType(), "99")) {
                otherImages.add(element3);
            }
        }

        // Code "99" fills the fifth adapter, which callers name adapter9. Refresh and load-more
        // are finished only after all five adapters are set, so the indicator stays until every
        // list is filled.
        adapter9.setNewInstance(CollectionsKt.toMutableList(otherImages));

        ((SmartRefreshLayout) taskActivity.getBinding().refreshLayout).finishRefresh();
        ((SmartRefreshLayout) taskActivity.getBinding().refreshLayout).finishLoadMore();
    }
}
