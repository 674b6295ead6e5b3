// Stand-in for a CameraX camera quirk under the renamed name quirk.FeatureConfig; which quirk it was cannot be told
// from its one use (Quirks.contains), so no camera reports it.
package quirk;

import androidx.camera.core.impl.Quirk;

public interface FeatureConfig extends Quirk {
}
