// Stand-in for com.bumptech.glide.load.resource.bitmap.TransformationUtils (c = fitCenter): the shrunk name q6.a0_2 that the decompiled code calls, delegating to the real library.
package q6;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class a0_2 {
    private a0_2() {
    }

    public static Bitmap c(BitmapPool pool, Bitmap inBitmap, int width, int height) {
        return TransformationUtils.fitCenter(pool, inBitmap, width, height);
    }
}
