/*
 * Handles taps on a BoxMapDrawActivity's Mapbox map by adding the tapped point to the activity's
 * drawing and redrawing when that succeeds.
 */
package welranix;

import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import app.patrol.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BoxMapClickListener implements MapboxMap.OnMapClickListener {
    public final BoxMapDrawActivity activity;

    public BoxMapClickListener(BoxMapDrawActivity boxMapDrawActivity) {
        this.activity = boxMapDrawActivity;
    }

    @Override // com.mapbox.mapboxsdk.maps.MapboxMap.OnMapClickListener
    public final boolean onMapClick(LatLng latLng) {
        BaseMapDrawActivity baseMapDrawActivity = this.activity;
        int i = BoxMapDrawActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(baseMapDrawActivity, "this$0");
        Intrinsics.checkNotNullParameter(latLng, "it");
        // The tapped coordinate goes through AppUtils.convertWgsToGcj before it reaches
        // addPoint$default. redraw runs only when that call returns true, so a rejected point
        // leaves the drawing unchanged.
        if (BaseMapDrawActivity.addPoint$default(baseMapDrawActivity, AppUtils.convertWgsToGcj(latLng), false, 2, null)) {
            baseMapDrawActivity.redraw();
        }
        return true;
    }
}
