/*
 * A (Unit) -> Unit callback that calls submitToCore(null) on the verify detail activity.
 * ResultDialogAction passes it to uploadImages after a true answer.
 */
package verify;

import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissAndRefreshAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final VerifyDetailActivity $activity;

    public DismissAndRefreshAction(VerifyDetailActivity verifyDetailActivity) {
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
        // The only step taken is submitToCore with a null argument; nothing here dismisses a
        // dialog.
        this.$activity.submitToCore(null);
    }
}
