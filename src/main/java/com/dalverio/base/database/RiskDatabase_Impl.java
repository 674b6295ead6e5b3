/*
 * Backs RiskDatabase with one `Risk` table at schema version 5, keyed by the text column riskCode.
 * The open helper's delegate creates, drops and validates that table and records its identity
 * hash. createOpenHelper passes the helper to the configured factory as the SQLite callback. The
 * volatile riskDao field holds one RiskDaoImpl per database, created on first use. The table name
 * recurs in the create and drop SQL, the validation, the invalidation tracker and clearAllTables,
 * and these must agree.
 */
package com.dalverio.base.database;

import android.content.Context;

import app.dao.RiskDao;
import app.dao.RiskDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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

public final class RiskDatabase_Impl extends RiskDatabase {
  /**
   * Written once under the lock in riskDao. It is volatile so that later lock-free reads see the
   * finished object.
   */
  private volatile RiskDao riskDao;

  public RiskDatabase_Impl() {
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 and the identity hash are checked against the file on open. A stored hash that
    // differs from the first one means the schema changed without a version change.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // riskCode is the key, so a second row with the same code conflicts. Validation expects
        // exactly these three NOT NULL columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Risk` (`groupCode` TEXT NOT NULL, `riskCname` TEXT NOT NULL, `riskCode` TEXT NOT NULL, PRIMARY KEY(`riskCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f93d8eeb75b9bbd628f1b3a3cf316a7c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Risk`");
        // Each callback is checked only for null, and a null element throws NullPointerException.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up before the callbacks are
        // checked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(_callbacks.get(_i));
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers once a migration finishes.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema, sized for three columns: two are put here and riskCode is passed to
        // putAndCreateSet below.
        final HashMap<String, TableInfo.Column> _columnsRisk = new HashMap<String, TableInfo.Column>(3);
        _columnsRisk.put("groupCode", new TableInfo.Column("groupCode", "TEXT", true, 0, null, 1));
        _columnsRisk.put("riskCname", new TableInfo.Column("riskCname", "TEXT", true, 0, null, 1));
        // riskCode has primary-key position 1 and the other columns have 0, matching PRIMARY
        // KEY(`riskCode`) in createAllTables. The returned set is used as the foreign keys.
        final HashSet _foreignKeysRisk = CollectionUtil.putAndCreateSet(_columnsRisk, "riskCode", new TableInfo.Column("riskCode", "TEXT", true, 1, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesRisk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRisk = new TableInfo("Risk", _columnsRisk, _foreignKeysRisk, _indicesRisk);
        final TableInfo _existingRisk = TableInfo.read(_db, "Risk");
        // A mismatch returns false with the expected and found table descriptions, so the open
        // fails instead of using a table of the wrong shape.
        if (!_infoRisk.equals(_existingRisk)) {
          return new RoomOpenHelper.ValidationResult(false,
                  StringUtil.concat("Risk(com.dalverio.base.entity.Risk).\n Expected:\n", _infoRisk, "\n Found:\n", _existingRisk));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f93d8eeb75b9bbd628f1b3a3cf316a7c", "3c72cdab636240a7612886a3e6a376e2");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Fails fast with IllegalArgumentException when the configuration carries no context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configuration reuses the name from DatabaseConfiguration and registers openHelper as its
    // callback. noBackupDirectory(false) keeps the file out of the no-backup directory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(openHelper).noBackupDirectory(false).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `Risk` is tracked. Both maps are empty because there are no FTS shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Risk");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE commits only if setTransactionSuccessful is reached. An exception skips that
      // call, and endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Risk`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs outside the transaction because SQLite rejects VACUUM inside one, and runs only when
      // closeAndCheck returns false.
      if (!StatementUtil.closeAndCheck(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RiskDao requires no type converters.
    _typeConvertersMap.put(RiskDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so this is an empty fixed-size list.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public RiskDao riskDao() {
    // Once the DAO exists this returns it without locking. The repeated check inside
    // synchronized(this) makes racing threads share one RiskDaoImpl.
    if (riskDao != null) {
      return riskDao;
    } else {
      synchronized(this) {
        if(riskDao == null) {
          riskDao = new RiskDaoImpl(this);
        }
        return riskDao;
      }
    }
  }
}
