// Stand-in for the Mapbox map SDK's MapView (the SDK renders natively and does not load under the JVM test host):
// a plain view holding one MapboxMap, handed out once attached; a tap on it goes to the map's tap listeners.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap map = new MapboxMap(this);
    private PointF down;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    /**
     * Only taps are handled here, so no gesture pans or zooms the camera, while the SDK's view
     * handles pan, pinch, rotate and tilt.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down = new PointF(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && down != null) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - down.x) <= slop && Math.abs(event.getY() - down.y) <= slop) {
                map.onTap(new PointF(event.getX(), event.getY()));
            }
            down = null;
        }
        return true;
    }

    /**
     * These lifecycle methods are empty here, while the SDK's MapView needs them to create, start,
     * pause and free its renderer.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
