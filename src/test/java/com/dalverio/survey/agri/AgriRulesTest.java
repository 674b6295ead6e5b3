/*
 * Drives the real screens under Robolectric through an AppHost, whose server keeps the seed data
 * in a store that tests read and change under a lock on that store object. Each test reaches its
 * screen through AgriSteps and takes each newly started activity with host.follow. It then waits
 * on host.idleUntil with a limit in milliseconds before asserting, because the lists fill only
 * after their loads finish. The titles helper finds a tab by the title field of its
 * AgriServiceFragment and reads the titles from that tab's adapter, so the assertions compare
 * loaded data rather than text on screen.
 */
package com.dalverio.survey.agri;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.logic.model.response.AgriServiceModel;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.agri.AgriServiceActivity;
import com.dalverio.survey.ui.components.agri.AgriServiceFragment;
import com.dalverio.survey.ui.components.agri.AgriServiceSearchActivity;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;
import com.dalverio.survey.ui.components.news.NewsListActivity;
import com.dalverio.survey.ui.components.notice.NoticeActivity;
import com.dalverio.survey.ui.components.notice.NoticeListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.survey.adapter2.AgriServiceAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the farmers' services rest on: each tab lists its own type and a search only the titles
 * holding the keyword; news and notices come from the announcements with their text; a loan is
 * refused for a farmer without policies, a wrong ID or a missing product, and nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AgriRulesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host, which tearDown
     * closes.
     */
    private final AppHost host = new AppHost();

    /** A banner put up for the service screen only; the seed has none, so the home's tiles keep their place. */
    private JsonObject banner;

    /**
     * The banner is removed after the host closes so no later test sees it; it stays null in tests
     * that add none, and the lock is the same store object the insert used.
     */
    @After
    public void tearDown() {
        host.close();
        if (banner != null) {
            synchronized (host.server.store()) {
                host.server.store().table("banners").remove(banner);
            }
        }
    }

    @Test
    public void aTabListsItsTypeAndASearchTheTitlesHoldingTheKeyword() {
        Activity main = AgriSteps.home(host);
        // The banner goes in after the home screen is up and before the service screen opens, so
        // only the service screen loads it. Its empty link means tapping it opens no web view.
        banner = new JsonObject();
        banner.addProperty("sn", "BN001");
        banner.addProperty("title", "农业保险惠农政策");
        banner.addProperty("url", "agri/banner1.jpg");
        banner.addProperty("link", "");
        synchronized (host.server.store()) {
            host.server.store().insert("banners", banner);
        }
        Activity services = AgriSteps.open(host, main, "三农资讯");
        assertEquals(AgriServiceActivity.class, services.getClass());
        // Waits up to 8000 ms for the first policy title to appear. The failure message is the
        // screen text captured before the wait, since Java evaluates that argument first.
        assertTrue(AppHost.screen(services), host.idleUntil(() -> AppHost.screen(services).contains("高标准农田建设项目申报指南"), 8000));
        // This wait is not asserted; it only lets the skills tab finish loading so that the exact
        // comparisons below see both tabs filled.
        host.idleUntil(() -> "[冬季大棚蔬菜防冻技巧]".equals(titles(services, "农业技巧")), 5000);
        assertEquals("[2026年耕地地力保护补贴发放通知, 高标准农田建设项目申报指南]", titles(services, "农业政策"));
        assertEquals("[冬季大棚蔬菜防冻技巧]", titles(services, "农业技巧"));
        assertTrue("the banner shows", AppHost.find(services, "agriBanner").isShown());

        AgriSteps.tapWhenShown(host, services, "agriSearch");
        Activity search = host.follow(services, 5000);
        assertEquals(AgriServiceSearchActivity.class, search.getClass());
        EditText input = (EditText) AppHost.find(search, "agriSearchInput");
        // Setting the text alone loads nothing; the search editor action submits the keyword,
        // which each search tab observes and then loads with.
        input.setText("补贴");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.screen(search), host.idleUntil(() -> AppHost.screen(search).contains("2026年耕地地力保护补贴发放通知"), 8000));
        host.idleUntil(() -> "[育肥猪养殖保险保费补贴比例调整]".equals(titles(search, "农险政策")), 5000);
        assertEquals("[2026年耕地地力保护补贴发放通知]", titles(search, "农业政策"));
        assertEquals("[育肥猪养殖保险保费补贴比例调整]", titles(search, "农险政策"));
        // An empty list prints as [], so this tab has no title holding the keyword.
        assertEquals("[]", titles(search, "农业技巧"));
        // Clearing leaves an empty keyword, on which each tab clears its rows without sending a
        // request; the input field is left empty as well.
        AgriSteps.tapWhenShown(host, search, "agriSearchClear");
        assertTrue(AppHost.screen(search), host.idleUntil(() -> "[]".equals(titles(search, "农业政策")), 5000));
        assertEquals("", input.getText().toString());
    }

    @Test
    public void theSearchTabsStillWorkAfterTheDeviceIsRotated() {
        Activity services = AgriSteps.open(host, AgriSteps.home(host), "三农资讯");
        AgriSteps.tapWhenShown(host, services, "agriSearch");
        // The search screen is rebuilt from the followed activity's Intent under a controller so
        // that recreate can be called. recreate brings the tabs back through the no-argument
        // constructor, and titles can find them only because onCreate restores the title from the
        // arguments.
        ActivityController<AgriServiceSearchActivity> search = Robolectric.buildActivity(AgriServiceSearchActivity.class,
                host.follow(services, 5000).getIntent()).setup();
        search.recreate();
        EditText input = (EditText) AppHost.find(search.get(), "agriSearchInput");
        input.setText("补贴");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.screen(search.get()), host.idleUntil(() -> "[2026年耕地地力保护补贴发放通知]".equals(titles(search.get(), "农业政策")), 8000));
    }

    /** The titles the tab with this name lists. */
    private static String titles(Activity a, String tab) {
        // Checks the activity's fragments in turn and returns the titles of the first tab whose
        // title matches.
        for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof AgriServiceFragment && tab.equals(((AgriServiceFragment) f).title)) {
                RecyclerView list = f.getView().findViewById(a.getResources().getIdentifier("agriRecyclerView", "id", a.getPackageName()));
                List<String> out = new ArrayList<>();
                for (Object o : ((AgriServiceAdapter) list.getAdapter()).getData()) {
                    out.add(((AgriServiceModel) o).getTitle());
                }
                return out.toString();
            }
        }
        // Returns null when no tab has that title, which fails an assertEquals against a string
        // and never matches inside idleUntil.
        return null;
    }

    @Test
    public void newsAndNoticesComeFromTheAnnouncementsWithTheirText() {
        Activity main = AgriSteps.home(host);
        AgriSteps.tapWhenShown(host, main, "tvNewsMore");
        Activity home = host.follow(main, 5000);
        assertEquals(NewsListActivity.class, home.getClass());
        assertTrue(AppHost.screen(home), host.idleUntil(() -> AppHost.screen(home).contains("养殖险理赔服务热线开通"), 8000));
        assertTrue(AppHost.screen(home), AppHost.screen(home).contains("关于年底查勘任务集中处理的通知"));

        // No screen of the tree opens the notice list; it is started as its Intent names it.
        Activity notices = host.start(new Intent(ApplicationProvider.getApplicationContext(), NoticeListActivity.class), NoticeListActivity.class);
        assertTrue(AppHost.screen(notices), host.idleUntil(() -> UiSteps.findText(notices, "养殖险理赔服务热线开通") != null, 8000));
        UiSteps.tapText(notices, "养殖险理赔服务热线开通");
        Activity notice = host.follow(notices, 5000);
        assertNotNull(notice);
        assertEquals(NoticeActivity.class, notice.getClass());
        // The tapped row must pass the notice's serial number in notice_sn, the extra that
        // NoticeActivity is started with.
        assertEquals("AN20261120", notice.getIntent().getStringExtra("notice_sn"));
        assertTrue(AppHost.screen(notice), host.idleUntil(() -> AppHost.screen(notice).contains("理赔服务热线：95500。"), 8000));
    }

    @Test
    public void aLoanIsRefusedWithoutPoliciesAWrongIdOrAProductAndNothingIsStored() {
        Activity loans = AgriSteps.tile(host, "慧农贷");
        // Counts the loans stored before applying; the last assertion requires the same count
        // after every refused submit.
        int before = AgriSteps.loans(host).size();
        AgriSteps.tapWhenShown(host, loans, "loanApplyBtn");
        Activity apply = host.follow(loans, 5000);
        assertEquals(LoanApplyActivity.class, apply.getClass());

        UiSteps.type(apply, "loanApplyName", "赵红梅");
        // This ID differs from the accepted one below only in its last character, and it is
        // refused with the ID message.
        UiSteps.type(apply, "loanApplyAccount", "320115197505052349");
        AgriSteps.tapWhenShown(host, apply, "loanApplySubmit");
        UiSteps.expectToast(host, "请输入正确的身份证号码！");

        UiSteps.type(apply, "loanApplyName", "钱多多");
        // A well-formed ID for a farmer without policies keeps the form on its first step: the
        // button still reads 下一步 and the phone field stays hidden.
        UiSteps.type(apply, "loanApplyAccount", "32011519800101123X");
        AgriSteps.tapWhenShown(host, apply, "loanApplySubmit");
        UiSteps.expectToast(host, "该农户无保单信息！");
        assertTrue(AppHost.screen(apply), AppHost.screen(apply).contains("下一步"));
        assertFalse(AppHost.find(apply, "loanApplyPhone").isShown());

        UiSteps.type(apply, "loanApplyName", "赵红梅");
        UiSteps.type(apply, "loanApplyAccount", "320115197505052348");
        AgriSteps.tapWhenShown(host, apply, "loanApplySubmit");
        // The accepted name and ID move the form on, which shows as the button text changing to
        // 确认提交.
        assertTrue(AppHost.screen(apply), host.idleUntil(() -> AppHost.screen(apply).contains("确认提交"), 8000));
        UiSteps.type(apply, "loanApplyPhone", "13900003001");
        // Submitting with a phone but no product chosen is refused; the store's loan count stays
        // unchanged and the screen is not finishing.
        AgriSteps.tapWhenShown(host, apply, "loanApplySubmit");
        UiSteps.expectToast(host, "请选择贷款产品");
        assertEquals(before, AgriSteps.loans(host).size());
        assertFalse(apply.isFinishing());
    }
}
