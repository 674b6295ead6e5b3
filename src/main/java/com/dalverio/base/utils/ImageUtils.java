/*
 * Java-callable forwarders to the Kotlin image helpers that fill in Kotlin's default arguments
 * themselves. Each call decodes the mask with isDefault, substitutes the default wherever a bit is
 * set, and passes a full argument list to ImageUtilsKt. The file helpers build on each other:
 * saveToLocal fetches through fetchImageFileWithDefaults, which calls ImageUtilsKt.fetchImageFile
 * at original size, and convertBase64 can then encode the resulting file.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.Target;
import com.dalverio.survey.R;

import java.io.File;

import util.DensityUtils;

/**
 * Static entry to the image helpers of ImageUtils.kt (compiled as {@code ImageUtilsKt}). Calls with a
 * trailing {@code int} keep the compiled shape of Kotlin default arguments: bit n set = argument n,
 * counted after the receiver, takes its default (the same defaults as in ImageUtils.kt).
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Tests one bit of the mask; for mask 0b0110 it is true for bits 1 and 2 only.
     */
    private static boolean isDefault(int mask, int bit) {
        return (mask & (1 << bit)) != 0;
    }

    private static ImageTransform[] transforms(ImageTransform[] transform, int mask) {
        // A null array is treated like a left-out one, so a null transform array never reaches
        // ImageUtilsKt; an empty array passes through as it is.
        return isDefault(mask, 1) || transform == null ? new ImageTransform[]{ImageTransform.CenterCrop} : transform;
    }

    private static int corner(int value, int mask, int bit) {
        // A left-out corner gets 4dp converted to pixels for the current screen.
        return isDefault(mask, bit) ? DensityUtils.toPx(4f) : value;
    }

    /** Loads the image (url, file, uri, resource ...) into the view through Glide. */
    public static void loadImage(ImageView view, Object image, ImageTransform[] transform, int placeholder,
                                 int errorImage, int topLeft, int topRight, int bottomRight, int bottomLeft, int mask) {
        // Example: mask 0xF6 sets bits 1, 2 and 4 to 7, so the call uses CenterCrop, the loading
        // drawable and 4dp on every corner, but keeps the caller's errorImage. The image itself is
        // passed on as given, null included.
        ImageUtilsKt.loadImage(view, image, transforms(transform, mask),
                isDefault(mask, 2) ? R.drawable.loading : placeholder,
                isDefault(mask, 3) ? R.drawable.load_error : errorImage,
                corner(topLeft, mask, 4), corner(topRight, mask, 5),
                corner(bottomRight, mask, 6), corner(bottomLeft, mask, 7));
    }

    /** Same as loadImageWithPlaceholder (a name avatar shows when the image fails). */
    public static void loadImage(ImageView view, Object image, ImageTransform[] transform, int placeholder,
                                 int errorImage, int topLeft, int topRight, int bottomRight, int bottomLeft,
                                 float sizeDp, String name, boolean highlight, int mask) {
        loadImageWithPlaceholder(view, image, transform, placeholder, errorImage, topLeft, topRight, bottomRight,
                bottomLeft, sizeDp, name, highlight, mask);
    }

    public static void loadImageWithPlaceholder(ImageView view, Object image, ImageTransform[] transform,
                                                int placeholder, int errorImage, int topLeft, int topRight,
                                                int bottomRight, int bottomLeft, float sizeDp, String name,
                                                boolean highlight, int mask) {
        // Unlike loadImage, a null image becomes an empty string. sizeDp, name and highlight (bits
        // 8 to 10) default to 60, "暂无" and false, and a null name also gets "暂无".
        ImageUtilsKt.loadImageWithPlaceholder(view, image == null ? "" : image, transforms(transform, mask),
                isDefault(mask, 2) ? R.drawable.loading : placeholder,
                isDefault(mask, 3) ? R.drawable.load_error : errorImage,
                corner(topLeft, mask, 4), corner(topRight, mask, 5),
                corner(bottomRight, mask, 6), corner(bottomLeft, mask, 7),
                isDefault(mask, 8) ? 60f : sizeDp,
                isDefault(mask, 9) || name == null ? "暂无" : name,
                !isDefault(mask, 10) && highlight);
    }

    /**
     * Same call as loadImageWithPlaceholder, with the mask passed through unchanged.
     */
    public static void loadImageWithPlaceholder$default(ImageView view, Object image, ImageTransform[] transform,
                                                        int placeholder, int errorImage, int topLeft, int topRight,
                                                        int bottomRight, int bottomLeft, float sizeDp, String name,
                                                        boolean highlight, int mask) {
        loadImageWithPlaceholder(view, image, transform, placeholder, errorImage, topLeft, topRight, bottomRight,
                bottomLeft, sizeDp, name, highlight, mask);
    }

    /** The image as a local file at its original size, fetched through Glide's cache; null on failure. */
    public static File fetchImageFileWithDefaults(Object source) {
        // Mask 3 sets bits 0 and 1, so both sizes become Target.SIZE_ORIGINAL and the 0, 0 given
        // here are ignored.
        return fetchImageFileWithDefaults(source, 0, 0, 3);
    }

    /** Blocks until the file is ready; call off the main thread. */
    public static File fetchImageFileWithDefaults(Object source, int width, int height, int mask) {
        // A null source returns null without starting a Glide request.
        if (source == null) {
            return null;
        }
        return ImageUtilsKt.fetchImageFile(source,
                isDefault(mask, 0) ? Target.SIZE_ORIGINAL : width,
                isDefault(mask, 1) ? Target.SIZE_ORIGINAL : height);
    }

    public static File fetchImageFileWithDefaults$default(Object source, int width, int height, int mask) {
        return fetchImageFileWithDefaults(source, width, height, mask);
    }

    /** The image at the given size as a local file; null on failure. Blocks. */
    public static File downloadImage(String url, int width, int height) {
        // Unlike fetchImageFileWithDefaults, no mask applies here: width and height go to Glide as
        // given, and a null or empty URL returns null at once.
        if (url == null || url.isEmpty()) {
            return null;
        }
        return ImageUtilsKt.fetchImageFile(url, width, height);
    }

    /** A square avatar showing the last two characters of the name. */
    public static Bitmap createTextAvatar(int size, String name) {
        // A null name is passed on as an empty string, and the avatar is drawn with the accent and
        // white colour resources.
        return ImageUtilsKt.createNameAvatar(size, name == null ? "" : name, R.color.accent, R.color.white);
    }

    /**
     * Copies the image to {@code <cache>/images/<fileName>} and returns that file; null when it cannot
     * be fetched or copied. Blocks.
     */
    public static File saveToLocal(Context context, String url, String fileName) {
        File fetched = fetchImageFileWithDefaults(url);
        if (fetched == null) {
            return null;
        }
        // A null context falls back to the application context from Utils.
        Context ctx = context != null ? context : Utils.getApp();
        File dest = new File(new File(ctx.getCacheDir(), "images"), fileName);
        // FileUtils.copy reports success as a boolean, so a failed copy returns null rather than
        // the destination file.
        return FileUtils.copy(fetched, dest) ? dest : null;
    }

    /** The file's bytes as one-line Base64; "" when the file is null or unreadable. */
    public static String convertBase64(File file) {
        if (file == null) {
            return "";
        }
        byte[] bytes = FileIOUtils.readFile2BytesByStream(file);
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
