/*
 * No-argument action that opens the ledger history for the stored account id and for the task
 * detail screen's current registration number.
 */
package app.survey.task2;

import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import app.helper.AppHelper;
import jc.m_2;
import sc.a_2;
import app.util.collections.j_2;
import v8.e_2;

public final class TaskDetailAccountAction extends j_2 implements a_2 {
    public final TaskDetailActivity activity;
    public final String accountId;

    public TaskDetailAccountAction(TaskDetailActivity t, String str) {
        super(0);
        this.activity = t;
        this.accountId = str;
    }

    @Override
    public Object b() {
        TaskDetailActivity taskDetailActivity = this.activity;
        String id = this.accountId;
        e_2.g(id, "accountId");
        String registNo = (String) this.activity.getViewModel().registNoInput.getValue();
        // An unset registration number is passed as an empty string instead of null, and the
        // account id is passed as it was stored.
        AppHelper.openLedgerHistory(taskDetailActivity, id, registNo != null ? registNo : "");
        return m_2.a;
    }
}
