/*
 * Shared steps for the account tests, all static and all driven through an AppHost: reaching the
 * login screen from the launch screen, logging in, logging out, opening the "me" tab, and finding
 * views by id or text. The navigation steps wait on host.follow or host.idleUntil and assert the
 * screen class they reached, so a test that goes wrong fails at the step where it strayed. The
 * lookups read the server store's tables (last row, last code) and the last toast, and return null
 * when there is nothing to find. Steps that type into a screen expect it to be in front and idle.
 */
package com.dalverio.survey.account;

import android.app.Activity;
import android.view.View;

import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.stub.server.Json;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The steps the account tests share: reaching the login screen, logging in, the "me" tab. */
final class AccountSteps {
    private AccountSteps() {
    }

    /**
     * Launches the app cold and waits up to fifteen seconds for the launch screen to route on. It
     * asserts that the login screen was reached, not some other screen.
     */
    static Activity loginScreen(AppHost host) {
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        assertNotNull("launch routes on", login);
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** Logs in from the login screen and returns the main screen. */
    static Activity logIn(AppHost host, Activity login, String user, String password, boolean remember) {
        // The remember box is ticked before the fields are filled. The switch-account test relies
        // on this to find the account saved.
        if (remember) {
            ((android.widget.CheckBox) AppHost.find(login, "cbRememberPassword")).setChecked(true);
        }
        AppHost.enter(login, "etUserCode", user);
        AppHost.enter(login, "etPassword", password);
        AppHost.tap(login, "btnLogin");
        // The login may go to the server, so the main screen gets fifteen seconds to appear;
        // anything else fails the step.
        Activity main = host.follow(login, 15000);
        assertNotNull("the login opens the main screen", main);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /**
     * Switches the account from the "me" tab (the app's logout): confirms, and returns the login
     * screen it opens. Requests of the main screen still under way come back "login expired" and ask
     * for the login screen again, which is in front already: those asks are let go.
     */
    static Activity logOut(AppHost host, Activity main) {
        AppHost.tap(main, "IvChangeAccount");
        confirm(host, main);
        Activity login = host.follow(main, 5000);
        assertEquals(LoginActivity.class, login.getClass());
        // Each getNextStartedActivity call takes one queued start off the list, so the empty loop
        // takes away repeated requests for the login screen. It stops once none has arrived for
        // one and a half seconds.
        while (host.idleUntil(() -> org.robolectric.Shadows.shadowOf(login).getNextStartedActivity() != null, 1500)) {
        }
        return login;
    }

    /** The main screen's "me" tab. */
    static Activity meTab(AppHost host, Activity main) {
        AppHost.tap(main, "tabMe");
        // Waits up to five seconds for the tab's user-info row to show. The result is not checked,
        // so a tab that never shows fails later, at the first lookup.
        host.idleUntil(() -> AppHost.find(main, "btnUserInfo") != null && AppHost.find(main, "btnUserInfo").isShown(), 5000);
        return main;
    }

    /**
     * The id must name a UnitInputLayout; the text goes into its inner edit view, not into the
     * layout.
     */
    static void enterInput(Activity a, String id, String text) {
        ((UnitInputLayout) AppHost.find(a, id)).getEditView().setText(text);
    }

    static boolean shown(Activity a, String id) {
        View v = AppHost.find(a, id);
        // A missing view counts as not shown, so callers can poll for views that are not yet
        // inflated.
        return v != null && v.isShown();
    }

    /** The last row of a stand-in server table (codes sent by SMS, pictures ...), or null. */
    static JsonObject last(AppHost host, String table) {
        List<JsonObject> rows = host.server.store().table(table);
        // Returns null for an empty table, so callers can assert that nothing was stored.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    static String lastCode(AppHost host, String table) {
        JsonObject row = last(host, table);
        // Returns null when the table has no row, and also passes on whatever Json.str gives for a
        // row without a "code".
        return row == null ? null : Json.str(row, "code");
    }

    static boolean toastSays(String text) {
        String toast = AppHost.lastToast();
        // Matches by substring, so a toast with extra text still counts. Returns false when no
        // toast has been shown.
        return toast != null && toast.contains(text);
    }

    /** The shown view with this text, in the screen's window or a dialog over it. */
    static View findText(Activity a, String text) {
        // Searches the activity's own window first. The latest dialog is searched only when
        // nothing matched there and that dialog is still showing.
        View v = byText(a.getWindow().getDecorView(), text);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (v == null && d != null && d.isShowing()) {
            v = byText(d.getWindow().getDecorView(), text);
        }
        return v;
    }

    private static View byText(View v, String text) {
        // A view that is not shown ends the search of its whole subtree, so hidden children are
        // never matched.
        if (v == null || !v.isShown()) return null;
        // Requires the full text to be equal, not just to contain the text, and returns the first
        // match in depth-first order.
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = byText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the sure button of the confirm dialog on the screen. */
    static void confirm(AppHost host, Activity a) {
        // Waits for the dialog's confirm view to show before tapping it. If it never shows, the
        // tap below fails instead.
        host.idleUntil(() -> AppHost.find(a, "tv_confirm") != null && AppHost.find(a, "tv_confirm").isShown(), 5000);
        AppHost.tap(a, "tv_confirm");
        // Gives the app half a second after the tap to act on the confirmation before the caller
        // goes on.
        host.idleUntil(() -> false, 500);
    }
}
