/*
 * Gives the app one set of file calls, several under more than one name, each passing straight to
 * utilcode's FileUtils. Aliases route through one another, so changing a base method changes every
 * alias that reaches it.
 */
package util;

import com.blankj.utilcode.util.FileUtils.OnReplaceListener;

import java.io.File;

/**
 * File helpers of the app, on top of utilcode's FileUtils. Copies replace an existing target;
 * deletes remove folders with their contents; "ensure"/"create" calls leave an existing file or
 * folder as it is. Each returns whether it succeeded.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static File getFileByPath(String path) {
        return com.blankj.utilcode.util.FileUtils.getFileByPath(path);
    }

    /**
     * Same File as getFileByPath.
     */
    public static File getFile(String path) {
        return getFileByPath(path);
    }

    public static boolean isFileExists(File file) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(file);
    }

    public static boolean isFileExists(String path) {
        return com.blankj.utilcode.util.FileUtils.isFileExists(path);
    }

    /**
     * The String form of isFileExists under a shorter name.
     */
    public static boolean exists(String path) {
        return isFileExists(path);
    }

    public static boolean copy(File src, File dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }

    public static boolean copy(String src, String dest) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest);
    }

    /** Copies; the listener decides whether an existing target is replaced (null = replace). */
    public static boolean copy(File src, File dest, OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest, listener);
    }

    /**
     * Routes through copy(File, File), so it replaces an existing target as that does.
     */
    public static boolean copyFile(File src, File dest) {
        return copy(src, dest);
    }

    /**
     * Passes the listener on unchanged, so null still means replace.
     */
    public static boolean copyFile(File src, File dest, OnReplaceListener listener) {
        return copy(src, dest, listener);
    }

    /** Copies {@code src} to {@code dest}. */
    public static boolean saveFile(File src, File dest) {
        // Nothing beyond a copy: the source stays in place.
        return copy(src, dest);
    }

    public static boolean createOrExistsDir(File dir) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(dir);
    }

    public static boolean createOrExistsDir(String path) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsDir(path);
    }

    /**
     * createDir, ensureDir and mkdirs all end in createOrExistsDir, so an existing folder counts
     * as success.
     */
    public static boolean createDir(File dir) {
        return createOrExistsDir(dir);
    }

    /**
     * String form, also through createOrExistsDir.
     */
    public static boolean createDir(String path) {
        return createOrExistsDir(path);
    }

    public static boolean ensureDir(File dir) {
        return createOrExistsDir(dir);
    }

    public static boolean mkdirs(File dir) {
        return createOrExistsDir(dir);
    }

    public static boolean createFile(File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
    }

    /**
     * Routes through createFile to createOrExistsFile, so an existing file counts as success.
     */
    public static boolean ensureFile(File file) {
        return createFile(file);
    }

    public static boolean delete(File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    public static boolean delete(String path) {
        return com.blankj.utilcode.util.FileUtils.delete(path);
    }

    /**
     * Same as delete(File), folders included.
     */
    public static boolean deleteFile(File file) {
        return delete(file);
    }
}
