/*
 * Room database implementation for ten entity tables plus Room's own room_master_table.
 * createOpenHelper wraps a RoomOpenHelper.Delegate for schema version 26, whose callbacks create,
 * drop, validate and open the tables; onOpen stores the open database and starts invalidation
 * tracking before DAOs run queries. Each DAO accessor builds its implementation once, passing this
 * database, and caches it in a volatile field. The same table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker, so adding,
 * renaming or removing a table means changing every one of those places together.
 */
package com.dalverio.survey;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.calnovex.dao.DownloadDao;
import app.calnovex.dao.DownloadDaoImpl;
import app.calnovex.dao.CalnoVexDao;
import app.calnovex.dao.CalnoVexDaoImpl;
import app.calnovex.dao.OfflineDao;
import app.calnovex.dao.TaskDaoImpl;
import app.calnovex.dao.UserDao;
import app.calnovex.dao.UserDaoImpl;
import app.calnovex.dao.VerifyDao;
import app.calnovex.dao.VerifyDaoImpl;
import app.calnovex.dao.VerifyDetailDao;
import app.calnovex.dao.VerifyDetailDao_Impl;
import app.dao.ImageDao;
import app.dao.ImageDaoImpl;
import app.util2.CollectionUtil;
import app.util2.StatementUtil;
import app.util2.StringUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete AppDatabase whose accessors return DAO implementations bound to this instance. The Room
 * callbacks run through the delegate built in createOpenHelper, and the DAOs reach the database
 * through the reference each one receives at construction.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances, one per accessor, each null until its accessor first runs. They are
     * volatile so that a thread taking the unlocked fast path in an accessor sees a fully built
     * DAO once another thread has published it under the lock.
     */
    public volatile DownloadDao _downloadDao;
    public volatile CalnoVexDao _earDao;
    public volatile ImageDao _imageDao;
    /**
     * This ImageDao is a different type from the app.dao.ImageDao held in _imageDao, which is why
     * it is written with its full package. The imageShareDao accessor fills it.
     */
    public volatile app.calnovex.dao.ImageDao _imageShareDao;
    /**
     * Holds the DAO returned by taskDao(). It is declared as OfflineDao but filled with a
     * TaskDaoImpl.
     */
    public volatile OfflineDao _taskDao;
    public volatile UserDao _userDao;
    public volatile VerifyDao _verifyDao;
    public volatile VerifyDetailDao _verifyDetailDao;

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 26 passed to the delegate is the schema version RoomOpenHelper compares with the
        // version stored in the database file to decide whether to create, migrate or just open
        // it.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
            // Runs on an empty database. Every statement uses IF NOT EXISTS, so running it again
            // over tables that already exist leaves them unchanged and keeps their rows.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and
                // does not reuse the id of a deleted row. Every other column is NOT NULL, so
                // inserting a null for any of them fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`adminUrl` TEXT NOT NULL, `checkSelfPermissions` TEXT NOT NULL, `deptCode` TEXT NOT NULL, `deptName` TEXT NOT NULL, `email` TEXT NOT NULL, `fileBaseUrl` TEXT NOT NULL, `fileDeprecatedUrl` TEXT NOT NULL, `imgPrefix` TEXT NOT NULL, `linkUrl` TEXT NOT NULL, `mobile` TEXT NOT NULL, `phone` TEXT NOT NULL, `picUrl` TEXT NOT NULL, `sige` TEXT NOT NULL, `testPermissions` TEXT NOT NULL, `token` TEXT NOT NULL, `userCode` TEXT NOT NULL, `userName` TEXT NOT NULL, `videoPermit` TEXT NOT NULL, `selfPermit` TEXT NOT NULL, `password` TEXT NOT NULL, `handlerFlag` TEXT NOT NULL, `assistFlag` TEXT NOT NULL, `messagePermit` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // picName is the sole primary key, so two images with the same picName cannot both
                // be stored. The column named check is quoted with backticks because CHECK is an
                // SQL keyword and would not parse unquoted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Image` (`imgId` TEXT NOT NULL, `createdBy` TEXT NOT NULL, `picName` TEXT NOT NULL, `picType` TEXT NOT NULL, `picType2` TEXT NOT NULL, `registNo` TEXT NOT NULL, `upcliamflag` INTEGER NOT NULL, `pid` TEXT NOT NULL, `url` TEXT NOT NULL, `testInfoId` TEXT NOT NULL, `fulAddress` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `weight` TEXT NOT NULL, `length` TEXT NOT NULL, `aiData` TEXT NOT NULL, `asWeight` TEXT NOT NULL, `aiWight` TEXT NOT NULL, `aiLength` TEXT NOT NULL, `useImage` TEXT NOT NULL, `check` INTEGER NOT NULL, `aiUploadFlag` INTEGER NOT NULL, `visitUploadFlag` INTEGER NOT NULL, `cloudUrl` TEXT NOT NULL, `cloudUploadFlag` INTEGER NOT NULL, `extension` TEXT NOT NULL, `hmac` TEXT NOT NULL, `ifCore` INTEGER NOT NULL, `fromType` INTEGER NOT NULL, `landId` TEXT NOT NULL, `exception` TEXT NOT NULL, PRIMARY KEY(`picName`))");
                // The key spans id, bussNo and handlerCode together, so the same id may appear
                // many times as long as the bussNo or handlerCode differs. offline is a NOT NULL
                // INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Verify` (`id` TEXT NOT NULL, `bussNo` TEXT NOT NULL, `familyName` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, `insuredType` TEXT NOT NULL, `bigRiskCode` TEXT NOT NULL, `identifyNumber` TEXT NOT NULL, `riskName` TEXT NOT NULL, `createTime` TEXT NOT NULL, `handlerCode` TEXT NOT NULL, `status` TEXT NOT NULL, `offline` INTEGER NOT NULL, PRIMARY KEY(`id`, `bussNo`, `handlerCode`))");
                // Primary key is the pair (id, handlerCode): one row per id for each handlerCode.
                // The columns named ...Json are plain TEXT, so whatever they hold is stored and
                // read back as a string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `VerifyDetail` (`bankNo` TEXT NOT NULL, `bigRiskCode` TEXT NOT NULL, `bussNo` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `cityName` TEXT NOT NULL, `countyCode` TEXT NOT NULL, `countyName` TEXT NOT NULL, `createTime` TEXT NOT NULL, `createdBy` TEXT NOT NULL, `districtCode` TEXT NOT NULL, `districtName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `fullAddress` TEXT NOT NULL, `handlerCode` TEXT NOT NULL, `handlerName` TEXT NOT NULL, `id` TEXT NOT NULL, `identifyNumber` TEXT NOT NULL, `insuredType` TEXT NOT NULL, `_isSupp` TEXT NOT NULL, `provinceCode` TEXT NOT NULL, `provinceName` TEXT NOT NULL, `relevanceNo` TEXT NOT NULL, `riskCode` TEXT NOT NULL, `riskName` TEXT NOT NULL, `sign` TEXT NOT NULL, `suppSign` TEXT NOT NULL, `townCode` TEXT NOT NULL, `townName` TEXT NOT NULL, `updatedBy` TEXT NOT NULL, `updatetime` TEXT NOT NULL, `villageCode` TEXT NOT NULL, `villageName` TEXT NOT NULL, `preUrl` TEXT NOT NULL, `hasSupp` TEXT NOT NULL, `sampleLandsJson` TEXT NOT NULL, `coordinatesJson` TEXT NOT NULL, `landsJson` TEXT NOT NULL, `earBussJson` TEXT NOT NULL, `type` INTEGER NOT NULL, `farmerPhone` TEXT NOT NULL, `farmerId` INTEGER NOT NULL, `selfStatus` INTEGER NOT NULL, PRIMARY KEY(`id`, `handlerCode`))");
                // Unlike most tables here, nearly every Offline column is nullable; only id and
                // submit are NOT NULL. id is AUTOINCREMENT, so new rows get increasing ids.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Offline` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdBy` TEXT, `picName` TEXT, `registNo` TEXT, `submit` INTEGER NOT NULL, `riskName` TEXT, `insuredName` TEXT, `damageAddress` TEXT, `damageStartDate` TEXT, `caseType` TEXT, `phoneNumber` TEXT)");
                // registNo is the primary key and NOT NULL, as are assistId and policyNo; every
                // other column, including the INTEGER named id, accepts null. So id here is
                // neither a key nor unique.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskResponse` (`checkDate` TEXT, `checkNature` TEXT, `checkNatureType` TEXT, `checkSite` TEXT, `checkType` TEXT, `coinsFlag` TEXT, `createdBy` TEXT, `createdTime` TEXT, `damageAddress` TEXT, `damageCode` TEXT, `damageDesc` TEXT, `damageStartDate` TEXT, `demo` INTEGER, `endTime` TEXT, `handleUnit` TEXT, `handleUnitCode` TEXT, `handlerCode1` TEXT, `handlerCode2` TEXT, `handlerName1` TEXT, `handlerName2` TEXT, `id` INTEGER, `ifClaimList` TEXT, `insuredName` TEXT, `lossRatio` TEXT, `lossitem` TEXT, `lossitemName` TEXT, `lossquantity` TEXT, `mobileCheckFlag` TEXT, `nowTime` TEXT, `perilCount` INTEGER, `phoneNumber` TEXT, `registEstimateLoss` INTEGER, `registNo` TEXT NOT NULL, `registRegion` TEXT, `reporterName` TEXT, `responSibility` TEXT, `riskCnName` TEXT, `riskCode` TEXT, `riskFlag` TEXT, `startTime` TEXT, `status` TEXT, `sumAmout` INTEGER, `surveyLoss` INTEGER, `targetUserCode` TEXT, `taskSource` TEXT, `unitType` TEXT, `updatedBy` TEXT, `villageCode` TEXT, `villageName` TEXT, `sendStatus` INTEGER, `redeployFlag` INTEGER, `assistId` TEXT NOT NULL, `policyNo` TEXT NOT NULL, PRIMARY KEY(`registNo`))");
                // Keyed by url, so there is at most one DownloadManager row per url. total, length
                // and state are NOT NULL integers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadManager` (`total` INTEGER NOT NULL, `length` INTEGER NOT NULL, `url` TEXT NOT NULL, `directoryName` TEXT NOT NULL, `state` INTEGER NOT NULL, `error` TEXT NOT NULL, `fileName` TEXT NOT NULL, PRIMARY KEY(`url`))");
                // Keyed by familyId alone, so one CalnoVexPerson row per familyId. longitude and
                // latitude are stored as TEXT, not as numbers.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CalnoVexPerson` (`familyId` TEXT NOT NULL, `insuredType` TEXT NOT NULL, `familyName` TEXT NOT NULL, `identifyNumber` TEXT NOT NULL, `districtCode` TEXT NOT NULL, `districtName` TEXT NOT NULL, `handlerCode` TEXT NOT NULL, `handlerName` TEXT NOT NULL, `longitude` TEXT NOT NULL, `latitude` TEXT NOT NULL, PRIMARY KEY(`familyId`))");
                // Keyed by bussNo. familyId is an ordinary NOT NULL column here, so several
                // CalnovexMain rows may share one familyId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CalnovexMain` (`familyId` TEXT NOT NULL, `proposalNo` TEXT NOT NULL, `policyNo` TEXT NOT NULL, `bussNo` TEXT NOT NULL, `handlerCode` TEXT NOT NULL, `handlerName` TEXT NOT NULL, `familyName` TEXT NOT NULL, `identifyNumber` TEXT NOT NULL, `riskCode` TEXT NOT NULL, `riskName` TEXT NOT NULL, `earNum` TEXT NOT NULL, `checkCode` TEXT NOT NULL, PRIMARY KEY(`bussNo`))");
                // Primary key is the pair (earNo, bussNo): the same earNo can be stored once for
                // each bussNo.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EarUploadNo` (`earNo` TEXT NOT NULL, `imgPath` TEXT NOT NULL, `imgName` TEXT NOT NULL, `imgOrgName` TEXT NOT NULL, `imgType1` TEXT NOT NULL, `imgType2` TEXT NOT NULL, `imgSize` TEXT NOT NULL, `imgExt` TEXT NOT NULL, `shootModel` TEXT NOT NULL, `shootTime` TEXT NOT NULL, `shootAddress` TEXT NOT NULL, `longitude` TEXT NOT NULL, `latitude` TEXT NOT NULL, `proposalNo` TEXT NOT NULL, `policyNo` TEXT NOT NULL, `bussNo` TEXT NOT NULL, `familyName` TEXT NOT NULL, `identifyNumber` TEXT NOT NULL, `handlerCode` TEXT NOT NULL, `handlerName` TEXT NOT NULL, `status` TEXT NOT NULL, `upload` TEXT NOT NULL, PRIMARY KEY(`earNo`, `bussNo`))");
                // Room's bookkeeping table. It holds the schema identity hash that RoomOpenHelper
                // reads on later opens to detect a schema that does not match this class.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row under the fixed key. The hash written
                // here must be the same string as the identity hash passed to RoomOpenHelper at
                // the end of the delegate, or later opens treat the schema as changed.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a30aec08e24fd9c25ae9b2cb46c0e153')");
            }

            // Drops the same ten tables that createAllTables creates, with IF EXISTS so a missing
            // table is not an error. room_master_table is not dropped here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `Image`");
                _db.execSQL("DROP TABLE IF EXISTS `Verify`");
                _db.execSQL("DROP TABLE IF EXISTS `VerifyDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `Offline`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskResponse`");
                _db.execSQL("DROP TABLE IF EXISTS `DownloadManager`");
                _db.execSQL("DROP TABLE IF EXISTS `CalnoVexPerson`");
                _db.execSQL("DROP TABLE IF EXISTS `CalnovexMain`");
                _db.execSQL("DROP TABLE IF EXISTS `EarUploadNo`");
                // Walks the registered callbacks. Each entry is only passed to
                // Objects.requireNonNull, which throws NullPointerException for a null entry;
                // nothing else is called on the entries in this loop.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs once, after the tables for a new database have been created. It reads ZERO into
            // an unused local and then checks each registered callback the same way dropAllTables
            // does.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                int zero = AppDatabase_Impl.ZERO;
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs on every open, once creation or migration is complete.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                int zero = AppDatabase_Impl.ZERO;
                // Stores the open database on the RoomDatabase before the tracker is set up, so
                // later work on this instance uses this connection.
                AppDatabase_Impl.this.mDatabase = _db;
                // Sets up change tracking on this connection. The tracker watches the tables
                // listed in createInvalidationTracker, so observers of those tables are only
                // notified after this call has run.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Nothing needs to run before a migration for this schema.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes the FTS sync triggers Room may have created. No table created above is a
                // virtual or FTS table, so this finds none to drop for this schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table's live structure with the structure expected here, in a fixed
            // order from User to EarUploadNo. It returns at the first mismatch, so later tables
            // are not checked then, and it returns a valid result only when all ten match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 24 matches the User table's column count: 23 columns are put directly
                // below and the 24th, id, is added through CollectionUtil.putAndCreateSet.
                HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(24);
                // TableInfo.Column arguments are name, SQL type, not-null flag, primary-key
                // position, default value and origin. Position 0 means the column is not part of
                // the key, and the null default means no DEFAULT clause is expected.
                _columnsUser.put("adminUrl", new TableInfo.Column("adminUrl", "TEXT", true, 0, null, 1));
                _columnsUser.put("checkSelfPermissions", new TableInfo.Column("checkSelfPermissions", "TEXT", true, 0, null, 1));
                _columnsUser.put("deptCode", new TableInfo.Column("deptCode", "TEXT", true, 0, null, 1));
                _columnsUser.put("deptName", new TableInfo.Column("deptName", "TEXT", true, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsUser.put("fileBaseUrl", new TableInfo.Column("fileBaseUrl", "TEXT", true, 0, null, 1));
                _columnsUser.put("fileDeprecatedUrl", new TableInfo.Column("fileDeprecatedUrl", "TEXT", true, 0, null, 1));
                _columnsUser.put("imgPrefix", new TableInfo.Column("imgPrefix", "TEXT", true, 0, null, 1));
                _columnsUser.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", true, 0, null, 1));
                _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, 1));
                _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                _columnsUser.put("picUrl", new TableInfo.Column("picUrl", "TEXT", true, 0, null, 1));
                _columnsUser.put("sige", new TableInfo.Column("sige", "TEXT", true, 0, null, 1));
                _columnsUser.put("testPermissions", new TableInfo.Column("testPermissions", "TEXT", true, 0, null, 1));
                _columnsUser.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
                _columnsUser.put("userCode", new TableInfo.Column("userCode", "TEXT", true, 0, null, 1));
                _columnsUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsUser.put("videoPermit", new TableInfo.Column("videoPermit", "TEXT", true, 0, null, 1));
                _columnsUser.put("selfPermit", new TableInfo.Column("selfPermit", "TEXT", true, 0, null, 1));
                _columnsUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsUser.put("handlerFlag", new TableInfo.Column("handlerFlag", "TEXT", true, 0, null, 1));
                _columnsUser.put("assistFlag", new TableInfo.Column("assistFlag", "TEXT", true, 0, null, 1));
                _columnsUser.put("messagePermit", new TableInfo.Column("messagePermit", "TEXT", true, 0, null, 1));
                // The last column, id, goes into the map through CollectionUtil.putAndCreateSet,
                // and the set it returns is used as the User table's foreign-key set. Primary-key
                // position 1 matches id being the table's only key column.
                HashSet _foreignKeysUser = CollectionUtil.putAndCreateSet(_columnsUser, "id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1), 0);
                // The table declares no indices, so an empty set is expected.
                HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
                TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                // Reads the structure of the User table as it exists in the open database file,
                // for comparison with the expected description built above.
                TableInfo _existingUser = TableInfo.read(_db, "User");
                // TableInfo equality covers the table name and every column's name, type,
                // nullability and key position. So a column added, removed, retyped or made
                // nullable in the file but not here fails the check.
                if (!_infoUser.equals(_existingUser)) {
                    // The failure message names the table and its entity class, then prints the
                    // expected and found descriptions so a mismatch can be read off column by
                    // column.
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("User(com.dalverio.survey.logic.model.entity.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser));
                }
                // Capacity 31: thirty columns are put directly and exception is added last through
                // CollectionUtil.putAndCreateSet, matching the 31 columns in the Image CREATE
                // statement.
                HashMap<String, TableInfo.Column> _columnsImage = new HashMap<>(31);
                _columnsImage.put("imgId", new TableInfo.Column("imgId", "TEXT", true, 0, null, 1));
                _columnsImage.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, 1));
                // picName is the only Image column with a non-zero key position, matching PRIMARY
                // KEY(picName) in createAllTables.
                _columnsImage.put("picName", new TableInfo.Column("picName", "TEXT", true, 1, null, 1));
                _columnsImage.put("picType", new TableInfo.Column("picType", "TEXT", true, 0, null, 1));
                _columnsImage.put("picType2", new TableInfo.Column("picType2", "TEXT", true, 0, null, 1));
                _columnsImage.put("registNo", new TableInfo.Column("registNo", "TEXT", true, 0, null, 1));
                _columnsImage.put("upcliamflag", new TableInfo.Column("upcliamflag", "INTEGER", true, 0, null, 1));
                _columnsImage.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, 1));
                _columnsImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                _columnsImage.put("testInfoId", new TableInfo.Column("testInfoId", "TEXT", true, 0, null, 1));
                _columnsImage.put("fulAddress", new TableInfo.Column("fulAddress", "TEXT", true, 0, null, 1));
                _columnsImage.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                _columnsImage.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                _columnsImage.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, 1));
                _columnsImage.put("length", new TableInfo.Column("length", "TEXT", true, 0, null, 1));
                _columnsImage.put("aiData", new TableInfo.Column("aiData", "TEXT", true, 0, null, 1));
                _columnsImage.put("asWeight", new TableInfo.Column("asWeight", "TEXT", true, 0, null, 1));
                _columnsImage.put("aiWight", new TableInfo.Column("aiWight", "TEXT", true, 0, null, 1));
                _columnsImage.put("aiLength", new TableInfo.Column("aiLength", "TEXT", true, 0, null, 1));
                _columnsImage.put("useImage", new TableInfo.Column("useImage", "TEXT", true, 0, null, 1));
                // The expected column name is check without quotes. The backticks are only needed
                // in the SQL text, not in the name the table reports.
                _columnsImage.put("check", new TableInfo.Column("check", "INTEGER", true, 0, null, 1));
                _columnsImage.put("aiUploadFlag", new TableInfo.Column("aiUploadFlag", "INTEGER", true, 0, null, 1));
                _columnsImage.put("visitUploadFlag", new TableInfo.Column("visitUploadFlag", "INTEGER", true, 0, null, 1));
                _columnsImage.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", true, 0, null, 1));
                _columnsImage.put("cloudUploadFlag", new TableInfo.Column("cloudUploadFlag", "INTEGER", true, 0, null, 1));
                _columnsImage.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, 1));
                _columnsImage.put("hmac", new TableInfo.Column("hmac", "TEXT", true, 0, null, 1));
                _columnsImage.put("ifCore", new TableInfo.Column("ifCore", "INTEGER", true, 0, null, 1));
                _columnsImage.put("fromType", new TableInfo.Column("fromType", "INTEGER", true, 0, null, 1));
                _columnsImage.put("landId", new TableInfo.Column("landId", "TEXT", true, 0, null, 1));
                // exception, the last Image column, is added here, and the returned set becomes
                // the Image table's foreign-key set.
                HashSet _foreignKeysImage = CollectionUtil.putAndCreateSet(_columnsImage, "exception", new TableInfo.Column("exception", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesImage = new HashSet<>(0);
                TableInfo _infoImage = new TableInfo("Image", _columnsImage, _foreignKeysImage, _indicesImage);
                TableInfo _existingImage = TableInfo.read(_db, "Image");
                if (!_infoImage.equals(_existingImage)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("Image(com.dalverio.base.entity.Image).\n Expected:\n", _infoImage, "\n Found:\n", _existingImage));
                }
                // Capacity 12: eleven columns are put directly and offline is added through
                // CollectionUtil.putAndCreateSet.
                HashMap<String, TableInfo.Column> _columnsVerify = new HashMap<>(12);
                // Key positions 1, 2 and 3 on id, bussNo and handlerCode follow the order in
                // PRIMARY KEY(id, bussNo, handlerCode). Swapping two positions would no longer
                // match the live table and would fail validation.
                _columnsVerify.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVerify.put("bussNo", new TableInfo.Column("bussNo", "TEXT", true, 2, null, 1));
                _columnsVerify.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, 1));
                _columnsVerify.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", true, 0, null, 1));
                _columnsVerify.put("insuredType", new TableInfo.Column("insuredType", "TEXT", true, 0, null, 1));
                _columnsVerify.put("bigRiskCode", new TableInfo.Column("bigRiskCode", "TEXT", true, 0, null, 1));
                _columnsVerify.put("identifyNumber", new TableInfo.Column("identifyNumber", "TEXT", true, 0, null, 1));
                _columnsVerify.put("riskName", new TableInfo.Column("riskName", "TEXT", true, 0, null, 1));
                _columnsVerify.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, 1));
                // handlerCode takes key position 3 even though several non-key columns come
                // between it and bussNo; the position counts places in the key, not in the column
                // list.
                _columnsVerify.put("handlerCode", new TableInfo.Column("handlerCode", "TEXT", true, 3, null, 1));
                _columnsVerify.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                // offline, the last Verify column, is added here as a NOT NULL INTEGER, and the
                // returned set becomes the Verify table's foreign-key set.
                HashSet _foreignKeysVerify = CollectionUtil.putAndCreateSet(_columnsVerify, "offline", new TableInfo.Column("offline", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesVerify = new HashSet<>(0);
                TableInfo _infoVerify = new TableInfo("Verify", _columnsVerify, _foreignKeysVerify, _indicesVerify);
                TableInfo _existingVerify = TableInfo.read(_db, "Verify");
                if (!_infoVerify.equals(_existingVerify)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("Verify(com.dalverio.survey.logic.model.entity.Verify).\n Expected:\n", _infoVerify, "\n Found:\n", _existingVerify));
                }
                // Capacity 42: 41 columns are put directly and selfStatus is added last, matching
                // the VerifyDetail CREATE statement.
                HashMap<String, TableInfo.Column> _columnsVerifyDetail = new HashMap<>(42);
                _columnsVerifyDetail.put("bankNo", new TableInfo.Column("bankNo", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("bigRiskCode", new TableInfo.Column("bigRiskCode", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("bussNo", new TableInfo.Column("bussNo", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("cityCode", new TableInfo.Column("cityCode", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("countyCode", new TableInfo.Column("countyCode", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("countyName", new TableInfo.Column("countyName", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("createdBy", new TableInfo.Column("createdBy", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("districtCode", new TableInfo.Column("districtCode", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("fullAddress", new TableInfo.Column("fullAddress", "TEXT", true, 0, null, 1));
                // handlerCode gets key position 2 although it is put before id, which has position
                // 1. The positions follow PRIMARY KEY(id, handlerCode), not the order in which the
                // columns are listed or put.
                _columnsVerifyDetail.put("handlerCode", new TableInfo.Column("handlerCode", "TEXT", true, 2, null, 1));
                _columnsVerifyDetail.put("handlerName", new TableInfo.Column("handlerName", "TEXT", true, 0, null, 1));
                // id is key position 1 of the (id, handlerCode) pair.
                _columnsVerifyDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsVerifyDetail.put("identifyNumber", new TableInfo.Column("identifyNumber", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("insuredType", new TableInfo.Column("insuredType", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("_isSupp", new TableInfo.Column("_isSupp", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("provinceCode", new TableInfo.Column("provinceCode", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("provinceName", new TableInfo.Column("provinceName", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("relevanceNo", new TableInfo.Column("relevanceNo", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("riskCode", new TableInfo.Column("riskCode", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("riskName", new TableInfo.Column("riskName", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("sign", new TableInfo.Column("sign", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("suppSign", new TableInfo.Column("suppSign", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("townCode", new TableInfo.Column("townCode", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("townName", new TableInfo.Column("townName", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("updatetime", new TableInfo.Column("updatetime", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("villageCode", new TableInfo.Column("villageCode", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("villageName", new TableInfo.Column("villageName", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("preUrl", new TableInfo.Column("preUrl", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("hasSupp", new TableInfo.Column("hasSupp", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("sampleLandsJson", new TableInfo.Column("sampleLandsJson", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("coordinatesJson", new TableInfo.Column("coordinatesJson", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("landsJson", new TableInfo.Column("landsJson", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("earBussJson", new TableInfo.Column("earBussJson", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsVerifyDetail.put("farmerPhone", new TableInfo.Column("farmerPhone", "TEXT", true, 0, null, 1));
                _columnsVerifyDetail.put("farmerId", new TableInfo.Column("farmerId", "INTEGER", true, 0, null, 1));
                // selfStatus, a NOT NULL INTEGER, is added last, and the returned set becomes the
                // VerifyDetail table's foreign-key set.
                HashSet _foreignKeysVerifyDetail = CollectionUtil.putAndCreateSet(_columnsVerifyDetail, "selfStatus", new TableInfo.Column("selfStatus", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesVerifyDetail = new HashSet<>(0);
                TableInfo _infoVerifyDetail = new TableInfo("VerifyDetail", _columnsVerifyDetail, _foreignKeysVerifyDetail, _indicesVerifyDetail);
                TableInfo _existingVerifyDetail = TableInfo.read(_db, "VerifyDetail");
                if (!_infoVerifyDetail.equals(_existingVerifyDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("VerifyDetail(com.dalverio.survey.logic.model.entity.VerifyDetail).\n Expected:\n", _infoVerifyDetail, "\n Found:\n", _existingVerifyDetail));
                }
                // Capacity 11: ten columns are put directly and phoneNumber is added last.
                HashMap<String, TableInfo.Column> _columnsOffline = new HashMap<>(11);
                // id is expected NOT NULL with key position 1. The AUTOINCREMENT keyword is not
                // part of this description, so only type, nullability and key position are
                // compared for it.
                _columnsOffline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // false for not-null: these Offline text columns must be nullable in the file,
                // matching the CREATE statement, which gives them no NOT NULL.
                _columnsOffline.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
                _columnsOffline.put("picName", new TableInfo.Column("picName", "TEXT", false, 0, null, 1));
                _columnsOffline.put("registNo", new TableInfo.Column("registNo", "TEXT", false, 0, null, 1));
                // submit is one of only two Offline columns expected NOT NULL.
                _columnsOffline.put("submit", new TableInfo.Column("submit", "INTEGER", true, 0, null, 1));
                _columnsOffline.put("riskName", new TableInfo.Column("riskName", "TEXT", false, 0, null, 1));
                _columnsOffline.put("insuredName", new TableInfo.Column("insuredName", "TEXT", false, 0, null, 1));
                _columnsOffline.put("damageAddress", new TableInfo.Column("damageAddress", "TEXT", false, 0, null, 1));
                _columnsOffline.put("damageStartDate", new TableInfo.Column("damageStartDate", "TEXT", false, 0, null, 1));
                _columnsOffline.put("caseType", new TableInfo.Column("caseType", "TEXT", false, 0, null, 1));
                // phoneNumber is expected nullable and is added last, and the returned set becomes
                // the Offline table's foreign-key set.
                HashSet _foreignKeysOffline = CollectionUtil.putAndCreateSet(_columnsOffline, "phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesOffline = new HashSet<>(0);
                TableInfo _infoOffline = new TableInfo("Offline", _columnsOffline, _foreignKeysOffline, _indicesOffline);
                TableInfo _existingOffline = TableInfo.read(_db, "Offline");
                if (!_infoOffline.equals(_existingOffline)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("Offline(com.dalverio.survey.logic.model.entity.Offline).\n Expected:\n", _infoOffline, "\n Found:\n", _existingOffline));
                }
                // Capacity 53: 52 columns are put directly and policyNo is added last, matching
                // the TaskResponse CREATE statement.
                HashMap<String, TableInfo.Column> _columnsTaskResponse = new HashMap<>(53);
                _columnsTaskResponse.put("checkDate", new TableInfo.Column("checkDate", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("checkNature", new TableInfo.Column("checkNature", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("checkNatureType", new TableInfo.Column("checkNatureType", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("checkSite", new TableInfo.Column("checkSite", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("checkType", new TableInfo.Column("checkType", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("coinsFlag", new TableInfo.Column("coinsFlag", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("damageAddress", new TableInfo.Column("damageAddress", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("damageCode", new TableInfo.Column("damageCode", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("damageDesc", new TableInfo.Column("damageDesc", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("damageStartDate", new TableInfo.Column("damageStartDate", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("demo", new TableInfo.Column("demo", "INTEGER", false, 0, null, 1));
                _columnsTaskResponse.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("handleUnit", new TableInfo.Column("handleUnit", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("handleUnitCode", new TableInfo.Column("handleUnitCode", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("handlerCode1", new TableInfo.Column("handlerCode1", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("handlerCode2", new TableInfo.Column("handlerCode2", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("handlerName1", new TableInfo.Column("handlerName1", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("handlerName2", new TableInfo.Column("handlerName2", "TEXT", false, 0, null, 1));
                // This id is expected nullable with key position 0, so it is neither part of the
                // key nor required to hold a value.
                _columnsTaskResponse.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
                _columnsTaskResponse.put("ifClaimList", new TableInfo.Column("ifClaimList", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("insuredName", new TableInfo.Column("insuredName", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("lossRatio", new TableInfo.Column("lossRatio", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("lossitem", new TableInfo.Column("lossitem", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("lossitemName", new TableInfo.Column("lossitemName", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("lossquantity", new TableInfo.Column("lossquantity", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("mobileCheckFlag", new TableInfo.Column("mobileCheckFlag", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("nowTime", new TableInfo.Column("nowTime", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("perilCount", new TableInfo.Column("perilCount", "INTEGER", false, 0, null, 1));
                _columnsTaskResponse.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("registEstimateLoss", new TableInfo.Column("registEstimateLoss", "INTEGER", false, 0, null, 1));
                // registNo is the only TaskResponse key column and one of its three NOT NULL
                // columns.
                _columnsTaskResponse.put("registNo", new TableInfo.Column("registNo", "TEXT", true, 1, null, 1));
                _columnsTaskResponse.put("registRegion", new TableInfo.Column("registRegion", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("reporterName", new TableInfo.Column("reporterName", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("responSibility", new TableInfo.Column("responSibility", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("riskCnName", new TableInfo.Column("riskCnName", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("riskCode", new TableInfo.Column("riskCode", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("riskFlag", new TableInfo.Column("riskFlag", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("sumAmout", new TableInfo.Column("sumAmout", "INTEGER", false, 0, null, 1));
                _columnsTaskResponse.put("surveyLoss", new TableInfo.Column("surveyLoss", "INTEGER", false, 0, null, 1));
                _columnsTaskResponse.put("targetUserCode", new TableInfo.Column("targetUserCode", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("taskSource", new TableInfo.Column("taskSource", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("updatedBy", new TableInfo.Column("updatedBy", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("villageCode", new TableInfo.Column("villageCode", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("villageName", new TableInfo.Column("villageName", "TEXT", false, 0, null, 1));
                _columnsTaskResponse.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", false, 0, null, 1));
                _columnsTaskResponse.put("redeployFlag", new TableInfo.Column("redeployFlag", "INTEGER", false, 0, null, 1));
                // assistId is expected NOT NULL. A row whose assistId is null cannot be inserted,
                // even though most columns in this table accept null.
                _columnsTaskResponse.put("assistId", new TableInfo.Column("assistId", "TEXT", true, 0, null, 1));
                // policyNo, NOT NULL, is added last, and the returned set becomes the TaskResponse
                // table's foreign-key set.
                HashSet _foreignKeysTaskResponse = CollectionUtil.putAndCreateSet(_columnsTaskResponse, "policyNo", new TableInfo.Column("policyNo", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesTaskResponse = new HashSet<>(0);
                TableInfo _infoTaskResponse = new TableInfo("TaskResponse", _columnsTaskResponse, _foreignKeysTaskResponse, _indicesTaskResponse);
                TableInfo _existingTaskResponse = TableInfo.read(_db, "TaskResponse");
                if (!_infoTaskResponse.equals(_existingTaskResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("TaskResponse(com.dalverio.survey.logic.model.entity.TaskResponse).\n Expected:\n", _infoTaskResponse, "\n Found:\n", _existingTaskResponse));
                }
                // Capacity 7: six columns are put directly and fileName is added last.
                HashMap<String, TableInfo.Column> _columnsDownloadManager = new HashMap<>(7);
                _columnsDownloadManager.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
                _columnsDownloadManager.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
                // url is the DownloadManager primary key, key position 1.
                _columnsDownloadManager.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                _columnsDownloadManager.put("directoryName", new TableInfo.Column("directoryName", "TEXT", true, 0, null, 1));
                _columnsDownloadManager.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsDownloadManager.put("error", new TableInfo.Column("error", "TEXT", true, 0, null, 1));
                // fileName is added last, and the returned set becomes the DownloadManager table's
                // foreign-key set.
                HashSet _foreignKeysDownloadManager = CollectionUtil.putAndCreateSet(_columnsDownloadManager, "fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesDownloadManager = new HashSet<>(0);
                TableInfo _infoDownloadManager = new TableInfo("DownloadManager", _columnsDownloadManager, _foreignKeysDownloadManager, _indicesDownloadManager);
                TableInfo _existingDownloadManager = TableInfo.read(_db, "DownloadManager");
                if (!_infoDownloadManager.equals(_existingDownloadManager)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("DownloadManager(com.dalverio.survey.logic.model.entity.DownloadManager).\n Expected:\n", _infoDownloadManager, "\n Found:\n", _existingDownloadManager));
                }
                // Capacity 10: nine columns are put directly and latitude is added last.
                HashMap<String, TableInfo.Column> _columnsCalnoVexPerson = new HashMap<>(10);
                _columnsCalnoVexPerson.put("familyId", new TableInfo.Column("familyId", "TEXT", true, 1, null, 1));
                _columnsCalnoVexPerson.put("insuredType", new TableInfo.Column("insuredType", "TEXT", true, 0, null, 1));
                _columnsCalnoVexPerson.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, 1));
                _columnsCalnoVexPerson.put("identifyNumber", new TableInfo.Column("identifyNumber", "TEXT", true, 0, null, 1));
                _columnsCalnoVexPerson.put("districtCode", new TableInfo.Column("districtCode", "TEXT", true, 0, null, 1));
                _columnsCalnoVexPerson.put("districtName", new TableInfo.Column("districtName", "TEXT", true, 0, null, 1));
                _columnsCalnoVexPerson.put("handlerCode", new TableInfo.Column("handlerCode", "TEXT", true, 0, null, 1));
                _columnsCalnoVexPerson.put("handlerName", new TableInfo.Column("handlerName", "TEXT", true, 0, null, 1));
                _columnsCalnoVexPerson.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                // latitude, NOT NULL TEXT, is added last, and the returned set becomes the
                // CalnoVexPerson table's foreign-key set.
                HashSet _foreignKeysCalnoVexPerson = CollectionUtil.putAndCreateSet(_columnsCalnoVexPerson, "latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesCalnoVexPerson = new HashSet<>(0);
                TableInfo _infoCalnoVexPerson = new TableInfo("CalnoVexPerson", _columnsCalnoVexPerson, _foreignKeysCalnoVexPerson, _indicesCalnoVexPerson);
                TableInfo _existingCalnoVexPerson = TableInfo.read(_db, "CalnoVexPerson");
                if (!_infoCalnoVexPerson.equals(_existingCalnoVexPerson)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("CalnoVexPerson(com.dalverio.survey.logic.model.entity.CalnoVexPerson).\n Expected:\n", _infoCalnoVexPerson, "\n Found:\n", _existingCalnoVexPerson));
                }
                // Capacity 12: eleven columns are put directly and checkCode is added last.
                HashMap<String, TableInfo.Column> _columnsCalnovexMain = new HashMap<>(12);
                _columnsCalnovexMain.put("familyId", new TableInfo.Column("familyId", "TEXT", true, 0, null, 1));
                _columnsCalnovexMain.put("proposalNo", new TableInfo.Column("proposalNo", "TEXT", true, 0, null, 1));
                _columnsCalnovexMain.put("policyNo", new TableInfo.Column("policyNo", "TEXT", true, 0, null, 1));
                // bussNo carries key position 1, while familyId above has 0, matching PRIMARY
                // KEY(bussNo).
                _columnsCalnovexMain.put("bussNo", new TableInfo.Column("bussNo", "TEXT", true, 1, null, 1));
                _columnsCalnovexMain.put("handlerCode", new TableInfo.Column("handlerCode", "TEXT", true, 0, null, 1));
                _columnsCalnovexMain.put("handlerName", new TableInfo.Column("handlerName", "TEXT", true, 0, null, 1));
                _columnsCalnovexMain.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, 1));
                _columnsCalnovexMain.put("identifyNumber", new TableInfo.Column("identifyNumber", "TEXT", true, 0, null, 1));
                _columnsCalnovexMain.put("riskCode", new TableInfo.Column("riskCode", "TEXT", true, 0, null, 1));
                _columnsCalnovexMain.put("riskName", new TableInfo.Column("riskName", "TEXT", true, 0, null, 1));
                _columnsCalnovexMain.put("earNum", new TableInfo.Column("earNum", "TEXT", true, 0, null, 1));
                // checkCode is added last, and the returned set becomes the CalnovexMain table's
                // foreign-key set.
                HashSet _foreignKeysCalnovexMain = CollectionUtil.putAndCreateSet(_columnsCalnovexMain, "checkCode", new TableInfo.Column("checkCode", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesCalnovexMain = new HashSet<>(0);
                TableInfo _infoCalnovexMain = new TableInfo("CalnovexMain", _columnsCalnovexMain, _foreignKeysCalnovexMain, _indicesCalnovexMain);
                TableInfo _existingCalnovexMain = TableInfo.read(_db, "CalnovexMain");
                if (!_infoCalnovexMain.equals(_existingCalnovexMain)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("CalnovexMain(com.dalverio.survey.logic.model.entity.CalnovexMain).\n Expected:\n", _infoCalnovexMain, "\n Found:\n", _existingCalnovexMain));
                }
                // Capacity 22: 21 columns are put directly and upload is added last.
                HashMap<String, TableInfo.Column> _columnsEarUploadNo = new HashMap<>(22);
                // earNo is key position 1 and bussNo, further down, is position 2, matching
                // PRIMARY KEY(earNo, bussNo).
                _columnsEarUploadNo.put("earNo", new TableInfo.Column("earNo", "TEXT", true, 1, null, 1));
                _columnsEarUploadNo.put("imgPath", new TableInfo.Column("imgPath", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("imgName", new TableInfo.Column("imgName", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("imgOrgName", new TableInfo.Column("imgOrgName", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("imgType1", new TableInfo.Column("imgType1", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("imgType2", new TableInfo.Column("imgType2", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("imgSize", new TableInfo.Column("imgSize", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("imgExt", new TableInfo.Column("imgExt", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("shootModel", new TableInfo.Column("shootModel", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("shootTime", new TableInfo.Column("shootTime", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("shootAddress", new TableInfo.Column("shootAddress", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("proposalNo", new TableInfo.Column("proposalNo", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("policyNo", new TableInfo.Column("policyNo", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("bussNo", new TableInfo.Column("bussNo", "TEXT", true, 2, null, 1));
                _columnsEarUploadNo.put("familyName", new TableInfo.Column("familyName", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("identifyNumber", new TableInfo.Column("identifyNumber", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("handlerCode", new TableInfo.Column("handlerCode", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("handlerName", new TableInfo.Column("handlerName", "TEXT", true, 0, null, 1));
                _columnsEarUploadNo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                // upload is added last, and the returned set becomes the EarUploadNo table's
                // foreign-key set.
                HashSet _foreignKeysEarUploadNo = CollectionUtil.putAndCreateSet(_columnsEarUploadNo, "upload", new TableInfo.Column("upload", "TEXT", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> _indicesEarUploadNo = new HashSet<>(0);
                TableInfo _infoEarUploadNo = new TableInfo("EarUploadNo", _columnsEarUploadNo, _foreignKeysEarUploadNo, _indicesEarUploadNo);
                TableInfo _existingEarUploadNo = TableInfo.read(_db, "EarUploadNo");
                if (!_infoEarUploadNo.equals(_existingEarUploadNo)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtil.concat("EarUploadNo(com.dalverio.survey.logic.model.entity.EarUploadNo).\n Expected:\n", _infoEarUploadNo, "\n Found:\n", _existingEarUploadNo));
                }
                // Reached only when all ten tables matched; the null message is unused for a valid
                // result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a30aec08e24fd9c25ae9b2cb46c0e153", "1d6b6f439247996d70cb016c45d23737");
        // The file name may be null; a SupportSQLiteOpenHelper with no name opens an in-memory
        // database instead of a file.
        Context _context = configuration.context;
        String str = configuration.name;
        // Fails early with IllegalArgumentException when the configuration carries no context,
        // before any helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Binds the file name and the RoomOpenHelper callback into the SQLite configuration, so
        // the open-helper events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(str).callback(_openCallback).noBackupDirectory(false).build();
        // Whatever factory the configuration holds builds the helper; this method only supplies
        // its configuration.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Maps each DAO type to the type converters it needs. Every list here is empty, so no DAO
     * depends on a converter.
     */
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(VerifyDetailDao.class, Collections.emptyList());
        _typeConvertersMap.put(VerifyDao.class, Collections.emptyList());
        _typeConvertersMap.put(ImageDao.class, Collections.emptyList());
        _typeConvertersMap.put(OfflineDao.class, Collections.emptyList());
        _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
        _typeConvertersMap.put(app.calnovex.dao.ImageDao.class, Collections.emptyList());
        _typeConvertersMap.put(CalnoVexDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation. The unlocked read returns the cached DAO without locking; the
     * second null check inside the lock keeps two threads from both building one. Only the first
     * call constructs a UserDaoImpl.
     */
    @Override // com.dalverio.survey.AppDatabase
    public UserDao userDao() {
        // Fast path: once the field is set, callers never lock this object again.
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            // Re-checked under the lock, because another thread may have created the DAO between
            // the first check and acquiring the lock.
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            return this._userDao;
        }
    }

    /**
     * Same double-checked pattern as userDao, here building an ImageDaoImpl once and caching it in
     * _imageDao.
     */
    @Override // com.dalverio.survey.AppDatabase
    public ImageDao imageDao() {
        if (this._imageDao != null) {
            return this._imageDao;
        }
        synchronized (this) {
            if (this._imageDao == null) {
                this._imageDao = new ImageDaoImpl(this);
            }
            return this._imageDao;
        }
    }

    /**
     * Builds a VerifyDaoImpl once under the object lock and then returns the cached instance.
     */
    @Override // com.dalverio.survey.AppDatabase
    public VerifyDao verifyDao() {
        if (this._verifyDao != null) {
            return this._verifyDao;
        }
        synchronized (this) {
            if (this._verifyDao == null) {
                this._verifyDao = new VerifyDaoImpl(this);
            }
            return this._verifyDao;
        }
    }

    /**
     * Builds a VerifyDetailDao_Impl once, with the same double check as the other accessors.
     */
    @Override // com.dalverio.survey.AppDatabase
    public VerifyDetailDao verifyDetailDao() {
        if (this._verifyDetailDao != null) {
            return this._verifyDetailDao;
        }
        synchronized (this) {
            if (this._verifyDetailDao == null) {
                this._verifyDetailDao = new VerifyDetailDao_Impl(this);
            }
            return this._verifyDetailDao;
        }
    }

    /**
     * Returns an OfflineDao, built once as a TaskDaoImpl and cached in _taskDao.
     */
    @Override // com.dalverio.survey.AppDatabase
    public OfflineDao taskDao() {
        if (this._taskDao != null) {
            return this._taskDao;
        }
        synchronized (this) {
            if (this._taskDao == null) {
                this._taskDao = new TaskDaoImpl(this);
            }
            return this._taskDao;
        }
    }

    /**
     * Builds a DownloadDaoImpl once and caches it in _downloadDao.
     */
    @Override // com.dalverio.survey.AppDatabase
    public DownloadDao downloadManagerDao() {
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        synchronized (this) {
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDaoImpl(this);
            }
            return this._downloadDao;
        }
    }

    /**
     * Returns a CalnoVexDao, built once as a CalnoVexDaoImpl and cached in _earDao.
     */
    @Override // com.dalverio.survey.AppDatabase
    public CalnoVexDao earDao() {
        if (this._earDao != null) {
            return this._earDao;
        }
        synchronized (this) {
            if (this._earDao == null) {
                this._earDao = new CalnoVexDaoImpl(this);
            }
            return this._earDao;
        }
    }

    /**
     * Returns the app.calnovex.dao ImageDao, a separate instance and type from the one imageDao()
     * returns.
     */
    @Override // com.dalverio.survey.AppDatabase
    public app.calnovex.dao.ImageDao imageShareDao() {
        if (this._imageShareDao != null) {
            return this._imageShareDao;
        }
        synchronized (this) {
            if (this._imageShareDao == null) {
                this._imageShareDao = new app.calnovex.dao.ImageDaoImpl(this);
            }
            return this._imageShareDao;
        }
    }

    /**
     * Deletes every row from all ten tables in one transaction, then runs a full WAL checkpoint
     * and possibly VACUUM. The tables and room_master_table are kept; only rows are removed.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries,
        // since the deletes and VACUUM can block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All ten deletes run in one transaction, so a failure part way rolls back every one
            // of them rather than leaving some tables empty.
            super.beginTransaction();
            // None of the CREATE statements declares foreign keys, so the delete order is free.
            // DELETE does not reset SQLite's AUTOINCREMENT counters, so new User and Offline rows
            // continue from their previous highest id.
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `Image`");
            _db.execSQL("DELETE FROM `Verify`");
            _db.execSQL("DELETE FROM `VerifyDetail`");
            _db.execSQL("DELETE FROM `Offline`");
            _db.execSQL("DELETE FROM `TaskResponse`");
            _db.execSQL("DELETE FROM `DownloadManager`");
            _db.execSQL("DELETE FROM `CalnoVexPerson`");
            _db.execSQL("DELETE FROM `CalnovexMain`");
            _db.execSQL("DELETE FROM `EarUploadNo`");
            // Marks success only after all ten deletes. If any execSQL throws, this is skipped and
            // endTransaction rolls the transaction back.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction always ends, committed or rolled back, even when
            // a delete throws.
            super.endTransaction();
            if (!StatementUtil.closeAndCheck(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lists the ten tables whose changes the tracker watches. There are no FTS shadow tables or
     * views, so both maps are empty.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These names must match the CREATE statements exactly; a table missing here would never
        // notify observers of its changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "Image", "Verify", "VerifyDetail", "Offline", "TaskResponse", "DownloadManager", "CalnoVexPerson", "CalnovexMain", "EarUploadNo");
    }

    /**
     * No automatic migrations are defined, so schema changes can come only from migrations
     * supplied elsewhere or from a destructive rebuild through dropAllTables.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Returns an empty set, since no automatic migration needs a spec class.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }
}
