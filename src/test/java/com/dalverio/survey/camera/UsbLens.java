package com.dalverio.survey.camera;

import android.graphics.Bitmap;
import android.view.TextureView;

import com.dalverio.usb.camera.UVCCameraW16H9TextureView;
import com.serenegiant.usb.UVCCamera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;

/**
 * Stands in for the drawing of the USB camera's preview texture (there is no GPU under Robolectric):
 * while the USB camera's preview runs, its texture view shows the scene the test put in front of
 * that camera, and reading the view's pixels gives that scene.
 */
@Implements(TextureView.class)
public class UsbLens extends ShadowTextureView {
    /** What the USB camera sees. */
    static volatile Bitmap scene;

    @RealObject
    private TextureView view;

    @Implementation
    protected Bitmap getBitmap(int width, int height) {
        if (!(view instanceof UVCCameraW16H9TextureView)) {
            return null;
        }
        UVCCameraW16H9TextureView usbView = (UVCCameraW16H9TextureView) view;
        UVCCamera camera = usbView.camera == null ? null : usbView.camera.uvcCamera;
        Bitmap shown = scene;
        if (camera == null || !camera.isPreviewing() || shown == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(shown, width, height, false);
    }
}
