/*
 * Walks one user through the verify workbench in a single test: login, the staged tab, deleting a
 * staged record, the submitted tab, the name filter and a read-only submitted detail. The steps
 * run in order on the same list screen, so each relies on the state the one before it left. For
 * example, the deletion is checked on the server before the submitted tab is opened.
 */
package com.dalverio.survey.verify;

import android.app.Activity;
import android.view.View;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;
import com.dalverio.survey.ui.components.verify.VerifyHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 验标管理: the workbench lists the user's records by status, the filter narrows them, a record's
 * detail shows its lands, ear tags and photos, and a staged record is deleted on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    /**
     * Each test gets a fresh host, and tearDown closes it.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theWorkbenchListsFiltersShowsAndDeletesRecords() {
        // dv0001's user data carries testPermissions "1", so the tile opens the workbench
        Activity main = VerifySteps.workTab(host, "dv0001", "Survey#2026");
        UiSteps.tapText(main, "验标管理");
        Activity home = host.follow(main, 5000);
        assertNotNull(home);
        assertEquals(VerifyHomeActivity.class, home.getClass());

        // staged tab: the user's own staged record, not another surveyor's
        host.idleUntil(() -> UiSteps.findText(home, "刘大山") != null, 8000);
        assertNotNull(AppHost.screen(home), UiSteps.findText(home, "刘大山"));
        assertNull(UiSteps.findText(home, "孙建军"));

        // the staged planting record: its lands; it is deleted on the server
        UiSteps.tapText(home, "刘大山");
        Activity staged = host.follow(home, 5000);
        assertNotNull(staged);
        // Waits for the first land, then checks the second land and the risk name on the same
        // page.
        host.idleUntil(() -> UiSteps.findText(staged, "东头水田") != null, 8000);
        assertNotNull(AppHost.screen(staged), UiSteps.findText(staged, "西坡旱地"));
        assertNotNull(UiSteps.findText(staged, "水稻种植保险"));
        AppHost.tap(staged, "btnDelete");
        // Delete asks for confirmation in a dialog, and tv_confirm is waited for because the
        // dialog shows after a layout pass.
        host.idleUntil(() -> AppHost.find(staged, "tv_confirm") != null, 5000);
        AppHost.tap(staged, "tv_confirm");
        host.idleUntil(staged::isFinishing, 8000);
        assertTrue(staged.isFinishing());
        // Row 1 is the staged record just deleted, and it is gone from the server store.
        assertNull(VerifySteps.record(host, "1"));

        // submitted tab: the two of the last month, not the older one
        VerifySteps.tapClickable(home, "已提交");
        host.idleUntil(() -> UiSteps.findText(home, "陈秀英") != null, 8000);
        // The second expected name may be below the fold, so the list is scrolled to it.
        VerifySteps.scrollTo(host, home, "示例农业合作社");
        assertNotNull(AppHost.screen(home), UiSteps.findText(home, "示例农业合作社"));
        // A record older than the last month is not listed.
        assertNull(UiSteps.findText(home, "周老四"));

        // the filter: name part "秀"
        AppHost.tap(home, "btnVerifyFilter");
        host.idleUntil(() -> AppHost.find(home, "etName") != null, 3000);
        AppHost.enter(home, "etName", "秀");
        UiSteps.tapLater(host, home, "btnDone");
        // The filter reloads the list, and the wait ends when the row without 秀 in its name is
        // gone.
        host.idleUntil(() -> UiSteps.findText(home, "示例农业合作社") == null, 8000);
        assertNotNull(AppHost.screen(home), UiSteps.findText(home, "陈秀英"));
        assertNull(UiSteps.findText(home, "示例农业合作社"));

        // a submitted breeding record: its ear tags and its photo, read-only
        UiSteps.tapText(home, "陈秀英");
        Activity detail = host.follow(home, 5000);
        assertNotNull(detail);
        assertEquals(VerifyDetailActivity.class, detail.getClass());
        VerifyDetailActivity page = (VerifyDetailActivity) detail;
        // Waits for the business number and exactly one image to load before the image is read.
        host.idleUntil(() -> UiSteps.findText(detail, "I32010000000002") != null
                && page.getDetailViewModel().getImages().getValue() != null
                && page.getDetailViewModel().getImages().getValue().size() == 1, 8000);
        assertEquals("yb_2_1.jpg", page.getDetailViewModel().getImages().getValue().get(0).getPicName());
        assertTrue(AppHost.screen(detail), AppHost.screen(detail).contains("E32010000000201"));
        assertTrue(AppHost.screen(detail).contains("能繁母猪养殖保险"));
        // A submitted record shows no delete button.
        assertEquals(View.GONE, AppHost.find(detail, "btnDelete").getVisibility());
    }
}
