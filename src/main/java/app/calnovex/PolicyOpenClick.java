/*
 * Item click handler for the person list that opens CalnoVexPolicyActivity for the tapped person.
 * It forwards the chooseType, bussNo and riskCode extras this activity was started with. It also
 * adds the person object taken from the adapter at the clicked position.
 */
package app.calnovex;

import android.content.Intent;
import android.view.View;

import app.adapter.BaseListAdapter;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.entity.CalnoVexPerson;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPolicyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PolicyOpenClick extends Lambda implements Function2 {
    public final CalnoVexPersonActivity activity;

    public PolicyOpenClick(CalnoVexPersonActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        View view = (View) p1;
        int position = ((Number) p2).intValue();
        // Only the position is used; the clicked view is only null-checked.
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        // If the launching intent lacks chooseType, 11 is forwarded.
        int chooseType = this.activity.getIntent().getIntExtra("chooseType", 11);
        // A missing bussNo or riskCode passes through CommonUtils.orDefaultEmpty first. The
        // non-null checks further down throw if it still yields null.
        String bussNo = CommonUtils.orDefaultEmpty(this.activity.getIntent().getStringExtra("bussNo"), null, 1);
        String riskCode = CommonUtils.orDefaultEmpty(this.activity.getIntent().getStringExtra("riskCode"), null, 1);
        CalnoVexPersonActivity calnoVexPersonActivity = this.activity;
        BaseListAdapter adapter = calnoVexPersonActivity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The position indexes the adapter's current data, so a position beyond its size throws
        // IndexOutOfBoundsException. The adapter must also be assigned, or the check above throws.
        CalnoVexPerson earPerson = (CalnoVexPerson) adapter.getData().get(position);
        Intrinsics.checkNotNullParameter(calnoVexPersonActivity, "<this>");
        Intrinsics.checkNotNullParameter(bussNo, "bussNo");
        Intrinsics.checkNotNullParameter(earPerson, "earPerson");
        Intrinsics.checkNotNullParameter(riskCode, "riskCode");
        // The four values are forwarded under the same extra keys they were read from. earPerson
        // is put as an extra, so CalnoVexPerson must be Parcelable or Serializable.
        Intent policyIntent = new Intent(calnoVexPersonActivity, CalnoVexPolicyActivity.class);
        Intent intent = policyIntent;
        policyIntent.putExtra("chooseType", chooseType);
        policyIntent.putExtra("bussNo", bussNo);
        policyIntent.putExtra("earPerson", earPerson);
        policyIntent.putExtra("riskCode", riskCode);
        calnoVexPersonActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
