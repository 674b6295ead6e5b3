package app.agri;

import android.widget.TextView;

import com.dalverio.survey.ui.components.agri.LoanApplyDetailActivity;

import com.blankj.utilcode.util.PhoneUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the applicant phone from the loan model straight to PhoneUtils.dial. Nothing here checks
 * that it is present or well formed.
 */
public final class ApplicantPhoneClickCallback extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final LoanApplyDetailActivity activity;

    public ApplicantPhoneClickCallback(LoanApplyDetailActivity loanApplyDetailActivity) {
        super(1);
        this.activity = loanApplyDetailActivity;
    }

    @Override // sc.Function1
    public Unit invoke(TextView textView) {
        LoanApplyDetailActivity loanApplyDetailActivity = this.activity;
        PhoneUtils.dial(loanApplyDetailActivity.getViewModel().loanModel.getApplicantPhone());
        return Unit.INSTANCE;
    }
}
