/*
 * Copies the received text, unchanged and unchecked, into the remark of the create-ledger view
 * model's request each time it is invoked.
 */
package app.ledger.coroutine;

import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;

public final class RemarkSetter extends tc.j_2 implements sc.l_2 {
    public final LedgerCreateActivity activity;

    public RemarkSetter(LedgerCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object o) {
        String value = (String) o;
        this.activity.getViewModel().request.setRemark(value);
        return jc.m_2.a;
    }
}
