/*
 * Handles a click on a FloatLayout in TaskDetailActivity by deciding how to contact the farmer.
 * When the view model has no registNoText, it shows an issue dialog and an error toast and stops.
 * Otherwise it checks whether a BaseTRTCVideoActivity is among the running activities. If one is,
 * it broadcasts a Move_Task_To_Front intent instead of starting a call; if none is, it shows a
 * dialog whose buttons run DialPhoneAction or TaskDetailVideoAction.
 */
package app.survey.task2;

import android.app.Activity;
import android.content.Intent;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.base.view.FloatLayout;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import app.service.IntentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialChooserAction extends Lambda<Unit> implements Function1<FloatLayout, Unit> {
    public final TaskDetailActivity activity;

    @Override
    public Unit invoke(FloatLayout floatLayout) {
        String registNoText = activity.getViewModel().registNoText;
        // Null and empty text are both treated as no farmer found, so neither the broadcast nor
        // the dial dialog is reached.
        if (registNoText == null || registNoText.length() == 0) {
            PopupUtilsKt.showIssueDialog(activity, 42);
            ToastHelper.Companion.showError("未查询到该农户");
            return Unit.INSTANCE;
        }
        boolean hasVideo = false;
        // Only whether a video activity exists matters, so the loop stops at the first match.
        for (Activity running : ActivityUtils.getActivityList()) {
            if (running instanceof BaseTRTCVideoActivity) {
                hasVideo = true;
                break;
            }
        }
        if (hasVideo) {
            Intent intent = IntentFactory.createIntent("Move_Task_To_Front", "type", "Move_Task_To_Front");
            Utils.getApp().sendBroadcast(intent);
        } else {
            // DialPhoneAction and TaskDetailVideoAction are bound to the two buttons of the choice
            // dialog.
            PopupUtilsKt.showConfirmDialog(activity, null, "请选择拨打方式", "拨打视频",
                    "拨打电话", false, false, true, true, new DialPhoneAction(activity), null, new TaskDetailVideoAction(activity), 561);
        }
        return Unit.INSTANCE;
    }

    public DialChooserAction(TaskDetailActivity activity) {
        // The arity given to Lambda is 1, matching the single FloatLayout parameter of Function1.
        super(1);
        this.activity = activity;
    }
}
