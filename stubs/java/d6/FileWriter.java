// Stand-in for com.blankj.utilcode.util.FileIOUtils (readBytes = readFile2BytesByStream): the shrunk name d6.FileWriter that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public final class FileWriter {
    private FileWriter() {
    }

    public static byte[] readBytes(File file) {
        return FileIOUtils.readFile2BytesByStream(file);
    }
}
