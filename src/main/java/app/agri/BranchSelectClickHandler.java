/*
 * On a tap, opens a single-choice popup over the view model's bankOptions and passes the pick to
 * BankSelectHandler, which resets dependent fields only when the bank actually changes.
 */
package app.agri;

import android.widget.TextView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BranchSelectClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final LoanApplyActivity activity;

    public BranchSelectClickHandler(LoanApplyActivity loanApplyActivity) {
        super(1);
        this.activity = loanApplyActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(TextView textView) {
        invoke2(textView);
        return Unit.INSTANCE;
    }

    public final void invoke2(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "it");
        // A fresh BankSelectHandler is made per tap and holds only the activity, so nothing
        // carries over between popups.
        PopupUtilsKt.showSingleChoice(this.activity, this.activity.getViewModel().bankOptions, false, new BankSelectHandler(this.activity));
    }
}
