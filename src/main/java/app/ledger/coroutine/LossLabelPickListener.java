/*
 * Applies a pick from the loss-label popup: the chosen entry's value goes both into the request's
 * loss label and onto the label view, so the stored value and the shown text match.
 */
package app.ledger.coroutine;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;

public final class LossLabelPickListener extends tc.j_2 implements sc.l_2 {
    public final LedgerCreateActivity activity;

    public LossLabelPickListener(LedgerCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object o) {
        KeyValue kv = (KeyValue) o;
        this.activity.getViewModel().request.setLossLabel(kv.getValue());
        this.activity.binding.label.setText(kv.getValue());
        return jc.m_2.a;
    }
}
