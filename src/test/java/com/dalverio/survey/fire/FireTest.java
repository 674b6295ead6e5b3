/*
 * Opens 火易见 after a login that FireRulesTest shares. It follows the screen from the province
 * counts on the home screen to a province's fire list, then to its map. Each screen fills after it
 * opens, so the test waits on the view model, the chart cache or a bound row before checking.
 */
package com.dalverio.survey.fire;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.fire.FireHomeActivity;
import com.dalverio.fire.FireListActivity;
import com.dalverio.fire.FireMapActivity;
import com.dalverio.fire.model.Fire;
import com.dalverio.fire.model.FireAreaData;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.report.UiSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * 火易见: the enabled provinces with their fire counts of the last week, the fires a day on the
 * chart, a province's fire list and the fires on the map.
 */
@RunWith(RobolectricTestRunner.class)
// Tall enough that the area list gets rows below the map page and the chart.
@Config(qualifiers = "w360dp-h1000dp")
public class FireTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theProvincesCountTheWeeksFiresAndAProvinceListsItsFiresAndShowsThemOnTheMap() {
        Activity main = login(host);
        UiSteps.tapText(main, "火易见");
        Activity opened = host.follow(main, 5000);
        assertNotNull(opened);
        assertEquals(FireHomeActivity.class, opened.getClass());
        FireHomeActivity home = (FireHomeActivity) opened;

        // Three enabled provinces are listed, including one with no fire.
        host.idleUntil(() -> home.getViewModel().areaList.size() == 3, 10000);
        List<String> areas = new ArrayList<>();
        for (FireAreaData a : home.getViewModel().areaList) {
            areas.add(a.getName() + ":" + a.getValue());
        }
        // The fire of twenty days ago is outside the default week.
        assertEquals("[浙江省:4, 江苏省:1, 安徽省:0]", areas.toString());
        // The chart total is 4 + 1 + 0 = 5, the same fires the area list counts.
        host.idleUntil(() -> home.cache.values().stream().mapToInt(Integer::intValue).sum() == 5, 10000);
        assertEquals(5, home.cache.values().stream().mapToInt(Integer::intValue).sum());
        // The chart holds at least eight entries, more than the five fires.
        assertTrue(home.cache.size() >= 8);

        RecyclerView list = (RecyclerView) AppHost.find(home, "recyclerView");
        // Waits until the first area row is bound; position 0 is 浙江省 in the order asserted above.
        host.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.performClick());
        Activity fires = host.follow(home, 8000);
        // The message is the last toast, so a failed open shows what the app reported.
        assertNotNull(AppHost.lastToast(), fires);
        assertEquals(FireListActivity.class, fires.getClass());
        host.idleUntil(() -> UiSteps.findText(fires, "浙江省宁波市宁海县") != null, 5000);
        assertNotNull(AppHost.screen(fires), UiSteps.findText(fires, "浙江省宁波市宁海县"));
        // The fire's area is shown in hectares as 36.0公顷.
        assertNotNull(UiSteps.findText(fires, "36.0公顷"));

        UiSteps.tapText(fires, "火点地图");
        Activity map = host.follow(fires, 5000);
        assertNotNull(map);
        assertEquals(FireMapActivity.class, map.getClass());
        List<Fire> onMap = ((FireMapActivity) map).getFires();
        // The map holds the province's four fires, matching its count of 4, and each has a marker
        // set.
        assertEquals(4, onMap.size());
        for (Fire f : onMap) {
            assertEquals("浙江省", f.getProvince());
            assertNotNull(f.getMaker());
        }
    }

    /** Logs in as dv0001; the main screen opens on its home tab. */
    public static Activity login(AppHost host) {
        // Follows the launch screen for up to 15000 ms to the login screen.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        assertNotNull("launch routes on", login);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        // Waits up to 15000 ms for the screen the login opens.
        Activity main = host.follow(login, 15000);
        assertNotNull("a good password opens the main screen", main);
        // Returns only once the 火易见 tile shows, so callers can tap it straight away.
        host.idleUntil(() -> UiSteps.findText(main, "火易见") != null, 8000);
        return main;
    }
}
