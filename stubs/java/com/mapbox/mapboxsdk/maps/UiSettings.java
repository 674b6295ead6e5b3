// Stand-in for the Mapbox map SDK's UiSettings: the switches the app turns off (nothing is drawn for them here).
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    public boolean rotateGesturesEnabled = true;
    public boolean logoEnabled = true;
    public boolean attributionEnabled = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }
}
