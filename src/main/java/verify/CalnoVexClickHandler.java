/*
 * On a tap on the verify detail screen, runs validateInput(true) and, only when it returns false,
 * opens CalnoVexPersonActivity. It passes the record's id, risk code and identify number as intent
 * extras.
 */
package verify;

import android.content.Intent;
import android.view.View;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalnoVexClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final VerifyDetailActivity $activity;

    public CalnoVexClickHandler(VerifyDetailActivity verifyDetailActivity) {
        super(1);
        this.$activity = verifyDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        invoke2(view);
        return Unit.INSTANCE;
    }

    public final void invoke2(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // A true result ends the handler before any intent is built, so no screen opens.
        if (this.$activity.validateInput(true)) {
            return;
        }
        VerifyDetailActivity activity = this.$activity;
        String id = activity.verifyDetail.getId();
        String riskCode = this.$activity.verifyDetail.getRiskCode();
        String filter = CommonUtils.orDefaultEmpty(this.$activity.verifyDetail.getIdentifyNumber(), null, 1);
        Intent intent = new Intent(activity, CalnoVexPersonActivity.class);
        // The receiving activity must read these exact keys. The record id travels as "bussNo",
        // the identify number as "filter", and chooseType is always 33.
        intent.putExtra("bussNo", id);
        intent.putExtra("riskCode", riskCode);
        intent.putExtra("filter", filter);
        intent.putExtra("chooseType", 33);
        activity.startActivity(intent);
    }
}
