/*
 * Builds the finished-task list. It binds the refresh layout, installs a type-7 multi-type adapter
 * with an empty view, links the toolbar button to a filter dialog, and lets one kind-0
 * TaskedListListener handle refresh and load-more, row taps, child taps and the page data. Kinds 1
 * and 2 get their own listeners: kind 1 receives the inverted busy flag (for example, busy true
 * maps to false, while false or null maps to true), and kind 2 receives enabled. autoRefresh runs
 * last, once everything is wired.
 */
package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.view.dialog.TaskListDialog;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.binding2.RefreshListBinding;
import app.survey.adapter.MultiTypeAdapter;
import app.tasked.FilterChangeHandler;
import app.tasked.TaskDialogShowHandler;
import app.tasked.TaskedListListener;
import app.tasked.TaskedListViewModel;

/**
 * The finished tasks of the user (the main screen's "已完成" tile): a refreshable, paged list with
 * a filter dialog behind the toolbar button. A row opens TaskedDetailActivity; its "jiajiLL" asks
 * for an urgent handling, its "insurePersonCall" dials the insured. TaskedListListener does the
 * work for each source (kind 0 pages and clicks, 1 load-more switch, 2 loading dialog).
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
            // Lazy lookup: the first call asks the provider and later calls reuse the field.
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
        setContentView(R.layout.activity_tasked_list);
        binding = RefreshListBinding.bind(findViewById(R.id.refreshLayout));
        // Type 7 shows TaskResponse rows in item_tasked_list.
        adapter = new MultiTypeAdapter(null, 7);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The empty view is switched on and then set, so a result with no rows shows the empty
        // layout instead of a blank list.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.empty);
        // The dialog is built once and reused: TaskDialogShowHandler gets this same instance to
        // show on every right-button tap, and FilterChangeHandler gets the activity so a choice
        // can reach the list.
        TaskListDialog dialog = new TaskListDialog(this, new FilterChangeHandler(this));
        ((ToolbarLayout) findViewById(R.id.taskedListToolbar)).setOnRightClick(new TaskDialogShowHandler(this, dialog));
        // One kind-0 instance is registered for the refresh layout, item clicks, child clicks and
        // the page data, so it sees both the requests and their results.
        TaskedListListener listener = new TaskedListListener(0, this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(listener);
        adapter.setOnItemClickListener(listener);
        // Only these two child ids report child clicks, so any new clickable view in the row must
        // be added here as well.
        adapter.addChildClickViewIds(R.id.jiajiLL, R.id.insurePersonCall);
        adapter.setOnItemChildClickListener(listener);
        getViewModel().taskListLiveData.observe(this, (TaskedListListener) listener);
        // busy holds whether the last page has arrived; pulling for more stays on until it has.
        Transformations.map(getViewModel().busy, last -> !Boolean.TRUE.equals(last)).observe(this, new TaskedListListener(1, this));
        // enabled is true while an urgent request runs.
        getViewModel().enabled.observe(this, new TaskedListListener(2, this));
        // This runs after every listener and observer is in place, so the refresh it starts
        // reaches the kind-0 listener.
        binding.refreshLayout.autoRefresh();
    }
}
