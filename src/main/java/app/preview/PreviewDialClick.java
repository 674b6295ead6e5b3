/*
 * Click handler for the preview's dial button that decides how to contact the party for this task.
 * With an empty familyId it shows an issue dialog and an error toast. If a video call activity is
 * already running, it broadcasts Move_Task_To_Front. Otherwise it shows a choice dialog whose
 * callbacks are CallPhoneAction, which dials the task's number, and VideoLoadTask.
 */
package app.preview;

import android.app.Activity;
import android.content.Intent;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.base.view.FloatLayout;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;

import app.service.IntentFactory;

import java.util.Iterator;

public final class PreviewDialClick extends tc.j_2 implements sc.l_2 {
    public final PreviewActivity activity;

    public PreviewDialClick(PreviewActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        v8.e_2.h((FloatLayout) it, "it");
        if (CommonUtils.orDefaultEmpty(this.activity.getViewModel().familyId, null, 1).length() == 0) {
            PopupUtilsKt.showIssueDialog(this.activity, 42);
            ToastHelper.Companion.showError("未查询到该农户");
        } else {
            // A running video call is brought back to the front instead of dialing again
            boolean hasVideoActivity = false;
            // The scan stops at the first BaseTRTCVideoActivity it finds; one match is enough to
            // skip the dialog and bring the existing call forward.
            Iterator<Activity> iterator = com.blankj.utilcode.util.u_2.d().iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof BaseTRTCVideoActivity) {
                    hasVideoActivity = true;
                    break;
                }
            }
            if (hasVideoActivity) {
                Intent intent = IntentFactory.createIntent("Move_Task_To_Front", "type", "Move_Task_To_Front");
                com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);
            } else {
                PopupUtilsKt.showConfirmDialog(this.activity, null, "请选择拨打方式", "拨打视频", "拨打电话", false, false, true, true, new CallPhoneAction(this.activity), null, new VideoLoadTask(this.activity), 561);
            }
        }
        return jc.m_2.a;
    }
}
