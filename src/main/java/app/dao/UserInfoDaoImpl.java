/*
 * Stores and reads UserInfo rows through Room. insertAll writes a whole list in one transaction
 * with insert-or-replace. updateUserInfo deletes the rows that match a company code and user code,
 * and getUsers reads back the rows that match the same pair. The insertion adapter and the delete
 * statement are built once per instance and reused by every call.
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

import com.dalverio.base.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoDaoImpl implements UserInfoDao {
  /**
   * Database on which every method opens transactions and cursors; the adapter and statement below
   * are bound to it.
   */
  public final RoomDatabase __db;

  /**
   * Writes UserInfo objects with INSERT OR REPLACE, so a row that conflicts with an existing one
   * under the table's constraints replaces it instead of failing.
   */
  public final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Holds the DELETE run by updateUserInfo. SharedSQLiteStatement hands out a compiled statement
   * that must be released after each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserInfo;

  public UserInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserInfo` (`userCode`,`userName`,`comCode`,`permitComcode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserInfo value) {
        if (value.getUserCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserCode());
        }
        if (value.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserName());
        }
        if (value.getComCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getComCode());
        }
        if (value.getPermitComcode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPermitComcode());
        }
      }
    };
    this.__preparedStmtOfUpdateUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From UserInfo Where comCode = ? And userCode =?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<UserInfo> bean) {
    __db.assertNotSuspendingTransaction();
    // The list commits as a unit. If insert throws part way, setTransactionSuccessful is never
    // reached and endTransaction rolls back every row of this call. An empty list commits with
    // nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInfo(String comCode, String userCode) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens. The release in finally returns the statement
    // for the next call even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserInfo.acquire();
    int _argIndex = 1;
    // A null binds SQL NULL, and "comCode = NULL" is never true in SQL, so a null code deletes no
    // rows.
    if (comCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comCode);
    }
    _argIndex = 2;
    if (userCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userCode);
    }
    __db.beginTransaction();
    try {
      // Removes every row where both codes match; zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserInfo.release(_stmt);
    }
  }

  @Override
  public List<UserInfo> getUsers(String comCode, String userCode) {
    final String _sql = "Select *  From UserInfo Where comCode =? And userCode =?";
    // The 2 is the number of placeholders in _sql. The query object comes from Room's pool and is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same null rule as the delete applies here: a null code matches no rows and gives an
    // empty list.
    if (comCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, comCode);
    }
    _argIndex = 2;
    if (userCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order does not matter; a missing column
      // throws.
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfComCode = CursorUtil.getColumnIndexOrThrow(_cursor, "comCode");
      final int _cursorIndexOfPermitComcode = CursorUtil.getColumnIndexOrThrow(_cursor, "permitComcode");
      // The list is sized to the row count and comes back empty, not null, when nothing matches.
      final List<UserInfo> _result = new ArrayList<UserInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserInfo _item;
        final String _tmpUserCode;
        // Each column is checked for SQL NULL first, so a NULL becomes a null field in the
        // UserInfo.
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _tmpUserCode = null;
        } else {
          _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        final String _tmpComCode;
        if (_cursor.isNull(_cursorIndexOfComCode)) {
          _tmpComCode = null;
        } else {
          _tmpComCode = _cursor.getString(_cursorIndexOfComCode);
        }
        final String _tmpPermitComcode;
        if (_cursor.isNull(_cursorIndexOfPermitComcode)) {
          _tmpPermitComcode = null;
        } else {
          _tmpPermitComcode = _cursor.getString(_cursorIndexOfPermitComcode);
        }
        _item = new UserInfo(_tmpUserCode,_tmpUserName,_tmpComCode,_tmpPermitComcode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These steps run even if mapping a row throws, so the cursor is always closed and the query
      // always goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
