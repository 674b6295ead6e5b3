/*
 * Registers a USB monitor as soon as it is built. Attaching a camera triggers a permission
 * request, and the connection that follows reaches DeviceListener.onConnect. onConnect opens the
 * camera at 1280x720 MJPEG and starts the preview on the texture view's surface if the
 * PreviewHandler flag says it is running. Disconnect and release both stop and destroy the camera
 * under lock. Because the constructor registers the monitor, owners must call release when they
 * are done.
 */
package uvccamera;

import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;

import com.dalverio.usb.camera.UVCCameraW16H9TextureView;
import com.serenegiant.usb.USBMonitor;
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
    /** Watches the USB port from creation until release: an attached camera is asked for, then opened. */
    public final USBMonitor usbMonitor;

    public CameraController(UVCCameraW16H9TextureView textureView) {
        this.textureView = textureView;
        this.usbMonitor = new USBMonitor(textureView.getContext(), new DeviceListener());
        // Registration happens in the constructor, so watching starts before the caller gets the
        // object; release undoes it with destroy.
        usbMonitor.register();
    }

    /** Opens a connected camera at the preview size and starts its preview unless paused; closes it when it goes. */
    public final class DeviceListener implements USBMonitor.OnDeviceConnectListener {
        @Override
        public void onAttach(UsbDevice device) {
            // The camera is opened only later, in onConnect, once the connection arrives.
            usbMonitor.requestPermission(device);
        }

        @Override
        public void onDettach(UsbDevice device) {
        }

        @Override
        public void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew) {
            // A camera from an earlier connection is destroyed first, so only one is ever open.
            synchronized (lock) {
                if (uvcCamera != null) {
                    uvcCamera.destroy();
                }
                UVCCamera camera = new UVCCamera();
                camera.open(ctrlBlock);
                camera.setPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT, UVCCamera.FRAME_FORMAT_MJPEG);
                // The flag starts true, so a camera that connects before any pause shows its
                // preview at once. After a pause, the camera is opened and sized but shows
                // nothing.
                if (previewHandler.isRunning()) {
                    camera.setPreviewTexture(textureView.getSurfaceTexture());
                    camera.startPreview();
                }
                // Assigned only after it is opened and sized, so code holding lock never sees a
                // half-set-up camera.
                uvcCamera = camera;
            }
        }

        @Override
        public void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock) {
            synchronized (lock) {
                if (uvcCamera != null) {
                    uvcCamera.stopPreview();
                    uvcCamera.destroy();
                    uvcCamera = null;
                }
            }
        }

        @Override
        public void onCancel(UsbDevice device) {
        }
    }

    public PreviewSize getPreviewSize() {
        return new PreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT);
    }

    /** Stops the preview, lets go of the camera and stops watching the USB port. */
    public void release() {
        usbMonitor.destroy();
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
        /**
         * Volatile, so a change made on one thread is seen by onConnect on another without taking
         * lock.
         */
        private volatile boolean running = true;

        public PreviewHandler() {
            // Bound to the main looper, so anything sent to this handler runs on the main thread.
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
