/*
 * Click callback on the task detail screen that opens PolicyActivity for the current case. It
 * passes the registration number from the launching intent and the loss unit from the loaded task
 * detail.
 */
package app.survey.task2;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.taskDetail.PolicyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import kotlin.Result;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class OpenPolicyClick extends j_2 implements l_2 {
    public final TaskDetailActivity activity;

    public OpenPolicyClick(TaskDetailActivity t) {
        super(1);
        this.activity = t;
    }

    @Override
    public Object h(Object view) {
        e_2.h((TextView) view, "it");
        String lossUnit;
        Result<TaskDetailBean> task = this.activity.getViewModel().taskDetail.getValue();
        // Nothing happens when no task detail has been loaded or the load failed, because both
        // leave taskDetailBean null and skip the launch.
        if (task != null) {
            TaskDetailBean taskDetailBean = (TaskDetailBean) ((jc.g_2.value(task) instanceof Result.Failure) ? null : jc.g_2.value(task));
            if (taskDetailBean != null) {
                TaskDetailResponse taskDetail = taskDetailBean.getTaskDetail();
                // A bean without a task detail still opens the policy screen, but with a null
                // lossUnit extra.
                if (taskDetail != null) {
                    lossUnit = taskDetail.getLossUnit();
                } else {
                    lossUnit = null;
                }
                Intent intent = new Intent(this.activity, PolicyActivity.class);
                intent.putExtra("registNo", this.activity.getIntent().getStringExtra("registNo"));
                intent.putExtra("lossUnit", lossUnit);
                this.activity.startActivity(intent);
            }
        }
        return m_2.a;
    }
}
