package welranix;

import android.graphics.Bitmap;

import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.c0_2;
import com.mapbox.mapboxsdk.maps.f0_2;
import com.mapbox.mapboxsdk.maps.y_2;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import annotation.BaseAnnotationManager;
import annotation.FillAnnotationManager;
import annotation.LineAnnotationManager;
import annotation.SymbolAnnotationManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import intrinsics.Intrinsics;
import localization.MapLanguage;
import localization.MapLocalizationPlugin;
import property.LayerProperty;
import app.camera.MapUtils;

/**
 * Finishes map setup once the style is loaded: labels, marker icon, annotation managers, then UI
 * settings. initFinish is called last.
 */
public final class StyleLoadedListener implements c0_2.c_2 {
    public final BoxMapDrawActivity activity;
    public final y_2 mapboxMap;
    public final Function0<Unit> initFinish;

    public StyleLoadedListener(BoxMapDrawActivity boxMapDrawActivity, y_2 mapboxMap, Function0<Unit> refreshController) {
        this.activity = boxMapDrawActivity;
        this.mapboxMap = mapboxMap;
        this.initFinish = refreshController;
    }

    @Override // com.mapbox.mapboxsdk.maps.c0_2.c_2
    public final void a(c0_2 style) {
        BoxMapDrawActivity boxMapDrawActivity = this.activity;
        y_2 mapboxMap = this.mapboxMap;
        Function0<Unit> refreshController = this.initFinish;
        int i = BoxMapDrawActivity.defaultIndex;
        Intrinsics.h(boxMapDrawActivity, "this$0");
        Intrinsics.h(mapboxMap, "$mapboxMap");
        Intrinsics.h(refreshController, "$initFinish");
        Intrinsics.h(style, "style");
        Object pluginCompanion = MapLocalizationPlugin.Companion;
        MapView mapView = boxMapDrawActivity.mapView;
        if (mapView == null) {
            Intrinsics.t("mapView");
            throw null;
        }
        MapLocalizationPlugin localizationPlugin = new MapLocalizationPlugin(mapView, mapboxMap, style);
        Object languageCompanion = MapLanguage.Companion;
        // Map labels use the name_zh-Hans field.
        localizationPlugin.setMapLanguage(new MapLanguage("name_zh-Hans"));
        Bitmap bitmap = com.mapbox.mapboxsdk.utils.a_2.a(MapUtils.loadDrawable(R.drawable.shape_circle_map));
        // The style needs a Bitmap. If the drawable can't be converted, setup stops with an
        // exception and initFinish never runs.
        if (bitmap == null) {
            throw new IllegalArgumentException("Provided drawable couldn't be converted to a Bitmap.");
        }
        // The icon is registered under "blueCircle". Symbols find it by that name, so a rename
        // must be matched wherever symbols are made.
        style.a("blueCircle", bitmap, false);
        MapView mapView2 = boxMapDrawActivity.mapView;
        if (mapView2 == null) {
            Intrinsics.t("mapView");
            throw null;
        }
        // All three managers use the same mapView, map and style, and they are built after the
        // icon has been added.
        boxMapDrawActivity.fillManager = new FillAnnotationManager(mapView2, mapboxMap, style);
        MapView mapView3 = boxMapDrawActivity.mapView;
        if (mapView3 == null) {
            Intrinsics.t("mapView");
            throw null;
        }
        boxMapDrawActivity.lineManager = new LineAnnotationManager(mapView3, mapboxMap, style);
        MapView mapView4 = boxMapDrawActivity.mapView;
        if (mapView4 == null) {
            Intrinsics.t("mapView");
            throw null;
        }
        SymbolAnnotationManager symbolManager = new SymbolAnnotationManager(mapView4, mapboxMap, style);
        boxMapDrawActivity.symbolManager = symbolManager;
        Boolean allow = Boolean.TRUE;
        LayerProperty<Boolean> allowOverlap = new LayerProperty<>("icon-allow-overlap", allow);
        // With overlap allowed and placement ignored, every marker icon is drawn even when icons
        // collide. Each property is both stored in layoutProperties and applied to the layer.
        symbolManager.layoutProperties.put("icon-allow-overlap", allowOverlap);
        symbolManager.layer.c(allowOverlap);
        BaseAnnotationManager annotationManager = boxMapDrawActivity.symbolManager;
        if (annotationManager == null) {
            Intrinsics.t("symbolManager");
            throw null;
        }
        LayerProperty<Boolean> ignorePlacement = new LayerProperty<>("icon-ignore-placement", allow);
        annotationManager.layoutProperties.put("icon-ignore-placement", ignorePlacement);
        ((SymbolLayer) annotationManager.layer).c(ignorePlacement);
        y_2 map = boxMapDrawActivity.map;
        if (map == null) {
            Intrinsics.t("map");
            throw null;
        }
        // Turns off some built-in map UI options before setup is reported as done.
        f0_2 uiSettings = map.b;
        uiSettings.k = false;
        uiSettings.f(false);
        y_2 map2 = boxMapDrawActivity.map;
        if (map2 == null) {
            Intrinsics.t("map");
            throw null;
        }
        map2.b.j(false);
        // Runs last, so callers can rely on map, the managers and the icon all being in place.
        refreshController.invoke();
    }
}
