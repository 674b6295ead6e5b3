/*
 * Change listener for the rate on the kind info screen. When the new text differs from the kind's
 * stored rate, it sets both the rate and the unit rate to that text and has the activity recompute
 * through adjustRates(3).
 */
package insurance.kindinfo;

import com.dalverio.insurance.ui.other.KindInfoActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class KindInfoRateHandler extends Lambda implements Function1 {
    public final KindInfoActivity activity;

    public KindInfoRateHandler(KindInfoActivity kindInfoActivity) {
        super(1);
        this.activity = kindInfoActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        KindInfoActivity kindInfoActivity = this.activity;
        KindInfoActivity.Launcher launcher = KindInfoActivity.Launcher;
        // When the text equals the stored rate, nothing changes and adjustRates is not run again.
        if (!Intrinsics.areEqual(kindInfoActivity.getViewModel().getData().getRate(), str)) {
            this.activity.getViewModel().getData().setRate(str);
            this.activity.getViewModel().getData().setUnitRate(str);
            this.activity.adjustRates(3);
        }
        return Unit.INSTANCE;
    }
}
