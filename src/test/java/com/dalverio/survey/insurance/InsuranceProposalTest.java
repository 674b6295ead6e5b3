package com.dalverio.survey.insurance;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.insurance.ui.InsuranceCreateActivity;
import com.dalverio.insurance.ui.InsuranceHomeActivity;
import com.dalverio.insurance.ui.create.AddressFragment;
import com.dalverio.insurance.ui.create.AppInfoFragment;
import com.dalverio.insurance.ui.create.InsuranceActivity;
import com.dalverio.insurance.ui.create.InsuredInfoFragment;
import com.dalverio.insurance.ui.create.SubsidyInfoFragment;
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment;
import com.dalverio.insurance.ui.preview.InsurancePreViewActivity;
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel;
import com.dalverio.survey.AppHost;
import com.google.gson.JsonObject;
import com.dalverio.survey.report.UiSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 投保单: from the work tab's tile the proposal home lists the proposals; 新建 picks new business
 * and a risk, the form takes the basic info from the stand-in's pick lists, the parties, the
 * kinds with their groups and the subsidy rates, both signatures; the fee calculation opens the
 * preview, which submits it. The stand-in keeps it with its fees and signatures, waiting for the
 * manager, and the lists show it.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceProposalTest {
    private final AppHost host = new AppHost();
    /** What the screen's main thread threw (a coroutine's failure only reaches this handler). */
    private final List<Throwable> thrown = new ArrayList<>();
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void catchThrows() {
        handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown.add(e));
    }

    @After
    public void tearDown() {
        host.close();
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        assertEquals("the main thread threw: " + thrown, 0, thrown.size());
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
        ProposalFlow.choose(host, form, "selectCompany", null, "示例支公司");
        ProposalFlow.choose(host, form, "selectClause", null, "育肥猪养殖保险条款（2026版）");
        ProposalFlow.choose(host, form, "selectHandler", null, "王海");
        ProposalFlow.choose(host, form, "selectBusinessNature", null, "门店销售");
        // a field shows its own label and unit, not the input view's default unit 亩
        assertTrue(AppHost.screen(form), AppHost.screen(form).contains("[疾病观察周期] [30] [天]"));

        // the applicant's and insured's pages: typed fields, the ID type, the certificate dates
        // (the date picker's OK takes the day it opens on, 长期 the long-term end) and the region
        // chain down to the village
        UiSteps.tapLater(host, form, "btnNext");
        ProposalFlow.pick(host, form, AppInfoFragment.class, "selectAppType", "个人");
        ProposalFlow.type(form, AppInfoFragment.class, "inputAppName", "钱小龙");
        ProposalFlow.pick(host, form, AppInfoFragment.class, "selectAppIdType", "身份证/户口簿");
        ProposalFlow.type(form, AppInfoFragment.class, "inputAppID", "32011519800101123X");
        ProposalFlow.pick(host, form, AppInfoFragment.class, "selectAppStartTime", "OK");
        ProposalFlow.pick(host, form, AppInfoFragment.class, "selectAppEndTime", "OK");
        ProposalFlow.type(form, AppInfoFragment.class, "inputLinkerName", "钱小龙");
        ProposalFlow.type(form, AppInfoFragment.class, "inputLinkerPhoneNumber", "13900002001");
        ProposalFlow.pickRegion(host, form, AppInfoFragment.class);
        UiSteps.tapLater(host, form, "btnNext");
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputInsName", "钱小龙");
        ProposalFlow.pick(host, form, InsuredInfoFragment.class, "selectInsIdType", "身份证/户口簿");
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputInsID", "32011519800101123X");
        ProposalFlow.pick(host, form, InsuredInfoFragment.class, "selectInsStartTime", "OK");
        host.idleUntil(() -> false, 600);
        assertTrue(ProposalFlow.inPage(host, form, InsuredInfoFragment.class, "selectInsEndTime")
                .findViewById(form.getResources().getIdentifier("btnFunc", "id", form.getPackageName())).performClick());
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputLinkerName", "钱小龙");
        ProposalFlow.type(form, InsuredInfoFragment.class, "inputLinkerPhoneNumber", "13900002001");
        ProposalFlow.pickRegion(host, form, InsuredInfoFragment.class);
        // 社保卡查询: the insured's social card, found by name, ID number and phone, fills the account number
        View account = ProposalFlow.inPage(host, form, InsuredInfoFragment.class, "inputAccountNo");
        assertTrue(account.findViewById(form.getResources().getIdentifier("btnSearch", "id", form.getPackageName())).performClick());
        TextView accountNo = ((UnitInputLayout) account).getEditView();
        assertTrue(host.idleUntil(() -> "6231360100023456789".equals(accountNo.getText().toString()), 8000));
        // 开户银行: a province brings its first city and that city's first bank; the city's banks
        // are offered and another one is picked
        ProposalFlow.pick(host, form, InsuredInfoFragment.class, "tvProvince", "江苏省");
        TextView bank = (TextView) ProposalFlow.inPage(host, form, InsuredInfoFragment.class, "tvBankName");
        assertEquals("工商银行南京鼓楼支行", bank.getText().toString());
        ProposalFlow.pick(host, form, InsuredInfoFragment.class, "tvBankName", "农业银行南京江宁支行");
        assertEquals("农业银行南京江宁支行", bank.getText().toString());
        UiSteps.tapLater(host, form, "btnNext");
        ProposalFlow.pickRegion(host, form, AddressFragment.class);
        Activity kindScreen = ProposalFlow.kindWithGroups(host, form, "30", "20");
        UiSteps.tapLater(host, kindScreen, "btnOver");
        assertTrue(host.idleUntil(kindScreen::isFinishing, 5000));
        UiSteps.tapLater(host, form, "btnNext");
        // the subsidy page: the clause's central subsidy at 40%, the provincial one at 25%
        ProposalFlow.typeAll(host, form, SubsidyInfoFragment.class, "inputSubsidyRate", "40", "25");
        for (int page = 5; page < 8; page++) {
            UiSteps.tapLater(host, form, "btnNext");
        }
        host.idleUntil(() -> false, 600);
        ProposalFlow.tapSign(form, 0);
        ProposalFlow.sign(host, form);
        UiSteps.tapLater(host, form, "btnNext");
        host.idleUntil(() -> false, 600);
        ProposalFlow.tapSign(form, 1);
        ProposalFlow.sign(host, form);
        UiSteps.tapLater(host, form, "btnNext");
        Activity preview = host.follow(form, 10000);
        assertNotNull(preview);
        assertEquals(InsurancePreViewActivity.class, preview.getClass());

        // the preview's pages to its last, then 提交投保
        for (int page = 1; page < 9; page++) {
            UiSteps.tapLater(host, preview, "btnNext");
        }
        assertEquals("提交投保", ((TextView) AppHost.find(preview, "btnNext")).getText().toString());
        UiSteps.tapLater(host, preview, "btnNext");
        InsurancePreViewViewModel previewModel = ((InsurancePreViewActivity) preview).getViewModel();
        assertTrue(AppHost.screen(preview), host.idleUntil(() -> AppHost.screen(preview).contains("投保单提交成功"), 10000));
        String proposalNo = previewModel.getDetails().getAppMainInfo().getProposalNo();
        assertTrue(proposalNo, proposalNo.startsWith("TB3201"));

        // the stand-in keeps it with the fees it worked out, both signatures and the manager's turn next
        JsonObject stored = host.server.store().find("insuranceProposals", "proposalNo", proposalNo);
        assertNotNull(stored);
        assertEquals("1", stored.get("handlerConfirm").getAsString());
        JsonObject main = stored.getAsJsonObject("details").getAsJsonObject("appMainInfo");
        assertEquals("90", main.get("cosFee").getAsString());
        JsonObject insured = stored.getAsJsonObject("details").getAsJsonObject("insuredInfo");
        assertEquals("2099-12-31", insured.get("insCertfValidEndDate").getAsString());
        assertEquals("320115101201", insured.get("villageCode").getAsString());
        assertEquals("农业银行南京江宁支行", insured.get("bankName").getAsString());
        assertEquals("6231360100023456789", insured.get("accountNo").getAsString());
        JsonObject kind = stored.getAsJsonObject("details").getAsJsonArray("addressList").get(0).getAsJsonObject()
                .getAsJsonArray("itemkindList").get(0).getAsJsonObject();
        assertEquals("50", kind.get("quantity").getAsString());
        assertEquals("3000", kind.get("premium").getAsString());
        assertEquals(kind.get("itemkindNo").getAsString(),
                kind.getAsJsonArray("virturlitemList").get(0).getAsJsonObject().get("itemkindNo").getAsString());
        assertEquals("1200", stored.getAsJsonObject("details").getAsJsonArray("subsidyList").get(0).getAsJsonObject()
                .get("subsidyPremium").getAsString());

        // back on the home screen a pull-down lists it, and the manager finds it under 待我签名
        UiSteps.tapText(preview, "知道了");
        assertTrue("the flow's screens close", host.idleUntil(preview::isFinishing, 5000));
        host.idleUntil(() -> false, 600);
        InsuranceHomeFragment all = ProposalFlow.page(home, 0);
        all.getBinding().refreshLayout.autoRefresh();
        assertTrue(host.idleUntil(() -> ProposalFlow.listed(all, proposalNo) != null, 8000));
        assertEquals("钱小龙", ProposalFlow.listed(all, proposalNo).getAppName());
        assertEquals("1", ProposalFlow.listed(all, proposalNo).getHandlerConfirm());
        ((ViewPager) AppHost.find(home, "viewPager")).setCurrentItem(1);
        InsuranceHomeFragment mine = ProposalFlow.page(home, 1);
        assertTrue(host.idleUntil(() -> ProposalFlow.listed(mine, proposalNo) != null, 8000));
    }
}
