/*
 * Holds the steps the verify tests share: logging in and reaching the work tab, tapping text,
 * scrolling lists and reading server rows. The UI steps wait through AppHost's idle loop instead
 * of sleeping. The record readers hold the server store's lock while reading and return deep
 * copies, so the test keeps a snapshot even while server threads change the table. Every reader
 * returns null when no row matches.
 */
package com.dalverio.survey.verify;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the verify tests share: logging in, the work tab's 验标管理 tile, the stored records. */
final class VerifySteps {
    /**
     * The private constructor leaves only the static steps.
     */
    private VerifySteps() {
    }

    /** Logs in from the launch screen and opens the main screen's work tab. */
    static Activity workTab(AppHost host, String user, String password) {
        // The launch screen moves on by itself, and up to 15 s is allowed for it to reach the
        // login screen.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        assertNotNull("launch routes on", login);
        AppHost.enter(login, "etUserCode", user);
        AppHost.enter(login, "etPassword", password);
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertNotNull("a good password opens the main screen", main);
        assertEquals(MainActivity.class, main.getClass());
        AppHost.tap(main, "tabWork");
        // Waits for the tile so callers can tap it straight away.
        host.idleUntil(() -> UiSteps.findText(main, "验标管理") != null, 5000);
        return main;
    }

    /** Taps the text's nearest clickable view (a tab's text sits inside its clickable tab view). */
    static void tapClickable(Activity a, String text) {
        View v = UiSteps.findText(a, text);
        assertNotNull(text + " on " + AppHost.screen(a), v);
        // Walks up the parents until one is clickable and stops at the root; if nothing was
        // clickable, the click assertion fails.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.performClick());
    }

    /** Scrolls the shown lists down until the text shows (a list lays out only the rows that fit). */
    static void scrollTo(AppHost host, Activity a, String text) {
        // Scrolls for at most 20 rounds of 200 px, so a list moves at most 4000 px. If the text is
        // still missing, it returns quietly and the caller's tap fails.
        for (int i = 0; i < 20 && UiSteps.findText(a, text) == null; i++) {
            scrollShownLists(a.getWindow().getDecorView());
            // Runs the looper 100 ms so the scrolled list binds its new rows before the next
            // check.
            host.idleUntil(() -> false, 100);
        }
    }

    private static void scrollShownLists(View v) {
        // A hidden list falls through to the ViewGroup branch, where none of its rows are shown
        // lists, so only shown lists move. A shown list's children are not searched.
        if (v instanceof RecyclerView && v.isShown()) {
            ((RecyclerView) v).scrollBy(0, 200);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scrollShownLists(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The server's record with this id, or null. */
    static JsonObject record(AppHost host, String id) {
        // Locking on the store keeps the read whole while server threads change the table.
        synchronized (host.server.store()) {
            JsonObject row = host.server.store().find("testInfos", "id", id);
            return row == null ? null : row.deepCopy();
        }
    }

    /**
     * Returns a copy of the server's record with this family name, or null.
     */
    static JsonObject recordNamed(AppHost host, String familyName) {
        synchronized (host.server.store()) {
            JsonObject row = host.server.store().find("testInfos", "familyName", familyName);
            return row == null ? null : row.deepCopy();
        }
    }

    /** The server's record of this name with this supplement sign, or null. */
    static JsonObject recordNamed(AppHost host, String familyName, String suppSign) {
        synchronized (host.server.store()) {
            // Scans every row and returns the first one whose name and supplement sign both match.
            // This separates an original from its supplement, since they share a name.
            for (JsonObject row : host.server.store().table("testInfos")) {
                if (familyName.equals(row.get("familyName").getAsString()) && suppSign.equals(row.get("suppSign").getAsString())) {
                    return row.deepCopy();
                }
            }
            return null;
        }
    }
}
