/*
 * Follows one shot from the camera to the server. The camera is started with a task's scene-photo
 * intent (fromType 8), one shot is taken and its name kept; then the finished-task list opens the
 * task's detail, whose photo page must list that shot. The photo is checked if it is not already,
 * and upload is pressed twice: after the second press the stored row's upload flag must be 2 and
 * the server's "sysPics" store must hold the picture for the task. photos, grid and find locate
 * the photo page, its grid and a photo by name.
 */
package com.dalverio.survey.camera;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;
import com.dalverio.survey.ui.components.tasked.TaskedDetailActivity;
import com.dalverio.survey.ui.components.tasked.TaskedListActivity;
import com.dalverio.survey.devices.CameraStandIn;
import com.dalverio.survey.devices.PhoneAlbum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The watermark camera opened for a finished task's scene photos: the shot is stored for the task,
 * listed on the task's photo page, and sent to the server with that page's upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core")
public class TaskPhotoTest {
    /** A finished task of dv0001 (stubs/data/seed.json "tasks"). */
    private static final String TASK = "R32010000000005";

    /**
     * A fresh host for each test, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aShotForTheTaskIsListedAndUploaded() {
        Activity main = UiSteps.workTab(host);
        PhoneAlbum.install();
        // The camera as the task's scene-photo list opens it (its add tile shows only until the
        // mini-program photos have loaded, so the test opens the camera with the list's intent).
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class);
        intent.putExtra("type", "01");
        // fromType 8 and type "01" are read back from the listed photo later, which ties that row
        // to this camera.
        intent.putExtra("fromType", 8);
        intent.putExtra("regisNo", TASK);
        intent.putExtra("pid", "-1");
        // Both limits are set to their maximum, so the single shot can't be refused.
        intent.putExtra("takePictureSize", Integer.MAX_VALUE);
        intent.putExtra("maxSize", Long.MAX_VALUE);
        intent.putExtra("coverAddress", "示例县示例镇示例村");
        intent.putExtra("addWater", true);
        intent.putExtra("canVideo", false);
        intent.putExtra("riskCode", "");
        intent.putExtra("riskName", "");
        intent.putExtra("insureName", "");
        intent.putExtra("damageReason", "");
        CameraActivity camera = host.start(intent, CameraActivity.class);
        host.idleUntil(() -> camera.getBinding().cameraView.imageCapture != null, 8000);
        CameraSteps.location(true);
        CameraSteps.lens();
        CameraSteps.shutter(camera);
        host.idleUntil(() -> camera.getImageAdapter().getData().size() == 1, 8000);
        // The picture name is the key used to find the same photo on the detail page, in the
        // database and on the server.
        String picName = camera.getViewModel().images.get(0).getPicName();
        AppHost.tap(camera, "cameraExit");
        // Exiting has to finish the camera before the main screen is used again.
        assertTrue(camera.isFinishing());

        UiSteps.tapText(main, "已完成");
        TaskedListActivity list = (TaskedListActivity) host.follow(main, 5000);
        assertNotNull(list);
        host.idleUntil(() -> !list.adapter.getData().isEmpty(), 10000);
        // Scrolls the list to the task's row so that its number is rendered and can be tapped.
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (TASK.equals(list.adapter.getData().get(i).getRegistNo())) list.binding.recyclerView.scrollToPosition(i);
        }
        host.idleUntil(() -> UiSteps.findText(list, TASK) != null, 3000);
        UiSteps.tapText(list, TASK);
        TaskedDetailActivity detail = (TaskedDetailActivity) host.follow(list, 5000);
        // The detail counts as loaded once the photo fragment has a view and the screen shows the
        // "疾病死亡" text.
        host.idleUntil(() -> photos(detail) != null && AppHost.screen(detail).contains("疾病死亡"), 15000);
        // Index 2 of the pager is the photo page.
        detail.binding.taskedDetailViewPager.setCurrentItem(2);
        TaskedDetail3Fragment photos = photos(detail);
        RecyclerView grid = grid(photos);
        CameraImageAdapter adapter = (CameraImageAdapter) grid.getAdapter();
        // Waits until the grid's data holds the shot, found by name.
        host.idleUntil(() -> find(adapter.getData(), picName) != null, 10000);
        Image shot = find(adapter.getData(), picName);
        assertNotNull("the shot is listed for the task", shot);
        assertEquals(8, shot.getFromType());
        assertEquals("01", shot.getPicType());

        // Only an unchecked photo is clicked, because a click on a checked one would uncheck it;
        // the test then waits for the check to reach the stored row.
        if (!shot.getCheck()) {
            host.idleUntil(() -> grid.getLayoutManager().findViewByPosition(adapter.getData().indexOf(shot)) != null, 3000);
            grid.getLayoutManager().findViewByPosition(adapter.getData().indexOf(shot)).findViewById(R.id.cameraCheckBox).performClick();
            host.idleUntil(() -> find(CameraSteps.stored(TASK), picName).getCheck(), 5000);
        }
        // The first tap puts the photos the insured sent through the mini-program to the claim;
        // the next one sends the phone's checked photos.
        photos.getView().findViewById(R.id.taskedDetail3Upload).performClick();
        host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("补传照片上传成功"), 10000);
        // Half a second more, so the first upload's work settles before the second press.
        host.idleUntil(() -> false, 600);
        photos.getView().findViewById(R.id.taskedDetail3Upload).performClick();
        // The test takes a flag of 2 on the stored row, together with the server entry below, as
        // the sign that the shot was sent.
        host.idleUntil(() -> find(CameraSteps.stored(TASK), picName).getUpcliamflag() == 2, 10000);
        assertEquals(2, find(CameraSteps.stored(TASK), picName).getUpcliamflag());
        synchronized (host.server.store()) {
            assertTrue("the server has the shot", !host.server.store().select("sysPics",
                    p -> TASK.equals(p.get("registNo").getAsString()) && picName.equals(p.get("imgName").getAsString())).isEmpty());
        }
    }

    /**
     * Returns the photo-page fragment only once its view exists, and null until then, so idleUntil
     * can poll it.
     */
    private static TaskedDetail3Fragment photos(TaskedDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskedDetail3Fragment && f.getView() != null) return (TaskedDetail3Fragment) f;
        }
        return null;
    }

    /**
     * Reads the grid from the fragment's view, so it must be called only after photos returned a
     * non-null fragment.
     */
    private static RecyclerView grid(TaskedDetail3Fragment photos) {
        return photos.getView().findViewById(R.id.newImagesList);
    }

    /**
     * Returns the first image whose name matches, or null if there is none.
     */
    private static Image find(List<Image> images, String picName) {
        for (Image image : images) {
            if (picName.equals(image.getPicName())) return image;
        }
        return null;
    }
}
