package com.dalverio.survey.ui.components.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Placeholder: shows the title of the screen; the screen itself (drawing on the second map, which
 * MapDrawLauncher opens for every type but 201) comes with its job's issue. Until then it has no
 * map: it keeps the points it is given in a list, so there is nothing to draw or photograph.
 */
public class BoxMapDrawActivity extends BaseMapDrawActivity {
    /** Read by the map callbacks before they use the screen. */
    public static final int defaultIndex = 0;

    private final List<LatLng> points = new ArrayList<>();

    /** The map and its view; set once the map is ready (MapReadyListener), read by the style callback. */
    public MapboxMap map;
    public MapView mapView;
    /** The plot's fill, its lines and its point markers; made by StyleLoadedListener once the style is loaded. */
    public FillManager fillManager;
    public LineManager lineManager;
    public SymbolManager symbolManager;

    public BoxMapDrawActivity() {
        super(R.layout.activity_placeholder_core);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_box_map_draw_activity);
    }

    @Override
    public void initMap(Bundle param, Function0<Unit> onReady) {
        onReady.invoke();
    }

    @Override
    public void removeLastPoint() {
        points.remove(points.size() - 1);
    }

    @Override
    public boolean addPoint(LatLng latLng, boolean moveCamera) {
        return points.add(latLng);
    }

    @Override
    public void refreshShapes() {
    }

    @Override
    public void moveCamera2(List<LatLng> latLngs, int zoomLevel) {
    }

    @Override
    public void takeScreenshot(Function1<? super Bitmap, Unit> callback) {
    }

    @Override
    public void clearAll() {
        points.clear();
    }

    /** The centre the opener passed in ("center"), or null when it passed none. */
    @Override
    public LatLng getCenterLatLng() {
        return getIntent().getParcelableExtra("center");
    }

    @Override
    public List<LatLng> getMarkerPositions() {
        return new ArrayList<>(points);
    }

    @Override
    public int getMarkerCount() {
        return points.size();
    }

    @Override
    public void setListeners() {
    }

    @Override
    public boolean isMapReady() {
        return false;
    }
}
