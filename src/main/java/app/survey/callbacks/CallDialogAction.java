/*
 * Click handler that starts contact with the survey's phone number. When the number is empty it
 * stops with an issue dialog and an error toast. When a BaseTRTCVideoActivity is already open it
 * sends a broadcast instead of asking anything. Otherwise it shows a confirm dialog that offers a
 * video call or a phone call.
 */
package app.survey.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.service.IntentFactory;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.base.view.FloatLayout;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;

import java.util.Iterator;

public final class CallDialogAction extends tc.j_2 implements sc.l_2 {

    public final SurveyActivity activity;

    public CallDialogAction(SurveyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        v8.e_2.h((FloatLayout) it, "it");
        final SurveyActivity activity = this.activity;
        final int defaultValue = SurveyActivity.DEFAULT_VALUE;
        final String phoneNumber = activity.getViewModel().phoneNumber;
        // An empty number is the only case that stops here; no broadcast or dialog follows it.
        if (CommonUtils.orDefaultEmpty(phoneNumber, null, 1).length() == 0) {
            PopupUtilsKt.showIssueDialog(this.activity, 42);
            ToastHelper.Companion.showError("未查询到该农户");
        } else {
            // Only whether such a screen exists matters, so the loop stops at the first
            // BaseTRTCVideoActivity in the list returned by u_2.d().
            final Iterator<Activity> iterator = com.blankj.utilcode.util.u_2.d().iterator();
            boolean videoActivityOpen = false;
            while (iterator.hasNext()) {
                if (iterator.next() instanceof BaseTRTCVideoActivity) {
                    videoActivityOpen = true;
                    break;
                }
            }
            if (videoActivityOpen) {
                // With a video screen already open, the choice dialog is skipped, and a broadcast
                // built from the Move_Task_To_Front strings is sent through the application
                // object.
                final Intent intent = IntentFactory.createIntent("Move_Task_To_Front", "type", "Move_Task_To_Front");
                com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);
            } else {
                // Both button callbacks get the same activity, so whichever the user picks acts on
                // this survey screen.
                PopupUtilsKt.showConfirmDialog(this.activity, null, "请选择拨打方式", "拨打视频", "拨打电话", false, false, true, true, new PolicyExportAction(this.activity), null, new VideoListLoader(this.activity), 561);
            }
        }
        return jc.m_2.a;
    }
}
