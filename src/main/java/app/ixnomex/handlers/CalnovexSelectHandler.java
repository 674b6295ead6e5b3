package app.ixnomex.handlers;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.ixnomex.MixCalnovexActivity;

/**
 * Single-choice callback: the chosen entry's value text becomes tvQueryType, which
 * CalnovexSubmitClick compares to pick its input check.
 */
public final class CalnovexSelectHandler extends tc.j_2 implements sc.l_2 {
    public final MixCalnovexActivity activity;

    public CalnovexSelectHandler(MixCalnovexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object arg) {
        KeyValue it = (KeyValue) arg;
        v8.e_2.h(it, "it");
        this.activity.getBinding().tvQueryType.setText(it.getValue());
        return jc.m_2.a;
    }
}
