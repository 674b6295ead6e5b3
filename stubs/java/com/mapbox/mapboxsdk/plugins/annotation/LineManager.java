// Stand-in for the Mapbox annotation plugin's LineManager: the polylines of a map (nothing is drawn here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public final class LineManager extends AnnotationManager<Line> {
    /**
     * The arguments are ignored here; the plugin's LineManager adds its own source and line layer
     * to the given style.
     */
    public LineManager(MapView mapView, MapboxMap mapboxMap, Style style) {
    }

    public Line create(LineOptions options) {
        return add(new Line(options.latLngs));
    }
}
