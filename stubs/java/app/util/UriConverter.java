// Stand-in for com.blankj.utilcode.util.UriUtils (uriToFile = uri2File): the renamed app.util.UriConverter that the
// decompiled code calls, delegating to the real library.
package app.util;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public final class UriConverter {
    private UriConverter() {
    }

    public static File uriToFile(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
