/*
 * Receives the coordinates entered in the location input dialog and adds each one to the map
 * drawing screen. It then redraws once and moves the camera to cover the marker positions.
 */
package welranix;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public final class OnLatLngsSelected extends Lambda implements Function1 {

    public OnLatLngsSelected(BaseMapDrawActivity mapDrawActivity) {
        super(1);
        this.activity = mapDrawActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List<LatLng> latlngs = (List) obj;
        Intrinsics.checkNotNullParameter(latlngs, "latlngs");
        BaseMapDrawActivity activity = this.activity;
        Iterator<LatLng> it = latlngs.iterator();
        while (it.hasNext()) {
            // A false return from addPoint does not stop the loop, and the single redraw after the
            // loop covers every point that was added.
            BaseMapDrawActivity.addPoint$default(activity, (LatLng) it.next(), false, 2, null);
        }
        this.activity.redraw();
        BaseMapDrawActivity target = this.activity;
        target.moveCamera2(target.getMarkerPositions(), this.activity.getZoomLevel());
        return Unit.INSTANCE;
    }

    public final BaseMapDrawActivity activity;
}
