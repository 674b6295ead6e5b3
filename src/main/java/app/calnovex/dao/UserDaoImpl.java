/*
 * Maps rows of the SQLite table User to and from User objects through Room. The constructor
 * prepares four reusable statements on the shared RoomDatabase: an INSERT adapter, a DELETE-by-id
 * adapter, an UPDATE-by-id adapter and a delete-every-row statement. Each of the four write
 * methods checks the transaction state, opens a transaction, runs one of these statements and
 * marks the transaction successful. If an exception skips that mark, the change is rolled back
 * when endTransaction runs in finally. The three read methods fill a pooled RoomSQLiteQuery and
 * read the 23 string columns plus id by name into new User objects. Each of them closes the cursor
 * and releases the query in finally.
 */
package app.calnovex.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalverio.survey.logic.model.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of UserDao whose fields are all created once in the constructor and shared by
 * every call on this instance. Because of that sharing, the column order written into each SQL
 * string must stay in step with the bind indices and with the positional User constructor call in
 * the readers.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * Database that every adapter and query runs against. The write methods also use it to open and
   * close the transaction that wraps each statement.
   */
  public final RoomDatabase database;

  /**
   * Writes one User with the INSERT statement below. insertUserId goes through insertAndReturnId
   * so that the caller gets the row id of the new row.
   */
  public final EntityInsertionAdapter<User> insertionAdapter;

  /**
   * Runs the DELETE statement below, which matches rows only by the entity's id. Every other field
   * of the passed User is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<User> deletionAdapter;

  /**
   * Runs the UPDATE statement below, which overwrites all 23 string columns and id of the rows
   * whose id equals the entity's id.
   */
  public final EntityDeletionOrUpdateAdapter<User> updateAdapter;

  /**
   * Parameterless statement that empties the User table. clearUsers acquires it and must hand it
   * back with release once it is done.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds the three entity adapters and the shared delete statement against the same database.
   * Nothing is executed here: each SQL string is only supplied through createQuery when the
   * library asks for it.
   */
  public UserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<User>(database) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indices: adminUrl is 1, messagePermit is 23 and id is 24.
        // The id placeholder is wrapped in nullif(?, 0), so an id of 0 is written as NULL while an
        // id of, say, 42 is written as 42. With OR ABORT, a constraint conflict aborts the
        // statement and raises an exception rather than replacing the existing row.
        return "INSERT OR ABORT INTO `User` (`adminUrl`,`checkSelfPermissions`,`deptCode`,`deptName`,`email`,`fileBaseUrl`,`fileDeprecatedUrl`,`imgPrefix`,`linkUrl`,`mobile`,`phone`,`picUrl`,`sige`,`testPermissions`,`token`,`userCode`,`userName`,`videoPermit`,`selfPermit`,`password`,`handlerFlag`,`assistFlag`,`messagePermit`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills the 24 placeholders of the INSERT from the entity. An index out of step with the
      // column list would not fail; it would store the value in the wrong column.
      @Override
      public void bind(final SupportSQLiteStatement statement, final User entity) {
        // Each nullable String field goes through bindNull when absent, so a null field is stored
        // as SQL NULL. The same if/else pattern repeats for parameters 1 to 23.
        if (entity.getAdminUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAdminUrl());
        }
        if (entity.getCheckSelfPermissions() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCheckSelfPermissions());
        }
        if (entity.getDeptCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeptCode());
        }
        if (entity.getDeptName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeptName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getFileBaseUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileBaseUrl());
        }
        if (entity.getFileDeprecatedUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFileDeprecatedUrl());
        }
        if (entity.getImgPrefix() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImgPrefix());
        }
        if (entity.getLinkUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLinkUrl());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMobile());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhone());
        }
        if (entity.getPicUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPicUrl());
        }
        if (entity.getSige() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSige());
        }
        if (entity.getTestPermissions() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTestPermissions());
        }
        if (entity.getToken() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getToken());
        }
        if (entity.getUserCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUserCode());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUserName());
        }
        if (entity.getVideoPermit() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVideoPermit());
        }
        if (entity.getSelfPermit() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSelfPermit());
        }
        // The password is bound exactly as the entity returns it. findUserByCodeAndPhone later
        // compares against this stored value with '=', so writer and reader must use the same form
        // of the string.
        if (entity.getPassword() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPassword());
        }
        if (entity.getHandlerFlag() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getHandlerFlag());
        }
        if (entity.getAssistFlag() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAssistFlag());
        }
        if (entity.getMessagePermit() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMessagePermit());
        }
        // id is bound with bindLong and no null check. An id of 0 reaches the nullif in the SQL
        // above and becomes NULL in the row.
        statement.bindLong(24, entity.getId());
      }
    };
    // Delete adapter: handle(user) binds the single id parameter and executes the statement. It
    // removes the rows whose id equals the entity's id; if none matches, nothing changes and no
    // exception is raised.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final User entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter. Its SET list uses the same column order as the INSERT, so bind indices 1 to
    // 24 match those of the insertion adapter, and index 25 feeds the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an exception. When no row
        // has the given id, the UPDATE affects zero rows and does nothing.
        return "UPDATE OR ABORT `User` SET `adminUrl` = ?,`checkSelfPermissions` = ?,`deptCode` = ?,`deptName` = ?,`email` = ?,`fileBaseUrl` = ?,`fileDeprecatedUrl` = ?,`imgPrefix` = ?,`linkUrl` = ?,`mobile` = ?,`phone` = ?,`picUrl` = ?,`sige` = ?,`testPermissions` = ?,`token` = ?,`userCode` = ?,`userName` = ?,`videoPermit` = ?,`selfPermit` = ?,`password` = ?,`handlerFlag` = ?,`assistFlag` = ?,`messagePermit` = ?,`id` = ? WHERE `id` = ?";
      }

      // Binding mirrors the insertion adapter field for field. A column added to one SQL string
      // must also be added to the other, to both bind methods and to the three readers.
      @Override
      public void bind(final SupportSQLiteStatement statement, final User entity) {
        // Parameters 1 to 23 are bound as in the insertion adapter, with a null field becoming SQL
        // NULL. The update therefore also clears any column whose field is null on the passed
        // entity.
        if (entity.getAdminUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAdminUrl());
        }
        if (entity.getCheckSelfPermissions() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCheckSelfPermissions());
        }
        if (entity.getDeptCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeptCode());
        }
        if (entity.getDeptName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeptName());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEmail());
        }
        if (entity.getFileBaseUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFileBaseUrl());
        }
        if (entity.getFileDeprecatedUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFileDeprecatedUrl());
        }
        if (entity.getImgPrefix() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getImgPrefix());
        }
        if (entity.getLinkUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLinkUrl());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMobile());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPhone());
        }
        if (entity.getPicUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPicUrl());
        }
        if (entity.getSige() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSige());
        }
        if (entity.getTestPermissions() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTestPermissions());
        }
        if (entity.getToken() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getToken());
        }
        if (entity.getUserCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUserCode());
        }
        if (entity.getUserName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUserName());
        }
        if (entity.getVideoPermit() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVideoPermit());
        }
        if (entity.getSelfPermit() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSelfPermit());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPassword());
        }
        if (entity.getHandlerFlag() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getHandlerFlag());
        }
        if (entity.getAssistFlag() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAssistFlag());
        }
        if (entity.getMessagePermit() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getMessagePermit());
        }
        // Index 24 writes id back into the id column, which leaves it as it was because it equals
        // the WHERE value. There is no nullif here, so an id of 0 is written as 0.
        statement.bindLong(24, entity.getId());
        // Index 25 selects the target row. With an entity id of 7, the statement touches only rows
        // where id = 7.
        statement.bindLong(25, entity.getId());
      }
    };
    // SharedSQLiteStatement caches the compiled statement, so repeated clearUsers calls can reuse
    // it while it is not in use.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of User is removed. clearUsers discards the resulting row
        // count.
        final String query = "delete from User";
        return query;
      }
    };
  }

  @Override
  public void insertUser(final User user) {
    // Room's guard against running this blocking write from inside a suspending transaction on the
    // calling thread; it throws in that case.
    database.assertNotSuspendingTransaction();
    // The transaction makes the adapter call all-or-nothing.
    database.beginTransaction();
    try {
      updateAdapter.handle(user);
      // Reached only if the adapter call returned normally. Without this mark, endTransaction
      // rolls the change back.
      database.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception, so the transaction is not left open on this thread.
      database.endTransaction();
    }
  }

  /**
   * Inserts the user in its own transaction and returns the row id that insertAndReturnId reports
   * for the new row.
   */
  @Override
  public long insertUserId(final User user) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // For an entity id of 0, the nullif binding stores NULL in id, and whatever rowid SQLite
      // gives the new row is returned. A conflicting existing id makes OR ABORT throw before any
      // value is returned.
      final long _result = insertionAdapter.insertAndReturnId(user);
      database.setTransactionSuccessful();
      // The value is computed before finally runs, so endTransaction commits the successful insert
      // before the caller sees the id.
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Looks up one User by exact userCode match and returns it, or null when no row matches.
   */
  @Override
  public User findUserByCode(final String userCode) {
    // limit 1 caps the result at one row. If several rows share a userCode, there is no ORDER BY
    // to fix which of them comes first.
    final String _sql = "select *  from User where userCode =? limit 1";
    // Acquires a pooled query object sized for one argument. It must be released exactly once,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userCode is bound as NULL. Since NULL = NULL is not true in SQL, the query then finds
    // no row and the method returns null.
    if (userCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCode);
    }
    // Checked before the cursor is opened, for the same suspending-transaction reason as in the
    // write methods.
    database.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null passes no cancellation signal.
    // The cursor therefore reads from the database directly and must be closed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. A missing column
      // throws IllegalArgumentException, which means the table schema is out of step with these
      // names.
      final int _cursorIndexOfAdminUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUrl");
      final int _cursorIndexOfCheckSelfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSelfPermissions");
      final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
      final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFileBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileBaseUrl");
      final int _cursorIndexOfFileDeprecatedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDeprecatedUrl");
      final int _cursorIndexOfImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPrefix");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfSige = CursorUtil.getColumnIndexOrThrow(_cursor, "sige");
      final int _cursorIndexOfTestPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "testPermissions");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfVideoPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPermit");
      final int _cursorIndexOfSelfPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "selfPermit");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfHandlerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerFlag");
      final int _cursorIndexOfAssistFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "assistFlag");
      final int _cursorIndexOfMessagePermit = CursorUtil.getColumnIndexOrThrow(_cursor, "messagePermit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final User _result;
      // moveToFirst returns false for an empty result, which sends control to the null branch
      // below.
      if (_cursor.moveToFirst()) {
        final String _tmpAdminUrl;
        // isNull is checked first so that a SQL NULL becomes a Java null. The pattern repeats for
        // every string column.
        if (_cursor.isNull(_cursorIndexOfAdminUrl)) {
          _tmpAdminUrl = null;
        } else {
          _tmpAdminUrl = _cursor.getString(_cursorIndexOfAdminUrl);
        }
        final String _tmpCheckSelfPermissions;
        if (_cursor.isNull(_cursorIndexOfCheckSelfPermissions)) {
          _tmpCheckSelfPermissions = null;
        } else {
          _tmpCheckSelfPermissions = _cursor.getString(_cursorIndexOfCheckSelfPermissions);
        }
        final String _tmpDeptCode;
        if (_cursor.isNull(_cursorIndexOfDeptCode)) {
          _tmpDeptCode = null;
        } else {
          _tmpDeptCode = _cursor.getString(_cursorIndexOfDeptCode);
        }
        final String _tmpDeptName;
        if (_cursor.isNull(_cursorIndexOfDeptName)) {
          _tmpDeptName = null;
        } else {
          _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFileBaseUrl;
        if (_cursor.isNull(_cursorIndexOfFileBaseUrl)) {
          _tmpFileBaseUrl = null;
        } else {
          _tmpFileBaseUrl = _cursor.getString(_cursorIndexOfFileBaseUrl);
        }
        final String _tmpFileDeprecatedUrl;
        if (_cursor.isNull(_cursorIndexOfFileDeprecatedUrl)) {
          _tmpFileDeprecatedUrl = null;
        } else {
          _tmpFileDeprecatedUrl = _cursor.getString(_cursorIndexOfFileDeprecatedUrl);
        }
        final String _tmpImgPrefix;
        if (_cursor.isNull(_cursorIndexOfImgPrefix)) {
          _tmpImgPrefix = null;
        } else {
          _tmpImgPrefix = _cursor.getString(_cursorIndexOfImgPrefix);
        }
        final String _tmpLinkUrl;
        if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
          _tmpLinkUrl = null;
        } else {
          _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpPicUrl;
        if (_cursor.isNull(_cursorIndexOfPicUrl)) {
          _tmpPicUrl = null;
        } else {
          _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        }
        final String _tmpSige;
        if (_cursor.isNull(_cursorIndexOfSige)) {
          _tmpSige = null;
        } else {
          _tmpSige = _cursor.getString(_cursorIndexOfSige);
        }
        final String _tmpTestPermissions;
        if (_cursor.isNull(_cursorIndexOfTestPermissions)) {
          _tmpTestPermissions = null;
        } else {
          _tmpTestPermissions = _cursor.getString(_cursorIndexOfTestPermissions);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpUserCode;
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
        final String _tmpVideoPermit;
        if (_cursor.isNull(_cursorIndexOfVideoPermit)) {
          _tmpVideoPermit = null;
        } else {
          _tmpVideoPermit = _cursor.getString(_cursorIndexOfVideoPermit);
        }
        final String _tmpSelfPermit;
        if (_cursor.isNull(_cursorIndexOfSelfPermit)) {
          _tmpSelfPermit = null;
        } else {
          _tmpSelfPermit = _cursor.getString(_cursorIndexOfSelfPermit);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpHandlerFlag;
        if (_cursor.isNull(_cursorIndexOfHandlerFlag)) {
          _tmpHandlerFlag = null;
        } else {
          _tmpHandlerFlag = _cursor.getString(_cursorIndexOfHandlerFlag);
        }
        final String _tmpAssistFlag;
        if (_cursor.isNull(_cursorIndexOfAssistFlag)) {
          _tmpAssistFlag = null;
        } else {
          _tmpAssistFlag = _cursor.getString(_cursorIndexOfAssistFlag);
        }
        final String _tmpMessagePermit;
        if (_cursor.isNull(_cursorIndexOfMessagePermit)) {
          _tmpMessagePermit = null;
        } else {
          _tmpMessagePermit = _cursor.getString(_cursorIndexOfMessagePermit);
        }
        // The 23 values are passed positionally, in the same order as the column list. Because all
        // of them are Strings, two swapped arguments would still compile and would mix fields
        // without any error.
        _result = new User(_tmpAdminUrl,_tmpCheckSelfPermissions,_tmpDeptCode,_tmpDeptName,_tmpEmail,_tmpFileBaseUrl,_tmpFileDeprecatedUrl,_tmpImgPrefix,_tmpLinkUrl,_tmpMobile,_tmpPhone,_tmpPicUrl,_tmpSige,_tmpTestPermissions,_tmpToken,_tmpUserCode,_tmpUserName,_tmpVideoPermit,_tmpSelfPermit,_tmpPassword,_tmpHandlerFlag,_tmpAssistFlag,_tmpMessagePermit);
        // id is not a constructor parameter, so it is set afterwards from the id column.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        // With no matching row, the method returns null rather than an empty User.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to its pool. Both steps run even
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateUser(final User user) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      deletionAdapter.handle(user);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns every User row as a new list, with one object per row.
   */
  @Override
  public List<User> findAllUsers() {
    // No WHERE and no ORDER BY, so all rows come back in whatever order SQLite produces.
    final String _sql = "select *  from User";
    // Zero arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAdminUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUrl");
      final int _cursorIndexOfCheckSelfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSelfPermissions");
      final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
      final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFileBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileBaseUrl");
      final int _cursorIndexOfFileDeprecatedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDeprecatedUrl");
      final int _cursorIndexOfImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPrefix");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfSige = CursorUtil.getColumnIndexOrThrow(_cursor, "sige");
      final int _cursorIndexOfTestPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "testPermissions");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfVideoPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPermit");
      final int _cursorIndexOfSelfPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "selfPermit");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfHandlerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerFlag");
      final int _cursorIndexOfAssistFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "assistFlag");
      final int _cursorIndexOfMessagePermit = CursorUtil.getColumnIndexOrThrow(_cursor, "messagePermit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized with getCount so that adding each row does not grow it. For an empty
      // table the result is an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last one.
      while (_cursor.moveToNext()) {
        final User _item;
        final String _tmpAdminUrl;
        if (_cursor.isNull(_cursorIndexOfAdminUrl)) {
          _tmpAdminUrl = null;
        } else {
          _tmpAdminUrl = _cursor.getString(_cursorIndexOfAdminUrl);
        }
        final String _tmpCheckSelfPermissions;
        if (_cursor.isNull(_cursorIndexOfCheckSelfPermissions)) {
          _tmpCheckSelfPermissions = null;
        } else {
          _tmpCheckSelfPermissions = _cursor.getString(_cursorIndexOfCheckSelfPermissions);
        }
        final String _tmpDeptCode;
        if (_cursor.isNull(_cursorIndexOfDeptCode)) {
          _tmpDeptCode = null;
        } else {
          _tmpDeptCode = _cursor.getString(_cursorIndexOfDeptCode);
        }
        final String _tmpDeptName;
        if (_cursor.isNull(_cursorIndexOfDeptName)) {
          _tmpDeptName = null;
        } else {
          _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFileBaseUrl;
        if (_cursor.isNull(_cursorIndexOfFileBaseUrl)) {
          _tmpFileBaseUrl = null;
        } else {
          _tmpFileBaseUrl = _cursor.getString(_cursorIndexOfFileBaseUrl);
        }
        final String _tmpFileDeprecatedUrl;
        if (_cursor.isNull(_cursorIndexOfFileDeprecatedUrl)) {
          _tmpFileDeprecatedUrl = null;
        } else {
          _tmpFileDeprecatedUrl = _cursor.getString(_cursorIndexOfFileDeprecatedUrl);
        }
        final String _tmpImgPrefix;
        if (_cursor.isNull(_cursorIndexOfImgPrefix)) {
          _tmpImgPrefix = null;
        } else {
          _tmpImgPrefix = _cursor.getString(_cursorIndexOfImgPrefix);
        }
        final String _tmpLinkUrl;
        if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
          _tmpLinkUrl = null;
        } else {
          _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpPicUrl;
        if (_cursor.isNull(_cursorIndexOfPicUrl)) {
          _tmpPicUrl = null;
        } else {
          _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        }
        final String _tmpSige;
        if (_cursor.isNull(_cursorIndexOfSige)) {
          _tmpSige = null;
        } else {
          _tmpSige = _cursor.getString(_cursorIndexOfSige);
        }
        final String _tmpTestPermissions;
        if (_cursor.isNull(_cursorIndexOfTestPermissions)) {
          _tmpTestPermissions = null;
        } else {
          _tmpTestPermissions = _cursor.getString(_cursorIndexOfTestPermissions);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpUserCode;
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
        final String _tmpVideoPermit;
        if (_cursor.isNull(_cursorIndexOfVideoPermit)) {
          _tmpVideoPermit = null;
        } else {
          _tmpVideoPermit = _cursor.getString(_cursorIndexOfVideoPermit);
        }
        final String _tmpSelfPermit;
        if (_cursor.isNull(_cursorIndexOfSelfPermit)) {
          _tmpSelfPermit = null;
        } else {
          _tmpSelfPermit = _cursor.getString(_cursorIndexOfSelfPermit);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpHandlerFlag;
        if (_cursor.isNull(_cursorIndexOfHandlerFlag)) {
          _tmpHandlerFlag = null;
        } else {
          _tmpHandlerFlag = _cursor.getString(_cursorIndexOfHandlerFlag);
        }
        final String _tmpAssistFlag;
        if (_cursor.isNull(_cursorIndexOfAssistFlag)) {
          _tmpAssistFlag = null;
        } else {
          _tmpAssistFlag = _cursor.getString(_cursorIndexOfAssistFlag);
        }
        final String _tmpMessagePermit;
        if (_cursor.isNull(_cursorIndexOfMessagePermit)) {
          _tmpMessagePermit = null;
        } else {
          _tmpMessagePermit = _cursor.getString(_cursorIndexOfMessagePermit);
        }
        _item = new User(_tmpAdminUrl,_tmpCheckSelfPermissions,_tmpDeptCode,_tmpDeptName,_tmpEmail,_tmpFileBaseUrl,_tmpFileDeprecatedUrl,_tmpImgPrefix,_tmpLinkUrl,_tmpMobile,_tmpPhone,_tmpPicUrl,_tmpSige,_tmpTestPermissions,_tmpToken,_tmpUserCode,_tmpUserName,_tmpVideoPermit,_tmpSelfPermit,_tmpPassword,_tmpHandlerFlag,_tmpAssistFlag,_tmpMessagePermit);
        // id is handled as in the single-row readers: it is set after construction from the id
        // column.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      // Returned even when the loop never ran, so callers get an empty list for an empty table.
      return _result;
    } finally {
      // Closed and released in finally, as in findUserByCode, so an exception in the middle of the
      // loop still closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first User whose userCode and password columns both equal the arguments, or null
   * if there is none. The second argument is compared with the password column.
   */
  @Override
  public User findUserByCodeAndPhone(final String userCode, final String password) {
    // Both conditions must hold, and each is a plain '=' on the stored string. The argument must
    // therefore be in exactly the form the insert or update stored.
    final String _sql = "select *  from User where userCode =? and password = ? limit 1";
    // Pooled query sized for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userCode);
    }
    // Index 2 is the password placeholder; binding order follows the order of the ? marks in the
    // SQL.
    _argIndex = 2;
    // As with userCode, a null password binds NULL and can never match, so the method then returns
    // null.
    if (password == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, password);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAdminUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUrl");
      final int _cursorIndexOfCheckSelfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "checkSelfPermissions");
      final int _cursorIndexOfDeptCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deptCode");
      final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "deptName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFileBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileBaseUrl");
      final int _cursorIndexOfFileDeprecatedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDeprecatedUrl");
      final int _cursorIndexOfImgPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPrefix");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPicUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "picUrl");
      final int _cursorIndexOfSige = CursorUtil.getColumnIndexOrThrow(_cursor, "sige");
      final int _cursorIndexOfTestPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "testPermissions");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfVideoPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPermit");
      final int _cursorIndexOfSelfPermit = CursorUtil.getColumnIndexOrThrow(_cursor, "selfPermit");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfHandlerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerFlag");
      final int _cursorIndexOfAssistFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "assistFlag");
      final int _cursorIndexOfMessagePermit = CursorUtil.getColumnIndexOrThrow(_cursor, "messagePermit");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final User _result;
      // At most one row, because of limit 1. An empty cursor yields null below.
      if (_cursor.moveToFirst()) {
        final String _tmpAdminUrl;
        if (_cursor.isNull(_cursorIndexOfAdminUrl)) {
          _tmpAdminUrl = null;
        } else {
          _tmpAdminUrl = _cursor.getString(_cursorIndexOfAdminUrl);
        }
        final String _tmpCheckSelfPermissions;
        if (_cursor.isNull(_cursorIndexOfCheckSelfPermissions)) {
          _tmpCheckSelfPermissions = null;
        } else {
          _tmpCheckSelfPermissions = _cursor.getString(_cursorIndexOfCheckSelfPermissions);
        }
        final String _tmpDeptCode;
        if (_cursor.isNull(_cursorIndexOfDeptCode)) {
          _tmpDeptCode = null;
        } else {
          _tmpDeptCode = _cursor.getString(_cursorIndexOfDeptCode);
        }
        final String _tmpDeptName;
        if (_cursor.isNull(_cursorIndexOfDeptName)) {
          _tmpDeptName = null;
        } else {
          _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFileBaseUrl;
        if (_cursor.isNull(_cursorIndexOfFileBaseUrl)) {
          _tmpFileBaseUrl = null;
        } else {
          _tmpFileBaseUrl = _cursor.getString(_cursorIndexOfFileBaseUrl);
        }
        final String _tmpFileDeprecatedUrl;
        if (_cursor.isNull(_cursorIndexOfFileDeprecatedUrl)) {
          _tmpFileDeprecatedUrl = null;
        } else {
          _tmpFileDeprecatedUrl = _cursor.getString(_cursorIndexOfFileDeprecatedUrl);
        }
        final String _tmpImgPrefix;
        if (_cursor.isNull(_cursorIndexOfImgPrefix)) {
          _tmpImgPrefix = null;
        } else {
          _tmpImgPrefix = _cursor.getString(_cursorIndexOfImgPrefix);
        }
        final String _tmpLinkUrl;
        if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
          _tmpLinkUrl = null;
        } else {
          _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
        }
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpPicUrl;
        if (_cursor.isNull(_cursorIndexOfPicUrl)) {
          _tmpPicUrl = null;
        } else {
          _tmpPicUrl = _cursor.getString(_cursorIndexOfPicUrl);
        }
        final String _tmpSige;
        if (_cursor.isNull(_cursorIndexOfSige)) {
          _tmpSige = null;
        } else {
          _tmpSige = _cursor.getString(_cursorIndexOfSige);
        }
        final String _tmpTestPermissions;
        if (_cursor.isNull(_cursorIndexOfTestPermissions)) {
          _tmpTestPermissions = null;
        } else {
          _tmpTestPermissions = _cursor.getString(_cursorIndexOfTestPermissions);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpUserCode;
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
        final String _tmpVideoPermit;
        if (_cursor.isNull(_cursorIndexOfVideoPermit)) {
          _tmpVideoPermit = null;
        } else {
          _tmpVideoPermit = _cursor.getString(_cursorIndexOfVideoPermit);
        }
        final String _tmpSelfPermit;
        if (_cursor.isNull(_cursorIndexOfSelfPermit)) {
          _tmpSelfPermit = null;
        } else {
          _tmpSelfPermit = _cursor.getString(_cursorIndexOfSelfPermit);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpHandlerFlag;
        if (_cursor.isNull(_cursorIndexOfHandlerFlag)) {
          _tmpHandlerFlag = null;
        } else {
          _tmpHandlerFlag = _cursor.getString(_cursorIndexOfHandlerFlag);
        }
        final String _tmpAssistFlag;
        if (_cursor.isNull(_cursorIndexOfAssistFlag)) {
          _tmpAssistFlag = null;
        } else {
          _tmpAssistFlag = _cursor.getString(_cursorIndexOfAssistFlag);
        }
        final String _tmpMessagePermit;
        if (_cursor.isNull(_cursorIndexOfMessagePermit)) {
          _tmpMessagePermit = null;
        } else {
          _tmpMessagePermit = _cursor.getString(_cursorIndexOfMessagePermit);
        }
        _result = new User(_tmpAdminUrl,_tmpCheckSelfPermissions,_tmpDeptCode,_tmpDeptName,_tmpEmail,_tmpFileBaseUrl,_tmpFileDeprecatedUrl,_tmpImgPrefix,_tmpLinkUrl,_tmpMobile,_tmpPhone,_tmpPicUrl,_tmpSige,_tmpTestPermissions,_tmpToken,_tmpUserCode,_tmpUserName,_tmpVideoPermit,_tmpSelfPermit,_tmpPassword,_tmpHandlerFlag,_tmpAssistFlag,_tmpMessagePermit);
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every row of User inside a transaction, using the shared delete statement.
   */
  @Override
  public void clearUsers() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction begins. acquire hands out the cached statement, or a fresh
    // one if the cached one is in use, and each acquire must be paired with the release below.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is discarded here. On an already empty table the statement
      // deletes nothing and still succeeds.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Ends the transaction first, committing the delete only if setTransactionSuccessful ran.
      database.endTransaction();
      // Releasing in finally returns the statement to SharedSQLiteStatement even after an
      // exception, so the next clearUsers call can reuse it.
      deleteAllStatement.release(_stmt);
    }
  }
}
