// Stand-in for androidx.room.Room (a = databaseBuilder): the shrunk name app.db.n_2 that the decompiled code calls, delegating to the real library.
package app.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class n_2 {
    private n_2() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> a(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }
}
