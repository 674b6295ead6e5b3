package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.widget.TextView;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import databinding.ActivityCaseBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 5).
 */
public class CaseActivity extends BaseActivity {
    /** The case fields of the screen, set up by the screen; the case observer fills them. */
    public ActivityCaseBinding binding;

    public final ActivityCaseBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_case_activity);
    }
}
