package com.dalverio.survey.insurance;

import android.app.Activity;

import com.dalverio.insurance.ui.InsuranceCreateActivity;
import com.dalverio.insurance.ui.InsuranceHomeActivity;
import com.dalverio.insurance.ui.create.AppInfoFragment;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import com.dalverio.insurance.ui.create.InsuredInfoFragment;
import com.dalverio.insurance.ui.create.SubsidyInfoFragment;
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
        ProposalFlow.fillParties(model.insuredDetails);
        ProposalFlow.addPigKind(model.insuredDetails, "30", "20");

        // the applicant's and insured's pages take their typed fields, then 下一步 to the signatures
        UiSteps.tapLater(host, form, "btnNext");
        ProposalFlow.type(form, AppInfoFragment.class, "inputAppName", "钱小龙");
        ProposalFlow.type(form, AppInfoFragment.class, "inputAppID", "32011519800101123X");
        ProposalFlow.type(form, AppInfoFragment.class, "inputLinkerName", "钱小龙");
        ProposalFlow.type(form, AppInfoFragment.class, "inputLinkerPhoneNumber", "13900002001");
        UiSteps.tapLater(host, form, "btnNext");
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputInsName", "钱小龙");
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputInsID", "32011519800101123X");
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputLinkerName", "钱小龙");
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputLinkerPhoneNumber", "13900002001");
        UiSteps.tapLater(host, form, "btnNext");
        UiSteps.tapLater(host, form, "btnNext");
        // the subsidy page: the clause's central subsidy at 40%, the provincial one at 25%
        ProposalFlow.typeAll(host, form, SubsidyInfoFragment.class, "inputSubsidyRate", "40", "25");
        System.out.println("SUBSIDY " + new com.google.gson.Gson().toJson(model.insuredDetails.getSubsidyList()));
        for (int page = 5; page < 8; page++) {
            UiSteps.tapLater(host, form, "btnNext");
        }
        host.idleUntil(() -> false, 600);
        System.out.println("PAGE " + ((androidx.viewpager.widget.ViewPager) AppHost.find(form, "viewPager")).getCurrentItem() + " " + AppHost.lastToast());
        ProposalFlow.tapSign(form, 0);
        ProposalFlow.sign(host, form);
        UiSteps.tapLater(host, form, "btnNext");
        host.idleUntil(() -> false, 600);
        ProposalFlow.tapSign(form, 1);
        ProposalFlow.sign(host, form);
        host.idleUntil(() -> false, 600);
        System.out.println("SCREEN " + AppHost.screen(form));
        UiSteps.tapLater(host, form, "btnNext");
        Activity preview = host.follow(form, 10000);
        System.out.println("TOAST " + AppHost.lastToast());
        assertNotNull(preview);
        System.out.println("SCREEN " + AppHost.screen(preview));
    }
}
