package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;
import android.widget.TextView;

import com.dalverio.survey.R;

import app.api.BaseActivity;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 8).
 * Opened from the finished-task list with the task's "registNo".
 */
public class TaskedDetailActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_tasked_detail_activity);
    }
}
