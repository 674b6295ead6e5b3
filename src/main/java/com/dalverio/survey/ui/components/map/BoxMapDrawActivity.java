/*
 * Mapbox implementation of the drawing screen's abstract map. It keeps the tapped points in a list
 * with one symbol per point at the same index, and rebuilds the line and fill from that list on
 * each refreshShapes. Every coordinate passes through AppUtils.convertGcjToWgs on the way to the
 * map and convertWgsToGcj on the way back. initMap waits for MapReadyListener, centres on the
 * opener's point and only then runs onReady; the map view's lifecycle calls are forwarded from the
 * activity's own.
 */
package com.dalverio.survey.ui.components.map;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Fill;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.patrol.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import welranix.BoxMapClickListener;
import welranix.MapReadyListener;

/**
 * Drawing screen on the satellite map (Mapbox), which MapDrawLauncher opens for every type but 201 and
 * when the other map switches here. The map works in WGS-84; the points are kept in the GCJ-02 form the
 * rest of the screen (area, upload) uses, and converted for drawing. Two points draw a line, three or
 * more a filled polygon.
 */
public class BoxMapDrawActivity extends BaseMapDrawActivity {
    /** Read by the map callbacks before they use the screen. */
    public static final int defaultIndex = 0;

    /** The points in tap order (GCJ-02) and their markers on the map. */
    private final List<LatLng> points = new ArrayList<>();
    /**
     * symbols.get(i) is the marker of points.get(i), so removeLastPoint and clearAll change both
     * lists together.
     */
    private final List<Symbol> symbols = new ArrayList<>();
    /**
     * There is at most one line and one fill at a time; refreshShapes deletes them before drawing
     * new ones.
     */
    private Line line;
    private Fill fill;

    /** The map and its view; set once the map is ready (MapReadyListener), read by the style callback. */
    public MapboxMap map;
    public MapView mapView;
    /** The plot's fill, its lines and its point markers; made by StyleLoadedListener once the style is loaded. */
    public FillManager fillManager;
    public LineManager lineManager;
    public SymbolManager symbolManager;

    public BoxMapDrawActivity() {
        super(R.layout.activity_box_map);
    }

    /** The map is ready once its style has loaded; then it centres on the opener's "center", if any. */
    @Override
    public void initMap(Bundle param, Function0<Unit> onReady) {
        // The map view gets onCreate with the saved state before getMapAsync and before any of the
        // lifecycle forwards below.
        mapView = mapContainer.findViewById(R.id.boxMapView);
        mapView.onCreate(param);
        mapView.getMapAsync(new MapReadyListener(this, () -> {
            // Read inside the ready callback because moveCamera2 needs map to be set.
            LatLng center = getIntent().getParcelableExtra("center");
            if (center != null) {
                moveCamera2(Collections.singletonList(center), getZoomLevel());
            }
            // onReady attaches the click listener, so taps are taken only once the map and its
            // centre are set.
            return onReady.invoke();
        }));
    }

    @Override
    public void removeLastPoint() {
        // Needs at least one point, since size() - 1 is -1 on an empty list and remove then
        // throws; the last symbol is deleted from the map as well as from the list.
        points.remove(points.size() - 1);
        symbolManager.delete(symbols.remove(symbols.size() - 1));
    }

    /** As on the other map: a second point at exactly the same coordinates is refused. */
    @Override
    public boolean addPoint(LatLng latLng, boolean moveCamera) {
        // LatLng equality compares the exact latitude and longitude, so a point even slightly
        // apart is still accepted.
        if (points.contains(latLng)) {
            ToastHelper.Companion.showError("请勿重复打点");
            return false;
        }
        points.add(latLng);
        // The point is kept in GCJ-02 and its symbol drawn at the WGS-84 position; symbolManager
        // must already exist, that is, the style has loaded.
        symbols.add(symbolManager.create(new SymbolOptions().withLatLng(AppUtils.convertGcjToWgs(latLng)).withIconImage("blueCircle")));
        if (moveCamera) {
            // Keeps the current zoom, cut to a whole number: 16.8 becomes 16.
            moveCamera2(Collections.singletonList(latLng), (int) map.getCameraPosition().zoom);
        }
        return true;
    }

    @Override
    public void refreshShapes() {
        if (line != null) {
            lineManager.delete(line);
            line = null;
        }
        if (fill != null) {
            fillManager.delete(fill);
            fill = null;
        }
        // Converted to WGS-84 for drawing; points itself stays in GCJ-02.
        List<com.mapbox.mapboxsdk.geometry.LatLng> ring = new ArrayList<>();
        for (LatLng point : points) {
            ring.add(AppUtils.convertGcjToWgs(point));
        }
        if (ring.size() > 2) {
            // Closes the ring: three points give four coordinates with the first repeated at the
            // end, so the fill is closed and the line below traces the last edge too.
            ring.add(ring.get(0));
            fill = fillManager.create(new FillOptions().withLatLngs(Collections.singletonList(ring))
                    .withFillColor("#FF633E").withFillOpacity(0.27f));
        }
        // Two points give just a line; one point or none draws nothing, the old shapes having been
        // removed above.
        if (ring.size() > 1) {
            line = lineManager.create(new LineOptions().withLatLngs(ring).withLineColor("#FF633E").withLineWidth(1f));
        }
    }

    @Override
    public void moveCamera2(List<LatLng> latLngs, int zoomLevel) {
        if (latLngs.size() == 1) {
            // A single point is centred at zoomLevel; two or more are fitted inside 10 px of
            // padding, with zoomLevel unused; an empty list leaves the camera where it is.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(AppUtils.convertGcjToWgs(latLngs.get(0)), zoomLevel));
        } else if (!latLngs.isEmpty()) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (LatLng latLng : latLngs) {
                bounds.include(AppUtils.convertGcjToWgs(latLng));
            }
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 10));
        }
    }

    @Override
    public void takeScreenshot(Function1<? super Bitmap, Unit> callback) {
        // Mapbox hands the bitmap to the callback once the snapshot is taken.
        map.snapshot(callback::invoke);
    }

    @Override
    public void clearAll() {
        points.clear();
        symbols.clear();
        // The line and fill are not touched here; clearPoints runs refreshShapes next, which
        // removes them.
        symbolManager.deleteAll();
    }

    /** The map's centre, or before the map is ready the centre the opener passed in ("center"). */
    @Override
    public LatLng getCenterLatLng() {
        if (map == null) {
            // Before the map is ready the opener's centre is returned, which is null when none was
            // passed.
            return getIntent().getParcelableExtra("center");
        }
        // The camera target is in WGS-84 and is converted to GCJ-02 to match the stored points.
        return AppUtils.convertWgsToGcj(map.getCameraPosition().target);
    }

    @Override
    public List<LatLng> getMarkerPositions() {
        // A copy, so callers cannot change points out of step with the markers.
        return new ArrayList<>(points);
    }

    @Override
    public int getMarkerCount() {
        return points.size();
    }

    @Override
    public void setListeners() {
        // Taps on the map go to BoxMapClickListener.
        map.addOnMapClickListener(new BoxMapClickListener(this));
    }

    @Override
    public boolean isMapReady() {
        // symbolManager is made once the style has loaded (StyleLoadedListener), so the map counts
        // as ready only then; a set map alone is not enough.
        return symbolManager != null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MapView needs each activity lifecycle call forwarded; the forwards below all follow this
        // pattern.
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
