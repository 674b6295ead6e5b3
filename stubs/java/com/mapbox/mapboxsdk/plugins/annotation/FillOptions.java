// Stand-in for the Mapbox annotation plugin's FillOptions.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class FillOptions {
    List<List<LatLng>> latLngs = new ArrayList<>();

    public FillOptions withLatLngs(List<List<LatLng>> latLngs) {
        this.latLngs = new ArrayList<>(latLngs);
        return this;
    }

    /**
     * Ignored here, while the plugin colours the fill with it.
     */
    public FillOptions withFillColor(String color) {
        return this;
    }

    public FillOptions withFillOpacity(Float opacity) {
        return this;
    }
}
