package com.dalverio.survey.ui.components.task.taskDetail;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;

import app.api.BaseActivity;
import app.survey.task2.TaskDetailViewModel;
import databinding.ActivityTaskDetailBinding;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 5).
 * Its detail block (binding) is set up by the screen; the actions in app.survey.task2 use it and
 * the screen's TaskDetailViewModel.
 */
public class TaskDetailActivity extends BaseActivity {
    /** Read by callers before they open this screen (the first detail page). */
    public static final int DEFAULT_INDEX = 0;

    public ActivityTaskDetailBinding binding;

    private TaskDetailViewModel viewModel;

    /** Scoped to this activity, so every call returns the same view model. */
    public final TaskDetailViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(TaskDetailViewModel.class);
        }
        return viewModel;
    }

    /** Looks up the video tasks when the user calls the farmer by video. */
    public final app.viewmodel3.SurveyTaskViewModel getVideoViewModel() {
        return new ViewModelProvider(this).get(app.viewmodel3.SurveyTaskViewModel.class);
    }

    public final ActivityTaskDetailBinding getBinding() {
        return binding;
    }

    /**
     * Switches the task to another survey mode (caseType); the flag is true from the start-survey
     * action and false from the mode switch. Comes with the screen's issue.
     */
    public final void changeSurveyMode(String caseType, String registNo, boolean start) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_task_detail_activity);
    }
}
