/*
 * Opens the watermark camera from its home tile, waits until CameraX's still-capture use case
 * exists, then takes one shot that CameraStandIn serves. It then checks the stored image and the
 * EXIF tags written into its file. The record is the intent's "regisNo" extra, and storage is
 * looked up by it.
 */
package com.dalverio.survey.camera;

import android.app.Activity;

import androidx.exifinterface.media.ExifInterface;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.dalverio.survey.devices.CameraStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 水印相机: the home tile opens the camera for a new record; a shot is watermarked, signed in its EXIF
 * and stored on the phone under that record, and listed on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core")
public class WatermarkCameraTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aShotIsWatermarkedSignedAndStoredForTheRecord() throws Exception {
        Activity screen = CameraSteps.openTile(host, "水印相机");
        assertEquals(CameraActivity.class, screen.getClass());
        CameraActivity camera = (CameraActivity) screen;
        String record = camera.getIntent().getStringExtra("regisNo");
        assertTrue(record, record.startsWith("camera_"));

        // The shutter must not be pressed before imageCapture exists, since until then there is no
        // use case whose takePicture CameraStandIn replaces.
        host.idleUntil(() -> camera.getBinding().cameraView.imageCapture != null, 8000);
        CameraSteps.location(true);
        CameraSteps.lens();
        CameraSteps.shutter(camera);
        // The adapter gaining its one item marks the end of capture and saving, and the storage
        // checks below rely on it.
        host.idleUntil(() -> camera.getImageAdapter().getData().size() == 1, 8000);

        List<Image> stored = CameraSteps.stored(record);
        assertEquals(1, stored.size());
        Image photo = stored.get(0);
        assertEquals("dv0001", photo.getCreatedBy());
        assertEquals(4, photo.getFromType());
        assertTrue(photo.getFile().getPath(), photo.getFile().exists());
        ExifInterface exif = new ExifInterface(photo.getFile().getAbsolutePath());
        // The Artist tag joins creator and record with a dash, so a record "camera_X" gives
        // "dv0001-camera_X".
        assertEquals("dv0001-" + record, exif.getAttribute("Artist"));
        // The UserComment tag must equal the hmac kept on the stored image row.
        assertEquals(photo.getHmac(), exif.getAttribute("UserComment"));
    }
}
