package com.dalverio.survey.ui.components.task.offline;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.Offline;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.offline.OfflineViewModel;
import databinding.ActivityOfflineBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 9).
 * Its list of offline cases (binding, adapter) is set up by the screen; the callbacks in
 * app.offline use them.
 */
public class OfflineActivity extends BaseActivity {
    /** Rows of the offline cases of the current user. */
    public BaseListAdapter<Offline> adapter;

    public ActivityOfflineBinding binding;

    private OfflineViewModel viewModel;

    /** Scoped to this activity, so every call returns the same view model. */
    public final OfflineViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(OfflineViewModel.class);
        }
        return viewModel;
    }

    public final ActivityOfflineBinding getBinding() {
        return binding;
    }

    public final BaseListAdapter<Offline> getAdapter() {
        return adapter;
    }

    /** Opens the offline case to carry on its survey; comes with the screen's issue. */
    public final void openOffline(Offline offline) {
    }

    /**
     * Called with the case when the user retries after its photos failed to upload. Comes with the
     * screen's issue.
     */
    public final void deleteOffline(Offline offline) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_offline_activity);
    }
}
