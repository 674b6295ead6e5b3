// Stand-in for com.blankj.utilcode.util.FileUtils (a copy, o notifySystemToScan, m isFileExists, l getFileMD5ToString): the shrunk name d6.i_2 that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public final class i_2 {
    private i_2() {
    }

    public static boolean a(File src, File dest) {
        return FileUtils.copy(src, dest);
    }

    public static void o(File file) {
        FileUtils.notifySystemToScan(file);
    }

    public static boolean m(File file) {
        return FileUtils.isFileExists(file);
    }

    public static String l(File file) {
        return FileUtils.getFileMD5ToString(file);
    }
}
