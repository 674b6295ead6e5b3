/*
 * Handles a pick from the insured-type choice list in VerifyDialog. Key "2" shows the card-number
 * field and the first name hint, while any other key hides the field and uses the second hint. The
 * button label and the request's insured type then follow the choice.
 */
package com.dalverio.survey.ui.view.dialog;

import android.view.View;
import android.widget.EditText;

import com.dalverio.base.model.KeyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsuredTypeSelectListener extends Lambda implements Function1 {

    public final VerifyDialog dialog;

    public InsuredTypeSelectListener(VerifyDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        KeyValue item = (KeyValue) o;
        // Intrinsics.areEqual compares null safely, so a null key counts as not "2".
        boolean flag = Intrinsics.areEqual(item.getKey(), "2");
        EditText editText = dialog.getBinding().etCardNo;
        editText.setVisibility(flag ? View.VISIBLE : View.GONE);
        dialog.getBinding().etName.setHint(flag ? "被保险人名称" : "投保单位或法人名称");
        // The card number is cleared on every pick, even when the same type is picked again.
        dialog.getBinding().etCardNo.setText("");
        dialog.getBinding().btnInsuredType.setText(item.getValue());
        dialog.getReq().setInsuredType(item.getKey());
        return Unit.INSTANCE;
    }
}
