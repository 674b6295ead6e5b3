/*
 * Builds the first detail page: it inflates the layout, wraps it with the task-detail block, and
 * wires five throttled taps and two observers to the view model that all pages share. onCreateView
 * must run before onViewCreated, because the listeners read binding.binding. The view model is
 * looked up lazily through getViewModel, so it is only created once the fragment has a host
 * activity. The observers are tied to the view lifecycle, so they stop when the view is destroyed
 * and are registered again for a new view.
 */
package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import app.binding.TaskDetailBinding;
import app.tasked.DetailSearchAction;
import app.tasked.OpenCaseClickHandler;
import app.tasked.OpenHistoryClickHandler;
import app.tasked.OpenPolicyClickHandler;
import app.tasked.RevokeClickHandler;
import app.tasked.TaskDetailObserver;
import app.tasked.TaskedDetailViewModel;
import databinding.TaskedDetail1FragmentBinding;

/**
 * A page of TaskedDetailActivity showing the task detail block (binding.binding): the case as
 * submitted, its status with the return ("撤回") action, and the ways to the case, policy and
 * history screens. It shares the activity's TaskedDetailViewModel.
 */
public class TaskedDetail1Fragment extends Fragment {
    /** Read by the page's click handlers before they act; no value but 0 is given. */
    public static final int fragmentCode = 0;

    /** The page's views; the callbacks in app.tasked use them. */
    public TaskedDetail1FragmentBinding binding;

    private TaskedDetailViewModel viewModel;

    /** Scoped to the host activity, so all pages of the detail share one view model. */
    public final TaskedDetailViewModel getViewModel() {
        // Lazy lookup: the first call after attach asks the provider and later calls reuse the
        // field, while requireActivity throws if the fragment has no host yet.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(TaskedDetailViewModel.class);
        }
        return viewModel;
    }

    public final TaskedDetail1FragmentBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tasked_detail1_fragment, container, false);
        // TaskDetailBinding.bind is handed the page root, so the detail block's ids are looked up
        // from the whole page.
        binding = new TaskedDetail1FragmentBinding(view, TaskDetailBinding.bind(view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TaskDetailBinding detail = binding.binding;
        // Each of the five taps is given the same 500 interval, and every handler receives this
        // fragment so it can reach binding and the view model.
        ViewUtilsKt.setThrottledClickDefault(detail.intoCase, 500L, new OpenCaseClickHandler(this));
        ViewUtilsKt.setThrottledClickDefault(detail.intoPolicy, 500L, new OpenPolicyClickHandler(this));
        ViewUtilsKt.setThrottledClickDefault(detail.intoHistory, 500L, new OpenHistoryClickHandler(this));
        ViewUtilsKt.setThrottledClickDefault(detail.taskReturn, 500L, new RevokeClickHandler(this));
        ViewUtilsKt.setThrottledClickDefault(detail.btnNaviPage, 500L, new DetailSearchAction(this));
        // One observer class serves both sources, and the int (0 for submitResult, 1 for
        // taskStatus) tells the two registrations apart.
        getViewModel().submitResult.observe(getViewLifecycleOwner(), new TaskDetailObserver(this, 0));
        getViewModel().taskStatus.observe(getViewLifecycleOwner(), new TaskDetailObserver(this, 1));
    }
}
