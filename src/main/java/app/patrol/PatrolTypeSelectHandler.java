/*
 * Applies a chosen patrol type: it sets the type text and its color, stores the key as the check's
 * status, and sets uploadFinished to true only for key 1.
 */
package app.patrol;

import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.patrol.ui.PatrolDetailActivity;

public final class PatrolTypeSelectHandler extends tc.j_2 implements sc.l_2 {
    public final PatrolDetailActivity activity;

    public PatrolTypeSelectHandler(PatrolDetailActivity patrolDetailActivity) {
        super(1);
        this.activity = patrolDetailActivity;
    }

    @Override
    public Object h(Object p0) {
        KeyValue it = (KeyValue) p0;
        v8.e_2.h(it, "it");
        ((TextView) this.activity.getBinding().tvPatrolType).setTextColor(AppUtils.getColor(v8.e_2.d(it.getKey(), "0") ? com.dalverio.survey.R.color.green : com.dalverio.survey.R.color.red));
        ((TextView) this.activity.getBinding().tvPatrolType).setText(it.getValue());
        // The key must parse as an int; a non-numeric key throws NumberFormatException before the
        // status or uploadFinished change.
        this.activity.getViewModel().getCheckFarmData().setStatus(Integer.parseInt(it.getKey()));
        this.activity.getViewModel().uploadFinished.setValue(Integer.parseInt(it.getKey()) == 1);
        return jc.m_2.a;
    }
}
