/*
 * Text-changed callback for a whole-number field: it stores each new text in the FieldData as its
 * field value without parsing it, so digit and length limits rest on the input field's setup.
 */
package app.insurance.form;

import com.dalverio.insurance.model.FieldData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NumberFieldUpdater extends Lambda implements Function1 {
    public final FieldData data;

    @Override
    public Object invoke(Object p1) {
        String it = (String) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        this.data.setFieldValue(it);
        return Unit.INSTANCE;
    }

    public NumberFieldUpdater(FieldData data) {
        super(1);
        this.data = data;
    }
}
