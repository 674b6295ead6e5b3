/*
 * Holds one row of the image preview list, either a count label or an image, told apart by
 * itemType, which getItemType returns to the multi-type adapter. Equality and hashing cover all
 * three fields, and image may be null.
 */
package app.camera.image;

import com.dalverio.base.entity.Image;

import model.TypedItem;

import kotlin.jvm.internal.Intrinsics;

import text.StringBuilders;

public final class ImagePreviewGroup implements TypedItem {

    public final String total; // 总数

    public final Image image;

    public final int itemType;

    /**
     * Defaults to an empty count, no image and type 0, the image-row type in ImagePreviewAdapter,
     * so such a row binds as an image row with no local file and falls to the URL path.
     */
    public ImagePreviewGroup() {
        this("", null, 0);
    }

    public ImagePreviewGroup(String totalStr, Image image, int itemType) {
        // A null count string throws NullPointerException here; image is not checked.
        Intrinsics.checkNotNullParameter(totalStr, "totalStr");

        this.total = totalStr;
        this.image = image;
        this.itemType = itemType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ImagePreviewGroup)) return false;

        ImagePreviewGroup that = (ImagePreviewGroup) obj;
        if (!Intrinsics.areEqual(this.total, that.total)) return false;
        if (!Intrinsics.areEqual(this.image, that.image)) return false;

        if (this.itemType != that.itemType) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = total.hashCode();
        result = result * 31 + (image == null ? 0 : image.hashCode());
        result = result * 31 + itemType;

        return result;
    }

    @Override
    public String toString() {
        return StringBuilders.finish(new StringBuilder().append("ImagePreviewGroup(totalStr=").append(total)
                .append(", image=").append(image).append(", itemType="), itemType, ")");
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
