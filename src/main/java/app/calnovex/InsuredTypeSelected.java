/*
 * Applies an insured-type choice from the popup to the person being added and updates the form to
 * match.
 */
package app.calnovex;

import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsuredTypeSelected extends Lambda implements Function1 {
    public final CalnoVexAddPersonActivity activity;
    public final TextView typeView;

    public InsuredTypeSelected(CalnoVexAddPersonActivity activity, TextView typeView) {
        super(1);
        this.activity = activity;
        this.typeView = typeView;
    }

    @Override
    public Object invoke(Object o) {
        KeyValue kv = (KeyValue) o;
        Intrinsics.checkNotNullParameter(kv, "kv");
        // Picking the key that is already set skips the write and leaves the label text as it is.
        if (!Intrinsics.areEqual(this.activity.getViewModel().calnoVexPerson.getInsuredType(), kv.getKey())) {
            this.activity.getViewModel().calnoVexPerson.setInsuredType(kv.getKey());
            this.typeView.setText(kv.getValue());

            this.activity.getViewModel().calnoVexPerson.setInsuredType(kv.getKey());
        }
        ((UnitInputLayout) this.activity.getBinding().addressInput).setRedDotVisible(Intrinsics.areEqual(kv.getKey(), ((KeyValue) KeyValueKt.getTBLXData().get(0)).getKey()));
        return Unit.INSTANCE;
    }
}
