/*
 * Shows a live camera preview on a SurfaceView and takes pictures. Once the surface exists,
 * surfaceCreated opens the camera and picks a preview size and three picture sizes matching the
 * view's aspect ratio. It then sets focus and rotation, starts the preview and reports the chosen
 * sizes to the SizeListener; if only plain autofocus exists, it schedules AutoFocusTask on a timer
 * to refocus. Preview frames go to the PreviewFrameListener. surfaceDestroyed releases the camera
 * and nulls the field that the flash, zoom and capture methods read, so those must run between the
 * two surface callbacks.
 */
package camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.hardware.Camera.ShutterCallback;
import android.hardware.Camera.Size;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class CameraPreview extends SurfaceView
        implements SurfaceHolder.Callback,
        Camera.PreviewCallback {

    /**
     * Cast from the constructor's context, so the view must be built with an Activity; used to
     * read the display rotation.
     */
    public Activity activity;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; AutoFocusTask reads it from the
     * timer's thread and checks it for null.
     */
    public Camera camera;
    public int viewWidth;
    public int viewHeight;

    /**
     * Size tier: 111 picks the large picture size, 222 medium, 333 small; 111 also wants preview
     * heights between 900 and 1300, any other value between 600 and 900.
     */
    public int sizeMode;
    public int pictureWidth;
    public int pictureHeight;
    public int previewWidth;
    public int previewHeight;

    /**
     * Filled from the sorted picture candidates in surfaceCreated; with fewer than three
     * candidates, several tiers share one size.
     */
    public Size pictureSizeLarge;
    public Size pictureSizeMedium;
    public Size pictureSizeSmall;

    public SizeListener sizeListener;
    public PreviewFrameListener previewFrameListener;

    public Parameters cameraParameters;
    /**
     * Indexed by setFlashMode: 0 auto, 1 on, 2 off, 3 torch.
     */
    public String[] flashModes = new String[]{
            Camera.Parameters.FLASH_MODE_AUTO,
            Parameters.FLASH_MODE_ON,
            Parameters.FLASH_MODE_OFF,
            Parameters.FLASH_MODE_TORCH
    };

    public boolean shutterSound = false;

    /**
     * Set only when continuous-picture focus is missing but auto exists, to start the periodic
     * refocus timer.
     */
    public boolean needsContinuousAutoFocus = false;

    public Timer autoFocusTimer = new Timer();

    /**
     * Plays a system beep per shutter event; passed to takePicture only when shutterSound is true.
     */
    public ShutterCallback shutterCallback = new ShutterCallback() {
        @Override
        public void onShutter() {
            ToneGenerator tone;
            tone = new ToneGenerator(AudioManager.STREAM_SYSTEM, 0);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    };

    public String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Registers itself as the holder callback, so camera setup waits until the surface exists.
     */
    public CameraPreview(Context context, int viewWidth, int viewHeight, int sizeMode) {
        super(context);
        this.activity = (Activity) context;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.sizeMode = sizeMode;
        getHolder().addCallback(this);
    }

    /**
     * Maps display rotation 0 to 3 onto 0, 90, 180 or 270 degrees and combines it with the sensor
     * orientation into the preview rotation; in the back-camera branch, a sensor at 90 with
     * rotation 1 gives (90 - 90 + 360) % 360 = 0.
     */
    private int getPreviewRotateDegree() {
        int orientation = activity.getWindowManager().getDefaultDisplay().getOrientation();
        int degrees = 0;
        switch (orientation) {
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
        }

        CameraInfo info = new CameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
            return (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            return (info.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Applies flashModes[whichFlashMode] and returns true when the device reports a flash;
     * otherwise leaves parameters unchanged and returns false. An index outside 0 to 3 throws.
     */
    public boolean setFlashMode(int whichFlashMode) {
        Parameters parameters = camera.getParameters();
        if (getContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            parameters.setFlashMode(flashModes[whichFlashMode]);
            camera.setParameters(parameters);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            try {
                // Opening or attaching the display can fail, such as without camera permission;
                // the camera is then released, the listener gets null instead of sizes, and setup
                // stops.
                camera = Camera.open();
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                e.printStackTrace();
                if (camera != null) {
                    camera.release();
                    camera = null;
                }

                if (sizeListener != null) {
                    sizeListener.onCameraSizeChanged(null);
                }

                Log.e("CommonCameraView", "提示相机权限为打开");
                return;
            }
        }

        Parameters parameters = camera.getParameters();
        List previewSizes = parameters.getSupportedPreviewSizes();
        List pictureSizes = parameters.getSupportedPictureSizes();
        SizeSorter sizeSorter = new SizeSorter();
        // Preview candidates must be at least 600 pixels high.
        int minHeight = 600;
        int width = viewWidth;
        int height = viewHeight;
        ArrayList sizes = new ArrayList();
        double widthValue = width;
        double heightValue = height;
        // The ratio is always short side over long side, so a 1080x1920 view gives 0.5625,
        // comparable with each size's height/width.
        double targetRatio = widthValue / heightValue;
        if (targetRatio > 1.0D) {
            targetRatio = heightValue / widthValue;
        }

        // Starting at 1.0 caps how far a qualifying size's ratio may be from the target.
        double minPictureDiff = 1.0D;
        double minPreviewDiff = 1.0D;
        Size size;
        // The first pass finds the smallest ratio difference among tall enough sizes; the second
        // keeps each size within 0.001 of it, so 1920x1080 and 1280x720 (both 0.5625) are both
        // kept.
        Iterator iterator = previewSizes.iterator();
        while (iterator.hasNext()) {
            size = (Size) iterator.next();
            double diff = Math.abs((double) size.height / (double) size.width - targetRatio);
            if (size.height >= minHeight && diff < minPreviewDiff) {
                minPreviewDiff = diff;
            }
        }

        iterator = previewSizes.iterator();
        while (iterator.hasNext()) {
            size = (Size) iterator.next();
            double diff = Math.abs((double) size.height / (double) size.width - targetRatio);
            if (size.height >= minHeight && diff < minPreviewDiff + 0.001D) {
                sizes.add(size);
            }
        }

        // Sorted widest first, so the loop meets larger sizes before smaller ones.
        Collections.sort(sizes, new PreviewSizeComparator(sizeSorter));
        if (sizes.size() > 0) {
            if (sizes.size() > 1) {
                // Takes the widest candidate whose height is in the tier's band; if none is, the
                // loop ends holding the last, narrowest one. With no candidates the preview fields
                // keep their earlier values.
                Iterator previewIterator = sizes.iterator();
                while (previewIterator.hasNext()) {
                    Size previewSize = (Size) previewIterator.next();
                    if (sizeMode == 111) {
                        if (previewSize.height > 900 && previewSize.height < 1300) {
                            previewWidth = previewSize.width;
                            previewHeight = previewSize.height;
                            break;
                        }
                    } else {
                        if (previewSize.height > 600 && previewSize.height < 900) {
                            previewWidth = previewSize.width;
                            previewHeight = previewSize.height;
                            break;
                        }
                    }
                    previewWidth = previewSize.width;
                    previewHeight = previewSize.height;
                }
            } else {
                previewWidth = ((Size) sizes.get(0)).width;
                previewHeight = ((Size) sizes.get(0)).height;
            }
        }

        // Picture candidates must be at least 1000 pixels high and may be up to 0.01 from the best
        // ratio difference.
        minHeight = 1000;
        width = viewWidth;
        height = viewHeight;
        sizes = new ArrayList();
        widthValue = width;
        heightValue = height;
        targetRatio = widthValue / heightValue;
        if (targetRatio > 1.0D) {
            targetRatio = heightValue / widthValue;
        }

        iterator = pictureSizes.iterator();

        while (iterator.hasNext()) {
            size = (Size) iterator.next();
            double diff = Math.abs((double) size.height / (double) size.width - targetRatio);
            if (size.height >= minHeight && diff < minPictureDiff) {
                minPictureDiff = diff;
            }
        }

        iterator = pictureSizes.iterator();
        while (iterator.hasNext()) {
            size = (Size) iterator.next();
            double diff = Math.abs((double) size.height / (double) size.width - targetRatio);
            if (size.height >= minHeight && diff < minPictureDiff + 0.01D) {
                sizes.add(size);
            }
        }

        Collections.sort(sizes, new PictureSizeComparator(sizeSorter));
        if (sizes.size() > 0) {
            // One candidate fills all three tiers; two give large the wider and both others the
            // narrower; three give one each.
            if (sizes.size() == 1) {
                pictureSizeLarge = (Size) sizes.get(0);
                pictureSizeMedium = (Size) sizes.get(0);
                pictureSizeSmall = (Size) sizes.get(0);
            } else if (sizes.size() == 2) {
                pictureSizeLarge = (Size) sizes.get(0);
                pictureSizeMedium = (Size) sizes.get(1);
                pictureSizeSmall = (Size) sizes.get(1);
            } else if (sizes.size() == 3) {
                pictureSizeLarge = (Size) sizes.get(0);
                pictureSizeMedium = (Size) sizes.get(1);
                pictureSizeSmall = (Size) sizes.get(2);
            } else if (sizes.size() > 3) {
                // With more than three, each tier takes the widest size whose height lies in its
                // band, bounds excluded: large 3000 to 4000, medium 2000 to 3000, small 1000 to
                // 2000.
                Iterator pictureIterator = sizes.iterator();
                while (pictureIterator.hasNext()) {
                    Size pictureSize = (Size) pictureIterator.next();
                    if (pictureSize.height > 3000 && pictureSize.height < 4000) {
                        if (pictureSizeLarge == null) {
                            pictureSizeLarge = pictureSize;
                        }
                    } else if (pictureSize.height > 2000 && pictureSize.height < 3000) {
                        if (pictureSizeMedium == null) {
                            pictureSizeMedium = pictureSize;
                        }
                    } else if (pictureSize.height > 1000 && pictureSize.height < 2000 && pictureSizeSmall == null) {
                        pictureSizeSmall = pictureSize;
                    }
                }

                // Without a large match, large and medium become the two widest candidates,
                // replacing any banded medium.
                if (pictureSizeLarge == null) {
                    pictureSizeLarge = (Size) sizes.get(0);
                    pictureSizeMedium = (Size) sizes.get(1);
                }

                if (pictureSizeMedium == null) {
                    // Middle fallback: with 5 candidates, (5 + 1) * 0.5 = 3 picks index 3.
                    pictureSizeMedium = (Size) sizes.get((int) ((double) (sizes.size() + 1) * 0.5D));
                }

                if (pictureSizeSmall == null) {
                    // Small falls back to the narrowest candidate.
                    pictureSizeSmall = (Size) sizes.get(sizes.size() - 1);
                }
            }

            // Only 111, 222 and 333 set the picture dimensions; any other mode keeps their earlier
            // values.
            switch (sizeMode) {
                case 111:
                    pictureWidth = pictureSizeLarge.width;
                    pictureHeight = pictureSizeLarge.height;
                    break;
                case 222:
                    pictureWidth = pictureSizeMedium.width;
                    pictureHeight = pictureSizeMedium.height;
                    break;
                case 333:
                    pictureWidth = pictureSizeSmall.width;
                    pictureHeight = pictureSizeSmall.height;
            }

            // Sizes are applied only when some picture candidate exists; otherwise the camera
            // keeps its own preview and picture sizes.
            parameters.setPreviewSize(previewWidth, previewHeight);
            parameters.setPictureSize(pictureWidth, pictureHeight);
        }

        parameters.setPictureFormat(256);
        Log.e("previewSize", "preWidth:" + previewWidth + ",preHeight:" + previewHeight);
        Log.e("pictureSize", "pictureWidth:" + pictureWidth + ",pictureHeight:" + pictureHeight);
        List focusModes = parameters.getSupportedFocusModes();
        // Prefers continuous focus; plain auto needs the timer below to refocus; with neither, the
        // focus mode is left unchanged.
        if (focusModes.contains("continuous-picture")) {
            parameters.setFocusMode("continuous-picture");
        } else if (focusModes.contains("auto")) {
            needsContinuousAutoFocus = true;
            parameters.setFocusMode("auto");
        }

        int rotateDegree = getPreviewRotateDegree();
        camera.setDisplayOrientation(rotateDegree);
        // Frames then reach onPreviewFrame; parameters are applied before startPreview so the
        // chosen sizes take effect.
        camera.setPreviewCallback(this);
        camera.setParameters(parameters);
        camera.startPreview();
        if (sizeListener != null) {
            // The array is {previewWidth, previewHeight, pictureWidth, pictureHeight}.
            sizeListener.onCameraSizeChanged(new int[]{previewWidth, previewHeight, pictureWidth, pictureHeight});
        }

        if (needsContinuousAutoFocus) {
            // Runs at once, then every 2500 ms on the timer's thread.
            autoFocusTimer.schedule(new AutoFocusTask(this), 0L, 2500L);
        }

    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The frame callback is cleared before stopping and releasing, so no frame arrives for
            // a released camera; the null field then stops AutoFocusTask and setTakePicture.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }

    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (previewFrameListener != null) {
            previewFrameListener.onFrame(data);
        }
    }

    public void setOnCameraSizeListener(CameraPreview.SizeListener listener) {
        sizeListener = listener;
    }

    public void setOnPreviewFrameListener(CameraPreview.PreviewFrameListener listener) {
        previewFrameListener = listener;
    }

    public void setOnShutter(boolean enabled) {
        shutterSound = enabled;
    }

    public void setSeekNumber(int seekNum) {
        cameraParameters = camera.getParameters();
        if (cameraParameters != null) {
            // Maps seekNum 0 to 20 onto 0 to the maximum zoom with integer division: seekNum 10
            // and max zoom 60 give 30.
            int seek = seekNum * cameraParameters.getMaxZoom() / 20;
            Log.e(seekNum + "", seek + "");
            cameraParameters.setZoom(seek);
            camera.setParameters(cameraParameters);
        }
    }

    public void setTakePicture(final PictureCallback callback) {
        if (camera != null) {
            Parameters parameters = camera.getParameters();
            // Switches to auto focus when supported, since autoFocus below drives the capture.
            if (parameters.getSupportedFocusModes().contains("auto")) {
                parameters.setFocusMode("auto");
            }

            camera.setParameters(parameters);
            // On models whose name contains MI the picture is taken at once; elsewhere only after
            // a successful focus, so a failed focus takes no picture and callback never runs.
            if (!getSystemModel().contains("MI")) {
                camera.autoFocus(new AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera focusCamera) {
                        if (success) {
                            camera.takePicture(shutterSound ? shutterCallback : null, null, callback);
                        }

                    }
                });
            } else {
                camera.takePicture(shutterSound ? shutterCallback : null, null, callback);
            }

        }
    }

    public interface PreviewFrameListener {
        void onFrame(byte[] data);
    }

    public interface SizeListener {
        void onCameraSizeChanged(int[] sizes);
    }
}
