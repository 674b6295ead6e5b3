package com.dalverio.base.utils;

/**
 * Each call to create builds a new transformation instance.
 */
public enum ImageTransform {
    /**
     * Only RoundedCorners uses the four size arguments. The other constants ignore them, and
     * FitWidthCenter maps to FitWidthTransformation.
     */
    CenterCrop(null) {
        @Override
        public q6.e_2 create(int width, int height, int cornerRadius, int borderWidth) {
            return new q6.h_2();
        }
    },
    CircleCrop(null) {
        @Override
        public q6.e_2 create(int width, int height, int cornerRadius, int borderWidth) {
            return new q6.j_2();
        }
    },
    CenterInside(null) {
        @Override
        public q6.e_2 create(int width, int height, int cornerRadius, int borderWidth) {
            return new q6.i_2();
        }
    },
    FitCenter(null) {
        @Override
        public q6.e_2 create(int width, int height, int cornerRadius, int borderWidth) {
            return new q6.q_2();
        }
    },
    FitWidthCenter(null) {
        @Override
        public q6.e_2 create(int width, int height, int cornerRadius, int borderWidth) {
            return new FitWidthTransformation();
        }
    },
    RoundedCorners(null) {
        @Override
        public q6.e_2 create(int width, int height, int cornerRadius, int borderWidth) {
            return new q6.r_2(width, height, cornerRadius, borderWidth);
        }
    };

    ImageTransform(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
    }

    public abstract q6.e_2 create(int width, int height, int cornerRadius, int borderWidth);
}
