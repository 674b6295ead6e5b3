package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalverio.survey.R;

import app.adapter.BaseListAdapter;
import databinding.Preview1FragmentBinding;

/**
 * Placeholder: shows the title of the page; the page itself comes with its job's issue (job 6).
 * The first preview page: the survey record block and the grid of photo groups.
 */
public class Preview1Fragment extends Fragment {
    /** Grid of the photo groups (headers span the row), set up by the page. */
    public BaseListAdapter adapter;

    /** The page's views, set up by the page; PreviewObserver fills them. */
    public Preview1FragmentBinding binding;

    public final Preview1FragmentBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_preview1_fragment);
        return view;
    }
}
