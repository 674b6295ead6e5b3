// Stand-in for com.blankj.utilcode.util.FileUtils (deleteFile = delete, copy): the shrunk name d6.FileUtils that the decompiled code calls, delegating to the real library.
package d6;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteFile(File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    public static boolean deleteFile(String path) {
        return com.blankj.utilcode.util.FileUtils.delete(path);
    }

    public static boolean copy(File src, File dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }
}
