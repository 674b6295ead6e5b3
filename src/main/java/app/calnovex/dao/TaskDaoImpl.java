/*
 * Stores survey tasks (TaskResponse) and offline records (Offline) in a Room database,
 * implementing OfflineDao. The constructor builds five helper objects once against the same
 * RoomDatabase, and the public methods reuse them. insertTasks and insertOffline write through the
 * two insertion helpers, delete and updateOffline go through the one deletion helper, and
 * clearTasks and deleteOfflineByUser use the two fixed delete statements. The finder methods build
 * a q_2 from literal SQL and an argument count on each call, fill the placeholders in order, and
 * copy cursor columns into new entity objects. Every write runs between beginTransaction and
 * endTransaction and commits only once setTransactionSuccessful has been reached, and every method
 * calls assertNotSuspendingTransaction before its database work.
 */
package app.calnovex.dao;

import android.database.Cursor;

import com.dalverio.survey.logic.model.entity.Offline;
import com.dalverio.survey.logic.model.entity.TaskResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.g_2;
import app.db.h_2;
import androidx.room.RoomDatabase;
import app.db.q_2;
import app.db.s_2;
import x1.b_2;
import androidx.room.util.DBUtil;
import y1.e_2;

public final class TaskDaoImpl implements OfflineDao {
  /**
   * Database that every helper below is constructed with and that every method runs its
   * transactions and queries on; the same instance is passed into each helper in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Helper behind insertTasks; its statement text is the 53-column INSERT OR REPLACE into
   * TaskResponse defined in the constructor, and it receives the whole list in a single call.
   */
  public final h_2<TaskResponse> __insertionAdapterOfTaskResponse;

  /**
   * Helper behind insertOffline; the method returns whatever this helper's g call yields for the
   * single Offline it is given.
   */
  public final h_2<Offline> __insertionAdapterOfOffline;

  /**
   * Helper that removes Offline rows by id alone; both delete and updateOffline route through it.
   */
  public final g_2<Offline> __deletionAdapterOfOffline;


  /**
   * Holds the placeholder-free statement that empties TaskResponse; clearTasks takes it with a()
   * and hands it back with c() on every call.
   */
  public final s_2 __preparedStmtOfDeleteAllTaskResponses;
  /**
   * Holds the two-placeholder delete on TaskResponse keyed by handlerCode1 or assistId;
   * deleteOfflineByUser puts the same code into both placeholders.
   */
  public final s_2 __preparedStmtOfDeleteTaskResponsesByHanlder;

