/*
 * Handles a dialog's Boolean answer on the verify detail screen. True starts uploadImages with "0"
 * and a DismissAndRefreshAction, which calls submitToCore when invoked. False only dismisses the
 * dialog.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultDialogAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VerifyDetailActivity $activity;

    public ResultDialogAction(VerifyDetailActivity verifyDetailActivity) {
        super(1);
        this.$activity = verifyDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        invoke2(bool);
        return Unit.INSTANCE;
    }

    public final void invoke2(Boolean bool) {
        // The answer must not be null, since booleanValue on a null Boolean throws.
        if (bool.booleanValue()) {
            VerifyDetailActivity.uploadImages(this.$activity, "0", new DismissAndRefreshAction(this.$activity));
        } else {
            this.$activity.dismissDialog();
        }
    }
}
