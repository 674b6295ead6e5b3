/*
 * Room's concrete implementation of PatrolDatabase over two tables, Farm and HogHouse.
 * createOpenHelper hands an anonymous callback to p_2. That callback's overrides create the tables
 * and the master row, drop them, record the opened database, and check the schema on disk against
 * the expected columns. The result is wrapped in a SupportSQLiteOpenHelper from the configured
 * factory. The invalidation tracker, the schema check and clearAllTables each name the same two
 * tables, so a table change touches each of these places.
 */
package com.dalverio.patrol;

import android.content.Context;

import app.farm.dao.FarmHogHouseDao;
import app.farm.dao.FarmHogHouseDaoImpl;

import app.util2.CollectionUtil;
import app.util2.StatementUtil;
import app.util2.StringUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import app.db.p_2;

import androidx.room.util.TableInfo;

public final class PatrolDatabase_Impl extends PatrolDatabase {

    public static final int version;

    /**
     * volatile so that a DAO published by one thread is seen fully built by other threads in
     * getDao's unlocked fast path.
     */
    public volatile FarmHogHouseDao daoInstance;

    static {
        version = 0;
    }

    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        // No auto migrations are declared; the builder in DatabaseFactory adds no manual ones
        // either and falls back to destructive migration.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        // Tracks changes to Farm and HogHouse, with empty maps for shadow tables and views.
        return new InvalidationTracker(this, map, map2, "Farm", "HogHouse");
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        p_2 openHelper = new p_2(configuration, new p_2.a_2(4) {
            @Override
            public final void b(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Drops both tables with IF EXISTS, so this does not fail when either one is
                // already missing; the loop after it throws NullPointerException if any registered
                // callback entry is null.
                db.execSQL("DROP TABLE IF EXISTS `Farm`");
                db.execSQL("DROP TABLE IF EXISTS `HogHouse`");
                int version = PatrolDatabase_Impl.version;
                List<RoomDatabase.Callback> list = PatrolDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PatrolDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void c(androidx.sqlite.db.SupportSQLiteDatabase db) {
                int version = PatrolDatabase_Impl.version;
                List<RoomDatabase.Callback> list = PatrolDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PatrolDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void d(androidx.sqlite.db.SupportSQLiteDatabase db) {
                int version = PatrolDatabase_Impl.version;
                // Stores the opened database and initializes the invalidation tracker before the
                // callback walk, so change tracking is bound to this connection.
                PatrolDatabase_Impl.this.mDatabase = db;
                PatrolDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = PatrolDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PatrolDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Farm uses a composite primary key of id then userCode, so two rows may share an
                // id under different user codes; every column is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Farm` (`farmCity` TEXT NOT NULL, `farmDetailAddress` TEXT NOT NULL, `farmLat` TEXT NOT NULL, `farmLon` TEXT NOT NULL, `farmName` TEXT NOT NULL, `farmProvience` TEXT NOT NULL, `farmScale` TEXT NOT NULL, `farmState` INTEGER NOT NULL, `farmTown` TEXT NOT NULL, `farmerId` TEXT NOT NULL, `id` INTEGER NOT NULL, `illegalCarIn` INTEGER NOT NULL, `illegalPersonIn` INTEGER NOT NULL, `overheadView` TEXT NOT NULL, `picInfo` TEXT NOT NULL, `pigOut` INTEGER NOT NULL, `powerFailure` INTEGER NOT NULL, `sendPhone` TEXT NOT NULL, `userCode` TEXT NOT NULL, PRIMARY KEY(`id`, `userCode`))");
                // HogHouse keys on pigpen_id alone; farmId is a plain INTEGER column with no
                // FOREIGN KEY clause.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HogHouse` (`pigpen_id` INTEGER NOT NULL, `pig_in` INTEGER NOT NULL, `exists_num` INTEGER NOT NULL, `pigpen_name` TEXT NOT NULL, `live_pig_out` INTEGER NOT NULL, `die_pig_out` INTEGER NOT NULL, `farmId` INTEGER NOT NULL, PRIMARY KEY(`pigpen_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master row at id 42 holds the schema identity hash, the same string passed
                // as the first hash to p_2 below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e3273dc709303d477ca13d1d35c96d9')");
            }

            @Override
            public final void e(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public final void f(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers, if any exist in the file.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final p_2.b_2 g(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Checks the opened schema: each table is described as expected and compared with
                // TableInfo.read from the file. A mismatch returns b_2(false, message) with
                // Expected and Found text, and b_2(true, null) is returned only when both tables
                // match.
                HashMap<String, TableInfo.Column> map = new HashMap<>(19);
                map.put("farmCity", new TableInfo.Column("farmCity", "TEXT", true, 0, null, 1));
                map.put("farmDetailAddress", new TableInfo.Column("farmDetailAddress", "TEXT", true, 0, null, 1));
                map.put("farmLat", new TableInfo.Column("farmLat", "TEXT", true, 0, null, 1));
                map.put("farmLon", new TableInfo.Column("farmLon", "TEXT", true, 0, null, 1));
                map.put("farmName", new TableInfo.Column("farmName", "TEXT", true, 0, null, 1));
                map.put("farmProvience", new TableInfo.Column("farmProvience", "TEXT", true, 0, null, 1));
                map.put("farmScale", new TableInfo.Column("farmScale", "TEXT", true, 0, null, 1));
                map.put("farmState", new TableInfo.Column("farmState", "INTEGER", true, 0, null, 1));
                map.put("farmTown", new TableInfo.Column("farmTown", "TEXT", true, 0, null, 1));
                map.put("farmerId", new TableInfo.Column("farmerId", "TEXT", true, 0, null, 1));
                // The fourth Column argument is the primary-key position: id is 1 and userCode is
                // 2, matching PRIMARY KEY(`id`, `userCode`), while 0 means the column is not part
                // of the key.
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("illegalCarIn", new TableInfo.Column("illegalCarIn", "INTEGER", true, 0, null, 1));
                map.put("illegalPersonIn", new TableInfo.Column("illegalPersonIn", "INTEGER", true, 0, null, 1));
                map.put("overheadView", new TableInfo.Column("overheadView", "TEXT", true, 0, null, 1));
                map.put("picInfo", new TableInfo.Column("picInfo", "TEXT", true, 0, null, 1));
                map.put("pigOut", new TableInfo.Column("pigOut", "INTEGER", true, 0, null, 1));
                map.put("powerFailure", new TableInfo.Column("powerFailure", "INTEGER", true, 0, null, 1));
                map.put("sendPhone", new TableInfo.Column("sendPhone", "TEXT", true, 0, null, 1));
                // The returned set is passed to TableInfo as Farm's foreign keys; the CREATE
                // statement for Farm has no FOREIGN KEY clause.
                HashSet farmForeignKeys = CollectionUtil.putAndCreateSet(map, "userCode", new TableInfo.Column("userCode", "TEXT", true, 2, null, 1), 0);
                HashSet<TableInfo.Index> farmIndices = new HashSet<>(0);
                TableInfo expectedFarm = new TableInfo("Farm", map, farmForeignKeys, farmIndices);
                TableInfo foundFarm = TableInfo.read(db, "Farm");
                // Farm is checked first, so on a mismatch HogHouse is never examined. Example: a
                // file whose Farm table lacks userCode fails here even if HogHouse matches.
                if (!expectedFarm.equals(foundFarm)) {
                    return new p_2.b_2(false, StringUtil.concat("Farm(com.dalverio.patrol.entity.Farm).\n Expected:\n", expectedFarm, "\n Found:\n", foundFarm));
                }
                HashMap<String, TableInfo.Column> map2 = new HashMap<>(7);
                // pigpen_id is the only column with key position 1, matching PRIMARY
                // KEY(`pigpen_id`).
                map2.put("pigpen_id", new TableInfo.Column("pigpen_id", "INTEGER", true, 1, null, 1));
                map2.put("pig_in", new TableInfo.Column("pig_in", "INTEGER", true, 0, null, 1));
                map2.put("exists_num", new TableInfo.Column("exists_num", "INTEGER", true, 0, null, 1));
                map2.put("pigpen_name", new TableInfo.Column("pigpen_name", "TEXT", true, 0, null, 1));
                map2.put("live_pig_out", new TableInfo.Column("live_pig_out", "INTEGER", true, 0, null, 1));
                map2.put("die_pig_out", new TableInfo.Column("die_pig_out", "INTEGER", true, 0, null, 1));
                HashSet hogHouseForeignKeys = CollectionUtil.putAndCreateSet(map2, "farmId", new TableInfo.Column("farmId", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hogHouseIndices = new HashSet<>(0);
                TableInfo expectedHogHouse = new TableInfo("HogHouse", map2, hogHouseForeignKeys, hogHouseIndices);
                TableInfo foundHogHouse = TableInfo.read(db, "HogHouse");
                if (!expectedHogHouse.equals(foundHogHouse)) {
                    return new p_2.b_2(false, StringUtil.concat("HogHouse(com.dalverio.patrol.entity.HogHouse).\n Expected:\n", expectedHogHouse, "\n Found:\n", foundHogHouse));
                }
                return new p_2.b_2(true, null);
            }
        }, "1e3273dc709303d477ca13d1d35c96d9", "e754461b4911d96d3d2522cce9b06b55");
        Context context = configuration.context;
        String name = configuration.name;
        // A configuration without a context fails here with IllegalArgumentException before any
        // open helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // noBackupDirectory(false) keeps the file in the normal databases location; the name comes
        // from the configuration, which is "Patrol.db" when built through DatabaseFactory.
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration helperConfiguration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).noBackupDirectory(false).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The DAO needs no type converters, so it maps to an empty list.
        map.put(FarmHogHouseDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final FarmHogHouseDao getDao() {
        FarmHogHouseDao farmHogHouseDao;
        // Fast path with no lock once the DAO exists; inside the lock the null check is repeated,
        // so two racing callers still share one FarmHogHouseDaoImpl.
        if (this.daoInstance != null) {
            return this.daoInstance;
        }
        synchronized (this) {
            if (this.daoInstance == null) {
                this.daoInstance = new FarmHogHouseDaoImpl(this);
            }
            farmHogHouseDao = this.daoInstance;
        }
        return farmHogHouseDao;
    }

    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final void clearAllTables() {
        // Room's main-thread check runs before the writable database is opened.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so neither table is cleared unless both
            // statements succeed.
            db.execSQL("DELETE FROM `Farm`");
            db.execSQL("DELETE FROM `HogHouse`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so the transaction is closed even when a DELETE
            // throws; it then rolls back because setTransactionSuccessful was not reached.
            super.endTransaction();
            if (!StatementUtil.closeAndCheck(db, "PRAGMA wal_checkpoint(FULL)")) {
                db.execSQL("VACUUM");
            }
        }
    }
}
