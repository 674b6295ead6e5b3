package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseActivity;
import app.tasked.TaskedDetailViewModel;
import databinding.ActivityTaskedDetailBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 8).
 * Opened from the finished-task list with the task's "registNo". Its pages (TaskedDetail1-4Fragment)
 * share its TaskedDetailViewModel; the tabs are set up by TaskedDetailListener once the task's
 * status is loaded.
 */
public class TaskedDetailActivity extends BaseActivity {
    /** Tab titles, one per page; the fourth is dropped when the task has no claim list. */
    public final List<String> tabTitles = new ArrayList<>();

    /** Read at the same positions as tabTitles when the tabs are built. */
    public final List<Integer> tabCounts = new ArrayList<>();

    /** The tab strip and pager of the screen, set up by the screen. */
    public ActivityTaskedDetailBinding binding;

    private TaskedDetailViewModel viewModel;

    /** Scoped to this activity, so the pages get the same view model. */
    public final TaskedDetailViewModel getViewModel() {
        if (viewModel == null) {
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
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_tasked_detail_activity);
    }
}
