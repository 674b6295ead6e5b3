package com.dalverio.survey.camera;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetail3Fragment;
import com.dalverio.survey.ui.components.tasked.TaskedDetailActivity;
import com.dalverio.survey.ui.components.tasked.TaskedListActivity;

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
 * A task's photo list opens the watermark camera for its task: the shot is stored for the task,
 * listed there, and sent to the server with the list's upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core")
public class TaskPhotoTest {
    /** A finished task of dv0001 (stubs/data/seed.json "tasks"). */
    private static final String TASK = "R32010000000005";

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aShotForTheTaskIsListedAndUploaded() {
        Activity main = UiSteps.workTab(host);
        PhoneAlbum.install();
        UiSteps.tapText(main, "已完成");
        TaskedListActivity list = (TaskedListActivity) host.follow(main, 5000);
        assertNotNull(list);
        host.idleUntil(() -> !list.adapter.getData().isEmpty(), 10000);
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (TASK.equals(list.adapter.getData().get(i).getRegistNo())) list.binding.recyclerView.scrollToPosition(i);
        }
        host.idleUntil(() -> UiSteps.findText(list, TASK) != null, 3000);
        UiSteps.tapText(list, TASK);
        TaskedDetailActivity detail = (TaskedDetailActivity) host.follow(list, 5000);
        host.idleUntil(() -> photos(detail) != null, 15000);
        TaskedDetail3Fragment photos = photos(detail);
        RecyclerView grid = photos.getView().findViewById(R.id.newImagesList);
        // the photos tab
        detail.binding.taskedDetailViewPager.setCurrentItem(2);
        host.idleUntil(() -> addTile(grid) != null, 10000);

        addTile(grid).performClick();
        Activity opened = host.follow(detail, 5000);
        assertNotNull(opened);
        assertEquals(CameraActivity.class, opened.getClass());
        CameraActivity camera = (CameraActivity) opened;
        assertEquals(TASK, camera.getIntent().getStringExtra("regisNo"));
        host.idleUntil(() -> camera.getBinding().cameraView.imageCapture != null, 8000);
        CameraSteps.location(true);
        CameraSteps.lens();
        CameraSteps.shutter(camera);
        host.idleUntil(() -> camera.getImageAdapter().getData().size() == 1, 8000);
        String picName = camera.getViewModel().images.get(0).getPicName();
        AppHost.tap(camera, "cameraExit");
        host.returnTo(detail);

        CameraImageAdapter adapter = (CameraImageAdapter) grid.getAdapter();
        // The finished task's photo page does not reload by itself when the camera closes (nothing in
        // it reacts to the return); its reload is asked for here, as its other reloads run it.
        photos.getViewModel().refreshImages();
        host.idleUntil(() -> find(adapter.getData(), picName) != null, 10000);
        Image shot = find(adapter.getData(), picName);
        assertNotNull("the shot is listed for the task", shot);
        assertEquals(8, shot.getFromType());
        List<Image> stored = CameraSteps.stored(TASK);
        assertNotNull(find(stored, picName));

        if (!shot.getCheck()) {
            View row = grid.getLayoutManager().findViewByPosition(adapter.getData().indexOf(shot));
            row.findViewById(R.id.cameraCheckBox).performClick();
            host.idleUntil(() -> find(CameraSteps.stored(TASK), picName).getCheck(), 5000);
        }
        photos.getView().findViewById(R.id.taskedDetail3Upload).performClick();
        host.idleUntil(() -> find(CameraSteps.stored(TASK), picName).getUpcliamflag() == 2, 10000);
        assertEquals(2, find(CameraSteps.stored(TASK), picName).getUpcliamflag());
        synchronized (host.server.store()) {
            assertTrue("the server has the shot", !host.server.store().select("sysPics",
                    p -> TASK.equals(p.get("registNo").getAsString()) && picName.equals(p.get("imgName").getAsString())).isEmpty());
        }
    }

    private static TaskedDetail3Fragment photos(TaskedDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskedDetail3Fragment && f.getView() != null) return (TaskedDetail3Fragment) f;
        }
        return null;
    }

    /** The list's add tile (the camera icon), once laid out. */
    private static View addTile(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i).findViewById(R.id.cameraCaptureIv);
            if (tile != null && tile.getVisibility() == View.VISIBLE) return tile;
        }
        return null;
    }

    private static Image find(List<Image> images, String picName) {
        for (Image image : images) {
            if (picName.equals(image.getPicName())) return image;
        }
        return null;
    }
}
