/*
 * Helpers that reach the screen behind a home tile. tapTile logs in, opens the home tab, scrolls
 * the tile list until a row showing the title is attached, and clicks that row; open also follows
 * to the screen the tile starts. rows waits for a lookup's result list and returns its size. A
 * tile matches when its exact text appears anywhere inside a visible row.
 */
package com.dalverio.survey.mix;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the combined query, OCR and scan tests share: the way in from the home tab's tiles. */
final class MixSteps {
    private MixSteps() {
    }

    /** Logs in as dv0001, opens the home tab and taps the tile with this title; returns the main screen. */
    static Activity tapTile(AppHost host, String title) {
        Activity main = UiSteps.workTab(host);
        AppHost.tap(main, "tabHome");
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        // Tiles arrive after the tab loads, and the search below needs a non-empty adapter.
        host.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 5000);
        // Only attached rows can be searched, so the list jumps ahead four positions at a time and
        // waits up to 300 ms after each jump for the title to appear. With 10 tiles it tries
        // positions 0, 4 and 8.
        for (int i = 0; i < tiles.getAdapter().getItemCount() && tile(tiles, title) == null; i += 4) {
            tiles.scrollToPosition(i);
            host.idleUntil(() -> tile(tiles, title) != null, 300);
        }
        View tile = tile(tiles, title);
        assertNotNull(title + " on " + AppHost.screen(main), tile);
        assertTrue(tile.performClick());
        return main;
    }

    /** The row of the tile list that shows the title, or null. */
    private static View tile(RecyclerView tiles, String title) {
        // getChildAt covers only the rows laid out now, not the adapter's other items.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View row = tiles.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && shows(row, title)) {
                return row;
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares the whole text, so a title inside a longer text does not match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        // Searches depth first through every child, so the title may sit in any nested view of the
        // row.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the screen's result list shows rows (the typed query is on the screen too) and returns their count. */
    static int rows(AppHost host, Activity a) {
        RecyclerView list = (RecyclerView) AppHost.find(a, "recyclerView");
        // Waits up to 15 s for the answer to fill the adapter, then up to 1 s for its rows to be
        // laid out.
        host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 15000);
        host.idleUntil(() -> list.getChildCount() > 0, 1000);
        // The count is 0 if no adapter was set; an empty answer also gives 0, but only after the
        // full wait.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the tile and starts the screen it asks for. */
    static Activity open(AppHost host, String title) {
        Activity main = tapTile(host, title);
        Activity next = host.follow(main, 5000);
        assertNotNull(title + " opens a screen", next);
        return next;
    }
}
