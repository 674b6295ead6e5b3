/*
 * Tests the patrol screens against the host's server, starting from the patrol home and one farm
 * row. A new patrol is opened from that row, the patrol type is switched through a picker, and
 * dialogs are confirmed by their visible label. Progress is judged by the number of server checks
 * for farm "501" before and after each submit. Each test builds its own AppHost and closes it
 * afterwards.
 */
package com.dalverio.survey.patrol;

import android.app.Activity;
import android.content.Intent;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.patrol.ui.HogHouseActivity;
import com.dalverio.patrol.ui.PatrolDetailActivity;
import com.dalverio.patrol.ui.PatrolListActivity;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.R;
import com.dalverio.survey.report.UiSteps;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol's gates and its other paths: what a patrol needs before it is sent, a pen saved only
 * with its photo, a fault patrol taking the last patrol's results over, and the record file of a
 * stored patrol.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolRulesTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    Activity home() {
        Activity home = PatrolSteps.patrolHome(host);
        // The home screen counts as ready once the farm's row text appears.
        host.idleUntil(() -> UiSteps.findText(home, "东风生猪养殖场") != null, 8000);
        return home;
    }

    PatrolDetailActivity newPatrol(Activity home) {
        // Taps the start button inside that farm's row, then waits for the new patrol's first pen
        // to be listed.
        PatrolSteps.tapInRow(home, "东风生猪养殖场", R.id.startPatrol);
        PatrolDetailActivity detail = (PatrolDetailActivity) host.follow(home, 5000);
        host.idleUntil(() -> UiSteps.findText(detail, "一号猪舍") != null, 8000);
        return detail;
    }

    void choose(Activity a, String id, String text) {
        // Opens the picker behind the view id, then taps the option once its text appears.
        UiSteps.tapLater(host, a, id);
        host.idleUntil(() -> UiSteps.findText(a, text) != null, 5000);
        UiSteps.tapText(a, text);
    }

    void confirm(Activity a) {
        // Either dialog label is accepted; "确定" is preferred when both are present.
        host.idleUntil(() -> UiSteps.findText(a, "确定") != null || UiSteps.findText(a, "确认") != null, 5000);
        UiSteps.tapText(a, UiSteps.findText(a, "确定") != null ? "确定" : "确认");
    }

    @Test
    public void aPatrolIsSentOnlyWithItsPensAndAPenIsSavedOnlyWithItsPhoto() {
        Activity home = home();
        PatrolDetailActivity detail = newPatrol(home);
        // The farm's server check count is taken before the submits, so it can show that nothing
        // was sent.
        int before = PatrolSteps.checks(host, "501").size();

        // a regular patrol needs every pen, a fault patrol at least one
        UiSteps.tapLater(host, detail, "btnSubmit");
        UiSteps.expectToast(host, "常规巡检请录入所有猪舍的数据！");
        choose(detail, "tvPatrolType", "故障巡检");
        UiSteps.tapLater(host, detail, "btnSubmit");
        UiSteps.expectToast(host, "故障巡检请至少录入一间猪舍的数据！");
        assertEquals("nothing is sent", before, PatrolSteps.checks(host, "501").size());

        // a pen: the health first, then the kind and count, and a photo
        UiSteps.tapText(detail, "一号猪舍");
        HogHouseActivity pen = (HogHouseActivity) host.follow(detail, 5000);
        // The pen screen is used once its image list holds one item.
        host.idleUntil(() -> pen.imageLoader.imageAdapter.getData().size() == 1, 5000);
        UiSteps.tapLater(host, pen, "btnSubmit");
        // The health check comes before the kind and count, and the photo check comes last, after
        // all three are filled.
        UiSteps.expectToast(host, "请选择总体健康状况！");
        pen.getBinding().selectPigHealth.getTextView().performClick();
        host.idleUntil(() -> UiSteps.findText(pen, "良好") != null, 5000);
        UiSteps.tapText(pen, "良好");
        pen.getBinding().pigTypeLayout.getTextView().performClick();
        host.idleUntil(() -> UiSteps.findText(pen, "哈尔滨白猪") != null, 5000);
        UiSteps.tapText(pen, "哈尔滨白猪");
        AppHost.enter(pen, "pigNum", "120");
        UiSteps.tapLater(host, pen, "btnSubmit");
        UiSteps.expectToast(host, "请先拍照或摄像");
        assertTrue("the pen stays open", !pen.isFinishing());
        // The pen is closed by hand and the detail screen brought back, which must then show no
        // count for the pen.
        pen.finish();
        host.returnTo(detail);
        assertNull("the pen is not counted", UiSteps.findText(detail, "120/120头"));
    }

    @Test
    public void aFaultPatrolTakesTheLastPatrolOverAndTheStoredPatrolOpensItsRecord() throws Exception {
        Activity home = home();
        PatrolDetailActivity detail = newPatrol(home);
        // The take-over button stays hidden until the type is switched to a fault patrol.
        assertTrue("only a fault patrol takes the last one over", detail.getBinding().patrolSyncLast.getVisibility() != android.view.View.VISIBLE);
        choose(detail, "tvPatrolType", "故障巡检");
        host.idleUntil(() -> detail.getBinding().patrolSyncLast.getVisibility() == android.view.View.VISIBLE, 3000);
        UiSteps.tapLater(host, detail, "patrolSyncLast");
        confirm(detail);
        // Waits until both pens show the counts taken over from the last patrol.
        host.idleUntil(() -> UiSteps.findText(detail, "118/120头") != null && UiSteps.findText(detail, "80/80头") != null, 8000);
        assertNotNull(AppHost.screen(detail) + " " + AppHost.lastToast(), UiSteps.findText(detail, "118/120头"));
        String sn = detail.getViewModel().patrolId;
        // The taken-over results carry this patrol's serial, not the earlier patrol's.
        assertEquals("the results are taken into this patrol", sn, detail.getViewModel().checkFarmData.getCheckFarmSn());

        int before = PatrolSteps.checks(host, "501").size();
        UiSteps.tapLater(host, detail, "btnSubmit");
        confirm(detail);
        host.idleUntil(() -> PatrolSteps.checks(host, "501").size() == before + 1, 10000);
        assertEquals(AppHost.lastToast(), before + 1, PatrolSteps.checks(host, "501").size());
        // 198 is 118 + 80, the first figures of the two pens taken over.
        assertEquals(198, host.server.store().find("patrolChecks", "checkFarmSn", sn).get("patrolTotalPig").getAsInt());
        // The earlier patrol "XJ5010000000001" still has a single stored check, so taking its
        // results over did not change it.
        assertEquals("the last patrol stays as it was", 1, host.server.store().select("patrolChecks",
                c -> "XJ5010000000001".equals(c.get("checkFarmSn").getAsString())).size());

        // the stored patrol's record file
        host.idleUntil(detail::isFinishing, 5000);
        host.returnTo(home);
        PatrolSteps.tapInRow(home, "东风生猪养殖场", R.id.patrolList);
        Activity history = host.follow(home, 5000);
        assertEquals(PatrolListActivity.class, history.getClass());
        host.idleUntil(() -> UiSteps.findText(history, "故障巡检") != null, 8000);
        UiSteps.tapText(history, "故障巡检");
        PatrolDetailActivity stored = (PatrolDetailActivity) host.follow(history, 5000);
        host.idleUntil(() -> UiSteps.findText(stored, "118/120头") != null, 8000);
        // The record file's path is known from the serial before the tap.
        File record = SurveyFilePaths.getPatrolFile(sn);
        // the host's PDF viewer: the first tap downloads the record and opens it there
        UiSteps.tapLater(host, stored, "btnRecord");
        Intent[] opened = new Intent[1];
        // Each poll takes the next started intent. Intents that are not ACTION_VIEW are dropped,
        // and polling goes on until a view intent shows up or 10 s pass.
        host.idleUntil(() -> (opened[0] = shadowOf(stored.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(opened[0].getAction()), 10000);
        assertNotNull(AppHost.lastToast(), opened[0]);
        assertEquals(AppHost.lastToast(), Intent.ACTION_VIEW, opened[0].getAction());
        // The viewer is handed the record file, and that file's bytes read as ASCII contain the
        // patrol's serial.
        assertTrue(opened[0].getData().toString(), opened[0].getData().toString().endsWith(record.getName()));
        assertTrue(new String(Files.readAllBytes(record.toPath()), StandardCharsets.US_ASCII).contains(sn));
    }

    @Test
    public void aPhotoTheServerAlreadyHoldsDoesNotStopThePatrol() throws Exception {
        Activity home = home();
        PatrolDetailActivity detail = newPatrol(home);
        choose(detail, "tvPatrolType", "故障巡检");
        host.idleUntil(() -> detail.getBinding().patrolSyncLast.getVisibility() == android.view.View.VISIBLE, 3000);
        UiSteps.tapLater(host, detail, "patrolSyncLast");
        confirm(detail);
        host.idleUntil(() -> UiSteps.findText(detail, "118/120头") != null, 8000);
        // a photo the server took while its answer was lost, so it is still marked failed here
        Image photo = new Image();
        // The photo is tied to this patrol by using its serial as the case number and in the file
        // name.
        photo.setRegistNo(detail.getViewModel().patrolId);
        photo.setPicName(photo.getRegistNo() + "_5011_1.jpg");
        photo.setCreatedBy("dv0001");
        photo.setUpcliamflag(3);
        // The parent folders are created and bytes written, so the image row points at a real
        // file.
        photo.getFile().getParentFile().mkdirs();
        Files.write(photo.getFile().toPath(), "pen photo".getBytes(StandardCharsets.UTF_8));
        // The insert runs on a worker thread, and get() waits for it to finish before the submit.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.Companion.getDatabase().imageDao().insertImage(photo)).get();
        JsonObject kept = new JsonObject();
        kept.addProperty("name", photo.getPicName());
        synchronized (host.server.store()) {
            // The server's patrolImages table already lists the photo by name.
            host.server.store().insert("patrolImages", kept);
        }

        int before = PatrolSteps.checks(host, "501").size();
        UiSteps.tapLater(host, detail, "btnSubmit");
        confirm(detail);
        host.idleUntil(() -> PatrolSteps.checks(host, "501").size() == before + 1, 10000);
        assertEquals(AppHost.lastToast(), before + 1, PatrolSteps.checks(host, "501").size());
        // the shared server keeps it otherwise, and the other fault patrol would take it over
        synchronized (host.server.store()) {
            // Removes the check this test just sent, found by the patrol's serial.
            host.server.store().table("patrolChecks").remove(host.server.store().find("patrolChecks", "checkFarmSn", photo.getRegistNo()));
        }
    }
}
