/*
 * Covers the loan flow end to end. A loan is applied for on a farmer's behalf, her policies are
 * checked first and then the address, bank, branch, product and sums are filled in. The test then
 * checks the stored record and follows the loan from the list to its detail and its product's
 * rules, and a second test checks that an amount too large for an int clears the stored amount.
 */
package com.dalverio.survey.agri;

import android.app.Activity;
import android.widget.EditText;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.agri.LoanActivity;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;
import com.dalverio.survey.ui.components.agri.LoanApplyDetailActivity;
import com.dalverio.survey.ui.components.agri.LoanRuleActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 慧农贷: a loan applied for on a farmer's behalf (her policies checked first, then bank, branch,
 * product and sums) is stored, listed in my loans and opens with its product's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AgriTest {
    /**
     * Each test builds its own host, so server data and screens never carry over; tearDown closes
     * it.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aLoanAppliedForIsListedWithItsDetailAndRules() {
        Activity loans = AgriSteps.tile(host, "慧农贷");
        // The count is taken before applying, so the new loan is expected at index before whatever
        // the seed holds.
        int before = AgriSteps.loans(host).size();
        assertEquals(LoanActivity.class, loans.getClass());
        AgriSteps.tapWhenShown(host, loans, "loanApplyBtn");
        Activity apply = host.follow(loans, 5000);
        assertEquals(LoanApplyActivity.class, apply.getClass());

        // The name and the ID number are what the form uses to look up her policies on the first
        // submit.
        UiSteps.type(apply, "loanApplyName", "赵红梅");
        UiSteps.type(apply, "loanApplyAccount", "320115197505052348");
        AgriSteps.tapWhenShown(host, apply, "loanApplySubmit");
        // her two policies: 150000 + 40000 insured, 9000 + 1200 premium
        assertTrue(AppHost.screen(apply), host.idleUntil(() -> AppHost.screen(apply).contains("190000元"), 8000));
        String screen = AppHost.screen(apply);
        // 2单 is the count of her policies, and 10200 is the premium sum 9000 + 1200, with both
        // insured kinds listed.
        assertTrue(screen, screen.contains("2单") && screen.contains("10200元") && screen.contains("育肥猪、水稻"));
        // The submit button's text changes once the policy check passes, which shows the form has
        // moved on to the application itself.
        assertTrue(screen, screen.contains("确认提交"));

        UiSteps.type(apply, "loanApplyPhone", "13900003001");
        // The address levels are picked from the top down, because each level's list only fills
        // once the level above it is chosen.
        AgriSteps.choose(host, apply, "tv_province", "江苏省");
        AgriSteps.choose(host, apply, "tv_city", "南京市");
        AgriSteps.choose(host, apply, "tv_district", "江宁区");
        AgriSteps.choose(host, apply, "tv_town", "秣陵街道");
        AgriSteps.choose(host, apply, "tv_search", "殷巷村");
        ((AddressLayout) AppHost.find(apply, "loanApplyAddress")).getDetailEditTextView().setText("8组12号");
        AgriSteps.choose(host, apply, "bankLayout", "示例农村商业银行");
        AgriSteps.choose(host, apply, "branchLayout", "示例农商行江宁支行");
        // Choosing a branch fills in that branch's manager, which is checked before moving on.
        assertTrue(AppHost.screen(apply), AppHost.screen(apply).contains("陈经理"));
        AgriSteps.choose(host, apply, "ruleLayout", "保单贷");
        UiSteps.type(apply, "loanApplyAmount", "50000");
        // The purpose entry is taken from the first item of getLoanDesc, so the test follows
        // whatever text that list holds.
        AgriSteps.choose(host, apply, "loanApplyDesc", ((com.dalverio.base.model.KeyValue) com.dalverio.base.model.KeyValueKt.getLoanDesc().get(0)).getValue());
        UiSteps.type(apply, "loanApplyMonth", "12");
        // The second submit opens a confirm dialog, and only tv_confirm there sends the
        // application.
        AgriSteps.tapWhenShown(host, apply, "loanApplySubmit");
        AgriSteps.tapWhenShown(host, apply, "tv_confirm");
        UiSteps.expectToast(host, "贷款申请提交成功");
        assertTrue(apply.isFinishing());

        // Exactly one loan is added, so a double submit would fail here.
        assertEquals(before + 1, AgriSteps.loans(host).size());
        JsonObject loan = AgriSteps.loans(host).get(before);
        assertEquals("dv0001", loan.get("appSurv").getAsString());
        // A new loan is stored with status "0", which the list shows as 待审理.
        assertEquals("0", loan.get("status").getAsString());
        assertEquals("示例农商行江宁支行", loan.get("appBankName").getAsString());
        assertEquals("101", loan.get("appLoanRulerId").getAsString());
        // The village code stored is the one for the village picked at the last address level.
        assertEquals("320115101201", loan.get("villageCode").getAsString());

        // Going back to the list makes it show the newly stored loan.
        host.returnTo(loans);
        assertTrue(AppHost.screen(loans), host.idleUntil(() -> UiSteps.findText(loans, "赵红梅") != null, 8000));
        assertTrue(AppHost.screen(loans), AppHost.screen(loans).contains("待审理") && AppHost.screen(loans).contains("50000元"));
        UiSteps.tapText(loans, "赵红梅");
        Activity detail = host.follow(loans, 5000);
        assertEquals(LoanApplyDetailActivity.class, detail.getClass());
        assertTrue(AppHost.screen(detail), AppHost.screen(detail).contains("贷款产品：保单贷"));
        AgriSteps.tapWhenShown(host, detail, "loanDetailRule");
        Activity rule = host.follow(detail, 5000);
        assertNotNull(rule);
        assertEquals(LoanRuleActivity.class, rule.getClass());
        assertTrue(AppHost.screen(rule), AppHost.screen(rule).contains("适用人群：已投保农业保险的种养殖户"));
    }

    @Test
    public void anAmountTooLongForAnIntClearsTheStoredAmount() {
        Activity loans = AgriSteps.tile(host, "慧农贷");
        AgriSteps.tapWhenShown(host, loans, "loanApplyBtn");
        LoanApplyActivity apply = (LoanApplyActivity) host.follow(loans, 5000);
        UiSteps.type(apply, "loanApplyAmount", "50000");
        UiSteps.type(apply, "loanApplyAmount", "12345678901");
        assertEquals("", apply.getViewModel().loanModel.getAppAmount());
    }
}
