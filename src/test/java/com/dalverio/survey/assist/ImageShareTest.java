/*
 * Drives the share space end to end: a picture row and its file are put on the phone, the share
 * home counts it, the category page checks it and sends it to a contact picked in the address
 * book, and the server's "sharedPics" store is read for the new entry. Deleting then empties the
 * page and the local table, and the cloud album lists and loads one picture. The second test
 * checks that sending from the cloud album with nothing checked is refused and leaves the server's
 * shared list at one entry. Database work always goes through db, and the server store is read
 * only while holding its lock.
 */
package com.dalverio.survey.assist;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.imageshare.ImageShareActivity;
import com.dalverio.survey.ui.components.imageshare.ImageShareCloudActivity;
import com.dalverio.survey.ui.components.imageshare.ImageShareHomeActivity;
import com.dalverio.survey.ui.components.other.AddressBookActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The share space: a watermark picture is shared with a colleague (the server then lists it for them),
 * deleted ones leave the page, and the cloud album shows and downloads what colleagues shared.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageShareTest {
    /**
     * Each test gets a fresh AppHost, and tearDown closes it so no screen or server state carries
     * into the next test.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aWatermarkPictureIsSharedThenDeletedAndTheCloudAlbumShowsWhatWasShared() throws IOException {
        Activity main = AssistSteps.home(host, "dv0001", "Survey#2026");
        Image image = new Image();
        // fromType 4 is the value the later findImagesByTask(new int[]{4}, "dv0001") query asks
        // for, so the inserted row and the deletion check match.
        image.setFromType(4);
        image.setPicType("1");
        image.setRegistNo("camera_share01");
        image.setTestInfoId("camera_share01");
        image.setPicName("camera_share01_1.jpg");
        image.setCreatedBy("dv0001");
        image.setLocalDBSave(true);
        // The file path comes from the fields set above, so it is taken only after they are set;
        // the parent folders are made because they may not exist yet.
        File file = image.getFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The insert goes through db so the DAO call runs on a worker thread and not on the test's
        // main thread.
        db(() -> {
            AppDatabase.Companion.getDatabase().imageShareDao().insertImage(image);
            return null;
        });

        Activity home = AssistSteps.tapTile(host, main, "共享空间");
        assertEquals(ImageShareHomeActivity.class, home.getClass());
        // Waits for both the tile label and its count; "1张" means the one inserted picture has
        // been counted.
        host.idleUntil(() -> UiSteps.findText(home, "水印相机") != null && UiSteps.findText(home, "1张") != null, 8000);
        assertNotNull(AppHost.screen(home), UiSteps.findText(home, "1张"));
        UiSteps.tapText(home, "水印相机");
        Activity page = host.follow(home, 5000);
        assertEquals(ImageShareActivity.class, page.getClass());
        // The categories come expanded, each with its pictures.
        host.idleUntil(() -> AppHost.find(page, "checkBox") != null, 8000);
        View check = AppHost.find(page, "checkBox");
        assertNotNull(AppHost.screen(page), check);
        // Checking the box selects the picture that the send button shares.
        check.performClick();

        AppHost.tap(page, "btnShareSend");
        Activity book = host.follow(page, 5000);
        assertEquals(AddressBookActivity.class, book.getClass());
        host.idleUntil(() -> UiSteps.findText(book, "李敏") != null, 8000);
        // contactText gives the row text to tap for the named contact; after the pick the page
        // shows a confirm dialog.
        UiSteps.tapText(book, AssistSteps.contactText(book, "李敏"));
        host.idleUntil(() -> UiSteps.findText(page, "确认") != null, 5000);
        UiSteps.tapText(page, "确认");
        UiSteps.expectToast(host, "分享成功");
        List<JsonObject> shared;
        // The store is locked while it is read, because the server fills it from its own thread.
        synchronized (host.server.store()) {
            shared = host.server.store().select("sharedPics",
                    p -> "dv0002".equals(p.get("userCode").getAsString()) && "dv0001".equals(p.get("shareUser").getAsString()));
        }
        assertEquals(1, shared.size());
        // The shared copy is listed under the local picture name with a "share_" prefix.
        assertEquals("share_camera_share01_1.jpg", shared.get(0).get("picName").getAsString());

        AppHost.tap(page, "btnShareDelete");
        // Once deleted, the category has no picture left, so no check box is rendered.
        host.idleUntil(() -> AppHost.find(page, "checkBox") == null, 8000);
        assertEquals(null, AppHost.find(page, "checkBox"));
        // The DAO query for fromType 4 and this creator must be empty, so the delete removes the
        // stored row and not only the view.
        assertTrue(db(() -> AppDatabase.Companion.getDatabase().imageShareDao().findImagesByTask(new int[]{4}, "dv0001")).isEmpty());

        host.returnTo(home);
        host.idleUntil(() -> UiSteps.findText(home, "0张") != null, 8000);
        assertNotNull(AppHost.screen(home), UiSteps.findText(home, "0张"));
        androidx.recyclerview.widget.RecyclerView groups = (androidx.recyclerview.widget.RecyclerView) AppHost.find(home, "recyclerView");
        // The cloud album tile is the last group, below the first screenful, so the list is
        // scrolled to its end before the label is looked for.
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
        host.idleUntil(() -> UiSteps.findText(home, "云端相册") != null, 3000);
        UiSteps.tapText(home, "云端相册");
        Activity cloud = host.follow(home, 5000);
        assertEquals(ImageShareCloudActivity.class, cloud.getClass());
        ViewGroup grid = (ViewGroup) AppHost.find(cloud, "recyclerView");
        host.idleUntil(() -> grid.getChildCount() > 0, 8000);
        // Exactly one cloud picture is expected: the one the server already lists as shared to
        // this user.
        assertEquals(1, grid.getChildCount());
        // The album downloads the picture dv0002 shared (the seed's, which the stand-in draws); a failed
        // download would leave the error drawable.
        ImageView picture = (ImageView) AppHost.find(cloud, "image");
        // idleUntil returns whether its condition became true; a BitmapDrawable means the
        // downloaded picture was decoded and shown.
        assertTrue(host.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable, 10000));
    }

    @Test
    public void passingOnACloudImageNeedsOneChecked() {
        Activity main = AssistSteps.home(host, "dv0001", "Survey#2026");
        Activity home = AssistSteps.tapTile(host, main, "共享空间");
        androidx.recyclerview.widget.RecyclerView groups = (androidx.recyclerview.widget.RecyclerView) AppHost.find(home, "recyclerView");
        // Waits for all five groups, so that position 4, the cloud album, exists before the
        // scroll.
        host.idleUntil(() -> groups.getAdapter().getItemCount() == 5, 8000);
        groups.scrollToPosition(4);
        host.idleUntil(() -> UiSteps.findText(home, "云端相册") != null, 3000);
        UiSteps.tapText(home, "云端相册");
        Activity cloud = host.follow(home, 5000);
        ViewGroup grid = (ViewGroup) AppHost.find(cloud, "recyclerView");
        host.idleUntil(() -> grid.getChildCount() > 0, 8000);
        AppHost.tap(cloud, "btnShareSend");
        Activity book = host.follow(cloud, 5000);
        // The contact may show only in the screen's text and not as a found view, so either one
        // counts as loaded.
        host.idleUntil(() -> UiSteps.findText(book, "李敏") != null || AppHost.screen(book).contains("李敏"), 8000);
        UiSteps.tapText(book, AssistSteps.contactText(book, "李敏"));
        // Nothing in the grid was checked, so picking a contact only shows this toast.
        UiSteps.expectToast(host, "请选择需要分享的图片");
        // The album stays open, and the server still holds only the one shared entry it had
        // before.
        assertTrue(!cloud.isFinishing());
        synchronized (host.server.store()) {
            assertEquals(1, host.server.store().select("sharedPics", p -> true).size());
        }
    }

    /**
     * Runs one piece of database work on a new single-thread executor and blocks for its result.
     * Any failure, including one thrown by the work, is rethrown as IllegalStateException, and the
     * executor is shut down either way. For example, db(() -> null) returns null once the insert
     * inside has finished.
     */
    private static <T> T db(Callable<T> work) {
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(work).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            io.shutdown();
        }
    }
}
