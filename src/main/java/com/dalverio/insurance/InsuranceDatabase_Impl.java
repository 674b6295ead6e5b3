/*
 * Room implementation of InsuranceDatabase for the Insurance and KindItem tables. createOpenHelper
 * hands SQLite an open callback whose methods create, drop, open and validate the schema.
 * Validation compares the live tables against expected TableInfo descriptions. The invalidation
 * tracker watches both tables, clearAllTables empties them in one transaction, and the two DAO
 * getters create each implementation once per database using double-checked locking.
 */
package com.dalverio.insurance;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.db2.InsuranceDao;
import app.db2.InsuranceDaoImpl;
import app.db2.KindItemDao;
import app.db2.KindItemDaoImpl;
import app.util2.CollectionUtil;
import app.util2.StatementUtil;
import app.util2.StringUtil;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import app.db.p_2;

import androidx.room.util.TableInfo;

public final class InsuranceDatabase_Impl extends InsuranceDatabase {
    /**
     * Both DAO fields are volatile, so a DAO published inside the synchronized block is seen by
     * the unlocked fast-path read in its getter.
     */
    public volatile InsuranceDao insuranceDao;
    public volatile KindItemDao kindItemDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string after the callback is the same identity value that the creation step
        // writes into room_master_table.
        p_2 _openCallback = new p_2(config, new p_2.a_2(8) {
            @Override
            public void b(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Drops both entity tables. The loop after it only checks that each registered
                // RoomDatabase.Callback is non-null and calls nothing on it.
                db.execSQL("DROP TABLE IF EXISTS `Insurance`");
                db.execSQL("DROP TABLE IF EXISTS `KindItem`");
                List<RoomDatabase.Callback> mCallbacks = InsuranceDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(InsuranceDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void c(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> mCallbacks = InsuranceDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(InsuranceDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void d(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Stores the opened database on this instance and starts invalidation tracking on
                // it, so change notifications for both tables work once the database is open.
                InsuranceDatabase_Impl.this.mDatabase = db;
                InsuranceDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> mCallbacks = InsuranceDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(InsuranceDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void a(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Both tables declare every column NOT NULL. Insurance is keyed by (proposalNo,
                // userCode) and KindItem by (riskCode, version, kindCode, itemCode), and these
                // keys must stay in step with the primary-key positions in the validation step.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Insurance` (`userCode` TEXT NOT NULL, `appName` TEXT NOT NULL, `appID` TEXT NOT NULL, `proposalNo` TEXT NOT NULL, `policyNo` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `riskCode` TEXT NOT NULL, `riskName` TEXT NOT NULL, `handlerConfirm` TEXT NOT NULL, `inputDate` TEXT NOT NULL, `status` INTEGER NOT NULL, `editType` TEXT NOT NULL, `config` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`proposalNo`, `userCode`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `KindItem` (`riskCode` TEXT NOT NULL, `version` TEXT NOT NULL, `kindCode` TEXT NOT NULL, `kindName` TEXT NOT NULL, `itemCode` TEXT NOT NULL, `itemName` TEXT NOT NULL, PRIMARY KEY(`riskCode`, `version`, `kindCode`, `itemCode`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Written after both tables exist; INSERT OR REPLACE overwrites row 42 rather than
                // adding a duplicate when this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a04c4d2fe4d8a1a4eb42bfb9d9ebab2')");
            }

            @Override
            public void e(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public void f(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Delegates to Room's DBUtil to drop FTS sync triggers.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public p_2.b_2 g(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Each expected column is given as (name, type, notNull, primaryKeyPosition,
                // default, createdFrom), and 0 marks a non-key column. For example, proposalNo has
                // position 1 and userCode 2, matching PRIMARY KEY(`proposalNo`, `userCode`).
                HashMap<String, TableInfo.Column> _columnsInsurance = new HashMap<>(15);
                _columnsInsurance.put("userCode", new TableInfo.Column("userCode", "TEXT", true, 2, null, 1));
                _columnsInsurance.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("appID", new TableInfo.Column("appID", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("proposalNo", new TableInfo.Column("proposalNo", "TEXT", true, 1, null, 1));
                _columnsInsurance.put("policyNo", new TableInfo.Column("policyNo", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("riskCode", new TableInfo.Column("riskCode", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("riskName", new TableInfo.Column("riskName", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("handlerConfirm", new TableInfo.Column("handlerConfirm", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("inputDate", new TableInfo.Column("inputDate", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsInsurance.put("editType", new TableInfo.Column("editType", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, 1));
                // The fifteenth column is added through CollectionUtil.putAndCreateSet, whose
                // returned set becomes the table's foreign-key set; no index is expected.
                HashSet _foreignKeysInsurance = CollectionUtil.putAndCreateSet(_columnsInsurance, "data",
                        new TableInfo.Column("data", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesInsurance = new HashSet<>(0);
                TableInfo _infoInsurance = new TableInfo("Insurance", _columnsInsurance, _foreignKeysInsurance, _indicesInsurance);
                TableInfo _existingInsurance = TableInfo.read(db, "Insurance");
                // Any difference from TableInfo.read of the live table, such as a missing column
                // or a changed key order, returns a failed result carrying both descriptions.
                // KindItem is then not checked.
                if (!_infoInsurance.equals(_existingInsurance)) {
                    return new p_2.b_2(false,
                            StringUtil.concat("Insurance(com.dalverio.insurance.entity.Insurance).\n Expected:\n", _infoInsurance,
                                    "\n Found:\n", _existingInsurance));
                }
                HashMap<String, TableInfo.Column> _columnsKindItem = new HashMap<>(6);
                // Key positions 1 to 4 follow the order riskCode, version, kindCode, itemCode of
                // the KindItem primary key.
                _columnsKindItem.put("riskCode", new TableInfo.Column("riskCode", "TEXT", true, 1, null, 1));
                _columnsKindItem.put("version", new TableInfo.Column("version", "TEXT", true, 2, null, 1));
                _columnsKindItem.put("kindCode", new TableInfo.Column("kindCode", "TEXT", true, 3, null, 1));
                _columnsKindItem.put("kindName", new TableInfo.Column("kindName", "TEXT", true, 0, null, 1));
                _columnsKindItem.put("itemCode", new TableInfo.Column("itemCode", "TEXT", true, 4, null, 1));
                HashSet _foreignKeysKindItem = CollectionUtil.putAndCreateSet(_columnsKindItem, "itemName",
                        new TableInfo.Column("itemName", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesKindItem = new HashSet<>(0);
                TableInfo _infoKindItem = new TableInfo("KindItem", _columnsKindItem, _foreignKeysKindItem, _indicesKindItem);
                TableInfo _existingKindItem = TableInfo.read(db, "KindItem");
                if (!_infoKindItem.equals(_existingKindItem)) {
                    return new p_2.b_2(false,
                            StringUtil.concat("KindItem(com.dalverio.insurance.entity.KindItem).\n Expected:\n", _infoKindItem,
                                    "\n Found:\n", _existingKindItem));
                }
                // Success is reported only when both tables match.
                return new p_2.b_2(true, null);
            }
        }, "2a04c4d2fe4d8a1a4eb42bfb9d9ebab2", "3169cde5ac49683ed1554ef7b88062e3");
        Context context = config.context;
        String name = config.name;
        // Checked before any helper is built. The name from config becomes the database name, and
        // config.sqliteOpenHelperFactory creates the helper around this callback.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).noBackupDirectory(false).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow tables or views, so the tracker observes only the two real tables by
        // name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Insurance", "KindItem");
    }

    @Override
    public void clearAllTables() {
        // Must not run on the main thread; the check comes before the writable database is opened.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so neither is kept if the other fails.
            // endTransaction sits in finally, so the transaction is closed on every path.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Insurance`");
            _db.execSQL("DELETE FROM `KindItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!StatementUtil.closeAndCheck(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO requires a type converter, so each maps to an empty list.
        HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(InsuranceDao.class, Collections.emptyList());
        _typeConvertersMap.put(KindItemDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared, so this class offers no
        // migration for a version change.
        return new HashSet<>();
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public InsuranceDao insuranceDao() {
        // Fast path without locking once the DAO exists. The second check inside synchronized
        // stops two first callers from each creating an InsuranceDaoImpl.
        if (this.insuranceDao != null) {
            return this.insuranceDao;
        }
        synchronized (this) {
            if (this.insuranceDao == null) {
                this.insuranceDao = new InsuranceDaoImpl(this);
            }
            return this.insuranceDao;
        }
    }

    @Override
    public KindItemDao kindItemDao() {
        // Same double-checked pattern as insuranceDao, creating one KindItemDaoImpl per database
        // instance.
        if (this.kindItemDao != null) {
            return this.kindItemDao;
        }
        synchronized (this) {
            if (this.kindItemDao == null) {
                this.kindItemDao = new KindItemDaoImpl(this);
            }
            return this.kindItemDao;
        }
    }
}
