/*
 * Forwards file copies to the utility library's FileUtils.copy, so that library's behaviour
 * applies unchanged.
 */
package app.util;

import java.io.File;

/**
 * File copies.
 */
public final class FileHelper {
    private FileHelper() {
    }

    /** Copies src to dest, creating dest's folder; false when src is missing or the copy fails. */
    public static boolean copyFile(File src, File dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }
}
