/*
 * Opens the pig tile with the two sensors registered, sends one tilt reading, takes a shot and
 * checks the stored photo: kind "6", pid "10000000", and an analysis JSON whose HorLR and HorTB
 * must equal the pitch and roll that SensorManager computes from the same readings, times 100 and
 * truncated. The sensors have to exist before the screen opens, and the tilt has to be sent before
 * the shutter press it should be recorded with.
 */
package com.dalverio.survey.camera;

import android.app.Activity;
import android.hardware.SensorManager;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.dalverio.survey.devices.CameraStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * AI称猪: the home tile opens the camera in pig mode (no photo kinds to pick; the pig's kind); a shot
 * is stored with the analysis record, which carries how the phone was tilted, and the weight and
 * length estimate (none here: the measuring model is not on this phone).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core")
public class AiPigTest {
    /**
     * A fresh host for each test, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPigShotIsStoredWithTheTiltOfThePhone() {
        // Added before the tile is opened, so that the camera screen finds both sensors when it
        // registers for them.
        CameraSteps.sensors();
        Activity screen = CameraSteps.openTile(host, "AI称猪");
        assertEquals(CameraActivity.class, screen.getClass());
        CameraActivity camera = (CameraActivity) screen;
        // The record number arrives in the "regisNo" extra and starts with "ai_pig_".
        String record = camera.getIntent().getStringExtra("regisNo");
        assertTrue(record, record.startsWith("ai_pig_"));
        assertTrue(AppHost.screen(camera), !AppHost.screen(camera).contains("查勘"));
        // The shutter is pressed only once the capture use case is bound.
        host.idleUntil(() -> camera.getBinding().cameraView.imageCapture != null, 8000);

        float[] gravity = {1.7f, 4.9f, 8.3f};
        float[] magnetic = {5f, 22f, -38f};
        // The readings are chosen so that neither angle is zero; otherwise the non-zero check at
        // the end could pass on a field that was never set.
        CameraSteps.tilt(gravity, magnetic);
        CameraSteps.location(true);
        CameraSteps.lens();
        CameraSteps.shutter(camera);
        host.idleUntil(() -> camera.getImageAdapter().getData().size() == 1, 8000);

        List<Image> stored = CameraSteps.stored(record);
        assertEquals(1, stored.size());
        Image photo = stored.get(0);
        assertEquals("6", photo.getPicType());
        assertEquals("10000000", photo.getPid());
        float[] rotation = new float[9];
        float[] angles = new float[3];
        // getRotationMatrix returns false when the readings give no usable matrix, so asserting
        // true makes sure the expected angles are real.
        assertTrue(SensorManager.getRotationMatrix(rotation, null, gravity, magnetic));
        SensorManager.getOrientation(rotation, angles);
        JsonObject analysis = JsonParser.parseString(photo.getAiData()).getAsJsonObject();
        // angles[1] is the pitch and angles[2] the roll, both in radians, and the int cast
        // truncates toward zero: 0.357 rad gives 35.
        assertEquals((int) (angles[1] * 100), analysis.get("HorLR").getAsInt());
        assertEquals((int) (angles[2] * 100), analysis.get("HorTB").getAsInt());
        assertTrue(analysis.toString(), analysis.get("HorLR").getAsInt() != 0 && analysis.get("HorTB").getAsInt() != 0);
        // With no measuring model, weight and length are stored as the string "0.00".
        assertEquals("no estimate without the model", "0.00", photo.getAiWight());
        assertEquals("0.00", photo.getAiLength());
    }
}
