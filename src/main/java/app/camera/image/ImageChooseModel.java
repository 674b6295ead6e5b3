/*
 * Pairs an image with a chosen flag for selection lists; equality and hashing cover both fields,
 * so toggling choose changes how an item compares.
 */
package app.camera.image;

import com.dalverio.base.entity.Image;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描述: 图片选择的数据模型
 */
public final /* data */ class ImageChooseModel {

    public final Image image; // 图片
    public boolean choose; // 是否选择

    public ImageChooseModel(Image image, boolean choose, int i) {
        // Bit 2 of i means choose was not supplied, so it falls back to false: i = 2 with choose
        // true stores false, while i = 0 keeps the passed value.
        choose = (i & 2) != 0 ? false : choose;

        this.image = image;
        this.choose = choose;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImageChooseModel)) return false;

        ImageChooseModel that = (ImageChooseModel) obj;
        if (!Intrinsics.areEqual(this.image, that.image)) return false;

        if (this.choose != that.choose) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = image.hashCode();
        result = result * 31 + (choose ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        return "ImageChooseModel(image=" + image + ", choose=" + choose + ")";
    }
}
