/*
 * Runs when a confirm dialog answers. It calls VerifyDetailActivity.uploadImages with "0" and a
 * FinishActivityAction, which closes the activity when invoked.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VerifyDetailActivity $activity;

    public DeleteConfirmAction(VerifyDetailActivity verifyDetailActivity) {
        super(1);
        this.$activity = verifyDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        invoke2(bool);
        return Unit.INSTANCE;
    }

    public final void invoke2(Boolean bool) {
        // The Boolean is not read, so a false answer starts the upload just as a true one does.
        VerifyDetailActivity.uploadImages(this.$activity, "0", new FinishActivityAction(this.$activity));
    }
}
