/*
 * A (Unit) -> Unit callback that finishes the verify detail activity when invoked.
 * DeleteConfirmAction hands it to uploadImages.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final VerifyDetailActivity $activity;

    public FinishActivityAction(VerifyDetailActivity verifyDetailActivity) {
        super(1);
        this.$activity = verifyDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Unit unit) {
        invoke2(unit);
        return Unit.INSTANCE;
    }

    public final void invoke2(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        // finish only asks Android to close the screen; teardown happens later on the main thread,
        // so code after the callback still runs.
        this.$activity.finish();
    }
}
