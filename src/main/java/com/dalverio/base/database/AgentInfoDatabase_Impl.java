/*
 * Concrete Room database behind AgentInfoDatabase, holding the single AgentInfo table.
 * createOpenHelper wraps an anonymous callback object in a RoomOpenHelper: a() builds the schema
 * and stores the identity hash, b() drops the table, d() keeps the opened connection in mDatabase
 * and starts invalidation tracking, and g() compares the schema it finds with the expected one.
 * clearAllTables empties the table inside a transaction, createInvalidationTracker watches that
 * same table, and agentInfoDao hands out one lazily built DAO per database object.
 */
package com.dalverio.base.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.AgentInfoDao;
import app.dao.AgentInfoDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.util2.CollectionUtil;
import app.util2.StatementUtil;
import app.util2.StringUtil;

public final class AgentInfoDatabase_Impl extends AgentInfoDatabase {
    // Constant read by the open-helper delegate callbacks.
    public static final int ZERO;
    /**
     * Volatile, so a reference written under the lock in agentInfoDao() is seen by threads that
     * read it without locking.
     */
    public volatile AgentInfoDao _agentInfoDao;

    static {
        ZERO = 0;
    }

    @Override
    public void clearAllTables() {
        // Throws when run on the main thread, because the delete and the VACUUM below block on
        // disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `AgentInfo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!StatementUtil.closeAndCheck(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Watches only the AgentInfo table and has no shadow tables or views, so observers hear of
        // changes to that one table, such as the delete in clearAllTables.
        return new InvalidationTracker((RoomDatabase) this, (Map) shadowTablesMap, (Map) viewTables, new String[]{"AgentInfo"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new app.db.p_2.a_2(5) {
            // Creates the AgentInfo table and the room master table.
            @Override
            public void a(SupportSQLiteDatabase _db) {
                // The primary key spans four columns, so two rows may share an agentCode as long
                // as userCode, businessNature or riskCode differ; all seven columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AgentInfo` (`agentCode` TEXT NOT NULL, `agentName` TEXT NOT NULL, `agreementNo` TEXT NOT NULL, `businessNature` TEXT NOT NULL, `riskCode` TEXT NOT NULL, `comCode` TEXT NOT NULL, `userCode` TEXT NOT NULL, PRIMARY KEY(`agentCode`, `userCode`, `businessNature`, `riskCode`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here is the same string passed first to the RoomOpenHelper
                // constructor below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f9f84744986bd7621ce0cd121bf400f')");
            }

            // Drops the AgentInfo table.
            @Override
            public void b(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `AgentInfo`");
                int zero = AgentInfoDatabase_Impl.ZERO;
                List<RoomDatabase.Callback> callbacks = AgentInfoDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();

                    for (int i = 0; i < size; ++i) {
                        // Each registered callback is only checked for null, which throws
                        // NullPointerException on a null entry; none of them is called.
                        Objects.requireNonNull(AgentInfoDatabase_Impl.this.mCallbacks.get(i));
                    }
                }

            }

            @Override
            public void c(SupportSQLiteDatabase _db) {
                int zero = AgentInfoDatabase_Impl.ZERO;
                List<RoomDatabase.Callback> callbacks = AgentInfoDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();

                    for (int i = 0; i < size; ++i) {
                        Objects.requireNonNull(AgentInfoDatabase_Impl.this.mCallbacks.get(i));
                    }
                }

            }

            // Stores the opened database and initialises invalidation tracking.
            @Override
            public void d(SupportSQLiteDatabase _db) {
                int zero = AgentInfoDatabase_Impl.ZERO;
                AgentInfoDatabase_Impl.this.mDatabase = _db;
                AgentInfoDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = AgentInfoDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();

                    for (int i = 0; i < size; ++i) {
                        Objects.requireNonNull(AgentInfoDatabase_Impl.this.mCallbacks.get(i));
                    }
                }

            }

            @Override
            public void e(SupportSQLiteDatabase _db) {
            }

            @Override
            public void f(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected AgentInfo schema with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
                HashMap _columnsAgentInfo = new HashMap(7);
                // The fourth argument is the column's place in the primary key, with 0 meaning
                // none: agentCode 1, userCode 2, businessNature 3, riskCode 4, matching the
                // PRIMARY KEY order in a().
                _columnsAgentInfo.put("agentCode", new TableInfo.Column("agentCode", "TEXT", true, 1, (String) null, 1));
                _columnsAgentInfo.put("agentName", new TableInfo.Column("agentName", "TEXT", true, 0, (String) null, 1));
                _columnsAgentInfo.put("agreementNo", new TableInfo.Column("agreementNo", "TEXT", true, 0, (String) null, 1));
                _columnsAgentInfo.put("businessNature", new TableInfo.Column("businessNature", "TEXT", true, 3, (String) null, 1));
                _columnsAgentInfo.put("riskCode", new TableInfo.Column("riskCode", "TEXT", true, 4, (String) null, 1));
                _columnsAgentInfo.put("comCode", new TableInfo.Column("comCode", "TEXT", true, 0, (String) null, 1));
                // The userCode column is passed to CollectionUtil.putAndCreateSet, and the set it
                // returns is used as the table's foreign keys.
                Set _foreignKeysAgentInfo = CollectionUtil.putAndCreateSet(_columnsAgentInfo, "userCode", new TableInfo.Column("userCode", "TEXT", true, 2, (String) null, 1), 0);
                Set _indicesAgentInfo = new HashSet(0);
                TableInfo _infoAgentInfo = new TableInfo("AgentInfo", _columnsAgentInfo, _foreignKeysAgentInfo, _indicesAgentInfo);
                TableInfo _existingAgentInfo = TableInfo.read(_db, "AgentInfo");
                // A differing column type, nullability or key position fails validation here, and
                // the message prints both the expected and the found schema.
                if (!_infoAgentInfo.equals(_existingAgentInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("AgentInfo(com.dalverio.base.entity.AgentInfo).\n Expected:\n", _infoAgentInfo, "\n Found:\n", _existingAgentInfo));
                } else {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
            }
        }, "6f9f84744986bd7621ce0cd121bf400f", "650303bf9d3465b391f2befa5a74cbd0");
        Context context = config.context;
        String name = config.name;
        // The context is checked before the helper configuration is built, so a configuration
        // without one fails here with IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // noBackupDirectory(false) keeps the file under the regular database directory, and the
        // helper itself comes from the factory set in the Room configuration.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).noBackupDirectory(false).build();
        SupportSQLiteOpenHelper helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return helper;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto-migrations, so a version change without a manual migration falls to
        // the destructive fallback set in the builder.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(AgentInfoDao.class, Collections.emptyList());
        return (Map) _typeConvertersMap;
    }

    @Override
    public AgentInfoDao agentInfoDao() {
        // This is the fast path once the DAO exists and takes no lock. The second null check under
        // the lock stops two racing threads from each building an AgentInfoDaoImpl.
        if (this._agentInfoDao != null) {
            return this._agentInfoDao;
        } else {
            synchronized (this) {
                if (this._agentInfoDao == null) {
                    this._agentInfoDao = new AgentInfoDaoImpl(this);
                }

                return this._agentInfoDao;
            }
        }
    }
}
