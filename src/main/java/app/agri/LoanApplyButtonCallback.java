/*
 * Click handler for the apply button on LoanActivity: it opens LoanApplyActivity with a plain
 * intent that carries no extras.
 */
package app.agri;

import android.content.Intent;
import android.widget.Button;

import com.dalverio.survey.ui.components.agri.LoanActivity;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoanApplyButtonCallback extends Lambda<Unit> implements Function1<Button, Unit> {
    public final LoanActivity activity;

    public LoanApplyButtonCallback(LoanActivity loanActivity) {
        super(1);
        this.activity = loanActivity;
    }

    @Override // sc.Function1
    public Unit invoke(Button button) {
        // LoanActivity itself is the Context, so the form is started as a new activity on top of
        // it.
        this.activity.startActivity(new Intent(this.activity, LoanApplyActivity.class));
        return Unit.INSTANCE;
    }
}
