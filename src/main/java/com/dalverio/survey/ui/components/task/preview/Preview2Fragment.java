package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.preview.PreviewViewModel;

/**
 * Placeholder: shows the title of the step; the step itself comes with its job's issue (job 6).
 * It keeps the members its observers use: the views of the damage page and the preview view model
 * it shares with the activity.
 */
public class Preview2Fragment extends Fragment {
    /** Read by the observers before they use this step. */
    public static final int initialMode = 0;

    /** The views of the damage page; bound with the step's layout. */
    public static final class Binding {
        /** The total loss text (TextView). */
        public Object tvContent;
        /** The damage rows (RecyclerView). */
        public Object recyclerView;
    }

    private final Binding binding = new Binding();

    public final Binding getBinding() {
        return binding;
    }

    /** The preview view model shared with the activity. */
    public final PreviewViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(PreviewViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_preview2_fragment);
        return view;
    }
}
