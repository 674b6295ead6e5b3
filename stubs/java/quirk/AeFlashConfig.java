// Stand-in for the CameraX device quirk "torch is closed after an image capture with flash" under the renamed name
// quirk.AeFlashConfig; the served CameraX no longer has that quirk, so no device reports it.
package quirk;

import androidx.camera.core.impl.Quirk;

public interface AeFlashConfig extends Quirk {
}
