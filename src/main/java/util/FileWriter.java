/*
 * Thin wrappers over utilcode's FileIOUtils that write text or a stream's bytes to a file.
 */
package util;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.InputStream;

/**
 * File writes; each creates the file and its folder when missing and reports success.
 */
public final class FileWriter {
    private FileWriter() {
    }

    /** Writes content to file, appending when append is set. */
    public static boolean write(File file, String content, boolean append) {
        // With append false, existing content is replaced; with true, the text is added after it.
        return FileIOUtils.writeFileFromString(file, content, append);
    }

    /** Copies the stream to file, appending when append is set; listener gets the progress, may be null. */
    public static boolean writeFromStream(File file, InputStream is, boolean append,
                                          FileIOUtils.OnProgressUpdateListener listener) {
        // With append false the file's old bytes are replaced by the stream's.
        return FileIOUtils.writeFileFromIS(file, is, append, listener);
    }
}
