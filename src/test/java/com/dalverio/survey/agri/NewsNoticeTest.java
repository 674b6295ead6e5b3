/*
 * Checks two ways into content from the home tab after logging in. The news "more" link leads to
 * the news list, and a row there opens its detail with the announcement text. The top notice in
 * banner2 has no phone number, so tapping it opens NoticeActivity with that notice's serial in its
 * intent.
 */
package com.dalverio.survey.agri;

import android.app.Activity;
import android.view.View;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.news.NewsDetailActivity;
import com.dalverio.survey.ui.components.notice.NoticeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * News and notices from the home tab: a news row opens its detail with the announcement's text;
 * a notice banner without a phone number opens the notice.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsNoticeTest {
    /**
     * A fresh host per test keeps each login and its screens separate; tearDown closes it.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aNewsRowOpensItsDetail() {
        Activity main = AgriSteps.home(host);
        AgriSteps.tapWhenShown(host, main, "tvNewsMore");
        Activity news = host.follow(main, 5000);
        assertTrue(AppHost.screen(news), host.idleUntil(() -> UiSteps.findText(news, "养殖险理赔服务热线开通") != null, 8000));
        UiSteps.tapText(news, "养殖险理赔服务热线开通");
        Activity detail = host.follow(news, 5000);
        assertNotNull(detail);
        assertEquals(NewsDetailActivity.class, detail.getClass());
        // The body loads after the screen opens, so this waits for its text instead of reading the
        // screen once.
        assertTrue(AppHost.screen(detail), host.idleUntil(() -> AppHost.screen(detail).contains("理赔服务热线：95500。"), 8000));
    }

    @Test
    public void aNoticeBannerWithoutAPhoneOpensTheNotice() {
        Activity main = AgriSteps.home(host);
        // the newest notice, shown first in the banner (the home's news lists it too)
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText appends to shown on each poll, and the wait ends as soon as the banner
        // holds a matching view.
        assertTrue(AppHost.screen(main), host.idleUntil(() -> {
            AppHost.find(main, "banner2").findViewsWithText(shown, "关于年底查勘任务集中处理的通知", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        }, 8000));
        View row = shown.get(0);
        // The matching text view has no listener of its own, so the loop climbs to the nearest
        // ancestor that has one, which is the row the banner binds.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertTrue(row.performClick());
        Activity notice = host.follow(main, 5000);
        assertNotNull(notice);
        assertEquals(NoticeActivity.class, notice.getClass());
        // The notice is identified by the notice_sn extra that the banner put in the intent.
        assertEquals("AN20261201", notice.getIntent().getStringExtra("notice_sn"));
        assertTrue(AppHost.screen(notice), host.idleUntil(() -> AppHost.screen(notice).contains("请各查勘员于月底前处理完待查勘任务。"), 8000));
    }
}
