package com.dalverio.survey.insurance;

import android.app.Activity;

import com.dalverio.insurance.ui.InsuranceHomeActivity;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Steps the proposal tests share: the start to the proposal home screen. */
final class ProposalFlow {
    private ProposalFlow() {
    }

    /** Logs in, taps the work tab's 投保单管理 tile and waits for the first list page. */
    static InsuranceHomeActivity home(AppHost host) {
        Activity main = UiSteps.workTab(host);
        UiSteps.tapText(main, "投保单管理");
        Activity home = host.follow(main, 5000);
        assertNotNull(home);
        assertEquals(InsuranceHomeActivity.class, home.getClass());
        return (InsuranceHomeActivity) home;
    }
}
