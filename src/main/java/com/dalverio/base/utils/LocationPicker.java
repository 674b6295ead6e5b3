/*
 * Runs inside a UtilsTransActivity host. onCreated starts the picker with request code 200, and
 * onActivityResult checks that code, Activity.RESULT_OK (-1) and a set locationCallback before
 * handing over the two extras. The callback is a shared static, so it must be set before the host
 * starts and is seen by every picker. The host is finished in every case.
 */
package com.dalverio.base.utils;

import android.content.Intent;
import android.os.Bundle;

import com.dalverio.base.activity.MivoToActivity;
import com.blankj.utilcode.util.UtilsTransActivity;

/**
 * Opens MivoToActivity from a UtilsTransActivity and passes the picked longitude and latitude
 * to locationCallback.
 */
public final class LocationPicker extends UtilsTransActivity.TransActivityDelegate {

    /**
     * Both fields stay null; lazyInstance is the holder that actually creates a LocationPicker.
     */
    public static final LocationPicker instance = null;
    public static final LocationPicker INSTANCE = null;

    /**
     * A null value means results are dropped, although the host still closes.
     */
    public static kotlin.jvm.functions.Function2<? super String, ? super String, kotlin.Unit> locationCallback;

    public final static kotlin.Lazy<LocationPicker> lazyInstance;

    @Override
    public void onCreated(
            final UtilsTransActivity activity,
            final Bundle savedInstanceState
    ) {
        // Request code 200 is the value onActivityResult checks for.
        activity.startActivityForResult(new Intent(activity, MivoToActivity.class), 200);
    }

    @Override
    public void onActivityResult(
            final UtilsTransActivity activity,
            final int requestCode,
            int resultCode,
            final Intent data
    ) {
        kotlin.jvm.functions.Function2<? super String, ? super String, kotlin.Unit> callback;
        if (requestCode == 200 && resultCode == -1 && (callback = locationCallback) != null) {
            // A missing intent or extra becomes an empty string, so the callback never receives
            // null, e.g. no data gives ("", "").
            String longitude = data != null ? data.getStringExtra("longitude") : null;
            if (longitude == null) {
                longitude = "";
            }

            String latitude = data != null ? data.getStringExtra("latitude") : null;
            if (latitude == null) {
                latitude = "";
            }

            callback.invoke(longitude, latitude);
        }

        // Finishing outside the if closes the host on cancel, on a wrong code and when no callback
        // is set.
        activity.finish();
    }

    static {
        lazyInstance = kotlin.LazyKt.lazy(LocationPickerInitializer.instance);
    }
}
