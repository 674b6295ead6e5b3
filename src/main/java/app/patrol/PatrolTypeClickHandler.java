/*
 * Click callback for the patrol-type field. If the current check is already synced, it shows a
 * confirm dialog that refuses the change. Otherwise it opens a single-choice list of patrol types
 * and passes the chosen entry to PatrolTypeSelectHandler.
 */
package app.patrol;

import android.widget.TextView;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.patrol.ui.PatrolDetailActivity;

public final class PatrolTypeClickHandler extends tc.j_2 implements sc.l_2 {
    public final PatrolDetailActivity activity;

    public PatrolTypeClickHandler(PatrolDetailActivity patrolDetailActivity) {
        super(1);
        this.activity = patrolDetailActivity;
    }

    @Override
    public Object h(Object p0) {
        TextView it = (TextView) p0;
        v8.e_2.h(it, "it");
        PatrolDetailActivity patrolDetailActivity = this.activity;
        int flag = PatrolDetailActivity.flag;
        // The synced flag of the current check decides the path, so only unsynced data can reach
        // the type chooser.
        if (patrolDetailActivity.getViewModel().getCheckFarmData().getSynced()) {
            PopupUtilsKt.showConfirmDialog(this.activity, null, "同步的数据不能修改巡检类型!", null, null, true, false, false, false, null, null, null, 2029);
        } else {
            PopupUtilsKt.showSingleChoiceDefault(this.activity, KeyValueKt.getPatrolTypeData(), false, new PatrolTypeSelectHandler(this.activity), 2);
        }
        return jc.m_2.a;
    }
}
