/*
 * Handles a pick from the big-risk choice list in VerifyDialog. It shows the entry's any value on
 * the big-risk button and stores the entry's key as the request's big-risk code.
 */
package com.dalverio.survey.ui.view.dialog;

import com.dalverio.base.model.KeyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BigRiskSelectListener extends Lambda implements Function1 {

    public final VerifyDialog dialog;

    public BigRiskSelectListener(VerifyDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        KeyValue item = (KeyValue) o;
        // String.valueOf turns a null any value into the text "null" instead of throwing.
        dialog.getBinding().btnBigRisk.setText(String.valueOf(item.getAny()));
        dialog.getReq().setBigRiskCode(item.getKey());
        return Unit.INSTANCE;
    }
}
