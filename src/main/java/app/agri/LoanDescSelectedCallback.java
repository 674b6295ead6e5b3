/*
 * Handles a loan-purpose choice: the chosen KeyValue's value is shown in loanApplyDesc and stored
 * as loanModel's appDesc.
 */
package app.agri;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoanDescSelectedCallback extends Lambda<Unit> implements Function1<KeyValue, Unit> {
    public final LoanApplyActivity activity;

    public LoanDescSelectedCallback(LoanApplyActivity loanApplyActivity) {
        super(1);
        this.activity = loanApplyActivity;
    }

    @Override // sc.Function1
    public Unit invoke(KeyValue it) {
        ((SelectLayout) this.activity.getBinding().loanApplyDesc).setText(it.getValue());
        // Only the value is kept, not the key; validate() only requires appDesc to be non-empty.
        this.activity.getViewModel().loanModel.setAppDesc(it.getValue());
        return Unit.INSTANCE;
    }
}
