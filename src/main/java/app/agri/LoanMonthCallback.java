package app.agri;

import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoanMonthCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final LoanApplyActivity activity;

    public LoanMonthCallback(LoanApplyActivity loanApplyActivity) {
        super(1);
        this.activity = loanApplyActivity;
    }

    @Override // sc.Function1
    public Unit invoke(String it) {
        LoanApplyActivity loanApplyActivity = this.activity;
        // Same rule as the amount: "012" is stored as "12", empty stays "", and non-numeric or
        // out-of-int-range text clears the stored month.
        String month;
        try {
            month = it.length() > 0 ? String.valueOf(Integer.parseInt(it)) : "";
        } catch (NumberFormatException e) {
            month = "";
        }
        loanApplyActivity.getViewModel().loanModel.setMonth(month);
        return Unit.INSTANCE;
    }
}
