/*
 * Opens the drawing map of policy 0101, goes through the place picker to the search screen, types
 * a place name and checks the results it lists. It then picks one place and checks that it became
 * the map's only marker. Robolectric does not pass the search screen's result back to the picker
 * by itself, so the test hands it over with receiveResult before waiting for the picker to close.
 */
package com.dalverio.survey.map;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.dalverio.base.activity.MivoToActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** 选点: the place search lists the places whose name holds the typed words; a picked place becomes a point of the plot. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void pickASearchedPlace() {
        AMapDrawActivity map = MapSteps.map(host, MapSteps.lands(host, MapSteps.policies(host), "P32010020260000101"));
        UiSteps.tapLater(host, map, "llMapPick");
        Activity picker = host.follow(map, 5000);
        // The picker starts the search screen at once, so two follows lead from the map to the
        // search.
        Activity search = host.follow(picker, 5000);
        assertEquals(MivoToActivity.class, search.getClass());

        AppHost.enter(search, "mapSearchInput", "许高村");
        // Waits for one result row, then checks for the other row, for an address line, and that a
        // place with other words is absent.
        host.idleUntil(() -> UiSteps.findText(search, "许高村粮站") != null, 8000);
        assertNotNull(AppHost.screen(search), UiSteps.findText(search, "许高村村委会"));
        assertNotNull(UiSteps.findText(search, "江苏省南京市江宁区 横溪街道许高村3组"));
        assertNull("a place of other words", UiSteps.findText(search, "和平村村委会"));

        UiSteps.tapText(search, "许高村村委会");
        // Gives the picker the search screen's result code and data, as if the search had returned
        // on its own.
        shadowOf(picker).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        host.idleUntil(picker::isFinishing, 3000);
        assertEquals(1, map.getMarkerCount());
        // The picked place's coordinates, with latitude first as LatLng takes it.
        assertEquals(new LatLng(32.0612, 118.7981), map.getMarkerPositions().get(0));
    }
}
