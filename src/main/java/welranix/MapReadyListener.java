/*
 * Runs once the Mapbox map is ready. It stores the map on the BoxMapDrawActivity and loads the
 * satellite street style, handing the activity, the map and the initFinish callback to a
 * StyleLoadedListener. That listener completes the setup after the style has loaded.
 */
package welranix;

import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MapReadyListener implements OnMapReadyCallback {
    public final BoxMapDrawActivity activity;
    public final Function0<Unit> initFinish;

    public MapReadyListener(BoxMapDrawActivity boxMapDrawActivity, Function0<Unit> refreshController) {
        this.activity = boxMapDrawActivity;
        this.initFinish = refreshController;
    }

    @Override // com.mapbox.mapboxsdk.maps.OnMapReadyCallback
    public final void onMapReady(MapboxMap mapboxMap) {
        BoxMapDrawActivity boxMapDrawActivity = this.activity;
        Function0<Unit> refreshController = this.initFinish;
        int i = BoxMapDrawActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(boxMapDrawActivity, "this$0");
        Intrinsics.checkNotNullParameter(refreshController, "$initFinish");
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        // The map must be stored before setStyle, because StyleLoadedListener reads activity.map
        // and throws if it is still unset.
        boxMapDrawActivity.map = mapboxMap;
        mapboxMap.setStyle("mapbox://styles/mapbox/satellite-streets-v11", new StyleLoadedListener(boxMapDrawActivity, mapboxMap, refreshController));
    }
}
