// Stand-in for com.blankj.utilcode.util.UriUtils (a file2Uri, d uri2File): the shrunk name d6.f0_2 that the decompiled code calls, delegating to the real library.
package d6;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public final class f0_2 {
    private f0_2() {
    }

    public static Uri a(File file) {
        return UriUtils.file2Uri(file);
    }

    public static File d(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
