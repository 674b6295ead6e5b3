/*
 * Opens, builds and checks the SQLite file behind ClauseInfoDatabase, which holds one ClauseInfo
 * table at schema version 1. createOpenHelper wraps a RoomOpenHelper delegate in the helper made
 * by the configured factory. When the file is opened, the delegate creates the tables on a new
 * file and compares the file's schema with the expected TableInfo. On every open it stores the
 * connection in mDatabase and starts change tracking. createInvalidationTracker names ClauseInfo
 * as the one observed table, clearAllTables empties it through the same helper, and clauseInfoDao
 * hands out one DAO bound to this database.
 */
package com.dalverio.base.database;

import android.content.Context;

import app.dao.ClauseInfoDao;
import app.dao.ClauseInfoDaoImpl;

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

/**
 * Implementation of ClauseInfoDatabase for the single ClauseInfo table. Every schema detail below
 * must match the entity, or schema validation fails when the database is opened.
 */
public final class ClauseInfoDatabase_Impl extends ClauseInfoDatabase {
  /**
   * The field is volatile so that clauseInfoDao's unlocked fast path only ever sees a fully built
   * DAO published by another thread.
   */
  private volatile ClauseInfoDao clauseInfoDao;

  public ClauseInfoDatabase_Impl() {
  }

  /**
   * Room calls this while the database object is initialized. The helper it returns opens the file
   * lazily, so the delegate's methods first run on the first getWritableDatabase or
   * getReadableDatabase call.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // This is schema version 1. The identity hash written into room_master_table in
    // createAllTables must be the same string as the first hash passed after this delegate.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every key column is nullable TEXT. SQLite allows NULL in a key column that is not
        // INTEGER PRIMARY KEY and treats each NULL as distinct, so two rows that differ only by
        // having a null userCode never clash on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClauseInfo` (`version` TEXT, `clauseName` TEXT, `businessType` TEXT, `comCode` TEXT, `riskCode` TEXT, `riskName` TEXT, `config` TEXT, `userCode` TEXT, PRIMARY KEY(`comCode`, `riskCode`, `userCode`, `version`))");
        // room_master_table holds one row under the fixed id 42. INSERT OR REPLACE keeps it at one
        // row when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ba1283b7f6cf3108f7e629e1a9e40f1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this when it falls back to a destructive migration, and then calls
        // createAllTables. Only ClauseInfo is dropped; room_master_table stays, and its one row is
        // replaced.
        _db.execSQL("DROP TABLE IF EXISTS `ClauseInfo`");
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
        // This runs on every open, not only on creation. The connection is stored and change
        // tracking is set up again each time.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the column's position in the primary key, or 0 if the
        // column is not part of it: comCode, riskCode, userCode and version, in that order.
        final HashMap<String, TableInfo.Column> _columnsClauseInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsClauseInfo.put("version", new TableInfo.Column("version", "TEXT", false, 4, null, 1));
        _columnsClauseInfo.put("clauseName", new TableInfo.Column("clauseName", "TEXT", false, 0, null, 1));
        _columnsClauseInfo.put("businessType", new TableInfo.Column("businessType", "TEXT", false, 0, null, 1));
        _columnsClauseInfo.put("comCode", new TableInfo.Column("comCode", "TEXT", false, 1, null, 1));
        _columnsClauseInfo.put("riskCode", new TableInfo.Column("riskCode", "TEXT", false, 2, null, 1));
        _columnsClauseInfo.put("riskName", new TableInfo.Column("riskName", "TEXT", false, 0, null, 1));
        _columnsClauseInfo.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, 1));
        // userCode, at key position 3, is added through CollectionUtil.putAndCreateSet. The set
        // that call returns is the foreign-key set TableInfo is given, so the comparison below
        // covers that set too.
        final HashSet _foreignKeysClauseInfo = CollectionUtil.putAndCreateSet(_columnsClauseInfo, "userCode", new TableInfo.Column("userCode", "TEXT", false, 3, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesClauseInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClauseInfo = new TableInfo("ClauseInfo", _columnsClauseInfo, _foreignKeysClauseInfo, _indicesClauseInfo);
        // TableInfo.read builds the same kind of description from the open file. Equality
        // therefore fails on any difference in column type, nullability, key position, index or
        // foreign key, for example a file whose ClauseInfo table lacks the config column.
        final TableInfo _existingClauseInfo = TableInfo.read(_db, "ClauseInfo");
        if (!_infoClauseInfo.equals(_existingClauseInfo)) {
          // A false result makes RoomOpenHelper throw, and this text sets the expected table
          // beside the one found in the file.
          return new RoomOpenHelper.ValidationResult(false,
                  StringUtil.concat("ClauseInfo(com.dalverio.base.entity.ClauseInfo).\n Expected:\n", _infoClauseInfo, "\n Found:\n", _existingClauseInfo));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1bcd9f3ce5c5ea2b2033143a84600356", "5ba1283b7f6cf3108f7e629e1a9e40f1");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected here, before the factory is asked to create a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name gives an in-memory database. With a name, noBackupDirectory(false) keeps the
    // file in the app's ordinary database directory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(openHelper).noBackupDirectory(false).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only ClauseInfo
    // is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClauseInfo");
  }

  @Override
  public void clearAllTables() {
    // This must not run on the main thread, because the delete and the vacuum block.
    super.assertNotMainThread();
    // Asking for the writable database opens the file if it is not open yet, so the create,
    // validate and onOpen steps may run here before the DELETE.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ClauseInfo`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends here. If the DELETE threw, setTransactionSuccessful was never
      // reached, so the delete is rolled back.
      super.endTransaction();
      // VACUUM comes after endTransaction because SQLite rejects VACUUM inside a transaction. It
      // is skipped whenever the helper returns true.
      if (!StatementUtil.closeAndCheck(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ClauseInfo uses only TEXT columns, so the DAO needs no type converters.
    _typeConvertersMap.put(ClauseInfoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty, matching the empty migration list that getAutoMigrations returns.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map is not used.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ClauseInfoDao clauseInfoDao() {
    // Double-checked lazy creation. The second check inside the lock stops two threads from each
    // building a DAO.
    if (clauseInfoDao != null) {
      return clauseInfoDao;
    } else {
      synchronized(this) {
        if(clauseInfoDao == null) {
          clauseInfoDao = new ClauseInfoDaoImpl(this);
        }
        return clauseInfoDao;
      }
    }
  }
}
