/*
 * Zero-argument action built with the policy activity and one CalnovexMain entry. When invoked, it
 * passes that entry's bussNo to DeleteMainAndEarTaskKt.deleteMainAndEar and observes the returned
 * LiveData.
 */
package app.calnovex;

import androidx.lifecycle.LiveData;

import com.dalverio.survey.logic.model.entity.CalnovexMain;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity;

import java.util.Objects;

import app.helper.AppHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;
import kotlin.Unit;

public final class CalnoVexLoadPolicyAction extends Lambda implements Function0 {
    public final CalnoVexPolicyActivity activity;
    public final CalnovexMain main;

    @Override
    public final Object invoke() {
        CalnoVexPolicyViewModel viewModel = this.activity.getViewModel();
        // bussNo comes from the entry captured at construction, so the call targets the row chosen
        // when the action was made, not any later selection.
        String bussNo = this.main.getBussNo();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(bussNo, "bussNo");

        LiveData live = DeleteMainAndEarTaskKt.deleteMainAndEar(bussNo);
        // The result goes to CalnoVexPolicyListener with kind 5 and is observed under the activity's
        // lifecycle.
        live.observe(this.activity, new CalnoVexPolicyListener(this.activity, 5));

        return Unit.INSTANCE;
    }

    public CalnoVexLoadPolicyAction(CalnoVexPolicyActivity activity, CalnovexMain main) {
        super(0);
        this.activity = activity;
        this.main = main;
    }
}
