package app.db;

import java.util.Iterator;

import app.sql.SqlStatement;

/**
 * A class that can execute a SQL statement with parameters bound.
 */
public abstract class StatementExecutor<T> extends SharedSqlStatement {

    /**
     * Creates a new bindable insert statement for the given database.
     *
     * @param database The database this statement belongs to.
     */
    public StatementExecutor(SearchEarDismissCallback database) {
        super(database);
    }

    /**
     * Called when a statement is acquired. Your binding code goes here.
     *
     * @param statement        The sql statement to bind the parameter.
     * @param entityParam The entity to bind.
     */
    public abstract void bind(SqlStatement statement, T entityParam);

    /**
     * Performs an insert into the database with the given parameters.
     *
     * @param param The entity to bind into the statement.
     */
    public final void execute(T param) {
        final SqlStatement statement = acquire();
        try {
            bind(statement, param);
            // The new row id that executeInsert returns is discarded here.
            statement.executeInsert();
        } catch (Throwable e) {
            release(statement);
            throw e;
        }
        // Same exit rule as executeInsert: cleared only when it is the cached statement, and
        // release only on failure.
        if (statement == cachedStatement) {
            lock.set(false);
        }
    }

    /**
     * Performs an insert into the database with the given parameters and returns the new row's id.
     *
     * @param param The entity to bind into the statement.
     */
    public final long executeInsert(T param) {
        final SqlStatement statement = acquire();
        final long rowId;
        try {
            bind(statement, param);
            rowId = statement.executeInsert();
        } catch (Throwable e) {
            release(statement);
            throw e;
        }
        if (statement == cachedStatement) {
            lock.set(false);
        }
        return rowId;
    }

    /**
     * Performs an insert into the database with the given parameters.
     *
     * @param iterable The entities to bind into the statement.
     */
    public final void executeBatch(Iterable<? extends T> iterable) {
        // One acquired statement is bound again for each element. An empty iterable runs no
        // insert.
        final SqlStatement statement = acquire();
        try {
            Iterator<? extends T> iterator = iterable.iterator();
            // A failing element stops the loop. Rows inserted before it are not undone here.
            while (iterator.hasNext()) {
                T param = iterator.next();
                bind(statement, param);
                statement.executeInsert();
            }
        } finally {
            // Unlike the single-item methods, release always runs here, whether the batch succeeds
            // or fails.
            release(statement);
        }
    }
}
