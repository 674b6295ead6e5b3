package app.db;

import app.sql.SqlStatement;

/**
 * An executor that can run a SQL statement with 1 bound parameter.
 *
 * @param <T> The parameter type.
 */
public abstract class SingleValueStatement<T> extends SharedSqlStatement {

    public SingleValueStatement(SearchEarDismissCallback database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, T param);

    /**
     * Binds the parameter to the sql and runs the statement.
     *
     * @param param The parameter to bind.
     */
    public final int executeAndGetInt(T param) {
        // On failure the statement goes through release before the error is rethrown. On success
        // it is never released here.
        final SqlStatement statement = acquire();
        final int result;
        try {
            bind(statement, param);
            result = statement.executeUpdateDelete();
        } catch (Throwable e) {
            release(statement);
            throw e;
        }
        // Only the shared cached statement has its lock flag cleared; any other statement is left
        // as it is.
        if (statement == cachedStatement) {
            lock.set(false);
        }
        return result;
    }

}
