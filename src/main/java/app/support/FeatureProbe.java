package app.support;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import d0.e_2;

public class FeatureProbe {
    public final boolean supported;

    public FeatureProbe() {
        // Evaluated once at construction; true only when DeviceQuirks.get returns non-null for e_2.class.
        this.supported = DeviceQuirks.get(e_2.class) != null;
    }
}
