/*
 * Yields CameraHandles.DEFAULT for every holder passed in.
 */
package app.runtime;

import capture.CameraHandle;

public final class CameraCompat {
    public static CameraHandle getCamera(CameraHandles holder) {
        return CameraHandles.DEFAULT;
    }
}
