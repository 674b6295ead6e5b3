package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalverio.survey.R;

import app.adapter.BaseListAdapter;

/**
 * Placeholder: shows the title of the step; the step itself comes with its job's issue (job 6).
 * It keeps the members its listeners use: the views of the first preview page and the photo list
 * adapter.
 */
public class Preview1Fragment extends Fragment {
    /** The views of the first preview page; bound with the step's layout. */
    public static final class Binding {
        /** The arrow of the survey section (ImageView) and that section (PreviewBinding). */
        public Object ivArrow1;
        public Object includeLayout;
        /** The arrow of the photo section (ImageView) and the photo list (RecyclerView). */
        public Object ivArrow2;
        public Object recyclerView;
        /** The survey details (PreviewBinding). */
        public Object content;
    }

    private final Binding binding = new Binding();
    /** The photo list. */
    public BaseListAdapter adapter;

    public final Binding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_preview1_fragment);
        return view;
    }
}
