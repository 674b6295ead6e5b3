/*
 * Zero-argument callback that shows the TaskListDialog given at construction. Each call builds a
 * default XPopup PopupInfo, attaches it to the dialog through the base popup field and then calls
 * show(), so the dialog always opens with default popup settings, whatever its popup subtype.
 */
package app.tasked;

import com.dalverio.survey.ui.components.tasked.TaskedListActivity;
import com.dalverio.survey.ui.view.dialog.TaskListDialog;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PositionPopupView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.lxj.xpopup.core.PopupInfo;
import kotlin.Unit;

public final class TaskDialogShowHandler extends Lambda implements Function0 {
    public final TaskListDialog dialog;

    @Override
    public Object invoke() {
        // A fresh PopupInfo is built on every invocation and stored on the dialog before show() is
        // called, so nothing carries over from an earlier invocation.
        PopupInfo popupInfo = new PopupInfo();
        // The dialog is handled through its BasePopupView supertype so that the popupInfo field
        // and show() can be reached directly.
        BasePopupView basePopupView = this.dialog;
        if (!(basePopupView instanceof CenterPopupView) && !(basePopupView instanceof BottomPopupView)
                && !(basePopupView instanceof AttachPopupView) && !(basePopupView instanceof ImageViewerPopupView)) {
            boolean isPositionPopup = basePopupView instanceof PositionPopupView;
        }
        basePopupView.popupInfo = popupInfo;
        basePopupView.show();
        return Unit.INSTANCE;
    }

    public TaskDialogShowHandler(TaskedListActivity taskedListActivity, TaskListDialog taskListDialog) {
        super(0);
        this.dialog = taskListDialog;
    }
}
