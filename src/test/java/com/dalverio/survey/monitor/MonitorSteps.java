/*
 * Collects the steps the monitor tests repeat: reaching the camera list from the work tab through
 * the home tab's tile, pressing the button in a camera's row, and reading or changing rows in the
 * server's store. Every store read and write holds the store's own lock, so it cannot interleave
 * with other code that locks the same store object.
 */
package com.dalverio.survey.monitor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.monitor.MonitorListActivity;
import com.google.gson.JsonObject;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Steps the monitor tests share: the way in from the home tab's tile, a camera's "查看", the stored visits. */
final class MonitorSteps {
    private MonitorSteps() {
    }

    /** Logs in as dv0001, taps the home tab's "视频监控" tile and waits for the first farm's cameras. */
    static MonitorListActivity open(AppHost host) {
        Activity main = UiSteps.workTab(host);
        AppHost.tap(main, "tabHome");
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        // The tile list can stay empty until the home data arrives. Scrolling to its last item
        // brings the monitor tile, which may sit below the visible rows, into the view tree before
        // its text is searched for.
        host.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 5000);
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        host.idleUntil(() -> UiSteps.findText(main, "视频监控") != null, 5000);
        UiSteps.tapText(main, "视频监控");
        Activity list = host.follow(main, 5000);
        assertNotNull(list);
        assertEquals(MonitorListActivity.class, list.getClass());
        // "1号猪舍" is a camera of the first farm, so its text appearing shows that farm's cameras
        // have loaded.
        host.idleUntil(() -> UiSteps.findText(list, "1号猪舍") != null, 8000);
        return (MonitorListActivity) list;
    }

    /** Taps the "查看" button of the camera's row. */
    static void check(Activity list, String camera) {
        TextView name = UiSteps.findText(list, camera);
        assertNotNull(camera + " on " + AppHost.screen(list), name);
        // The id comes from the first "tvCheck" view on the screen, but the lookup runs only
        // inside the name's parent, so the click lands in the camera's own row rather than the
        // first row. This needs the name and its button to share that direct parent.
        View button = ((View) name.getParent()).findViewById(AppHost.find(list, "tvCheck").getId());
        assertNotNull(button);
        button.performClick();
    }

    static List<JsonObject> visits(AppHost host) {
        synchronized (host.server.store()) {
            // The predicate accepts every row, so all stored visits are returned, in the store's
            // order.
            return host.server.store().select("monitorVisits", r -> true);
        }
    }

    /** Sets a camera's status on the stand-in server, as the camera going off or coming back does. */
    static void setStatus(AppHost host, String cameraId, String status) {
        synchronized (host.server.store()) {
            // Each camera row with the matching id is changed in place; an unknown id changes
            // nothing.
            for (JsonObject camera : host.server.store().select("monitorCameras", c -> c.get("camera_id").getAsString().equals(cameraId))) {
                camera.addProperty("status", status);
            }
        }
    }
}
