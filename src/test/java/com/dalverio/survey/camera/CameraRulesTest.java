/*
 * Checks the watermark camera's refusals. With location off the user is prompted and nothing is
 * stored; when the lens gives no picture a failure toast shows; a count limit of 2 stops the third
 * shot; and a size limit of 1 stops the shot after the first. Each camera is started with the
 * intent the task's photo list builds, and CameraSteps.stored reads the task's rows, so the
 * database is checked and not only the screen.
 */
package com.dalverio.survey.camera;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.dalverio.survey.devices.CameraStandIn;
import com.dalverio.survey.devices.PhoneAlbum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The watermark camera's gates: location on, a picture from the camera, the photo list's count and size limits. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core")
public class CameraRulesTest {
    /** A seeded task of dv0001 (stubs/data/seed.json "tasks"). */
    private static final String TASK = "R32010000000002";

    /**
     * A fresh host for each test, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** The camera opened from a task's scene-photo list, with the list's limits, as the list's capture builds it. */
    private CameraActivity openForTask(int takePictureSize, long maxSize) {
        // Logs in and lands on the main screen first; the album is installed before the camera
        // starts.
        UiSteps.workTab(host);
        PhoneAlbum.install();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class);
        intent.putExtra("type", "01");
        intent.putExtra("fromType", 3);
        intent.putExtra("regisNo", TASK);
        intent.putExtra("pid", "-1");
        // takePictureSize is the count limit and maxSize the size limit, as the second test
        // exercises; the other extras are set as the list passes them.
        intent.putExtra("takePictureSize", takePictureSize);
        intent.putExtra("maxSize", maxSize);
        intent.putExtra("coverAddress", "");
        intent.putExtra("addWater", true);
        intent.putExtra("canVideo", false);
        intent.putExtra("riskCode", "3101");
        intent.putExtra("riskName", "能繁母猪保险");
        intent.putExtra("insureName", "张三");
        intent.putExtra("damageReason", "疾病");
        CameraActivity camera = host.start(intent, CameraActivity.class);
        // The camera is returned only once capture is bound, so a shutter press right after it is
        // not lost.
        host.idleUntil(() -> camera.getBinding().cameraView.imageCapture != null, 8000);
        return camera;
    }

    /**
     * Presses the shutter and waits for the photo list to reach the expected count, so each call
     * must pass the running total and not 1.
     */
    private void shot(CameraActivity camera, int expected) {
        CameraSteps.shutter(camera);
        host.idleUntil(() -> camera.getImageAdapter().getData().size() == expected, 8000);
    }

    @Test
    public void noShotWhileLocationIsOffOrWhenTheCameraGivesNoPicture() {
        // Both limits are set to their type's maximum, so neither can stop a shot here.
        CameraActivity camera = openForTask(Integer.MAX_VALUE, Long.MAX_VALUE);
        CameraSteps.lens();
        CameraSteps.location(false);
        CameraSteps.shutter(camera);
        host.idleUntil(() -> UiSteps.findText(camera, "请开启手机定位服务") != null, 3000);
        assertNotNull("the user is asked to switch location on", UiSteps.findText(camera, "请开启手机定位服务"));
        // A condition that is never true just lets the loopers run for half a second, so a late
        // save would show up before the empty check.
        host.idleUntil(() -> false, 500);
        assertTrue(CameraSteps.stored(TASK).isEmpty());

        CameraSteps.location(true);
        // Location is back on, so the only gate left to fail is the lens giving no picture.
        CameraSteps.lens(null);
        CameraSteps.shutter(camera);
        host.idleUntil(() -> AppHost.lastToast() != null, 3000);
        assertTrue(String.valueOf(AppHost.lastToast()), String.valueOf(AppHost.lastToast()).contains("拍照失败"));
        assertTrue(CameraSteps.stored(TASK).isEmpty());
        assertEquals(0, camera.getImageAdapter().getData().size());
    }

    @Test
    public void theListsCountAndSizeLimitsStopFurtherShots() {
        CameraActivity counted = openForTask(2, Long.MAX_VALUE);
        CameraSteps.location(true);
        CameraSteps.lens();
        shot(counted, 1);
        shot(counted, 2);
        // This is the third press, against a count limit of 2.
        CameraSteps.shutter(counted);
        host.idleUntil(() -> AppHost.lastToast() != null, 3000);
        assertTrue(String.valueOf(AppHost.lastToast()), String.valueOf(AppHost.lastToast()).contains("最多拍摄"));
        host.idleUntil(() -> false, 500);
        // Still two rows: the refused press stored nothing.
        assertEquals(2, CameraSteps.stored(TASK).size());
        // The first camera is closed before the second starts; its two rows stay stored for the
        // task.
        counted.finish();

        // A size limit a photo already reaches: the next shot is refused.
        CameraActivity sized = openForTask(Integer.MAX_VALUE, 1L);
        // The first shot with maxSize 1 is accepted; only the one after it is refused.
        shot(sized, 1);
        CameraSteps.shutter(sized);
        // Waits for this particular text rather than for any toast, because a toast from the first
        // camera may still be the last one shown.
        host.idleUntil(() -> String.valueOf(AppHost.lastToast()).contains("超过最大值"), 3000);
        assertTrue(String.valueOf(AppHost.lastToast()), String.valueOf(AppHost.lastToast()).contains("拍摄照片已经超过最大值"));
        host.idleUntil(() -> false, 500);
        // Three rows: the two from the count-limited camera plus one from this camera, all under
        // the same task.
        assertEquals(3, CameraSteps.stored(TASK).size());
    }
}
