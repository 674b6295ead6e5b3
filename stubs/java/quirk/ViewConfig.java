// Stand-in for a CameraX quirk under the renamed name quirk.ViewConfig that the decompiled code reads: items, the
// entries the quirk lists. Which quirk it was cannot be told from that one use.
package quirk;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class ViewConfig implements Quirk {
    public final List<Object> items = new ArrayList<>();
}
