/*
 * Stores and loads VerifyDetail records in a SQLite table named VerifyDetail through Room,
 * implementing the VerifyDetailDao interface. The constructor builds three reusable statements
 * over one RoomDatabase: an INSERT OR REPLACE that writes all 42 columns, a delete keyed on id and
 * handlerCode, and a delete of every row that shares one handlerCode. insertDetail and
 * updateDetail both run that insert inside a transaction. countById and findDetailById run
 * one-argument queries and map the resulting cursor, and deleteById runs the shared handlerCode
 * delete. Four list-valued properties pass through a single RoomLandsConvert instance, which turns
 * them into strings on write and parses them back on read.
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

import com.dalverio.survey.logic.model.entity.RoomLandsConvert;
import com.dalverio.survey.logic.model.entity.VerifyDetail;

/**
 * Each of the five DAO methods first calls assertNotSuspendingTransaction on the same database.
 * The three write methods wrap their statement in beginTransaction and endTransaction, so an
 * exception partway through leaves the table unchanged.
 */
@SuppressWarnings("unchecked")
public final class VerifyDetailDao_Impl implements VerifyDetailDao {
    /**
     * Database that every statement below is prepared against, and whose transactions wrap each
     * write.
     */
    public final RoomDatabase database;

    /**
     * Binds all 42 columns of a VerifyDetail in the order named by its query. Both insertDetail
     * and updateDetail write through this adapter.
     */
    public final EntityInsertionAdapter<VerifyDetail> insertionAdapter;

    /**
     * Binds an entity's id and handlerCode into a delete that removes only the row matching both
     * values.
     */
    public final EntityDeletionOrUpdateAdapter<VerifyDetail> deletionAdapter;

    /**
     * A single compiled delete that deleteById reuses on every call. Each use must acquire it,
     * bind its one argument, and release it afterwards.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Converter shared by bind and findDetailById. A list that bind turns into a string is read
     * back by the matching parse method of this same instance.
     */
    public final RoomLandsConvert converter=new RoomLandsConvert();

