/*
 * Drives the patrol feature end to end under Robolectric. From the patrol home it checks which
 * farms are listed, then opens a farm's history and a stored patrol. It then starts a new patrol
 * and records one pen, with a photo inserted straight into the Room database, and submits it.
 * Finally it checks the record the server store kept and the history screen that lists it.
 * Database work goes through a single-thread executor because the test runs on the main thread.
 * The steps run in one fixed order, each waiting on the screen the previous step opened.
 */
package com.dalverio.survey.patrol;

import android.app.Activity;

import com.dalverio.base.entity.Image;
import com.dalverio.base.view.SelectLayout;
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
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * 巡检任务: the surveyor's farms, a farm's patrol history and a stored patrol shown again; then a new
 * fault patrol of one pig pen (count, type, health and a photo) submitted to the stand-in server,
 * which keeps it, and which the history then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host, and tearDown
     * closes it.
     */
    private final AppHost host = new AppHost();
    /**
     * A single background thread for the Room calls, shut down after each test.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // shutdownNow interrupts any Room call still queued or running before the host is closed.
        io.shutdownNow();
        host.close();
    }

    /** Room refuses the main thread, which the test runs on. */
    <T> T db(Callable<T> work) {
        // Blocks the test thread until the work finishes on the io thread and returns its result.
        // Any failure, including an exception from the work that get wraps in ExecutionException,
        // is rethrown unchecked, so callers need no throws clause.
        try {
            return io.submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Activity patrolHome() {
        return PatrolSteps.patrolHome(host);
    }

    List<JsonObject> checks(String farmId) {
        return PatrolSteps.checks(host, farmId);
    }

    @Test
    public void aFaultPatrolOfOnePenIsSubmittedStoredAndShownInTheHistory() throws Exception {
        Activity home = patrolHome();
        // The farm list loads asynchronously. The failure message carries the screen text and the
        // last toast to show why the farm is missing.
        host.idleUntil(() -> UiSteps.findText(home, "东风生猪养殖场") != null, 8000);
        assertNotNull(AppHost.screen(home) + " " + AppHost.lastToast(), UiSteps.findText(home, "东风生猪养殖场"));
        assertNull("another surveyor's farm is not listed", UiSteps.findText(home, "示例村种猪场"));

        // the farm's history: last month's patrol, shown again with its pens
        PatrolSteps.tapInRow(home, "东风生猪养殖场", R.id.patrolList);
        // Tapping the row's patrolList view opens the history screen, which follow picks up.
        Activity history = host.follow(home, 5000);
        assertEquals(PatrolListActivity.class, history.getClass());
        host.idleUntil(() -> UiSteps.findText(history, "198头") != null, 8000);
        assertNotNull(AppHost.screen(history), UiSteps.findText(history, "198头"));
        UiSteps.tapText(history, "198头");
        Activity stored = host.follow(history, 5000);
        assertEquals(PatrolDetailActivity.class, stored.getClass());
        // Waits for the stored pen figures to load before asserting on them.
        host.idleUntil(() -> UiSteps.findText(stored, "118/120头") != null, 8000);
        assertNotNull(AppHost.screen(stored), UiSteps.findText(stored, "118/120头"));
        assertNull("a stored patrol is not submitted again", UiSteps.findText(stored, "提交"));
        // Both screens are finished and the host is returned to home, so the next follow starts
        // from the patrol home.
        stored.finish();
        history.finish();
        host.returnTo(home);

        // a new patrol of the farm
        PatrolSteps.tapInRow(home, "东风生猪养殖场", R.id.startPatrol);
        PatrolDetailActivity detail = (PatrolDetailActivity) host.follow(home, 5000);
        host.idleUntil(() -> UiSteps.findText(detail, "一号猪舍") != null, 8000);
        // The new patrol's id. The photo's fields, its file name and the later server lookup all
        // key on it.
        String sn = detail.getViewModel().patrolId;
        // tapLater waits 600 ms first, so the debounced click is not swallowed.
        UiSteps.tapLater(host, detail, "tvPatrolType");
        // Both options showing means the type picker is open.
        host.idleUntil(() -> UiSteps.findText(detail, "故障巡检") != null && UiSteps.findText(detail, "常规巡检") != null, 5000);
        UiSteps.tapText(detail, "故障巡检");
        // The view model's status turns 1 once the fault type is chosen; the saved record is later
        // checked for status 1 too.
        host.idleUntil(() -> detail.getViewModel().checkFarmData.getStatus() == 1, 3000);

        UiSteps.tapText(detail, "一号猪舍");
        HogHouseActivity pen = (HogHouseActivity) host.follow(detail, 5000);
        assertNotNull(pen);
        host.idleUntil(() -> pen.imageLoader.imageAdapter.getData().size() == 1, 5000); // the add tile
        // a photo the camera screen, opened from the pen, took and stored; the pen shows it on return
        Image photo = new Image();
        // The photo is built as the camera screen would store it: keyed to this patrol's id and
        // pen id 5011, the same pen id the saved record is checked for.
        photo.setRegistNo(sn);
        photo.setTestInfoId(sn);
        photo.setPid("5011");
        photo.setPicName(sn + "_5011_1.jpg");
        photo.setPicType("1");
        photo.setCreatedBy("dv0001");
        photo.setFromType(12);
        // getFile is called only after the fields are set; mkdirs creates the folders a fresh test
        // run lacks.
        File file = photo.getFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("pen photo".getBytes(StandardCharsets.UTF_8));
        }
        // The image row is inserted after its file is written, so the pen screen finds both when
        // it reloads.
        db(() -> AppDatabase.Companion.getDatabase().imageDao().insertImage(photo));
        // Bringing the pen back to the foreground makes it reload, and its list should grow to two
        // items: the add tile and the photo.
        host.returnTo(pen);
        host.idleUntil(() -> pen.imageLoader.imageAdapter.getData().size() == 2, 5000);
        // The 115 typed here appears later as 115/120头 on the detail screen and as patrolTotalPig
        // in the saved record.
        AppHost.enter(pen, "pigNum", "115");
        SelectLayout type = (SelectLayout) AppHost.find(pen, "pigTypeLayout");
        // The select layout opens its picker when its text view is clicked.
        type.getTextView().performClick();
        host.idleUntil(() -> UiSteps.findText(pen, "哈尔滨白猪") != null, 5000);
        UiSteps.tapText(pen, "哈尔滨白猪");
        SelectLayout health = (SelectLayout) AppHost.find(pen, "selectPigHealth");
        health.getTextView().performClick();
        host.idleUntil(() -> UiSteps.findText(pen, "良好") != null, 5000);
        UiSteps.tapText(pen, "良好");
        AppHost.enter(pen, "pigpenStatusMsg", "5头出栏");
        UiSteps.tapLater(host, pen, "btnSubmit");
        // The pen screen finishes itself once the save succeeds.
        host.idleUntil(pen::isFinishing, 10000);
        host.returnTo(detail);
        host.idleUntil(() -> UiSteps.findText(detail, "115/120头") != null, 5000);
        assertNotNull(AppHost.screen(detail) + " " + AppHost.lastToast(), UiSteps.findText(detail, "115/120头"));

        // Counts the farm's stored patrols before the submit, so the wait below can tell when
        // exactly one more arrives.
        int before = checks("501").size();
        UiSteps.tapLater(host, detail, "btnSubmit");
        // The confirm button may carry either word, so both are accepted.
        host.idleUntil(() -> UiSteps.findText(detail, "确定") != null || UiSteps.findText(detail, "确认") != null, 5000);
        UiSteps.tapText(detail, UiSteps.findText(detail, "确定") != null ? "确定" : "确认");
        host.idleUntil(() -> checks("501").size() == before + 1, 10000);
        assertEquals(AppHost.lastToast(), before + 1, checks("501").size());
        // Finds the new record by the patrol id kept earlier.
        JsonObject saved = host.server.store().find("patrolChecks", "checkFarmSn", sn);
        assertEquals(1, saved.get("status").getAsInt());
        assertEquals(115, saved.get("patrolTotalPig").getAsInt());
        // One pen was recorded, so the pen total is 1 and farmPigpens has one entry.
        assertEquals(1, saved.get("patrolTotalPigpen").getAsInt());
        JsonObject savedPen = saved.getAsJsonArray("farmPigpens").get(0).getAsJsonObject();
        assertEquals("5011", savedPen.get("pigpenId").getAsString());
        assertEquals("哈尔滨白猪", savedPen.get("pigType").getAsString());
        assertEquals(1, savedPen.get("pigpenStatus").getAsInt());
        // The single photo inserted above.
        assertEquals(1, savedPen.getAsJsonArray("pigpenImgs").size());
        // The detail screen closes itself after the submit.
        host.idleUntil(detail::isFinishing, 5000);

        // the history shows it again
        host.returnTo(home);
        // Reopening the history loads it afresh. It must now list the new patrol with its count
        // and its fault type.
        PatrolSteps.tapInRow(home, "东风生猪养殖场", R.id.patrolList);
        Activity again = host.follow(home, 5000);
        host.idleUntil(() -> UiSteps.findText(again, "115头") != null, 8000);
        assertNotNull(AppHost.screen(again), UiSteps.findText(again, "115头"));
        assertNotNull(UiSteps.findText(again, "故障巡检"));
    }
}
