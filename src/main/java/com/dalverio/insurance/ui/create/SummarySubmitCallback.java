package com.dalverio.insurance.ui.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs once every step of the form has passed validation from the summary page's submit button:
 * the host InsuranceActivity then calculates the fees, as its own submit button does.
 */
public final class SummarySubmitCallback implements Function1<Unit, Unit> {
    public final SummaryFragment fragment;

    public SummarySubmitCallback(SummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        InsuranceActivity activity = (InsuranceActivity) fragment.requireActivity();
        new FeeCalculateHandler(activity).invoke(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
