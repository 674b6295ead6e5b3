/*
 * Provides the shared start-up paths for the help tests. main() logs in: it follows the launch
 * screen to the login screen, types the user code and password, and expects MainActivity to open.
 * helpBoard() and ticketList() both begin with main(). The first reaches IssueHomeActivity through
 * the "me" tab, and the second starts Issue2ListActivity directly by Intent. help() reads one help
 * row from the server's store so tests can compare its counters before and after a UI action.
 */
package com.dalverio.survey.help;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.issue.Issue2ListActivity;
import com.dalverio.survey.ui.components.issue.IssueHomeActivity;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.google.gson.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Steps the help tests share: the start to the help board or the ticket list, the stored entries. */
final class HelpSteps {
    private HelpSteps() {
    }

    /** Logs in as dv0001 and returns the main screen. */
    static Activity main(AppHost host) {
        // follow waits up to 15 seconds for the activity the launch screen starts; null means it
        // never moved on, which the assert reports.
        Activity login = host.follow(host.launch(LaunchActivity.class), 15000);
        assertNotNull("launch routes on", login);
        AppHost.enter(login, "etUserCode", "dv0001");
        AppHost.enter(login, "etPassword", "Survey#2026");
        AppHost.tap(login, "btnLogin");
        Activity main = host.follow(login, 15000);
        assertNotNull(main);
        assertEquals(MainActivity.class, main.getClass());
        return main;
    }

    /** Logs in and opens the "me" tab's guide entry, the help board. */
    static Activity helpBoard(AppHost host) {
        Activity main = main(host);
        AppHost.tap(main, "tabMe");
        // The guide button is only reachable once the tab's content is shown, so the wait prevents
        // a tap on a view that is not there yet.
        host.idleUntil(() -> AppHost.find(main, "btnUseGuid") != null && AppHost.find(main, "btnUseGuid").isShown(), 5000);
        AppHost.tap(main, "btnUseGuid");
        Activity home = host.follow(main, 5000);
        assertNotNull(home);
        assertEquals(IssueHomeActivity.class, home.getClass());
        return home;
    }

    /**
     * Logs in and opens the ticket list with the Intent the home grid's 工单管理 tile builds
     * (HomeFunction.ISSUE2.open); the tile itself shows in debug builds only.
     */
    static Activity ticketList(AppHost host) {
        main(host);
        // main() is called only for the logged-in session; its returned screen is not needed here.
        return host.start(new Intent(ApplicationProvider.getApplicationContext(), Issue2ListActivity.class), Issue2ListActivity.class);
    }

    /** The stored help entry with this title. */
    static JsonObject help(AppHost host, String title) {
        // The store is read while holding its monitor, as the other store reads in these tests do,
        // so the lookup does not overlap a write.
        synchronized (host.server.store()) {
            return host.server.store().find("helps", "title", title);
        }
    }
}
