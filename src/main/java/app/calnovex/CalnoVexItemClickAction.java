/*
 * Handles a tap on a policy list row. It takes the CalnovexMain at the tapped position from the
 * activity's adapter and picks a screen by the row's check code. Codes "0", "2" and "-1" open
 * CalnoVexNoBindListActivity with the view model's ear person, risk code, risk name and bussNo.
 * Any other code opens CalnoVexListActivity, carrying only the bussNo as the "bussNo" extra.
 */
package app.calnovex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalverio.survey.logic.model.entity.CalnovexMain;
import com.dalverio.survey.ui.components.calnovex.CalnoVexListActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity;

import app.survey.adapter2.CalnovexPolicyAdapter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import v8.Intrinsics;
import kotlin.Unit;

public final class CalnoVexItemClickAction extends Lambda implements Function2 {
    public final CalnoVexPolicyActivity activity;

    // arg0 为被点击的视图，arg1 为列表位置
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        View viewArg = (View)arg0;
        int int_position = ((Number)arg1).intValue();

        Intrinsics.checkNotNullParameter(viewArg, "$noName_0");
        // When adapter is null this branch always ends in an exception, either inside the helper
        // or at throw null, so rows are read only from an assigned adapter.
        CalnovexPolicyAdapter adapter = this.activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            CalnovexMain main = (CalnovexMain)adapter.getData().get(int_position);
            // Example: checkCode "2" starts the no-bind list, while "1" goes to the else branch;
            // getEarPerson throws there if the view model's earPerson was never set.
            if (Intrinsics.areEqual(main.getCheckCode(), "0") || Intrinsics.areEqual(main.getCheckCode(), "2") || Intrinsics.areEqual(main.getCheckCode(), "-1")) {
                CalnoVexNoBindListActivity.start(
                        (Context)this.activity,
                        this.activity.getViewModel().getEarPerson(),
                        main.getRiskCode(),
                        main.getRiskName(),
                        main.getBussNo());
            } else {
                Context context = (Context)this.activity;
                String paramValue = main.getBussNo();
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intrinsics.checkNotNullParameter(paramValue, "bussNo");
                Intent intent = new Intent(context, CalnoVexListActivity.class);
                intent.putExtra("bussNo", paramValue);
                context.startActivity(intent);
            }

            return Unit.INSTANCE;
        }
    }

    public CalnoVexItemClickAction(CalnoVexPolicyActivity activity) {
        super(2);
        this.activity = activity;
    }
}
