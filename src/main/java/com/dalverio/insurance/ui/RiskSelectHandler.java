/*
 * kindRef is shared with the code that built the handler, so writing its element is how the pick
 * reaches the next button. Each pick replaces the previous one, and only the value text, not the
 * key, is shown on screen.
 */
package com.dalverio.insurance.ui;

import com.dalverio.base.model.KeyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Takes the picked risk kind: it becomes the current choice the next button checks, and its name
 * is shown in the risk field.
 */
public final class RiskSelectHandler implements Function1<KeyValue, Unit> {
    public final ObjectRef kindRef;
    public final InsuranceCreateActivity activity;

    public RiskSelectHandler(ObjectRef kindRef, InsuranceCreateActivity activity) {
        this.kindRef = kindRef;
        this.activity = activity;
    }

    @Override
    public Unit invoke(KeyValue value) {
        kindRef.element = value;
        activity.getViewBinding().selectFirst.setText(value.getValue());
        return Unit.INSTANCE;
    }
}
