// Stand-in for the Mapbox map SDK's Style: the style's address and the images registered for symbols. The SDK
// fetches and renders the style; this stand-in renders nothing.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class Style {
    public final String uri;
    public final Map<String, Bitmap> images = new HashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    /**
     * sdf is ignored here, while the SDK uses it to let the icon be tinted.
     */
    public void addImage(String name, Bitmap image, boolean sdf) {
        images.put(name, image);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
