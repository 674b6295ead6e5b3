/*
 * Shows fires as markers on an AMap map and frames the camera either around all of them or on one
 * selected fire. Callers open it through Companion.start, which writes the list and an optional
 * selection as JSON extras. Three lazies look up the map view and parse those extras on first use.
 * onCreate sets up the map, adds one marker per fire and positions the camera, while the lifecycle
 * overrides forward each callback to the MapView.
 */
package com.dalverio.fire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.fire.model.Fire;
import com.dalverio.survey.R;

import java.util.List;

import app.api.BaseActivity;
import network.json.GsonProvider;
import app.fire.FireMarkerClickListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.collections.j_2;

public final class FireMapActivity extends BaseActivity {
    /**
     * Holds start, which builds the intent that launches this activity.
     */
    public static final FireMapActivity.Companion Companion = new FireMapActivity.Companion(null);
    public final kotlin.Lazy mapViewLazy$delegate;
    public final kotlin.Lazy firesLazy$delegate;
    public final kotlin.Lazy selectedFireLazy$delegate;

    public FireMapActivity() {
        super(R.layout.activity_fire_map);
        final class MapViewLoader extends j_2 implements sc.a_2 {
            @Override
            public Object b() {
                // Looked up on first use, so getMapView must not be called before the activity's
                // layout is set.
                return (MapView) FireMapActivity.this.findViewById(R.id.mapView);
            }

            public MapViewLoader() {
                super(0);
            }
        }
        this.mapViewLazy$delegate = kotlin.LazyKt.lazy(new MapViewLoader());
        final class FiresLoader extends j_2 implements sc.a_2 {
            @Override
            public Object b() {
                return (List) GsonProvider.GSON.fromJson(StringUtils.orDefaultEmpty(FireMapActivity.this.getIntent().getStringExtra("fires"), null, 1),
                        new FireMapTypeToken().getType());
            }

            public FiresLoader() {
                super(0);
            }
        }
        this.firesLazy$delegate = kotlin.LazyKt.lazy(new FiresLoader());
        final class SelectedFireLoader extends j_2 implements sc.a_2 {
            @Override
            public Object b() {
                // Reads the optional "selectFire" extra, which Companion.start writes only for a
                // non-null selection; onCreate branches on whether this yields null.
                return (Fire) GsonProvider.GSON.fromJson(StringUtils.orDefaultEmpty(FireMapActivity.this.getIntent().getStringExtra("selectFire"), null, 1),
                        Fire.class);
            }

            public SelectedFireLoader() {
                super(0);
            }
        }
        this.selectedFireLazy$delegate = kotlin.LazyKt.lazy(new SelectedFireLoader());
    }

    public final MapView getMapView() {
        return (MapView) this.mapViewLazy$delegate.getValue();
    }

    public final List<Fire> getFires() {
        return (List) this.firesLazy$delegate.getValue();
    }

    public final Fire getSelectedFire() {
        return (Fire) this.selectedFireLazy$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView receives onCreate with the saved state before its map is configured. The
        // overrides below forward pause, resume, destroy, low memory and save in the same way.
        this.getMapView().onCreate(savedInstanceState);
        AMap map = this.getMapView().getMap();
        map.setMyLocationEnabled(true);
        this.getMapView().getMap().setMapType(2);
        this.getMapView().getMap().getUiSettings().setMyLocationButtonEnabled(true);
        this.getMapView().getMap().getUiSettings().setZoomControlsEnabled(false);
        AMap styleMap = this.getMapView().getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.showMyLocation(true);
        styleMap.setMyLocationStyle(myLocationStyle);
        // Marker taps are handled by FireMarkerClickListener, which is given this activity.
        this.getMapView().getMap().setOnMarkerClickListener(new FireMarkerClickListener(this));
        for (Fire fire : this.getFires()) {
            // Coordinates arrive as strings, and each parseDoubleOrZero call passes 0.0 as its
            // fallback.
            double lat = StringUtils.parseDoubleOrZero(fire.getLat(), 0.0, 1);
            double lng = StringUtils.parseDoubleOrZero(fire.getLon(), 0.0, 1);
            // Anchor (0.5, 0.5) centres the fire icon on its coordinate.
            MarkerOptions options = new MarkerOptions().position(new LatLng(lat, lng)).anchor(0.5F, 0.5F)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_fire));
            Marker marker = this.getMapView().getMap().addMarker(options);
            // The marker is stored on its Fire, linking each map marker back to the fire it shows.
            fire.setMaker(marker);
        }

        if (this.getSelectedFire() == null) {
            // No fire selected: fit the camera around all fires
            if (!this.getFires().isEmpty()) {
                // Reached only for a non-empty list, since an empty one has no points to bound.
                // Every fire is included, even one parsed as 0.0, unlike in the selected-fire
                // branch. For example, fires at (30.1, 120.2) and (30.3, 120.5) give bounds from
                // (30.1, 120.2) to (30.3, 120.5), drawn with 12 as padding.
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (Fire fire : this.getFires()) {
                    double lat = StringUtils.parseDoubleOrZero(fire.getLat(), 0.0, 1);
                    double lng = StringUtils.parseDoubleOrZero(fire.getLon(), 0.0, 1);
                    builder.include(new LatLng(lat, lng));
                }
                this.getMapView().getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 12));
            }
        } else {
            double lat = StringUtils.parseDoubleOrZero(this.getSelectedFire().getLat(), 0.0, 1);
            double lng = StringUtils.parseDoubleOrZero(this.getSelectedFire().getLon(), 0.0, 1);
            // A selected fire with either coordinate at 0.0, such as an unparsable latitude,
            // leaves the camera where it is. Otherwise the camera centres there at zoom level 12.
            if (lat != 0.0 && lng != 0.0) {
                this.getMapView().getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 12.0F));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getMapView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getMapView().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getMapView().onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        this.getMapView().onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.getMapView().onSaveInstanceState(outState);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The keys "fires" and "selectFire" must match the ones the lazies read. With a null
         * selectFire no selection extra is written, and the map frames every fire.
         */
        public final void start(Context context, List<Fire> fires, Fire selectFire) {
            Intent intent = new Intent(context, FireMapActivity.class);
            com.google.gson.Gson gson = GsonProvider.GSON;
            intent.putExtra("fires", gson.toJson(fires));
            if (selectFire != null) {
                intent.putExtra("selectFire", gson.toJson(selectFire));
            }

            context.startActivity(intent);
        }
    }
}
