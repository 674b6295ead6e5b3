/*
 * Static helpers the camera tests share. openTile goes from the home tab to a tile's screen;
 * location, sensors and tilt set Robolectric's shadow location and sensor services; lens sets
 * CameraStandIn.lens; shutter sends a short touch; stored reads the photo rows for a record. Order
 * matters: sensors are added before a screen opens, while location and lens are set before each
 * shutter press that depends on them.
 */
package com.dalverio.survey.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.dalverio.survey.devices.CameraStandIn;
import com.dalverio.survey.devices.PhoneAlbum;

import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the camera tests share: the way in from a home tile, the phone's location switch, what is in front of the lens, the stored photos. */
final class CameraSteps {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private CameraSteps() {
    }

    /** Logs in as dv0001, taps the home tab's tile and returns the screen it opens. */
    static Activity openTile(AppHost host, String tile) {
        // Installed first, so the album is in place before any screen opens.
        PhoneAlbum.install();
        Activity main = UiSteps.workTab(host);
        AppHost.tap(main, "tabHome");
        RecyclerView tiles = (RecyclerView) AppHost.find(main, "homeRv");
        host.idleUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0, 5000);
        // Tiles below the first screenful come into view as the list scrolls.
        for (int at = 0; UiSteps.findText(main, tile) == null && at < tiles.getAdapter().getItemCount(); at += 4) {
            tiles.scrollToPosition(at);
            host.idleUntil(() -> UiSteps.findText(main, tile) != null, 300);
        }
        UiSteps.tapText(main, tile);
        // follow waits up to 5 s for the screen started from main; the assert catches a tap that
        // opened nothing.
        Activity screen = host.follow(main, 5000);
        assertNotNull(tile + " opens a screen", screen);
        return screen;
    }

    /** The phone's location service switched on or off. */
    static void location(boolean on) {
        LocationManager lm = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Both the overall switch and the GPS provider are set, so checking either one gives the
        // same answer.
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** The phone's accelerometer and magnetic field sensor, there before a screen registers for them. */
    static void sensors() {
        SensorManager sm = (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor in tilt returns these sensors only after they have been added here.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** The phone held tilted: the gravity and magnetic field its sensors report. */
    static void tilt(float[] gravity, float[] magnetic) {
        SensorManager sm = (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor field = sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Each event goes to every registered listener: the accelerometer reading first, then the
        // magnetic field reading.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, gravity).build());
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, magnetic).build());
    }

    /** Puts a plain scene of the given colour in front of the lens (null: the camera gives no picture). */
    static void lens(Integer colour) {
        if (colour == null) {
            CameraStandIn.lens = null;
            return;
        }
        // A 640 by 360 ARGB bitmap filled with one colour is the picture handed to the camera.
        Bitmap scene = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        scene.eraseColor(colour);
        CameraStandIn.lens = scene;
    }

    static void lens() {
        // Any non-null colour gives a picture; this fixed one is the default.
        lens(Color.rgb(90, 140, 60));
    }

    /** A short press on the shutter button (a press held past half a second records a video instead). */
    static void shutter(Activity camera) {
        android.view.View button = AppHost.find(camera, "cameraTake");
        // Both events share one down time, and the up is stamped 80 ms later, well under the half
        // second that would start a video.
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0);
        button.dispatchTouchEvent(down);
        button.dispatchTouchEvent(up);
        // The events come from MotionEvent.obtain, so they are recycled once dispatched.
        down.recycle();
        up.recycle();
    }

    /** The photos stored on the phone for a task (registration) number. */
    static List<Image> stored(String registNo) {
        List<Image> out = new ArrayList<>();
        // The read runs on its own thread, and join waits for it, so the added rows are visible
        // here before out is returned.
        Thread reader = new Thread(() -> {
            out.addAll(AppDatabase.Companion.getDatabase().imageDao().findImagesByIndexKey(registNo));
        });
        reader.start();
        try {
            reader.join();
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of returning a list that may be partial.
            throw new AssertionError(e);
        }
        return out;
    }
}
