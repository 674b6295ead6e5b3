// Stand-in for com.blankj.utilcode.util.FileIOUtils (d writeFileFromString, a readFile2BytesByStream): the shrunk name d6.h_2 that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public final class h_2 {
    private h_2() {
    }

    public static boolean d(File file, String content, boolean append) {
        return FileIOUtils.writeFileFromString(file, content, append);
    }

    public static byte[] a(File file) {
        return FileIOUtils.readFile2BytesByStream(file);
    }
}
