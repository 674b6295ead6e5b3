/*
 * Normalizes the typed loan amount and stores it as loanModel's appAmount, which
 * LoanApplyViewModel.validate() rejects when it is empty or "0".
 */
package app.agri;

import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoanAmountCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final LoanApplyActivity activity;

    public LoanAmountCallback(LoanApplyActivity loanApplyActivity) {
        super(1);
        this.activity = loanApplyActivity;
    }

    @Override // sc.Function1
    public Unit invoke(String it) {
        LoanApplyActivity loanApplyActivity = this.activity;
        // Non-empty input goes through Integer.parseInt, so "007" is stored as "7". Non-numeric or
        // out-of-int-range text clears the stored amount.
        String amount;
        try {
            // Leading zeros collapse, so "000" becomes "0" and then fails validation, the same as
            // a cleared input.
            amount = it.length() > 0 ? String.valueOf(Integer.parseInt(it)) : "";
        } catch (NumberFormatException e) {
            amount = "";
        }
        // The result is written even when it is empty, so a bad entry replaces any earlier valid
        // amount.
        loanApplyActivity.getViewModel().loanModel.setAppAmount(amount);
        return Unit.INSTANCE;
    }
}
