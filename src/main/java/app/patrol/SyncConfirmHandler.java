/*
 * No-argument callback run when the sync dialog is confirmed; it calls syncLastPatrol(true) on the
 * held patrol detail activity.
 */
package app.patrol;

import com.dalverio.patrol.ui.PatrolDetailActivity;

public final class SyncConfirmHandler extends tc.j_2 implements sc.a_2 {
    public final PatrolDetailActivity activity;

    public SyncConfirmHandler(PatrolDetailActivity patrolDetailActivity) {
        super(0);
        this.activity = patrolDetailActivity;
    }

    @Override
    public Object b() {
        PatrolDetailActivity patrolDetailActivity = this.activity;
        int flag = PatrolDetailActivity.flag;
        patrolDetailActivity.syncLastPatrol(true);
        return jc.m_2.a;
    }
}
