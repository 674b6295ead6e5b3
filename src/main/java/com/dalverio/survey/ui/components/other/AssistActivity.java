package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 23).
 */
public class AssistActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_assist_activity);
    }
}
