/*
 * Responds to a tap on the loan application screen by checking the view model in a fixed order.
 * With no bankHead it shows a toast. With a non-empty ruleOptions list it opens a single-choice
 * popup whose pick goes to BankSelectHandler2. Otherwise it shows a second toast.
 */
package app.agri;

import android.widget.TextView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BranchListClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final LoanApplyActivity activity;

    public BranchListClickHandler(LoanApplyActivity loanApplyActivity) {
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
        // The bank check comes first, so the empty-options toast is reached only once a bank has
        // been set.
        if (this.activity.getViewModel().bankHead == null) {
            ToastHelper.Companion.show("\u8bf7\u5148\u9009\u62e9\u94f6\u884c\uff01");
        } else if (!this.activity.getViewModel().ruleOptions.isEmpty()) {
            // A new BankSelectHandler2 is built on every tap and holds only the activity.
            PopupUtilsKt.showSingleChoice(this.activity, this.activity.getViewModel().ruleOptions, false, new BankSelectHandler2(this.activity));
        } else {
            // Reached when a bank is set but ruleOptions holds no entries.
            ToastHelper.Companion.show("\u8be5\u94f6\u884c\u65e0\u652f\u884c\u4fe1\u606f\u6216\u67e5\u8be2\u652f\u884c\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u94f6\u884c\u540e\u91cd\u8bd5\uff01");
        }
    }
}
