/*
 * Implements ClauseInfoDao on Room for the ClauseInfo table, whose rows carry eight string columns
 * from version to userCode. Inserts go through one adapter whose d override binds those fields to
 * an INSERT OR REPLACE, with each list written in a single transaction. The config update and the
 * delete reuse s_2 objects built once in the constructor; they bind arguments before opening a
 * transaction and call c on both exit paths. The two queries each build a new q_2 per call, bind
 * their filters and rebuild ClauseInfo objects column by column from the cursor.
 */
package app.dao;

import android.database.Cursor;

import com.dalverio.base.entity.ClauseInfo;

import app.db.h_2;
import androidx.room.RoomDatabase;
import app.db.q_2;
import app.db.s_2;
import x1.b_2;
import androidx.room.util.DBUtil;
import y1.e_2;

import java.util.ArrayList;
import java.util.List;

public final class ClauseInfoDaoImpl implements ClauseInfoDao {
    /**
     * Used by the adapter and both s_2 objects, and by every method for transactions and queries.
     */
    public final RoomDatabase database;

    /**
     * Adapter behind insertClauses, built once in the constructor.
     */
    public final h_2<ClauseInfo> clauseInsertionAdapter;

    /**
     * Holds the update text used by updateClauseConfig and is reused on every call for the
     * object's life.
     */
    public final s_2 updateConfigStatement;

    /**
     * Holds the delete text used by deleteClauses, built once like the update.
     */
    public final s_2 deleteClausesStatement;

