/*
 * Click callback for the floating layout on the patrol detail screen. It scans the activities
 * returned by com.blankj.utilcode.util.u_2.d() for a BaseTRTCVideoActivity. If one is found it
 * broadcasts a Move_Task_To_Front intent through the application context. If not, it opens
 * PatrolFarmersActivity for the current farm's id, with a FarmerSelectedLambda that receives the
 * chosen farmer.
 */
package app.patrol;

import android.app.Activity;
import android.content.Intent;

import app.service.IntentFactory;

import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.base.view.FloatLayout;
import com.dalverio.patrol.ui.PatrolDetailActivity;
import com.dalverio.patrol.ui.PatrolFarmersActivity;

import java.util.Iterator;

public final class FloatLayoutClickHandler extends tc.j_2 implements sc.l_2 {
    public final PatrolDetailActivity activity;

    public FloatLayoutClickHandler(PatrolDetailActivity patrolDetailActivity) {
        super(1);
        this.activity = patrolDetailActivity;
    }

    @Override
    public Object h(Object p0) {
        FloatLayout it = (FloatLayout) p0;
        v8.e_2.h(it, "it");
        Iterator<Activity> activities = com.blankj.utilcode.util.u_2.d().iterator();
        boolean videoActivityOpen = false;
        while (true) {
            if (!activities.hasNext()) {
                break;
            }
            Activity next = activities.next();
            // The first match ends the scan; an empty list leaves the flag false, which opens the
            // farmer list.
            if (next instanceof BaseTRTCVideoActivity) {
                videoActivityOpen = true;
                break;
            }
        }
        // a running video call is brought back to the front instead of opening the farmer list
        if (videoActivityOpen) {
            Intent intent = IntentFactory.createIntent("Move_Task_To_Front", "type", "Move_Task_To_Front");
            com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);
        } else {
            PatrolDetailActivity patrolDetailActivity = this.activity;
            int flag = PatrolDetailActivity.flag;
            // The farm id comes from the view model's current farm, so that farm must already be
            // loaded when the layout is clicked.
            PatrolFarmersActivity.start(patrolDetailActivity, patrolDetailActivity.getViewModel().getFarm().getId(), false, new FarmerSelectedLambda(this.activity));
        }
        return jc.m_2.a;
    }
}
