/*
 * Shared skeleton for the land drawing screens: subclasses supply a map behind the abstract point,
 * shape and camera methods, and this class wires the intent extras, the view model and the tool
 * bar to them. onCreate fills the view model, finds the map container, then calls initMap with a
 * MapReadyAction, so the subclass's setListeners runs only once its map is ready. Each redraw goes
 * through refreshShapes followed by showArea, so the outline and the area text stay in step with
 * getMarkerPositions.
 */
package com.dalverio.survey.ui.components.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import app.api.BaseActivity;

import java.util.List;

import util.NumberFormatter;
import welranix.LandViewModel;
import welranix.MapActionListener;
import welranix.MapUploadClickListener;
import welranix.OnClearClick;
import welranix.OnLocationInputClick;
import welranix.OnSaveClick;
import welranix.OnUndoClick;
import welranix.OpenLandInfoDialogListener;
import welranix.ReturnMapCenterAction;
import welranix.ShowMapPickerHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The base of the land drawing screens (AMapDrawActivity, BoxMapDrawActivity): the container their
 * layout puts the map in, the index of the marker being dragged, the map hooks each map implements,
 * and the tool bar under the map: add the located point, type in coordinates, take back the last
 * point, clear them all, pick a place, fill in the land's details (saved with a screenshot of the map), switch to
 * the other map, upload the plot for the policy. The plot's area is shown above the map
 * whenever the points change.
 */
public abstract class BaseMapDrawActivity extends BaseActivity {
    /** Read by the map callbacks before they use the screen. */
    public static final int REQUEST_CODE = 0;

    /** Zoom the camera uses when it centres on a located point or on the drawn points. */
    public static final int ZOOM_LEVEL = 17;

    /** The land being drawn: its id or policy number ("idOrYbid"), source ("activity_source") and upload. */
    public LandViewModel viewModel;

    /** The view that holds the map; found in the screen's layout in onCreate. */
    public FrameLayout mapContainer;

    /** Index in the point list of the marker being dragged; -1 when no drag is in progress. */
    public int selectedMarkerIndex = -1;

    /**
     * Subclasses pass their own layout, for example activity_box_map, which must hold the
     * mapContainer and tool bar ids that onCreate looks up.
     */
    public BaseMapDrawActivity(int layoutRes) {
        super(layoutRes);
    }

    /** Sets the map up from the saved state, then invokes onReady (a MapReadyAction). */
    public abstract void initMap(Bundle param, Function0<Unit> onReady);

    /**
     * Only the points and markers change here; the outline and area text follow when refreshShapes
     * and showArea run, as in redraw.
     */
    public abstract void removeLastPoint();

    /** Adds a point; false when it was refused. moveCamera also centres the map on it. */
    public abstract boolean addPoint(LatLng latLng, boolean moveCamera);

    /** Java form of addPoint with moveCamera left to its default (bit 2 of the mask): a tapped point stays where it is on screen. */
    public static boolean addPoint$default(BaseMapDrawActivity activity, LatLng latLng, boolean moveCamera, int mask, Object marker) {
        // A set bit 2 means the caller left moveCamera out, which forces false: mask 2 with
        // moveCamera true still adds without moving, while mask 0 passes moveCamera through.
        return activity.addPoint(latLng, (mask & 2) == 0 && moveCamera);
    }

    /** Redraws the shapes after a point was added. */
    public final void redraw() {
        refreshShapes();
        showArea();
    }

    /** Redraws the line or polygon through the points. */
    public abstract void refreshShapes();

    public abstract void moveCamera2(List<LatLng> latLngs, int zoomLevel);

    /**
     * The bitmap arrives later through callback rather than as a return value.
     */
    public abstract void takeScreenshot(Function1<? super Bitmap, Unit> callback);

    /**
     * Removes the points and markers only; clearPoints adds the shape and area refresh.
     */
    public abstract void clearAll();

    public abstract LatLng getCenterLatLng();

    /**
     * Points in drawing order; getLandArea measures the polygon through them in that order.
     */
    public abstract List<LatLng> getMarkerPositions();

    /**
     * showArea compares this with 2, so the area appears from the third point on.
     */
    public abstract int getMarkerCount();

