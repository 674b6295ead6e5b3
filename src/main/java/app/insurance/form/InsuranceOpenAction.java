/*
 * Opens InsuranceActivity for an existing Insurance with fixed arguments instead of the entry's
 * own values: edit type "NEW", handlerConfirm "0" and status 2. The risk code and name still come
 * from the entry, the Insurance object itself is passed along, and the view is used only for its
 * context.
 */
package app.insurance.form;

import android.content.Context;
import android.view.View;

import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsuranceOpenAction extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final View view;
    public final Insurance insurance;

    @Override
    public Unit invoke(Unit p1) {
        Intrinsics.checkNotNullParameter((Unit) p1, "it");
        InsuranceActivity.Companion companion = InsuranceActivity.Companion;
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        companion.start(context, this.insurance.getRiskCode(), this.insurance.getRiskName(), "NEW", "0", 2, this.insurance);
        return Unit.INSTANCE;
    }

    public InsuranceOpenAction(View view, Insurance insurance) {
        super(1);
        this.view = view;
        this.insurance = insurance;
    }
}
