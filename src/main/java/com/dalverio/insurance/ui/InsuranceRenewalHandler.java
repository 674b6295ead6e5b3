/*
 * Given one chosen policy, it passes that policy's risk code, its risk name and the whole
 * Insurance object to InsuranceActivity.Companion.start. It then ends the create activity it was
 * built with. It returns Unit so it can serve wherever a Kotlin one-argument callback is expected.
 */
package com.dalverio.insurance.ui;

import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.ui.create.InsuranceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the policy chosen for a renewal: the proposal form opens as a renewal ("RENEWAL",
 * waiting for the applicant's signature, as a new proposal does) filled from that policy, and the
 * create screen closes.
 */
public final class InsuranceRenewalHandler implements Function1<Insurance, Unit> {
    public final InsuranceCreateActivity activity;

    public InsuranceRenewalHandler(InsuranceCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Insurance insurance) {
        InsuranceActivity.Companion.start(activity, insurance.getRiskCode(), insurance.getRiskName(),
                "RENEWAL", "0", 2, insurance);
        // The create screen is finished only after the start call, so pressing back on the
        // proposal form skips the create screen.
        activity.finish();
        return Unit.INSTANCE;
    }
}
