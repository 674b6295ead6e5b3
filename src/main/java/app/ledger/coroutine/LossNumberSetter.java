/*
 * Parses the received text as an integer and stores its decimal string as the request's loss
 * number.
 */
package app.ledger.coroutine;

import com.dalverio.survey.logic.model.request.LedgerCreateRequest;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;

public final class LossNumberSetter extends tc.j_2 implements sc.l_2 {
    public final LedgerCreateActivity activity;

    public LossNumberSetter(LedgerCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object o) {
        String value = (String) o;
        LedgerCreateRequest request = this.activity.getViewModel().request;
        // Text with a decimal point, such as "1.5", or a number outside the int range makes
        // toIntOrNull return null, so it is stored as "0".
        Integer number = kotlin.text.StringsKt.toIntOrNull(value);
        // A null result from kotlin.text.StringsKt.toIntOrNull stores "0". An Integer 12 stores "12", so the field is never
        // null.
        request.setLossNumber(String.valueOf(number == null ? 0 : number.intValue()));
        return jc.m_2.a;
    }
}
