// Stand-in for androidx.room.SharedSQLiteStatement (b createQuery, a acquire, c release): the shrunk name app.db.s_2 that the decompiled code calls, delegating to the real library.
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import y1.e_2;

public abstract class s_2 extends SharedSQLiteStatement {
    public s_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String b();

    @Override
    protected final String createQuery() {
        return b();
    }

    /** acquire */
    public e_2 a() {
        return e_2.of(acquire());
    }

    /** release */
    public void c(e_2 statement) {
        release(e_2.unwrap(statement));
    }
}
