/*
 * Adds the clicked map position as a new point on the AMap drawing screen. It redraws only when
 * addPoint reports that the point was added.
 */
package welranix;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.ui.components.map.AMapDrawActivity;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MapClickListener implements AMap.OnMapClickListener {
    public final AMapDrawActivity activity;

    public MapClickListener(AMapDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(final LatLng it) {
        BaseMapDrawActivity activity = this.activity;
        int initialIndex = AMapDrawActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // A false result from addPoint skips the redraw.
        if (BaseMapDrawActivity.addPoint$default(activity, it, false, 2, null)) {
            activity.redraw();
        }
    }
}
