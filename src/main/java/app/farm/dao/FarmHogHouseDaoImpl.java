/*
 * Caches farms and their hog houses in the local Room database so they can be read back offline.
 * The constructor builds two insert adapters and two delete statements once, over the database it
 * is given, and every method reuses them. Writes open a transaction, run one statement and commit
 * it. Reads bind the key into a pooled query, walk the cursor and copy each row into a new entity
 * by column name. Farms are keyed by user code and hog houses by farm id.
 */
package app.farm.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalverio.patrol.entity.Farm;
import com.dalverio.patrol.entity.HogHouse;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over the Farm and HogHouse tables of the patrol cache. Inserts replace rows with the same
 * key; each write runs in a transaction.
 */
public final class FarmHogHouseDaoImpl implements FarmHogHouseDao {
  /**
   * Database that every statement and transaction here runs against; all the adapters and
   * statements below are bound to it in the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Compiled once and reused for each farm in a list, so a batch insert does not recompile the SQL
   * per row.
   */
  public final EntityInsertionAdapter<Farm> __insertionAdapterOfFarm;

  public final EntityInsertionAdapter<HogHouse> __insertionAdapterOfHogHouse;

  /**
   * Shared so repeated deletes reuse one compiled statement; it must be acquired before binding
   * and released after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFarmsByUserCode;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHogHousesByFarmId;

  /**
   * Only builds the statement objects; no SQL runs until a method is called.
   */
  public FarmHogHouseDaoImpl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfFarm = new EntityInsertionAdapter<Farm>(__db) {
      @Override
      public String createQuery() {
        // The nineteen placeholders follow the column order written here, and bind below must use
        // that same order.
        return "INSERT OR REPLACE INTO `Farm` (`farmCity`,`farmDetailAddress`,`farmLat`,`farmLon`,`farmName`,`farmProvience`,`farmScale`,`farmState`,`farmTown`,`farmerId`,`id`,`illegalCarIn`,`illegalPersonIn`,`overheadView`,`picInfo`,`pigOut`,`powerFailure`,`sendPhone`,`userCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Farm value) {
        // Positions are 1-based and match the column list, e.g. farmState is the 8th column, so it
        // is bound with bindLong(8, ...).
        statement.bindString(1, value.getFarmCity());
        statement.bindString(2, value.getFarmDetailAddress());
        statement.bindString(3, value.getFarmLat());
        statement.bindString(4, value.getFarmLon());
        statement.bindString(5, value.getFarmName());
        statement.bindString(6, value.getFarmProvience());
        statement.bindString(7, value.getFarmScale());
        statement.bindLong(8, value.getFarmState());
        statement.bindString(9, value.getFarmTown());
        statement.bindString(10, value.getFarmerId());
        statement.bindLong(11, value.getId());
        statement.bindLong(12, value.getIllegalCarIn());
        statement.bindLong(13, value.getIllegalPersonIn());
        statement.bindString(14, value.getOverheadView());
        statement.bindString(15, value.getPicInfo());
        statement.bindLong(16, value.getPigOut());
        statement.bindLong(17, value.getPowerFailure());
        statement.bindString(18, value.getSendPhone());
        statement.bindString(19, value.getUserCode());
      }
    };
    this.__insertionAdapterOfHogHouse = new EntityInsertionAdapter<HogHouse>(__db) {
      @Override
      public String createQuery() {
        // Seven columns with the same placeholder-to-position rule as the farm insert.
        return "INSERT OR REPLACE INTO `HogHouse` (`pigpen_id`,`pig_in`,`exists_num`,`pigpen_name`,`live_pig_out`,`die_pig_out`,`farmId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HogHouse value) {
        statement.bindLong(1, value.getPigpen_id());
        statement.bindLong(2, value.getPig_in());
        statement.bindLong(3, value.getExists_num());
        statement.bindString(4, value.getPigpen_name());
        statement.bindLong(5, value.getLive_pig_out());
        statement.bindLong(6, value.getDie_pig_out());
        statement.bindLong(7, value.getFarmId());
      }
    };
    this.__preparedStmtOfDeleteFarmsByUserCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Farm WHERE userCode = ?";
      }
    };
    this.__preparedStmtOfDeleteHogHousesByFarmId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM HogHouse WHERE farmId = ?";
      }
    };
  }

  @Override
  public void insertFarms(final List<Farm> farms) {
    // Fails fast if this blocking call is made while a suspending transaction is open on this
    // database.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if the second of three farms fails,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first, leaving none
    // stored. An empty list commits with no rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFarm.insert(farms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFarmsByUserCode(final String userCode) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared statement for this call; the key is bound before the
    // transaction starts.
    final SupportSQLiteStatement statement = __preparedStmtOfDeleteFarmsByUserCode.acquire();
    statement.bindString(1, userCode);
    __db.beginTransaction();
    try {
      // Removes every farm row with this user code; zero matches is not an error.
      statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement can be reused by the next call
      // even when the delete throws.
      __preparedStmtOfDeleteFarmsByUserCode.release(statement);
    }
  }

  @Override
  public List<Farm> getFarmsByUserCode(final String userCode) {
    // Takes a pooled query sized for one argument; it must be released once the cursor is done.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Farm WHERE userCode = ?", 1);
    query.bindString(1, userCode);
    __db.assertNotSuspendingTransaction();
    // The false flag returns the cursor without copying it first, and null means the query takes
    // no cancellation signal.
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized from the row count, so no matches gives an empty list rather than null.
      final List<Farm> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
            final Farm farm = new Farm();
            // Columns are found by name, so the table's physical column order does not matter; a
            // missing column makes getColumnIndexOrThrow throw.
            farm.setFarmCity(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmCity")));
            farm.setFarmDetailAddress(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmDetailAddress")));
            farm.setFarmLat(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmLat")));
            farm.setFarmLon(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmLon")));
            farm.setFarmName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmName")));
            farm.setFarmProvience(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmProvience")));
            farm.setFarmScale(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmScale")));
            // Integer columns go through getInt, so a stored value beyond int range is cut to 32
            // bits.
            farm.setFarmState(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "farmState")));
            farm.setFarmTown(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmTown")));
            farm.setFarmerId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "farmerId")));
            farm.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
            farm.setIllegalCarIn(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "illegalCarIn")));
            farm.setIllegalPersonIn(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "illegalPersonIn")));
            farm.setOverheadView(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "overheadView")));
            farm.setPicInfo(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "picInfo")));
            farm.setPigOut(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pigOut")));
            farm.setPowerFailure(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "powerFailure")));
            farm.setSendPhone(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sendPhone")));
            farm.setUserCode(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userCode")));
        result.add(farm);
      }
      return result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping a row throws.
      cursor.close();
      query.release();
    }
  }

  @Override
  public void insertHogHouses(final List<HogHouse> hogHouses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing transaction as insertFarms, applied to hog house rows.
      __insertionAdapterOfHogHouse.insert(hogHouses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHogHousesByFarmId(final int farmId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute, release order as the farm delete, keyed by farm id instead.
    final SupportSQLiteStatement statement = __preparedStmtOfDeleteHogHousesByFarmId.acquire();
    statement.bindLong(1, farmId);
    __db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHogHousesByFarmId.release(statement);
    }
  }

  @Override
  public List<HogHouse> getHogHousesByFarmId(final int farmId) {
    // Mirrors the farm read: one int argument and a fresh entity per row.
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HogHouse WHERE farmId = ?", 1);
    query.bindLong(1, farmId);
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<HogHouse> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
            final HogHouse hogHouse = new HogHouse();
            // Each setter reads its column by name, so these lines do not depend on the order in
            // which the table stores columns.
            hogHouse.setPigpen_id(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pigpen_id")));
            hogHouse.setPig_in(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "pig_in")));
            hogHouse.setExists_num(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "exists_num")));
            hogHouse.setPigpen_name(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "pigpen_name")));
            hogHouse.setLive_pig_out(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "live_pig_out")));
            hogHouse.setDie_pig_out(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "die_pig_out")));
            hogHouse.setFarmId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "farmId")));
        result.add(hogHouse);
      }
      return result;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
