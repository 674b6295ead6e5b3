/*
 * Takes one plot from the standard map to the satellite map and back to the land list. A GPS fix
 * goes in through a replacement location source, so 打点 has a point to add. Maps are switched by
 * relaying the map screen's result to the launcher. Three points are tapped on the satellite map
 * and their area is checked against a Web Mercator estimate. Finally the land details are filled
 * in and the test reads the result the box map returns. Results between screens are passed by hand
 * with Robolectric's receiveResult.
 */
package com.dalverio.survey.map;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.ui.components.map.AMapDrawActivity;
import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The located point on the map, the switch to the satellite map, points tapped there with their area, and the
 * land's details handed back with the drawn points.
 */
@RunWith(RobolectricTestRunner.class)
public class SatelliteMapTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void locateSwitchTapAndHandBackDetails() {
        Activity lands = MapSteps.lands(host, MapSteps.policies(host), "P32010020260000101");
        UiSteps.tapLater(host, lands, "topoLandAdd");
        Activity launcher = host.follow(lands, 5000);
        AMapDrawActivity map = (AMapDrawActivity) host.follow(launcher, 5000);

        // a fix of the map's location point is what 打点 adds
        LocationSource.OnLocationChangedListener[] fixes = new LocationSource.OnLocationChangedListener[1];
        // The one-slot array lets the anonymous source keep the listener the map hands it on
        // activate, since the lambda below cannot read a local that is assigned later.
        map.mapView.getMap().setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                fixes[0] = listener;
            }

            @Override
            public void deactivate() {
            }
        });
        // Enabling my-location makes the map activate the source, which is what fills fixes[0].
        map.mapView.getMap().setMyLocationEnabled(true);
        Location fix = new Location("gps");
        fix.setLatitude(32.06);
        fix.setLongitude(118.8);
        host.idleUntil(() -> fixes[0] != null, 3000);
        fixes[0].onLocationChanged(fix);
        // Waits until the fix has reached the view model; before that, 打点 would have no location
        // to add.
        host.idleUntil(() -> map.getViewModel().latLng.getValue() != null, 3000);
        UiSteps.tapLater(host, map, "llMapSave");
        assertEquals(1, map.getMarkerCount());
        assertEquals(new LatLng(32.06, 118.8), map.getMarkerPositions().get(0));

        UiSteps.tapLater(host, map, "llMapSwitch");
        // The map finishes with code 996 for the switch, and the launcher must be given that
        // result before it opens the satellite map.
        assertEquals(996, shadowOf(map).getResultCode());
        // This is the intent the launcher used to start the map, so the result is matched to that
        // request.
        Intent opened = shadowOf(launcher).peekNextStartedActivityForResult().intent;
        shadowOf(launcher).receiveResult(opened, 996, shadowOf(map).getResultIntent());
        BoxMapDrawActivity box = (BoxMapDrawActivity) host.follow(launcher, 5000);
        // Taps made before the map is ready would not turn into points.
        host.idleUntil(box::isMapReady, 5000);

        // three taps 100 px apart, right and down from the centre: at zoom 17 about 50.6 m a side at 32° N
        View view = box.mapView;
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        tap(view, cx, cy);
        tap(view, cx + 100, cy);
        tap(view, cx, cy + 100);
        assertEquals(3, box.getMarkerCount());
        // Metres per pixel at zoom 17: the equator's length times cos(latitude), divided by
        // 512·2^17 pixels. At 32° N this is 40,075,017 m × 0.848 ÷ 67,108,864 ≈ 0.506 m.
        double metresPerPixel = 2 * Math.PI * 6378137 * Math.cos(Math.toRadians(box.getCenterLatLng().latitude)) / (512 * Math.pow(2, 17));
        // The taps form a right triangle with 100-pixel legs: ½ × (50.6 m)² ≈ 1,282 m², and times
        // 0.0015 mu per m² that is ≈ 1.92 mu. The 2% tolerance is about 0.04 mu.
        double expectedMu = 0.5 * Math.pow(100 * metresPerPixel, 2) * 0.0015;
        assertEquals(expectedMu, Double.parseDouble(box.getLandArea()), expectedMu * 0.02);
        assertNotNull(UiSteps.findText(box, "面积：" + box.getLandArea() + " 亩"));

        UiSteps.tapLater(host, box, "llMapInfo");
        host.idleUntil(() -> UiSteps.findText(box, "完善地块信息") != null, 5000);
        UiSteps.type(box, "confirmationCodeLayout", "3201150001");
        UiSteps.type(box, "confirmationNameLayout", "东洼地");
        UiSteps.type(box, "contractorNameLayout", "陈小梅");
        UiSteps.type(box, "contractorIdNoLayout", "320115198803052345");
        UiSteps.tapLater(host, box, "tv_confirm");
        host.idleUntil(box::isFinishing, 8000);
        // The box map finishes with 998 after the details are confirmed; land_info carries the
        // details and coordinate_info carries the three points.
        assertEquals(998, shadowOf(box).getResultCode());
        PrpcmobileLandDetailDto detail = shadowOf(box).getResultIntent().getParcelableExtra("land_info");
        assertEquals(box.getLandArea(), detail.getLandArea());
        assertEquals(3, shadowOf(box).getResultIntent().getParcelableArrayListExtra("coordinate_info").size());
    }

    private void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same spot, 50 ms apart, make a tap and not a drag; the 100 ms
        // idle lets the map add the marker before the next tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.idleUntil(() -> false, 100);
    }
}
