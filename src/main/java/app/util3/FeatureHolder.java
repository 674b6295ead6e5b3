package app.util3;

import app.dispatch.ServiceRegistry;
import quirk.FeatureConfig;

public class FeatureHolder {
    public final boolean supported;

    public FeatureHolder(ServiceRegistry registry) {
        // Checked once at construction; later registry changes are not reflected.
        this.supported = registry.has(FeatureConfig.class);
    }
}
