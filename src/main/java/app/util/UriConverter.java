/*
 * Resolves a Uri to a File through the utility library's UriUtils.uri2File, so that library
 * decides which schemes and providers work.
 */
package app.util;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Uri to file conversion.
 */
public final class UriConverter {
    private UriConverter() {
    }

    /** The file a file or content uri refers to, or null when it cannot be resolved. */
    public static File uriToFile(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
