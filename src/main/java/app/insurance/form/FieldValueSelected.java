/*
 * Single-choice callback that shows the chosen entry on its SelectLayout and stores that same
 * display value, not the entry's key, in the FieldData.
 */
package app.insurance.form;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.FieldData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FieldValueSelected extends Lambda implements Function1 {

    public final SelectLayout layout;
    public final FieldData fieldData;

    public FieldValueSelected(SelectLayout layout, FieldData fieldData) {
        super(1);
        this.layout = layout;
        this.fieldData = fieldData;
    }

    @Override
    public Object invoke(Object obj) {
        KeyValue it = (KeyValue) obj;
        // A null choice throws NullPointerException before either field changes.
        Intrinsics.checkNotNullParameter(it, "it");
        layout.setText(it.getValue());
        fieldData.setFieldValue(it.getValue());
        return Unit.INSTANCE;
    }
}