    /** Attaches the map's tap and drag listeners; runs once the map is ready. */
    public abstract void setListeners();

    public abstract boolean isMapReady();

    /** Redraws the shapes after a marker moved. */
    public final void updateShapes() {
        refreshShapes();
        showArea();
    }

    public final LandViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Not final, so a subclass can centre at another zoom; BoxMapDrawActivity uses it for the
     * opener's centre.
     */
    public int getZoomLevel() {
        return ZOOM_LEVEL;
    }

    /** Clears every point and the shapes through them. */
    public final void clearPoints() {
        // The points go first so that refreshShapes rebuilds from an empty list, which removes the
        // old line and fill; showArea then blanks the area text.
        clearAll();
        refreshShapes();
        showArea();
    }

    /** Shows the area of the plot, once there are points enough to enclose one. */
    private void showArea() {
        TextView areaView = findViewById(R.id.tvMapArea);
        if (areaView != null) {
            // Two points or fewer leave the text empty, and three or more show "面积：<area> 亩"; a
            // layout without tvMapArea is skipped.
            areaView.setText(getMarkerCount() > 2 ? "面积：" + getLandArea() + " 亩" : "");
        }
    }

    /** Area of the polygon through the points in mu (1 m² = 0.0015 mu), two decimals. */
    public final String getLandArea() {
        // calculateArea gives square metres for the polygon through the points; for example 2000
        // m² × 0.0015 = 3 mu, which NumberFormatter then formats to two decimals.
        float squareMetres = AMapUtils.calculateArea(getMarkerPositions());
        return NumberFormatter.formatDouble(squareMetres * 0.0015d, 2, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity; missing extras become empty strings, so later
        // readers of idOrYbId and source never see null.
        viewModel = new ViewModelProvider(this).get(LandViewModel.class);
        String idOrYbid = getIntent().getStringExtra("idOrYbid");
        viewModel.idOrYbId = idOrYbid == null ? "" : idOrYbid;
        String source = getIntent().getStringExtra("activity_source");
        viewModel.source = source == null ? "" : source;
        // Must be found before initMap, which looks up the subclass's map view inside this
        // container.
        mapContainer = findViewById(R.id.mapContainer);
        // MapReadyAction calls setListeners only after the map is ready, so no taps are handled
        // before that.
        initMap(savedInstanceState, new MapReadyAction(this));
        // Both view model outputs share MapActionListener, whose second argument picks the
        // reaction: 0 for the upload result, 1 for a typed-in location.
        viewModel.uploadResult.observe(this, new MapActionListener(this, 0));
        viewModel.latLng.observe(this, new MapActionListener(this, 1));
        // Each of these buttons ignores repeat taps within 500 ms; the pick button is a
        // LinearLayoutCompat, hence its different cast.
        ViewUtilsKt.setThrottledClick((LinearLayout) findViewById(R.id.llMapSave), 500L, new OnSaveClick(this));
        ViewUtilsKt.setThrottledClick((LinearLayout) findViewById(R.id.llMapInput), 500L, new OnLocationInputClick(this));
        ViewUtilsKt.setThrottledClick((LinearLayout) findViewById(R.id.llMapUndo), 500L, new OnUndoClick(this));
        ViewUtilsKt.setThrottledClick((LinearLayout) findViewById(R.id.llMapClear), 500L, new OnClearClick(this));
        ViewUtilsKt.setThrottledClick((LinearLayout) findViewById(R.id.llMapUpload), 500L, new MapUploadClickListener(this));
        ViewUtilsKt.setThrottledClick((LinearLayoutCompat) findViewById(R.id.llMapPick), 500L, new ShowMapPickerHandler(this));
        ViewUtilsKt.setThrottledClick((LinearLayout) findViewById(R.id.llMapInfo), 500L, new OpenLandInfoDialogListener(this));
        ReturnMapCenterAction switchMap = new ReturnMapCenterAction(this);
        // The switch button has a plain click listener, without the 500 ms throttle the other
        // buttons use.
        findViewById(R.id.llMapSwitch).setOnClickListener(view -> switchMap.invoke());
    }
}
