/*
 * Tests the monitor list against camera states that change on the server. First a camera is
 * switched off on the server after the list has loaded: opening it brings the server's refusal, no
 * player and no recorded viewing. The states then change again and a pull refresh is run to its
 * end. After that, a camera that is now off is refused with the app's own message, and a camera
 * that is on again opens the video player and records one viewing.
 */
package com.dalverio.survey.monitor;

import com.dalverio.base.activity.PlayVideoActivity;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.monitor.MonitorListActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The list shows each camera as the server last gave it: a camera that went off since is refused by
 * the server with its message; a refresh shows the cameras' new states, and a folded farm opens
 * from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorRulesTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aCameraThatWentOffIsRefusedByTheServerAndARefreshShowsTheNewStates() {
        MonitorListActivity list = MonitorSteps.open(host);
        // The server's state changes after the list has loaded, so the list still shows this
        // camera as on.
        MonitorSteps.setStatus(host, "CAM-QS-01", "0");
        MonitorSteps.check(list, "1号猪舍");
        // The refusal comes from the server, in the server's own message.
        host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("摄像头离线"), 5000);
        assertTrue(String.valueOf(AppHost.lastToast()), String.valueOf(AppHost.lastToast()).contains("摄像头离线"));
        assertNull(host.follow(list, 1000));
        // No viewing is recorded for the refused camera.
        assertTrue(MonitorSteps.visits(host).isEmpty());

        MonitorSteps.setStatus(host, "CAM-QS-01", "1");
        MonitorSteps.setStatus(host, "CAM-DF-01", "0");
        SmartRefreshLayout refresh = list.getBinding().refreshLayout;
        refresh.autoRefresh();
        // Waiting for Refreshing first keeps the None wait from passing before the refresh has
        // even started.
        assertTrue(host.idleUntil(() -> refresh.getState() == RefreshState.Refreshing, 5000));
        assertTrue(host.idleUntil(() -> refresh.getState() == RefreshState.None, 8000));
        // Unfolds the farm so the rows of its cameras can be found.
        UiSteps.tapText(list, "东风奶牛场");
        host.idleUntil(() -> UiSteps.findText(list, "挤奶厅") != null, 3000);
        MonitorSteps.check(list, "挤奶厅");
        // Now the list knows this camera is off, and the app's own message is shown instead of the
        // server's.
        host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("该摄像头处于离线状态"), 3000);
        assertTrue(String.valueOf(AppHost.lastToast()), String.valueOf(AppHost.lastToast()).contains("该摄像头处于离线状态"));
        assertNull(host.follow(list, 1000));

        MonitorSteps.check(list, "1号猪舍");
        // 1号猪舍 is on again after the refresh, so the player opens and one viewing is recorded.
        android.app.Activity player = host.follow(list, 8000);
        assertNotNull(AppHost.screen(list) + " " + AppHost.lastToast(), player);
        assertEquals(PlayVideoActivity.class, player.getClass());
        assertEquals(1, MonitorSteps.visits(host).size());
    }
}
