/*
 * Lazy initializer for ScreenshotDetector's internal observer. Each invoke builds a
 * MediaContentObserver on the internal images collection. The Handler binds to the calling
 * thread's Looper, so that thread must have one.
 */
package com.dalverio.base.utils;

import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InternalObserverFactory extends Lambda implements Function0 {
    public static final InternalObserverFactory INSTANCE = new InternalObserverFactory();

    public InternalObserverFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Handler handler = new Handler();
        Uri uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(uri, "INTERNAL_CONTENT_URI");
        return new ScreenshotDetector.MediaContentObserver(handler, uri);
    }
}
