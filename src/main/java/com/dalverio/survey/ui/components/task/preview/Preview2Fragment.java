/*
 * Shows the loss-item page from data the preview screen already holds. The page has no view model
 * of its own; it observes totalLossDesc and lossItemJsons of the activity-scoped PreviewViewModel.
 * One PreviewObserver2 class handles both, and its int argument separates the text case (0) from
 * the list case (1).
 */
package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.preview.PreviewObserver2;
import app.preview.PreviewViewModel;
import databinding.Preview2FragmentBinding;

/**
 * The preview page of the loss items (a text and the list of items); it shares the preview
 * screen's PreviewViewModel.
 */
public class Preview2Fragment extends Fragment {
    /** Read by the page's observer before it acts; no value but 0 is given. */
    public static final int initialMode = 0;

    /** The page's views, set up by the page; PreviewObserver2 fills them. */
    public Preview2FragmentBinding binding;

    private PreviewViewModel viewModel;

    /** Scoped to the host activity, so all preview pages share one view model. */
    public final PreviewViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(PreviewViewModel.class);
        }
        return viewModel;
    }

    public final Preview2FragmentBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preview2_fragment, container, false);
        // Only the root, the text view and the list are bound.
        binding = new Preview2FragmentBinding(view, view.findViewById(R.id.tvContent), view.findViewById(R.id.recyclerView));
        return view;
    }

    /** The loss items' sum above the list of loss items (a tap opens one in PreviewDsActivity). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle, so a page rebuilt by the pager drops its old observers, and
        // LiveData delivers the latest values again to the new views.
        getViewModel().totalLossDesc.observe(getViewLifecycleOwner(), new PreviewObserver2(this, 0));
        getViewModel().lossItemJsons.observe(getViewLifecycleOwner(), new PreviewObserver2(this, 1));
    }
}
