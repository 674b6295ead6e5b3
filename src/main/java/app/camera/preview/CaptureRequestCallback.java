/*
 * Turns the first completed capture of a camera session into completion of a
 * CallbackToFutureAdapter future: ActionHandler creates and registers it, and onCaptureCompleted
 * completes the future and unregisters. The camera must be a CameraInfoInternal, because
 * onCaptureCompleted casts it. A capture reported before removal takes effect only calls set on an
 * already completed completer, which has no effect.
 */
package app.camera.preview;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.Observable;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class CaptureRequestCallback extends CameraCaptureCallback {
    public final Completer completer;
    public final CameraInfo camera;

    public CaptureRequestCallback(Observable.Observer streamObserver, Completer torchSession, CameraInfo captureRegistry) {
        this.completer = torchSession;
        this.camera = captureRegistry;
    }

    /**
     * The torch session is completed with null, and then this callback takes itself off the
     * camera's session capture callbacks.
     */
    @Override // androidx.camera.core.impl.CameraCaptureCallback
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        this.completer.set(null);
        ((CameraInfoInternal) this.camera).removeSessionCaptureCallback(this);
    }
}
