package com.dalverio.base.utils;

import com.bumptech.glide.Priority;

/**
 * Each override calls the superclass and casts the result back, so chained calls keep the
 * GlideRequestOptions type. The cast throws if the superclass ever returns another type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions {
    public GlideRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions other) {
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions set(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions placeholder(int placeholderResId) {
        return (GlideRequestOptions) super.placeholder(placeholderResId);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions override(int size) {
        return (GlideRequestOptions) super.override(size);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy is cast like every other result.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        // The transformation is required, as with the library's own one-argument transform.
        return (GlideRequestOptions) super.transform(transformation);
    }
}
