/*
 * Drives the app under Robolectric through the steps every agri test repeats. home logs in from
 * the launch screen and lands on the main screen's home tab, and tile and open tap a tile by its
 * text and follow to the activity it starts. choose and tapWhenShown drive the loan form's
 * controls, and loans reads the server's stored loans. Each step waits through host.idleUntil or
 * host.follow with a timeout, so a caller gets back a settled screen or a failed assertion.
 */
package com.dalverio.survey.agri;

import android.app.Activity;
import android.view.View;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the agri tests share: the start to a home tile, the pickers of the loan form, the stored loans. */
final class AgriSteps {
    /**
     * The class holds only static steps and is never instantiated.
     */
    private AgriSteps() {
    }

    /** Logs in as dv0001 and opens the home tab's tile with this title. */
    static Activity tile(AppHost host, String title) {
        return open(host, home(host), title);
    }

    /** Taps the home tab's tile with this title and returns the screen it opens. */
    static Activity open(AppHost host, Activity main, String title) {
        // The tile's text can appear only after the home tab has loaded, so this waits up to 5 s
        // before tapping it.
        host.idleUntil(() -> UiSteps.findText(main, title) != null, 5000);
        UiSteps.tapText(main, title);
        Activity screen = host.follow(main, 5000);
        assertNotNull(title, screen);
        return screen;
    }

    /** Logs in as dv0001 and shows the main screen's home tab. */
    static Activity home(AppHost host) {
        // The launch screen has 15 s to route on to the login screen; a null result means it never
        // left.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        assertNotNull("launch routes on", login);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertNotNull(main);
        // Checking the class catches a login that stayed put or went to some other screen.
        assertEquals(MainActivity.class, main.getClass());
        AppHost.tap(main, "tabHome");
        return main;
    }

    /** Taps the select box (or the address level) with this id and the entry in the list it opens. */
    static void choose(AppHost host, Activity a, String id, String entry) {
        // The condition never holds, so this just runs the looper for 600 ms and lets earlier
        // input settle before the box is looked up.
        host.idleUntil(() -> false, 600);
        View box = AppHost.find(a, id);
        assertNotNull(id + " on " + AppHost.screen(a), box);
        // A select box has a btnSelect child that takes the click; when the box holds none, as
        // with an address level, select is null and the box itself is clicked.
        View select = box.findViewById(a.getResources().getIdentifier("btnSelect", "id", a.getPackageName()));
        assertTrue(id, (select != null ? select : box).performClick());
        // The list behind the box fills asynchronously, so this waits up to 8 s for the entry, and
        // on failure reports the screen text.
        assertTrue(entry + " offered on " + AppHost.screen(a), host.idleUntil(() -> UiSteps.findText(a, entry) != null, 8000));
        UiSteps.tapText(a, entry);
        // The short pause lets the chosen entry apply before the next step reads the form.
        host.idleUntil(() -> false, 300);
    }

    /** Waits for the view with this id to show, then taps it. */
    static void tapWhenShown(AppHost host, Activity a, String id) {
        // The view must be shown, not merely present, because a hidden view would still be found
        // by id; the extra 600 ms wait lets it settle before the tap.
        assertTrue(id + " on " + AppHost.screen(a), host.idleUntil(() -> AppHost.find(a, id) != null && AppHost.find(a, id).isShown(), 5000));
        host.idleUntil(() -> false, 600);
        AppHost.tap(a, id);
    }

    /** The loans the stand-in server holds. */
    static List<JsonObject> loans(AppHost host) {
        // The read holds the store's monitor so it does not interleave with the server writing the
        // table.
        synchronized (host.server.store()) {
            return host.server.store().table("loans");
        }
    }
}
