/*
 * Opens and checks District.db's schema for DistrictDatabase and hands out its DAO. The
 * RoomOpenHelper delegate creates the District table and the master row on a new file, and on a
 * destructive migration it drops the table and tells the callbacks. On each open it compares the
 * file's columns with the expected TableInfo, then stores the connection and starts change
 * tracking before the callbacks run. createInvalidationTracker observes District alone, and
 * clearAllTables and getDistrictDao use the opened connection.
 */
package com.dalverio.base.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DistrictDao;
import app.dao.DistrictDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of DistrictDatabase over the single District table, version 1. The columns are
 * those DistrictDaoImpl writes and reads; all are nullable TEXT, as the DAO binds and reads them.
 * One row per district code; reloading a level replaces its rows.
 */
public final class DistrictDatabase_Impl extends DistrictDatabase {
  private volatile DistrictDao _districtDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // districtCode alone is the key. As nullable TEXT it still admits NULL, and each NULL
        // counts as distinct, so only rows with equal non-null codes clash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `District` (`districtCode` TEXT, `districtName` TEXT, `districtlevel` TEXT, `upperDistrictCode` TEXT, PRIMARY KEY(`districtCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // When the file is opened, Room compares this stored hash with the identity hash given
        // after the delegate, and a mismatch stops the open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d0ce28d35ddede43df062b257d698e1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `District`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks learn of the destructive migration after District is dropped and before
            // createAllTables recreates it.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Reached only for a newly created file, after createAllTables has run.
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(4);
        _columnsDistrict.put("districtCode", new TableInfo.Column("districtCode", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The name is districtlevel with a lower-case l, exactly as in CREATE TABLE. Validation
        // compares it against the names TableInfo.read gets from the file.
        _columnsDistrict.put("districtlevel", new TableInfo.Column("districtlevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistrict.put("upperDistrictCode", new TableInfo.Column("upperDistrictCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("District", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(_db, "District");
        if (!_infoDistrict.equals(_existingDistrict)) {
          // A mismatch, such as an older file whose District table has a different key, ends here,
          // and RoomOpenHelper then throws with this expected-versus-found text.
          return new RoomOpenHelper.ValidationResult(false, "District(com.dalverio.base.entity.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2d0ce28d35ddede43df062b257d698e1", "1e28c7110fe53c9904153d0bf4cd66a3");
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(configuration.name)
        .callback(openHelper)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "District");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `District`");
      // Only a completed DELETE is marked successful. A failure leaves it unmarked, so
      // endTransaction rolls it back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint returns a row, so it is run as a query and the cursor is closed. It moves
      // the write-ahead log's pages into the main file before VACUUM rewrites that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // After a nested endTransaction, the caller's outer transaction is still open, and SQLite
      // rejects VACUUM inside one. VACUUM therefore runs only on a connection with no transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // District has only TEXT columns, so the DAO needs no type converters.
    _typeConvertersMap.put(DistrictDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public DistrictDao getDistrictDao() {
    // The fast path reads the volatile field without locking. The field is assigned only while it
    // is null, so every caller gets the same DAO.
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new DistrictDaoImpl(this);
        }
        return _districtDao;
      }
    }
  }
}
