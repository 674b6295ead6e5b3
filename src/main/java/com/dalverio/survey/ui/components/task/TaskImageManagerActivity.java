/*
 * Shows one case's local photos and uploads the checked ones. There are five three-column grids,
 * one per type code 01 to 04 and 99. onCreate reads the case id and builds a CameraImageAdapter
 * per type. It hands all five to one ImageLoadCallback, which is the pull-to-refresh listener and
 * is also called once directly for the first load. The upload button runs UploadImageSuspend on
 * the IO dispatcher behind a progress dialog, then calls the same loader so the grids show the new
 * states.
 */
package com.dalverio.survey.ui.components.task;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;

import app.api.BaseActivity;
import app.helper.AppHelper;
import app.image.task.ImageLoadCallback;
import app.image.task.ImageSelectViewModel;
import app.image.task.UploadImageSuspend;
import databinding.ActivityTaskImageManagerBinding;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * 资料补传：一个案件（"id"，即其图片组）在本机的照片，按类型 01-04、99 分列；勾选未上传或上传失败的照片后上传。
 */
public class TaskImageManagerActivity extends BaseActivity {
    /** Read by the image refresh callbacks before they act; no value but 0 is given. */
    public static final int DEFAULT_VALUE = 0;

    /** The refresh layout, the photo grids by type and the upload button. */
    public ActivityTaskImageManagerBinding binding;

    private ImageSelectViewModel viewModel;

    private ImageLoadCallback loader;

    private String id;

    public TaskImageManagerActivity() {
        super(R.layout.activity_task_image_manager);
    }

    public final ActivityTaskImageManagerBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskImageManagerBinding.bind(getBindingRootView());
        // A missing extra becomes the empty string, so the title, the grids and the loader all get
        // a non-null id.
        id = getIntent().getStringExtra("id");
        if (id == null) {
            id = "";
        }
        binding.tvRegistNo.setText("案件号：" + id);
        viewModel = new ViewModelProvider(this).get(ImageSelectViewModel.class);
        // id must already be set here, because grid passes it into every adapter.
        CameraImageAdapter adapter1 = grid(binding.imagesType1, "01");
        CameraImageAdapter adapter2 = grid(binding.imagesType2, "02");
        CameraImageAdapter adapter3 = grid(binding.imagesType3, "03");
        CameraImageAdapter adapter4 = grid(binding.imagesType4, "04");
        CameraImageAdapter adapter9 = grid(binding.imagesOther, "99");
        loader = new ImageLoadCallback(viewModel, id, this, adapter1, adapter2, adapter3, adapter4, adapter9);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(loader);
        ViewUtilsKt.setOnDebounceClick(binding.btnUpload, 0L, view -> {
            upload();
            return Unit.INSTANCE;
        }, 1);
        // Loads at once instead of waiting for the user to pull.
        loader.onRefresh(binding.refreshLayout);
    }

    /** One type's grid: the case's photos of that type, checked ones are sent by the upload. */
    private CameraImageAdapter grid(RecyclerView list, String type) {
        // Only the type and the case id (passed in two positions) are set; every other argument is
        // null, zero or false.
        CameraImageAdapter adapter = new CameraImageAdapter(this, this, type, id, id, 0, null, null, null, 0, 0L, 0,
                null, null, null, false, false, null, null, null, null, 0x1FFFE0, null);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        return adapter;
    }

    /** 上传勾选的照片（未上传与上传失败的），完成后重新读取本机照片显示其状态 */
    private void upload() {
        showDialog("正在上传...", false);
        // The emitted value is ignored: the dialog closes and the grids are reread whether the
        // upload succeeded or not.
        AppHelper.createLiveData(Dispatchers.getIO(), 0L, new UploadImageSuspend(viewModel, id, null), 2)
                .observe(this, done -> {
                    dismissDialog();
                    loader.onRefresh(binding.refreshLayout);
                });
    }
}
