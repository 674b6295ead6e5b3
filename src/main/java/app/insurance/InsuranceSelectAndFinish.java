/*
 * Single-argument callback that ignores its argument and hands the captured insurance to the
 * static InsuranceSelectActivity.onSelect listener when one is set. It then closes the activity,
 * so the screen finishes whether or not a listener was registered.
 */
package app.insurance;

import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.ui.InsuranceSelectActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InsuranceSelectAndFinish extends Lambda implements Function1 {
    public final Insurance insurance;
    public final InsuranceSelectActivity activity;

    @Override
    public Object invoke(Object value) {
        Function1 callback = InsuranceSelectActivity.onSelect;
        if (callback != null) {
            callback.invoke(insurance);
        }
        activity.finish();
        return Unit.INSTANCE;
    }

    public InsuranceSelectAndFinish(Insurance insurance, InsuranceSelectActivity activity) {
        super(1);
        this.insurance = insurance;
        this.activity = activity;
    }
}