    /**
     * Only builds the statement objects and stores the database. No SQL is executed in the
     * constructor.
     */
    public VerifyDetailDao_Impl(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter whose createQuery and bind must agree column for column. Adding a
        // property to the table means editing the query, bind and findDetailById together.
        this.insertionAdapter = new EntityInsertionAdapter<VerifyDetail>(database) {
            @Override
            public String createQuery() {
                // The 42 placeholders map one to one, in order, onto the 42 listed columns, so
                // bind position 16 is `id` and position 39 is `type`. Under OR REPLACE, a new row
                // that collides with an existing one on a unique or primary-key constraint causes
                // SQLite to delete the old row and then insert the new one, which is how
                // updateDetail can reuse this adapter.
                return "INSERT OR REPLACE INTO `VerifyDetail` (`bankNo`,`bigRiskCode`,`bussNo`,`cityCode`,`cityName`,`countyCode`,`countyName`,`createTime`,`createdBy`,`districtCode`,`districtName`,`familyName`,`fullAddress`,`handlerCode`,`handlerName`,`id`,`identifyNumber`,`insuredType`,`_isSupp`,`provinceCode`,`provinceName`,`relevanceNo`,`riskCode`,`riskName`,`sign`,`suppSign`,`townCode`,`townName`,`updatedBy`,`updatetime`,`villageCode`,`villageName`,`preUrl`,`hasSupp`,`sampleLandsJson`,`coordinatesJson`,`landsJson`,`earBussJson`,`type`,`farmerPhone`,`farmerId`,`selfStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VerifyDetail entity) {
                if (entity.getBankNo() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getBankNo());
                }
                if (entity.getBigRiskCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getBigRiskCode());
                }
                if (entity.getBussNo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getBussNo());
                }
                if (entity.getCityCode() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getCityCode());
                }
                if (entity.getCityName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getCityName());
                }
                if (entity.getCountyCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getCountyCode());
                }
                if (entity.getCountyName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getCountyName());
                }
                if (entity.getCreateTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getCreateTime());
                }
                if (entity.getCreatedBy() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getCreatedBy());
                }
                if (entity.getDistrictCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getDistrictCode());
                }
                if (entity.getDistrictName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getDistrictName());
                }
                if (entity.getFamilyName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getFamilyName());
                }
                if (entity.getFullAddress() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getFullAddress());
                }
                if (entity.getHandlerCode() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getHandlerCode());
                }
                if (entity.getHandlerName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getHandlerName());
                }
                // Position 16 carries id, the value that countById, findDetailById and the
                // id/handlerCode delete all match on.
                if (entity.getId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getId());
                }
                if (entity.getIdentifyNumber() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getIdentifyNumber());
                }
                if (entity.getInsuredType() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, entity.getInsuredType());
                }
                // Both the getter and the column keep the leading underscore. The column must stay
                // named `_isSupp`, because findDetailById looks it up by that exact name.
                if (entity.get_isSupp() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, entity.get_isSupp());
                }
                if (entity.getProvinceCode() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, entity.getProvinceCode());
                }
                if (entity.getProvinceName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, entity.getProvinceName());
                }
                if (entity.getRelevanceNo() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, entity.getRelevanceNo());
                }
                if (entity.getRiskCode() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, entity.getRiskCode());
                }
                if (entity.getRiskName() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, entity.getRiskName());
                }
                if (entity.getSign() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, entity.getSign());
                }
                if (entity.getSuppSign() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, entity.getSuppSign());
                }
                if (entity.getTownCode() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, entity.getTownCode());
                }
                if (entity.getTownName() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, entity.getTownName());
                }
                if (entity.getUpdatedBy() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, entity.getUpdatedBy());
                }
                if (entity.getUpdatetime() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, entity.getUpdatetime());
                }
                if (entity.getVillageCode() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, entity.getVillageCode());
                }
                if (entity.getVillageName() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, entity.getVillageName());
                }
                if (entity.getPreUrl() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, entity.getPreUrl());
                }
                if (entity.getHasSupp() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, entity.getHasSupp());
                }

                // The four list properties bound at positions 35 to 38 are not columns themselves.
                // Each is turned into one string by the converter and stored in its Json column,
                // and a null string from the converter is stored as SQL NULL.
                String sampleLandsJson=converter.sampleLandObjToString(entity.getPrpcmobileLandDtos());
                if (sampleLandsJson==null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, sampleLandsJson);
                }
                String coordinatesJson=converter.coordinateObjToString(entity.getPrpcmobileCoordinateDtos());
                if (coordinatesJson == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, coordinatesJson);
                }
                String landsJson=converter.landObjToString(entity.getPrpcmobileLandDetailDtos());
                if (landsJson==null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37,landsJson);
                }
                String earBussJson=converter.earBussObjToString(entity.getEarBussDtos());
                if (earBussJson==null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, earBussJson);
                }
                // type, farmerId and selfStatus are bound with bindLong and have no null branch,
                // so each is always stored as a number. findDetailById reads them back with
                // getInt.
                stmt.bindLong(39,entity.getType());
                if (entity.getFarmerPhone() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, entity.getFarmerPhone());
                }
                stmt.bindLong(41,entity.getFarmerId());
                stmt.bindLong(42,entity.getSelfStatus());
            }
        };
        // Targets a single row by the pair id and handlerCode. deleteStatement, by contrast,
        // matches handlerCode alone.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VerifyDetail>(database) {
            @Override
            public String createQuery() {
                // Both conditions must hold for a row to be deleted. A row with the same id but a
                // different handlerCode is left in place.
                return "DELETE FROM `VerifyDetail` WHERE `id` = ? AND `handlerCode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VerifyDetail entity) {
                // Position 1 is id and position 2 is handlerCode, matching the order of the WHERE
                // clause. A null value for either binds NULL, and that comparison never matches a
                // row.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getId());
                }
                if (entity.getHandlerCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getHandlerCode());
                }
            }
        };
        // Removes every row whose handlerCode equals the bound value, however many ids those rows
        // carry. For example, three rows sharing handlerCode H are all deleted by one call with H.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "delete from VerifyDetail where handlerCode =?";
                return _query;
            }
        };
    }

    /**
     * Writes one entity inside a transaction. A row colliding on a unique or primary-key
     * constraint is replaced, and an exception during insert skips setTransactionSuccessful, so
     * endTransaction rolls the write back.
     */
    @Override
    public void insertDetail(VerifyDetail Detail) {
        // Checked before beginTransaction, so the blocking transaction below is not opened from
        // within a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds the entity's 42 values into its prepared statement and executes it
            // once.
            insertionAdapter.insert(Detail);
            // Marks the work for commit. It must come after the insert and before endTransaction;
            // otherwise endTransaction discards the insert.
            database.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed: it commits when marked
            // successful and rolls back otherwise.
            database.endTransaction();
        }
    }

    /**
     * Returns how many rows have the given id. A null id is bound as NULL, and because `id = NULL`
     * is never true in SQL, that case yields 0.
     */
    @Override
    public int countById(String id) {
        // count(*) is read from column index 0 of the result, since the column has no alias to
        // look up by name.
        final String _sql = "select count(*)  from VerifyDetail where id =? ";
        // Borrows a pooled query object sized for one argument. The finally block returns it with
        // release once the cursor is closed.
        final RoomSQLiteQuery _statement =RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument index 1 is the single `?` in the WHERE clause.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // Runs the read without a transaction. The returned cursor must be closed, which the
        // finally block does even if reading throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // count(*) without GROUP BY yields exactly one row, so moveToFirst normally succeeds.
            // The 0 branch only covers an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Both steps run whatever the outcome: the cursor is closed first, then the query
            // object is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Performs an update by inserting through the same INSERT OR REPLACE adapter as insertDetail.
     * The new row replaces an existing one only when they collide on a unique or primary-key
     * constraint; otherwise it is added alongside. Transaction handling matches insertDetail step
     * for step.
     */
    @Override
    public void updateDetail(VerifyDetail Detail) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(Detail);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Loads the first row whose id matches into a new VerifyDetail, or returns null when none
     * does. The SQL has no ORDER BY or LIMIT, so if several rows share the id, which one comes
     * first is not fixed.
     */
    @Override
    public VerifyDetail findDetailById(String id) {
        // select * returns every column, and each is located below by name rather than by
        // position.
        final String _sql = "select *  from VerifyDetail where id =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // Same acquire, query, close and release sequence as countById. The cursor and pooled
        // query are freed in finally whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All 42 column indexes are resolved once before any row is read.
            // getColumnIndexOrThrow throws if the table lacks one of these names, so renaming a
            // column in the insert query alone breaks this read.
            final int _cursorIndexOfBankNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankNo");
            final int _cursorIndexOfBigRiskCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bigRiskCode");
            final int _cursorIndexOfBussNo = CursorUtil.getColumnIndexOrThrow(_cursor, "bussNo");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfCountyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countyCode");
            final int _cursorIndexOfCountyName = CursorUtil.getColumnIndexOrThrow(_cursor, "countyName");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfDistrictCode = CursorUtil.getColumnIndexOrThrow(_cursor, "districtCode");
            final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
            final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
            final int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAddress");
            final int _cursorIndexOfHandlerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerCode");
            final int _cursorIndexOfHandlerName = CursorUtil.getColumnIndexOrThrow(_cursor, "handlerName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdentifyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identifyNumber");
            final int _cursorIndexOfInsuredType = CursorUtil.getColumnIndexOrThrow(_cursor, "insuredType");
            final int _cursorIndex_isSupp = CursorUtil.getColumnIndexOrThrow(_cursor, "_isSupp");
            final int _cursorIndexOfProvinceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceCode");
            final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
            final int _cursorIndexOfRelevanceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "relevanceNo");
            final int _cursorIndexOfRiskCode = CursorUtil.getColumnIndexOrThrow(_cursor, "riskCode");
            final int _cursorIndexOfRiskName = CursorUtil.getColumnIndexOrThrow(_cursor, "riskName");
            final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
            final int _cursorIndexOfSuppSign = CursorUtil.getColumnIndexOrThrow(_cursor, "suppSign");
            final int _cursorIndexOfTownCode = CursorUtil.getColumnIndexOrThrow(_cursor, "townCode");
            final int _cursorIndexOfTownName = CursorUtil.getColumnIndexOrThrow(_cursor, "townName");
            final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
            final int _cursorIndexOfUpdatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatetime");
            final int _cursorIndexOfVillageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "villageCode");
            final int _cursorIndexOfVillageName = CursorUtil.getColumnIndexOrThrow(_cursor, "villageName");
            final int _cursorIndexOfPreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preUrl");
            final int _cursorIndexOfHasSupp = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSupp");
            final int _cursorIndexOfSampleLandsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleLandsJson");
            final int _cursorIndexOfCoordinatesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinatesJson");
            final int _cursorIndexOfLandsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "landsJson");
            final int _cursorIndexOfEarBussJson = CursorUtil.getColumnIndexOrThrow(_cursor, "earBussJson");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfFarmerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerPhone");
            final int _cursorIndexOfFarmerId = CursorUtil.getColumnIndexOrThrow(_cursor, "farmerId");
            final int _cursorIndexOfSelfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfStatus");
            final VerifyDetail _result;
            // Only the first row is mapped, and any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                // A fresh entity receives every value through its setters. Each string column goes
                // through a temporary that checks isNull first, so a NULL column becomes null on
                // the entity rather than text.
                _result = new VerifyDetail();
                final String _tmpBankNo;
                if (_cursor.isNull(_cursorIndexOfBankNo)) {
                    _tmpBankNo = null;
                } else {
                    _tmpBankNo = _cursor.getString(_cursorIndexOfBankNo);
                }
                _result.setBankNo(_tmpBankNo);
                final String _tmpBigRiskCode;
                if (_cursor.isNull(_cursorIndexOfBigRiskCode)) {
                    _tmpBigRiskCode = null;
                } else {
                    _tmpBigRiskCode = _cursor.getString(_cursorIndexOfBigRiskCode);
                }
                _result.setBigRiskCode(_tmpBigRiskCode);
                final String _tmpBussNo;
                if (_cursor.isNull(_cursorIndexOfBussNo)) {
                    _tmpBussNo = null;
                } else {
                    _tmpBussNo = _cursor.getString(_cursorIndexOfBussNo);
                }
                _result.setBussNo(_tmpBussNo);
                final String _tmpCityCode;
                if (_cursor.isNull(_cursorIndexOfCityCode)) {
                    _tmpCityCode = null;
                } else {
                    _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
                }
                _result.setCityCode(_tmpCityCode);
                final String _tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                _result.setCityName(_tmpCityName);
                final String _tmpCountyCode;
                if (_cursor.isNull(_cursorIndexOfCountyCode)) {
                    _tmpCountyCode = null;
                } else {
                    _tmpCountyCode = _cursor.getString(_cursorIndexOfCountyCode);
                }
                _result.setCountyCode(_tmpCountyCode);
                final String _tmpCountyName;
                if (_cursor.isNull(_cursorIndexOfCountyName)) {
                    _tmpCountyName = null;
                } else {
                    _tmpCountyName = _cursor.getString(_cursorIndexOfCountyName);
                }
                _result.setCountyName(_tmpCountyName);
                final String _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
                final String _tmpCreatedBy;
                if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
                    _tmpCreatedBy = null;
                } else {
                    _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                }
                _result.setCreatedBy(_tmpCreatedBy);
                final String _tmpDistrictCode;
                if (_cursor.isNull(_cursorIndexOfDistrictCode)) {
                    _tmpDistrictCode = null;
                } else {
                    _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
                }
                _result.setDistrictCode(_tmpDistrictCode);
                final String _tmpDistrictName;
                if (_cursor.isNull(_cursorIndexOfDistrictName)) {
                    _tmpDistrictName = null;
                } else {
                    _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
                }
                _result.setDistrictName(_tmpDistrictName);
                final String _tmpFamilyName;
                if (_cursor.isNull(_cursorIndexOfFamilyName)) {
                    _tmpFamilyName = null;
                } else {
                    _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
                }
                _result.setFamilyName(_tmpFamilyName);
                final String _tmpFullAddress;
                if (_cursor.isNull(_cursorIndexOfFullAddress)) {
                    _tmpFullAddress = null;
                } else {
                    _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
                }
                _result.setFullAddress(_tmpFullAddress);
                final String _tmpHandlerCode;
                if (_cursor.isNull(_cursorIndexOfHandlerCode)) {
                    _tmpHandlerCode = null;
                } else {
                    _tmpHandlerCode = _cursor.getString(_cursorIndexOfHandlerCode);
                }
                _result.setHandlerCode(_tmpHandlerCode);
                final String _tmpHandlerName;
                if (_cursor.isNull(_cursorIndexOfHandlerName)) {
                    _tmpHandlerName = null;
                } else {
                    _tmpHandlerName = _cursor.getString(_cursorIndexOfHandlerName);
                }
                _result.setHandlerName(_tmpHandlerName);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpIdentifyNumber;
                if (_cursor.isNull(_cursorIndexOfIdentifyNumber)) {
                    _tmpIdentifyNumber = null;
                } else {
                    _tmpIdentifyNumber = _cursor.getString(_cursorIndexOfIdentifyNumber);
                }
                _result.setIdentifyNumber(_tmpIdentifyNumber);
                final String _tmpInsuredType;
                if (_cursor.isNull(_cursorIndexOfInsuredType)) {
                    _tmpInsuredType = null;
                } else {
                    _tmpInsuredType = _cursor.getString(_cursorIndexOfInsuredType);
                }
                _result.setInsuredType(_tmpInsuredType);
                final String _tmp_isSupp;
                if (_cursor.isNull(_cursorIndex_isSupp)) {
                    _tmp_isSupp = null;
                } else {
                    _tmp_isSupp = _cursor.getString(_cursorIndex_isSupp);
                }
                _result.set_isSupp(_tmp_isSupp);
                final String _tmpProvinceCode;
                if (_cursor.isNull(_cursorIndexOfProvinceCode)) {
                    _tmpProvinceCode = null;
                } else {
                    _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
                }
                _result.setProvinceCode(_tmpProvinceCode);
                final String _tmpProvinceName;
                if (_cursor.isNull(_cursorIndexOfProvinceName)) {
                    _tmpProvinceName = null;
                } else {
                    _tmpProvinceName = _cursor.getString(_cursorIndexOfProvinceName);
                }
                _result.setProvinceName(_tmpProvinceName);
                final String _tmpRelevanceNo;
                if (_cursor.isNull(_cursorIndexOfRelevanceNo)) {
                    _tmpRelevanceNo = null;
                } else {
                    _tmpRelevanceNo = _cursor.getString(_cursorIndexOfRelevanceNo);
                }
                _result.setRelevanceNo(_tmpRelevanceNo);
                final String _tmpRiskCode;
                if (_cursor.isNull(_cursorIndexOfRiskCode)) {
                    _tmpRiskCode = null;
                } else {
                    _tmpRiskCode = _cursor.getString(_cursorIndexOfRiskCode);
                }
                _result.setRiskCode(_tmpRiskCode);
                final String _tmpRiskName;
                if (_cursor.isNull(_cursorIndexOfRiskName)) {
                    _tmpRiskName = null;
                } else {
                    _tmpRiskName = _cursor.getString(_cursorIndexOfRiskName);
                }
                _result.setRiskName(_tmpRiskName);
                final String _tmpSign;
                if (_cursor.isNull(_cursorIndexOfSign)) {
                    _tmpSign = null;
                } else {
                    _tmpSign = _cursor.getString(_cursorIndexOfSign);
                }
                _result.setSign(_tmpSign);
                final String _tmpSuppSign;
                if (_cursor.isNull(_cursorIndexOfSuppSign)) {
                    _tmpSuppSign = null;
                } else {
                    _tmpSuppSign = _cursor.getString(_cursorIndexOfSuppSign);
                }
                _result.setSuppSign(_tmpSuppSign);
                final String _tmpTownCode;
                if (_cursor.isNull(_cursorIndexOfTownCode)) {
                    _tmpTownCode = null;
                } else {
                    _tmpTownCode = _cursor.getString(_cursorIndexOfTownCode);
                }
                _result.setTownCode(_tmpTownCode);
                final String _tmpTownName;
                if (_cursor.isNull(_cursorIndexOfTownName)) {
                    _tmpTownName = null;
                } else {
                    _tmpTownName = _cursor.getString(_cursorIndexOfTownName);
                }
                _result.setTownName(_tmpTownName);
                final String _tmpUpdatedBy;
                if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
                    _tmpUpdatedBy = null;
                } else {
                    _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
                }
                _result.setUpdatedBy(_tmpUpdatedBy);
                final String _tmpUpdatetime;
                if (_cursor.isNull(_cursorIndexOfUpdatetime)) {
                    _tmpUpdatetime = null;
                } else {
                    _tmpUpdatetime = _cursor.getString(_cursorIndexOfUpdatetime);
                }
                _result.setUpdatetime(_tmpUpdatetime);
                final String _tmpVillageCode;
                if (_cursor.isNull(_cursorIndexOfVillageCode)) {
                    _tmpVillageCode = null;
                } else {
                    _tmpVillageCode = _cursor.getString(_cursorIndexOfVillageCode);
                }
                _result.setVillageCode(_tmpVillageCode);
                final String _tmpVillageName;
                if (_cursor.isNull(_cursorIndexOfVillageName)) {
                    _tmpVillageName = null;
                } else {
                    _tmpVillageName = _cursor.getString(_cursorIndexOfVillageName);
                }
                _result.setVillageName(_tmpVillageName);
                final String _tmpPreUrl;
                if (_cursor.isNull(_cursorIndexOfPreUrl)) {
                    _tmpPreUrl = null;
                } else {
                    _tmpPreUrl = _cursor.getString(_cursorIndexOfPreUrl);
                }
                _result.setPreUrl(_tmpPreUrl);
                final String _tmpHasSupp;
                if (_cursor.isNull(_cursorIndexOfHasSupp)) {
                    _tmpHasSupp = null;
                } else {
                    _tmpHasSupp = _cursor.getString(_cursorIndexOfHasSupp);
                }
                _result.setHasSupp(_tmpHasSupp);
                // The four Json columns are read as strings that may be null. Each is handed to
                // the converter's parse method mirroring the one bind used, and the rebuilt list
                // is set on the entity.
                final String _tmpSampleLandsJson;
                if (_cursor.isNull(_cursorIndexOfSampleLandsJson)) {
                    _tmpSampleLandsJson = null;
                } else {
                    _tmpSampleLandsJson = _cursor.getString(_cursorIndexOfSampleLandsJson);
                }
                // sampleLandsJson feeds setPrpcmobileLandDtos, the same property bind serialized
                // into position 35.
                _result.setPrpcmobileLandDtos(converter.stringToSampleLandObj(_tmpSampleLandsJson));
                final String _tmpCoordinatesJson;
                if (_cursor.isNull(_cursorIndexOfCoordinatesJson)) {
                    _tmpCoordinatesJson = null;
                } else {
                    _tmpCoordinatesJson = _cursor.getString(_cursorIndexOfCoordinatesJson);
                }
                _result.setPrpcmobileCoordinateDtos(converter.stringToCoordinateObj(_tmpCoordinatesJson));
                final String _tmpLandsJson;
                if (_cursor.isNull(_cursorIndexOfLandsJson)) {
                    _tmpLandsJson = null;
                } else {
                    _tmpLandsJson = _cursor.getString(_cursorIndexOfLandsJson);
                }
                _result.setPrpcmobileLandDetailDtos(converter.stringToLandObj(_tmpLandsJson));
                final String _tmpEarBussJson;
                if (_cursor.isNull(_cursorIndexOfEarBussJson)) {
                    _tmpEarBussJson = null;
                } else {
                    _tmpEarBussJson = _cursor.getString(_cursorIndexOfEarBussJson);
                }
                _result.setEarBussDtos(converter.stringToEarBussObj(_tmpEarBussJson));
                final int _tmpType;
                // type, farmerId and selfStatus are read with getInt and no isNull check,
                // mirroring bind, which always stores a number for them.
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpFarmerPhone;
                if (_cursor.isNull(_cursorIndexOfFarmerPhone)) {
                    _tmpFarmerPhone = null;
                } else {
                    _tmpFarmerPhone = _cursor.getString(_cursorIndexOfFarmerPhone);
                }
                _result.setFarmerPhone(_tmpFarmerPhone);
                final int _tmpFarmerId;
                _tmpFarmerId=_cursor.getInt(_cursorIndexOfFarmerId);
                _result.setFarmerId(_tmpFarmerId);
                final int _tmpSelfStatus;
                _tmpSelfStatus=_cursor.getInt(_cursorIndexOfSelfStatus);
                _result.setSelfStatus(_tmpSelfStatus);
            } else {
                // No matching row, so null is returned and callers must check for it before use.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every exit path: the cursor is closed, then the pooled query object is
            // handed back.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every row whose handlerCode equals the argument, using the shared compiled statement
     * inside a transaction. A null argument binds NULL, and since `handlerCode = NULL` is never
     * true in SQL, nothing is deleted in that case.
     */
    @Override
    public void deleteById(final String handlerCode) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It is bound here, before the
        // transaction begins, and given back with release in finally so later calls can reuse it.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // Index 1 is the statement's only placeholder, which is compared against handlerCode.
        if (handlerCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, handlerCode);
        }
        // Begun after binding, so only the delete itself runs inside the transaction.
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but the method returns void
            // and does not keep it; for example, three matching rows give 3.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Runs even when the delete throws, after endTransaction, so the shared statement is
            // always given back.
            deleteStatement.release(_stmt);
        }
    }
}
