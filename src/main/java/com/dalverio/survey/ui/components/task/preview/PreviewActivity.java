package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.preview.PreviewViewModel;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 6).
 * The survey preview before submission: its pages (Preview1-4Fragment) share its PreviewViewModel.
 */
public class PreviewActivity extends BaseActivity {
    /** Read by the screen's callbacks before they call into it; no value but 0 is given. */
    public static final int FLAG = 0;

    private PreviewViewModel viewModel;

    /** Scoped to this activity, so the pages get the same view model. */
    public final PreviewViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PreviewViewModel.class);
        }
        return viewModel;
    }

    /**
     * Moves the preview to the given step (page); the flag and value are left to their defaults
     * where the mask's bits say so. Comes with the screen's issue.
     */
    public static void goToStep(PreviewActivity activity, int step, boolean flag, Object value, int mask) {
    }

    /**
     * Sends the previewed survey for audit, or returns it with the given reason when isReturn is
     * true. Comes with the screen's issue.
     */
    public final void submitAudit(String reason, boolean isReturn) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_preview_activity);
    }
}
