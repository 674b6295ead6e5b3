/*
 * Opens the overview popup over the task list activity. Each call to b creates a new
 * OverViewDialog, attaches a fresh PopupInfo to it and shows it, so no dialog instance is reused
 * between calls.
 */
package app.tasklist.actions;

import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.dalverio.survey.ui.view.dialog.OverViewDialog;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.core.PopupInfo;

public final class ShowOverViewDialog extends tc.j_2 implements sc.a_2 {
    public final TaskListActivity activity;

    public ShowOverViewDialog(TaskListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        PopupInfo callback = new PopupInfo();
        BasePopupView overViewDialog = new OverViewDialog(this.activity);
        overViewDialog.popupInfo = callback;
        overViewDialog.show();
        return jc.m_2.a;
    }
}
