/*
 * Reads a file's bytes through the utility library's FileIOUtils. It has no write method.
 */
package app.util;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * File reads.
 */
public final class FileWriter {
    private FileWriter() {
    }

    /** The whole content of file, or null when it cannot be read. */
    public static byte[] readBytes(File file) {
        return FileIOUtils.readFile2BytesByStream(file);
    }
}
