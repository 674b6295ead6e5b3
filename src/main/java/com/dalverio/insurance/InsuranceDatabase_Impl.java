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

import app.db.e_2;
import app.db.j_2;
import app.db.o_2;
import app.db.p_2;

import x1.f_2;

/**
 * The CREATE statements, the column checks in g and the table list in createInvalidationTracker
 * must all describe the same schema. Change them together.
 */
public final class InsuranceDatabase_Impl extends InsuranceDatabase {
    public volatile InsuranceDao insuranceDao;
    public volatile KindItemDao kindItemDao;

    @Override
    public y1.b_2 createOpenHelper(e_2 config) {
        p_2 _openCallback = new p_2(config, new p_2.a_2(8) {
            @Override
            public void b(y1.a_2 db) {
                // Both tables are dropped, so every stored Insurance and KindItem row is lost when
                // this path runs.
                db.k("DROP TABLE IF EXISTS `Insurance`");
                db.k("DROP TABLE IF EXISTS `KindItem`");
                List<o_2.b_2> mCallbacks = InsuranceDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(InsuranceDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void c(y1.a_2 db) {
                List<o_2.b_2> mCallbacks = InsuranceDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(InsuranceDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void d(y1.a_2 db) {
                // mDatabase is set before the invalidation tracker is initialised with the same
                // handle.
                InsuranceDatabase_Impl.this.mDatabase = db;
                InsuranceDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<o_2.b_2> mCallbacks = InsuranceDatabase_Impl.this.mCallbacks;
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(InsuranceDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void a(y1.a_2 db) {
                // There is one Insurance row per (proposalNo, userCode) pair. Every column is NOT
                // NULL, so all fifteen values must be supplied, with status as an INTEGER.
                db.k("CREATE TABLE IF NOT EXISTS `Insurance` (`userCode` TEXT NOT NULL, `appName` TEXT NOT NULL, `appID` TEXT NOT NULL, `proposalNo` TEXT NOT NULL, `policyNo` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `riskCode` TEXT NOT NULL, `riskName` TEXT NOT NULL, `handlerConfirm` TEXT NOT NULL, `inputDate` TEXT NOT NULL, `status` INTEGER NOT NULL, `editType` TEXT NOT NULL, `config` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`proposalNo`, `userCode`))");
                // KindItem rows are unique per (riskCode, version, kindCode, itemCode). The same
                // kindCode may repeat across versions or items.
                db.k("CREATE TABLE IF NOT EXISTS `KindItem` (`riskCode` TEXT NOT NULL, `version` TEXT NOT NULL, `kindCode` TEXT NOT NULL, `kindName` TEXT NOT NULL, `itemCode` TEXT NOT NULL, `itemName` TEXT NOT NULL, PRIMARY KEY(`riskCode`, `version`, `kindCode`, `itemCode`))");
                db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same literal passed to the constructor below. Room compares the
                // stored value on open, so both must change together.
                db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a04c4d2fe4d8a1a4eb42bfb9d9ebab2')");
            }

            @Override
            public void e(y1.a_2 db) {
            }

            @Override
            public void f(y1.a_2 db) {
                x1.c_2.a(db);
            }

            @Override
            public p_2.b_2 g(y1.a_2 db) {
                // Capacity 15 matches the column count; the fifteenth column, data, is added by
                // putAndCreateSet below. The fourth argument follows the PRIMARY KEY order:
                // proposalNo 1, userCode 2, and 0 for every other column.
                HashMap<String, f_2.a_2> _columnsInsurance = new HashMap<>(15);
                _columnsInsurance.put("userCode", new f_2.a_2("userCode", "TEXT", true, 2, null, 1));
                _columnsInsurance.put("appName", new f_2.a_2("appName", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("appID", new f_2.a_2("appID", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("proposalNo", new f_2.a_2("proposalNo", "TEXT", true, 1, null, 1));
                _columnsInsurance.put("policyNo", new f_2.a_2("policyNo", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("startDate", new f_2.a_2("startDate", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("endDate", new f_2.a_2("endDate", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("riskCode", new f_2.a_2("riskCode", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("riskName", new f_2.a_2("riskName", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("handlerConfirm", new f_2.a_2("handlerConfirm", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("inputDate", new f_2.a_2("inputDate", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("status", new f_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsInsurance.put("editType", new f_2.a_2("editType", "TEXT", true, 0, null, 1));
                _columnsInsurance.put("config", new f_2.a_2("config", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysInsurance = CollectionUtil.putAndCreateSet(_columnsInsurance, "data",
                        new f_2.a_2("data", "TEXT", true, 0, null, 1), 0);
                HashSet<f_2.d_2> _indicesInsurance = new HashSet<>(0);
                f_2 _infoInsurance = new f_2("Insurance", _columnsInsurance, _foreignKeysInsurance, _indicesInsurance);
                f_2 _existingInsurance = f_2.a(db, "Insurance");
                // Any difference from the live table, such as in type, nullability or key
                // position, returns false with both descriptions in the message.
                if (!_infoInsurance.equals(_existingInsurance)) {
                    return new p_2.b_2(false,
                            StringUtil.concat("Insurance(com.dalverio.insurance.entity.Insurance).\n Expected:\n", _infoInsurance,
                                    "\n Found:\n", _existingInsurance));
                }
                // There are six columns; itemName is added below. Key positions follow the PRIMARY
                // KEY: riskCode 1, version 2, kindCode 3, itemCode 4.
                HashMap<String, f_2.a_2> _columnsKindItem = new HashMap<>(6);
                _columnsKindItem.put("riskCode", new f_2.a_2("riskCode", "TEXT", true, 1, null, 1));
                _columnsKindItem.put("version", new f_2.a_2("version", "TEXT", true, 2, null, 1));
                _columnsKindItem.put("kindCode", new f_2.a_2("kindCode", "TEXT", true, 3, null, 1));
                _columnsKindItem.put("kindName", new f_2.a_2("kindName", "TEXT", true, 0, null, 1));
                _columnsKindItem.put("itemCode", new f_2.a_2("itemCode", "TEXT", true, 4, null, 1));
                HashSet _foreignKeysKindItem = CollectionUtil.putAndCreateSet(_columnsKindItem, "itemName",
                        new f_2.a_2("itemName", "TEXT", true, 0, null, 1), 0);
                HashSet<f_2.d_2> _indicesKindItem = new HashSet<>(0);
                f_2 _infoKindItem = new f_2("KindItem", _columnsKindItem, _foreignKeysKindItem, _indicesKindItem);
                f_2 _existingKindItem = f_2.a(db, "KindItem");
                if (!_infoKindItem.equals(_existingKindItem)) {
                    return new p_2.b_2(false,
                            StringUtil.concat("KindItem(com.dalverio.insurance.entity.KindItem).\n Expected:\n", _infoKindItem,
                                    "\n Found:\n", _existingKindItem));
                }
                return new p_2.b_2(true, null);
            }
        }, "2a04c4d2fe4d8a1a4eb42bfb9d9ebab2", "3169cde5ac49683ed1554ef7b88062e3");
        Context context = config.b;
        String name = config.c;
        // A null context is rejected here, before any SQLite configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        y1.b_2.b_3 _sqliteConfig = new y1.b_2.b_3(context, name, _openCallback, false);
        return config.a.a(_sqliteConfig);
    }

    @Override
    public j_2 createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The names listed here must match the created tables. No shadow tables or views are
        // tracked.
        return new j_2(this, _shadowTablesMap, _viewTables, "Insurance", "KindItem");
    }

    @Override
    public void clearAllTables() {
        // Clearing must run off the main thread.
        super.assertNotMainThread();
        y1.a_2 _db = super.getOpenHelper().K();
        try {
            // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is
            // skipped and endTransaction in finally leaves both tables unchanged.
            super.beginTransaction();
            _db.k("DELETE FROM `Insurance`");
            _db.k("DELETE FROM `KindItem`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!StatementUtil.closeAndCheck(_db, "PRAGMA wal_checkpoint(FULL)")) {
                // VACUUM runs only after endTransaction, because SQLite rejects it inside an open
                // transaction.
                _db.k("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, since every column is TEXT or INTEGER.
        HashMap _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(InsuranceDao.class, Collections.emptyList());
        _typeConvertersMap.put(KindItemDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends w1.a_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<w1.b_2> getAutoMigrations(Map<Class<? extends w1.a_2>, w1.a_2> autoMigrationSpecs) {
        // There are no automatic migrations; schema changes rely on the migration added in
        // InsuranceDatabaseFactory.
        return Arrays.asList(new w1.b_2[0]);
    }

    @Override
    public InsuranceDao insuranceDao() {
        // This is double-checked locking. The volatile field lets the unlocked read see a fully
        // built DAO, and the synchronized block yields one InsuranceDaoImpl per database instance.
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
        // Same pattern as insuranceDao(): at most one KindItemDaoImpl is created per database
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
