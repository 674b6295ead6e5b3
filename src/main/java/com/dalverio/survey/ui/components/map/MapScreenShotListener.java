/*
 * Adapts the map SDK's screenshot callback to a Kotlin function, passing on the bitmap from the
 * two-argument callback and ignoring the one-argument form.
 */
package com.dalverio.survey.ui.components.map;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MapScreenShotListener implements AMap.OnMapScreenShotListener {
    public final Function1<Bitmap, Unit> callback;

    public MapScreenShotListener(Function1<? super Bitmap, Unit> callback) {
        this.callback = (Function1<Bitmap, Unit>) callback;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
        callback.invoke(bitmap);
    }
}
