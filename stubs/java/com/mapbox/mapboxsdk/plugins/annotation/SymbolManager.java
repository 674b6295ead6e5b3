// Stand-in for the Mapbox annotation plugin's SymbolManager: the point markers of a map (nothing is drawn here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public final class SymbolManager extends AnnotationManager<Symbol> {
    public Boolean iconAllowOverlap;
    public Boolean iconIgnorePlacement;

    public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
    }

    public Symbol create(SymbolOptions options) {
        return add(new Symbol(options.latLng, options.iconImage));
    }

    /**
     * Only stored here, like the next setter; the plugin also applies the value to its symbol
     * layer.
     */
    public void setIconAllowOverlap(Boolean value) {
        iconAllowOverlap = value;
    }

    public void setIconIgnorePlacement(Boolean value) {
        iconIgnorePlacement = value;
    }
}
