/*
 * Checks the image-share group screen against pictures written straight into the phone's storage.
 * picture() creates the file at the path the Image computes from its fields, then inserts the row
 * through the image-share DAO on a worker thread. Each test then starts ImageShareGroupActivity
 * with a page size and a title, waits for the records' rows and reads them. count() finds a
 * record's row through the text view showing its number and returns one counter from that row. The
 * first test mixes upload flags and a fromType 4 record; the second has a record whose only file
 * is a PDF.
 */
package com.dalverio.survey.imageshare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.R;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.imageshare.ImageShareGroupActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The groups of the phone's pictures of one source (nothing in the app opens the screen: started by
 * its Intent as the share home starts a source's page): one row per record with its latest picture
 * and its pictures backed up to the cloud and not yet; other sources' pictures stay off.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageShareGroupTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aSourcesPicturesAreGroupedByRecordWithTheirCloudCounts() throws Exception {
        // Logging in to the work tab gives the session and the Activity the Intent is built from.
        Activity main = UiSteps.workTab(host);
        // Record ...001 gets one picture with cloudUploadFlag 2 and one with 0, giving 已上传照片(1)
        // and 未上传照片(1) below; record ...002 has one with 0.
        picture("R32010000000001", "R32010000000001_g1.jpg", 3, 2);
        picture("R32010000000001", "R32010000000001_g2.jpg", 3, 0);
        picture("R32010000000002", "R32010000000002_g1.jpg", 5, 0);
        picture("camera_group01", "camera_group01_1.jpg", 4, 0);

        // The title extra must appear on the screen, which the first assert checks.
        Intent intent = new Intent(main, ImageShareGroupActivity.class).putExtra("pageSize", 3).putExtra("title", "查勘影像");
        ImageShareGroupActivity groups = host.start(intent, ImageShareGroupActivity.class);
        // Both rows load asynchronously, so the test waits for both; the wait's result is not
        // asserted, and the asserts below fail instead if a row never came.
        host.idleUntil(() -> UiSteps.findText(groups, "R32010000000002") != null && UiSteps.findText(groups, "R32010000000001") != null, 8000);
        assertNotNull(AppHost.screen(groups), UiSteps.findText(groups, "查勘影像"));
        assertEquals("已上传照片(1)", count(groups, "R32010000000001", R.id.tvTotal));
        assertEquals("未上传照片(1)", count(groups, "R32010000000001", R.id.tvOfflineTotal));
        assertEquals("未上传照片(1)", count(groups, "R32010000000002", R.id.tvOfflineTotal));
        // The fromType 4 record must stay off this source's list.
        assertNull("the watermark camera's pictures are another source", UiSteps.findText(groups, "camera_group01"));
    }

    @Test
    public void aRecordWithOnlyItsClaimPdfLeavesTheOtherGroupsShown() throws Exception {
        Activity main = UiSteps.workTab(host);
        picture("R32010000000005", "R32010000000005_ClaimPDF.pdf", 8, 0);
        picture("R32010000000002", "R32010000000002_g1.jpg", 5, 0);

        Intent intent = new Intent(main, ImageShareGroupActivity.class).putExtra("pageSize", 3).putExtra("title", "查勘影像");
        ImageShareGroupActivity groups = host.start(intent, ImageShareGroupActivity.class);
        host.idleUntil(() -> UiSteps.findText(groups, "R32010000000002") != null, 8000);
        assertNotNull(AppHost.screen(groups), UiSteps.findText(groups, "R32010000000002"));
        // The PDF-only record gets no row, while the other record is still listed.
        assertNull(UiSteps.findText(groups, "R32010000000005"));
    }

    static String count(Activity a, String record, int id) {
        // The counter views sit in the same parent as the record's text view, so that parent is
        // searched for them.
        View row = (View) UiSteps.findText(a, record).getParent();
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A picture of the record as its screen keeps it on the phone: the file and its Image row. */
    static void picture(String record, String name, int fromType, int cloudUploadFlag) throws Exception {
        Image image = new Image();
        image.setFromType(fromType);
        image.setPicType("01");
        image.setRegistNo(record);
        image.setTestInfoId(record);
        image.setPicName(name);
        image.setCreatedBy("dv0001");
        image.setCloudUploadFlag(cloudUploadFlag);
        // The file's location is derived from the Image's fields, so they are all set first;
        // mkdirs creates the folder on first use.
        File file = image.getFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            // The insert runs on a separate thread and get() blocks until it is done, so the row
            // exists before the screen starts; the executor is shut down after every call.
            io.submit(() -> AppDatabase.Companion.getDatabase().imageShareDao().insertImage(image)).get();
        } finally {
            io.shutdown();
        }
    }
}
