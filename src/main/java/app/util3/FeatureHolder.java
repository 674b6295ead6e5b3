/*
 * Records once, at construction, whether the quirk registry holds a FeatureConfig entry.
 */
package app.util3;

import androidx.camera.core.impl.Quirks;
import quirk.FeatureConfig;

public class FeatureHolder {
    public final boolean supported;

    public FeatureHolder(Quirks registry) {
        this.supported = registry.contains(FeatureConfig.class);
    }
}
