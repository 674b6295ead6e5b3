/*
 * Handles a bank picked from a single-choice list on the loan application screen. It compares the
 * picked key with the view model's current bankHead and acts only when they differ. It then stores
 * the new bank, clears the selected bank, rule, applicant and applicant phone, and blanks their
 * fields. It shows the bank's name, and starts BankBranchQueryCoroutine through liveData on the IO
 * dispatcher, with a LoanApplyObserver bound to the activity. Picking the same bank again changes
 * nothing.
 */
package app.agri;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.CoroutineLiveDataKt;
import app.agri.LoanApplyObserver;

public final class BankSelectHandler extends Lambda<Unit> implements Function1<KeyValue, Unit> {
    public final LoanApplyActivity activity;

    public BankSelectHandler(LoanApplyActivity loanApplyActivity) {
        super(1);
        this.activity = loanApplyActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(KeyValue keyValue) {
        // Forwards to invoke2 and returns Unit, so the class can be passed wherever a Kotlin
        // (KeyValue) -> Unit callback is expected.
        invoke2(keyValue);
        return Unit.INSTANCE;
    }

    public final void invoke2(KeyValue keyValue) {
        Intrinsics.checkNotNullParameter(keyValue, "it");
        // With no bank yet, bankHead is null and compares as a null key, so the first pick counts
        // as a change unless its own key is also null.
        KeyValue bankHead = this.activity.getViewModel().bankHead;
        // Only reset the dependent selections when a different bank was picked
        if (!Intrinsics.areEqual(keyValue.getKey(), bankHead == null ? null : bankHead.getKey())) {
            this.activity.getViewModel().bankHead = keyValue;
            this.activity.getViewModel().selectedBank = null;
            this.activity.getViewModel().loanModel.setApplicantPhone("");
            this.activity.getViewModel().loanModel.setApplicant("");
            ((SelectLayout) this.activity.getBinding().branchLayout).setText("");
            this.activity.getBinding().applicantText.setText("");
            this.activity.getViewModel().selectedRule = null;
            ((SelectLayout) this.activity.getBinding().ruleLayout).setText("");
            ((SelectLayout) this.activity.getBinding().bankLayout).setText(keyValue.getValue());
            LoanApplyViewModel viewModel = this.activity.getViewModel();
            // The activity is the lifecycle owner, so the observer gets results only while the
            // activity is active and is removed when it is destroyed.
            CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new BankBranchQueryCoroutine(viewModel, null)).observe(this.activity, new LoanApplyObserver(this.activity, 0));
        }
    }
}
