/*
 * Click callback on the task detail screen that opens HistoryActivity for the same case. It
 * forwards the activity's own registNo extra, and it passes the text now shown in the loss ratio
 * view as the pfl extra.
 */
package app.survey.task2;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.task.taskDetail.HistoryActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import app.binding.TaskDetailBinding;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class OpenHistoryClick extends j_2 implements l_2 {
    public final TaskDetailActivity activity;

    public OpenHistoryClick(TaskDetailActivity t) {
        super(1);
        this.activity = t;
    }

    @Override
    public Object h(Object view) {
        e_2.h((TextView) view, "it");
        Intent intent = new Intent(this.activity, HistoryActivity.class);
        intent.putExtra("registNo", this.activity.getIntent().getStringExtra("registNo"));
        // The extra carries whatever text the view shows at click time, so it is empty if the
        // ratio has not been filled in yet.
        intent.putExtra("pfl", ((TaskDetailBinding) this.activity.getBinding().taskInfoLayout).valueLossRatio.getText());
        this.activity.startActivity(intent);
        return m_2.a;
    }
}
