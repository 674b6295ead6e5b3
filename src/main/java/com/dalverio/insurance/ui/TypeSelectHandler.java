/*
 * Like the risk handler, it writes the pick into the shared typeRef so the builder's code sees it,
 * then calls the create activity's showInputsFor to switch the visible inputs. Picking the same
 * type again simply repeats both steps.
 */
package com.dalverio.insurance.ui;

import com.dalverio.base.model.KeyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Takes the picked proposal type (key "1" new, "2" renewal): it becomes the current choice the
 * next button reads, and the inputs for that type are shown.
 */
public final class TypeSelectHandler implements Function1<KeyValue, Unit> {
    public final ObjectRef typeRef;
    public final InsuranceCreateActivity activity;

    public TypeSelectHandler(ObjectRef typeRef, InsuranceCreateActivity activity) {
        this.typeRef = typeRef;
        this.activity = activity;
    }

    @Override
    public Unit invoke(KeyValue value) {
        typeRef.element = value;
        activity.showInputsFor(value);
        return Unit.INSTANCE;
    }
}
