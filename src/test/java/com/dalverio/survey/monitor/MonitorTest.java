package com.dalverio.survey.monitor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusIndex;
import com.dalverio.base.activity.PlayVideoActivity;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.monitor.MonitorListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 视频监控: the surveyor's farms with their cameras; an offline camera gives the app's own message and
 * no stream, an online one opens its stream in the player.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        BusIndex.monitor();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theFarmsCamerasAreListedAnOfflineOneIsRefusedAndAnOnlineOneIsPlayed() {
        Activity main = UiSteps.workTab(host);
        AppHost.tap(main, "tabHome");
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        host.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 5000);
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        host.idleUntil(() -> UiSteps.findText(main, "视频监控") != null, 5000);
        UiSteps.tapText(main, "视频监控");
        Activity list = host.follow(main, 5000);
        assertNotNull(list);
        assertEquals(MonitorListActivity.class, list.getClass());
        host.idleUntil(() -> UiSteps.findText(list, "1号猪舍") != null, 8000);
        String screen = AppHost.screen(list);
        assertTrue(screen, screen.contains("青山生猪养殖场") && screen.contains("东风奶牛场"));
        assertTrue("the first farm opens with its cameras: " + screen, screen.contains("无害化处理间"));
        assertTrue("another farm's cameras stay folded: " + screen, !screen.contains("挤奶厅"));
        assertTrue("another surveyor's farm is not listed: " + screen, !screen.contains("白鹭蛋鸡场"));

        check(list, "无害化处理间");
        host.idleUntil(() -> AppHost.lastToast() != null, 3000);
        assertTrue(String.valueOf(AppHost.lastToast()), String.valueOf(AppHost.lastToast()).contains("该摄像头处于离线状态"));
        assertNull(host.follow(list, 1000));
        assertTrue(visits().isEmpty());

        check(list, "1号猪舍");
        Activity player = host.follow(list, 8000);
        assertNotNull(AppHost.screen(list) + " " + AppHost.lastToast(), player);
        assertEquals(PlayVideoActivity.class, player.getClass());
        String url = host.server.baseUrl() + "monitor/1/CAM-QS-01.m3u8";
        assertEquals(url, player.getIntent().getStringExtra("data"));
        List<JsonObject> visits = visits();
        assertEquals(1, visits.size());
        assertEquals("dv0001", visits.get(0).get("userCode").getAsString());
        assertEquals(url, visits.get(0).get("videoUrl").getAsString());
    }

    /** Taps the "查看" button of the camera's row. */
    private static void check(Activity list, String camera) {
        TextView name = UiSteps.findText(list, camera);
        assertNotNull(camera, name);
        View row = (View) name.getParent();
        View button = AppHost.find(list, "tvCheck") == null ? null : row.findViewById(AppHost.find(list, "tvCheck").getId());
        assertNotNull(button);
        button.performClick();
    }

    private List<JsonObject> visits() {
        synchronized (host.server.store()) {
            return host.server.store().select("monitorVisits", r -> true);
        }
    }
}
