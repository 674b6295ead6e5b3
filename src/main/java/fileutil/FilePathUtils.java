/*
 * Turns a Uri into an absolute path through UriUtils.uri2File. A null Uri, or one it cannot map to
 * a file, yields null.
 */
package fileutil;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * File paths of picked content: the local file behind a content or file Uri.
 */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    /** The absolute path of the file behind the Uri, or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Gives the same result as getPath under a second name, for callers that use this one.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
