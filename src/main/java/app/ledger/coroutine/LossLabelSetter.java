/*
 * Copies free text for the loss label straight into the request, the same field the popup pick
 * writes, so whichever runs last decides the value.
 */
package app.ledger.coroutine;

import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;

public final class LossLabelSetter extends tc.j_2 implements sc.l_2 {
    public final LedgerCreateActivity activity;

    public LossLabelSetter(LedgerCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object o) {
        String value = (String) o;
        this.activity.getViewModel().request.setLossLabel(value);
        return jc.m_2.a;
    }
}
