// Stand-in for com.blankj.utilcode.util.ImageUtils (saveImage = save2Album): the shrunk name d6.ImageStore that the decompiled code calls, delegating to the real library.
package d6;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public final class ImageStore {
    private ImageStore() {
    }

    public static File saveImage(Bitmap src, Bitmap.CompressFormat format) {
        return ImageUtils.save2Album(src, format);
    }
}
