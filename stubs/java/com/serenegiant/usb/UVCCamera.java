/*
 * Stand-in for UVCCamera (com.serenegiant:UVCCamera, not served by Maven Central): the USB camera
 * driver. It keeps which device it was opened on and whether a preview runs; what the camera shows
 * reaches the screen through the preview texture, which the host draws.
 */
package com.serenegiant.usb;

import android.graphics.SurfaceTexture;

public class UVCCamera {
    public static final int FRAME_FORMAT_MJPEG = 1;

    private USBMonitor.UsbControlBlock ctrlBlock;
    private boolean previewing;
    private boolean destroyed;

    public synchronized void open(USBMonitor.UsbControlBlock ctrlBlock) {
        this.ctrlBlock = ctrlBlock;
    }

    /**
     * Any size and format is accepted here; the driver throws IllegalArgumentException for a mode
     * the camera cannot give.
     */
    public synchronized void setPreviewSize(int width, int height, int frameFormat) {
    }

    public synchronized void setPreviewTexture(SurfaceTexture texture) {
    }

    public synchronized void startPreview() {
        if (!destroyed && ctrlBlock != null) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    public synchronized void destroy() {
        previewing = false;
        destroyed = true;
        ctrlBlock = null;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }
}
