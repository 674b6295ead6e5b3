/*
 * Click handler that opens a single-choice popup on the policy activity, listing the entries from
 * KeyValueKt.getCalnovexRisk(). Each click builds a fresh callback bound to the same activity, so
 * the pick reaches that activity's view model.
 */
package app.calnovex;

import android.widget.Button;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import v8.Intrinsics;
import kotlin.Unit;

/**
 * 点击风险
 */
public final class CalnoVexRiskButtonAction extends Lambda implements Function1
{
    public final CalnoVexPolicyActivity activity;

    /**
     * Opens a single-choice popup of the ear-tag risks. The selection itself is handled by
     * CalnoVexRiskSelectedCallback, not here.
     */
    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((Button) it, "it");
        PopupUtilsKt.showSingleChoiceDefault(this.activity, KeyValueKt.getCalnovexRisk(), false, new CalnoVexRiskSelectedCallback(this.activity), 2);
        return Unit.INSTANCE;
    }

    public CalnoVexRiskButtonAction(CalnoVexPolicyActivity activity) {
        // Arity 1 matches the single Button that invoke receives.
        super(1);
        this.activity = activity;
    }
}
