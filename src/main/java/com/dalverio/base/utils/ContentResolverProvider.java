package com.dalverio.base.utils;

import com.blankj.utilcode.util.Utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Uses the application's resolver, so it is not tied to any single activity.
 */
public final class ContentResolverProvider extends LambdaBase implements NoArgFunction {
    public static final ContentResolverProvider INSTANCE = new ContentResolverProvider();

    public ContentResolverProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Utils.getApp().getContentResolver();
    }
}
