/*
 * Parses the received text as a double and stores its string form as the request's loss weight.
 */
package app.ledger.coroutine;

import com.dalverio.survey.logic.model.request.LedgerCreateRequest;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;

public final class LossWeightSetter extends tc.j_2 implements sc.l_2 {
    public final LedgerCreateActivity activity;

    public LossWeightSetter(LedgerCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object o) {
        String value = (String) o;
        LedgerCreateRequest request = this.activity.getViewModel().request;
        // Exponent notation parses too: input "1e3" becomes 1000.0 and is stored as "1000.0".
        Double number = kotlin.text.StringsKt.toDoubleOrNull(value);
        // A null result from kotlin.text.StringsKt.toDoubleOrNull stores "0.0". A Double 12.5 stores "12.5", so the decimal
        // point is always present.
        request.setLossWeight(String.valueOf(number == null ? 0.0d : number.doubleValue()));
        return jc.m_2.a;
    }
}
