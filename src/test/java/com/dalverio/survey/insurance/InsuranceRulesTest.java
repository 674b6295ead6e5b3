/*
 * Runs the proposal screens under Robolectric against the host's server and checks what each
 * screen refuses or produces. Every test starts from ProposalFlow.home and mostly reaches the
 * create screen through the create helper. It then mixes real taps through UiSteps with direct
 * writes into the form's view model (fillParties, addPigKind), which reach a page's state without
 * typing every field. Waits go through host.idleUntil. Calls with a condition that is never true
 * simply let the main looper run for the full time, so pages can bind before they are read or
 * tapped.
 */
package com.dalverio.survey.insurance;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.insurance.model.KindInfo;
import com.dalverio.insurance.ui.InsuranceCreateActivity;
import com.dalverio.insurance.ui.InsuranceHomeActivity;
import com.dalverio.insurance.ui.InsuranceSelectActivity;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import com.dalverio.insurance.ui.create.InsuredInfoFragment;
import com.dalverio.insurance.ui.create.SubsidyInfoFragment;
import com.dalverio.insurance.ui.create.SummaryFragment;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment;
import com.dalverio.insurance.ui.preview.InsurancePreViewActivity;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The proposal's rules: the create screen wants a risk, the form's submit checks its pages in order
 * and turns to the first one missing something, the fee calculation wants both signatures, and the
 * manager's signature finishes a signed proposal with its policy number.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceRulesTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own host, which
     * tearDown closes.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        // @After runs even after a failed assertion, so the host is closed on every path. No
        // uncaught-exception handler is installed here, so main-thread throws are not collected.
        host.close();
    }

    /**
     * Taps 新建 and follows to the next started activity within 5 s. The class check fails at once
     * if the tap opened another screen, so each caller begins on InsuranceCreateActivity.
     */
    private Activity create(InsuranceHomeActivity home) {
        UiSteps.tapText(home, "新建");
        Activity create = host.follow(home, 5000);
        assertEquals(InsuranceCreateActivity.class, create.getClass());
        return create;
    }

    /**
     * Walks the submit check through three states: nothing chosen turns back to page 0; basic info
     * chosen turns to page 1; everything filled but unsigned blocks the preview.
     */
    @Test
    public void formChecksItsPagesInOrder() {
        InsuranceHomeActivity home = ProposalFlow.home(host);
        Activity create = create(home);
        // no risk chosen: the create screen stays
        UiSteps.tapLater(host, create, "btnNext");
        // The toast carries the check's message, and the create screen not finishing shows the tap
        // did not move on.
        UiSteps.expectToast(host, "请选择险种小类型");
        assertTrue(!create.isFinishing());

        ProposalFlow.choose(host, create, "btnRisk", "育肥猪", "3201-育肥猪养殖保险");
        UiSteps.tapLater(host, create, "btnNext");
        Activity form = host.follow(create, 5000);
        assertEquals(InsuranceActivity.class, form.getClass());
        // All the form's pages live in this one ViewPager, so its current item shows which page
        // the submit check turned to.
        ViewPager pager = (ViewPager) AppHost.find(form, "viewPager");

        // 提交 on the last page with nothing chosen turns back to the basic info
        pager.setCurrentItem(8, false);
        // Index 8 is the last page, where btnNext reads 提交; the idle lets the page change settle
        // before the label is read.
        host.idleUntil(() -> false, 600);
        assertEquals("提交", ((TextView) AppHost.find(form, "btnNext")).getText().toString());
        UiSteps.tapLater(host, form, "btnNext");
        UiSteps.expectToast(host, "基本信息：请选择归属机构");
        // Index 0 is the basic info page, the first in the check's order.
        assertEquals(0, pager.getCurrentItem());

        // with the basic info chosen the applicant's page is the first one missing something
        ProposalFlow.choose(host, form, "selectCompany", null, "示例支公司");
        ProposalFlow.choose(host, form, "selectClause", null, "育肥猪养殖保险条款（2026版）");
        ProposalFlow.choose(host, form, "selectHandler", null, "王海");
        ProposalFlow.choose(host, form, "selectBusinessNature", null, "门店销售");
        // The previous submit left the pager on page 0, so it is moved back to the last page
        // before submitting again.
        pager.setCurrentItem(8, false);
        UiSteps.tapLater(host, form, "btnNext");
        UiSteps.expectToast(host, "投保人信息：请输入客户名称");
        // Index 1 is the applicant's page: page 0 now passes, and the check stops at that page's
        // first empty field, the customer name.
        assertEquals(1, pager.getCurrentItem());

        // everything filled but no signatures: the fee calculation refuses and no preview opens
        InsuranceActivity insurance = (InsuranceActivity) form;
        // The parties and the kind are written straight into the view model, since only the
        // check's outcome matters here, not the typing.
        ProposalFlow.fillParties(insurance.getViewModel().insuredDetails);
        ProposalFlow.addPigKind(insurance.getViewModel().insuredDetails, "10");
        insurance.getViewModel().insuredDetails.getSubsidyList().clear();
        pager.setCurrentItem(8, false);
        UiSteps.tapLater(host, form, "btnNext");
        UiSteps.expectToast(host, "投保人签名为空");
        host.idleUntil(() -> false, 600);
        // peekNextStartedActivity returns null, so no activity was started after the refusal and
        // the preview never opened.
        assertEquals(null, org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void kindScreenSumsItsGroups() {
        InsuranceHomeActivity home = ProposalFlow.home(host);
        Activity create = create(home);
        ProposalFlow.choose(host, create, "btnRisk", "育肥猪", "3201-育肥猪养殖保险");
        UiSteps.tapLater(host, create, "btnNext");
        InsuranceActivity form = (InsuranceActivity) host.follow(create, 5000);
        ProposalFlow.choose(host, form, "selectCompany", null, "示例支公司");
        ProposalFlow.choose(host, form, "selectClause", null, "育肥猪养殖保险条款（2026版）");
        ViewPager pager = (ViewPager) AppHost.find(form, "viewPager");
        // Index 3 is the address page, whose row holds 添加险别.
        pager.setCurrentItem(3, false);
        host.idleUntil(() -> false, 600);

        // with the row's address picked, its 添加险别 opens the kind screen, and 承保数量 the groups:
        // two groups of 30 and 20 head
        ProposalFlow.fillParties(form.getViewModel().insuredDetails);
        // The parties are filled first so the address row has an address to pick before the kind
        // screen opens.
        Activity kind = ProposalFlow.kindWithGroups(host, form, "30", "20");
        SelectLayout quantity = null;
        ViewGroup rows = (ViewGroup) AppHost.find(kind, "expandLayout");
        // Takes the first SelectLayout child of expandLayout as the quantity row. If none is
        // found, quantity stays null and the next assertion fails with a NullPointerException.
        for (int i = 0; quantity == null && i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof SelectLayout) quantity = (SelectLayout) rows.getChildAt(i);
        }

        // the kind sums its groups: 50 head, 50000 insured, 3000 premium at 6%
        assertEquals("50", quantity.getTextView().getText().toString());
        // 30 + 20 = 50 head; 50000 / 50 gives 1000 insured per head; 50000 × 6% = 3000 premium.
        assertEquals("50000", ((TextView) AppHost.find(kind, "tvAmount")).getText().toString());
        assertEquals("3000", ((TextView) AppHost.find(kind, "tvPremium")).getText().toString());
        UiSteps.tapLater(host, kind, "btnOver");
        assertTrue(host.idleUntil(kind::isFinishing, 5000));
        // btnOver writes the kind back into the form's view model as the first kind of the first
        // address row, with both groups kept as its block info.
        KindInfo saved = form.getViewModel().insuredDetails.getAddressList().get(0).getItemKindList().get(0);
        assertEquals("育肥猪死亡损失", saved.getKindName());
        assertEquals(2, saved.getBlockInfoList().size());
        assertEquals("3000", saved.getPremium());
    }

    @Test
    public void feePageCalculatesWithoutSignatures() {
        InsuranceHomeActivity home = ProposalFlow.home(host);
        Activity create = create(home);
        ProposalFlow.choose(host, create, "btnRisk", "育肥猪", "3201-育肥猪养殖保险");
        UiSteps.tapLater(host, create, "btnNext");
        InsuranceActivity form = (InsuranceActivity) host.follow(create, 5000);
        ProposalFlow.choose(host, form, "selectCompany", null, "示例支公司");
        ProposalFlow.choose(host, form, "selectClause", null, "育肥猪养殖保险条款（2026版）");
        ProposalFlow.choose(host, form, "selectHandler", null, "王海");
        ProposalFlow.choose(host, form, "selectBusinessNature", null, "门店销售");
        ProposalFlow.fillParties(form.getViewModel().insuredDetails);
        // two kinds, 50 and 10 head at 1000 and 6%, and the subsidies at 40% and 25%
        ProposalFlow.addPigKind(form.getViewModel().insuredDetails, "30", "20");
        // The second kind gets its own kind number, so the two kinds stay distinct items.
        ProposalFlow.addPigKind(form.getViewModel().insuredDetails, "10").setItemKindNo("KI-second");
        ((ViewPager) AppHost.find(form, "viewPager")).setCurrentItem(4, false);
        // Page 4 is the subsidy page; the rates fill its inputSubsidyRate fields in order, 40 then
        // 25.
        ProposalFlow.typeAll(host, form, SubsidyInfoFragment.class, "inputSubsidyRate", "40", "25");
        ((ViewPager) AppHost.find(form, "viewPager")).setCurrentItem(6, false);

        // 费用计算 without the signatures: the stand-in's fees on 3600 premium, 3% and 65% of it
        assertTrue(ProposalFlow.inPage(host, form, SummaryFragment.class, "btnSubmit").performClick());
        // Kinds of 50 and 10 head at 1000 each insure 60000; 6% of that is 3600 premium, and 3% of
        // 3600 is 108.
        assertTrue(AppHost.screen(form), host.idleUntil(() -> AppHost.screen(form).contains("[农险协办金额] [108]"), 8000));
        // 40% + 25% = 65%, and 65% of 3600 is 2340.00.
        assertTrue(AppHost.screen(form), AppHost.screen(form).contains("[总补贴金额] [¥2340.00]"));
        // lastToast may be null when no toast showed; either way no 签名为空 appeared, so this button
        // calculates fees without asking for signatures.
        assertTrue(AppHost.lastToast() == null || !AppHost.lastToast().contains("签名为空"));
    }

    @Test
    public void renewalStartsFromTheChosenPolicy() {
        InsuranceHomeActivity home = ProposalFlow.home(host);
        Activity create = create(home);
        // With 续保 chosen, btnNext leads to the policy picker rather than the form, and the typed
        // policy number selects what it lists.
        ProposalFlow.choose(host, create, "btnSelectType", null, "续保");
        ProposalFlow.choose(host, create, "btnRisk", "育肥猪", "3201-育肥猪养殖保险");
        UiSteps.type(create, "inputPolicyNo", "P32012025000007");
        UiSteps.tapLater(host, create, "btnNext");
        Activity select = host.follow(create, 5000);
        assertEquals(InsuranceSelectActivity.class, select.getClass());
        InsuranceSelectActivity selectScreen = (InsuranceSelectActivity) select;
        // Waits until the picker's view model holds exactly one policy, the one matching the typed
        // number.
        assertTrue(host.idleUntil(() -> selectScreen.getViewModel().getInsurances().size() == 1, 8000));
        assertEquals("吴国庆", selectScreen.getViewModel().getInsurances().get(0).getAppName());

        // the chosen policy opens the form as its renewal: its parties, the term a year on
        RecyclerView list = (RecyclerView) AppHost.find(select, "recyclerView");
        // The row must be laid out and bound with its click listener before performClick can open
        // the form.
        assertTrue(host.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).hasOnClickListeners(), 5000));
        assertTrue(list.getChildAt(0).performClick());
        Activity form = host.follow(select, 8000);
        assertNotNull(form);
        assertEquals(InsuranceActivity.class, form.getClass());
        assertTrue(AppHost.screen(form), AppHost.screen(form).contains("续保投保单"));
        InsuranceActivity renewal = (InsuranceActivity) form;
        assertEquals("RENEWAL", renewal.getViewModel().insuredDetails.getAppMainInfo().getEditType());
        assertEquals("P32012025000007", renewal.getViewModel().insuredDetails.getAppMainInfo().getOldPolicyNo());
        assertEquals("吴国庆", renewal.getViewModel().insuredDetails.getAppInfo().getAppName());
        assertEquals("2026-12-20", renewal.getViewModel().insuredDetails.getAppMainInfo().getStartDate());
    }

    @Test
    public void managerSignatureFinishesTheProposal() {
        InsuranceHomeActivity home = ProposalFlow.home(host);
        ((ViewPager) AppHost.find(home, "viewPager")).setCurrentItem(1);
        InsuranceHomeFragment mine = ProposalFlow.page(home, 1);
        // This proposal is listed before the test creates anything, so it comes from the server's
        // preset data.
        assertTrue(host.idleUntil(() -> ProposalFlow.listed(mine, "TB32012026000002") != null, 8000));
        // the row opens the proposal's preview with the manager's page last
        RecyclerView list = mine.getBinding().recyclerView;
        assertTrue(host.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).hasOnClickListeners(), 5000));
        assertTrue(list.getChildAt(0).performClick());
        Activity preview = host.follow(home, 8000);
        assertNotNull(preview);
        assertEquals(InsurancePreViewActivity.class, preview.getClass());
        ((ViewPager) AppHost.find(preview, "viewPager")).setCurrentItem(9, false);
        // Page 9 is the manager's page. The idle lets it bind before signature index 2 is tapped,
        // after the form's two party signatures at 0 and 1.
        host.idleUntil(() -> false, 600);
        ProposalFlow.tapSign(preview, 2);
        ProposalFlow.sign(host, preview);
        host.idleUntil(() -> false, 600);
        UiSteps.tapLater(host, preview, "btnNext");
        assertTrue("the upload closes the flow", host.idleUntil(preview::isFinishing, 10000));

        // done at the stand-in, with its policy number, and shown so after a pull-down
        JsonObject stored = host.server.store().find("insuranceProposals", "proposalNo", "TB32012026000002");
        // handlerConfirm goes from 1 (waiting for the manager) to 2 (done), and the server assigns
        // the policy number.
        assertEquals("2", stored.get("handlerConfirm").getAsString());
        assertEquals("P32012026000002", stored.get("policyNo").getAsString());
        InsuranceHomeFragment all = ProposalFlow.page(home, 0);
        all.getBinding().refreshLayout.autoRefresh();
        // The refresh loads asynchronously, so the wait covers both the row coming back and its
        // status changing to 2.
        assertTrue(host.idleUntil(() -> ProposalFlow.listed(all, "TB32012026000002") != null
                && "2".equals(ProposalFlow.listed(all, "TB32012026000002").getHandlerConfirm()), 8000));
        assertEquals("P32012026000002", ProposalFlow.listed(all, "TB32012026000002").getPolicyNo());
    }

    /** The preview's insured page shows the insured's own address, not the applicant's. */
    @Test
    public void previewShowsTheInsuredsOwnAddress() {
        InsuranceHomeActivity home = ProposalFlow.home(host);
        // Waits for the home list to show the preset proposal's row by its label text before
        // tapping it.
        assertTrue(host.idleUntil(() -> UiSteps.findText(home, "投保单号：TB32012025000007") != null, 8000));
        UiSteps.tapText(home, "投保单号：TB32012025000007");
        Activity preview = host.follow(home, 8000);
        ((ViewPager) AppHost.find(preview, "viewPager")).setCurrentItem(2, false);
        // Page 2 is the insured's page. The wait passes once the insured's village, 东山村, shows
        // beside 搜索.
        assertTrue(AppHost.screen(preview), host.idleUntil(() -> AppHost.screen(preview).contains("[东山村] [搜索]"), 5000));
    }

    /** Another insured type resets the insured's data, the payout account number with it. */
    @Test
    public void anotherInsuredTypeClearsThePayoutAccount() {
        Activity create = create(ProposalFlow.home(host));
        ProposalFlow.choose(host, create, "btnRisk", "育肥猪", "3201-育肥猪养殖保险");
        UiSteps.tapLater(host, create, "btnNext");
        InsuranceActivity form = (InsuranceActivity) host.follow(create, 5000);
        ((ViewPager) AppHost.find(form, "viewPager")).setCurrentItem(2, false);
        // Page 2 is the insured page; the account number is typed before the type changes.
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputAccountNo", "6222020100012345678");
        ProposalFlow.pick(host, form, InsuredInfoFragment.class, "selectInsType", "单位");
        // Read from the view model rather than the screen, so the reset is checked on the data
        // itself.
        assertEquals("", form.getViewModel().insuredDetails.getInsuredInfo().getAccountNo());
    }
}
