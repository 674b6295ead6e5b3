/*
 * Drives the USB camera screen end to end, with UsbLens standing in for the preview texture. The
 * shutter is pressed once with nothing attached. After UsbLens.attach() and a scene are set, it is
 * pressed again, and that shot is read back from the stored images of the screen's record. Every
 * wait runs the app through host.idleUntil, and the AppHost is closed after each test.
 */
package com.dalverio.survey.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.activity.AVICUSBCameraActivity;
import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.devices.UsbLens;
import com.dalverio.survey.report.UiSteps;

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
 * USB摄像头: the home tile opens the USB camera screen; without a camera the shutter asks for one;
 * once a camera is plugged in, a shot of what it sees is stored under the screen's record and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbLens.class)
public class UsbCameraTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aPluggedInCameraTakesAShotThatIsStored() {
        Activity screen = CameraSteps.openTile(host, "USB摄像头");
        assertEquals(AVICUSBCameraActivity.class, screen.getClass());
        AVICUSBCameraActivity usb = (AVICUSBCameraActivity) screen;
        // The record id comes from the screen's view model, and stored images are looked up by it,
        // which ties the shot to this screen.
        String record = usb.getViewModel().testInfoId;
        assertTrue(record, record.startsWith("App_usb_dv0001_"));

        CameraSteps.shutter(usb);
        host.idleUntil(() -> UiSteps.findText(usb, "请确认已连接USB摄像头！") != null, 3000);
        assertNotNull("no camera: the user is asked to plug one in", UiSteps.findText(usb, "请确认已连接USB摄像头！"));
        // Nothing may be stored before a camera is attached, so the later count of one can only be
        // the second shot.
        assertTrue(CameraSteps.stored(record).isEmpty());

        UsbLens.attach();
        // A condition that never holds makes this just run the app for 300 ms, time for the attach
        // broadcast to arrive and the preview to start. UsbLens gives no pixels until the preview
        // runs.
        host.idleUntil(() -> false, 300);
        Bitmap scene = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(200, 120, 40));
        // UsbLens reads this field on every pixel read, so setting it after attach is enough. The
        // 320x180 scene is scaled to whatever size the screen asks for.
        UsbLens.scene = scene;
        CameraSteps.shutter(usb);
        // Waits on the view model's list rather than on storage, allowing up to 8000 ms for
        // capture and saving.
        host.idleUntil(() -> usb.getViewModel().images.size() == 1, 8000);

        List<Image> stored = CameraSteps.stored(record);
        assertEquals(1, stored.size());
        Image photo = stored.get(0);
        assertEquals(record, photo.getTestInfoId());
        assertEquals("6", photo.getPicType());
        assertEquals("dv0001", photo.getCreatedBy());
        assertTrue(photo.getFile().getPath(), photo.getFile().exists());
        assertEquals("the shot is listed", 1, ((RecyclerView) AppHost.find(usb, "recyclerView")).getAdapter().getItemCount());
    }
}
