/*
 * Implements BankDao on a Room database for three tables, Bank, BankProvince and BankCity. It
 * offers batch inserts, filtered deletes and queries that turn cursor rows back into entity
 * objects. The constructor builds one insertion adapter per table and four s_2 objects. Each
 * adapter's d override binds entity fields to the placeholders of the INSERT text returned by its
 * b, and each s_2 holds one fixed DELETE text. Every write runs inside a transaction that is
 * marked successful only after the statement or batch finishes and is ended on every exit, while
 * each read builds a fresh q_2, walks the cursor and closes it in finally.
 */
package app.dao;

import android.database.Cursor;

import com.dalverio.base.entity.Bank;
import com.dalverio.base.entity.BankCity;
import com.dalverio.base.entity.BankProvince;

import java.util.ArrayList;
import java.util.List;

import app.db.h_2;
import androidx.room.RoomDatabase;
import app.db.q_2;
import app.db.s_2;
import x1.b_2;
import androidx.room.util.DBUtil;
import y1.e_2;

public final class BankDaoImpl implements BankDao {
    /**
     * Shared by every adapter and statement built in the constructor, and used for the transaction
     * and query calls in each method.
     */
    public final RoomDatabase database;

    /**
     * Adapter for Bank rows; insertBanks hands its whole list to e inside one transaction.
     */
    public final h_2<Bank> bankInsertionAdapter;

    public final h_2<BankProvince> provinceInsertionAdapter;

    public final h_2<BankCity> cityInsertionAdapter;

    /**
     * Built once and kept for the object's life; its delete method takes a statement with a(),
     * binds the argument, runs r() and passes the statement to c() on both exit paths.
     */
    public final s_2 deleteBanksByCityStatement;

    public final s_2 deleteBanksByProvinceStatement;

    public final s_2 deleteAllProvincesStatement;

    public final s_2 deleteCitiesByProvinceStatement;

    public BankDaoImpl(RoomDatabase database) {
        this.database = database;
        // The three adapters differ only in the table, the column list and the getters read in d.
        this.bankInsertionAdapter = new h_2<Bank>(database) {
            // Binds one Bank to the nine placeholders of the text from b. Positions 1 to 8 follow
            // the column list from province_code through area_bankcode, and a null field takes W
            // at its position instead of n.
            @Override
            public void d(e_2 statement, Bank entity) {
                if (entity.getProvince_code() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, entity.getProvince_code());
                }
                if (entity.getProvince() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, entity.getProvince());
                }
                if (entity.getCity_code() == null) {
                    statement.W(3);
                } else {
                    statement.n(3, entity.getCity_code());
                }
                if (entity.getCity() == null) {
                    statement.W(4);
                } else {
                    statement.n(4, entity.getCity());
                }
                if (entity.getBankcode() == null) {
                    statement.W(5);
                } else {
                    statement.n(5, entity.getBankcode());
                }
                if (entity.getBankname() == null) {
                    statement.W(6);
                } else {
                    statement.n(6, entity.getBankname());
                }
                if (entity.getBank_branch() == null) {
                    statement.W(7);
                } else {
                    statement.n(7, entity.getBank_branch());
                }
                if (entity.getArea_bankcode() == null) {
                    statement.W(8);
                } else {
                    statement.n(8, entity.getArea_bankcode());
                }
                // The id goes to position 9 through E with no null check. The SQL wraps that
                // placeholder in nullif(?, 0), so an id of 0 is written as NULL while an id of 15
                // is written as 15.
                statement.E(9, entity.getId());
            }

            // With INSERT OR ABORT, a row that breaks a constraint makes SQLite abort the
            // statement. If that failure surfaces as an exception from e, insertBanks skips
            // setTransactionSuccessful and ends the transaction uncommitted.
            @Override
            public String b() {
                return "INSERT OR ABORT INTO `Bank` (`province_code`,`province`,`city_code`,`city`,`bankcode`,`bankname`,`bank_branch`,`area_bankcode`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        // Same scheme for BankProvince: province_code at 1, province at 2, and id at 3 through
        // nullif, so an id of 0 becomes NULL.
        this.provinceInsertionAdapter = new h_2<BankProvince>(database) {
            @Override
            public void d(e_2 statement, BankProvince entity) {
                if (entity.getProvince_code() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, entity.getProvince_code());
                }
                if (entity.getProvince() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, entity.getProvince());
                }
                statement.E(3, entity.getId());
            }

