// Stand-in for the Mapbox annotation plugin's LineOptions.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class LineOptions {
    List<LatLng> latLngs = new ArrayList<>();

    public LineOptions withLatLngs(List<LatLng> latLngs) {
        this.latLngs = new ArrayList<>(latLngs);
        return this;
    }

    /**
     * Ignored here, like the width; the plugin's LineOptions keeps both for the line.
     */
    public LineOptions withLineColor(String color) {
        return this;
    }

    public LineOptions withLineWidth(Float width) {
        return this;
    }
}
