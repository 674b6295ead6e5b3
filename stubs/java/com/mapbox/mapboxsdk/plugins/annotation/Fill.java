// Stand-in for the Mapbox annotation plugin's Fill: a filled polygon (outer ring first).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public final class Fill {
    private final List<List<LatLng>> latLngs;

    Fill(List<List<LatLng>> latLngs) {
        this.latLngs = latLngs;
    }

    public List<List<LatLng>> getLatLngs() {
        return latLngs;
    }
}
