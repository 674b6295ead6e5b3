/*
 * Adapts an android.database.sqlite.SQLiteDatabase to the androidx SupportSQLiteDatabase
 * interface. Transaction, version, path and lifecycle calls forward directly to the wrapped
 * database, and compiled statements come back wrapped in SqliteStatementWrapper. Queries run
 * through SQLiteDatabase.rawQueryWithFactory with an empty argument array. The cursor factory
 * binds the SupportSQLiteQuery's own arguments into the SQLiteQuery just before the cursor is
 * created.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import com.amap.api.col._3n.h9_2;

import java.util.List;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 使用Android自带的SqliteDatabase作为数据源的实现。
 */
public class SqliteDatabaseWrapper implements SupportSQLiteDatabase {

    /**
     * A shared empty selection-args array; bound values come only from the support query's bindTo,
     * not from this array.
     */
    public static final String[] NO_ARGS = {};
    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return new SqliteStatementWrapper(database.compileStatement(sql));
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public boolean isWalEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public Cursor queryString(String sql) {
        // The raw SQL is wrapped in an h9_2 with a null second argument, so it takes the same
        // factory path as any SupportSQLiteQuery.
        h9_2 supportQuery = new h9_2(sql, null);
        return rawQueryWithFactory(supportQuery);
    }

    @Override
    public String getPath() {
        return database.getPath();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public void setVersion(int version) {
        database.setVersion(version);
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public Cursor rawQueryWithFactory(SupportSQLiteQuery sqlQuery) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                // Runs when the framework builds the cursor. bindTo writes the support query's
                // arguments into the SQLiteQuery through FrameworkSQLiteProgram, and a plain
                // SQLiteCursor is then returned over it.
                sqlQuery.bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sqlQuery.getSql(), NO_ARGS, null);
    }

    @Override
    public Cursor rawQueryWithCancel(SupportSQLiteQuery sqlQuery, CancellationSignal cancellationSignal) {
        // Uses the same binding path as rawQueryWithFactory and hands the CancellationSignal to
        // the framework, so the query can be cancelled while it runs.
        final String sql = sqlQuery.getSql();
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                sqlQuery.bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, NO_ARGS, null, cancellationSignal);
    }
}
