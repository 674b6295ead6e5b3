/*
 * Shows a confirmation dialog on the owning InsuranceHomeAdapter's host. The message is built by
 * concatMessage from a fixed prefix, the entry's proposal number and a fixed suffix. The other
 * dialog arguments are passed as given, nothing else changes, and the Unit argument is only
 * null-checked.
 */
package app.insurance.form;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.insurance.entity.Insurance;
import app.ui.callback.LikeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProposalCacheToast extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final Insurance insurance;
    public final InsuranceHomeAdapter owner;

    @Override
    public Unit invoke(Unit p1) {
        Intrinsics.checkNotNullParameter((Unit) p1, "it");
        PopupUtilsKt.showConfirmDialog(this.owner.getHost(), null, LikeUtils.concatMessage("投保单号:", this.insurance.getProposalNo(), ",缓存成功"), null, null, true, false, false, false, null, null, null, 2029);
        return Unit.INSTANCE;
    }

    public ProposalCacheToast(InsuranceHomeAdapter insuranceHomeAdapter, Insurance insurance) {
        super(1);
        this.owner = insuranceHomeAdapter;
        this.insurance = insurance;
    }
}
