/*
 * Maps each named image-scaling mode to a new Glide BitmapTransformation through its create
 * method. Only RoundedCorners uses the four int arguments; the other constants ignore them, and
 * FitWidthCenter returns the width-fitting transformation defined in this package.
 */
package com.dalverio.base.utils;

public enum ImageTransform {
    CenterCrop(null) {
        @Override
        public com.bumptech.glide.load.resource.bitmap.BitmapTransformation create(int width, int height, int cornerRadius, int borderWidth) {
            return new com.bumptech.glide.load.resource.bitmap.CenterCrop();
        }
    },
    CircleCrop(null) {
        @Override
        public com.bumptech.glide.load.resource.bitmap.BitmapTransformation create(int width, int height, int cornerRadius, int borderWidth) {
            return new com.bumptech.glide.load.resource.bitmap.CircleCrop();
        }
    },
    CenterInside(null) {
        @Override
        public com.bumptech.glide.load.resource.bitmap.BitmapTransformation create(int width, int height, int cornerRadius, int borderWidth) {
            return new com.bumptech.glide.load.resource.bitmap.CenterInside();
        }
    },
    FitCenter(null) {
        @Override
        public com.bumptech.glide.load.resource.bitmap.BitmapTransformation create(int width, int height, int cornerRadius, int borderWidth) {
            return new com.bumptech.glide.load.resource.bitmap.FitCenter();
        }
    },
    FitWidthCenter(null) {
        @Override
        public com.bumptech.glide.load.resource.bitmap.BitmapTransformation create(int width, int height, int cornerRadius, int borderWidth) {
            return new FitWidthTransformation();
        }
    },
    RoundedCorners(null) {
        @Override
        public com.bumptech.glide.load.resource.bitmap.BitmapTransformation create(int width, int height, int cornerRadius, int borderWidth) {
            // The four ints become GranularRoundedCorners' per-corner radii in constructor order
            // (top-left, top-right, bottom-right, bottom-left), so width, height, cornerRadius and
            // borderWidth each round one corner rather than sizing the image.
            return new com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(width, height, cornerRadius, borderWidth);
        }
    };

    /**
     * Every constant passes null, and the marker argument is ignored.
     */
    ImageTransform(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
    }

    /**
     * Each call returns a new transformation instance; no constant caches one.
     */
    public abstract com.bumptech.glide.load.resource.bitmap.BitmapTransformation create(int width, int height, int cornerRadius, int borderWidth);
}
