/*
 * On a tap, opens a single-choice popup over the list from KeyValueKt.getLoanDesc and hands the
 * pick to LoanDescSelectedCallback for the same activity.
 */
package app.agri;

import android.widget.TextView;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoanDescClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final LoanApplyActivity activity;

    public LoanDescClickHandler(LoanApplyActivity loanApplyActivity) {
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
        // The options do not come from the view model, so unlike the bank and branch pickers they
        // do not depend on any earlier choice.
        PopupUtilsKt.showSingleChoice(this.activity, KeyValueKt.getLoanDesc(), false, new LoanDescSelectedCallback(this.activity));
    }
}
