package welranix;

import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.y_2;

import app.patrol.AppUtils;
import intrinsics.Intrinsics;

public final class BoxMapClickListener implements y_2.k_2 {
    public final BoxMapDrawActivity activity;

    public BoxMapClickListener(BoxMapDrawActivity boxMapDrawActivity) {
        this.activity = boxMapDrawActivity;
    }

    @Override // com.mapbox.mapboxsdk.maps.y_2.k_2
    public final boolean a(LatLng latLng) {
        BaseMapDrawActivity baseMapDrawActivity = this.activity;
        int i = BoxMapDrawActivity.defaultIndex;
        Intrinsics.h(baseMapDrawActivity, "this$0");
        Intrinsics.h(latLng, "it");
        if (BaseMapDrawActivity.addPoint$default(baseMapDrawActivity, AppUtils.toAMapLatLng(latLng), false, 2, null)) {
            baseMapDrawActivity.onPointAdded();
        }
        // Always returns true, which consumes the tap.
        return true;
    }
}
