/*
 * Gives the share tests their shared steps: reaching the home tiles, running the share service as
 * the system would, and reading or seeding the host server's store. runService and stopIfAsked
 * consume the start and stop requests the app makes. Both also set the ActivityManager's
 * running-service list, which is what the app reads to tell whether a share is running. rows and
 * openRoom hold the store's lock while they read or write, because the server works on it from
 * other threads.
 */
package com.dalverio.survey.share;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the share tests share: the home tile, the share service as the system runs it, the stored rows. */
final class ShareSteps {
    private ShareSteps() {
    }

    /** Logs in as dv0001 and opens the home tab; returns the main screen. */
    static Activity home(AppHost host) {
        // The tiles arrive asynchronously; waiting until the adapter has items keeps showTile from
        // scanning an empty list.
        Activity main = UiSteps.workTab(host);
        AppHost.tap(main, "tabHome");
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        host.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 5000);
        return main;
    }

    /** Scrolls the home tiles until the tile's title shows; true when it does. */
    static boolean showTile(AppHost host, Activity main, String title) {
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        // Jumps four positions at a time and idles 50 ms after each scroll so the list lays out
        // the newly shown rows before findText searches the view tree; with ten tiles it visits
        // positions 0, 4 and 8.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i += 4) {
            tiles.scrollToPosition(i);
            host.idleUntil(() -> false, 50);
            if (UiSteps.findText(main, title) != null) {
                return true;
            }
        }
        // The final scroll reaches the last tile when the stride stops short of it, as position 9
        // in the ten-tile example.
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        host.idleUntil(() -> false, 50);
        return UiSteps.findText(main, title) != null;
    }

    /**
     * Runs the share service the app asked for, as the system does: created and started, and
     * listed among the running services (ServiceUtils.isServiceRunning reads that list).
     */
    static ServiceController<TRTCShareScreenService> runService(AppHost host) {
        Application app = ApplicationProvider.getApplicationContext();
        // A one-element array lets the polling lambda keep the intent it found.
        Intent[] asked = new Intent[1];
        // getNextStartedService removes the intent from the shadow's queue, so the loop polls
        // until the app has actually asked.
        host.idleUntil(() -> (asked[0] = shadowOf(app).getNextStartedService()) != null, 5000);
        assertNotNull("the share service is started", asked[0]);
        ServiceController<TRTCShareScreenService> service = Robolectric.buildService(TRTCShareScreenService.class, asked[0])
                .create().startCommand(0, 1);
        // Building the service does not list it as running; setRunning adds it so the app's
        // running check sees it.
        setRunning(TRTCShareScreenService.class);
        return service;
    }

    /** Stops the service when the app asked to stop it; true when it did. */
    static boolean stopIfAsked(AppHost host, ServiceController<TRTCShareScreenService> service) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] asked = new Intent[1];
        // Waits up to three seconds for a stop request and returns false when none comes, leaving
        // the service alive.
        host.idleUntil(() -> (asked[0] = shadowOf(app).getNextStoppedService()) != null, 3000);
        if (asked[0] == null) {
            return false;
        }
        // Destroying the service runs its teardown, and emptying the list makes the app see no
        // share running.
        service.destroy();
        setRunning(null);
        return true;
    }

    /**
     * Replaces the whole running-service list with one entry for cls, or with nothing when cls is
     * null.
     */
    private static void setRunning(Class<?> cls) {
        Context app = ApplicationProvider.getApplicationContext();
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        if (cls != null) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, cls);
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /**
     * Copies the rows under the store's lock, so the caller gets a fixed snapshot that later
     * server writes cannot change under it.
     */
    static List<JsonObject> rows(AppHost host, String table) {
        synchronized (host.server.store()) {
            return Collections.unmodifiableList(new ArrayList<>(host.server.store().select(table, r -> true)));
        }
    }

    /** The share room of the user as the stand-in server keeps it (as if that user had applied). */
    static JsonObject openRoom(AppHost host, String userCode, long roomId) {
        // The row carries roomId, session, sharer, app id, signature, private map key and status
        // "1"; the watch test reads roomId, sdkappid and privateMapKey back from the returned
        // object.
        synchronized (host.server.store()) {
            JsonObject room = new JsonObject();
            room.addProperty("roomId", roomId);
            room.addProperty("videoSessionId", "TP" + roomId);
            room.addProperty("staffUserId", userCode);
            room.addProperty("sdkappid", 1400000001);
            room.addProperty("userSig", "sig-" + userCode + "-" + roomId);
            room.addProperty("privateMapKey", "key-" + roomId);
            room.addProperty("status", "1");
            return host.server.store().insert("shareRooms", room);
        }
    }
}
