/*
 * Walks the monitor screen end to end through the shared steps: which farms and cameras the list
 * shows, what pressing an offline camera does, and what pressing an online one opens. The player's
 * intent and the server's stored visits are compared with one expected stream address. Every test
 * builds its own AppHost and closes it afterwards.
 */
package com.dalverio.survey.monitor;

import android.app.Activity;

import com.dalverio.base.activity.PlayVideoActivity;
import com.dalverio.survey.AppHost;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theFarmsCamerasAreListedAnOfflineOneIsRefusedAndAnOnlineOneIsPlayed() {
        Activity list = MonitorSteps.open(host);
        String screen = AppHost.screen(list);
        assertTrue(screen, screen.contains("青山生猪养殖场") && screen.contains("东风奶牛场"));
        // Only the first farm opens expanded, so a camera of the second farm must not be on
        // screen, and a farm of another surveyor must not be listed at all.
        assertTrue("the first farm opens with its cameras: " + screen, screen.contains("无害化处理间"));
        assertFalse("another farm's cameras stay folded: " + screen, screen.contains("挤奶厅"));
        assertFalse("another surveyor's farm is not listed: " + screen, screen.contains("白鹭蛋鸡场"));

        MonitorSteps.check(list, "无害化处理间");
        host.idleUntil(() -> AppHost.lastToast() != null, 3000);
        assertTrue(String.valueOf(AppHost.lastToast()), String.valueOf(AppHost.lastToast()).contains("该摄像头处于离线状态"));
        // No screen opens within a second and no visit is stored, so the offline refusal happens
        // before any stream is requested.
        assertNull(host.follow(list, 1000));
        assertTrue(MonitorSteps.visits(host).isEmpty());

        MonitorSteps.check(list, "1号猪舍");
        Activity player = host.follow(list, 8000);
        assertNotNull(AppHost.screen(list) + " " + AppHost.lastToast(), player);
        assertEquals(PlayVideoActivity.class, player.getClass());
        // The address is built from the server's own base URL plus the farm and camera path, so it
        // matches wherever the server is served from.
        String url = host.server.baseUrl() + "monitor/1/CAM-QS-01.m3u8";
        assertEquals(url, player.getIntent().getStringExtra("data"));
        List<JsonObject> visits = MonitorSteps.visits(host);
        // Only the online camera's press is recorded, as one visit carrying the logged-in user
        // code and the same address the player received.
        assertEquals(1, visits.size());
        assertEquals("dv0001", visits.get(0).get("userCode").getAsString());
        assertEquals(url, visits.get(0).get("videoUrl").getAsString());
    }
}
