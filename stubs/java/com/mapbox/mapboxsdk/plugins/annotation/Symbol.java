// Stand-in for the Mapbox annotation plugin's Symbol: an icon at a position.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class Symbol {
    private final LatLng latLng;
    private final String iconImage;

    Symbol(LatLng latLng, String iconImage) {
        this.latLng = latLng;
        this.iconImage = iconImage;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getIconImage() {
        return iconImage;
    }
}