  /**
   * Builds all five helpers from anonymous subclasses, each overriding b() to return its SQL text
   * and, for the insert and delete helpers, d() to copy entity getters into numbered placeholders.
   * Nothing is executed against the database here, so constructing the DAO is cheap and has no
   * effect on stored data.
   */
  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass of h_2 for TaskResponse: b() supplies the statement text and d() fills
    // its placeholders from one entity at a time.
    this.__insertionAdapterOfTaskResponse = new h_2<TaskResponse>(__db) {
      @Override
      public String b() {
        // INSERT OR REPLACE means a new row that collides with an existing one on a unique or
        // primary key replaces it rather than failing. The 53 column names and the 53 question
        // marks must stay in step with the numbers used in d(): checkDate is 1, id is 21, policyNo
        // is 53. Adding a column therefore needs a name here, one more ?, and a new numbered
        // branch in d().
        return "INSERT OR REPLACE INTO `TaskResponse` (`checkDate`,`checkNature`,`checkNatureType`,`checkSite`,`checkType`,`coinsFlag`,`createdBy`,`createdTime`,`damageAddress`,`damageCode`,`damageDesc`,`damageStartDate`,`demo`,`endTime`,`handleUnit`,`handleUnitCode`,`handlerCode1`,`handlerCode2`,`handlerName1`,`handlerName2`,`id`,`ifClaimList`,`insuredName`,`lossRatio`,`lossitem`,`lossitemName`,`lossquantity`,`mobileCheckFlag`,`nowTime`,`perilCount`,`phoneNumber`,`registEstimateLoss`,`registNo`,`registRegion`,`reporterName`,`responSibility`,`riskCnName`,`riskCode`,`riskFlag`,`startTime`,`status`,`sumAmout`,`surveyLoss`,`targetUserCode`,`taskSource`,`unitType`,`updatedBy`,`villageCode`,`villageName`,`sendStatus`,`redeployFlag`,`assistId`,`policyNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(e_2 stmt, TaskResponse value) {
        if (value.getCheckDate() == null) {
          stmt.W(1);
        } else {
          stmt.n(1, value.getCheckDate());
        }
        if (value.getCheckNature() == null) {
          stmt.W(2);
        } else {
          stmt.n(2, value.getCheckNature());
        }
        if (value.getCheckNatureType() == null) {
          stmt.W(3);
        } else {
          stmt.n(3, value.getCheckNatureType());
        }
        if (value.getCheckSite() == null) {
          stmt.W(4);
        } else {
          stmt.n(4, value.getCheckSite());
        }
        if (value.getCheckType() == null) {
          stmt.W(5);
        } else {
          stmt.n(5, value.getCheckType());
        }
        if (value.getCoinsFlag() == null) {
          stmt.W(6);
        } else {
          stmt.n(6, value.getCoinsFlag());
        }
        if (value.getCreatedBy() == null) {
          stmt.W(7);
        } else {
          stmt.n(7, value.getCreatedBy());
        }
        if (value.getCreatedTime() == null) {
          stmt.W(8);
        } else {
          stmt.n(8, value.getCreatedTime());
        }
        if (value.getDamageAddress() == null) {
          stmt.W(9);
        } else {
          stmt.n(9, value.getDamageAddress());
        }
        if (value.getDamageCode() == null) {
          stmt.W(10);
        } else {
          stmt.n(10, value.getDamageCode());
        }
        if (value.getDamageDesc() == null) {
          stmt.W(11);
        } else {
          stmt.n(11, value.getDamageDesc());
        }
        if (value.getDamageStartDate() == null) {
          stmt.W(12);
        } else {
          stmt.n(12, value.getDamageStartDate());
        }
        // demo is the first of eight fields passed through E instead of n. The others are id,
        // perilCount, registEstimateLoss, sumAmout, surveyLoss, sendStatus and redeployFlag, and
        // findTasksPage reads all eight back with getInt into an Integer.
        if (value.getDemo() == null) {
          stmt.W(13);
        } else {
          stmt.E(13, value.getDemo());
        }
        if (value.getEndTime() == null) {
          stmt.W(14);
        } else {
          stmt.n(14, value.getEndTime());
        }
        if (value.getHandleUnit() == null) {
          stmt.W(15);
        } else {
          stmt.n(15, value.getHandleUnit());
        }
        if (value.getHandleUnitCode() == null) {
          stmt.W(16);
        } else {
          stmt.n(16, value.getHandleUnitCode());
        }
        if (value.getHandlerCode1() == null) {
          stmt.W(17);
        } else {
          stmt.n(17, value.getHandlerCode1());
        }
        if (value.getHandlerCode2() == null) {
          stmt.W(18);
        } else {
          stmt.n(18, value.getHandlerCode2());
        }
        if (value.getHandlerName1() == null) {
          stmt.W(19);
        } else {
          stmt.n(19, value.getHandlerName1());
        }
        if (value.getHandlerName2() == null) {
          stmt.W(20);
        } else {
          stmt.n(20, value.getHandlerName2());
        }
        // id sits at position 21, not first, and goes through the same null check as every other
        // column, so a null id takes the W branch like any other field.
        if (value.getId() == null) {
          stmt.W(21);
        } else {
          stmt.E(21, value.getId());
        }
        if (value.getIfClaimList() == null) {
          stmt.W(22);
        } else {
          stmt.n(22, value.getIfClaimList());
        }
        if (value.getInsuredName() == null) {
          stmt.W(23);
        } else {
          stmt.n(23, value.getInsuredName());
        }
        if (value.getLossRatio() == null) {
          stmt.W(24);
        } else {
          stmt.n(24, value.getLossRatio());
        }
        if (value.getLossitem() == null) {
          stmt.W(25);
        } else {
          stmt.n(25, value.getLossitem());
        }
        if (value.getLossitemName() == null) {
          stmt.W(26);
        } else {
          stmt.n(26, value.getLossitemName());
        }
        if (value.getLossquantity() == null) {
          stmt.W(27);
        } else {
          stmt.n(27, value.getLossquantity());
        }
        if (value.getMobileCheckFlag() == null) {
          stmt.W(28);
        } else {
          stmt.n(28, value.getMobileCheckFlag());
        }
        if (value.getNowTime() == null) {
          stmt.W(29);
        } else {
          stmt.n(29, value.getNowTime());
        }
        if (value.getPerilCount() == null) {
          stmt.W(30);
        } else {
          stmt.E(30, value.getPerilCount());
        }
        if (value.getPhoneNumber() == null) {
          stmt.W(31);
        } else {
          stmt.n(31, value.getPhoneNumber());
        }
        if (value.getRegistEstimateLoss() == null) {
          stmt.W(32);
        } else {
          stmt.E(32, value.getRegistEstimateLoss());
        }
        if (value.getRegistNo() == null) {
          stmt.W(33);
        } else {
          stmt.n(33, value.getRegistNo());
        }
        if (value.getRegistRegion() == null) {
          stmt.W(34);
        } else {
          stmt.n(34, value.getRegistRegion());
        }
        if (value.getReporterName() == null) {
          stmt.W(35);
        } else {
          stmt.n(35, value.getReporterName());
        }
        if (value.getResponSibility() == null) {
          stmt.W(36);
        } else {
          stmt.n(36, value.getResponSibility());
        }
        if (value.getRiskCnName() == null) {
          stmt.W(37);
        } else {
          stmt.n(37, value.getRiskCnName());
        }
        if (value.getRiskCode() == null) {
          stmt.W(38);
        } else {
          stmt.n(38, value.getRiskCode());
        }
        if (value.getRiskFlag() == null) {
          stmt.W(39);
        } else {
          stmt.n(39, value.getRiskFlag());
        }
        if (value.getStartTime() == null) {
          stmt.W(40);
        } else {
          stmt.n(40, value.getStartTime());
        }
        // status is handed to n here and read back with getString in findTasksPage, even though
        // that query compares it with bare numbers such as status=0.
        if (value.getStatus() == null) {
          stmt.W(41);
        } else {
          stmt.n(41, value.getStatus());
        }
        if (value.getSumAmout() == null) {
          stmt.W(42);
        } else {
          stmt.E(42, value.getSumAmout());
        }
        if (value.getSurveyLoss() == null) {
          stmt.W(43);
        } else {
          stmt.E(43, value.getSurveyLoss());
        }
        if (value.getTargetUserCode() == null) {
          stmt.W(44);
        } else {
          stmt.n(44, value.getTargetUserCode());
        }
        if (value.getTaskSource() == null) {
          stmt.W(45);
        } else {
          stmt.n(45, value.getTaskSource());
        }
        if (value.getUnitType() == null) {
          stmt.W(46);
        } else {
          stmt.n(46, value.getUnitType());
        }
        if (value.getUpdatedBy() == null) {
          stmt.W(47);
        } else {
          stmt.n(47, value.getUpdatedBy());
        }
        if (value.getVillageCode() == null) {
          stmt.W(48);
        } else {
          stmt.n(48, value.getVillageCode());
        }
        if (value.getVillageName() == null) {
          stmt.W(49);
        } else {
          stmt.n(49, value.getVillageName());
        }
        if (value.getSendStatus() == null) {
          stmt.W(50);
        } else {
          stmt.E(50, value.getSendStatus());
        }
        if (value.getRedeployFlag() == null) {
          stmt.W(51);
        } else {
          stmt.E(51, value.getRedeployFlag());
        }
        if (value.getAssistId() == null) {
          stmt.W(52);
        } else {
          stmt.n(52, value.getAssistId());
        }
        // policyNo is the last placeholder, 53; the count of ? in b() has to equal this highest
        // position for every slot to be filled.
        if (value.getPolicyNo() == null) {
          stmt.W(53);
        } else {
          stmt.n(53, value.getPolicyNo());
        }
      }
    };
    // Anonymous subclass of h_2 for Offline, with the same b()/d() split as the TaskResponse
    // helper but over 11 columns.
    this.__insertionAdapterOfOffline = new h_2<Offline>(__db) {
      @Override
      public String b() {
        // nullif(?, 0) turns a bound id of 0 into NULL before the insert sees it, while any other
        // id, such as 7, passes through unchanged. OR REPLACE again lets a conflicting row be
        // replaced instead of raising an error.
        return "INSERT OR REPLACE INTO `Offline` (`id`,`createdBy`,`picName`,`registNo`,`submit`,`riskName`,`insuredName`,`damageAddress`,`damageStartDate`,`caseType`,`phoneNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(e_2 stmt, Offline value) {
        // getId is handed to E with no null check, unlike every other field here; a value of 0 is
        // exactly the case that nullif in b() converts.
        stmt.E(1, value.getId());
        if (value.getCreatedBy() == null) {
          stmt.W(2);
        } else {
          stmt.n(2, value.getCreatedBy());
        }
        if (value.getPicName() == null) {
          stmt.W(3);
        } else {
          stmt.n(3, value.getPicName());
        }
        if (value.getRegistNo() == null) {
          stmt.W(4);
        } else {
          stmt.n(4, value.getRegistNo());
        }
        final int _tmp;
        // submit is stored as an integer: true becomes 1 and false becomes 0, which matches the
        // _tmp != 0 test the finders use to turn it back into a boolean.
        _tmp = value.getSubmit() ? 1 : 0;
        stmt.E(5, _tmp);
        if (value.getRiskName() == null) {
          stmt.W(6);
        } else {
          stmt.n(6, value.getRiskName());
        }
        if (value.getInsuredName() == null) {
          stmt.W(7);
        } else {
          stmt.n(7, value.getInsuredName());
        }
        if (value.getDamageAddress() == null) {
          stmt.W(8);
        } else {
          stmt.n(8, value.getDamageAddress());
        }
        if (value.getDamageStartDate() == null) {
          stmt.W(9);
        } else {
          stmt.n(9, value.getDamageStartDate());
        }
        if (value.getCaseType() == null) {
          stmt.W(10);
        } else {
          stmt.n(10, value.getCaseType());
        }
        if (value.getPhoneNumber() == null) {
          stmt.W(11);
        } else {
          stmt.n(11, value.getPhoneNumber());
        }
      }
    };
    // Anonymous subclass of g_2 for Offline; only the id of the entity it is given reaches the
    // statement.
    this.__deletionAdapterOfOffline = new g_2<Offline>(__db) {
      @Override
      public String b() {
        // Matches on id alone, so an Offline whose other fields differ from the stored row still
        // removes that row as long as the id is equal.
        return "DELETE FROM `Offline` WHERE `id` = ?";
      }

      @Override
      public void d(e_2 stmt, Offline value) {
        // The id is handed to E as is; there is no nullif here, so an id of 0 is matched as 0.
        stmt.E(1, value.getId());
      }
    };
    // Created and discarded; has no effect.
    new AtomicBoolean(false);

