/*
 * Receives an edited pen and copies its count, health, type and status message onto each pen in
 * the detail screen's farm data whose pigpen id matches by e_2.d. It then redraws both the list
 * and the screen. These are the same four fields that HogHouseClearAction resets.
 */
package app.patrol;

import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.patrol.ui.PatrolDetailActivity;

import java.util.Iterator;

import v8.e_2;

public final class PatrolDetailRefresher extends tc.j_2 implements sc.l_2 {
    public final PatrolDetailActivity activity;

    public PatrolDetailRefresher(PatrolDetailActivity patrolDetailActivity) {
        super(1);
        this.activity = patrolDetailActivity;
    }

    @Override
    public Object h(Object o) {
        CheckFarmPigpen it = (CheckFarmPigpen) o;
        e_2.h(it, "it");
        PatrolDetailActivity patrolDetailActivity = this.activity;
        Iterator<CheckFarmPigpen> it2 = patrolDetailActivity.getViewModel().getCheckFarmData().getFarmPigpens().iterator();
        while (it2.hasNext()) {
            CheckFarmPigpen next = it2.next();
            // The loop does not stop at the first match, so pens sharing an id all receive the
            // values.
            if (e_2.d(next.getPigpenId(), it.getPigpenId())) {
                next.setPigNum(it.getPigNum());
                next.setPigHealth(it.getPigHealth());
                next.setPigType(it.getPigType());
                next.setPigpenStatusMsg(it.getPigpenStatusMsg());
            }
        }
        patrolDetailActivity.getAdapter().notifyDataSetChanged();
        patrolDetailActivity.refreshView();
        return jc.m_2.a;
    }
}
