package com.dalverio.survey.ui.components.task.survey;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import java.util.ArrayList;
import java.util.List;

import app.api.BaseActivity;
import app.binding.ActivitySurveyBinding;
import app.survey.callbacks.SurveyViewModel;
import app.viewmodel3.SurveyTaskViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 6).
 * It keeps the members its step handlers use: the pager binding, the steps in pager order and the
 * view model the steps share, filled from the extras its callers put.
 */
public class SurveyActivity extends BaseActivity {
    /** Read by the step handlers before they use this screen. */
    public static final int DEFAULT_VALUE = 0;
    public static final int MARKER = 0;

    /** The pager of the survey steps; bound with the screen's own layout. */
    public ActivitySurveyBinding binding;
    /** The survey steps in pager order. */
    public final List<Fragment> fragments = new ArrayList<>();
    /** Looks up the video tasks when the user calls the farmer by video. */
    public final Lazy<SurveyTaskViewModel> videoViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(SurveyTaskViewModel.class));

    public SurveyActivity() {
        super(R.layout.activity_placeholder_core);
    }

    public final SurveyViewModel getViewModel() {
        return new ViewModelProvider(this).get(SurveyViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurveyViewModel viewModel = getViewModel();
        String caseType = getIntent().getStringExtra("caseType");
        if (caseType != null) viewModel.caseType = caseType;
        String ifClaim = getIntent().getStringExtra("ifClaim");
        if (ifClaim != null) viewModel.ifClaim = ifClaim;
        String farmerId = getIntent().getStringExtra("farmerId");
        if (farmerId != null) viewModel.farmerId = farmerId;
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (phoneNumber != null) viewModel.phoneNumber = phoneNumber;
        viewModel.registNo.setValue(getIntent().getStringExtra("registNo"));
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_survey_activity);
    }
}
