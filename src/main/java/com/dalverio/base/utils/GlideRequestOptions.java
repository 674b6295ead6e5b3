package com.dalverio.base.utils;

import com.bumptech.glide.Priority;

/**
 * Each override calls the superclass and casts the result back, so chained calls keep the
 * GlideRequestOptions type. The cast throws if the superclass ever returns another type.
 */
public final class GlideRequestOptions extends z6.g_2 {
    public GlideRequestOptions applyOptions(z6.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public z6.a_2 a(z6.a_2 other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public z6.a_2 y(boolean flag) {
        return (GlideRequestOptions) super.y(flag);
    }

    @Override
    public z6.a_2 i() {
        // Sets the flag directly and returns this without calling super, so no cast is needed
        // here.
        this.t = true;
        return this;
    }

    @Override
    public z6.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public z6.a_2 c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public z6.a_2 r(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.r(overrideWidth, overrideHeight);
    }

    @Override
    public z6.a_2 t(Priority priority) {
        return (GlideRequestOptions) super.t(priority);
    }

    @Override
    public z6.a_2 v(h6.e_2 option, Object value) {
        return (GlideRequestOptions) super.v(option, value);
    }

    @Override
    public z6.a_2 w(h6.c_2 signature) {
        return (GlideRequestOptions) super.w(signature);
    }

    @Override
    public z6.a_2 x(float sizeMultiplier) {
        return (GlideRequestOptions) super.x(sizeMultiplier);
    }

    @Override
    public z6.a_2 E(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.E(isTransformationRequired);
    }

    @Override
    public z6.a_2 d(Class resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public z6.a_2 e(j6.k_2 strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public z6.a_2 f(q6.l_2 format) {
        return (GlideRequestOptions) super.f(format);
    }

    @Override
    public z6.a_2 g(int placeholderResId) {
        return (GlideRequestOptions) super.g(placeholderResId);
    }

    @Override
    public z6.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public z6.a_2 s(int size) {
        return (GlideRequestOptions) super.s(size);
    }

    @Override
    public z6.a_2 n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public z6.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public Object clone() {
        // The copy is made through c_5 rather than Object.clone, and it is cast like every other
        // result.
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public z6.a_2 z(h6.i_2 transformation) {
        // Goes through A with true instead of super.z, so the transformation takes the
        // two-argument path.
        return (GlideRequestOptions) A(transformation, true);
    }
}