            @Override
            public String b() {
                return "INSERT OR ABORT INTO `BankProvince` (`province_code`,`province`,`id`) VALUES (?,?,nullif(?, 0))";
            }
        };
        // BankCity binds province_name at 1 and city at 2; province_name is the column that
        // deleteCitiesByProvince and getCitiesByProvince match on.
        this.cityInsertionAdapter = new h_2<BankCity>(database) {
            @Override
            public void d(e_2 statement, BankCity entity) {
                if (entity.getProvince_name() == null) {
                    statement.W(1);
                } else {
                    statement.n(1, entity.getProvince_name());
                }
                if (entity.getCity() == null) {
                    statement.W(2);
                } else {
                    statement.n(2, entity.getCity());
                }
                statement.E(3, entity.getId());
            }

            @Override
            public String b() {
                return "INSERT OR ABORT INTO `BankCity` (`province_name`,`city`,`id`) VALUES (?,?,nullif(?, 0))";
            }
        };
        // Removes every Bank row whose city equals the value bound at its single placeholder in
        // deleteBanksByCity.
        this.deleteBanksByCityStatement = new s_2(database) {
            @Override
            public String b() {
                final String query = "Delete from Bank where city = ?";
                return query;
            }
        };
        // Same as the city delete, but it matches the province column of Bank.
        this.deleteBanksByProvinceStatement = new s_2(database) {
            @Override
            public String b() {
                final String query = "Delete from Bank where province = ?";
                return query;
            }
        };
        // The only delete without a placeholder. It empties BankProvince, so deleteProvinces binds
        // nothing before running it.
        this.deleteAllProvincesStatement = new s_2(database) {
            @Override
            public String b() {
                final String query = "Delete from BankProvince";
                return query;
            }
        };
        // Matches BankCity on province_name, not on a code column.
        this.deleteCitiesByProvinceStatement = new s_2(database) {
            @Override
            public String b() {
                final String query = "Delete from BankCity where province_name = ?";
                return query;
            }
        };
    }

    /**
     * The whole list goes in under one transaction. Either setTransactionSuccessful is reached
     * after the last row, or the finally block ends the transaction without it and Room rolls back
     * the rows already written in this call.
     */
    @Override
    public void insertBanks(List<Bank> banks) {
        // Room's guard against calling this blocking method from inside a suspending transaction;
        // it runs before anything is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bankInsertionAdapter.e(banks);
            database.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction closes whether e returns or throws; skipping it
            // would leave the database inside an open transaction.
            database.endTransaction();
        }
    }

    /**
     * Same all-or-nothing batch as insertBanks, applied to BankProvince.
     */
    @Override
    public void insertProvinces(List<BankProvince> provinces) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            provinceInsertionAdapter.e(provinces);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same all-or-nothing batch as insertBanks, applied to BankCity.
     */
    @Override
    public void insertCities(List<BankCity> cities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            cityInsertionAdapter.e(cities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds the argument before beginTransaction, then runs r() inside the transaction. Both exits
     * end the transaction and then call c on the statement, and the failure exit rethrows the
     * original error afterwards.
     */
    @Override
    public void deleteBanksByCity(String city) {
        database.assertNotSuspendingTransaction();
        final e_2 stmt = deleteBanksByCityStatement.a();
        // A null city goes through W(1) instead of n(1, city); position 1 is the only ? in the
        // DELETE text.
        if (city == null) {
            stmt.W(1);
        } else {
            stmt.n(1, city);
        }
        database.beginTransaction();
        try {
            stmt.r();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ends the transaction without setTransactionSuccessful, so the delete is not
            // committed, and calls c before rethrowing so the statement is not left held.
            database.endTransaction();
            deleteBanksByCityStatement.c(stmt);
            throw e;
        }
        // Reached only when r() returned, so this endTransaction follows setTransactionSuccessful
        // and commits the delete.
        database.endTransaction();
        // frees the shared statement for reuse
        deleteBanksByCityStatement.c(stmt);
    }

    /**
     * Same flow as deleteBanksByCity, filtering Bank on province.
     */
    @Override
    public void deleteBanksByProvince(String province) {
        database.assertNotSuspendingTransaction();
        final e_2 stmt = deleteBanksByProvinceStatement.a();
        if (province == null) {
            stmt.W(1);
        } else {
            stmt.n(1, province);
        }
        database.beginTransaction();
        try {
            stmt.r();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            deleteBanksByProvinceStatement.c(stmt);
            throw e;
        }
        database.endTransaction();
        // frees the shared statement for reuse
        deleteBanksByProvinceStatement.c(stmt);
    }

    /**
     * Empties BankProvince in one transaction; the Bank and BankCity tables are not touched.
     */
    @Override
    public void deleteProvinces() {
        database.assertNotSuspendingTransaction();
        final e_2 stmt = deleteAllProvincesStatement.a();
        database.beginTransaction();
        try {
            stmt.r();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            deleteAllProvincesStatement.c(stmt);
            throw e;
        }
        database.endTransaction();
        // frees the shared statement for reuse
        deleteAllProvincesStatement.c(stmt);
    }

    /**
     * Same flow as deleteBanksByCity, removing BankCity rows whose province_name equals the
     * argument.
     */
    @Override
    public void deleteCitiesByProvince(String province) {
        database.assertNotSuspendingTransaction();
        final e_2 stmt = deleteCitiesByProvinceStatement.a();
        if (province == null) {
            stmt.W(1);
        } else {
            stmt.n(1, province);
        }
        database.beginTransaction();
        try {
            stmt.r();
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            database.endTransaction();
            deleteCitiesByProvinceStatement.c(stmt);
            throw e;
        }
        database.endTransaction();
        // frees the shared statement for reuse
        deleteCitiesByProvinceStatement.c(stmt);
    }

    /**
     * Reads every BankProvince row, in whatever order SQLite returns them because the SQL has no
     * ORDER BY. An empty table gives an empty list, not null.
     */
    @Override
    public List<BankProvince> getProvinces() {
        final String sql = "select *  from BankProvince";
        // The second argument to l matches the number of ? placeholders in the SQL: 0 here, and 1
        // in the single-filter queries below.
        final q_2 statement = q_2.l(sql, 0);
        database.assertNotSuspendingTransaction();
        // The false and null arguments ask DBUtil.query not to copy the cursor and give it no
        // cancellation signal.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, and each row's reads
            // reuse these ints.
            final int _cursorIndexOfProvinceCode = b_2.a(cursor, "province_code");
            final int _cursorIndexOfProvince = b_2.a(cursor, "province");
            final int _cursorIndexOfId = b_2.a(cursor, "id");
            // The list is sized to the row count, so it does not grow while filling.
            final List<BankProvince> _result = new ArrayList<BankProvince>(cursor.getCount());
            while (cursor.moveToNext()) {
                final BankProvince _item;
                final String _tmpProvince_code;
                // Each string column is tested with isNull first, so a SQL NULL becomes a Java
                // null rather than going through getString.
                if (cursor.isNull(_cursorIndexOfProvinceCode)) {
                    _tmpProvince_code = null;
                } else {
                    _tmpProvince_code = cursor.getString(_cursorIndexOfProvinceCode);
                }
                final String _tmpProvince;
                if (cursor.isNull(_cursorIndexOfProvince)) {
                    _tmpProvince = null;
                } else {
                    _tmpProvince = cursor.getString(_cursorIndexOfProvince);
                }
                // The constructor takes only the two strings, so id is set afterwards from the id
                // column with getLong.
                _item = new BankProvince(_tmpProvince_code,_tmpProvince);
                _item.setId(cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs in finally together with m() on the statement, so both happen on the normal
            // return and when a read throws.
            cursor.close();
            statement.m();
        }
    }

    /**
     * Returns the cities whose province_name equals the argument, bound at position 1 through W
     * when null and through n otherwise.
     */
    @Override
    public List<BankCity> getCitiesByProvince(String province) {
        final String sql = "select *  from BankCity where province_name =?";
        final q_2 statement = q_2.l(sql, 1);
        if (province == null) {
            statement.W(1);
        } else {
            statement.n(1, province);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfProvinceName = b_2.a(cursor, "province_name");
            final int _cursorIndexOfCity = b_2.a(cursor, "city");
            final int _cursorIndexOfId = b_2.a(cursor, "id");
            // As in getProvinces, the list is sized to the cursor's row count, and no match gives
            // an empty list.
            final List<BankCity> _result = new ArrayList<BankCity>(cursor.getCount());
            while (cursor.moveToNext()) {
                final BankCity _item;
                final String _tmpProvince_name;
                if (cursor.isNull(_cursorIndexOfProvinceName)) {
                    _tmpProvince_name = null;
                } else {
                    _tmpProvince_name = cursor.getString(_cursorIndexOfProvinceName);
                }
                final String _tmpCity;
                if (cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = cursor.getString(_cursorIndexOfCity);
                }
                _item = new BankCity(_tmpProvince_name,_tmpCity);
                _item.setId(cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            statement.m();
        }
    }

    /**
     * Reads all nine Bank columns for rows whose city equals targetCity, using the same
     * lookup-then-loop pattern as getProvinces.
     */
    @Override
    public List<Bank> getBanksByCity(String targetCity) {
        final String sql = "select *  from Bank where city =?";
        final q_2 statement = q_2.l(sql, 1);
        if (targetCity == null) {
            statement.W(1);
        } else {
            statement.n(1, targetCity);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfProvinceCode = b_2.a(cursor, "province_code");
            final int _cursorIndexOfProvince = b_2.a(cursor, "province");
            final int _cursorIndexOfCityCode = b_2.a(cursor, "city_code");
            final int _cursorIndexOfCity = b_2.a(cursor, "city");
            final int _cursorIndexOfBankcode = b_2.a(cursor, "bankcode");
            final int _cursorIndexOfBankname = b_2.a(cursor, "bankname");
            final int _cursorIndexOfBankBranch = b_2.a(cursor, "bank_branch");
            final int _cursorIndexOfAreaBankcode = b_2.a(cursor, "area_bankcode");
            final int _cursorIndexOfId = b_2.a(cursor, "id");
            final List<Bank> _result = new ArrayList<Bank>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Bank _item;
                final String _tmpProvince_code;
                if (cursor.isNull(_cursorIndexOfProvinceCode)) {
                    _tmpProvince_code = null;
                } else {
                    _tmpProvince_code = cursor.getString(_cursorIndexOfProvinceCode);
                }
                final String _tmpProvince;
                if (cursor.isNull(_cursorIndexOfProvince)) {
                    _tmpProvince = null;
                } else {
                    _tmpProvince = cursor.getString(_cursorIndexOfProvince);
                }
                final String _tmpCity_code;
                if (cursor.isNull(_cursorIndexOfCityCode)) {
                    _tmpCity_code = null;
                } else {
                    _tmpCity_code = cursor.getString(_cursorIndexOfCityCode);
                }
                final String _tmpCity;
                if (cursor.isNull(_cursorIndexOfCity)) {
                    _tmpCity = null;
                } else {
                    _tmpCity = cursor.getString(_cursorIndexOfCity);
                }
                final String _tmpBankcode;
                if (cursor.isNull(_cursorIndexOfBankcode)) {
                    _tmpBankcode = null;
                } else {
                    _tmpBankcode = cursor.getString(_cursorIndexOfBankcode);
                }
                final String _tmpBankname;
                if (cursor.isNull(_cursorIndexOfBankname)) {
                    _tmpBankname = null;
                } else {
                    _tmpBankname = cursor.getString(_cursorIndexOfBankname);
                }
                final String _tmpBank_branch;
                if (cursor.isNull(_cursorIndexOfBankBranch)) {
                    _tmpBank_branch = null;
                } else {
                    _tmpBank_branch = cursor.getString(_cursorIndexOfBankBranch);
                }
                final String _tmpArea_bankcode;
                if (cursor.isNull(_cursorIndexOfAreaBankcode)) {
                    _tmpArea_bankcode = null;
                } else {
                    _tmpArea_bankcode = cursor.getString(_cursorIndexOfAreaBankcode);
                }
                // The eight strings are passed in the same order as the INSERT column list, from
                // province_code through area_bankcode; id is not a constructor argument and is set
                // next.
                _item = new Bank(_tmpProvince_code,_tmpProvince,_tmpCity_code,_tmpCity,_tmpBankcode,_tmpBankname,_tmpBank_branch,_tmpArea_bankcode);
                _item.setId(cursor.getLong(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the statement are released here on every exit, including when a
            // column read fails mid-loop.
            cursor.close();
            statement.m();
        }
    }
}
