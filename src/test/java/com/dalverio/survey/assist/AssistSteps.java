/*
 * Holds the login and navigation steps shared by the assist tests. home logs a given user in and
 * waits until the home grid has tiles, and openTile and tapTile find a tile by scrolling the grid,
 * tap it and follow to the screen it starts. contactText and tapRow read and tap rows in lists
 * already on screen, reporting the screen text when a row is missing.
 */
package com.dalverio.survey.assist;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Steps the assist, address book, unit and all-functions tests share: log in and open a home tile. */
final class AssistSteps {
    /**
     * The class holds only static steps and is never instantiated.
     */
    private AssistSteps() {
    }

    /** Logs in and shows the home tab with its tiles. */
    static Activity home(AppHost host, String userCode, String password) {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        assertNotNull("launch routes on", login);
        AppHost.enter(login, "etUserCode", userCode);
        AppHost.enter(login, "etPassword", password);
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertNotNull(main);
        assertEquals(MainActivity.class, main.getClass());
        AppHost.tap(main, "tabHome");
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        // The tiles come from an adapter that is filled later, so this waits until it holds at
        // least one item before any tile is looked for.
        host.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 5000);
        return main;
    }

    /** Logs in as dv0001, taps the home tile with this title and returns the screen it opens. */
    static Activity openTile(AppHost host, String title, Class<? extends Activity> expected) {
        Activity main = home(host, "dv0001", "Survey#2026");
        Activity screen = tapTile(host, main, title);
        assertEquals(expected, screen.getClass());
        return screen;
    }

    /** Scrolls the home grid until the tile shows, taps it and follows to its screen. */
    static Activity tapTile(AppHost host, Activity main, String title) {
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        // Only the tiles in view have views, so the grid is scrolled 4 positions at a time, and
        // the loop stops as soon as the title is on screen or the items run out.
        for (int i = 0; i < tiles.getAdapter().getItemCount() && UiSteps.findText(main, title) == null; i += 4) {
            tiles.scrollToPosition(i);
            host.idleUntil(() -> UiSteps.findText(main, title) != null, 300);
        }
        UiSteps.tapText(main, title);
        Activity screen = host.follow(main, 5000);
        assertNotNull(title, screen);
        return screen;
    }

    /** The whole text of the contact's row (the name, then the staff number on the next line). */
    static String contactText(Activity book, String name) {
        RecyclerView contacts = (RecyclerView) AppHost.find(book, "rvContacts");
        for (int i = 0; i < contacts.getChildCount(); i++) {
            // The tvName id is taken from the first such view in the book, or NO_ID if there is
            // none, and is then looked up in each visible row.
            android.widget.TextView tv = contacts.getChildAt(i).findViewById(AppHost.find(book, "tvName") == null ? View.NO_ID
                    : AppHost.find(book, "tvName").getId());
            // startsWith is needed because the row's text continues past the name onto a second
            // line with the staff number.
            if (tv != null && tv.getText().toString().startsWith(name)) {
                return tv.getText().toString();
            }
        }
        // Only rows currently laid out are searched, so a contact scrolled out of view also ends
        // here.
        throw new AssertionError(name + " on " + AppHost.screen(book));
    }

    /** Taps the row showing the text. */
    static void tapRow(Activity a, String text) {
        // The assertion adds the screen text to the failure that tapText alone would not give.
        View v = UiSteps.findText(a, text);
        assertNotNull(text + " on " + AppHost.screen(a), v);
        UiSteps.tapText(a, text);
    }
}
