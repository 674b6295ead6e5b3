package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.preview.PreviewViewModel;
import app.viewmodel3.SurveyTaskViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 6).
 * It keeps the members its step actions use: the preview view model, the video view model and the
 * current step.
 */
public class PreviewActivity extends BaseActivity {
    /** Read by the step actions before they use this screen. */
    public static final int FLAG = 0;

    /** Looks up the video tasks when the user calls the farmer by video. */
    public final Lazy<SurveyTaskViewModel> videoViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(SurveyTaskViewModel.class));

    /** The step the preview shows; the step pages come with the screen. */
    public int step;

    public PreviewActivity() {
        super(R.layout.activity_placeholder_core);
    }

    public final PreviewViewModel getViewModel() {
        return new ViewModelProvider(this).get(PreviewViewModel.class);
    }

    /** Moves the preview to the given step (the step actions pass false, null and a default mask). */
    public static void goToStep(PreviewActivity activity, int step, boolean smooth, Object extra, int mask) {
        activity.step = step;
    }

    /**
     * Sends the previewed survey for audit, or returns it with the given reason when isReturn is
     * true. Comes with the screen's issue.
     */
    public final void submitAudit(String reason, boolean isReturn) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_preview_activity);
    }
}
