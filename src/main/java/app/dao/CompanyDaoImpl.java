/*
 * Stores and reads Company rows through a Room database. Each write runs inside its own
 * transaction, which commits only after setTransactionSuccessful, so a failure partway through
 * leaves the table as it was. The insertion adapter and the shared delete statement are built once
 * in the constructor and reused by every call. getCompanies acquires a pooled query, binds its
 * four arguments, maps each cursor row into a Company, and releases the query in a finally block.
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

import com.dalverio.base.entity.Company;

import java.util.ArrayList;
import java.util.List;

public final class CompanyDaoImpl implements CompanyDao {
  public final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a Company that collides with a stored row's key overwrites
   * that row instead of failing the batch.
   */
  public final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  /**
   * Holds one compiled DELETE that is shared across calls; each use must acquire it and release it
   * afterwards so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCompaniesByUser;

  public CompanyDaoImpl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Company` (`comCode`,`comCname`,`upperComCode`,`userCode`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Company value) {
        // Parameter positions 1 to 4 follow the column order in createQuery, and a null field is
        // bound as SQL NULL instead of being passed to bindString.
        if (value.getComCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getComCode());
        }
        if (value.getComCname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getComCname());
        }
        if (value.getUpperComCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUpperComCode());
        }
        if (value.getUserCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserCode());
        }
      }
    };
    this.__preparedStmtOfDeleteCompaniesByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From Company where userCode=?";
        return _query;
      }
    };
  }

  @Override
  public void insertCompanies(final List<Company> companies) {
    // Room throws here if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompany.insert(companies);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception, and without a prior setTransactionSuccessful the whole list is
      // rolled back, so no partial batch is kept.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCompaniesByUser(final String userCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompaniesByUser.acquire();
    int _argIndex = 1;
    // A null userCode binds NULL, and userCode=NULL is never true in SQL, so nothing is deleted.
    if (userCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps the shared statement available after a failed
      // delete.
      __preparedStmtOfDeleteCompaniesByUser.release(_stmt);
    }
  }

  @Override
  public List<Company> getCompanies(final int limit, final String parentCode, final String userCode) {
    // The parent code fills both of the first two slots, so a row matches if it is that company or
    // one of its direct children. Example: parentCode "A", userCode "u1" and limit 10 return at
    // most 10 rows, drawn from company A and the companies whose upperComCode is "A", all owned by
    // u1. A null parentCode or userCode matches no row.
    final String _sql = "Select * " + " From Company Where (comCode =? Or upperComCode =?) And userCode=? limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (parentCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCode);
    }
    _argIndex = 2;
    if (parentCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCode);
    }
    _argIndex = 3;
    if (userCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCode);
    }
    _argIndex = 4;
    // The limit is bound as is, so 0 gives an empty result and a negative value gives no cap.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the column order of Select *,
      // and a missing column throws before any row is read.
      final int _cursorIndexOfComCode = CursorUtil.getColumnIndexOrThrow(_cursor, "comCode");
      final int _cursorIndexOfComCname = CursorUtil.getColumnIndexOrThrow(_cursor, "comCname");
      final int _cursorIndexOfUpperComCode = CursorUtil.getColumnIndexOrThrow(_cursor, "upperComCode");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      // getCount sizes the list to the row count so it does not grow while it is filled.
      final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Company _item;
        final String _tmpComCode;
        if (_cursor.isNull(_cursorIndexOfComCode)) {
          _tmpComCode = null;
        } else {
          _tmpComCode = _cursor.getString(_cursorIndexOfComCode);
        }
        final String _tmpComCname;
        if (_cursor.isNull(_cursorIndexOfComCname)) {
          _tmpComCname = null;
        } else {
          _tmpComCname = _cursor.getString(_cursorIndexOfComCname);
        }
        final String _tmpUpperComCode;
        if (_cursor.isNull(_cursorIndexOfUpperComCode)) {
          _tmpUpperComCode = null;
        } else {
          _tmpUpperComCode = _cursor.getString(_cursorIndexOfUpperComCode);
        }
        final String _tmpUserCode;
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _tmpUserCode = null;
        } else {
          _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        _item = new Company(_tmpComCode,_tmpComCname,_tmpUpperComCode,_tmpUserCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
