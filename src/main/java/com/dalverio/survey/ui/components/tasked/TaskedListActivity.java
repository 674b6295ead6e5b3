package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.TaskResponse;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.binding2.RefreshListBinding;
import app.tasked.TaskedListViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 8).
 * Its list (binding, adapter) is set up by the screen; the listeners in app.tasked use them.
 */
public class TaskedListActivity extends BaseActivity {
    /** Read by the filter handler before it calls into the screen; no value but 0 is given. */
    public static int listCode = 0;

    /** Rows of the finished tasks. */
    public BaseListAdapter<TaskResponse> adapter;

    /** The refreshable list of the screen. */
    public RefreshListBinding binding;

    private TaskedListViewModel viewModel;

    /** Scoped to this activity, so every call returns the same view model. */
    public final TaskedListViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(TaskedListViewModel.class);
        }
        return viewModel;
    }

    public final RefreshListBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_tasked_list_activity);
    }
}
