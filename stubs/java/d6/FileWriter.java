// Stand-in for com.blankj.utilcode.util.FileIOUtils (readBytes = readFile2BytesByStream, write = writeFileFromString,
// writeFromStream = writeFileFromIS): the shrunk name d6.FileWriter that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.InputStream;

public final class FileWriter {
    private FileWriter() {
    }

    public static byte[] readBytes(File file) {
        return FileIOUtils.readFile2BytesByStream(file);
    }

    public static boolean write(File file, String content, boolean append) {
        return FileIOUtils.writeFileFromString(file, content, append);
    }

    public static boolean writeFromStream(File file, InputStream is, boolean append, FileIOUtils.OnProgressUpdateListener listener) {
        return FileIOUtils.writeFileFromIS(file, is, append, listener);
    }
}
