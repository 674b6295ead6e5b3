// Stand-in for com.blankj.utilcode.util.FileIOUtils.writeFileFromString under the renamed name common.FileWriter.write that the decompiled code calls, delegating to the real library.
package common;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public final class FileWriter {
    private FileWriter() {
    }

    public static boolean write(File file, String content, boolean append) {
        return FileIOUtils.writeFileFromString(file, content, append);
    }
}
