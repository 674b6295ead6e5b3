/*
 * Declares camera controls that each return a PendingFuture for their outcome;
 * CameraControlException carries only a message string.
 */
package app.runtime;

import concurrent.PendingFuture;

public interface CameraControl {

    final class CameraControlException extends Exception {
        public CameraControlException(String str) {
            super(str);
        }
    }

    PendingFuture<MeteringResult> startFocusAndMetering(MeteringAction action);

    PendingFuture<Void> setZoomRatio(float ratio);
    PendingFuture<Void> setLinearZoom(float zoom);
    PendingFuture<Void> enableTorch(boolean enabled);

}
