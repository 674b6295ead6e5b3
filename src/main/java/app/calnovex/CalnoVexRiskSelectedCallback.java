/*
 * Second half of the risk-picking flow started by CalnoVexRiskButtonAction. The popup calls invoke
 * with the chosen KeyValue, and the work runs against the activity's CalnoVexPolicyViewModel.
 */
package app.calnovex;

import androidx.lifecycle.LiveData;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity;

import java.util.Objects;

import app.ui.callback.CallbackDispatcher2;
import app.helper.AppHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;
import kotlin.Unit;

/**
 * Runs after a risk is picked. It starts AddLocalEarMainTask for that risk and passes both the
 * result and the chosen risk to CallbackDispatcher2.
 */
public final class CalnoVexRiskSelectedCallback extends Lambda implements Function1 {
    public final CalnoVexPolicyActivity activity;

    @Override
    public final Object invoke(Object arg) {
        KeyValue kv = (KeyValue)arg;
        Intrinsics.checkNotNullParameter(kv, "kv");
        CalnoVexPolicyViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(kv, "risk");
        LiveData live = AddLocalEarMainTaskKt.addLocalEarMain(viewModel, kv);
        // With the activity as lifecycle owner, results reach the observer only while the activity
        // is active, and the observer is dropped when it is destroyed; each pick adds another
        // observer.
        live.observe(this.activity, new CallbackDispatcher2(this.activity, kv));
        return Unit.INSTANCE;
    }

    public CalnoVexRiskSelectedCallback(CalnoVexPolicyActivity activity) {
        super(1);
        this.activity = activity;
    }
}
