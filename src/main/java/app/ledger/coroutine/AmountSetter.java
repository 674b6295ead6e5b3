/*
 * Parses the received text as a double and writes it into the amount of the create-ledger view
 * model's request.
 */
package app.ledger.coroutine;

import com.dalverio.survey.logic.model.request.LedgerCreateRequest;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;

public final class AmountSetter extends tc.j_2 implements sc.l_2 {
    public final LedgerCreateActivity activity;

    public AmountSetter(LedgerCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object o) {
        String value = (String) o;
        LedgerCreateRequest request = this.activity.getViewModel().request;
        Double number = kotlin.text.StringsKt.toDoubleOrNull(value);
        // Input "12" is stored as "12.0" and text that does not parse is stored as "0.0", because
        // the string is rebuilt from the double.
        request.setAmount(String.valueOf(number == null ? 0.0d : number.doubleValue()));
        return jc.m_2.a;
    }
}
