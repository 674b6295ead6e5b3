// Stand-in for androidx.room.util.StringUtil (a = appendPlaceholders): the shrunk name x1.d_2 that the decompiled code calls, delegating to the real library.
package x1;

import androidx.room.util.StringUtil;

public final class d_2 {
    private d_2() {
    }

    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
