/*
 * Applies a chosen health option: its value is shown in the pig-health select field and stored on
 * the pen in the view model. This keeps the displayed text and the saved data in step.
 */
package app.patrol;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.patrol.ui.HogHouseActivity;

import v8.e_2;

public final class PigHealthSelectAction extends tc.j_2 implements sc.l_2 {
    public final HogHouseActivity activity;

    public PigHealthSelectAction(HogHouseActivity hogHouseActivity) {
        super(1);
        this.activity = hogHouseActivity;
    }

    @Override
    public Object h(Object o) {
        KeyValue it = (KeyValue) o;
        e_2.h(it, "it");
        ((SelectLayout) this.activity.getBinding().selectPigHealth).setText(it.getValue());
        this.activity.getViewModel().getPigpen().setPigHealth(it.getValue());
        return jc.m_2.a;
    }
}
