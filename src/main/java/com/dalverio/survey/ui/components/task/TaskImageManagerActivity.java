package com.dalverio.survey.ui.components.task;

import android.os.Bundle;
import android.widget.TextView;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.binding2.RefreshListBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 10).
 * It shows the photos of one group by type (01-04, 99).
 */
public class TaskImageManagerActivity extends BaseActivity {
    /** Read by the image refresh callbacks before they act; no value but 0 is given. */
    public static final int DEFAULT_VALUE = 0;

    /** The refreshable photo lists of one group, set up by the screen. */
    public RefreshListBinding binding;

    public final RefreshListBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_task_image_manager_activity);
    }
}
