package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

import app.binding.PolicyBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 5).
 */
public class PolicyActivity extends AppCompatActivity {
    /** The policy panels of the screen, set up by the screen; the panel toggles use them. */
    public PolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_policy_activity);
    }
}
