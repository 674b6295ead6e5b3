/*
 * Shows a TaskListDialog that the caller supplies, with a fresh PopupInfo. Unlike
 * ShowOverViewDialog, it keeps one dialog instance for its whole life. Every call to b therefore
 * replaces that same dialog's popupInfo and shows it again.
 */
package app.tasklist.actions;

import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.dalverio.survey.ui.view.dialog.TaskListDialog;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;

import com.lxj.xpopup.core.PopupInfo;

public final class ShowTaskListDialog extends tc.j_2 implements sc.a_2 {
    public final TaskListDialog dialog;

    public ShowTaskListDialog(TaskListActivity activity, TaskListDialog taskListDialog) {
        super(0);
        this.dialog = taskListDialog;
    }

    @Override
    public Object b() {
        PopupInfo callback = new PopupInfo();
        BasePopupView basePopupView = this.dialog;
        if (!(basePopupView instanceof CenterPopupView) && !(basePopupView instanceof BottomPopupView) && !(basePopupView instanceof AttachPopupView)
                && !(basePopupView instanceof ImageViewerPopupView)) {
            boolean isPositionPopup = basePopupView instanceof PositionPopupView;
        }
        // The info is attached before show(), so the popup that appears already carries it.
        basePopupView.popupInfo = callback;
        basePopupView.show();
        return jc.m_2.a;
    }
}
