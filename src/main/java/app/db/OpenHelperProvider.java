package app.db;

import app.sql.SqlDatabase;

/**
 * Gives access to a wrapped {@link SqlDatabase}.
 */
public interface OpenHelperProvider {

    /**
     * Returns the wrapped database, not this wrapper.
     */
    SqlDatabase getOpenHelper();
}
