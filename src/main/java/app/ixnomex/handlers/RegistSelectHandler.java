/*
 * Writes the chosen KeyValue's value text, not its key, into tvQueryType. RegistSubmitClick
 * therefore sees "报案号" or "保单号" rather than "1" or "2".
 */
package app.ixnomex.handlers;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.ixnomex.MixRegistActivity;

public final class RegistSelectHandler extends tc.j_2 implements sc.l_2 {
    public final MixRegistActivity activity;

    public RegistSelectHandler(MixRegistActivity activity) {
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
