package app.util3;

import android.util.Range;

import app.dispatch.ServiceRegistry;
import quirk.ZoomRangeConfig;

/**
 * Holds the zoom range from ZoomRangeConfig, read once when the holder is built.
 */
public class ZoomRangeHolder {
    public final Range<Integer> zoomRange;

    public ZoomRangeHolder(ServiceRegistry registry) {
        ZoomRangeConfig config = registry.get(ZoomRangeConfig.class);
        // Null when the registry has no ZoomRangeConfig.
        this.zoomRange = config == null ? null : config.range;
    }
}
