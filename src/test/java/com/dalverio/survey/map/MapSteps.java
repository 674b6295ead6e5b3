/*
 * Navigation helpers shared by the map tests. Each step starts a screen from the one before:
 * policies logs in and opens the policy list, lands opens one policy's land list, map goes through
 * the launcher to the drawing map, and typePoints enters coordinates on that map. Each step
 * asserts the class of the screen it reached, so a wrong turn fails at that step and not later.
 * tapClickable serves typePoints for labels whose own view takes no clicks.
 */
package com.dalverio.survey.map;

import android.app.Activity;
import android.view.View;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.map.AMapDrawActivity;
import com.dalverio.survey.ui.components.map.TopoLandListActivity;
import com.dalverio.survey.ui.components.map.TopoPolicyListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps of the map screens' tests (the verification's land drawing types its points here too). */
public final class MapSteps {
    private MapSteps() {
    }

    /** Logs in as dv0001 and opens the policy list from the work tab's "勾画地块" tile. */
    static Activity policies(AppHost host) {
        Activity main = UiSteps.workTab(host);
        // The tile may appear only after the work tab's content loads, so the tap waits up to 5 s
        // for its text.
        host.idleUntil(() -> UiSteps.findText(main, "勾画地块") != null, 5000);
        UiSteps.tapText(main, "勾画地块");
        // The assertions make a missing screen, or a screen of another class, fail right here.
        Activity policies = host.follow(main, 5000);
        assertNotNull(policies);
        assertEquals(TopoPolicyListActivity.class, policies.getClass());
        return policies;
    }

    /** Taps the policy in the list and returns its land list. */
    static Activity lands(AppHost host, Activity policies, String policyNo) {
        // The list loads asynchronously, so this waits up to 8 s for the row with this policy
        // number before tapping it.
        host.idleUntil(() -> UiSteps.findText(policies, policyNo) != null, 8000);
        UiSteps.tapText(policies, policyNo);
        Activity lands = host.follow(policies, 5000);
        assertNotNull(lands);
        assertEquals(TopoLandListActivity.class, lands.getClass());
        return lands;
    }

    /** Taps the land list's add button and returns the map it opens (through MapDrawLauncher). */
    static AMapDrawActivity map(AppHost host, Activity lands) {
        UiSteps.tapLater(host, lands, "topoLandAdd");
        // Add starts the launcher and the launcher starts the map, so two follows are needed; the
        // launcher screen itself is not returned.
        Activity launcher = host.follow(lands, 5000);
        Activity map = host.follow(launcher, 5000);
        assertNotNull(map);
        assertEquals(AMapDrawActivity.class, map.getClass());
        return (AMapDrawActivity) map;
    }

    /** Types the points ("longitude,latitude" separated by '*') in the coordinate dialog and confirms them. */
    public static void typePoints(AppHost host, Activity map, String points) {
        UiSteps.tapLater(host, map, "llMapInput");
        host.idleUntil(() -> UiSteps.findText(map, "批量录入") != null, 5000);
        tapClickable(map, "批量录入");
        // For example, three pairs joined by '*' become three markers.
        AppHost.enter(map, "etMul", points);
        // imgLocationAdd adds the typed batch before 确定 confirms the dialog.
        AppHost.tap(map, "imgLocationAdd");
        tapClickable(map, "确定");
        // Lets the map place its markers before the caller counts them.
        host.idleUntil(() -> false, 300);
    }

    /** Taps the text's nearest clickable view. */
    static void tapClickable(Activity a, String text) {
        View v = UiSteps.findText(a, text);
        assertNotNull(text + " on " + AppHost.screen(a), v);
        // Climbs from the text's view to its first clickable ancestor. The loop stops at the root,
        // whose parent is not a View, so v ends up as the root view if nothing on the way is
        // clickable.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(v.performClick());
    }
}
