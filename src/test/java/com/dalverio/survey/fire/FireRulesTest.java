/*
 * Checks the 火易见 drill-down by calling the map bridge's goto as the page would. It then follows
 * the new FireHomeActivity and compares its request, area list and chart against the level above.
 * areas renders each area as name:value, and chartTotal sums the cache values. Counts and totals
 * arrive only after each screen opens, so each one is awaited before it is asserted.
 */
package com.dalverio.survey.fire;

import android.app.Activity;

import com.dalverio.fire.FireHomeActivity;
import com.dalverio.fire.model.FireAreaData;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The map page's goto drills down: a province lists its cities, a city its counties, each over the
 * date range of the screen it came from, and the chart counts only that area's fires.
 */
@RunWith(RobolectricTestRunner.class)
public class FireRulesTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aProvinceListsItsCitiesAndACityItsCountiesOverTheSameRange() throws Exception {
        Activity main = FireTest.login(host);
        UiSteps.tapText(main, "火易见");
        FireHomeActivity home = (FireHomeActivity) host.follow(main, 5000);
        // The home screen starts with three provinces.
        host.idleUntil(() -> home.getViewModel().areaList.size() == 3, 10000);

        FireHomeActivity province = drillDown(home, "{\"adcode\":\"330000\",\"level\":\"province\"}");
        // adcode 330000 at province level gives province code 33, its first two digits.
        assertEquals("33", province.getViewModel().fireRequest.getProvince());
        // The start time carries over, so the province screen covers the same range.
        assertEquals(home.getViewModel().fireRequest.getStartTime(), province.getViewModel().fireRequest.getStartTime());
        host.idleUntil(() -> province.getViewModel().areaList.size() == 2, 10000);
        // 3 + 1 = 4, which is the province's chart total below.
        assertEquals("[杭州市:3, 宁波市:1]", areas(province));
        host.idleUntil(() -> chartTotal(province) == 4, 10000);
        assertEquals(4, chartTotal(province));

        FireHomeActivity city = drillDown(province, "{\"adcode\":\"330100\",\"level\":\"city\"}");
        // adcode 330100 at city level gives city code 3301, its first four digits.
        assertEquals("3301", city.getViewModel().fireRequest.getCity());
        host.idleUntil(() -> city.getViewModel().areaList.size() == 2, 10000);
        // 2 + 1 = 3: the city's chart counts only its own fires, not the province's fourth fire.
        assertEquals("[余杭区:2, 桐庐县:1]", areas(city));
        host.idleUntil(() -> chartTotal(city) == 3, 10000);
        assertEquals(3, chartTotal(city));
    }

    /**
     * What the map page's goto(props) does: the fire home of that region opens. The WebView calls
     * the bridge by reflection, as here ("goto" is no Java name).
     */
    private FireHomeActivity drillDown(FireHomeActivity from, String props) throws Exception {
        // JsBridge is an inner class, so from.new builds it bound to the screen the goto starts
        // from; follow then picks up the screen it opens.
        FireHomeActivity.JsBridge.class.getMethod("goto", String.class).invoke(from.new JsBridge(), props);
        Activity next = host.follow(from, 5000);
        assertNotNull(next);
        assertEquals(FireHomeActivity.class, next.getClass());
        return (FireHomeActivity) next;
    }

    private static String areas(FireHomeActivity home) {
        List<String> areas = new ArrayList<>();
        for (FireAreaData a : home.getViewModel().areaList) {
            areas.add(a.getName() + ":" + a.getValue());
        }
        return areas.toString();
    }

    private static int chartTotal(FireHomeActivity home) {
        // Sums every cache value, so any fire from outside the area would push the total above the
        // area list's sum.
        return home.cache.values().stream().mapToInt(Integer::intValue).sum();
    }
}
