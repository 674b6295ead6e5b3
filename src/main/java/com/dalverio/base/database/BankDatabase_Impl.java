/*
 * Concrete Room database behind BankDatabase, holding the Bank, BankProvince and BankCity tables.
 * createOpenHelper wraps an anonymous callback object in a RoomOpenHelper: a() creates the three
 * tables and stores the identity hash, b() drops them, d() keeps the opened connection in
 * mDatabase and starts invalidation tracking, and g() checks each table's schema in turn.
 * clearAllTables empties all three tables in one transaction, createInvalidationTracker watches
 * the same three tables, and bankDao hands out one lazily built DAO per database object.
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

import app.dao.BankDao;
import app.dao.BankDaoImpl;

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

public final class BankDatabase_Impl extends BankDatabase {
    // Constant read by the open-helper delegate callbacks.
    public static final int ZERO;
    /**
     * Volatile, so a reference written under the lock in bankDao() is seen by threads that read it
     * without locking.
     */
    public volatile BankDao _bankDao;

    static {
        ZERO = 0;
    }

    @Override
    public void clearAllTables() {
        // Throws when run on the main thread, because the deletes and the VACUUM below block on
        // disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Bank`");
            _db.execSQL("DELETE FROM `BankProvince`");
            _db.execSQL("DELETE FROM `BankCity`");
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
        // The three tracked names must match the created tables exactly. There are no shadow
        // tables or views, so observers hear of changes to these tables only.
        return new InvalidationTracker((RoomDatabase) this, (Map) shadowTablesMap, (Map) viewTables, new String[]{"Bank", "BankProvince", "BankCity"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new app.db.p_2.a_2(5) {
            // Creates the bank tables and the room master table.
            @Override
            public void a(SupportSQLiteDatabase _db) {
                // Bank keys each row on an autoincrementing integer id, so rows with identical
                // text values can coexist. All text columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Bank` (`province_code` TEXT NOT NULL, `province` TEXT NOT NULL, `city_code` TEXT NOT NULL, `city` TEXT NOT NULL, `bankcode` TEXT NOT NULL, `bankname` TEXT NOT NULL, `bank_branch` TEXT NOT NULL, `area_bankcode` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BankProvince` (`province_code` TEXT NOT NULL, `province` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // BankCity names its province by province_name rather than by a code, and no
                // foreign key links any of the three tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `BankCity` (`province_name` TEXT NOT NULL, `city` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here is the same string passed first to the RoomOpenHelper
                // constructor below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f524d6b72ef531b483de44e291c254c6')");
            }

            // Drops the bank tables.
            @Override
            public void b(SupportSQLiteDatabase _db) {
                // With IF EXISTS, a missing table does not stop the remaining drops.
                _db.execSQL("DROP TABLE IF EXISTS `Bank`");
                _db.execSQL("DROP TABLE IF EXISTS `BankProvince`");
                _db.execSQL("DROP TABLE IF EXISTS `BankCity`");
                int zero = BankDatabase_Impl.ZERO;
                List<RoomDatabase.Callback> callbacks = BankDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();

                    for (int i = 0; i < size; ++i) {
                        // Each registered callback is only checked for null, which throws
                        // NullPointerException on a null entry; none of them is called.
                        Objects.requireNonNull(BankDatabase_Impl.this.mCallbacks.get(i));
                    }
                }

            }

            @Override
            public void c(SupportSQLiteDatabase _db) {
                int zero = BankDatabase_Impl.ZERO;
                List<RoomDatabase.Callback> callbacks = BankDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();

                    for (int i = 0; i < size; ++i) {
                        Objects.requireNonNull(BankDatabase_Impl.this.mCallbacks.get(i));
                    }
                }

            }

            // Stores the opened database and initialises invalidation tracking.
            @Override
            public void d(SupportSQLiteDatabase _db) {
                int zero = BankDatabase_Impl.ZERO;
                BankDatabase_Impl.this.mDatabase = _db;
                BankDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = BankDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();

                    for (int i = 0; i < size; ++i) {
                        Objects.requireNonNull(BankDatabase_Impl.this.mCallbacks.get(i));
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

            // Compares the expected bank table schemas with the ones found in the database.
            @Override
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
                HashMap _columnsBank = new HashMap(9);
                // Each text column is NOT NULL with primary-key position 0. Only id, added below
                // with position 1, forms the key, matching INTEGER PRIMARY KEY AUTOINCREMENT in
                // a().
                _columnsBank.put("province_code", new TableInfo.Column("province_code", "TEXT", true, 0, (String) null, 1));
                _columnsBank.put("province", new TableInfo.Column("province", "TEXT", true, 0, (String) null, 1));
                _columnsBank.put("city_code", new TableInfo.Column("city_code", "TEXT", true, 0, (String) null, 1));
                _columnsBank.put("city", new TableInfo.Column("city", "TEXT", true, 0, (String) null, 1));
                _columnsBank.put("bankcode", new TableInfo.Column("bankcode", "TEXT", true, 0, (String) null, 1));
                _columnsBank.put("bankname", new TableInfo.Column("bankname", "TEXT", true, 0, (String) null, 1));
                _columnsBank.put("bank_branch", new TableInfo.Column("bank_branch", "TEXT", true, 0, (String) null, 1));
                _columnsBank.put("area_bankcode", new TableInfo.Column("area_bankcode", "TEXT", true, 0, (String) null, 1));
                // The id column is passed to CollectionUtil.putAndCreateSet, and the set it
                // returns is used as the table's foreign keys.
                Set _foreignKeysBank = CollectionUtil.putAndCreateSet(_columnsBank, "id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1), 0);
                Set _indicesBank = new HashSet(0);
                TableInfo _infoBank = new TableInfo("Bank", _columnsBank, _foreignKeysBank, _indicesBank);
                TableInfo _existingBank = TableInfo.read(_db, "Bank");
                // Tables are checked in the order Bank, BankProvince, BankCity, and the first
                // mismatch returns at once. The message therefore names only that table, and later
                // tables are not read.
                if (!_infoBank.equals(_existingBank)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("Bank(com.dalverio.base.entity.Bank).\n Expected:\n", _infoBank, "\n Found:\n", _existingBank));
                } else {
                    HashMap _columnsBankProvince = new HashMap(3);
                    _columnsBankProvince.put("province_code", new TableInfo.Column("province_code", "TEXT", true, 0, (String) null, 1));
                    _columnsBankProvince.put("province", new TableInfo.Column("province", "TEXT", true, 0, (String) null, 1));
                    // This follows the same id pattern as Bank: position 1 makes id the sole
                    // primary key column.
                    Set _foreignKeysBankProvince = CollectionUtil.putAndCreateSet(_columnsBankProvince, "id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1), 0);
                    Set _indicesBankProvince = new HashSet(0);
                    TableInfo _infoBankProvince = new TableInfo("BankProvince", _columnsBankProvince, _foreignKeysBankProvince, _indicesBankProvince);
                    TableInfo _existingBankProvince = TableInfo.read(_db, "BankProvince");
                    if (!_infoBankProvince.equals(_existingBankProvince)) {
                        return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("BankProvince(com.dalverio.base.entity.BankProvince).\n Expected:\n", _infoBankProvince, "\n Found:\n", _existingBankProvince));
                    } else {
                        HashMap _columnsBankCity = new HashMap(3);
                        // Column names must match a() exactly; BankCity uses province_name here,
                        // not province or province_code.
                        _columnsBankCity.put("province_name", new TableInfo.Column("province_name", "TEXT", true, 0, (String) null, 1));
                        _columnsBankCity.put("city", new TableInfo.Column("city", "TEXT", true, 0, (String) null, 1));
                        Set _foreignKeysBankCity = CollectionUtil.putAndCreateSet(_columnsBankCity, "id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1), 0);
                        Set _indicesBankCity = new HashSet(0);
                        TableInfo _infoBankCity = new TableInfo("BankCity", _columnsBankCity, _foreignKeysBankCity, _indicesBankCity);
                        TableInfo _existingBankCity = TableInfo.read(_db, "BankCity");
                        // A differing column type, nullability or key position in BankCity fails
                        // here, with both schemas printed in the message.
                        if (!_infoBankCity.equals(_existingBankCity)) {
                            return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("BankCity(com.dalverio.base.entity.BankCity).\n Expected:\n", _infoBankCity, "\n Found:\n", _existingBankCity));
                        } else {
                            // This is reached only when all three tables match.
                            return new RoomOpenHelper.ValidationResult(true, (String) null);
                        }
                    }
                }
            }
        }, "f524d6b72ef531b483de44e291c254c6", "0640aef80e9eab95fe5a5ffc7d48d75f");
        Context context = config.context;
        String name = config.name;
        // The context is checked before the helper configuration is built, so a configuration
        // without one fails here with IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // noBackupDirectory(false) keeps the file under the regular database directory, and the
        // helper comes from the factory set in the Room configuration.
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
        _typeConvertersMap.put(BankDao.class, Collections.emptyList());
        return (Map) _typeConvertersMap;
    }

    @Override
    public BankDao bankDao() {
        // This is the fast path once the DAO exists and takes no lock. The second null check under
        // the lock stops two racing threads from each building a BankDaoImpl.
        if (this._bankDao != null) {
            return this._bankDao;
        } else {
            synchronized (this) {
                if (this._bankDao == null) {
                    this._bankDao = new BankDaoImpl(this);
                }

                return this._bankDao;
            }
        }
    }
}
