/*
 * Supplies the application's ContentResolver through Utils.getApp(). ScreenshotDetector uses it as
 * the lazy initializer for its content resolver.
 */
package com.dalverio.base.utils;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContentResolverProvider extends Lambda implements Function0 {
    public static final ContentResolverProvider INSTANCE = new ContentResolverProvider();

    public ContentResolverProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Utils.getApp().getContentResolver();
    }
}
