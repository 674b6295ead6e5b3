package com.dalverio.survey.insurance;

import com.dalverio.insurance.ui.InsuranceHomeActivity;
import com.dalverio.survey.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InsuranceProposalTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void proposalIsCreatedSignedAndListed() {
        InsuranceHomeActivity home = ProposalFlow.home(host);
        host.idleUntil(() -> AppHost.screen(home).contains("TB32012026000001"), 8000);
        System.out.println("SCREEN " + AppHost.screen(home));
        assertTrue(AppHost.screen(home).contains("TB32012026000001"));
    }
}
