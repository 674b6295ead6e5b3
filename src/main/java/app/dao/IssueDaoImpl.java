/*
 * Reads and writes Issue rows in a Room database: batch insert, single-row update, delete-all,
 * lookup by id, random picks by type, a keyword LIKE search and a random sample of distinct types.
 * Each write runs in its own transaction that commits only after setTransactionSuccessful, so a
 * failure rolls the change back. The insert and update adapters and the shared delete statement
 * are built once in the constructor and reused. Each read acquires a pooled query, binds its
 * arguments, maps the cursor rows into Issue objects or strings, then closes the cursor and
 * releases the query in a finally block.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalverio.base.entity.Issue;

import java.util.ArrayList;
import java.util.List;

public final class IssueDaoImpl implements IssueDao {
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE and always binds id, so inserting an Issue whose id is already stored
   * replaces that row.
   */
  public final EntityInsertionAdapter<Issue> __insertionAdapterOfIssue;

  /**
   * Uses UPDATE OR ABORT keyed by id, so a constraint violation aborts the statement and throws.
   */
  public final EntityDeletionOrUpdateAdapter<Issue> __updateAdapterOfIssue;

  /**
   * A DELETE with no parameters, compiled once and shared between deleteAll calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IssueDaoImpl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfIssue = new EntityInsertionAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Issue` (`id`,`type`,`title`,`description`,`likeNum`,`disLikeNum`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Issue value) {
        // id, likeNum and disLikeNum are ints and are always bound as integers; only the three
        // text fields can be NULL.
        statement.bindLong(1, value.getId());
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        statement.bindLong(5, value.getLikeNum());
        statement.bindLong(6, value.getDisLikeNum());
      }
    };
    this.__updateAdapterOfIssue = new EntityDeletionOrUpdateAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched, so the row keeps its id, and the same value bound again for
        // the WHERE clause is what selects the row.
        return "UPDATE OR ABORT `Issue` SET `id` = ?,`type` = ?,`title` = ?,`description` = ?,`likeNum` = ?,`disLikeNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Issue value) {
        statement.bindLong(1, value.getId());
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        statement.bindLong(5, value.getLikeNum());
        statement.bindLong(6, value.getDisLikeNum());
        // Slot 7 feeds WHERE id = ?, so if no row has this id the update changes nothing and
        // raises no error.
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From Issue";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Issue> issues) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIssue.insert(issues);
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back every row of the batch if any insert threw before the success mark.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause this empties the whole Issue table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so a failed delete does not keep hold of the shared
      // statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Issue getIssueById(final int id) {
    // limit 1 stops at the first match, and moveToFirst then decides between returning an Issue
    // and returning null.
    final String _sql = "select * " + " from Issue where id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfDisLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeNum");
      final Issue _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // getInt returns 0 for a NULL stored in an integer column, so numeric fields never come
        // back null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        final int _tmpDisLikeNum;
        _tmpDisLikeNum = _cursor.getInt(_cursorIndexOfDisLikeNum);
        _result = new Issue(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpLikeNum,_tmpDisLikeNum);
      } else {
        // An id with no row gives null instead of an exception, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateIssue(final Issue issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, but it is discarded here, so an update of a
      // missing id goes unnoticed.
      __updateAdapterOfIssue.handle(issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Issue> getRandomIssuesByType(final String type) {
    // Ordering by RANDOM() with limit 2 gives at most two rows, chosen again on each call. A type
    // with one matching issue returns one row, and a null type matches none because type = NULL is
    // never true.
    final String _sql = "select * " + " from Issue where type = ? " + " order by RANDOM() " + " limit 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfDisLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeNum");
      final List<Issue> _result = new ArrayList<Issue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Issue _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        final int _tmpDisLikeNum;
        _tmpDisLikeNum = _cursor.getInt(_cursorIndexOfDisLikeNum);
        _item = new Issue(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpLikeNum,_tmpDisLikeNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Issue> searchIssues(final String queryText) {
    // queryText goes into all three LIKE slots exactly as given, with no wildcards added. For
    // example, "tax" matches only a type, title or description equal to tax, ignoring ASCII case,
    // while "%tax%" matches any that contain it. Without an order by, which ten rows come back is
    // not defined.
    final String _sql = "select * " + " from Issue where type like ? or title like ? or description like ?" + " limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null queryText binds NULL to every slot, and LIKE NULL matches nothing, so the result is
    // empty.
    if (queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    _argIndex = 2;
    if (queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    _argIndex = 3;
    if (queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "likeNum");
      final int _cursorIndexOfDisLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeNum");
      // The row mapping is the same as in getRandomIssuesByType, and the list may hold fewer than
      // ten items.
      final List<Issue> _result = new ArrayList<Issue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Issue _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final int _tmpLikeNum;
        _tmpLikeNum = _cursor.getInt(_cursorIndexOfLikeNum);
        final int _tmpDisLikeNum;
        _tmpDisLikeNum = _cursor.getInt(_cursorIndexOfDisLikeNum);
        _item = new Issue(_tmpId,_tmpType,_tmpTitle,_tmpDescription,_tmpLikeNum,_tmpDisLikeNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDistinctIssueTypes() {
    // DISTINCT is applied before the random order, so each type appears at most once among the up
    // to three values returned.
    final String _sql = "select DISTINCT " + " type from Issue" + " order by RANDOM() " + " limit 3";
    // The argument count is zero because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so index 0 is read directly, and a NULL type in the table
        // comes back as a null entry.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
