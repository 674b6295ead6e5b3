/*
 * Implements AgentInfoDao over Room. The constructor prepares an upsert adapter and a shared
 * delete statement once, and every call reuses them against the same database. Writes run in a
 * transaction that commits only when setTransactionSuccessful is reached, while the query reads
 * its cursor into new AgentInfo objects. Pooled statements and cursors are released or closed in
 * finally blocks, so a thrown exception leaves none of them held.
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

import com.dalverio.base.entity.AgentInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over the AgentInfo table. A row is keyed by agent, user, business nature and risk, so each
 * user keeps an own copy of the agents of a company.
 */
public final class AgentInfoDaoImpl implements AgentInfoDao {
  public final RoomDatabase __db;

  /**
   * Reused for every insertAll; it binds each AgentInfo in column order.
   */
  public final EntityInsertionAdapter<AgentInfo> __insertionAdapterOfAgentInfo;

  /**
   * One compiled delete shared across calls; acquire hands it out and release takes it back.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAgentInfos;

  public AgentInfoDaoImpl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfAgentInfo = new EntityInsertionAdapter<AgentInfo>(__db) {
      @Override
      public String createQuery() {
        // A fetched agent that is already cached for this user replaces the stored row.
        return "INSERT OR REPLACE INTO `AgentInfo` (`agentCode`,`agentName`,`agreementNo`,`businessNature`,`riskCode`,`comCode`,`userCode`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AgentInfo value) {
        // The indexes follow the column list in createQuery. bindString rejects null, so every
        // field of the AgentInfo must be set.
        statement.bindString(1, value.getAgentCode());
        statement.bindString(2, value.getAgentName());
        statement.bindString(3, value.getAgreementNo());
        statement.bindString(4, value.getBusinessNature());
        statement.bindString(5, value.getRiskCode());
        statement.bindString(6, value.getComCode());
        statement.bindString(7, value.getUserCode());
      }
    };
    this.__preparedStmtOfDeleteAgentInfos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // agentCode is not in the filter, so every agent under the four keys is removed, whatever
        // its code.
        return "DELETE FROM AgentInfo WHERE comCode = ? AND riskCode = ? AND businessNature = ? AND userCode = ?";
      }
    };
  }

  @Override
  public void insertAll(final List<AgentInfo> agentInfos) {
    // Room throws here if the call runs on a coroutine context inherited from a suspending
    // transaction but outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. A failing row throws before
      // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
      __insertionAdapterOfAgentInfo.insert(agentInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAgentInfos(final String comCode, final String riskCode, final String businessNature,
      final String userCode) {
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before the transaction opens, in the order of the ? marks: company,
    // risk, nature, user.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAgentInfos.acquire();
    _stmt.bindString(1, comCode);
    _stmt.bindString(2, riskCode);
    _stmt.bindString(3, businessNature);
    _stmt.bindString(4, userCode);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is freed even when the delete
      // throws.
      __preparedStmtOfDeleteAgentInfos.release(_stmt);
    }
  }

  @Override
  public List<AgentInfo> getAgentInfos(final String comCode, final String riskCode,
      final String businessNature, final String userCode) {
    final String _sql = "SELECT * FROM AgentInfo WHERE comCode = ? AND riskCode = ? AND businessNature = ? AND userCode = ?";
    // Takes a pooled query with four argument slots; the release in finally gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindString(1, comCode);
    _statement.bindString(2, riskCode);
    _statement.bindString(3, businessNature);
    _statement.bindString(4, userCode);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the table does not matter, and a column
      // the cursor lacks makes the lookup throw.
      final int _cursorIndexOfAgentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "agentCode");
      final int _cursorIndexOfAgentName = CursorUtil.getColumnIndexOrThrow(_cursor, "agentName");
      final int _cursorIndexOfAgreementNo = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementNo");
      final int _cursorIndexOfBusinessNature = CursorUtil.getColumnIndexOrThrow(_cursor, "businessNature");
      final int _cursorIndexOfRiskCode = CursorUtil.getColumnIndexOrThrow(_cursor, "riskCode");
      final int _cursorIndexOfComCode = CursorUtil.getColumnIndexOrThrow(_cursor, "comCode");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      // Sized to the row count; when no row matches, the result is an empty list, never null.
      final List<AgentInfo> _result = new ArrayList<AgentInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Every column is NOT NULL, so each value is read as it is.
        final AgentInfo _item = new AgentInfo(_cursor.getString(_cursorIndexOfAgentCode),
            _cursor.getString(_cursorIndexOfAgentName),
            _cursor.getString(_cursorIndexOfAgreementNo),
            _cursor.getString(_cursorIndexOfBusinessNature),
            _cursor.getString(_cursorIndexOfRiskCode),
            _cursor.getString(_cursorIndexOfComCode),
            _cursor.getString(_cursorIndexOfUserCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
