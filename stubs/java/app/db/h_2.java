// Stand-in for androidx.room.EntityInsertionAdapter (d bind, b createQuery, e/f insert, g insertAndReturnId): the shrunk name app.db.h_2 that the decompiled code calls, delegating to the real library.
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import y1.e_2;

public abstract class h_2<T> extends EntityInsertionAdapter<T> {
    public h_2(RoomDatabase database) {
        super(database);
    }

    /** bind */
    public abstract void d(e_2 statement, T entity);

    /** createQuery */
    public abstract String b();

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        d(e_2.of(statement), entity);
    }

    @Override
    protected final String createQuery() {
        return b();
    }

    /** insert(Iterable) */
    public final void e(Iterable<? extends T> entities) {
        insert(entities);
    }

    /** insert(T) */
    public final void f(T entity) {
        insert(entity);
    }

    /** insertAndReturnId */
    public final long g(T entity) {
        return insertAndReturnId(entity);
    }
}
