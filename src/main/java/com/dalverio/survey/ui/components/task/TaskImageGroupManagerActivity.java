package com.dalverio.survey.ui.components.task;

import android.os.Bundle;
import android.widget.TextView;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import databinding.ActivityTaskImageGroupManagerBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 10).
 * It lists the local photo groups of the user's tasks; a group opens TaskImageManagerActivity.
 */
public class TaskImageGroupManagerActivity extends BaseActivity {
    /** Read by the image-group refresh before it loads the groups; no value but 0 is given. */
    public static final int DEFAULT_INDEX = 0;

    /** The refreshable list of image groups, set up by the screen. */
    public ActivityTaskImageGroupManagerBinding binding;

    public final ActivityTaskImageGroupManagerBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_task_image_group_manager_activity);
    }
}
