/*
 * Persists District rows and reads them back by level and by a LIKE pattern on the upper district
 * code, over a Room database. Batch inserts and deletes by level each run in their own
 * transaction, which commits only after setTransactionSuccessful. The insertion adapter and the
 * shared delete statement are created once in the constructor. queryDistricts acquires a pooled
 * query on each call, binds the level, pattern and limit, and maps every cursor row into a
 * District before closing the cursor and releasing the query.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalverio.base.entity.District;

import java.util.ArrayList;
import java.util.List;

public final class DistrictDaoImpl implements DistrictDao {
  public final RoomDatabase __db;

  /**
   * INSERT OR REPLACE lets a reloaded district overwrite the stored row with the same key instead
   * of failing the batch.
   */
  public final EntityInsertionAdapter<District> __insertionAdapterOfDistrict;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByLevel;

  public DistrictDaoImpl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `District` (`districtCode`,`districtName`,`districtlevel`,`upperDistrictCode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, District value) {
        // Each of the four fields goes to the slot that matches its column in createQuery, with
        // NULL for a null field.
        if (value.getDistrictCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDistrictCode());
        }
        if (value.getDistrictName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDistrictName());
        }
        if (value.getDistrictlevel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDistrictlevel());
        }
        if (value.getUpperDistrictCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpperDistrictCode());
        }
      }
    };
    // Compiled once and shared; deleteByLevel acquires and releases it around each use.
    this.__preparedStmtOfDeleteByLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From District Where districtlevel =?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<District> districts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrict.insert(districts);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back the whole list if any insert threw before
      // setTransactionSuccessful.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByLevel(final String districtlevel) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLevel.acquire();
    int _argIndex = 1;
    // There is no null branch here, so districtlevel must not be null, because bindString rejects
    // null with an exception.
    _stmt.bindString(_argIndex, districtlevel);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement can be
      // acquired again.
      __preparedStmtOfDeleteByLevel.release(_stmt);
    }
  }

  @Override
  public List<District> queryDistricts(final String level, final String upperDistrictCode, final int limit) {
    // upperDistrictCode is a LIKE pattern, not an exact code. For example, "11%" matches every
    // upper code that starts with 11, and "%%" matches any non-null upper code. Rows with a NULL
    // upperDistrictCode never match.
    final String _sql = "select * " + " from District where districtlevel =? and upperDistrictCode like ? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (level == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, level);
    }
    _argIndex = 2;
    if (upperDistrictCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, upperDistrictCode);
    }
    _argIndex = 3;
    // The limit is bound as is, so 0 returns no rows and a negative value returns all of them. The
    // shorter DistrictDao overloads pass 0, but their mask sets bit 4, which swaps in
    // Integer.MAX_VALUE, so queryDistricts("2", "11%") returns every match.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // before any row is read.
      final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "districtCode");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
      final int _cursorIndexOfDistrictlevel = CursorUtil.getColumnIndexOrThrow(_cursor, "districtlevel");
      final int _cursorIndexOfUpperDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "upperDistrictCode");
      final List<District> _result = new ArrayList<District>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final District _item;
        final String _tmpDistrictCode;
        if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
          _tmpDistrictCode = null;
        } else {
          _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
        }
        final String _tmpDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpDistrictlevel;
        if (_cursor.isNull(_cursorIndexOfDistrictlevel)) {
          _tmpDistrictlevel = null;
        } else {
          _tmpDistrictlevel = _cursor.getString(_cursorIndexOfDistrictlevel);
        }
        final String _tmpUpperDistrictCode;
        if (_cursor.isNull(_cursorIndexOfUpperDistrictCode)) {
          _tmpUpperDistrictCode = null;
        } else {
          _tmpUpperDistrictCode = _cursor.getString(_cursorIndexOfUpperDistrictCode);
        }
        _item = new District(_tmpDistrictCode,_tmpDistrictName,_tmpDistrictlevel,_tmpUpperDistrictCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building a District throws.
      _cursor.close();
      _statement.release();
    }
  }
}
