/*
 * Shows a map on an Android screen where the user drops points, which are joined into a line or a
 * filled polygon on top of a shared drawing base class. initMap binds the map view from the
 * layout, configures it and signals readiness. addPoint, removeLastPoint and marker drags change
 * the markers list, and refreshShapes redraws the outline from that list in order. The markers
 * list, polygon and polyline are the shared state: list order is vertex order, and clearAll resets
 * all three. Activity lifecycle calls are forwarded to the map view, which most methods reach
 * through the mapView field once initMap has run.
 */
package com.dalverio.survey.ui.components.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.blankj.utilcode.util.f_2;

import util.DensityUtils;

import app.camera.MapUtils;

import welranix.MapClickListener;

import network.json.GsonProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AMapDrawActivity extends BaseMapDrawActivity {
    /**
     * Holds one entry per point on the map, in the order added. The same order becomes the line or
     * polygon vertex order, so entry i must stay the marker drawn as point i.
     */
    public final List<Marker> markers = new ArrayList<>();
    /**
     * Created by refreshShapes the first time three or more points exist, then reused. With fewer
     * points it is emptied and hidden rather than removed, and clearAll nulls it so a new one is
     * built.
     */
    public Polygon polygon;
    /**
     * Follows the same lifecycle as polygon, but for exactly two points.
     */
    public Polyline polyline;
    public static final int INITIAL_INDEX;
    /**
     * Null until initMap binds it, which is what isMapReady reports. The other methods that use
     * the map throw an uninitialized-property exception if they are called earlier.
     */
    public MapView mapView;

    @Override
    public void initMap(Bundle param, Function0<Unit> onReady) {
        // Requires the base class to have set mapContainer from the inflated layout before initMap
        // runs.
        FrameLayout mapContainer = this.mapContainer;
        if (mapContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapContainer");
            throw null;
        } else {
            MapView mv = mapContainer.findViewById(R.id.aMapView);
            Intrinsics.checkNotNullExpressionValue(mv, "mapContainer.findViewById(R.id.aMapView)");
            mapView = mv;
            // The map view must receive onCreate with the saved state before its map is used; the
            // bundle written in onSaveInstanceState comes back here.
            mv.onCreate(param);
            mv = mapView;
            if (mv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            } else {
                AMap aMap = mv.getMap();
                aMap.setMyLocationEnabled(true);
                aMap.setMapType(2);

                mv = mapView;
                if (mv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }
                UiSettings uiSettings = mv.getMap().getUiSettings();
                uiSettings.setMyLocationButtonEnabled(true);


                mv = mapView;
                if (mv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                } else {
                    uiSettings = mv.getMap().getUiSettings();
                    uiSettings.setZoomControlsEnabled(false);
                    mv = mapView;
                    if (mv == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mapView");
                        throw null;
                    } else {
                        uiSettings = mv.getMap().getUiSettings();
                        uiSettings.setRotateGesturesEnabled(false);

                        mv = mapView;
                        if (mv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mapView");
                            throw null;
                        } else {
                            aMap = mv.getMap();

                            MyLocationStyle myLocationStyle = new MyLocationStyle();
                            myLocationStyle.myLocationType(5);
                            // A fully transparent stroke and fill hide the accuracy circle around
                            // the location dot, while the dot itself stays shown.
                            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
                            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
                            myLocationStyle.showMyLocation(true);
                            aMap.setMyLocationStyle(myLocationStyle);
                            // Each fix of the location point is the point 打点 adds.
                            aMap.setOnMyLocationChangeListener(location -> viewModel.latLng.l(new LatLng(location.getLatitude(), location.getLongitude())));

                            // 地图初始化完成后回调
                            ((MapReadyAction) onReady).onReady();
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the a_map layout to the base class, which supplies mapContainer from it.
     */
    public AMapDrawActivity() {
        super(R.layout.a_map);
    }

    @Override
    public void removeLastPoint() {
        // Takes the marker off the map before dropping it from the list, so no orphan stays drawn.
        // On an empty list, last() throws NoSuchElementException, and shapes are not redrawn here.
        CollectionsKt.last(this.markers).remove();
        CollectionsKt.removeLast(this.markers);
    }

    @Override
    public boolean addPoint(LatLng latLng, boolean moveCamera) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        // 同一位置只允许打一个点
        boolean isNewPoint = true;
        // Uses exact double comparison: a tap at 30.1, 120.2 is rejected if a marker sits at
        // exactly 30.1, 120.2, but 30.1000001 is accepted.
        for (Marker existing : this.markers) {
            if (existing.getPosition().latitude == latLng.latitude
                    && existing.getPosition().longitude == latLng.longitude) {
                isNewPoint = false;
                break;
            }
        }
        if (!isNewPoint) {
            ToastHelper.Companion.showError("请勿重复打点");
            // Returns false so the caller knows nothing was added.
            return false;
        }

        Log.d("mapdraw-latlng", GsonProvider.GSON.toJson(latLng));

        // Draggable markers feed the drag listener set in setListeners, and anchor 0.5, 0.5
        // centers the circle icon on the coordinate.
        MarkerOptions markerOptions = (new MarkerOptions()).position(latLng).draggable(true)
                .setFlat(false).anchor(0.5F, 0.5F);
        Drawable drawable = MapUtils.loadDrawable(R.drawable.shape_circle_map);
        Bitmap bitmap;
        if (drawable == null) {
            bitmap = null;
        } else if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // 将 drawable 绘制成位图
            Bitmap.Config config = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            // Opacity -1 is PixelFormat.OPAQUE, so only opaque drawables get the alpha-less
            // RGB_565 config. A drawable with no intrinsic size (for example -1 when none is set)
            // is drawn into a 1x1 bitmap so createBitmap gets valid dimensions.
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, config);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        MapView mv = this.mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }

        Marker marker = mv.getMap().addMarker(markerOptions);
        Intrinsics.checkNotNullExpressionValue(marker, "marker");
        // The marker enters the list only after it is on the map, which keeps list and map in
        // step.
        this.markers.add(marker);
        // 如果需要移动地图中心点的化调用
        if (moveCamera) {
            List target = f_2.o(latLng);
            MapView current = this.mapView;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            }
            // The zoom is truncated to an int, so a current zoom of 16.7 recenters at 16 and zooms
            // out slightly.
            this.moveCamera2(target, (int) current.getMap().getCameraPosition().zoom);
        }

        return true;
    }


    @Override
    public void refreshShapes() {
        MapView mv = this.mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        }
        AMap aMap = mv.getMap();

        // Picks the shape from the point count: 2 gives a line, 3 or more a polygon, and 0 or 1
        // hides both. Going from 2 to 3 points empties and hides the line and shows the polygon;
        // removing back to 2 reverses this, reusing whichever object already exists.
        if (this.markers.size() == 2) {
            // 两个点时画线
            if (this.polygon != null) {
                this.polygon.setPoints(EmptyList.INSTANCE);
            }
            if (this.polygon != null) {
                this.polygon.setVisible(false);
            }
            if (this.polyline != null) {
                this.polyline.setVisible(true);
            }
            if (this.polyline != null) {
                // Sizes the list to the marker count and copies positions in list order, so
                // vertices follow tap order.
                List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.markers, 10));
                for (Marker marker : this.markers) {
                    points.add(marker.getPosition());
                }
                this.polyline.setPoints(points);
            } else {
                PolylineOptions polylineOptions = new PolylineOptions();
                // Sets the line width to 1 dp converted to pixels.
                polylineOptions.width(DensityUtils.toPx(1.0F));
                polylineOptions.color(Color.parseColor("#FF633E"));

                Iterator<Marker> iterator = this.markers.iterator();
                while (iterator.hasNext()) {
                    polylineOptions.add(iterator.next().getPosition());
                }

                this.polyline = aMap.addPolyline(polylineOptions);
            }
        } else if (this.markers.size() > 2) {
            // 三个及以上的点时画多边形
            if (this.polyline != null) {
                this.polyline.setPoints(EmptyList.INSTANCE);
            }
            if (this.polyline != null) {
                this.polyline.setVisible(false);
            }
            if (this.polygon != null) {
                this.polygon.setVisible(true);
            }
            if (this.polygon != null) {
                List<LatLng> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.markers, 10));
                for (Marker marker : this.markers) {
                    points.add(marker.getPosition());
                }
                this.polygon.setPoints(points);
            } else {
                PolygonOptions polygonOptions = new PolygonOptions();
                polygonOptions.strokeWidth(DensityUtils.toPx(1.0F));
                polygonOptions.strokeColor(Color.parseColor("#FF633E"));
                // The fill is the stroke color with alpha 0x44 (68 of 255, about 27% opaque), so
                // the map stays visible underneath.
                polygonOptions.fillColor(Color.parseColor("#44FF633E"));
                Iterator<Marker> iterator = this.markers.iterator();

                while (iterator.hasNext()) {
                    polygonOptions.add(iterator.next().getPosition());
                }

                this.polygon = aMap.addPolygon(polygonOptions);
            }
        } else {
            // Keeps both shapes but empties and hides them, so the next refresh can reuse them.
            if (this.polyline != null) {
                this.polyline.setPoints(EmptyList.INSTANCE);
            }
            if (this.polyline != null) {
                this.polyline.setVisible(false);
            }
            if (this.polygon != null) {
                this.polygon.setPoints(EmptyList.INSTANCE);
            }
            if (this.polygon != null) {
                this.polygon.setVisible(false);
            }
        }

    }


    @Override
    public void moveCamera2(List<LatLng> latLngs, int zoomLevel) {
        Intrinsics.checkNotNullParameter(latLngs, "latLngs");
        // An empty list leaves the camera where it is.
        if (!latLngs.isEmpty()) {
            Log.d("mapdraw-aMap", "地图移动 " + GsonProvider.GSON.toJson(latLngs) + "------" + zoomLevel);

            if (latLngs.size() == 1) {
                MapView mv = this.mapView;
                if (mv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }

                AMap aMap = mv.getMap();
                // For one point, centers on it at the given zoom with no tilt and no bearing.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(latLngs.get(0), (float) zoomLevel, 0.0F, 0.0F)
                ));
            } else {
                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                Iterator<LatLng> iterator = latLngs.iterator();

                while (iterator.hasNext()) {
                    LatLng latLng = iterator.next();
                    boundsBuilder.include(latLng);
                }

                MapView mv = this.mapView;
                if (mv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mapView");
                    throw null;
                }

                AMap aMap = mv.getMap();
                // For several points, fits their bounding box in view with 10 pixels of padding;
                // zoomLevel is not used on this path.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 10);
                aMap.moveCamera(cameraUpdate);
            }

        }
    }

    @Override
    public void takeScreenshot(final Function1<? super Bitmap, Unit> callback) {
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            // The screenshot arrives later through the listener, which hands the bitmap to
            // callback.
            mv.getMap().getMapScreenShot(new MapScreenShotListener(callback));
        }
    }

    @Override
    public void clearAll() {
        Polygon currentPolygon = polygon;
        if (currentPolygon != null) {
            currentPolygon.remove();
        }

        Polyline currentPolyline = polyline;
        if (currentPolyline != null) {
            currentPolyline.remove();
        }

        // Nulling both makes the next refreshShapes build fresh shapes instead of touching removed
        // ones.
        polyline = null;
        polygon = null;
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            // clear() takes the markers off the map, and the list is emptied afterwards so both
            // agree again.
            mv.getMap().clear();
            markers.clear();
        }
    }

    /**
     * Each lifecycle override calls super and then forwards the same event to the map view, which
     * needs these calls to manage its own resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            mv.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            mv.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            mv.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            mv.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Saving the map's state into the same bundle lets initMap restore it through
        // onCreate(param).
        super.onSaveInstanceState(outState);
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            mv.onSaveInstanceState(outState);
        }
    }

    @Override
    public LatLng getCenterLatLng() {
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            // The camera target is the point at the center of the screen.
            LatLng latLng = mv.getMap().getCameraPosition().target;
            Intrinsics.checkNotNullExpressionValue(latLng, "mapView.map.cameraPosition.target");
            return latLng;
        }
    }

    @Override
    public List<LatLng> getMarkerPositions() {
        // Returns a new list of positions, so callers can change it without touching markers.
        List<LatLng> positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(markers, 10));
        for (Marker marker : markers) {
            positions.add(marker.getPosition());
        }

        return positions;
    }

    @Override
    public int getMarkerCount() {
        return markers.size();
    }

    @Override
    public void setListeners() {
        // Must run after initMap, because before that mapView is null and this throws.
        MapView mv = mapView;
        if (mv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapView");
            throw null;
        } else {
            mv.getMap().setOnMapClickListener(new MapClickListener(this));
            mv = mapView;
            if (mv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mapView");
                throw null;
            } else {
                mv.getMap().setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDragStart(Marker marker) {
                        // 记录被拖动的点在列表中的位置
                        int index = 0;
                        // The scan does not stop at a match, so with duplicates the last matching
                        // index wins. If no entry matches, selectedMarkerIndex keeps its previous
                        // value.
                        for (Marker item : markers) {
                            if (Intrinsics.areEqual(item, marker)) {
                                selectedMarkerIndex = index;
                            }
                            index++;
                        }
                    }

                    @Override
                    public void onMarkerDrag(Marker marker) {
                        int index = selectedMarkerIndex;
                        // A value of -1 means no drag is in progress. On each drag step, the same
                        // marker object is written back at its index and updateShapes is called.
                        if (index != -1 && marker != null) {
                            markers.set(index, marker);
                            updateShapes();
                        }
                    }

                    @Override
                    public void onMarkerDragEnd(Marker marker) {
                        // Resets the index so onMarkerDrag calls after the drag ends are ignored.
                        selectedMarkerIndex = -1;
                    }
                });
            }
        }
    }

    @Override
    public boolean isMapReady() {
        // Returns true once initMap has assigned mapView.
        return mapView != null;
    }

    static {
        INITIAL_INDEX = 0;
    }
}
