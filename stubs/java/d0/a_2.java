// Stand-in for CameraX's DeviceQuirks under the shrunk name d0.a_2 that the decompiled code calls:
// a(quirkClass) is the device quirk of that class, or null when the device has none.
package d0;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.Quirk;

public final class a_2 {
    private a_2() {
    }

    public static <T extends Quirk> T a(Class<T> quirkClass) {
        return DeviceQuirks.get(quirkClass);
    }
}