    public ClauseInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.clauseInsertionAdapter = new h_2<ClauseInfo>(database) {
            // Positions 1 to 8 follow the column list in b: version, clauseName, businessType,
            // comCode, riskCode, riskName, config, userCode. Each null field takes W at its
            // position and each non-null one takes n, and there is no id column, unlike the bank
            // adapters.
            @Override
            public void d(e_2 statement, ClauseInfo entity) {
                if (entity.getVersion() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, entity.getVersion());
                }
                if (entity.getClauseName() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, entity.getClauseName());
                }
                if (entity.getBusinessType() == null) {
                    statement.W(3);
                } else {
                    statement.n(3, entity.getBusinessType());
                }
                if (entity.getComCode() == null) {
                    statement.W(4);
                } else {
                    statement.n(4, entity.getComCode());
                }
                if (entity.getRiskCode() == null) {
                    statement.W(5);
                } else {
                    statement.n(5, entity.getRiskCode());
                }
                if (entity.getRiskName() == null) {
                    statement.W(6);
                } else {
                    statement.n(6, entity.getRiskName());
                }
                if (entity.getConfig() == null) {
                    statement.W(7);
                } else {
                    statement.n(7, entity.getConfig());
                }
                if (entity.getUserCode() == null) {
                    statement.W(8);
                } else {
                    statement.n(8, entity.getUserCode());
                }
            }

            // With OR REPLACE, a new row that clashes with an existing one on a unique or primary
            // key makes SQLite delete the old row and insert this one, so re-inserting a keyed
            // clause overwrites it instead of failing.
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `ClauseInfo` (`version`,`clauseName`,`businessType`,`comCode`,`riskCode`,`riskName`,`config`,`userCode`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        // Five placeholders: config is set, and comCode, version, riskCode and userCode together
        // pick the rows. A row that differs in any one of those four keeps its old config.
        this.updateConfigStatement = new s_2(database) {
            @Override
            public String b() {
                final String query = "update ClauseInfo set config=?  where comCode=? and version=? and riskCode=? and userCode=?";
                return query;
            }
        };
        // Matches on comCode, riskCode and userCode only, so the matching clauses of every version
        // are removed.
        this.deleteClausesStatement = new s_2(database) {
            @Override
            public String b() {
                final String query = "Delete From ClauseInfo Where comCode =? And riskCode=? And userCode=?";
                return query;
            }
        };
    }

    /**
     * The whole list is written in one transaction; if e throws, the finally block ends it without
     * setTransactionSuccessful and the rows from this call are rolled back.
     */
    @Override
    public void insertClauses(List<ClauseInfo> clauses) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            clauseInsertionAdapter.e(clauses);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds config to position 1 and the four keys to positions 2 to 5 in the order the SQL names
     * them. Because all five are strings, a caller that swaps two arguments binds them to the
     * wrong columns without any error.
     */
    @Override
    public void updateClauseConfig(String config, String comCode, String version, String riskCode,
            String userCode) {
        database.assertNotSuspendingTransaction();
        final e_2 stmt = updateConfigStatement.a();
        if (config == null) {
            stmt.W(1);
        } else {
            stmt.n(1, config);
        }
        if (comCode == null) {
            stmt.W(2);
        } else {
            stmt.n(2, comCode);
        }
        if (version == null) {
            stmt.W(3);
        } else {
            stmt.n(3, version);
        }
        if (riskCode == null) {
            stmt.W(4);
        } else {
            stmt.n(4, riskCode);
        }
        if (userCode == null) {
            stmt.W(5);
        } else {
            stmt.n(5, userCode);
        }
        // The transaction opens only after all five values are bound, so it covers just the r()
        // call.
        database.beginTransaction();
        try {
            stmt.r();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            // Failure exit: ends the transaction without the success mark, so the update is not
            // committed, then calls c and rethrows.
            database.endTransaction();
            updateConfigStatement.c(stmt);
            throw e;
        }
        // Reached only after setTransactionSuccessful, so the update is committed here.
        database.endTransaction();
        // frees the shared statement for reuse
        updateConfigStatement.c(stmt);
    }

    /**
     * Same flow as updateClauseConfig, with three values bound in the order comCode, riskCode,
     * userCode.
     */
    @Override
    public void deleteClauses(String comCode, String riskCode, String userCode) {
        database.assertNotSuspendingTransaction();
        final e_2 stmt = deleteClausesStatement.a();
        if (comCode == null) {
            stmt.W(1);
        } else {
            stmt.n(1, comCode);
        }
        if (riskCode == null) {
            stmt.W(2);
        } else {
            stmt.n(2, riskCode);
        }
        if (userCode == null) {
            stmt.W(3);
        } else {
            stmt.n(3, userCode);
        }
        // The transaction covers only r(); the bound values are already in place.
        database.beginTransaction();
        try {
            stmt.r();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            // Leaves the delete uncommitted and calls c before the original error is rethrown.
            database.endTransaction();
            deleteClausesStatement.c(stmt);
            throw e;
        }
        database.endTransaction();
        // frees the shared statement for reuse
        deleteClausesStatement.c(stmt);
    }

    /**
     * The fourth placeholder is the LIMIT. The two-argument overload passes Integer.MAX_VALUE, so
     * every match comes back, and because there is no ORDER BY, which rows a small limit keeps is
     * left to SQLite.
     */
    @Override
    public List<ClauseInfo> getClausesWithLimit(String comCode, String riskCode, int limit,
            String userCode) {
        final String sql = "select *  from ClauseInfo Where comCode =? And riskCode =? And userCode=? limit ?";
        // 4 matches the four ? placeholders: three string filters and the limit.
        final q_2 statement = q_2.l(sql, 4);
        if (comCode == null) {
            statement.W(1);
        } else {
            statement.n(1, comCode);
        }
        if (riskCode == null) {
            statement.W(2);
        } else {
            statement.n(2, riskCode);
        }
        if (userCode == null) {
            statement.W(3);
        } else {
            statement.n(3, userCode);
        }
        // limit goes last through E, matching the trailing "limit ?" in the SQL.
        statement.E(4, limit);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // The eight column positions are looked up by name once before the loop.
            final int _cursorIndexOfVersion = b_2.a(cursor, "version");
            final int _cursorIndexOfClauseName = b_2.a(cursor, "clauseName");
            final int _cursorIndexOfBusinessType = b_2.a(cursor, "businessType");
            final int _cursorIndexOfComCode = b_2.a(cursor, "comCode");
            final int _cursorIndexOfRiskCode = b_2.a(cursor, "riskCode");
            final int _cursorIndexOfRiskName = b_2.a(cursor, "riskName");
            final int _cursorIndexOfConfig = b_2.a(cursor, "config");
            final int _cursorIndexOfUserCode = b_2.a(cursor, "userCode");
            // Sized to the row count; no match gives an empty list.
            final List<ClauseInfo> _result = new ArrayList<ClauseInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpVersion;
                final String _tmpClauseName;
                final String _tmpBusinessType;
                final String _tmpComCode;
                final String _tmpRiskCode;
                final String _tmpRiskName;
                final String _tmpConfig;
                final String _tmpUserCode;
                final ClauseInfo _item;
                // Each of the eight columns is tested with isNull, so a SQL NULL becomes a Java
                // null.
                if (cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                }
                if (cursor.isNull(_cursorIndexOfClauseName)) {
                    _tmpClauseName = null;
                } else {
                    _tmpClauseName = cursor.getString(_cursorIndexOfClauseName);
                }
                if (cursor.isNull(_cursorIndexOfBusinessType)) {
                    _tmpBusinessType = null;
                } else {
                    _tmpBusinessType = cursor.getString(_cursorIndexOfBusinessType);
                }
                if (cursor.isNull(_cursorIndexOfComCode)) {
                    _tmpComCode = null;
                } else {
                    _tmpComCode = cursor.getString(_cursorIndexOfComCode);
                }
                if (cursor.isNull(_cursorIndexOfRiskCode)) {
                    _tmpRiskCode = null;
                } else {
                    _tmpRiskCode = cursor.getString(_cursorIndexOfRiskCode);
                }
                if (cursor.isNull(_cursorIndexOfRiskName)) {
                    _tmpRiskName = null;
                } else {
                    _tmpRiskName = cursor.getString(_cursorIndexOfRiskName);
                }
                if (cursor.isNull(_cursorIndexOfConfig)) {
                    _tmpConfig = null;
                } else {
                    _tmpConfig = cursor.getString(_cursorIndexOfConfig);
                }
                if (cursor.isNull(_cursorIndexOfUserCode)) {
                    _tmpUserCode = null;
                } else {
                    _tmpUserCode = cursor.getString(_cursorIndexOfUserCode);
                }
                // The constructor receives the values in the same order as the INSERT column list.
                _item = new ClauseInfo(_tmpVersion,_tmpClauseName,_tmpBusinessType,_tmpComCode,_tmpRiskCode,_tmpRiskName,_tmpConfig,_tmpUserCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and m() on the statement run in finally, on return and when a read
            // throws.
            cursor.close();
            statement.m();
        }
    }

    /**
     * Requires an exact match on all four of comCode, version, riskCode and userCode, with no row
     * cap; it returns an empty list when nothing matches.
     */
    @Override
    public List<ClauseInfo> getClauses(String comCode, String version, String riskCode,
            String userCode) {
        final String sql = "select * from ClauseInfo where comCode=? and version=? and riskCode=? and userCode=?";
        // 4 matches the four filter placeholders, bound at positions 1 to 4 in the order the SQL
        // names them.
        final q_2 statement = q_2.l(sql, 4);
        if (comCode == null) {
            statement.W(1);
        } else {
            statement.n(1, comCode);
        }
        if (version == null) {
            statement.W(2);
        } else {
            statement.n(2, version);
        }
        if (riskCode == null) {
            statement.W(3);
        } else {
            statement.n(3, riskCode);
        }
        if (userCode == null) {
            statement.W(4);
        } else {
            statement.n(4, userCode);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // The same eight-column mapping as getClausesWithLimit follows.
            final int _cursorIndexOfVersion = b_2.a(cursor, "version");
            final int _cursorIndexOfClauseName = b_2.a(cursor, "clauseName");
            final int _cursorIndexOfBusinessType = b_2.a(cursor, "businessType");
            final int _cursorIndexOfComCode = b_2.a(cursor, "comCode");
            final int _cursorIndexOfRiskCode = b_2.a(cursor, "riskCode");
            final int _cursorIndexOfRiskName = b_2.a(cursor, "riskName");
            final int _cursorIndexOfConfig = b_2.a(cursor, "config");
            final int _cursorIndexOfUserCode = b_2.a(cursor, "userCode");
            final List<ClauseInfo> _result = new ArrayList<ClauseInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String _tmpVersion;
                final String _tmpClauseName;
                final String _tmpBusinessType;
                final String _tmpComCode;
                final String _tmpRiskCode;
                final String _tmpRiskName;
                final String _tmpConfig;
                final String _tmpUserCode;
                final ClauseInfo _item;
                if (cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = cursor.getString(_cursorIndexOfVersion);
                }
                if (cursor.isNull(_cursorIndexOfClauseName)) {
                    _tmpClauseName = null;
                } else {
                    _tmpClauseName = cursor.getString(_cursorIndexOfClauseName);
                }
                if (cursor.isNull(_cursorIndexOfBusinessType)) {
                    _tmpBusinessType = null;
                } else {
                    _tmpBusinessType = cursor.getString(_cursorIndexOfBusinessType);
                }
                if (cursor.isNull(_cursorIndexOfComCode)) {
                    _tmpComCode = null;
                } else {
                    _tmpComCode = cursor.getString(_cursorIndexOfComCode);
                }
                if (cursor.isNull(_cursorIndexOfRiskCode)) {
                    _tmpRiskCode = null;
                } else {
                    _tmpRiskCode = cursor.getString(_cursorIndexOfRiskCode);
                }
                if (cursor.isNull(_cursorIndexOfRiskName)) {
                    _tmpRiskName = null;
                } else {
                    _tmpRiskName = cursor.getString(_cursorIndexOfRiskName);
                }
                if (cursor.isNull(_cursorIndexOfConfig)) {
                    _tmpConfig = null;
                } else {
                    _tmpConfig = cursor.getString(_cursorIndexOfConfig);
                }
                if (cursor.isNull(_cursorIndexOfUserCode)) {
                    _tmpUserCode = null;
                } else {
                    _tmpUserCode = cursor.getString(_cursorIndexOfUserCode);
                }
                // The constructor receives the values in INSERT column order, as in
                // getClausesWithLimit.
                _item = new ClauseInfo(_tmpVersion,_tmpClauseName,_tmpBusinessType,_tmpComCode,_tmpRiskCode,_tmpRiskName,_tmpConfig,_tmpUserCode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and statement are released on every exit.
            cursor.close();
            statement.m();
        }
    }
}
