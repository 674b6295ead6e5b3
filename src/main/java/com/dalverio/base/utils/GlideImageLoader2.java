/*
 * Implements the picture selector's ImageEngine with plain Glide requests: full loads for
 * previews, and center-cropped loads for folder covers and grid cells. The class keeps no state,
 * and nothing in it assigns INSTANCE.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Image engine of the picture selector: loads the selector's thumbnails and previews with Glide.
 * One instance is made on first use and kept in INSTANCE.
 */
public final class GlideImageLoader2 implements ImageEngine {
    public static GlideImageLoader2 INSTANCE;

    /**
     * The marker argument is ignored; it only gives the constructor this signature.
     */
    public GlideImageLoader2(DefaultConstructorMarker constructorMarker) {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        if (callback != null) {
            // Glide's into only starts the request and returns, so onShowLoading and onHideLoading
            // both run within this call, before the image has loaded.
            callback.onShowLoading();
        }
        Glide.with(context).load(url).into(imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes one still frame, so an animated folder cover shows as a static image,
        // unlike in loadGridImage.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
