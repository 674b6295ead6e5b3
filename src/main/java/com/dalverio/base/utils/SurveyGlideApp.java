/*
 * Subclasses Glide's AppGlideModule with no overrides, so every option it could set keeps its
 * default.
 */
package com.dalverio.base.utils;

public final class SurveyGlideApp extends com.bumptech.glide.module.AppGlideModule{
}
