/*
 * Scales a bitmap to the requested width with unbounded height, by giving Glide's fit-center
 * routine Integer.MAX_VALUE as the target height, so the width ratio decides the scale.
 */
package com.dalverio.base.utils;

import android.graphics.Bitmap;

public final class FitWidthTransformation extends com.bumptech.glide.load.resource.bitmap.FitCenter {

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        v8.e_2.h(pool, "pool");
        v8.e_2.h(toTransform, "toTransform");
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.fitCenter(pool, toTransform, outWidth, Integer.MAX_VALUE);
    }
}
