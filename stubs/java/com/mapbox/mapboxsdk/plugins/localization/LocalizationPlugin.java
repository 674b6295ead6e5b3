// Stand-in for the Mapbox localization plugin: keeps the label field the map's labels use (nothing is drawn here).
package com.mapbox.mapboxsdk.plugins.localization;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public final class LocalizationPlugin {
    public String mapLanguage;

    public LocalizationPlugin(MapView mapView, MapboxMap mapboxMap, Style style) {
    }

    /**
     * Only stored here; the plugin rewrites the text field of the style's label layers.
     */
    public void setMapLanguage(String language) {
        mapLanguage = language;
    }
}
