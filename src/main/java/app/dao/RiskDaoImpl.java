/*
 * Inserts, deletes and lists Risk rows by group code in a Room database. Inserts use INSERT OR
 * ABORT, so a clashing row throws instead of overwriting. Because insertAll runs the batch in one
 * transaction, the whole batch is then rolled back. The insertion adapter and the shared delete
 * statement are set up once in the constructor, and getRisksByGroupCode acquires a pooled query on
 * each call and releases it with the cursor in a finally block.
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

import com.dalverio.base.entity.Risk;

import java.util.ArrayList;
import java.util.List;

public final class RiskDaoImpl implements RiskDao {
  public final RoomDatabase __db;

  /**
   * Binds groupCode, riskCname and riskCode to slots 1 to 3, in the column order of its INSERT,
   * with NULL for null fields.
   */
  public final EntityInsertionAdapter<Risk> __insertionAdapterOfRisk;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByGroupCode;

  public RiskDaoImpl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfRisk = new EntityInsertionAdapter<Risk>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a table constraint makes the insert throw.
        return "INSERT OR ABORT INTO `Risk` (`groupCode`,`riskCname`,`riskCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Risk value) {
        if (value.getGroupCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGroupCode());
        }
        if (value.getRiskCname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRiskCname());
        }
        if (value.getRiskCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRiskCode());
        }
      }
    };
    this.__preparedStmtOfDeleteByGroupCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Risk where groupCode =?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Risk> risks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRisk.insert(risks);
      __db.setTransactionSuccessful();
    } finally {
      // If any row threw, endTransaction without the success mark discards the rows already
      // inserted in this call.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGroupCode(final String groupCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupCode.acquire();
    int _argIndex = 1;
    // A null groupCode binds NULL, which groupCode =? never matches, so nothing is deleted.
    if (groupCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases the shared statement even after a failed delete.
      __preparedStmtOfDeleteByGroupCode.release(_stmt);
    }
  }

  @Override
  public List<Risk> getRisksByGroupCode(final String groupCode) {
    // There is no limit, so every row of the group is returned, and an unknown group gives an
    // empty list.
    final String _sql = "Select * " + " From Risk Where groupCode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name before reading, and a missing column throws.
      final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "groupCode");
      final int _cursorIndexOfRiskCname = CursorUtil.getColumnIndexOrThrow(_cursor, "riskCname");
      final int _cursorIndexOfRiskCode = CursorUtil.getColumnIndexOrThrow(_cursor, "riskCode");
      final List<Risk> _result = new ArrayList<Risk>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Risk _item;
        final String _tmpGroupCode;
        if (_cursor.isNull(_cursorIndexOfGroupCode)) {
          _tmpGroupCode = null;
        } else {
          _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
        }
        final String _tmpRiskCname;
        if (_cursor.isNull(_cursorIndexOfRiskCname)) {
          _tmpRiskCname = null;
        } else {
          _tmpRiskCname = _cursor.getString(_cursorIndexOfRiskCname);
        }
        final String _tmpRiskCode;
        if (_cursor.isNull(_cursorIndexOfRiskCode)) {
          _tmpRiskCode = null;
        } else {
          _tmpRiskCode = _cursor.getString(_cursorIndexOfRiskCode);
        }
        _item = new Risk(_tmpGroupCode,_tmpRiskCname,_tmpRiskCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
