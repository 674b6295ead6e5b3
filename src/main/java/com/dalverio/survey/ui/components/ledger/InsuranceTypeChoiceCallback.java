/*
 * Adapts a Kotlin one-argument callback to the grow-ledger screen. invoke forwards the picked
 * KeyValue to setInsuranceType, which sets the loss label and the shown name, and returns Unit as
 * Kotlin's function type requires.
 */
package com.dalverio.survey.ui.components.ledger;

import com.dalverio.base.model.KeyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the insurance type picked from the single-choice popup (a risk code such as 3107 with its
 * name) to the grow-ledger screen.
 */
public final class InsuranceTypeChoiceCallback implements Function1<KeyValue, Unit> {
    public final CreateLedgerGrowActivity activity;

    public InsuranceTypeChoiceCallback(CreateLedgerGrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(KeyValue kv) {
        activity.setInsuranceType(kv);
        return Unit.INSTANCE;
    }
}
