/*
 * Builds the second detail page: it binds a preview block and two download buttons, gives each
 * button its own throttled click action, and observes three sources of the view model that all
 * pages share. All three registrations use TaskedDetail2Observer and are told apart by index. They
 * are bound to the view lifecycle, so a recreated view registers them again.
 */
package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import app.binding.PreviewBinding;
import app.tasked.CertificateClickAction;
import app.tasked.SurveyRecordClickAction;
import app.tasked.TaskedDetail2Observer;
import app.tasked.TaskedDetailViewModel;
import databinding.TaskedDetail2FragmentBinding;

/**
 * A page of TaskedDetailActivity showing the survey record and its two PDFs (the claim application
 * and the survey record form), downloaded on the first tap and opened on later ones; it shares the
 * activity's TaskedDetailViewModel.
 */
public class TaskedDetail2Fragment extends Fragment {
    /** The page's views; the callbacks in app.tasked use them. */
    public TaskedDetail2FragmentBinding binding;

    private TaskedDetailViewModel viewModel;

    /** Scoped to the host activity, so all pages of the detail share one view model. */
    public final TaskedDetailViewModel getViewModel() {
        if (viewModel == null) {
            // Lazy lookup: the first call after attach asks the provider and later calls reuse the
            // field, while requireActivity throws if the fragment has no host yet.
            viewModel = new ViewModelProvider(requireActivity()).get(TaskedDetailViewModel.class);
        }
        return viewModel;
    }

    public final TaskedDetail2FragmentBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tasked_detail2_fragment, container, false);
        // The preview is bound from its own container view (taskedDetail2Preview), not from the
        // page root, and the buttons are cast to Button, so changing their type in the layout
        // fails here with a ClassCastException.
        binding = new TaskedDetail2FragmentBinding(view, PreviewBinding.bind(view.findViewById(R.id.taskedDetail2Preview)),
                (Button) view.findViewById(R.id.downloadButton1), (Button) view.findViewById(R.id.downloadButton2));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // downloadButton1 is paired with CertificateClickAction and downloadButton2 with
        // SurveyRecordClickAction.
        ViewUtilsKt.setThrottledClickDefault(binding.downloadButton1, 500L, new CertificateClickAction(this));
        ViewUtilsKt.setThrottledClickDefault(binding.downloadButton2, 500L, new SurveyRecordClickAction(this));
        // Indexes 0, 1 and 2 tell apart submitResult, downloadFlag1 and downloadFlag2, which reach
        // the same observer class.
        getViewModel().submitResult.observe(getViewLifecycleOwner(), new TaskedDetail2Observer(this, 0));
        getViewModel().downloadFlag1.observe(getViewLifecycleOwner(), new TaskedDetail2Observer(this, 1));
        getViewModel().downloadFlag2.observe(getViewLifecycleOwner(), new TaskedDetail2Observer(this, 2));
    }
}
