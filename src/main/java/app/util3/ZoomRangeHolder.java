package app.util3;

import android.util.Range;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.AeFpsRangeQuirk;

/**
 * Holds the target AE frame-rate range from AeFpsRangeQuirk, read once when the holder is built.
 */
public class ZoomRangeHolder {
    public final Range<Integer> zoomRange;

    public ZoomRangeHolder(Quirks registry) {
        AeFpsRangeQuirk config = registry.get(AeFpsRangeQuirk.class);
        // Null when the registry has no AeFpsRangeQuirk.
        this.zoomRange = config == null ? null : config.getTargetAeFpsRange();
    }
}
