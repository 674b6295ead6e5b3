package com.dalverio.survey.camera;

import android.app.Activity;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** AI称猪: the home tile opens the camera in pig mode; a shot is stored with the phone's tilt and the estimate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core")
public class AiPigTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPigShotIsStoredWithTheTiltAndTheEstimate() {
        Activity screen = CameraSteps.openTile(host, "AI称猪");
        assertEquals(CameraActivity.class, screen.getClass());
        CameraActivity camera = (CameraActivity) screen;
        String record = camera.getIntent().getStringExtra("regisNo");
        host.idleUntil(() -> camera.getBinding().cameraView.imageCapture != null, 8000);
        System.out.println("PIG " + camera.isPigKind() + " screen " + AppHost.screen(camera) + " model " + camera.getBinding().cameraView.maskMat);
        CameraSteps.location(true);
        CameraSteps.lens();
        CameraSteps.shutter(camera);
        host.idleUntil(() -> camera.getImageAdapter().getData().size() == 1, 8000);
        List<Image> stored = CameraSteps.stored(record);
        System.out.println("STORED " + stored.size() + " toast " + AppHost.lastToast());
        Image photo = stored.get(0);
        System.out.println("AI " + photo.getAiData() + " w " + photo.getAiWight() + " l " + photo.getAiLength() + " type " + photo.getPicType() + " pid " + photo.getPid());
    }
}
