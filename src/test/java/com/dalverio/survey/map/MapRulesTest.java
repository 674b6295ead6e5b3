package com.dalverio.survey.map;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.map.AMapDrawActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The rules of the land plot screens: the policy search, the user's own policies, the drawing tools. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** The list holds only the user's own policies; the search by farmer name narrows it, a pull-down reloads them all. */
    @Test
    public void policySearch() {
        Activity policies = MapSteps.policies(host);
        host.idleUntil(() -> UiSteps.findText(policies, "P32010020260000102") != null, 8000);
        assertNotNull(UiSteps.findText(policies, "P32010020260000101"));
        assertNull("another surveyor's policy", UiSteps.findText(policies, "P32010020260000201"));

        UiSteps.tapLater(host, policies, "topoPolicySearch");
        host.idleUntil(() -> AppHost.find(policies, "btnDone") != null, 5000);
        UiSteps.tapLater(host, policies, "tvFamilyName");
        AppHost.enter(policies, "etRegistNo", "陈小梅");
        UiSteps.tapLater(host, policies, "btnDone");
        host.idleUntil(() -> UiSteps.findText(policies, "P32010020260000101") == null, 8000);
        assertNull(UiSteps.findText(policies, "P32010020260000101"));
        assertNotNull(UiSteps.findText(policies, "P32010020260000102"));
    }

    /** Area shows from three points; undo takes back the last point, clear all of them; two points are no plot to upload. */
    @Test
    public void drawingTools() {
        Activity lands = MapSteps.lands(host, MapSteps.policies(host), "P32010020260000102");
        AMapDrawActivity map = MapSteps.map(host, lands);
        MapSteps.typePoints(host, map, "118.800000,32.060000*118.802000,32.060000*118.802000,32.062000");
        assertEquals(3, map.getMarkerCount());
        assertNotNull(AppHost.screen(map), UiSteps.findText(map, "面积：" + map.getLandArea() + " 亩"));

        UiSteps.tapLater(host, map, "llMapUndo");
        assertEquals(2, map.getMarkerCount());
        assertEquals("", ((android.widget.TextView) AppHost.find(map, "tvMapArea")).getText().toString());
        UiSteps.tapLater(host, map, "llMapUpload");
        host.idleUntil(() -> false, 300);
        assertNull("two points ask for no upload", UiSteps.findText(map, "是否上传到服务器"));

        UiSteps.tapLater(host, map, "llMapClear");
        assertEquals(0, map.getMarkerCount());
        synchronized (host.server.store()) {
            assertEquals(0, host.server.store().select("topoLands",
                    l -> "P32010020260000102".equals(l.get("policyNo").getAsString())).size());
        }
    }

    /** An upload that fails (the network down) keeps the drawn points, to be uploaded again. */
    @Test
    public void failedUploadKeepsThePoints() {
        Activity lands = MapSteps.lands(host, MapSteps.policies(host), "P32010020260000102");
        AMapDrawActivity map = MapSteps.map(host, lands);
        MapSteps.typePoints(host, map, "118.800000,32.060000*118.802000,32.060000*118.802000,32.062000");
        AppHost.network(false);
        try {
            UiSteps.tapLater(host, map, "llMapUpload");
            host.idleUntil(() -> UiSteps.findText(map, "是否上传到服务器") != null, 5000);
            UiSteps.tapText(map, "确认");
            UiSteps.expectToast(host, "接口服务出错");
        } finally {
            AppHost.network(true);
        }
        assertEquals("the drawn points stay", 3, map.getMarkerCount());
    }
}
