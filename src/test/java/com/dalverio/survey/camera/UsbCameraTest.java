package com.dalverio.survey.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalverio.base.activity.AVICUSBCameraActivity;
import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppHost;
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
import static org.robolectric.Shadows.shadowOf;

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
        String record = usb.getViewModel().testInfoId;
        assertTrue(record, record.startsWith("App_usb_dv0001_"));

        CameraSteps.shutter(usb);
        host.idleUntil(() -> UiSteps.findText(usb, "请确认已连接USB摄像头！") != null, 3000);
        assertNotNull("no camera: the user is asked to plug one in", UiSteps.findText(usb, "请确认已连接USB摄像头！"));
        assertTrue(CameraSteps.stored(record).isEmpty());

        plugIn();
        Bitmap scene = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(200, 120, 40));
        UsbLens.scene = scene;
        CameraSteps.shutter(usb);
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

    /** A USB camera plugged into the phone, which lets the app use it. */
    private void plugIn() {
        Context app = ApplicationProvider.getApplicationContext();
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x0C45, 0x6366, 0xEF, 2, 1, "Vendor", "USB Camera", "1.00",
                new UsbConfiguration[0], "SN0001", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "SN0001";
                    }
                });
        UsbManager usbManager = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        host.idleUntil(() -> false, 300);
    }
}
