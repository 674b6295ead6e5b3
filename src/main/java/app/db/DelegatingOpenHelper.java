package app.db;

import java.util.ArrayList;
import java.util.Objects;

import app.sql.SqlDatabase;
import app.sql.SqlProgram;
import app.sql.SqlStatement;

/**
 * A {@link SqlDatabase} that wraps another one and forwards its name and logging settings to it.
 */
public final class DelegatingOpenHelper implements SqlDatabase, OpenHelperProvider {
    /**
     * Closes the wrapped database.
     */
    @Override
    public final void close() {
        // Closing goes to delegate, like the name and logging calls.
        delegate.close();
    }

    @Override
    public final String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    public SqlDatabase delegate;

    public NoOpCloseable closeable;

    @Override
    public final void setWriteAheadLoggingEnabled(boolean z) {
        delegate.setWriteAheadLoggingEnabled(z);
    }

    public static class BindingArgs implements SqlStatement {
        public String sql;
        public ArrayList<Object> bindArgs;

    }

    public static final class NoOpCloseable implements SqlProgram {
        @Override
        public final void close() {
            throw null;
        }

    }

    @Override
    public final SqlDatabase getOpenHelper() {
        // Returns the wrapped database itself, the same object that gets the name and logging
        // calls.
        return delegate;
    }

    @Override
    public final SqlProgram compileStatement() {
        // Throws NullPointerException when no closeable has been set.
        Objects.requireNonNull(closeable);
        throw null;
    }
}
