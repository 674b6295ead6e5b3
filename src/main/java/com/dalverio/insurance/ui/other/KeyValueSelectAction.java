/*
 * Selection callback that copies the chosen KeyValue's value into both the SelectLayout's
 * displayed text and the FieldData's field value, so the screen and the stored field match. Only
 * the value is kept, never the key.
 */
package com.dalverio.insurance.ui.other;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.FieldData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyValueSelectAction extends Lambda<Unit> implements Function1<KeyValue, Unit> {

    public final SelectLayout layout;
    public final FieldData fieldData;
    @Override
    public Unit invoke(KeyValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        layout.setText(it.getValue());
        fieldData.setFieldValue(it.getValue());
        return Unit.INSTANCE;
    }

    public KeyValueSelectAction(SelectLayout layout, FieldData fieldData) {
        super(1);
        this.layout = layout;
        this.fieldData = fieldData;
    }
}