    // Fixed statement with no placeholders, so clearTasks binds nothing before running it.
    this.__preparedStmtOfDeleteAllTaskResponses = new s_2(__db) {
      @Override
      public String b() {
        // The condition 1 = 1 is true for every row, so every TaskResponse row is removed.
        final String _query = "delete from TaskResponse where 1 = 1";
        return _query;
      }
    };
    // Fixed delete statement with two placeholders; deleteOfflineByUser fills both with one value.
    this.__preparedStmtOfDeleteTaskResponsesByHanlder = new s_2(__db) {
      @Override
      public String b() {
        // Both placeholders receive the same user code, so a row is removed when that code appears
        // in either handlerCode1 or assistId, and a row matching both columns is still removed
        // only once.
        final String _query = "delete from TaskResponse where handlerCode1 =? or assistId = ?";
        return _query;
      }
    };
  }

  /** Deletes the Offline row with arg's id, in a transaction. */
  @Override
  public void delete(final Offline arg) {
    // assertNotSuspendingTransaction is Room's guard against running this blocking call while the
    // current thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOffline.handle(arg);
      // If handle throws, this line is never reached, and endTransaction in the finally block
      // rolls the transaction back, so nothing is deleted.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the same deletion helper as delete, keyed by arg's id, inside its own transaction. No
   * field other than id is read from arg, and nothing is written back to the table.
   */
  @Override
  public void updateOffline(final Offline arg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOffline.handle(arg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTasks() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from a() before beginTransaction, and c() hands it back in finally
    // after endTransaction, so the handback happens whether r() succeeds or throws.
    final e_2 _stmt = __preparedStmtOfDeleteAllTaskResponses.a();
    __db.beginTransaction();
    try {
      // r() is the only call inside the transaction; if it throws, setTransactionSuccessful is
      // skipped and the rows stay in place.
      _stmt.r();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTaskResponses.c(_stmt);
    }
  }

  @Override
  public void deleteOfflineByUser(final String mUserCode) {
    __db.assertNotSuspendingTransaction();
    final e_2 _stmt = __preparedStmtOfDeleteTaskResponsesByHanlder.a();
    int _argIndex = 1;
    if (mUserCode == null) {
      _stmt.W(_argIndex);
    } else {
      _stmt.n(_argIndex, mUserCode);
    }
    // Position 2 is the assistId placeholder and gets the same null check and value as position 1,
    // so the OR in the statement compares one code against both columns.
    _argIndex = 2;
    if (mUserCode == null) {
      _stmt.W(_argIndex);
    } else {
      _stmt.n(_argIndex, mUserCode);
    }
    // All binding is done before beginTransaction; only r() and the commit flag sit inside the
    // transaction, and the statement is handed back through c() afterwards.
    __db.beginTransaction();
    try {
      _stmt.r();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTaskResponsesByHanlder.c(_stmt);
    }
  }

  @Override
  public Offline findOfflineByTaskNo(String regNo) {
    // limit 1 keeps at most one row; with no ORDER BY, which matching row comes back is not fixed
    // when several rows share the same createdBy.
    final String _sql = "select *  from Offline where createdBy =? limit 1";
    final q_2 _statement = q_2.l(_sql, 1);
    int _argIndex = 1;
    _statement.n(_argIndex, regNo);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement on __db; false turns off Room's optional cursor copy and
    // null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index comes from b_2.a with the column's name and is computed once before any row is
      // read, then reused for every getter below, so the column order of select * does not affect
      // the mapping.
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedBy = b_2.a(_cursor, "createdBy");
      final int _cursorIndexOfPicName = b_2.a(_cursor, "picName");
      final int _cursorIndexOfRegistNo = b_2.a(_cursor, "registNo");
      final int _cursorIndexOfSubmit = b_2.a(_cursor, "submit");
      final int _cursorIndexOfRiskName = b_2.a(_cursor, "riskName");
      final int _cursorIndexOfInsuredName = b_2.a(_cursor, "insuredName");
      final int _cursorIndexOfDamageAddress = b_2.a(_cursor, "damageAddress");
      final int _cursorIndexOfDamageStartDate = b_2.a(_cursor, "damageStartDate");
      final int _cursorIndexOfCaseType = b_2.a(_cursor, "caseType");
      final int _cursorIndexOfPhoneNumber = b_2.a(_cursor, "phoneNumber");
      final Offline _result;
      // moveToFirst returns false on an empty result, and that is the only path to a null return.
      if (_cursor.moveToFirst()) {
        _result = new Offline();
        final long _tmpId;
        // id is read with getLong into a primitive long and has no isNull check, unlike every text
        // column in this row.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpPicName;
        if (_cursor.isNull(_cursorIndexOfPicName)) {
          _tmpPicName = null;
        } else {
          _tmpPicName = _cursor.getString(_cursorIndexOfPicName);
        }
        _result.setPicName(_tmpPicName);
        final String _tmpRegistNo;
        if (_cursor.isNull(_cursorIndexOfRegistNo)) {
          _tmpRegistNo = null;
        } else {
          _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
        }
        _result.setRegistNo(_tmpRegistNo);
        final boolean _tmpSubmit;
        final int _tmp;
        // submit is read as an int, and any nonzero value counts as true: 1 gives true, 0 gives
        // false, and 2 would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfSubmit);
        _tmpSubmit = _tmp != 0;
        _result.setSubmit(_tmpSubmit);
        final String _tmpRiskName;
        if (_cursor.isNull(_cursorIndexOfRiskName)) {
          _tmpRiskName = null;
        } else {
          _tmpRiskName = _cursor.getString(_cursorIndexOfRiskName);
        }
        _result.setRiskName(_tmpRiskName);
        final String _tmpInsuredName;
        if (_cursor.isNull(_cursorIndexOfInsuredName)) {
          _tmpInsuredName = null;
        } else {
          _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
        }
        _result.setInsuredName(_tmpInsuredName);
        final String _tmpDamageAddress;
        if (_cursor.isNull(_cursorIndexOfDamageAddress)) {
          _tmpDamageAddress = null;
        } else {
          _tmpDamageAddress = _cursor.getString(_cursorIndexOfDamageAddress);
        }
        _result.setDamageAddress(_tmpDamageAddress);
        final String _tmpDamageStartDate;
        if (_cursor.isNull(_cursorIndexOfDamageStartDate)) {
          _tmpDamageStartDate = null;
        } else {
          _tmpDamageStartDate = _cursor.getString(_cursorIndexOfDamageStartDate);
        }
        _result.setDamageStartDate(_tmpDamageStartDate);
        final String _tmpCaseType;
        if (_cursor.isNull(_cursorIndexOfCaseType)) {
          _tmpCaseType = null;
        } else {
          _tmpCaseType = _cursor.getString(_cursorIndexOfCaseType);
        }
        _result.setCaseType(_tmpCaseType);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
      } else {
        _result = null;
      }
      // The return happens inside try, yet the finally block still closes the cursor and calls m()
      // on the statement before the caller receives the object.
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }

  @Override
  public void insertTasks(List<TaskResponse> responses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskResponse.e(responses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countOfflineByUser(String usercode) {
    final String _sql = "select count(*)  from Offline where createdBy =? ";
    final q_2 _statement = q_2.l(_sql, 1);
    // bind arguments
    if (usercode == null) {
      _statement.W(1);
    } else {
      _statement.n(1, usercode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) without GROUP BY always yields exactly one row, and 0 when nothing matches; the
      // else branch only covers a cursor that has no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }

  @Override
  public Offline findOffline(String registNo, String usercode) {
    // Both conditions are joined with and, so a row with the right registNo but a different
    // creator is not returned; with several matches and no ORDER BY, which one comes back is not
    // fixed.
    final String _sql = "select *  from Offline where registNo = ? and createdBy =? limit 1";
    final q_2 _statement = q_2.l(_sql, 2);
    int _argIndex = 1;
    if (registNo == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, registNo);
    }
    _argIndex = 2;
    _statement.n(_argIndex, usercode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedBy = b_2.a(_cursor, "createdBy");
      final int _cursorIndexOfPicName = b_2.a(_cursor, "picName");
      final int _cursorIndexOfRegistNo = b_2.a(_cursor, "registNo");
      final int _cursorIndexOfSubmit = b_2.a(_cursor, "submit");
      final int _cursorIndexOfRiskName = b_2.a(_cursor, "riskName");
      final int _cursorIndexOfInsuredName = b_2.a(_cursor, "insuredName");
      final int _cursorIndexOfDamageAddress = b_2.a(_cursor, "damageAddress");
      final int _cursorIndexOfDamageStartDate = b_2.a(_cursor, "damageStartDate");
      final int _cursorIndexOfCaseType = b_2.a(_cursor, "caseType");
      final int _cursorIndexOfPhoneNumber = b_2.a(_cursor, "phoneNumber");
      final Offline _result;
      // Same column-to-field mapping as findOfflineByTaskNo and findOfflineListByUser; any change
      // to Offline's columns must be made in all three places and in the insert helper.
      if (_cursor.moveToFirst()) {
        _result = new Offline();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpPicName;
        if (_cursor.isNull(_cursorIndexOfPicName)) {
          _tmpPicName = null;
        } else {
          _tmpPicName = _cursor.getString(_cursorIndexOfPicName);
        }
        _result.setPicName(_tmpPicName);
        final String _tmpRegistNo;
        if (_cursor.isNull(_cursorIndexOfRegistNo)) {
          _tmpRegistNo = null;
        } else {
          _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
        }
        _result.setRegistNo(_tmpRegistNo);
        final boolean _tmpSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubmit);
        _tmpSubmit = _tmp != 0;
        _result.setSubmit(_tmpSubmit);
        final String _tmpRiskName;
        if (_cursor.isNull(_cursorIndexOfRiskName)) {
          _tmpRiskName = null;
        } else {
          _tmpRiskName = _cursor.getString(_cursorIndexOfRiskName);
        }
        _result.setRiskName(_tmpRiskName);
        final String _tmpInsuredName;
        if (_cursor.isNull(_cursorIndexOfInsuredName)) {
          _tmpInsuredName = null;
        } else {
          _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
        }
        _result.setInsuredName(_tmpInsuredName);
        final String _tmpDamageAddress;
        if (_cursor.isNull(_cursorIndexOfDamageAddress)) {
          _tmpDamageAddress = null;
        } else {
          _tmpDamageAddress = _cursor.getString(_cursorIndexOfDamageAddress);
        }
        _result.setDamageAddress(_tmpDamageAddress);
        final String _tmpDamageStartDate;
        if (_cursor.isNull(_cursorIndexOfDamageStartDate)) {
          _tmpDamageStartDate = null;
        } else {
          _tmpDamageStartDate = _cursor.getString(_cursorIndexOfDamageStartDate);
        }
        _result.setDamageStartDate(_tmpDamageStartDate);
        final String _tmpCaseType;
        if (_cursor.isNull(_cursorIndexOfCaseType)) {
          _tmpCaseType = null;
        } else {
          _tmpCaseType = _cursor.getString(_cursorIndexOfCaseType);
        }
        _result.setCaseType(_tmpCaseType);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }

  @Override
  public long insertOffline(Offline offline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOffline.g(offline);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Offline> findOfflineListByUser(String usercode) {
    final String _sql = "select *  from Offline where createdBy =? ";
    final q_2 _statement = q_2.l(_sql, 1);
    int _argIndex = 1;
    if (usercode == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, usercode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedBy = b_2.a(_cursor, "createdBy");
      final int _cursorIndexOfPicName = b_2.a(_cursor, "picName");
      final int _cursorIndexOfRegistNo = b_2.a(_cursor, "registNo");
      final int _cursorIndexOfSubmit = b_2.a(_cursor, "submit");
      final int _cursorIndexOfRiskName = b_2.a(_cursor, "riskName");
      final int _cursorIndexOfInsuredName = b_2.a(_cursor, "insuredName");
      final int _cursorIndexOfDamageAddress = b_2.a(_cursor, "damageAddress");
      final int _cursorIndexOfDamageStartDate = b_2.a(_cursor, "damageStartDate");
      final int _cursorIndexOfCaseType = b_2.a(_cursor, "caseType");
      final int _cursorIndexOfPhoneNumber = b_2.a(_cursor, "phoneNumber");
      // The list is presized to getCount, and moveToNext, starting before the first row, visits
      // each row once; for 3 matching rows the loop runs 3 times.
      final List<Offline> _result = new ArrayList<Offline>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Offline _item;
        _item = new Offline();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpPicName;
        if (_cursor.isNull(_cursorIndexOfPicName)) {
          _tmpPicName = null;
        } else {
          _tmpPicName = _cursor.getString(_cursorIndexOfPicName);
        }
        _item.setPicName(_tmpPicName);
        final String _tmpRegistNo;
        if (_cursor.isNull(_cursorIndexOfRegistNo)) {
          _tmpRegistNo = null;
        } else {
          _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
        }
        _item.setRegistNo(_tmpRegistNo);
        final boolean _tmpSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubmit);
        _tmpSubmit = _tmp != 0;
        _item.setSubmit(_tmpSubmit);
        final String _tmpRiskName;
        if (_cursor.isNull(_cursorIndexOfRiskName)) {
          _tmpRiskName = null;
        } else {
          _tmpRiskName = _cursor.getString(_cursorIndexOfRiskName);
        }
        _item.setRiskName(_tmpRiskName);
        final String _tmpInsuredName;
        if (_cursor.isNull(_cursorIndexOfInsuredName)) {
          _tmpInsuredName = null;
        } else {
          _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
        }
        _item.setInsuredName(_tmpInsuredName);
        final String _tmpDamageAddress;
        if (_cursor.isNull(_cursorIndexOfDamageAddress)) {
          _tmpDamageAddress = null;
        } else {
          _tmpDamageAddress = _cursor.getString(_cursorIndexOfDamageAddress);
        }
        _item.setDamageAddress(_tmpDamageAddress);
        final String _tmpDamageStartDate;
        if (_cursor.isNull(_cursorIndexOfDamageStartDate)) {
          _tmpDamageStartDate = null;
        } else {
          _tmpDamageStartDate = _cursor.getString(_cursorIndexOfDamageStartDate);
        }
        _item.setDamageStartDate(_tmpDamageStartDate);
        final String _tmpCaseType;
        if (_cursor.isNull(_cursorIndexOfCaseType)) {
          _tmpCaseType = null;
        } else {
          _tmpCaseType = _cursor.getString(_cursorIndexOfCaseType);
        }
        _item.setCaseType(_tmpCaseType);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }

  @Override
  public List<TaskResponse> findTasksPage(String regino, String insuredName, String startDate,String endDate, int pageSize,
      int offset, String hanler) {
    // Only status 0, 2, 3, 5, 8 and 9 pass the filter. regino and insuredName are used as like
    // patterns exactly as passed, with no wildcards added, so a substring search needs the caller
    // to supply them, as in %123%. Without % or _, the test compares the whole value, ignoring
    // ASCII case as SQLite's like does.
    final String _sql = "select *  From TaskResponse Where (status=0 or status=2 or status=3 or status=9 or status=5 or status=8) and registNo like ? and insuredName like ? And (handlerCode1 =? or assistId = ?) And damageStartDate >= ? And damageStartDate <= ? ORDER BY damageStartDate DESC Limit ? Offset ?";
    // The 8 passed with the SQL equals the number of placeholders, and the bindings below fill
    // them in order from 1 to 8.
    final q_2 _statement = q_2.l(_sql, 8);
    int _argIndex = 1;
    if (regino == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, regino);
    }
    _argIndex = 2;
    if (insuredName == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, insuredName);
    }
    _argIndex = 3;
    // hanler fills both position 3 (handlerCode1) and position 4 (assistId), so a task is listed
    // when hanler equals either column.
    if (hanler == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, hanler);
    }
    _argIndex = 4;
    if (hanler == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, hanler);
    }
    _argIndex = 5;
    // startDate and endDate are inclusive bounds, through >= and <=, so a row whose
    // damageStartDate equals either bound is kept.
    if (startDate == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, startDate);
    }
    _argIndex = 6;
    if (endDate == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, endDate);
    }
    _argIndex = 7;
    // Limit and Offset select the page: pageSize 20 with offset 40 skips the first 40 rows of the
    // sorted result and returns up to the next 20, rows 41 to 60. The caller computes offset; no
    // page number is multiplied here.
    _statement.E(_argIndex, pageSize);
    _argIndex = 8;
    _statement.E(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One index per TaskResponse column, 53 in all, each fetched by name once before the loop;
      // the set matches the column list of the insert statement.
      final int _cursorIndexOfCheckDate = b_2.a(_cursor, "checkDate");
      final int _cursorIndexOfCheckNature = b_2.a(_cursor, "checkNature");
      final int _cursorIndexOfCheckNatureType = b_2.a(_cursor, "checkNatureType");
      final int _cursorIndexOfCheckSite = b_2.a(_cursor, "checkSite");
      final int _cursorIndexOfCheckType = b_2.a(_cursor, "checkType");
      final int _cursorIndexOfCoinsFlag = b_2.a(_cursor, "coinsFlag");
      final int _cursorIndexOfCreatedBy = b_2.a(_cursor, "createdBy");
      final int _cursorIndexOfCreatedTime = b_2.a(_cursor, "createdTime");
      final int _cursorIndexOfDamageAddress = b_2.a(_cursor, "damageAddress");
      final int _cursorIndexOfDamageCode = b_2.a(_cursor, "damageCode");
      final int _cursorIndexOfDamageDesc = b_2.a(_cursor, "damageDesc");
      final int _cursorIndexOfDamageStartDate = b_2.a(_cursor, "damageStartDate");
      final int _cursorIndexOfDemo = b_2.a(_cursor, "demo");
      final int _cursorIndexOfEndTime = b_2.a(_cursor, "endTime");
      final int _cursorIndexOfHandleUnit = b_2.a(_cursor, "handleUnit");
      final int _cursorIndexOfHandleUnitCode = b_2.a(_cursor, "handleUnitCode");
      final int _cursorIndexOfHandlerCode1 = b_2.a(_cursor, "handlerCode1");
      final int _cursorIndexOfHandlerCode2 = b_2.a(_cursor, "handlerCode2");
      final int _cursorIndexOfHandlerName1 = b_2.a(_cursor, "handlerName1");
      final int _cursorIndexOfHandlerName2 = b_2.a(_cursor, "handlerName2");
      final int _cursorIndexOfId = b_2.a(_cursor, "id");
      final int _cursorIndexOfIfClaimList = b_2.a(_cursor, "ifClaimList");
      final int _cursorIndexOfInsuredName = b_2.a(_cursor, "insuredName");
      final int _cursorIndexOfLossRatio = b_2.a(_cursor, "lossRatio");
      final int _cursorIndexOfLossitem = b_2.a(_cursor, "lossitem");
      final int _cursorIndexOfLossitemName = b_2.a(_cursor, "lossitemName");
      final int _cursorIndexOfLossquantity = b_2.a(_cursor, "lossquantity");
      final int _cursorIndexOfMobileCheckFlag = b_2.a(_cursor, "mobileCheckFlag");
      final int _cursorIndexOfNowTime = b_2.a(_cursor, "nowTime");
      final int _cursorIndexOfPerilCount = b_2.a(_cursor, "perilCount");
      final int _cursorIndexOfPhoneNumber = b_2.a(_cursor, "phoneNumber");
      final int _cursorIndexOfRegistEstimateLoss = b_2.a(_cursor, "registEstimateLoss");
      final int _cursorIndexOfRegistNo = b_2.a(_cursor, "registNo");
      final int _cursorIndexOfRegistRegion = b_2.a(_cursor, "registRegion");
      final int _cursorIndexOfReporterName = b_2.a(_cursor, "reporterName");
      final int _cursorIndexOfResponSibility = b_2.a(_cursor, "responSibility");
      final int _cursorIndexOfRiskCnName = b_2.a(_cursor, "riskCnName");
      final int _cursorIndexOfRiskCode = b_2.a(_cursor, "riskCode");
      final int _cursorIndexOfRiskFlag = b_2.a(_cursor, "riskFlag");
      final int _cursorIndexOfStartTime = b_2.a(_cursor, "startTime");
      final int _cursorIndexOfStatus = b_2.a(_cursor, "status");
      final int _cursorIndexOfSumAmout = b_2.a(_cursor, "sumAmout");
      final int _cursorIndexOfSurveyLoss = b_2.a(_cursor, "surveyLoss");
      final int _cursorIndexOfTargetUserCode = b_2.a(_cursor, "targetUserCode");
      final int _cursorIndexOfTaskSource = b_2.a(_cursor, "taskSource");
      final int _cursorIndexOfUnitType = b_2.a(_cursor, "unitType");
      final int _cursorIndexOfUpdatedBy = b_2.a(_cursor, "updatedBy");
      final int _cursorIndexOfVillageCode = b_2.a(_cursor, "villageCode");
      final int _cursorIndexOfVillageName = b_2.a(_cursor, "villageName");
      final int _cursorIndexOfSendStatus = b_2.a(_cursor, "sendStatus");
      final int _cursorIndexOfRedeployFlag = b_2.a(_cursor, "redeployFlag");
      final int _cursorIndexOfAssistId = b_2.a(_cursor, "assistId");
      final int _cursorIndexOfPolicyNo = b_2.a(_cursor, "policyNo");
      final List<TaskResponse> _result = new ArrayList<TaskResponse>(_cursor.getCount());
      // Each row gets a fresh TaskResponse. Every column is checked with isNull first, so a NULL
      // in the table sets the matching field to null.
      while(_cursor.moveToNext()) {
        final TaskResponse _item;
        _item = new TaskResponse();
        final String _tmpCheckDate;
        if (_cursor.isNull(_cursorIndexOfCheckDate)) {
          _tmpCheckDate = null;
        } else {
          _tmpCheckDate = _cursor.getString(_cursorIndexOfCheckDate);
        }
        _item.setCheckDate(_tmpCheckDate);
        final String _tmpCheckNature;
        if (_cursor.isNull(_cursorIndexOfCheckNature)) {
          _tmpCheckNature = null;
        } else {
          _tmpCheckNature = _cursor.getString(_cursorIndexOfCheckNature);
        }
        _item.setCheckNature(_tmpCheckNature);
        final String _tmpCheckNatureType;
        if (_cursor.isNull(_cursorIndexOfCheckNatureType)) {
          _tmpCheckNatureType = null;
        } else {
          _tmpCheckNatureType = _cursor.getString(_cursorIndexOfCheckNatureType);
        }
        _item.setCheckNatureType(_tmpCheckNatureType);
        final String _tmpCheckSite;
        if (_cursor.isNull(_cursorIndexOfCheckSite)) {
          _tmpCheckSite = null;
        } else {
          _tmpCheckSite = _cursor.getString(_cursorIndexOfCheckSite);
        }
        _item.setCheckSite(_tmpCheckSite);
        final String _tmpCheckType;
        if (_cursor.isNull(_cursorIndexOfCheckType)) {
          _tmpCheckType = null;
        } else {
          _tmpCheckType = _cursor.getString(_cursorIndexOfCheckType);
        }
        _item.setCheckType(_tmpCheckType);
        final String _tmpCoinsFlag;
        if (_cursor.isNull(_cursorIndexOfCoinsFlag)) {
          _tmpCoinsFlag = null;
        } else {
          _tmpCoinsFlag = _cursor.getString(_cursorIndexOfCoinsFlag);
        }
        _item.setCoinsFlag(_tmpCoinsFlag);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpDamageAddress;
        if (_cursor.isNull(_cursorIndexOfDamageAddress)) {
          _tmpDamageAddress = null;
        } else {
          _tmpDamageAddress = _cursor.getString(_cursorIndexOfDamageAddress);
        }
        _item.setDamageAddress(_tmpDamageAddress);
        final String _tmpDamageCode;
        if (_cursor.isNull(_cursorIndexOfDamageCode)) {
          _tmpDamageCode = null;
        } else {
          _tmpDamageCode = _cursor.getString(_cursorIndexOfDamageCode);
        }
        _item.setDamageCode(_tmpDamageCode);
        final String _tmpDamageDesc;
        if (_cursor.isNull(_cursorIndexOfDamageDesc)) {
          _tmpDamageDesc = null;
        } else {
          _tmpDamageDesc = _cursor.getString(_cursorIndexOfDamageDesc);
        }
        _item.setDamageDesc(_tmpDamageDesc);
        final String _tmpDamageStartDate;
        if (_cursor.isNull(_cursorIndexOfDamageStartDate)) {
          _tmpDamageStartDate = null;
        } else {
          _tmpDamageStartDate = _cursor.getString(_cursorIndexOfDamageStartDate);
        }
        _item.setDamageStartDate(_tmpDamageStartDate);
        // demo is read with getInt into a nullable Integer, the read side of the E binding used
        // for it on insert; the other seven E-bound columns follow the same pattern.
        final Integer _tmpDemo;
        if (_cursor.isNull(_cursorIndexOfDemo)) {
          _tmpDemo = null;
        } else {
          _tmpDemo = _cursor.getInt(_cursorIndexOfDemo);
        }
        _item.setDemo(_tmpDemo);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpHandleUnit;
        if (_cursor.isNull(_cursorIndexOfHandleUnit)) {
          _tmpHandleUnit = null;
        } else {
          _tmpHandleUnit = _cursor.getString(_cursorIndexOfHandleUnit);
        }
        _item.setHandleUnit(_tmpHandleUnit);
        final String _tmpHandleUnitCode;
        if (_cursor.isNull(_cursorIndexOfHandleUnitCode)) {
          _tmpHandleUnitCode = null;
        } else {
          _tmpHandleUnitCode = _cursor.getString(_cursorIndexOfHandleUnitCode);
        }
        _item.setHandleUnitCode(_tmpHandleUnitCode);
        final String _tmpHandlerCode1;
        if (_cursor.isNull(_cursorIndexOfHandlerCode1)) {
          _tmpHandlerCode1 = null;
        } else {
          _tmpHandlerCode1 = _cursor.getString(_cursorIndexOfHandlerCode1);
        }
        _item.setHandlerCode1(_tmpHandlerCode1);
        final String _tmpHandlerCode2;
        if (_cursor.isNull(_cursorIndexOfHandlerCode2)) {
          _tmpHandlerCode2 = null;
        } else {
          _tmpHandlerCode2 = _cursor.getString(_cursorIndexOfHandlerCode2);
        }
        _item.setHandlerCode2(_tmpHandlerCode2);
        final String _tmpHandlerName1;
        if (_cursor.isNull(_cursorIndexOfHandlerName1)) {
          _tmpHandlerName1 = null;
        } else {
          _tmpHandlerName1 = _cursor.getString(_cursorIndexOfHandlerName1);
        }
        _item.setHandlerName1(_tmpHandlerName1);
        final String _tmpHandlerName2;
        if (_cursor.isNull(_cursorIndexOfHandlerName2)) {
          _tmpHandlerName2 = null;
        } else {
          _tmpHandlerName2 = _cursor.getString(_cursorIndexOfHandlerName2);
        }
        _item.setHandlerName2(_tmpHandlerName2);
        // Unlike Offline's id, TaskResponse's id is read as a nullable Integer via getInt, so a
        // NULL id comes back as null rather than as a number.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIfClaimList;
        if (_cursor.isNull(_cursorIndexOfIfClaimList)) {
          _tmpIfClaimList = null;
        } else {
          _tmpIfClaimList = _cursor.getString(_cursorIndexOfIfClaimList);
        }
        _item.setIfClaimList(_tmpIfClaimList);
        final String _tmpInsuredName;
        if (_cursor.isNull(_cursorIndexOfInsuredName)) {
          _tmpInsuredName = null;
        } else {
          _tmpInsuredName = _cursor.getString(_cursorIndexOfInsuredName);
        }
        _item.setInsuredName(_tmpInsuredName);
        final String _tmpLossRatio;
        if (_cursor.isNull(_cursorIndexOfLossRatio)) {
          _tmpLossRatio = null;
        } else {
          _tmpLossRatio = _cursor.getString(_cursorIndexOfLossRatio);
        }
        _item.setLossRatio(_tmpLossRatio);
        final String _tmpLossitem;
        if (_cursor.isNull(_cursorIndexOfLossitem)) {
          _tmpLossitem = null;
        } else {
          _tmpLossitem = _cursor.getString(_cursorIndexOfLossitem);
        }
        _item.setLossitem(_tmpLossitem);
        final String _tmpLossitemName;
        if (_cursor.isNull(_cursorIndexOfLossitemName)) {
          _tmpLossitemName = null;
        } else {
          _tmpLossitemName = _cursor.getString(_cursorIndexOfLossitemName);
        }
        _item.setLossitemName(_tmpLossitemName);
        final String _tmpLossquantity;
        if (_cursor.isNull(_cursorIndexOfLossquantity)) {
          _tmpLossquantity = null;
        } else {
          _tmpLossquantity = _cursor.getString(_cursorIndexOfLossquantity);
        }
        _item.setLossquantity(_tmpLossquantity);
        final String _tmpMobileCheckFlag;
        if (_cursor.isNull(_cursorIndexOfMobileCheckFlag)) {
          _tmpMobileCheckFlag = null;
        } else {
          _tmpMobileCheckFlag = _cursor.getString(_cursorIndexOfMobileCheckFlag);
        }
        _item.setMobileCheckFlag(_tmpMobileCheckFlag);
        final String _tmpNowTime;
        if (_cursor.isNull(_cursorIndexOfNowTime)) {
          _tmpNowTime = null;
        } else {
          _tmpNowTime = _cursor.getString(_cursorIndexOfNowTime);
        }
        _item.setNowTime(_tmpNowTime);
        final Integer _tmpPerilCount;
        if (_cursor.isNull(_cursorIndexOfPerilCount)) {
          _tmpPerilCount = null;
        } else {
          _tmpPerilCount = _cursor.getInt(_cursorIndexOfPerilCount);
        }
        _item.setPerilCount(_tmpPerilCount);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final Integer _tmpRegistEstimateLoss;
        if (_cursor.isNull(_cursorIndexOfRegistEstimateLoss)) {
          _tmpRegistEstimateLoss = null;
        } else {
          _tmpRegistEstimateLoss = _cursor.getInt(_cursorIndexOfRegistEstimateLoss);
        }
        _item.setRegistEstimateLoss(_tmpRegistEstimateLoss);
        final String _tmpRegistNo;
        if (_cursor.isNull(_cursorIndexOfRegistNo)) {
          _tmpRegistNo = null;
        } else {
          _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
        }
        _item.setRegistNo(_tmpRegistNo);
        final String _tmpRegistRegion;
        if (_cursor.isNull(_cursorIndexOfRegistRegion)) {
          _tmpRegistRegion = null;
        } else {
          _tmpRegistRegion = _cursor.getString(_cursorIndexOfRegistRegion);
        }
        _item.setRegistRegion(_tmpRegistRegion);
        final String _tmpReporterName;
        if (_cursor.isNull(_cursorIndexOfReporterName)) {
          _tmpReporterName = null;
        } else {
          _tmpReporterName = _cursor.getString(_cursorIndexOfReporterName);
        }
        _item.setReporterName(_tmpReporterName);
        final String _tmpResponSibility;
        if (_cursor.isNull(_cursorIndexOfResponSibility)) {
          _tmpResponSibility = null;
        } else {
          _tmpResponSibility = _cursor.getString(_cursorIndexOfResponSibility);
        }
        _item.setResponSibility(_tmpResponSibility);
        final String _tmpRiskCnName;
        if (_cursor.isNull(_cursorIndexOfRiskCnName)) {
          _tmpRiskCnName = null;
        } else {
          _tmpRiskCnName = _cursor.getString(_cursorIndexOfRiskCnName);
        }
        _item.setRiskCnName(_tmpRiskCnName);
        final String _tmpRiskCode;
        if (_cursor.isNull(_cursorIndexOfRiskCode)) {
          _tmpRiskCode = null;
        } else {
          _tmpRiskCode = _cursor.getString(_cursorIndexOfRiskCode);
        }
        _item.setRiskCode(_tmpRiskCode);
        final String _tmpRiskFlag;
        if (_cursor.isNull(_cursorIndexOfRiskFlag)) {
          _tmpRiskFlag = null;
        } else {
          _tmpRiskFlag = _cursor.getString(_cursorIndexOfRiskFlag);
        }
        _item.setRiskFlag(_tmpRiskFlag);
        final String _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        // status is read with getString into a String, although the query's filter compares it
        // with numeric literals.
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpSumAmout;
        if (_cursor.isNull(_cursorIndexOfSumAmout)) {
          _tmpSumAmout = null;
        } else {
          _tmpSumAmout = _cursor.getInt(_cursorIndexOfSumAmout);
        }
        _item.setSumAmout(_tmpSumAmout);
        final Integer _tmpSurveyLoss;
        if (_cursor.isNull(_cursorIndexOfSurveyLoss)) {
          _tmpSurveyLoss = null;
        } else {
          _tmpSurveyLoss = _cursor.getInt(_cursorIndexOfSurveyLoss);
        }
        _item.setSurveyLoss(_tmpSurveyLoss);
        final String _tmpTargetUserCode;
        if (_cursor.isNull(_cursorIndexOfTargetUserCode)) {
          _tmpTargetUserCode = null;
        } else {
          _tmpTargetUserCode = _cursor.getString(_cursorIndexOfTargetUserCode);
        }
        _item.setTargetUserCode(_tmpTargetUserCode);
        final String _tmpTaskSource;
        if (_cursor.isNull(_cursorIndexOfTaskSource)) {
          _tmpTaskSource = null;
        } else {
          _tmpTaskSource = _cursor.getString(_cursorIndexOfTaskSource);
        }
        _item.setTaskSource(_tmpTaskSource);
        final String _tmpUnitType;
        if (_cursor.isNull(_cursorIndexOfUnitType)) {
          _tmpUnitType = null;
        } else {
          _tmpUnitType = _cursor.getString(_cursorIndexOfUnitType);
        }
        _item.setUnitType(_tmpUnitType);
        final String _tmpUpdatedBy;
        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
          _tmpUpdatedBy = null;
        } else {
          _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        }
        _item.setUpdatedBy(_tmpUpdatedBy);
        final String _tmpVillageCode;
        if (_cursor.isNull(_cursorIndexOfVillageCode)) {
          _tmpVillageCode = null;
        } else {
          _tmpVillageCode = _cursor.getString(_cursorIndexOfVillageCode);
        }
        _item.setVillageCode(_tmpVillageCode);
        final String _tmpVillageName;
        if (_cursor.isNull(_cursorIndexOfVillageName)) {
          _tmpVillageName = null;
        } else {
          _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
        }
        _item.setVillageName(_tmpVillageName);
        final Integer _tmpSendStatus;
        if (_cursor.isNull(_cursorIndexOfSendStatus)) {
          _tmpSendStatus = null;
        } else {
          _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        }
        _item.setSendStatus(_tmpSendStatus);
        final Integer _tmpRedeployFlag;
        if (_cursor.isNull(_cursorIndexOfRedeployFlag)) {
          _tmpRedeployFlag = null;
        } else {
          _tmpRedeployFlag = _cursor.getInt(_cursorIndexOfRedeployFlag);
        }
        _item.setRedeployFlag(_tmpRedeployFlag);
        final String _tmpAssistId;
        if (_cursor.isNull(_cursorIndexOfAssistId)) {
          _tmpAssistId = null;
        } else {
          _tmpAssistId = _cursor.getString(_cursorIndexOfAssistId);
        }
        _item.setAssistId(_tmpAssistId);
        final String _tmpPolicyNo;
        if (_cursor.isNull(_cursorIndexOfPolicyNo)) {
          _tmpPolicyNo = null;
        } else {
          _tmpPolicyNo = _cursor.getString(_cursorIndexOfPolicyNo);
        }
        _item.setPolicyNo(_tmpPolicyNo);
        // Rows are added in the order the query returns them, damageStartDate descending; a page
        // with no rows leaves the list empty.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally whether the loop completes or a getter throws, and m() is
      // then called on the statement.
      _cursor.close();
      _statement.m();
    }
  }
}
