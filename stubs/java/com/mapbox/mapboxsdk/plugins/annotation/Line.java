// Stand-in for the Mapbox annotation plugin's Line: a polyline through positions.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public final class Line {
    private final List<LatLng> latLngs;

    Line(List<LatLng> latLngs) {
        this.latLngs = latLngs;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }
}
