/*
 * Handles a bank choice: the chosen label is shown in the loanApplyBank field, and the whole
 * KeyValue is stored in the view model's idType.
 */
package app.agri;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BankSelectedCallback extends Lambda<Unit> implements Function1<KeyValue, Unit> {
    public final LoanApplyActivity activity;

    public BankSelectedCallback(LoanApplyActivity loanApplyActivity) {
        super(1);
        this.activity = loanApplyActivity;
    }

    @Override // sc.Function1
    public Unit invoke(KeyValue kv) {
        ((SelectLayout) this.activity.getBinding().loanApplyBank).setText(kv.getValue());
        LoanApplyViewModel viewModel = this.activity.getViewModel();
        // validate() reads idType's key, so a key of "01" here triggers the 18-digit ID-card
        // check.
        viewModel.idType = kv;
        return Unit.INSTANCE;
    }
}
