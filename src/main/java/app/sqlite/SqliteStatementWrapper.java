/*
 * Compiled statement that takes its bind methods from FrameworkSQLiteProgram over the same
 * SQLiteStatement and forwards execution. executeInsert returns the new row id or -1, and
 * executeUpdateDelete returns the number of rows changed.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 使用AndroidSqliteStatement实现。
 */
public class SqliteStatementWrapper extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
