package app.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import androidx.room.migration.Migration;
import app.sql.SqlDatabase;

/**
 * Configuration values for opening a database.
 */
public class DatabaseConfiguration {

    /**
     * The factory to use to access the database.
     */
    public final SqlDatabase.Config callback;

    /**
     * The context to use while connecting to the database.
     */
    public final Context context;

    /**
     * The name of the database.
     */
    public final String name;

    /**
     * Collection of available migrations.
     */
    public final SearchEarDismissCallback.MigrationContainer migrationContainer;

    /**
     * Whether a multi-instance invalidation intent was given.
     */
    public final boolean hasIntent;

    public final List<Migration> callbacks;

    public final Executor transactionExecutor;

    public final int queryThreads;

    public final Executor queryExecutor;

    public final boolean allowDowngrade;

    public final boolean allowMigrations;

    public final List<Object> migrations;

    /**
     * Creates a database configuration with the given values.
     * Only whether {@code multiInstanceInvalidationIntent} is null is kept; the type converters,
     * the set, the asset path, the file and the callable are not stored.
     *
     * @param migrations Stored as {@link #migrations}, or an empty list if null.
     * @param callbacks  Stored as {@link #callbacks}, or an empty list if null.
     */
    @SuppressLint("LambdaLast")
    public DatabaseConfiguration(Context context, String name,
                                 SqlDatabase.Config sqliteOpenHelperFactory,
                                 SearchEarDismissCallback.MigrationContainer migrationContainer,
                                 List typeConverters,
                                 boolean journalMode, int queryThreads,
                                 Executor queryExecutor,
                                 Executor transactionExecutor, Intent multiInstanceInvalidationIntent,
                                 boolean requireMigration, boolean allowDestructiveMigrationForAllTables,
                                 Set autoMigrationSpecs, String copyFromAssetPath,
                                 File copyFromFile, Callable prepackagedDatabaseCallback,
                                 List migrations, List callbacks) {
        this.callback = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        // Taken as given: neither the thread count nor the executors are checked here.
        this.queryThreads = queryThreads;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // Only the presence of the intent is kept, so the intent itself cannot be read back later.
        this.hasIntent = multiInstanceInvalidationIntent != null;
        // isMigrationRequired returns this flag for every case that is not an allowed downgrade.
        this.allowMigrations = requireMigration;

        // This flag lets a downgrade skip migration. It has no effect when upgrading.
        this.allowDowngrade = allowDestructiveMigrationForAllTables;
        // A null list becomes an immutable empty list, so readers never see null. Adding to that
        // empty list throws.
        this.migrations = migrations == null ? Collections.emptyList() : migrations;
        this.callbacks = callbacks == null ? Collections.emptyList() : callbacks;
    }

    /**
     * Returns whether a migration is required between the 2 versions or not.
     *
     * @param fromVersion The old version (from).
     * @param toVersion The new version (to).
     * @return True if a migration is required, false otherwise.
     */
    public boolean isMigrationRequired(int fromVersion, int toVersion) {
        // For example, 3 to 2 with allowDowngrade returns false. 2 to 3, or equal versions, return
        // allowMigrations whatever the numbers are.
        boolean isDowngrade = fromVersion > toVersion;
        if (isDowngrade && allowDowngrade) {
            return false;
        }
        return allowMigrations;
    }
}
