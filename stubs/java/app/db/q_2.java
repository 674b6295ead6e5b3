// Stand-in for androidx.room.RoomSQLiteQuery (l acquire, n bindString, W bindNull, E bindLong, m release): the shrunk name app.db.q_2 that the decompiled code calls, delegating to the real library.
package app.db;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** RoomSQLiteQuery (final-constructed, so held) with the shrunk names the DAO code calls. */
public final class q_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private q_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static q_2 l(String sql, int argumentCount) {
        return new q_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindString */
    public void n(int index, String value) {
        query.bindString(index, value);
    }

    /** bindNull */
    public void W(int index) {
        query.bindNull(index);
    }

    /** bindLong */
    public void E(int index, long value) {
        query.bindLong(index, value);
    }

    /** release */
    public void m() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
