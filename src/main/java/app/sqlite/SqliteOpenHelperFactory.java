package app.sqlite;

import app.sqlite.support.SupportOpenHelper;

public final class SqliteOpenHelperFactory implements SupportOpenHelper.Factory {
    @Override
    public SupportOpenHelper create(SupportOpenHelper.Configuration configuration) {
        // Each call builds a new helper; the trailing flag is always false here.
        return new SqliteOpenHelperWrapper(configuration.context,
                configuration.name,
                configuration.callback,
                false);
    }
}
