// Stand-in for com.blankj.utilcode.util.ImageUtils (b getBitmap, d save, e save2Album): the shrunk name d6.k_2 that the decompiled code calls, delegating to the real library.
package d6;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public final class k_2 {
    private k_2() {
    }

    public static Bitmap b(int resId) {
        return ImageUtils.getBitmap(resId);
    }

    public static boolean d(Bitmap src, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(src, file, format, quality, recycle);
    }

    public static File e(Bitmap src, Bitmap.CompressFormat format) {
        return ImageUtils.save2Album(src, format);
    }
}
