/*
 * Implements KindItemDao on a Room database in the same way as the Insurance DAO. The constructor
 * builds a reusable insert helper that binds six KindItem fields and a shared delete statement.
 * The insert and the delete each run inside their own transaction, and the delete's statement is
 * taken with a() and returned with c(). The query binds riskCode and version, maps each row by
 * column name into a KindItem, and releases the cursor and statement in finally.
 */
package app.db2;

import android.database.Cursor;

import com.dalverio.insurance.entity.KindItem;

import java.util.ArrayList;
import java.util.List;

import app.db.h_2;
import androidx.room.RoomDatabase;
import app.db.q_2;
import app.db.s_2;

import x1.b_2;
import androidx.room.util.DBUtil;

import y1.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KindItemDaoImpl implements KindItemDao {
  // Shared database handle used for the transactions and the query.
  public final RoomDatabase __db;

  // Its SQL comes from b() and its binding from d(); insert passes a single item to f.
  public final h_2<KindItem> __insertionAdapterOfKindItem;

  public final s_2 __preparedStmtOfDeleteByRiskAndVersion;

  public KindItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKindItem = new h_2<KindItem>(__db) {
      @Override
      public String b() {
        // A clash on a unique constraint replaces the existing KindItem row instead of failing.
        // The column order fixes placeholders 1 to 6 used in d.
        return "INSERT OR REPLACE INTO `KindItem` (`riskCode`,`version`,`kindCode`,`kindName`,`itemCode`,`itemName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void d(e_2 stmt, KindItem value) {
        if (value.getRiskCode() == null) {
          stmt.W(1);
        } else {
          stmt.n(1, value.getRiskCode());
        }
        if (value.getVersion() == null) {
          stmt.W(2);
        } else {
          stmt.n(2, value.getVersion());
        }
        if (value.getKindCode() == null) {
          stmt.W(3);
        } else {
          stmt.n(3, value.getKindCode());
        }
        if (value.getKindName() == null) {
          stmt.W(4);
        } else {
          stmt.n(4, value.getKindName());
        }
        if (value.getItemCode() == null) {
          stmt.W(5);
        } else {
          stmt.n(5, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.W(6);
        } else {
          stmt.n(6, value.getItemName());
        }
      }
    };
    // Shared delete statement; the first placeholder takes riskCode and the second takes version.
    this.__preparedStmtOfDeleteByRiskAndVersion = new s_2(__db) {
      @Override
      public String b() {
        final String _query = "delete from KindItem where riskCode =? and version =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KindItem item) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Inserts one item inside this method's own transaction.
      __insertionAdapterOfKindItem.f(item);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByRiskAndVersion(final String riskCode, final String version) {
    this.__db.assertNotSuspendingTransaction();
    final e_2 _stmt = this.__preparedStmtOfDeleteByRiskAndVersion.a();
    int _argIndex = 1;
    // There is no null branch here, unlike the other binds, so riskCode and version are treated as
    // non-null by this method.
    _stmt.n(_argIndex, riskCode);
    _argIndex = 2;
    _stmt.n(_argIndex, version);
    this.__db.beginTransaction();
    try {
      _stmt.r();
      this.__db.setTransactionSuccessful();
    } catch (Throwable _e) {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteByRiskAndVersion.c(_stmt);
      throw _e;
    }
    this.__db.endTransaction();
    // 释放共享语句，供下次复用
    this.__preparedStmtOfDeleteByRiskAndVersion.c(_stmt);
  }

  @Override
  public List<KindItem> queryByRiskAndVersion(final String riskCode, final String version) {
    // Exact match on both keys with no ORDER BY, so all matching rows are returned in an order SQL
    // leaves unspecified.
    final String _sql = "select * from KindItem where riskCode =? and version =?";
    final int _argCount = 2;
    final q_2 _statement = q_2.l(_sql, _argCount);
    int _argIndex = 1;
    // As in the delete, both arguments go straight to n without a null branch.
    _statement.n(_argIndex, riskCode);
    _argIndex = 2;
    _statement.n(_argIndex, version);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRiskCode = b_2.a(_cursor, "riskCode");
      final int _cursorIndexOfVersion = b_2.a(_cursor, "version");
      final int _cursorIndexOfKindCode = b_2.a(_cursor, "kindCode");
      final int _cursorIndexOfKindName = b_2.a(_cursor, "kindName");
      final int _cursorIndexOfItemCode = b_2.a(_cursor, "itemCode");
      final int _cursorIndexOfItemName = b_2.a(_cursor, "itemName");
      // The list is presized to the row count; no match yields an empty list.
      final List<KindItem> _result = new ArrayList<KindItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KindItem _item;
        final String _tmpRiskCode;
        if (_cursor.isNull(_cursorIndexOfRiskCode)) {
          _tmpRiskCode = null;
        } else {
          _tmpRiskCode = _cursor.getString(_cursorIndexOfRiskCode);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpKindCode;
        if (_cursor.isNull(_cursorIndexOfKindCode)) {
          _tmpKindCode = null;
        } else {
          _tmpKindCode = _cursor.getString(_cursorIndexOfKindCode);
        }
        final String _tmpKindName;
        if (_cursor.isNull(_cursorIndexOfKindName)) {
          _tmpKindName = null;
        } else {
          _tmpKindName = _cursor.getString(_cursorIndexOfKindName);
        }
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        // Argument order must follow the KindItem constructor, since all six fields are Strings
        // and a swap would still compile.
        _item = new KindItem(_tmpRiskCode,_tmpVersion,_tmpKindCode,_tmpKindName,_tmpItemCode,_tmpItemName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and calls m on the statement even if mapping throws.
      _cursor.close();
      _statement.m();
    }
  }
}
