// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter (d bind, b createQuery, e handleMultiple, a acquire, c release): the shrunk name app.db.g_2 that the decompiled code calls, delegating to the real library.
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import y1.e_2;

public abstract class g_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public g_2(RoomDatabase database) {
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

    /** handleMultiple */
    public final int e(Iterable<? extends T> entities) {
        return handleMultiple(entities);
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
