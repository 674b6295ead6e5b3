package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.tasked.TaskedDetailViewModel;
import databinding.TaskedDetail2FragmentBinding;

/**
 * Placeholder: shows the title of the page; the page itself comes with its job's issue (job 8).
 * A page of TaskedDetailActivity showing the survey record and its PDF downloads; it shares the activity's TaskedDetailViewModel.
 */
public class TaskedDetail2Fragment extends Fragment {
    /** The page's views, set up by the page; the callbacks in app.tasked use them. */
    public TaskedDetail2FragmentBinding binding;

    private TaskedDetailViewModel viewModel;

    /** Scoped to the host activity, so all pages of the detail share one view model. */
    public final TaskedDetailViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(TaskedDetailViewModel.class);
        }
        return viewModel;
    }

    public final TaskedDetail2FragmentBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_tasked_detail2_fragment);
        return view;
    }
}
