/*
 * Implements InsuranceDao on top of a Room database. The constructor builds four reusable helper
 * objects, each holding its SQL text from b(); the insert and update helpers also have a d() that
 * copies an Insurance's fields into numbered placeholders in column order. Each write runs between
 * beginTransaction and endTransaction and calls setTransactionSuccessful only after the statement
 * has run, so an exception ends the transaction without it. The two queries bind their arguments,
 * read the cursor by column name into Insurance objects, and close the cursor and call m on the
 * statement in a finally block. Each query and delete also filters on userCode.
 */
package app.db2;

import android.database.Cursor;

import com.dalverio.insurance.entity.Insurance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.db.g_2;
import app.db.h_2;
import androidx.room.RoomDatabase;
import app.db.q_2;
import app.db.s_2;

import x1.b_2;
import androidx.room.util.DBUtil;

import y1.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsuranceDaoImpl implements InsuranceDao {
  // Shared database handle; each method's transaction and query calls go through it.
  public final RoomDatabase __db;

  // Created once in the constructor; insertAll hands it the whole list, so the list is written
  // inside a single transaction.
  public final h_2<Insurance> __insertionAdapterOfInsurance;

  // Used by updateAll, which takes one statement from it with a(), runs it once per item, and
  // gives it back with c().
  public final g_2<Insurance> __updateAdapterOfInsurance;

  // Taken with a() at the start of deleteByStatus and given back with c() after the transaction
  // ends.
  public final s_2 __preparedStmtOfDeleteByStatus;

  // Same take-and-return pattern as the status delete, driven by deleteByProposalNo.
  public final s_2 __preparedStmtOfDeleteByProposalNo;

  public InsuranceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsurance = new h_2<Insurance>(__db) {
      @Override
      public String b() {
        // With INSERT OR REPLACE, a new row that clashes with an existing row on a unique
        // constraint replaces that row instead of failing. The column order here fixes placeholder
        // numbers 1 to 15 used in d below.
        return "INSERT OR REPLACE INTO `Insurance` (`userCode`,`appName`,`appID`,`proposalNo`,`policyNo`,`startDate`,`endDate`,`riskCode`,`riskName`,`handlerConfirm`,`inputDate`,`status`,`editType`,`config`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(e_2 stmt, Insurance value) {
        if (value.getUserCode() == null) {
          stmt.W(1);
        } else {
          stmt.n(1, value.getUserCode());
        }
        if (value.getAppName() == null) {
          stmt.W(2);
        } else {
          stmt.n(2, value.getAppName());
        }
        if (value.getAppID() == null) {
          stmt.W(3);
        } else {
          stmt.n(3, value.getAppID());
        }
        if (value.getProposalNo() == null) {
          stmt.W(4);
        } else {
          stmt.n(4, value.getProposalNo());
        }
        if (value.getPolicyNo() == null) {
          stmt.W(5);
        } else {
          stmt.n(5, value.getPolicyNo());
        }
        if (value.getStartDate() == null) {
          stmt.W(6);
        } else {
          stmt.n(6, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.W(7);
        } else {
          stmt.n(7, value.getEndDate());
        }
        if (value.getRiskCode() == null) {
          stmt.W(8);
        } else {
          stmt.n(8, value.getRiskCode());
        }
        if (value.getRiskName() == null) {
          stmt.W(9);
        } else {
          stmt.n(9, value.getRiskName());
        }
        if (value.getHandlerConfirm() == null) {
          stmt.W(10);
        } else {
          stmt.n(10, value.getHandlerConfirm());
        }
        if (value.getInputDate() == null) {
          stmt.W(11);
        } else {
          stmt.n(11, value.getInputDate());
        }
        // Status is a primitive int, so it has no null branch and is bound with E.
        stmt.E(12, value.getStatus());
        if (value.getEditType() == null) {
          stmt.W(13);
        } else {
          stmt.n(13, value.getEditType());
        }
        if (value.getConfig() == null) {
          stmt.W(14);
        } else {
          stmt.n(14, value.getConfig());
        }
        if (value.getData() == null) {
          stmt.W(15);
        } else {
          stmt.n(15, value.getData());
        }
      }
    };
    this.__updateAdapterOfInsurance = new g_2<Insurance>(__db) {
      @Override
      public String b() {
        // Placeholders 16 and 17 in the WHERE clause take the same object's proposalNo and
        // userCode. For example, an object holding proposalNo "P1" and userCode "U1" rewrites only
        // the row with P1 and U1. If the caller has changed proposalNo to "P2", the update looks
        // for P2 instead and leaves the P1 row as it was.
        return "UPDATE OR ABORT `Insurance` SET `userCode` = ?,`appName` = ?,`appID` = ?,`proposalNo` = ?,`policyNo` = ?,`startDate` = ?,`endDate` = ?,`riskCode` = ?,`riskName` = ?,`handlerConfirm` = ?,`inputDate` = ?,`status` = ?,`editType` = ?,`config` = ?,`data` = ? WHERE `proposalNo` = ? AND `userCode` = ?";
      }

      @Override
      public void d(e_2 stmt, Insurance value) {
        if (value.getUserCode() == null) {
          stmt.W(1);
        } else {
          stmt.n(1, value.getUserCode());
        }
        if (value.getAppName() == null) {
          stmt.W(2);
        } else {
          stmt.n(2, value.getAppName());
        }
        if (value.getAppID() == null) {
          stmt.W(3);
        } else {
          stmt.n(3, value.getAppID());
        }
        if (value.getProposalNo() == null) {
          stmt.W(4);
        } else {
          stmt.n(4, value.getProposalNo());
        }
        if (value.getPolicyNo() == null) {
          stmt.W(5);
        } else {
          stmt.n(5, value.getPolicyNo());
        }
        if (value.getStartDate() == null) {
          stmt.W(6);
        } else {
          stmt.n(6, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.W(7);
        } else {
          stmt.n(7, value.getEndDate());
        }
        if (value.getRiskCode() == null) {
          stmt.W(8);
        } else {
          stmt.n(8, value.getRiskCode());
        }
        if (value.getRiskName() == null) {
          stmt.W(9);
        } else {
          stmt.n(9, value.getRiskName());
        }
        if (value.getHandlerConfirm() == null) {
          stmt.W(10);
        } else {
          stmt.n(10, value.getHandlerConfirm());
        }
        if (value.getInputDate() == null) {
          stmt.W(11);
        } else {
          stmt.n(11, value.getInputDate());
        }
        stmt.E(12, value.getStatus());
        if (value.getEditType() == null) {
          stmt.W(13);
        } else {
          stmt.n(13, value.getEditType());
        }
        if (value.getConfig() == null) {
          stmt.W(14);
        } else {
          stmt.n(14, value.getConfig());
        }
        if (value.getData() == null) {
          stmt.W(15);
        } else {
          stmt.n(15, value.getData());
        }
        // Indexes 16 and 17 reuse the getters bound at 4 and 1 to fill the WHERE clause.
        if (value.getProposalNo() == null) {
          stmt.W(16);
        } else {
          stmt.n(16, value.getProposalNo());
        }
        if (value.getUserCode() == null) {
          stmt.W(17);
        } else {
          stmt.n(17, value.getUserCode());
        }
      }
    };
    // Shared delete statement; its two placeholders take status and userCode.
    this.__preparedStmtOfDeleteByStatus = new s_2(__db) {
      @Override
      public String b() {
        final String _query = "delete from Insurance where status=? and userCode=?";
        return _query;
      }
    };
    // Shared delete statement; its two placeholders take proposalNo and userCode.
    this.__preparedStmtOfDeleteByProposalNo = new s_2(__db) {
      @Override
      public String b() {
        final String _query = "delete from Insurance where proposalNo=? and userCode=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Insurance> insurances) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The whole list is written in this one transaction. If any row throws,
      // setTransactionSuccessful is skipped and endTransaction closes the transaction without it.
      __insertionAdapterOfInsurance.e(insurances);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Insurance> queryByFilters(int status, String proposalno, String appid,
      String riskcode, int limt, int offset, String userCode) {
    // riskCode, proposalNo and appID use LIKE, so callers may pass % and _ patterns; status and
    // userCode must match exactly. Results come newest inputDate first and are paged by limit and
    // offset. For example, limt 20 and offset 40 give rows 41 to 60, which is the third page of
    // 20.
    final String _sql = "Select * From Insurance where riskCode like? and proposalNo like ? and appID like ? and status =? and userCode=? ORDER BY inputDate DESC limit ? offset?";
    // Must equal the number of ? marks in _sql, which is seven.
    final int _argCount = 7;
    final q_2 _statement = q_2.l(_sql, _argCount);
    // Binding follows the placeholder order in the SQL, not the parameter order: riskcode comes
    // first, then proposalno, appid, status, userCode, limt and offset.
    int _argIndex = 1;
    if (riskcode == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, riskcode);
    }
    _argIndex = 2;
    if (proposalno == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, proposalno);
    }
    _argIndex = 3;
    if (appid == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, appid);
    }
    _argIndex = 4;
    _statement.E(_argIndex, status);
    _argIndex = 5;
    if (userCode == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, userCode);
    }
    _argIndex = 6;
    _statement.E(_argIndex, limt);
    _argIndex = 7;
    _statement.E(_argIndex, offset);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop and reused for every row, so the
      // loop does not depend on the table's column order.
      final int _cursorIndexOfUserCode = b_2.a(_cursor, "userCode");
      final int _cursorIndexOfAppName = b_2.a(_cursor, "appName");
      final int _cursorIndexOfAppID = b_2.a(_cursor, "appID");
      final int _cursorIndexOfProposalNo = b_2.a(_cursor, "proposalNo");
      final int _cursorIndexOfPolicyNo = b_2.a(_cursor, "policyNo");
      final int _cursorIndexOfStartDate = b_2.a(_cursor, "startDate");
      final int _cursorIndexOfEndDate = b_2.a(_cursor, "endDate");
      final int _cursorIndexOfRiskCode = b_2.a(_cursor, "riskCode");
      final int _cursorIndexOfRiskName = b_2.a(_cursor, "riskName");
      final int _cursorIndexOfHandlerConfirm = b_2.a(_cursor, "handlerConfirm");
      final int _cursorIndexOfInputDate = b_2.a(_cursor, "inputDate");
      final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
      final int _cursorIndexOfEditType = b_2.a(_cursor, "editType");
      final int _cursorIndexOfConfig = b_2.a(_cursor, "config");
      final int _cursorIndexOfData = b_2.a(_cursor, "data");
      // The list is presized to the cursor's row count, so an empty result returns an empty list
      // rather than null.
      final List<Insurance> _result = new ArrayList<Insurance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Insurance _item;
        final String _tmpUserCode;
        // Each String column is checked with isNull first, so SQL NULL comes back as a null field.
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _tmpUserCode = null;
        } else {
          _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppID;
        if (_cursor.isNull(_cursorIndexOfAppID)) {
          _tmpAppID = null;
        } else {
          _tmpAppID = _cursor.getString(_cursorIndexOfAppID);
        }
        final String _tmpProposalNo;
        if (_cursor.isNull(_cursorIndexOfProposalNo)) {
          _tmpProposalNo = null;
        } else {
          _tmpProposalNo = _cursor.getString(_cursorIndexOfProposalNo);
        }
        final String _tmpPolicyNo;
        if (_cursor.isNull(_cursorIndexOfPolicyNo)) {
          _tmpPolicyNo = null;
        } else {
          _tmpPolicyNo = _cursor.getString(_cursorIndexOfPolicyNo);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpRiskCode;
        if (_cursor.isNull(_cursorIndexOfRiskCode)) {
          _tmpRiskCode = null;
        } else {
          _tmpRiskCode = _cursor.getString(_cursorIndexOfRiskCode);
        }
        final String _tmpRiskName;
        if (_cursor.isNull(_cursorIndexOfRiskName)) {
          _tmpRiskName = null;
        } else {
          _tmpRiskName = _cursor.getString(_cursorIndexOfRiskName);
        }
        final String _tmpHandlerConfirm;
        if (_cursor.isNull(_cursorIndexOfHandlerConfirm)) {
          _tmpHandlerConfirm = null;
        } else {
          _tmpHandlerConfirm = _cursor.getString(_cursorIndexOfHandlerConfirm);
        }
        final String _tmpInputDate;
        if (_cursor.isNull(_cursorIndexOfInputDate)) {
          _tmpInputDate = null;
        } else {
          _tmpInputDate = _cursor.getString(_cursorIndexOfInputDate);
        }
        final int _tmpStatus;
        // Status is read with getInt and has no null check, matching the non-null int binding used
        // on insert.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpEditType;
        if (_cursor.isNull(_cursorIndexOfEditType)) {
          _tmpEditType = null;
        } else {
          _tmpEditType = _cursor.getString(_cursorIndexOfEditType);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        // Arguments must follow the constructor's field order. Most fields are Strings, so a swap
        // would compile and silently put values in the wrong fields.
        _item = new Insurance(_tmpUserCode,_tmpAppName,_tmpAppID,_tmpProposalNo,_tmpPolicyNo,_tmpStartDate,_tmpEndDate,_tmpRiskCode,_tmpRiskName,_tmpHandlerConfirm,_tmpInputDate,_tmpStatus,_tmpEditType,_tmpConfig,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including exceptions during mapping, so the cursor is always closed
      // and m is always called on the statement.
      _cursor.close();
      _statement.m();
    }
  }

  @Override
  public void updateAll(final List<Insurance> insurances) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final g_2<Insurance> _adapter = __updateAdapterOfInsurance;
      // A single statement is reused for every item: d overwrites all 17 placeholders for each
      // item before r runs it.
      final e_2 _stmt = _adapter.a();
      try {
        final Iterator<Insurance> _iterator = insurances.iterator();
        while (_iterator.hasNext()) {
          _adapter.d(_stmt, _iterator.next());
          _stmt.r();
        }
      } finally {
        // Hands the statement back even when an update throws, before the outer finally ends the
        // transaction.
        _adapter.c(_stmt);
      }
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByStatus(final int status, final String userCode) {
    this.__db.assertNotSuspendingTransaction();
    // The statement is taken and bound before the transaction starts; only r runs inside the
    // transaction.
    final e_2 _stmt = this.__preparedStmtOfDeleteByStatus.a();
    int _argIndex = 1;
    // Status is an int and is bound with E, with no null branch.
    _stmt.E(_argIndex, status);
    _argIndex = 2;
    if (userCode == null) {
      _stmt.W(_argIndex);
    } else {
      _stmt.n(_argIndex, userCode);
    }
    this.__db.beginTransaction();
    try {
      _stmt.r();
      this.__db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is given back, and this order holds on both
      // success and failure.
      this.__db.endTransaction();
      // 释放共享语句，供下次复用
      this.__preparedStmtOfDeleteByStatus.c(_stmt);
    }
  }

  @Override
  public void deleteByProposalNo(final String proposalNo, final String userCode) {
    this.__db.assertNotSuspendingTransaction();
    // Binding follows the same null branching on W and n as the other methods.
    final e_2 _stmt = this.__preparedStmtOfDeleteByProposalNo.a();
    int _argIndex = 1;
    if (proposalNo == null) {
      _stmt.W(_argIndex);
    } else {
      _stmt.n(_argIndex, proposalNo);
    }
    _argIndex = 2;
    if (userCode == null) {
      _stmt.W(_argIndex);
    } else {
      _stmt.n(_argIndex, userCode);
    }
    this.__db.beginTransaction();
    try {
      _stmt.r();
      this.__db.setTransactionSuccessful();
    } catch (Throwable _e) {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByProposalNo.c(_stmt);
      throw _e;
    }
    this.__db.endTransaction();
    // 释放共享语句，供下次复用
    this.__preparedStmtOfDeleteByProposalNo.c(_stmt);
  }

  @Override
  public List<Insurance> queryByProposalNo(final String proposalNo, final String userCode) {
    // Exact match with limit 1, so the returned list holds at most one Insurance and is empty when
    // no row matches.
    final String _sql = "Select * From Insurance where proposalNo =? and userCode=? limit 1";
    final int _argCount = 2;
    final q_2 _statement = q_2.l(_sql, _argCount);
    int _argIndex = 1;
    if (proposalNo == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, proposalNo);
    }
    _argIndex = 2;
    if (userCode == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, userCode);
    }
    this.__db.assertNotSuspendingTransaction();
    // The mapping below is the same column-by-name read used in queryByFilters.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserCode = b_2.a(_cursor, "userCode");
      final int _cursorIndexOfAppName = b_2.a(_cursor, "appName");
      final int _cursorIndexOfAppID = b_2.a(_cursor, "appID");
      final int _cursorIndexOfProposalNo = b_2.a(_cursor, "proposalNo");
      final int _cursorIndexOfPolicyNo = b_2.a(_cursor, "policyNo");
      final int _cursorIndexOfStartDate = b_2.a(_cursor, "startDate");
      final int _cursorIndexOfEndDate = b_2.a(_cursor, "endDate");
      final int _cursorIndexOfRiskCode = b_2.a(_cursor, "riskCode");
      final int _cursorIndexOfRiskName = b_2.a(_cursor, "riskName");
      final int _cursorIndexOfHandlerConfirm = b_2.a(_cursor, "handlerConfirm");
      final int _cursorIndexOfInputDate = b_2.a(_cursor, "inputDate");
      final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
      final int _cursorIndexOfEditType = b_2.a(_cursor, "editType");
      final int _cursorIndexOfConfig = b_2.a(_cursor, "config");
      final int _cursorIndexOfData = b_2.a(_cursor, "data");
      final List<Insurance> _result = new ArrayList<Insurance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Insurance _item;
        final String _tmpUserCode;
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _tmpUserCode = null;
        } else {
          _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppID;
        if (_cursor.isNull(_cursorIndexOfAppID)) {
          _tmpAppID = null;
        } else {
          _tmpAppID = _cursor.getString(_cursorIndexOfAppID);
        }
        final String _tmpProposalNo;
        if (_cursor.isNull(_cursorIndexOfProposalNo)) {
          _tmpProposalNo = null;
        } else {
          _tmpProposalNo = _cursor.getString(_cursorIndexOfProposalNo);
        }
        final String _tmpPolicyNo;
        if (_cursor.isNull(_cursorIndexOfPolicyNo)) {
          _tmpPolicyNo = null;
        } else {
          _tmpPolicyNo = _cursor.getString(_cursorIndexOfPolicyNo);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpRiskCode;
        if (_cursor.isNull(_cursorIndexOfRiskCode)) {
          _tmpRiskCode = null;
        } else {
          _tmpRiskCode = _cursor.getString(_cursorIndexOfRiskCode);
        }
        final String _tmpRiskName;
        if (_cursor.isNull(_cursorIndexOfRiskName)) {
          _tmpRiskName = null;
        } else {
          _tmpRiskName = _cursor.getString(_cursorIndexOfRiskName);
        }
        final String _tmpHandlerConfirm;
        if (_cursor.isNull(_cursorIndexOfHandlerConfirm)) {
          _tmpHandlerConfirm = null;
        } else {
          _tmpHandlerConfirm = _cursor.getString(_cursorIndexOfHandlerConfirm);
        }
        final String _tmpInputDate;
        if (_cursor.isNull(_cursorIndexOfInputDate)) {
          _tmpInputDate = null;
        } else {
          _tmpInputDate = _cursor.getString(_cursorIndexOfInputDate);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpEditType;
        if (_cursor.isNull(_cursorIndexOfEditType)) {
          _tmpEditType = null;
        } else {
          _tmpEditType = _cursor.getString(_cursorIndexOfEditType);
        }
        final String _tmpConfig;
        if (_cursor.isNull(_cursorIndexOfConfig)) {
          _tmpConfig = null;
        } else {
          _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        // Same constructor argument order as in queryByFilters; any field added to the entity must
        // be added in both places.
        _item = new Insurance(_tmpUserCode,_tmpAppName,_tmpAppID,_tmpProposalNo,_tmpPolicyNo,_tmpStartDate,_tmpEndDate,_tmpRiskCode,_tmpRiskName,_tmpHandlerConfirm,_tmpInputDate,_tmpStatus,_tmpEditType,_tmpConfig,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and m is called on the statement whether the mapping finishes or
      // throws.
      _cursor.close();
      _statement.m();
    }
  }
}
