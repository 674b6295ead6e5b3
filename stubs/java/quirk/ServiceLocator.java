// Stand-in for CameraX's DeviceQuirks under the renamed name quirk.ServiceLocator that the decompiled code calls:
// find(quirkClass) is the device quirk of that class, or null when the device has none.
package quirk;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirk;

public final class ServiceLocator {
    private ServiceLocator() {
    }

    public static <T extends Quirk> T find(Class<T> quirkClass) {
        return DeviceQuirks.get(quirkClass);
    }
}
