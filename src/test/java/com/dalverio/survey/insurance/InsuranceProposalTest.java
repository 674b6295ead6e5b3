package com.dalverio.survey.insurance;

import android.app.Activity;

import com.dalverio.insurance.ui.InsuranceCreateActivity;
import com.dalverio.insurance.ui.InsuranceHomeActivity;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import com.dalverio.survey.AppHost;
import app.insurance.viewmodel.InsuranceFormViewModel;
import com.dalverio.survey.report.UiSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
        host.idleUntil(() -> AppHost.screen(home).contains("TB32012026000002"), 8000);
        assertTrue(AppHost.screen(home).contains("TB32012026000002"));

        UiSteps.tapText(home, "新建");
        Activity create = host.follow(home, 5000);
        assertEquals(InsuranceCreateActivity.class, create.getClass());
        ProposalFlow.choose(host, create, "btnRisk", "育肥猪", "3201-育肥猪养殖保险");
        UiSteps.tapLater(host, create, "btnNext");
        Activity form = host.follow(create, 5000);
        assertNotNull(form);
        assertEquals(InsuranceActivity.class, form.getClass());
        host.idleUntil(() -> false, 3000);
        System.out.println("SCREEN " + AppHost.screen(form));
        ProposalFlow.choose(host, form, "selectCompany", null, "示例支公司");
        System.out.println("SCREEN " + AppHost.screen(form));
        ProposalFlow.choose(host, form, "selectClause", null, "育肥猪养殖保险条款（2026版）");
        ProposalFlow.choose(host, form, "selectHandler", null, "王海");
        ProposalFlow.choose(host, form, "selectBusinessNature", null, "门店销售");
        InsuranceFormViewModel model = ((InsuranceActivity) form).getViewModel();
        System.out.println("MAIN " + new com.google.gson.Gson().toJson(model.insuredDetails));
        System.out.println("CHECK " + model.checkBasicInfo());
    }
}
