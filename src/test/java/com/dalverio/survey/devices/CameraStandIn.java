/*
 * Replaces ImageCapture.takePicture with a shadow that answers from the static lens bitmap. The
 * frame is taken when the shutter fires, and the callback runs on the executor the caller gave. It
 * gets onError with ERROR_CAPTURE_FAILED when lens is null, else onCaptureSuccess with a Frame
 * wrapping a copy. Frame is a minimal ImageProxy that is its own ImageInfo, holding only the
 * bitmap and a crop rectangle.
 */
package com.dalverio.survey.devices;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Stands in for the phone's camera at CameraX's still-capture call (there is no camera device under
 * Robolectric): ImageCapture.takePicture delivers the frame the test put in front of the lens, as
 * the camera delivers a photo, or the camera's capture error when there is none. The rest of
 * CameraX (provider, use cases) is the served library. The tests and the start runner's lens step use it.
 */
@Implements(ImageCapture.class)
public class CameraStandIn {
    /** What the lens sees; null when the camera gives no picture. */
    public static volatile Bitmap lens;

    @Implementation
    protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
        // Read into a local before going to the executor, so a test changing lens after the
        // shutter does not change this shot.
        Bitmap frame = lens;
        executor.execute(() -> {
            if (frame == null) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "拍照失败", null));
            } else {
                // A mutable ARGB_8888 copy, so the receiver may draw on it or recycle it without
                // touching the test's bitmap.
                callback.onCaptureSuccess(new Frame(frame.copy(Bitmap.Config.ARGB_8888, true)));
            }
        });
    }

    /** One captured frame, upright. */
    static final class Frame implements ImageProxy, ImageInfo {
        private final Bitmap bitmap;
        private Rect crop;

        Frame(Bitmap bitmap) {
            this.bitmap = bitmap;
            // The crop starts as the whole frame, e.g. 0,0,320,180 for a 320x180 bitmap.
            this.crop = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        /**
         * Nothing is released; the bitmap is not recycled here.
         */
        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return android.graphics.ImageFormat.JPEG; }
        @Override public int getHeight() { return bitmap.getHeight(); }
        @Override public int getWidth() { return bitmap.getWidth(); }
        /**
         * There is no plane data: the pixels are reachable only through toBitmap, and getImage is
         * null.
         */
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public Image getImage() { return null; }
        @Override public Bitmap toBitmap() { return bitmap; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return 0L; }
        /**
         * Zero rotation and an empty EXIF contribution present the frame as already upright.
         */
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder builder) { }
    }
}
