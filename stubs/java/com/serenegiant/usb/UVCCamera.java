/*
 * Stand-in for UVCCamera (com.serenegiant:UVCCamera, not served by Maven Central): the USB camera
 * driver. No USB camera is driven here: the preview calls only keep whether a preview runs.
 */
package com.serenegiant.usb;

public class UVCCamera {
    private boolean previewing;
    private boolean destroyed;

    public synchronized void startPreview() {
        if (!destroyed) {
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        previewing = false;
    }

    public synchronized void destroy() {
        previewing = false;
        destroyed = true;
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }
}
