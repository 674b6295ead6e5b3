/*
 * Shared screen helpers used across the tests. workTab logs in and opens the work tab. findText
 * searches the window's view tree for a visible view showing exactly a text, and tapText clicks it
 * or its list row. type fills a UnitInputLayout, and expectToast and tapLater wait through the
 * host's idle loop. All of them run on the test thread and read views directly, so each call needs
 * the screen it names to be current.
 */
package com.dalverio.survey.report;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the report and image re-upload tests share: the start, the work tab's tiles, taps by text. */
public final class UiSteps {
    private UiSteps() {
    }

    /** Logs in as dv0001 from the launch screen and opens the main screen's work tab. */
    public static Activity workTab(AppHost host) {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        assertNotNull("launch routes on", login);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertNotNull("a good password opens the main screen", main);
        assertEquals(MainActivity.class, main.getClass());
        AppHost.tap(main, "tabWork");
        // The work tab's contents load after the tap; the wait is for its heading text.
        host.idleUntil(() -> AppHost.screen(main).contains("查勘管理"), 5000);
        return main;
    }

    /** The visible text view showing exactly this text, or null. */
    public static TextView findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first over visible views only, so a hidden group hides all its children from the
     * search. contentEquals compares the whole text, so a partial match is not found.
     */
    private static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // popups are added last to the decor view: look at the top-most first
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text: the list row holding it when it sits in a list, else the text itself. */
    public static void tapText(Activity a, String text) {
        TextView view = findText(a, text);
        assertNotNull(text + " on " + AppHost.screen(a), view);
        View target = view;
        // Walks up to the view whose parent is a RecyclerView; if there is none, the text view
        // itself is clicked. The loop ends at the view root, whose parent is not a View.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                target = v;
                break;
            }
        }
        // performClick returns false when no click listener is set, and that fails the step.
        assertTrue(target.performClick());
    }

    /**
     * The id must name a UnitInputLayout; the text goes into its inner edit view.
     */
    public static void type(Activity a, String id, String text) {
        ((UnitInputLayout) AppHost.find(a, id)).getEditView().setText(text);
    }

    /** Waits until a toast containing the text shows. */
    public static void expectToast(AppHost host, String text) {
        // Waits up to 8 seconds, then asserts, so a timeout fails with both the expected text and
        // the last toast.
        host.idleUntil(() -> AppHost.lastToast() != null && AppHost.lastToast().contains(text), 8000);
        assertTrue("toast " + text + " but " + AppHost.lastToast(),
                AppHost.lastToast() != null && AppHost.lastToast().contains(text));
    }

    /** Taps a view through its debounced click (the report screens ignore taps closer than 500 ms). */
    public static void tapLater(AppHost host, Activity a, String id) {
        // A condition that is never true makes idleUntil run the host for the full 600 ms, past
        // the 500 ms debounce.
        host.idleUntil(() -> false, 600);
        AppHost.tap(a, id);
    }
}
