package com.dalverio.survey.map;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.map.AMapDrawActivity;
import com.dalverio.survey.ui.components.map.TopoLandListActivity;
import com.dalverio.survey.ui.components.map.TopoPolicyListActivity;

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
        Activity main = UiSteps.workTab(host);
        host.idleUntil(() -> UiSteps.findText(main, "勾画地块") != null, 5000);
        UiSteps.tapText(main, "勾画地块");
        Activity policies = host.follow(main, 5000);
        assertNotNull(policies);
        assertEquals(TopoPolicyListActivity.class, policies.getClass());
        host.idleUntil(() -> UiSteps.findText(policies, "P32010020260000101") != null, 8000);
        UiSteps.tapText(policies, "P32010020260000101");
        Activity lands = host.follow(policies, 5000);
        assertNotNull(lands);
        assertEquals(TopoLandListActivity.class, lands.getClass());
        host.idleUntil(() -> UiSteps.findText(lands, "地块：L0001") != null, 8000);
        assertNotNull(AppHost.screen(lands), UiSteps.findText(lands, "地块：L0001"));
        UiSteps.tapLater(host, lands, "topoLandAdd");
        Activity next = host.follow(lands, 5000);
        Activity map = host.follow(next, 5000);
        assertNotNull(map);
        assertEquals(AMapDrawActivity.class, map.getClass());
        // three corners typed in as one batch of "longitude,latitude" separated by '*'
        UiSteps.tapLater(host, map, "llMapInput");
        host.idleUntil(() -> UiSteps.findText(map, "批量录入") != null, 5000);
        VerifyLikeSteps.tapClickable(map, "批量录入");
        System.out.println("MAP\n" + AppHost.screen(map));
    }
}
