/*
 * On a tap in LoanApplyDetailActivity, opens LoanRuleActivity with the loan model's rule under the
 * extra key "ruler".
 */
package app.agri;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.agri.LoanApplyDetailActivity;
import com.dalverio.survey.ui.components.agri.LoanRuleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoanRuleClickCallback extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final LoanApplyDetailActivity activity;

    public LoanRuleClickCallback(LoanApplyDetailActivity loanApplyDetailActivity) {
        super(1);
        this.activity = loanApplyDetailActivity;
    }

    @Override // sc.Function1
    public Unit invoke(TextView textView) {
        Intent intent = new Intent(this.activity, LoanRuleActivity.class);
        LoanApplyDetailActivity loanApplyDetailActivity = this.activity;
        // The receiving screen must read the extra under exactly "ruler". Which putExtra overload
        // is used depends on the type that getLoanRuler() returns.
        intent.putExtra("ruler", loanApplyDetailActivity.getViewModel().loanModel.getLoanRuler());
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
