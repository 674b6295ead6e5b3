/*
 * Completes Mapbox setup after the style loads. It sets labels to simplified Chinese, registers
 * the marker image and creates the fill, line and symbol annotation managers on the
 * BoxMapDrawActivity. It then turns off rotation, the logo and attribution, and finally calls
 * initFinish. Each step reads the activity's mapView or map and throws an uninitialized-property
 * exception if either is unset, so both must be assigned before this runs; MapReadyListener stores
 * map before loading the style.
 */
package welranix;

import android.graphics.Bitmap;

import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.utils.BitmapUtils;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin;
import app.camera.MapUtils;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final BoxMapDrawActivity activity;
    public final MapboxMap mapboxMap;
    public final Function0<Unit> initFinish;

    public StyleLoadedListener(BoxMapDrawActivity boxMapDrawActivity, MapboxMap mapboxMap, Function0<Unit> refreshController) {
        this.activity = boxMapDrawActivity;
        this.mapboxMap = mapboxMap;
        this.initFinish = refreshController;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        BoxMapDrawActivity boxMapDrawActivity = this.activity;
        MapboxMap mapboxMap = this.mapboxMap;
        Function0<Unit> refreshController = this.initFinish;
        int i = BoxMapDrawActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(boxMapDrawActivity, "this$0");
        Intrinsics.checkNotNullParameter(mapboxMap, "$mapboxMap");
        Intrinsics.checkNotNullParameter(refreshController, "$initFinish");
        Intrinsics.checkNotNullParameter(style, "style");
        MapView mapView = boxMapDrawActivity.mapView;
        if (mapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        LocalizationPlugin localizationPlugin = new LocalizationPlugin(mapView, mapboxMap, style);
        localizationPlugin.setMapLanguage("name_zh-Hans");
        // The circle drawable is converted to a bitmap. If conversion yields null, setup stops
        // with IllegalArgumentException and initFinish is never called.
        Bitmap bitmap = BitmapUtils.getBitmapFromDrawable(MapUtils.loadDrawable(R.drawable.shape_circle_map));
        if (bitmap == null) {
            throw new IllegalArgumentException("Provided drawable couldn't be converted to a Bitmap.");
        }
        // The image is registered under blueCircle so symbols can refer to it by that name. The
        // false flag marks it as a plain image, not an SDF image.
        style.addImage("blueCircle", bitmap, false);
        MapView mapView2 = boxMapDrawActivity.mapView;
        if (mapView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        // All three managers are built on the same mapView, map and style. They are stored in the
        // activity's fillManager, lineManager and symbolManager fields.
        boxMapDrawActivity.fillManager = new FillManager(mapView2, mapboxMap, style);
        MapView mapView3 = boxMapDrawActivity.mapView;
        if (mapView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        boxMapDrawActivity.lineManager = new LineManager(mapView3, mapboxMap, style);
        MapView mapView4 = boxMapDrawActivity.mapView;
        if (mapView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        SymbolManager symbolManager = new SymbolManager(mapView4, mapboxMap, style);
        boxMapDrawActivity.symbolManager = symbolManager;
        Boolean allow = Boolean.TRUE;
        // With overlap allowed and placement ignored, every marker icon is drawn even when icons
        // collide.
        symbolManager.setIconAllowOverlap(allow);
        SymbolManager annotationManager = boxMapDrawActivity.symbolManager;
        if (annotationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("symbolManager");
            throw null;
        }
        annotationManager.setIconIgnorePlacement(allow);
        MapboxMap map = boxMapDrawActivity.map;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        UiSettings uiSettings = map.getUiSettings();
        // Turning off rotation gestures keeps the map from being twisted while points are placed.
        // The logo and, further down, the attribution are hidden.
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setLogoEnabled(false);
        MapboxMap map2 = boxMapDrawActivity.map;
        if (map2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("map");
            throw null;
        }
        map2.getUiSettings().setAttributionEnabled(false);
        // initFinish runs last, after every manager exists and the UI settings are applied, so
        // anything it triggers can rely on them.
        refreshController.invoke();
    }
}
