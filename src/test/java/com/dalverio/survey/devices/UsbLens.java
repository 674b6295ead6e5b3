/*
 * Shadows TextureView.getBitmap so that only the USB camera's UVCCameraW16H9TextureView yields
 * pixels. It does so only while its UVCCamera is previewing and a scene is set, and the scene is
 * scaled to the size asked for. attach builds a UsbDevice, registers it with the shadow UsbManager
 * with permission granted, and sends the attach broadcast. That broadcast is what lets the app
 * open the camera and start the preview that getBitmap checks.
 */
package com.dalverio.survey.devices;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.TextureView;

import androidx.test.core.app.ApplicationProvider;

import com.dalverio.usb.camera.UVCCameraW16H9TextureView;
import com.serenegiant.usb.UVCCamera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the drawing of the USB camera's preview texture (there is no GPU under Robolectric):
 * while the USB camera's preview runs, its texture view shows the scene the test put in front of
 * that camera, and reading the view's pixels gives that scene. The tests and the start runner's usb step
 * attach the camera with {@link #attach()}.
 */
@Implements(TextureView.class)
public class UsbLens extends ShadowTextureView {
    /** What the USB camera sees. */
    public static volatile Bitmap scene;

    @RealObject
    private TextureView view;

    @Implementation
    protected Bitmap getBitmap(int width, int height) {
        // Every other TextureView gets null, as if nothing had been drawn.
        if (!(view instanceof UVCCameraW16H9TextureView)) {
            return null;
        }
        UVCCameraW16H9TextureView usbView = (UVCCameraW16H9TextureView) view;
        // A missing camera wrapper and a missing UVCCamera both count as no camera.
        UVCCamera camera = usbView.camera == null ? null : usbView.camera.uvcCamera;
        // Read once, so a scene the test changes mid-call is not mixed in.
        Bitmap shown = scene;
        if (camera == null || !camera.isPreviewing() || shown == null) {
            return null;
        }
        // Scaled without filtering: a 320x180 scene read at 1280x720 is enlarged four times, pixel
        // for pixel, and keeps its plain colour.
        return Bitmap.createScaledBitmap(shown, width, height, false);
    }

    /** A USB camera plugged into the phone, which lets the app use it (the system's USB attach broadcast). */
    public static void attach() {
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
        // Passing true grants the app permission for the device, so no permission prompt stands
        // between attach and use.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
        // The same device object travels in the extra, matching the one the UsbManager lists.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }
}
