/*
 * Opens CaseActivity for the current case when a TextView is clicked, forwarding the registNo
 * extra that TaskDetailActivity itself was started with.
 */
package app.survey.task2;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.task.taskDetail.CaseActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenCaseAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final TaskDetailActivity activity;

    @Override
    public Unit invoke(TextView textView) {
        Intent intent = new Intent(activity, CaseActivity.class);
        // The value comes from the activity's launch intent, not from the view model, so a missing
        // extra is passed on as null.
        intent.putExtra("registNo", activity.getIntent().getStringExtra("registNo"));
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenCaseAction(TaskDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
