/*
 * Stores each text change of the phone input in loanModel's phoneNumber, unchanged.
 */
package app.agri;

import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoanApplyPhoneCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final LoanApplyActivity activity;

    public LoanApplyPhoneCallback(LoanApplyActivity loanApplyActivity) {
        super(1);
        this.activity = loanApplyActivity;
    }

    @Override // sc.Function1
    public Unit invoke(String it) {
        LoanApplyActivity loanApplyActivity = this.activity;
        // No trimming or checking happens here; validate() tests the number with
        // RegexUtils.isMobileExact, and only when phoneRequired is true.
        loanApplyActivity.getViewModel().loanModel.setPhoneNumber(it);
        return Unit.INSTANCE;
    }
}
