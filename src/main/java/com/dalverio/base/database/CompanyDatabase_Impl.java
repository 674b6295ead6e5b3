/*
 * Opens and checks Company.db's schema for CompanyDatabase and hands out its DAO. The
 * RoomOpenHelper delegate creates the table on a new file and drops it on a destructive migration.
 * On every open it checks the file's columns against the expected TableInfo, then stores the
 * connection and starts change tracking before the registered callbacks run. clearAllTables and
 * getCompanyDao both work through that opened connection, and the DAO field is filled at most
 * once.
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

import app.dao.CompanyDao;
import app.dao.CompanyDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of CompanyDatabase over the single Company table, version 1. The columns are
 * those CompanyDaoImpl writes and reads; all are nullable TEXT, as the DAO binds and reads them.
 * A company row is kept once per user, so the key is the company code together with the user code.
 */
public final class CompanyDatabase_Impl extends CompanyDatabase {
  private volatile CompanyDao _companyDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key order is comCode, then userCode. Both are nullable TEXT, and SQLite counts each
        // NULL key value as distinct, so rows with a null userCode never clash on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`comCode` TEXT, `comCname` TEXT, `upperComCode` TEXT, `userCode` TEXT, PRIMARY KEY(`comCode`, `userCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This must equal the identity hash passed after the delegate. On open, Room compares the
        // stored row with it and refuses a file whose hash differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fcf3ed00d5582ed71c3dcbb60ee139ce')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Company`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Builder callbacks hear of a destructive migration after the table is gone and before
            // createAllTables rebuilds it.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Reached only for a newly created file, after createAllTables; onOpen still follows
            // on the same open.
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
            // Callbacks run only after mDatabase is set and tracking is ready, so they may already
            // query through this database.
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
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(4);
        // Positions 1 and 2 follow PRIMARY KEY(comCode, userCode). A 0 here would mark the column
        // as outside the key and fail against the created table.
        _columnsCompany.put("comCode", new TableInfo.Column("comCode", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("comCname", new TableInfo.Column("comCname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("upperComCode", new TableInfo.Column("upperComCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("userCode", new TableInfo.Column("userCode", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        // Read from the open file. The comparison covers column names, types, nullability, key
        // positions, indices and foreign keys; the last two are expected to be empty.
        final TableInfo _existingCompany = TableInfo.read(_db, "Company");
        if (!_infoCompany.equals(_existingCompany)) {
          // RoomOpenHelper throws with this text when validation fails, so a file whose Company
          // table differs is never used.
          return new RoomOpenHelper.ValidationResult(false, "Company(com.dalverio.base.entity.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fcf3ed00d5582ed71c3dcbb60ee139ce", "5b7e2276f5b0ac939825fd0c49bf31d8");
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(configuration.name)
        .callback(openHelper)
        .build();
    // The helper opens nothing yet; the delegate above runs on the first request for a readable or
    // writable database.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Company");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Company`");
      // Only a DELETE that completed is committed. If it throws, endTransaction in the finally
      // block rolls it back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // endTransaction ends only the innermost level. If a caller holds an outer transaction, the
      // connection is still inside it, and VACUUM, which SQLite refuses inside a transaction, is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // All Company columns are TEXT, so the DAO needs no type converters.
    _typeConvertersMap.put(CompanyDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public CompanyDao getCompanyDao() {
    // The volatile read takes no lock. The second null check inside the lock keeps two concurrent
    // first callers from building two DAOs.
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDaoImpl(this);
        }
        return _companyDao;
      }
    }
  }
}
