/*
 * Reports whether any capture request in a batch asks for an auto-exposure mode with flash, but
 * only on devices where the AeFlashConfig quirk is present and the caller says AE is available.
 */
package app.util3;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import java.util.List;

import quirk.AeFlashConfig;

public class AeFlashChecker {
    /**
     * The quirk lookup happens once per instance.
     */
    public final boolean hasAeSupport = DeviceQuirks.get(AeFlashConfig.class) != null;

    public boolean supportsAeFlash(List<CaptureRequest> captureRequests, boolean aeAvailable) {
        if (hasAeSupport && aeAvailable) {
            for (CaptureRequest captureRequest : captureRequests) {
                // Unboxing throws if a request has no AE mode set.
                int mode = captureRequest.get(CaptureRequest.CONTROL_AE_MODE);
                // Camera2 values for auto flash and always flash.
                if (mode == 2 || mode == 3) {
                    return true;
                }
            }
        }
        return false;
    }
}
