/*
 * Draws a land plot from a policy's land list under Robolectric, checks the area the map shows,
 * uploads the plot and finds it on the server and in the land list. MapSteps leads from the policy
 * list to the lands and the map, where the corner points are typed.
 */
package com.dalverio.survey.map;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.map.AMapDrawActivity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Draw a land plot: the policy list, a policy's lands, a plot drawn and uploaded, listed again. */
@RunWith(RobolectricTestRunner.class)
public class MapDrawTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void drawPlotForPolicy() {
        // Policy P32010020260000101 is seeded with land L0001.
        Activity lands = MapSteps.lands(host, MapSteps.policies(host), "P32010020260000101");
        host.idleUntil(() -> UiSteps.findText(lands, "地块：L0001") != null, 8000);
        assertNotNull(AppHost.screen(lands), UiSteps.findText(lands, "地块：L0001"));
        AMapDrawActivity map = MapSteps.map(host, lands);
        // four corners typed in as one batch
        MapSteps.typePoints(host, map, "118.800000,32.060000*118.801000,32.060000*118.801000,32.061000*118.800000,32.061000");
        assertEquals(4, map.getMarkerCount());
        // 0.001° of longitude at 32.06° N by 0.001° of latitude: about 94.3 m by 111.2 m, 15.7 mu
        double side = Math.toRadians(0.001) * 6371008.8;
        double expectedMu = side * side * Math.cos(Math.toRadians(32.0605)) * 0.0015;
        String shown = UiSteps.findText(map, "面积：" + map.getLandArea() + " 亩").getText().toString();
        double mu = Double.parseDouble(shown.replace("面积：", "").replace(" 亩", ""));
        // The shown area may differ from the estimate by 1%, about 0.16 mu.
        assertEquals(expectedMu, mu, expectedMu * 0.01);

        UiSteps.tapLater(host, map, "llMapUpload");
        host.idleUntil(() -> UiSteps.findText(map, "是否上传到服务器") != null, 5000);
        UiSteps.tapText(map, "确认");
        UiSteps.expectToast(host, "上传成功");
        assertEquals("the uploaded points are cleared", 0, map.getMarkerCount());
        JsonObject land;
        synchronized (host.server.store()) {
            // The seeded L0001 is excluded so only the drawn plot is counted.
            List<JsonObject> drawn = host.server.store().select("topoLands",
                    l -> "P32010020260000101".equals(l.get("policyNo").getAsString()) && !"L0001".equals(l.get("serialNo").getAsString()));
            assertEquals(1, drawn.size());
            land = drawn.get(0);
        }
        // The stored area equals the shown area at two decimals, formatted with Locale.ROOT so a
        // decimal point is used.
        assertEquals(String.format(Locale.ROOT, "%.2f", mu), land.get("landArea").getAsString());
        assertEquals(4, land.getAsJsonArray("coordinates").size());

        map.finish();
        // The condition is never true, so this idles the full 300 ms to let the finish settle.
        host.idleUntil(() -> false, 300);
        host.returnTo(lands);
        String serialNo = land.get("serialNo").getAsString();
        host.idleUntil(() -> UiSteps.findText(lands, "地块：" + serialNo) != null, 8000);
        assertNotNull(AppHost.screen(lands), UiSteps.findText(lands, "地块：" + serialNo));
        // The land list shows the new plot with its stored area and the mu unit.
        assertNotNull(UiSteps.findText(lands, land.get("landArea").getAsString() + "亩"));
    }
}
