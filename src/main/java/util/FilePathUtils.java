/*
 * Turns a content or file uri into an absolute path through utilcode's UriUtils.
 */
package util;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * File paths of picked content.
 */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    /** The file system path of a file or content uri, or null when it cannot be resolved. */
    public static String getPath(Context context, Uri uri) {
        // A null uri returns null without calling UriUtils; otherwise the result is the absolute
        // path of the File that uri2File gives.
        File file = uri == null ? null : UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
