// Stand-in for a CameraX device quirk under the shrunk name d0.e_2; which quirk it was cannot be told from its one
// use (a .class literal for DeviceQuirks.get), so no device reports it.
package d0;

import androidx.camera.core.impl.Quirk;

public interface e_2 extends Quirk {
}
