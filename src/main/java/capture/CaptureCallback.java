/*
 * Adapts CameraX's capture callback to CameraAnalysisObserver.handleAnalysis, which takes a
 * bitmap, the view's current result and an error. handleAnalysis is called exactly once per
 * capture.
 */
package capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import app.camera.CameraAnalysisObserver;

import com.norroren.NorroRenView;

/**
 * Receives a photo taken by the camera view: the frame, turned upright, goes with the latest
 * analysis result to the observer, which watermarks and saves it; a failed capture is handed
 * over as the error.
 */
public final class CaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final NorroRenView view;
    public final CameraAnalysisObserver observer;

    public CaptureCallback(NorroRenView view, CameraAnalysisObserver observer) {
        this.view = view;
        this.observer = observer;
    }

    @Override
    public void onCaptureSuccess(@NonNull ImageProxy image) {
        Bitmap bitmap;
        try {
            // The ImageProxy is closed in finally whether or not the conversion throws, which
            // frees the buffer so the camera can deliver more images.
            bitmap = image.toBitmap();
            int rotation = image.getImageInfo().getRotationDegrees();
            // For example, a rotation of 90 makes a new bitmap with width and height swapped,
            // while 0 keeps the converted bitmap as it is.
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } finally {
            image.close();
        }
        // The analysis result is read from the view now, after the bitmap is ready, not when the
        // capture was requested.
        observer.handleAnalysis(bitmap, view.getResult(), null);
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        // Bitmap and result are both null on failure, so the observer tells the two cases apart by
        // the third argument.
        observer.handleAnalysis(null, null, exception);
    }
}
