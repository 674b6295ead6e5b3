/*
 * Open-helper factory that builds a SqliteOpenHelperWrapper from the configuration's context, name
 * and callback, always passing false as its fourth argument.
 */
package app.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SqliteOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new SqliteOpenHelperWrapper(configuration.context,
                configuration.name,
                configuration.callback,
                false);
    }
}
