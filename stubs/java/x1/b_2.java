// Stand-in for androidx.room.util.CursorUtil (a = getColumnIndexOrThrow): the shrunk name x1.b_2 that the decompiled code calls, delegating to the real library.
package x1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
