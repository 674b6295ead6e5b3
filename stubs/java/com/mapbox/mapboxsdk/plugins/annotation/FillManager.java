// Stand-in for the Mapbox annotation plugin's FillManager: the filled polygons of a map (nothing is drawn here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public final class FillManager extends AnnotationManager<Fill> {
    /**
     * Ignores its arguments, while the plugin adds a layer to the style.
     */
    public FillManager(MapView mapView, MapboxMap mapboxMap, Style style) {
    }

    public Fill create(FillOptions options) {
        return add(new Fill(options.latLngs));
    }
}
