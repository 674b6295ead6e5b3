package uvccamera;

import android.os.Handler;
import android.os.Looper;

import com.dalverio.usb.camera.UVCCameraW16H9TextureView;
import com.serenegiant.usb.UVCCamera;

import camerasize.PreviewSize;

/**
 * Holds the USB camera shown in a UVCCameraW16H9TextureView. uvcCamera stays null until a USB
 * camera is attached and opened; the preview is 16:9 at PREVIEW_WIDTH x PREVIEW_HEIGHT.
 */
public final class CameraController {
    public static final int PREVIEW_WIDTH = 1280;
    public static final int PREVIEW_HEIGHT = 720;

    /** Guards uvcCamera and the preview state. */
    public final Object lock = new Object();
    public final UVCCameraW16H9TextureView textureView;
    public final PreviewHandler previewHandler = new PreviewHandler();
    public UVCCamera uvcCamera;

    public CameraController(UVCCameraW16H9TextureView textureView) {
        this.textureView = textureView;
    }

    public PreviewSize getPreviewSize() {
        return new PreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT);
    }

    /** Stops the preview and lets go of the camera. */
    public void release() {
        synchronized (lock) {
            previewHandler.pause();
            if (uvcCamera != null) {
                uvcCamera.stopPreview();
                uvcCamera.destroy();
                uvcCamera = null;
            }
        }
    }

    /** Keeps whether the preview runs; frames are posted on the main thread while it does. */
    public static final class PreviewHandler extends Handler {
        private volatile boolean running = true;

        public PreviewHandler() {
            super(Looper.getMainLooper());
        }

        public boolean isRunning() {
            return running;
        }

        public void pause() {
            running = false;
        }

        public void resume() {
            running = true;
        }
    }
}
