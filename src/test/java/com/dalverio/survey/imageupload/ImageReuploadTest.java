/*
 * Tests the re-upload of photos kept on the phone and the AI service that runs afterwards. photo()
 * writes a file and an Image row, and db() runs each Room call on one worker thread and blocks
 * until it is done. stored() and onServer() read the phone's and the server's state. openCase()
 * walks from the work tab through the group list to the case's photo screen, and check(),
 * photoView() and shows() find a photo's row in a grid by its name. aiServiceStart() takes the
 * app's AIService start from the shadow application, and runAiService() runs it until it stops
 * itself; after that the rows carry the AI result or error.
 */
package com.dalverio.survey.imageupload;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.service.AIService;
import com.dalverio.survey.ui.components.task.TaskImageGroupManagerActivity;
import com.dalverio.survey.ui.components.task.TaskImageManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 资料补传: the photos a surveyor took for a case and kept on the phone (stored here as the camera
 * stores them: an Image row and its file) are listed by case, checked and sent to the stand-in
 * server; the AI service is started for the case afterwards and weighs its numbered pigs' photos.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageReuploadTest {
    /** A seeded task of dv0001 (stubs/data/seed.json "tasks"). */
    static final String CASE = "R32010000000001";

    /**
     * One host per test, closed in tearDown.
     */
    private final AppHost host = new AppHost();
    /**
     * A single worker thread serves all Room calls of a test and is shut down in tearDown.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        host.close();
        io.shutdownNow();
    }

    /** Room refuses the main thread, which the test runs on. */
    <T> T db(Callable<T> work) {
        try {
            // get() blocks the test thread until the work ends, so each db() call has finished
            // before the next step; any failure, an interrupted wait included, comes back as an
            // IllegalStateException.
            return io.submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Image photo(String registNo, String name, String type, boolean checked) throws IOException {
        // The short form is used for photos the AI pass is expected to leave at aiUploadFlag 0.
        return photo(registNo, name, type, checked, "-1");
    }

    /** A photo of the pig numbered pid (the survey's AI photos); "-1": a photo of no pig. */
    Image photo(String registNo, String name, String type, boolean checked, String pid) throws IOException {
        Image image = new Image();
        image.setPid(pid);
        image.setRegistNo(registNo);
        image.setTestInfoId(registNo);
        image.setPicName(name);
        image.setPicType(type);
        image.setCreatedBy("dv0001");
        image.setFromType(3);
        // The check flag is stored with the row, so a photo made checked is sent by btnUpload
        // without a tap.
        image.setCheck(checked);
        File file = image.getFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content includes the name, so each photo's file differs.
            out.write(("photo " + name).getBytes(StandardCharsets.UTF_8));
        }
        db(() -> AppDatabase.Companion.getDatabase().imageDao().insertImage(image));
        return image;
    }

    Image stored(String registNo, String name) {
        // findImagesByName is given the case number and returns that case's rows; the picture name
        // is matched here, and a miss fails the test like an assert.
        for (Image i : db(() -> AppDatabase.Companion.getDatabase().imageDao().findImagesByName(registNo))) {
            if (i.getPicName().equals(name)) return i;
        }
        throw new AssertionError("no image " + name);
    }

    boolean onServer(String registNo, String name) {
        // The read happens under the store's monitor; a photo counts as on the server when a
        // sysPics row has both its case number and its image name.
        synchronized (host.server.store()) {
            return !host.server.store().select("sysPics",
                    p -> registNo.equals(p.get("registNo").getAsString()) && name.equals(p.get("imgName").getAsString())).isEmpty();
        }
    }

    /** The photo screen of the case, reached from the work tab's tile and the case's group. */
    Activity openCase(String registNo) {
        Activity main = UiSteps.workTab(host);
        UiSteps.tapText(main, "资料补传");
        Activity groups = host.follow(main, 5000);
        assertNotNull(groups);
        assertEquals(TaskImageGroupManagerActivity.class, groups.getClass());
        host.idleUntil(() -> UiSteps.findText(groups, registNo) != null, 8000);
        // the case's group counts the photos still to send (all are, before the upload)
        long pending = db(() -> AppDatabase.Companion.getDatabase().imageDao().findImagesByName(registNo)).stream()
                .filter(i -> i.getUpcliamflag() != 2).count();
        View row = (View) UiSteps.findText(groups, registNo).getParent();
        assertEquals("未上传照片(" + pending + ")",
                ((android.widget.TextView) row.findViewById(R.id.tvOfflineTotal)).getText().toString());
        UiSteps.tapText(groups, registNo);
        Activity photos = host.follow(groups, 5000);
        assertNotNull(photos);
        assertEquals(TaskImageManagerActivity.class, photos.getClass());
        return photos;
    }

    /** The latest start of the AI service among the services the app started, or null. */
    static Intent aiServiceStart() {
        Intent found = null;
        // getNextStartedService removes one started service per call, so the loop drains the queue
        // and keeps the last AIService start; a second call therefore finds none.
        for (Intent i; (i = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedService()) != null; ) {
            if (AIService.class.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** Runs the AI service as the system would for the given start; returns it once it has stopped itself. */
    AIService runAiService(Intent start) {
        // create() and then startCommand with flags 0 and start id 1 give the service the
        // lifecycle of a started service.
        ServiceController<AIService> ai = Robolectric.buildService(AIService.class, start).create().startCommand(0, 1);
        // The wait covers the service's asynchronous pass; the assert after it fails if the
        // service never stopped itself.
        host.idleUntil(() -> shadowOf(ai.get()).isStoppedBySelf(), 10000);
        assertTrue("the AI service stops after its pass", shadowOf(ai.get()).isStoppedBySelf());
        return ai.get();
    }

    /** Taps the check box of the named photo once its grid has settled (a reload rebinds it). */
    void check(Activity a, String gridId, String picName) {
        // After the row appears, a further 600 ms of idling lets a reload rebind the grid first; a
        // click on a view about to be rebound would be lost.
        host.idleUntil(() -> photoView(a, gridId, picName) != null, 3000);
        host.idleUntil(() -> false, 600);
        photoView(a, gridId, picName).findViewById(R.id.cameraCheckBox).performClick();
    }

    /** The grid's row of the named photo, or null. */
    static View photoView(Activity a, String gridId, String picName) {
        RecyclerView g = grid(a, gridId);
        CameraImageAdapter adapter = (CameraImageAdapter) g.getAdapter();
        for (int i = 0; i < g.getChildCount(); i++) {
            // Only attached children are searched, so a photo scrolled out of view gives null; the
            // range check skips children without a valid adapter position.
            int pos = g.getChildAdapterPosition(g.getChildAt(i));
            if (pos >= 0 && pos < adapter.getItemCount() && picName.equals(adapter.getItem(pos).getPicName())) {
                return g.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the named photo's row shows the given status view. */
    static boolean shows(Activity a, String gridId, String picName, int statusId) {
        View row = photoView(a, gridId, picName);
        // A photo with no row counts as not showing the status.
        return row != null && row.findViewById(statusId).getVisibility() == View.VISIBLE;
    }

    static RecyclerView grid(Activity a, String id) {
        return (RecyclerView) AppHost.find(a, id);
    }

    @Test
    public void theCasesGroupListsItsPhotosAndTheCheckedOnesAreUploaded() throws IOException {
        // The first photo is pre-checked and of pig 0; the second is unchecked, type 02 and of no
        // pig.
        photo(CASE, "app_dv0001_ru_1.jpg", "01", true, "0");
        photo(CASE, "app_dv0001_ru_2.jpg", "02", false);
        Activity photos = openCase(CASE);
        host.idleUntil(() -> photoView(photos, "imagesType1", "app_dv0001_ru_1.jpg") != null
                && photoView(photos, "imagesType2", "app_dv0001_ru_2.jpg") != null, 8000);
        assertNotNull(photoView(photos, "imagesType1", "app_dv0001_ru_1.jpg"));

        // the unchecked second photo is checked by the user, then both are sent
        check(photos, "imagesType2", "app_dv0001_ru_2.jpg");
        // Checking is written to the database, and waiting for it keeps the upload from reading
        // the old flag.
        host.idleUntil(() -> stored(CASE, "app_dv0001_ru_2.jpg").getCheck(), 5000);
        AppHost.tap(photos, "btnUpload");
        // The upload is done when both rows carry upcliamflag 2.
        host.idleUntil(() -> stored(CASE, "app_dv0001_ru_2.jpg").getUpcliamflag() == 2
                && stored(CASE, "app_dv0001_ru_1.jpg").getUpcliamflag() == 2, 10000);

        assertTrue(onServer(CASE, "app_dv0001_ru_1.jpg"));
        assertTrue(onServer(CASE, "app_dv0001_ru_2.jpg"));
        // The uploaded photo's row keeps the server path pic/<case>/<name> as its url.
        assertEquals("pic/" + CASE + "/app_dv0001_ru_1.jpg", stored(CASE, "app_dv0001_ru_1.jpg").getUrl());
        Intent service = aiServiceStart();
        assertNotNull("the AI service starts after the upload", service);
        // The service is started with the case number in its "id" extra.
        assertEquals(CASE, service.getStringExtra("id"));
        host.idleUntil(() -> shows(photos, "imagesType1", "app_dv0001_ru_1.jpg", R.id.cameraSuccess), 5000);
        assertTrue(shows(photos, "imagesType1", "app_dv0001_ru_1.jpg", R.id.cameraSuccess));

        // the service sends the uploaded photo of pig 0 to the AI weighing and keeps its answer
        // (stubs/data/seed.json "aiPigMeasures"); the photo of no pig is not sent
        runAiService(service);
        Image weighed = stored(CASE, "app_dv0001_ru_1.jpg");
        // The weighed photo gets aiUploadFlag 2, weight and length as strings and its url as
        // useImage; the no-pig photo stays at 0, and one aiWeightData row is written for the case.
        assertEquals(2, weighed.getAiUploadFlag());
        assertEquals("92.5", weighed.getAiWight());
        assertEquals("108", weighed.getAiLength());
        assertEquals("pic/" + CASE + "/app_dv0001_ru_1.jpg", weighed.getUseImage());
        assertEquals(0, stored(CASE, "app_dv0001_ru_2.jpg").getAiUploadFlag());
        synchronized (host.server.store()) {
            assertEquals(1, host.server.store().select("aiWeightData", r -> CASE.equals(r.get("caseNo").getAsString())).size());
        }
    }

    @Test
    public void aPigPhotoTheAiRefusesIsKeptToSendAgain() throws IOException {
        // photos of pig 1 uploaded earlier for a case the AI weighing does not accept
        String unknown = "R99990000000009";
        Image pig = photo(unknown, "app_dv0001_ai_1.jpg", "01", true, "1");
        // Marked uploaded with a url, so the AI pass takes the photo without an upload step.
        pig.setUpcliamflag(2);
        pig.setUrl("pic/" + unknown + "/app_dv0001_ai_1.jpg");
        db(() -> { AppDatabase.Companion.getDatabase().imageDao().updateImage(pig); return null; });
        UiSteps.workTab(host);

        Intent start = new Intent(ApplicationProvider.getApplicationContext(), AIService.class).putExtra("id", unknown);
        runAiService(start);
        Image refused = stored(unknown, "app_dv0001_ai_1.jpg");
        // A refused photo gets flag 3, the server's message as its exception and an empty weight.
        assertEquals("failed: picked up by the next pass", 3, refused.getAiUploadFlag());
        assertEquals("案件不存在: " + unknown, refused.getException());
        assertEquals("", refused.getAiWight());

        // once answered, a photo is not sent again: a pass with nothing left to weigh stops too
        refused.setAiUploadFlag(2);
        refused.setException("");
        db(() -> { AppDatabase.Companion.getDatabase().imageDao().updateImage(refused); return null; });
        runAiService(start);
        assertEquals(2, stored(unknown, "app_dv0001_ai_1.jpg").getAiUploadFlag());
        assertEquals("", stored(unknown, "app_dv0001_ai_1.jpg").getException());
    }

    @Test
    public void nothingCheckedIsRefusedAndAPhotoTheServerAlreadyHoldsCountsAsUploaded() throws IOException {
        photo(CASE, "app_dv0001_rule_1.jpg", "01", false);
        Activity photos = openCase(CASE);
        host.idleUntil(() -> photoView(photos, "imagesType1", "app_dv0001_rule_1.jpg") != null, 8000);
        AppHost.tap(photos, "btnUpload");
        // With no photo checked, the upload is refused with this toast and nothing is sent.
        UiSteps.expectToast(host, "请选择需要补传的图片");

        // checked and sent; then marked failed on the phone (an answer lost): sent again, the server
        // refuses it as already stored and the app takes that as uploaded
        check(photos, "imagesType1", "app_dv0001_rule_1.jpg");
        host.idleUntil(() -> stored(CASE, "app_dv0001_rule_1.jpg").getCheck(), 5000);
        assertTrue(stored(CASE, "app_dv0001_rule_1.jpg").getCheck());
        UiSteps.tapLater(host, photos, "btnUpload");
        host.idleUntil(() -> stored(CASE, "app_dv0001_rule_1.jpg").getUpcliamflag() == 2, 10000);
        Image sent = stored(CASE, "app_dv0001_rule_1.jpg");
        // Flag 3 makes the photo pending again although the server has it; the repeat upload's
        // refusal is taken as success, bringing the flag back to 2 while sysPics keeps one row for
        // the name.
        sent.setUpcliamflag(3);
        db(() -> { AppDatabase.Companion.getDatabase().imageDao().updateImage(sent); return null; });
        UiSteps.tapLater(host, photos, "btnUpload");
        host.idleUntil(() -> stored(CASE, "app_dv0001_rule_1.jpg").getUpcliamflag() == 2, 10000);
        assertEquals(2, stored(CASE, "app_dv0001_rule_1.jpg").getUpcliamflag());
        synchronized (host.server.store()) {
            assertEquals(1, host.server.store().select("sysPics",
                    p -> "app_dv0001_rule_1.jpg".equals(p.get("imgName").getAsString())).size());
        }
    }

    @Test
    public void aPhotoOfACaseTheServerDoesNotKnowIsMarkedFailed() throws IOException {
        String unknown = "R99990000000009";
        // Type 99 places the photo in the imagesOther grid.
        photo(unknown, "app_dv0001_rule_2.jpg", "99", true);
        Activity photos = openCase(unknown);
        host.idleUntil(() -> photoView(photos, "imagesOther", "app_dv0001_rule_2.jpg") != null, 8000);
        AppHost.tap(photos, "btnUpload");
        // The server does not know this case, so the row ends at flag 3, nothing reaches sysPics
        // and the row shows the failure view.
        host.idleUntil(() -> stored(unknown, "app_dv0001_rule_2.jpg").getUpcliamflag() == 3, 10000);
        assertEquals(3, stored(unknown, "app_dv0001_rule_2.jpg").getUpcliamflag());
        assertTrue(!onServer(unknown, "app_dv0001_rule_2.jpg"));
        host.idleUntil(() -> shows(photos, "imagesOther", "app_dv0001_rule_2.jpg", R.id.cameraFail), 5000);
        assertTrue("the photo shows 上传失败", shows(photos, "imagesOther", "app_dv0001_rule_2.jpg", R.id.cameraFail));
    }
}
