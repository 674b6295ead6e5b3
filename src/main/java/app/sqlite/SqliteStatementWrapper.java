package app.sqlite;

import android.database.sqlite.SQLiteStatement;

import app.db.SqliteProgramWrapper;
import app.sqlite.support.SupportStatement;

/**
 * 使用AndroidSqliteStatement实现。
 */
public class SqliteStatementWrapper extends SqliteProgramWrapper implements SupportStatement {
    public final SQLiteStatement statement;

    /**
     * The same statement is held by the superclass for binding and here for executing inserts and
     * updates.
     */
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
