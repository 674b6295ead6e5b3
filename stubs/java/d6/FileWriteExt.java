// Stand-in for com.blankj.utilcode.util.FileIOUtils (saveTxt = writeFileFromString): the shrunk name d6.FileWriteExt that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public final class FileWriteExt {
    private FileWriteExt() {
    }

    public static boolean saveTxt(File file, String content, boolean append) {
        return FileIOUtils.writeFileFromString(file, content, append);
    }
}
