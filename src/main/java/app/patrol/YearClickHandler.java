/*
 * Click callback for the year selector on the patrol list screen: it opens a single-choice list of
 * KeyValueKt.getYearData entries and passes the chosen entry to YearSelectHandler.
 */
package app.patrol;

import android.widget.LinearLayout;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.patrol.ui.PatrolListActivity;

public final class YearClickHandler extends tc.j_2 implements sc.l_2 {
    public final PatrolListActivity activity;

    public YearClickHandler(PatrolListActivity patrolListActivity) {
        super(1);
        this.activity = patrolListActivity;
    }

    @Override
    public Object h(Object p0) {
        LinearLayout it = (LinearLayout) p0;
        v8.e_2.h(it, "it");
        PopupUtilsKt.showSingleChoice(this.activity, KeyValueKt.getYearData(), false, new YearSelectHandler(this.activity));
        return jc.m_2.a;
    }
}
