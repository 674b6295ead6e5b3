package com.dalverio.survey.ui.components.task.remote;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.Sub;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseActivity;
import remote.task.RemoteViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 7).
 * It hosts the remote-survey pages (Remote1Fragment first), which share its RemoteViewModel.
 */
public class RemoteActivity extends BaseActivity {
    /** Read by the screen's callbacks before they call into it; no value but 0 is given. */
    public static final int FLAG = 0;
    public static final int INIT_FLAG = 0;

    /** The screen's pages in order; the submit check reads the loss items of the first. */
    private final List<Fragment> fragments = new ArrayList<>();

    private RemoteViewModel viewModel;

    public RemoteActivity() {
        super();
        fragments.add(new Remote1Fragment());
        fragments.add(new Remote4Fragment());
    }

    /** The view model shared with the pages, scoped to this activity. */
    public final RemoteViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RemoteViewModel.class);
        }
        return viewModel;
    }

    public final List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Hands the checked form on: true after the submit confirmation (no reason), false with the
     * reason typed for returning the case. The form and its sending come with the screen's issue.
     */
    public final void handleInput(boolean submit, String reason) {
    }

    /** Sends the form; called again with the same form when a failed photo upload is retried. */
    public final void submit(Sub sub) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_remote_activity);
    }
}
