// Stand-in for com.blankj.utilcode.util.ImageUtils (getBitmap, compress = compressByQuality) under the renamed name store.BitmapUtils that the decompiled code calls, delegating to the real library.
package store;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap getBitmap(int resId) {
        return ImageUtils.getBitmap(resId);
    }

    /** JPEG bytes of the bitmap, at the best quality that stays within maxByteSize. */
    public static byte[] compress(Bitmap src, long maxByteSize) {
        return ImageUtils.compressByQuality(src, maxByteSize);
    }
}
