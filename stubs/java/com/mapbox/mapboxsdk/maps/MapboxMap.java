// Stand-in for the Mapbox map SDK's MapboxMap (the SDK renders natively and does not load under the JVM test host):
// the camera, the style, the tap listeners and a snapshot of the map view. It draws no map tiles.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 1);
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** The style loads on the main thread's next turn; the SDK fetches it, this stand-in only keeps its address. */
    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        style = new Style(uri);
        mapView.post(() -> callback.onStyleLoaded(style));
    }

    /**
     * Set as soon as setStyle is called, while the SDK's getStyle returns null until the style has
     * fully loaded.
     */
    public Style getStyle() {
        return style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    /** The map view's width in pixels. */
    public int width() {
        return mapView.getWidth();
    }

    /** The map view's height in pixels. */
    public int height() {
        return mapView.getHeight();
    }

    /** A tap on the map view: the listeners in turn until one consumes it. */
    void onTap(PointF point) {
        LatLng latLng = getProjection().fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(clickListeners)) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    /** The map view as drawn (no tiles here), or null while it has no size. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = null;
        if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888);
            mapView.draw(new Canvas(bitmap));
        }
        callback.onSnapshotReady(bitmap);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}
