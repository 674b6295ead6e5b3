/*
 * Applies a chosen year to the patrol list's view model by writing the entry's value into
 * yearData.
 */
package app.patrol;

import com.dalverio.base.model.KeyValue;
import com.dalverio.patrol.ui.PatrolListActivity;

public final class YearSelectHandler extends tc.j_2 implements sc.l_2 {
    public final PatrolListActivity activity;

    public YearSelectHandler(PatrolListActivity patrolListActivity) {
        super(1);
        this.activity = patrolListActivity;
    }

    @Override
    public Object h(Object p0) {
        KeyValue it = (KeyValue) p0;
        v8.e_2.h(it, "it");
        String year = it.getValue();
        PatrolListActivity patrolListActivity = this.activity;
        int flag = PatrolListActivity.flag;
        // The value is written only when it differs from what yearData.d() returns, so picking the
        // current year again does nothing.
        if (!v8.e_2.d(year, patrolListActivity.getViewModel().yearData.d())) {
            this.activity.getViewModel().yearData.k(it.getValue());
        }
        return jc.m_2.a;
    }
}
