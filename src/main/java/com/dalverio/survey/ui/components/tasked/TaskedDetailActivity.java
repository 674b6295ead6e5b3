/*
 * Hosts the finished-task detail. It creates the activity-scoped view model, stores the registNo
 * from the intent, registers six observers that TaskedDetailListener tells apart by index, and
 * starts the load chain by re-sending detailTrigger. tabTitles and tabCounts are mutable lists
 * read by position when the tabs are built, so an entry removed from one must match the same
 * position in the other. The observers follow the activity lifecycle.
 */
package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.BaseActivity;
import app.tasked.TaskedDetailListener;
import app.tasked.TaskedDetailViewModel;
import databinding.ActivityTaskedDetailBinding;

/**
 * A finished task, opened from the finished-task list with the task's "registNo". Its pages
 * (TaskedDetail1-4Fragment) share its TaskedDetailViewModel. The loads run as a chain that
 * TaskedDetailListener drives (basic info, household package, collect items, status, the
 * submitted record); the tabs are set up once the status is loaded.
 */
public class TaskedDetailActivity extends BaseActivity {
    /** Tab titles, one per page; the fourth is dropped when the task has no claim list. */
    public final List<String> tabTitles = new ArrayList<>(Arrays.asList("基本信息", "查勘记录", "查勘照片", "损失清单"));

    /** Read at the same positions as tabTitles when the tabs are built. */
    public final List<Integer> tabCounts = new ArrayList<>(Arrays.asList(0, 0, 0, 0));

    /** The tab strip and pager of the screen. */
    public ActivityTaskedDetailBinding binding;

    private TaskedDetailViewModel viewModel;

    /** Scoped to this activity, so the pages get the same view model. */
    public final TaskedDetailViewModel getViewModel() {
        if (viewModel == null) {
            // Lazy lookup: the first call asks the provider and later calls reuse the field, and
            // the pages reach the same instance through requireActivity.
            viewModel = new ViewModelProvider(this).get(TaskedDetailViewModel.class);
        }
        return viewModel;
    }

    public final ActivityTaskedDetailBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasked_detail);
        // android.R.id.content is passed as the root view, and the tab layout and pager are cast
        // to their classes, so changing their type in the layout fails here.
        binding = new ActivityTaskedDetailBinding(findViewById(android.R.id.content),
                (AVICTabLayout) findViewById(R.id.taskedDetailTabLayout), (ViewPager) findViewById(R.id.taskedDetailViewPager));
        TaskedDetailViewModel viewModel = getViewModel();
        // Stored before the chain is triggered below, and a missing extra leaves it null.
        viewModel.registNo = getIntent().getStringExtra("registNo");
        // The index matches the source: 0 loading, 1 taskDetail, 2 damageAddress, 3 collectResult,
        // 4 taskStatus, 5 submitResult.
        viewModel.loading.observe(this, new TaskedDetailListener(0, this));
        viewModel.taskDetail.observe(this, new TaskedDetailListener(1, this));
        viewModel.damageAddress.observe(this, new TaskedDetailListener(2, this));
        viewModel.collectResult.observe(this, new TaskedDetailListener(3, this));
        viewModel.taskStatus.observe(this, new TaskedDetailListener(4, this));
        viewModel.submitResult.observe(this, new TaskedDetailListener(5, this));
        // The chain starts with the basic info; each step fires the next one.
        viewModel.loading.setValue(Boolean.TRUE);
        setLoadingDialogContent("请求基本信息中");
        // setValue notifies the observers even when the value is unchanged, so setting
        // detailTrigger to its own current value (null included) is enough to start the chain.
        viewModel.detailTrigger.setValue(viewModel.detailTrigger.getValue());
    }
}
