/*
 * Covers two list screens reached from tiles on the main screen after FireTest.login. Each test
 * taps a tile, follows to the list, and waits for the adapter to hold the count the seeded server
 * gives before checking rows. The first test also opens a warning's detail and reads the store to
 * see that the warning is marked read.
 */
package com.dalverio.survey.warn;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.fire.FireTest;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.warn.DisasterWarningListActivity;
import com.dalverio.survey.ui.components.warn.WarnActivity;
import com.dalverio.survey.ui.components.warn.WarnListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** AI预警: the surveyor's warnings, newest first; a tapped warning shows its detail and is read. */
@RunWith(RobolectricTestRunner.class)
public class WarnTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theSurveyorsWarningsListNewestFirstAndATappedOneShowsItsDetailAndIsRead() {
        Activity main = FireTest.login(host);
        UiSteps.tapText(main, "AI预警");
        Activity opened = host.follow(main, 5000);
        assertNotNull(opened);
        assertEquals(WarnListActivity.class, opened.getClass());
        WarnListActivity list = (WarnListActivity) opened;
        // The wait is not asserted. The assertEquals after it uses the last toast as its message,
        // so whatever toast was shown last appears in the failure.
        host.idleUntil(() -> list.adapter.getData().size() == 3, 8000);
        assertEquals(AppHost.lastToast(), 3, list.adapter.getData().size());
        RecyclerView rows = (RecyclerView) AppHost.find(list, "recyclerView");
        host.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, 5000);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 is the newest warning, and its number shows as the two digits 01.
        assertEquals("疑似死猪", ((TextView) first.findViewById(com.dalverio.survey.R.id.tvTitle)).getText().toString());
        assertEquals("01", ((TextView) first.findViewById(com.dalverio.survey.R.id.tvNum)).getText().toString());

        assertTrue(first.performClick());
        Activity detail = host.follow(list, 5000);
        assertNotNull(detail);
        assertEquals(WarnActivity.class, detail.getClass());
        TextView content = (TextView) AppHost.find(detail, "tvWarnContent");
        // The detail text is checked only once it is non-empty, waiting up to 8000.
        host.idleUntil(() -> content.getText().length() > 0, 8000);
        assertEquals(AppHost.lastToast(), "5号栏发现卧地不动个体超过2小时", content.getText().toString());
        assertEquals("通道03", ((TextView) AppHost.find(detail, "tvCameraName")).getText().toString());
        assertEquals(1, ((WarnActivity) detail).images.size());
        // The warning opened is the store row with this serial, and its isRead must now be the
        // string "1".
        JsonObject warn = host.server.store().find("aiWarnings", "warnSn", "W20260002");
        assertEquals("1", warn.get("isRead").getAsString());
    }

    @Test
    public void theDisasterWarningsSentToTheUserListNewestFirst() {
        Activity main = FireTest.login(host);
        UiSteps.tapText(main, "灾情预警");
        Activity opened = host.follow(main, 5000);
        assertNotNull(opened);
        assertEquals(DisasterWarningListActivity.class, opened.getClass());
        DisasterWarningListActivity list = (DisasterWarningListActivity) opened;
        // This user is expected to have two disaster warnings. The first one in adapter order must
        // carry the place text found on screen just before.
        host.idleUntil(() -> list.adapter.getData().size() == 2, 8000);
        assertEquals(AppHost.lastToast(), 2, list.adapter.getData().size());
        host.idleUntil(() -> UiSteps.findText(list, "南京市六合区竹镇镇") != null, 5000);
        assertEquals("南京市六合区竹镇镇", list.adapter.getData().get(0).getWarnPlace());
        // The rainfall text is searched anywhere on the screen, with the screen's text as the
        // failure message.
        assertNotNull(AppHost.screen(list), UiSteps.findText(list, "日降雨量86.5毫米"));
    }
}
