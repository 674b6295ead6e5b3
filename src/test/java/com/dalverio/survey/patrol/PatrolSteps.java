/*
 * Shared helpers for the patrol tests. patrolHome drives a fresh app from the launch screen
 * through login and the home tab to the patrol home screen, asserting each screen's class on the
 * way. tapInRow clicks a view inside whichever list row holds a given text. checks reads one
 * farm's patrol records from the server's store. Every helper works on the same AppHost, and
 * tapInRow needs a screen that patrolHome or a later step has opened.
 */
package com.dalverio.survey.patrol;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.patrol.ui.PatrolHomeActivity;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Steps the patrol tests share: the start to the patrol home, taps in a list row, the stored patrols. */
final class PatrolSteps {
    private PatrolSteps() {
    }

    /** Logs in as dv0001 and opens the home tab's 巡检任务 tile. */
    static Activity patrolHome(AppHost host) {
        // follow waits up to 15 seconds for the screen the launch screen opens next; a null means
        // launch never routed onward, which the next line reports.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        assertNotNull("launch routes on", login);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertNotNull(main);
        assertEquals(MainActivity.class, main.getClass());
        AppHost.tap(main, "tabHome");
        // The tile text appears only after the home tab has loaded, so the tap waits up to 5
        // seconds for it.
        host.idleUntil(() -> UiSteps.findText(main, "巡检任务") != null, 5000);
        UiSteps.tapText(main, "巡检任务");
        Activity home = host.follow(main, 5000);
        assertNotNull(home);
        assertEquals(PatrolHomeActivity.class, home.getClass());
        return home;
    }

    /** Taps the view with this id in the list row that shows the text. */
    static void tapInRow(Activity a, String rowText, int id) {
        View v = UiSteps.findText(a, rowText);
        assertNotNull(rowText, v);
        // Climbs from the text view to the row's root, the direct child of the RecyclerView; the
        // text must sit inside a list row for the climb to stop there.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // Looking up the id only inside that row picks the control of the matching farm, not the
        // same id in another row.
        v.findViewById(id).performClick();
    }

    /** The farm's patrols the stand-in server holds. */
    static List<JsonObject> checks(AppHost host, String farmId) {
        // Selecting while holding the store's monitor keeps the read from interleaving with other
        // code that synchronizes on the same store.
        synchronized (host.server.store()) {
            return host.server.store().select("patrolChecks", c -> farmId.equals(c.get("farmId").getAsString()));
        }
    }
}
