package com.dalverio.base.utils;

import com.bumptech.glide.Priority;

/**
 * Each override calls the superclass and casts the result back, so chained calls keep the
 * GlideRequestOptions type. The cast throws if the superclass ever returns another type.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions {
    public GlideRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions a(com.bumptech.glide.request.BaseRequestOptions other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions y(boolean flag) {
        return (GlideRequestOptions) super.y(flag);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions i() {
        // Sets the flag directly and returns this without calling super, so no cast is needed
        // here.
        this.t = true;
        return this;
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions r(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.r(overrideWidth, overrideHeight);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions t(Priority priority) {
        return (GlideRequestOptions) super.t(priority);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions v(com.bumptech.glide.load.Option option, Object value) {
        return (GlideRequestOptions) super.v(option, value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions w(h6.c_2 signature) {
        return (GlideRequestOptions) super.w(signature);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions x(float sizeMultiplier) {
        return (GlideRequestOptions) super.x(sizeMultiplier);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions E(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.E(isTransformationRequired);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions d(Class resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions e(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions f(q6.l_2 format) {
        return (GlideRequestOptions) super.f(format);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions g(int placeholderResId) {
        return (GlideRequestOptions) super.g(placeholderResId);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions s(int size) {
        return (GlideRequestOptions) super.s(size);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public Object clone() {
        // The copy is made through c_5 rather than Object.clone, and it is cast like every other
        // result.
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions z(com.bumptech.glide.load.Transformation transformation) {
        // Goes through A with true instead of super.z, so the transformation takes the
        // two-argument path.
        return (GlideRequestOptions) A(transformation, true);
    }
}
