/*
 * Stores and reads Verify rows in a Room-managed SQLite table. The constructor builds four
 * reusable statements: an INSERT OR REPLACE adapter that binds all twelve columns, a delete
 * adapter keyed on id, bussNo and handlerCode, and two shared DELETE statements filtered by
 * handler code and optionally status. Every write method runs its statement inside a transaction
 * and marks it successful only after the statement has run, so an exception rolls the write back.
 * queryVerifyList builds a pooled one-off query, maps each cursor row back into a Verify, and
 * closes the cursor and releases the query in a finally block.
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

import com.dalverio.survey.logic.model.entity.Verify;

import java.util.ArrayList;
import java.util.List;

public final class VerifyDaoImpl implements VerifyDao {
    /**
     * Supplies the transactions and query helper, and is the connection that every adapter and
     * shared statement below compiles against.
     */
    public final RoomDatabase database;

    /**
     * Binds a Verify to twelve positional parameters whose order must match the column list in its
     * createQuery.
     */
    public final EntityInsertionAdapter<Verify> insertionAdapterOfVerify;

    /**
     * Only ever runs the DELETE below; handle returns the number of rows changed, which the caller
     * here discards.
     */
    public final EntityDeletionOrUpdateAdapter<Verify> deletionAdapterOfVerify;

    /**
     * Two parameters in order: status first, handlerCode second, as deleteByStatus binds them.
     */
    public final SharedSQLiteStatement deleteByStatusStatement;

    public final SharedSQLiteStatement deleteByHandlerCodeStatement;

    public VerifyDaoImpl(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapterOfVerify = new EntityInsertionAdapter<Verify>(appDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Verify element) {
                // A null getter value is bound as SQL NULL rather than passed to bindString;
                // indices 1 to 11 follow the column order in createQuery.
                if (element.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, element.getId());
                }
                if (element.getBussNo() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, element.getBussNo());
                }
                if (element.getFamilyName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, element.getFamilyName());
                }
                if (element.getFullAddress() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, element.getFullAddress());
                }
                if (element.getInsuredType() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, element.getInsuredType());
                }
                if (element.getBigRiskCode() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, element.getBigRiskCode());
                }
                if (element.getIdentifyNumber() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, element.getIdentifyNumber());
                }
                if (element.getRiskName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, element.getRiskName());
                }
                if (element.getCreateTime() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, element.getCreateTime());
                }
                if (element.getHandlerCode() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, element.getHandlerCode());
                }
                if (element.getStatus() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, element.getStatus());
                }
                // The boolean is stored as 1 or 0. queryVerifyList reads it back as true for any
                // non-zero value.
                supportSQLiteStatement
                        .bindLong(12, (long) (element.getOffline() ? 1 : 0));
            }

            @Override
            public String createQuery() {
                // OR REPLACE removes any existing row that clashes on a primary-key or unique
                // constraint and then writes this one, so re-inserting a stored record overwrites
                // all its columns instead of failing.
                return "INSERT OR REPLACE INTO `Verify` (`id`,`bussNo`,`familyName`,`fullAddress`," +
                        "`insuredType`,`bigRiskCode`,`identifyNumber`,`riskName`,`createTime`," +
                        "`handlerCode`,`status`,`offline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapterOfVerify = new EntityDeletionOrUpdateAdapter<Verify>(appDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Verify element) {
                // Only the three columns in the WHERE clause are bound, in the order id, bussNo,
                // handlerCode.
                if (element.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, element.getId());
                }
                if (element.getBussNo() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, element.getBussNo());
                }
                if (element.getHandlerCode() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, element.getHandlerCode());
                }
            }

            @Override
            public String createQuery() {
                // All three must match; if any bound value is NULL its = comparison is never true,
                // so nothing is deleted.
                return "DELETE FROM `Verify` WHERE `id` = ? AND `bussNo` = ? " +
                        "AND `handlerCode` = ?";
            }
        };
        this.deleteByStatusStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "Delete from Verify Where status =? And handlerCode =?";
            }
        };
        this.deleteByHandlerCodeStatement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "delete from Verify where handlerCode =?";
            }
        };
    }

    @Override
    public void insertAll(List<Verify> verifies) {
        // Room's check that this blocking call is not being made inside a coroutine-driven
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Every element goes through the same compiled statement inside one transaction, so a
            // failure partway through leaves none of the list written; an empty list commits an
            // empty transaction.
            this.insertionAdapterOfVerify.insert(verifies);
            // Without this mark, endTransaction rolls back every row written above.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Deletes the row matching the entity's id, bussNo and handlerCode.
    @Override
    public void insert(Verify verify) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapterOfVerify.handle(verify);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Inserts the entity, replacing an existing row on conflict.
    @Override
    public void update(Verify verify) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Writes the single entity through the same INSERT OR REPLACE statement that insertAll
            // uses.
            this.insertionAdapterOfVerify.insert(verify);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Verify> queryVerifyList(String status, String handlerCode, String insuredType,
                                      String bigRiskCode, String identifyNumber,
                                      String familyName, String startTime, String endTime,
                                      int limit, int offset) {
        // Every filter is ANDed; a null argument binds NULL, and because NULL compared with = or
        // LIKE is never true, any null filter empties the result. The LIKE filters match literally
        // unless the caller adds wildcards: '%' matches any non-null value, 'Li%' matches values
        // starting with Li.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("Select *  From Verify Where status =?" +
                " And handlerCode =? And insuredType Like ? And bigRiskCode Like ? And " +
                "identifyNumber Like ? And familyName Like ? And createTime >= ? And createTime " +
                "<= ? ORDER BY createTime DESC Limit ? Offset ?", 10);
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        if (handlerCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, handlerCode);
        }
        if (insuredType == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, insuredType);
        }
        if (bigRiskCode == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, bigRiskCode);
        }
        if (identifyNumber == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, identifyNumber);
        }
        if (familyName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, familyName);
        }
        // Both createTime bounds are inclusive and compared as stored strings, so the range
        // follows time order only if every time string sorts lexically in time order.
        if (startTime == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, startTime);
        }
        if (endTime == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, endTime);
        }
        // Pages over the newest-first order: limit 20 with offset 40 yields the 41st to 60th
        // newest matching rows.
        statement.bindLong(9, (long) limit);
        statement.bindLong(10, (long) offset);
        this.database.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor, and null means no cancellation
        // signal.
        Cursor query = DBUtil.query(this.database, statement, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the order of SELECT
            // *; a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "bussNo");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "familyName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "fullAddress");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "insuredType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "bigRiskCode");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "identifyNumber");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "riskName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "handlerCode");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "offline");
            // Alias for the status column index, used as the eleventh constructor argument.
            int i = columnIndexOrThrow11;
            // Presized to the row count; an empty result returns an empty list, never null.
            ArrayList<Verify> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Arguments follow the table's column order, and each string column turns SQL NULL
                // back into a Java null.
                arrayList.add(new Verify(
                                query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow),
                                query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2),
                                query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3),
                                query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4),
                                query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5),
                                query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6),
                                query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7),
                                query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8),
                                query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9),
                                query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10),
                                query.isNull(i) ? null : query.getString(i),
                                query.getInt(columnIndexOrThrow12) != 0));
            }
            return arrayList;
        } finally {
            // Runs on both return and exception; release hands the query object back to Room's
            // pool, so statement must not be touched afterwards.
            query.close();
            statement.release();
        }
    }

    @Override
    public void deleteByUserCode(String handlerCode) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one if another caller
        // already holds it; it must be released in the finally below.
        SupportSQLiteStatement statement = this.deleteByHandlerCodeStatement.acquire();
        if (handlerCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, handlerCode);
        }
        // The parameter is bound before the transaction starts; only the execution runs inside it.
        this.database.beginTransaction();
        try {
            // Removes every row for this handler code whatever its status; a null code binds NULL
            // and removes nothing.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally so the shared statement can be reused even if the delete throws.
            this.deleteByHandlerCodeStatement.release(statement);
        }
    }

    // Deletes the rows with the given status and handler code.
    @Override
    public void deleteByStatus(String status, String handlerCode) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByStatusStatement.acquire();
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        if (handlerCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, handlerCode);
        }
        // Both parameters are bound before the transaction starts, in the order the query string
        // expects.
        this.database.beginTransaction();
        try {
            // Removes all rows matching both values at once; a null in either argument matches
            // nothing.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByStatusStatement.release(statement);
        }
    }
}
