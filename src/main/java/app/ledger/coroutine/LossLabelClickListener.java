/*
 * On each invocation, opens a single-choice popup over the fixed list from
 * KeyValue.Companion.getXJQKeyValue; the pick is handed to LossLabelPickListener, which writes it
 * into the request and onto the label view.
 */
package app.ledger.coroutine;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;

public final class LossLabelClickListener extends tc.j_2 implements sc.l_2 {
    public final LedgerCreateActivity activity;

    public LossLabelClickListener(LedgerCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object o) {
        PopupUtilsKt.showSingleChoiceDefault(this.activity, KeyValue.Companion.getXJQKeyValue(), false, new LossLabelPickListener(this.activity), 2);
        return jc.m_2.a;
    }
}
