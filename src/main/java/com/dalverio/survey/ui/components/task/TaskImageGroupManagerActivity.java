/*
 * Lists the photo groups kept on the device and reloads them on demand. onCreate binds the
 * refreshable list and puts a SurveyAdapter in it. It then makes one ActionHandler, holding the
 * ImageListViewModel, this activity and the adapter, and sets it as the refresh listener. onResume
 * calls that same handler directly, so the first display also loads without a pull, since onResume
 * always follows onCreate.
 */
package com.dalverio.survey.ui.components.task;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.binding2.RefreshListBinding;
import app.camera.preview.ActionHandler;
import app.image.task.ImageListViewModel;
import app.survey.adapter.SurveyAdapter;
import databinding.ActivityTaskImageGroupManagerBinding;

/**
 * 资料补传：本机保存的、当前用户各案件的照片组（封面、已上传与未上传张数）；点选一组打开 TaskImageManagerActivity。
 */
public class TaskImageGroupManagerActivity extends BaseActivity {
    /** Read by the image-group refresh before it loads the groups; no value but 0 is given. */
    public static final int DEFAULT_INDEX = 0;

    /** The refreshable list of image groups, set up by the screen. */
    public ActivityTaskImageGroupManagerBinding binding;

    private ActionHandler loader;

    public TaskImageGroupManagerActivity() {
        super(R.layout.activity_task_image_group_manager);
    }

    public final ActivityTaskImageGroupManagerBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list views come from the include with id content, bound on their own and passed with
        // the root view.
        binding = new ActivityTaskImageGroupManagerBinding(getBindingRootView(),
                RefreshListBinding.bind(findViewById(R.id.content)));
        ImageListViewModel viewModel = new ViewModelProvider(this).get(ImageListViewModel.class);
        SurveyAdapter adapter = new SurveyAdapter(8);
        binding.content.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.content.recyclerView.setAdapter(adapter);
        // The same handler serves as the pull-to-refresh listener below and is called directly
        // from onResume.
        loader = new ActionHandler(viewModel, this, adapter);
        // Only pull-to-refresh is enabled; the list has no load-more step.
        binding.content.refreshLayout.setEnableLoadMore(false);
        binding.content.refreshLayout.setOnRefreshListener(loader);
    }

    /** The groups are read again on each return, so counts changed by an upload show. */
    @Override
    protected void onResume() {
        super.onResume();
        loader.onRefresh(binding.content.refreshLayout);
    }
}
