/*
 * Implements UserInfoDatabase over one `UserInfo` table at schema version 5, whose primary key
 * spans userCode and comCode. createOpenHelper builds a RoomOpenHelper delegate for table
 * creation, dropping, opening and schema checks, then asks the configured factory for a SQLite
 * helper that calls back into it. The userInfoDao field lazily holds one UserInfoDaoImpl bound to
 * this database. The table name is repeated in the SQL, the validation, createInvalidationTracker
 * and clearAllTables, and they must stay consistent.
 */
package com.dalverio.base.database;

import android.content.Context;

import app.dao.UserInfoDao;
import app.dao.UserInfoDaoImpl;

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

public final class UserInfoDatabase_Impl extends UserInfoDatabase {
  /**
   * Volatile so that a DAO published inside userInfoDao's synchronized block is visible to
   * lock-free readers.
   */
  private volatile UserInfoDao userInfoDao;

  public UserInfoDatabase_Impl() {
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 5 is the schema version. On open, the stored identity hash must equal the first hash
    // argument, which createAllTables also writes, or the open is refused.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key means two rows may share a userCode if their comCode differs. For
        // example, (u1, c1) and (u1, c2) can coexist, but a second (u1, c1) conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`userCode` TEXT NOT NULL, `userName` TEXT NOT NULL, `comCode` TEXT NOT NULL, `permitComcode` TEXT NOT NULL, PRIMARY KEY(`userCode`, `comCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps exactly one identity row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1689cda2e453a5926c1d66ec8e59d3d3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        // Every callback is only checked for null. A null element throws NullPointerException
        // after the table is gone.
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
        // Sets the active database and starts the invalidation tracker on it before the callback
        // check.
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
        // Drops FTS sync triggers after migrating.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Four columns are expected. Three are put directly, and permitComcode is handed to
        // putAndCreateSet.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsUserInfo.put("userCode", new TableInfo.Column("userCode", "TEXT", true, 1, null, 1));
        _columnsUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        // Primary-key positions 1 for userCode and 2 for comCode mirror the order in PRIMARY
        // KEY(`userCode`, `comCode`). Swapping them would fail validation.
        _columnsUserInfo.put("comCode", new TableInfo.Column("comCode", "TEXT", true, 2, null, 1));
        // The set returned here is what TableInfo receives as the foreign keys.
        final HashSet _foreignKeysUserInfo = CollectionUtil.putAndCreateSet(_columnsUserInfo, "permitComcode", new TableInfo.Column("permitComcode", "TEXT", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        // If the table read from disk differs, the result is false with both descriptions, and
        // Room rejects the database instead of opening it.
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false,
                  StringUtil.concat("UserInfo(com.dalverio.base.entity.UserInfo).\n Expected:\n", _infoUserInfo, "\n Found:\n", _existingUserInfo));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1689cda2e453a5926c1d66ec8e59d3d3", "02bb11e6affae919279fa17e53cb25a9");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // No context means no SQLite configuration can be built, so this throws
    // IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The name comes from DatabaseConfiguration, and openHelper is the callback that drives
    // create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(openHelper).noBackupDirectory(false).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // `UserInfo` is the only tracked table. There are no shadow tables or views, so both maps are
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo");
  }

  @Override
  public void clearAllTables() {
    // Main-thread calls are rejected before the writable database is opened.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside a transaction, so an exception before setTransactionSuccessful leaves every
      // row in place once endTransaction runs.
      _db.execSQL("DELETE FROM `UserInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction closes, VACUUM runs only when closeAndCheck returns false. It has to
      // wait until then because SQLite forbids VACUUM inside a transaction.
      if (!StatementUtil.closeAndCheck(_db, "PRAGMA wal_checkpoint(FULL)")) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserInfoDao is mapped to an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(UserInfoDao.class, Collections.emptyList());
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
    // There are no auto-migrations, so an empty list is returned.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public UserInfoDao userInfoDao() {
    // Unlocked fast path. The second null check under synchronized(this) ensures only one
    // UserInfoDaoImpl is ever stored, even when threads race here.
    if (userInfoDao != null) {
      return userInfoDao;
    } else {
      synchronized(this) {
        if(userInfoDao == null) {
          userInfoDao = new UserInfoDaoImpl(this);
        }
        return userInfoDao;
      }
    }
  }
}
