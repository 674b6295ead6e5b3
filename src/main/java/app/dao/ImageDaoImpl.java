/*
 * Persists Image rows in a Room-managed SQLite table and reads them back as Image objects. Writes
 * go through two entity adapters, an insert-or-replace and an update that finds its row by
 * picName, and through seven shared statements for bulk deletes and flag changes; each write runs
 * in its own transaction on __db. Reads take a pooled RoomSQLiteQuery, run it through
 * DBUtil.query, and copy every column of each row onto a new Image by column name, then close the
 * cursor and release the query in a finally block. Some readers filter on flag values that other
 * methods write: upcliamflag moved from 1 to 3 by deleteImagesByKey passes the (upcliamflag = 0 or
 * 3) tests in findImageById and findImagesByOwnerAndTypePagedAlt. Methods named count or delete
 * run DELETE or UPDATE statements, so the SQL text in each method decides its effect.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalverio.base.entity.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every ImageDao operation directly against one RoomDatabase. The class holds no row
 * cache and no mutable state beyond the final members set in the constructor, so each call reads
 * or writes the database afresh. Two calls never share a cursor or a pooled query. The shared
 * statements, however, are single reusable objects, which is why each of them is acquired and
 * released around every use.
 */
public final class ImageDaoImpl implements ImageDao {
    /**
     * Database that every adapter and shared statement below is bound to. All transactions begin
     * and end on it, and every find method runs its query against it through DBUtil.query. It is
     * public and final, so it is fixed for the object's lifetime and must stay open while any
     * method here can still be called.
     */
    public final RoomDatabase __db;

    /**
     * Writes a whole Image with INSERT OR REPLACE; insertImage is its only user here. Because of
     * OR REPLACE, a new row that collides with an existing one on a unique key removes the old row
     * instead of failing. Calling insertImage twice with the same key therefore leaves one row
     * holding the second object's values.
     */
    public final EntityInsertionAdapter<Image> __insertionAdapterOfImage;

    /**
     * Rewrites every column of a stored Image, finding the row by picName; updateImage is its only
     * user. If no row has that picName, nothing changes and no error is raised, because an UPDATE
     * whose WHERE matches nothing affects zero rows.
     */
    public final EntityDeletionOrUpdateAdapter<Image> __updateAdapterOfImage;

    /**
     * Reusable DELETE keyed on picName. countImagesByKey acquires it, binds the name at position
     * 1, runs it inside a transaction and releases it in finally.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPicName;

    /**
     * Reusable DELETE for one registNo, limited to rows whose landId is not the empty string.
     * countImagesByType drives it. It removes a subset of what __preparedStmtOfDeleteByRegistNo
     * removes for the same registNo.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteWithLandByRegistNo;

    /**
     * Reusable DELETE of every row with a given registNo, whatever the landId. countImagesByName
     * is its only user.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRegistNo;

    /**
     * Reusable DELETE of every row with a given fromType, across all owners and registNos.
     * countImagesById binds the int and runs it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByFromType;

    /**
     * Reusable DELETE of rows that match both registNo and pid. countImagesByKeyAndType binds them
     * at positions 1 and 2, in that order.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRegistNoAndPid;

    /**
     * Reusable UPDATE that moves one owner's upcliamflag values from 1 to 3. deleteImagesByKey
     * runs it and discards the affected-row count.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateUpcliamFlag;

    /**
     * Reusable UPDATE that moves one owner's aiUploadFlag values from 1 to 3. It is driven by
     * deleteImagesByType in the same way as the upcliamflag statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateAiUploadFlag;

    /**
     * Builds the two adapters and the seven shared statements once. Each is an anonymous subclass
     * whose createQuery supplies its SQL text, and each is handed __db so it compiles against this
     * database. Nothing is run here; every statement first touches the database when a method
     * below uses it.
     */
    public ImageDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter for a whole Image. createQuery names the columns and bind fills the 31
        // placeholders from the object's getters, one position per column.
        this.__insertionAdapterOfImage = new EntityInsertionAdapter<Image>(__db) {
            @Override
            public String createQuery() {
                // The 31 column names and the 31 placeholders are positional. bind must fill
                // position n with the value for the nth name, so adding or reordering a column
                // means changing this list, the placeholder count and every bind index together,
                // and doing the same in the update adapter. `check` is quoted with backticks
                // because CHECK is an SQL keyword.
                return "INSERT OR REPLACE INTO `Image` (`imgId`,`createdBy`,`picName`,`picType`,`picType2`,`registNo`,`upcliamflag`,`pid`,`url`,`testInfoId`,`fulAddress`,`latitude`,`longitude`,`weight`,`length`,`aiData`,`asWeight`,`aiWight`,`aiLength`,`useImage`,`check`,`aiUploadFlag`,`visitUploadFlag`,`cloudUrl`,`cloudUploadFlag`,`extension`,`hmac`,`ifCore`,`fromType`,`landId`,`exception`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Image value) {
                // Each nullable text field gets bindNull when its getter returns null, and
                // bindString otherwise. Android's SQLite binding rejects a null string argument,
                // and bindNull stores SQL NULL in the column, which the readers turn back into a
                // Java null through isNull.
                if (value.getImgId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getImgId());
                }
                if (value.getCreatedBy() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCreatedBy());
                }
                if (value.getPicName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPicName());
                }
                if (value.getPicType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPicType());
                }
                if (value.getPicType2() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPicType2());
                }
                if (value.getRegistNo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getRegistNo());
                }
                // upcliamflag is bound with bindLong and has no null branch. The same holds for
                // positions 21, 22, 23, 25, 28 and 29, so these columns receive a number on every
                // insert rather than NULL.
                statement.bindLong(7, value.getUpcliamflag());
                if (value.getPid() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPid());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getUrl());
                }
                if (value.getTestInfoId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getTestInfoId());
                }
                if (value.getFulAddress() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getFulAddress());
                }
                if (value.getLatitude() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getLongitude());
                }
                if (value.getWeight() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getWeight());
                }
                if (value.getLength() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getLength());
                }
                if (value.getAiData() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getAiData());
                }
                if (value.getAsWeight() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getAsWeight());
                }
                if (value.getAiWight() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getAiWight());
                }
                if (value.getAiLength() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getAiLength());
                }
                if (value.getUseImage() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getUseImage());
                }
                // check is stored as the integer 1 for true and 0 for false. The readers turn it
                // back into a boolean with != 0, and two find methods filter on `check` = 1, so
                // only rows saved with check true pass those filters.
                final int _tmp = value.getCheck() ? 1 : 0;
                statement.bindLong(21, _tmp);
                statement.bindLong(22, value.getAiUploadFlag());
                statement.bindLong(23, value.getVisitUploadFlag());
                if (value.getCloudUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getCloudUrl());
                }
                statement.bindLong(25, value.getCloudUploadFlag());
                if (value.getExtension() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getExtension());
                }
                if (value.getHmac() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getHmac());
                }
                // ifCore and fromType are bound as integers. The stored fromType is what the find
                // methods compare with their type argument and with the constants 3, 5, 6, 7 and 8
                // written into their SQL.
                statement.bindLong(28, value.getIfCore());
                statement.bindLong(29, value.getFromType());
                if (value.getLandId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getLandId());
                }
                // exception takes the 31st and last placeholder, matching the last name in the
                // column list. A new column added after it needs position 32 here and in the
                // VALUES list.
                if (value.getException() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getException());
                }
            }
        };
        // Update adapter for a whole Image. UPDATE OR ABORT means a constraint violation stops
        // this statement and raises an exception. The exception leaves updateImage's transaction
        // unmarked, so endTransaction rolls it back.
        this.__updateAdapterOfImage = new EntityDeletionOrUpdateAdapter<Image>(__db) {
            @Override
            public String createQuery() {
                // Sets all 31 columns, picName included, and uses a 32nd placeholder in the WHERE
                // clause for picName. The row keeps its key, and every other stored field is
                // overwritten with the object's current values, nulls included. A partly filled
                // Image therefore clears the columns it leaves empty.
                return "UPDATE OR ABORT `Image` SET `imgId` = ?,`createdBy` = ?,`picName` = ?,`picType` = ?,`picType2` = ?,`registNo` = ?,`upcliamflag` = ?,`pid` = ?,`url` = ?,`testInfoId` = ?,`fulAddress` = ?,`latitude` = ?,`longitude` = ?,`weight` = ?,`length` = ?,`aiData` = ?,`asWeight` = ?,`aiWight` = ?,`aiLength` = ?,`useImage` = ?,`check` = ?,`aiUploadFlag` = ?,`visitUploadFlag` = ?,`cloudUrl` = ?,`cloudUploadFlag` = ?,`extension` = ?,`hmac` = ?,`ifCore` = ?,`fromType` = ?,`landId` = ?,`exception` = ? WHERE `picName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Image value) {
                // Positions 1 to 31 follow the SET list in the same order the insert adapter
                // follows its VALUES list. The two bind methods can be compared line by line up to
                // position 31.
                if (value.getImgId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getImgId());
                }
                if (value.getCreatedBy() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCreatedBy());
                }
                if (value.getPicName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPicName());
                }
                if (value.getPicType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPicType());
                }
                if (value.getPicType2() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPicType2());
                }
                if (value.getRegistNo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getRegistNo());
                }
                statement.bindLong(7, value.getUpcliamflag());
                if (value.getPid() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPid());
                }
                if (value.getUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getUrl());
                }
                if (value.getTestInfoId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getTestInfoId());
                }
                if (value.getFulAddress() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getFulAddress());
                }
                if (value.getLatitude() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getLongitude());
                }
                if (value.getWeight() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getWeight());
                }
                if (value.getLength() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getLength());
                }
                if (value.getAiData() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getAiData());
                }
                if (value.getAsWeight() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getAsWeight());
                }
                if (value.getAiWight() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.getAiWight());
                }
                if (value.getAiLength() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getAiLength());
                }
                if (value.getUseImage() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getUseImage());
                }
                // Same 1 and 0 encoding of check as on insert, so a row written by either adapter
                // reads back the same way.
                final int _tmp = value.getCheck() ? 1 : 0;
                statement.bindLong(21, _tmp);
                statement.bindLong(22, value.getAiUploadFlag());
                statement.bindLong(23, value.getVisitUploadFlag());
                if (value.getCloudUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getCloudUrl());
                }
                statement.bindLong(25, value.getCloudUploadFlag());
                if (value.getExtension() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getExtension());
                }
                if (value.getHmac() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getHmac());
                }
                statement.bindLong(28, value.getIfCore());
                statement.bindLong(29, value.getFromType());
                if (value.getLandId() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getLandId());
                }
                if (value.getException() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getException());
                }
                // Position 32 repeats picName for the WHERE clause. If picName is null it binds
                // NULL, and picName = NULL is never true in SQL, so the update touches no row.
                if (value.getPicName() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getPicName());
                }
            }
        };
        // Each SharedSQLiteStatement holds one reusable compiled statement. acquire hands it out
        // and release returns it, so every method below pairs the two in try/finally to keep the
        // statement available for the next call.
        this.__preparedStmtOfDeleteByPicName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes by exact picName. The comparison is plain equality with no wildcard, so
                // 'a.jpg' does not remove 'A.jpg' or 'a.jpg.bak'.
                final String _query = "delete from Image where picName = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWithLandByRegistNo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // landId != '' is false for '' and unknown for NULL, so only rows with a non-empty
                // landId are deleted. Example: three rows for registNo R with landId 'L7', '' and
                // NULL; only the 'L7' row goes and the count is 1.
                final String _query = "delete from Image where registNo = ? and landId != ''";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByRegistNo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row of the registNo regardless of owner, landId or fromType. With
                // the same three rows as above it would remove all three.
                final String _query = "delete from Image where registNo = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByFromType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // fromType is an integer column compared with the bound int. Every owner's rows
                // with that fromType go, not only one user's.
                final String _query = "delete from Image where fromType = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByRegistNoAndPid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold. A row with the right registNo but another pid, or the
                // reverse, is kept.
                final String _query = "delete from Image  where registNo = ? And pid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUpcliamFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows already at 1 move to 3; rows at 0, 3 or any other value keep theirs,
                // so a second run changes nothing. Example: flags 0, 1, 1, 3 for one user become
                // 0, 3, 3, 3, and two rows are affected.
                final String _query = "update Image set upcliamflag=3 where createdBy =? And upcliamflag = 1";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAiUploadFlag = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same 1-to-3 step for aiUploadFlag, limited to the bound createdBy. Example:
                // flags 1 and 2 for a user become 3 and 2, and rows of other users are left alone.
                final String _query = "update Image set aiUploadFlag=3 where createdBy =? And aiUploadFlag = 1";
                return _query;
            }
        };
    }

    /**
     * Writes one Image inside a transaction and returns the new row's SQLite rowid as reported by
     * insertAndReturnId. A statement that fails in SQLite surfaces as an exception; that skips
     * setTransactionSuccessful, so endTransaction rolls the write back and the exception reaches
     * the caller.
     */
    @Override
    public long insertImage(final Image image) {
        // Room's guard that fails fast when a blocking call like this one runs within a suspending
        // transaction on another thread. Every method in this class calls it before it touches the
        // database.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the replace-and-insert of OR REPLACE atomic. Either the old row is
        // removed and the new one written, or neither happens.
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfImage.insertAndReturnId(image);
            // Marks success before the return. Without it endTransaction would roll the insert
            // back even though no exception occurred.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. On an exception it
            // rolls back, and the exception then leaves the method.
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row whose picName equals image.getPicName() with every field of image,
     * inside a transaction. handle's affected-row count is not returned, so a call that matched no
     * row looks the same to the caller as one that updated a row.
     */
    @Override
    public void updateImage(final Image image) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the 32 positions through the update adapter and runs the UPDATE. A
            // constraint failure throws here, before the transaction is marked successful.
            __updateAdapterOfImage.handle(image);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every Image row whose picName equals the argument and returns the number of rows
     * removed. Example: with two rows named 'a.jpg' and one 'b.jpg', passing 'a.jpg' returns 2.
     * Passing null removes nothing and returns 0, because picName = NULL never matches.
     */
    @Override
    public int countImagesByKey(final String picName) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins. The finally
        // block releases it so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPicName.acquire();
        // _argIndex is the 1-based placeholder position. SQLite numbers parameters from 1, so the
        // single ? in the DELETE is position 1.
        int _argIndex = 1;
        // A null picName is bound as SQL NULL rather than passed to bindString. The DELETE then
        // matches nothing and the method returns 0.
        if (picName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, picName);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows the DELETE removed, and that count is the
            // method's result.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Release returns the statement to the shared slot. It sits in finally, so it runs
            // even when executeUpdateDelete throws.
            __preparedStmtOfDeleteByPicName.release(_stmt);
        }
    }

    /**
     * Deletes the rows of one registNo that carry a non-empty landId and returns how many were
     * removed. Rows of the same registNo whose landId is empty or NULL remain; countImagesByName
     * removes all of them instead.
     */
    @Override
    public int countImagesByType(final String registNo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithLandByRegistNo.acquire();
        int _argIndex = 1;
        // A null registNo is bound as NULL and matches no row, so the call returns 0 and deletes
        // nothing.
        if (registNo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, registNo);
        }
        __db.beginTransaction();
        try {
            // The count covers only rows that passed both the registNo and the landId test.
            // Example: a registNo with four rows, one of them with an empty landId, returns 3.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteWithLandByRegistNo.release(_stmt);
        }
    }

    /**
     * Deletes every row with the given fromType, for all owners and registNos, and returns the
     * count. Example: fromType 6 with four matching rows returns 4, and a value that no row has
     * returns 0.
     */
    @Override
    public int countImagesById(final int fromType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFromType.acquire();
        int _argIndex = 1;
        // fromType is a primitive int, so there is no null branch. It is bound as a 64-bit
        // integer.
        _stmt.bindLong(_argIndex, fromType);
        __db.beginTransaction();
        try {
            // The returned count is the number of rows removed across the whole table, not the
            // count for one user.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByFromType.release(_stmt);
        }
    }

    /**
     * Deletes every row of one registNo, whatever its landId, fromType or owner, and returns the
     * number removed. It removes the same set that findImagesByIndexKey returns for that registNo.
     */
    @Override
    public int countImagesByName(final String registNo) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRegistNo.acquire();
        int _argIndex = 1;
        if (registNo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, registNo);
        }
        __db.beginTransaction();
        try {
            // After this DELETE commits, findImagesByIndexKey and findImageById return an empty
            // list and null for the same registNo.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByRegistNo.release(_stmt);
        }
    }

    /**
     * Deletes rows that match both registNo and pid and returns the count. A null for either
     * argument binds NULL and so matches nothing, which makes the call return 0.
     */
    @Override
    public int countImagesByKeyAndType(final String registNo, final String pid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRegistNoAndPid.acquire();
        int _argIndex = 1;
        if (registNo == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, registNo);
        }
        // _argIndex moves to 2 for pid. The bind order must follow the placeholders in the DELETE
        // text, where registNo comes first.
        _argIndex = 2;
        if (pid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pid);
        }
        __db.beginTransaction();
        try {
            // The count is the number of rows that had both values. findImagesByKeyAndTypeAll
            // returns the same rows for the same two arguments before the delete.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByRegistNoAndPid.release(_stmt);
        }
    }

    /**
     * Runs the upcliamflag 1-to-3 update for one createdBy inside a transaction. No row is
     * deleted, and the affected-row count is discarded, so the method returns nothing.
     */
    @Override
    public void deleteImagesByKey(final String createdBy) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUpcliamFlag.acquire();
        int _argIndex = 1;
        // A null createdBy binds NULL, and createdBy = NULL matches no row, so nothing changes.
        if (createdBy == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, createdBy);
        }
        __db.beginTransaction();
        try {
            // The return value of executeUpdateDelete is ignored; only the change to upcliamflag
            // matters. Afterwards the updated rows pass the (upcliamflag = 0 or 3) filters of the
            // readers.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUpcliamFlag.release(_stmt);
        }
    }

    /**
     * Runs the aiUploadFlag 1-to-3 update for one createdBy inside a transaction and returns
     * nothing. No query in this class filters on aiUploadFlag; readers see the new value only
     * through the aiUploadFlag field of the mapped Image objects.
     */
    @Override
    public void deleteImagesByType(final String createdBy) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAiUploadFlag.acquire();
        int _argIndex = 1;
        if (createdBy == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, createdBy);
        }
        __db.beginTransaction();
        try {
            // As in deleteImagesByKey, the row count is dropped and the transaction is committed
            // only if the UPDATE finished without throwing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAiUploadFlag.release(_stmt);
        }
    }

    /**
     * Returns all rows of one registNo whose fromType is exactly 3, each mapped to a new Image.
     * The query has no ORDER BY, so rows come back in whatever order SQLite yields. The result is
     * an empty list, never null, when nothing matches.
     */
    @Override
    public List<Image> findImagesByOwner(final String registNo) {
        // The constant 3 is written into the SQL, so only that fromType is returned.
        // findImagesByKeyAndType takes its fromType as a parameter instead.
        final String _sql = "select *  from Image where registNo = ? And fromType = 3 ";
        // acquire takes a pooled RoomSQLiteQuery sized for one argument. The count must equal the
        // number of ? placeholders, and release in finally returns the object to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // registNo may be null; it is bound as NULL, and the equality then matches nothing, which
        // yields an empty list rather than an exception.
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        // The guard runs after the arguments are bound but before the query touches the database.
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false and no cancellation signal is passed, so DBUtil.query returns the
        // live cursor. The cursor must be closed, and the finally block does that.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. An exception is thrown
            // if the result lacks any of them, so a renamed column fails here rather than partway
            // through the rows.
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // getCount presizes the list to the row count, so adding each Image never makes the
            // list grow.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop ends once it moves past the last row. With no rows the body never runs.
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                // isNull is checked before getString so that a SQL NULL becomes a Java null. The
                // same pattern repeats for every text column.
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                // upcliamflag is read with getInt and no isNull check. Android's cursor returns 0
                // for a NULL integer, so a NULL flag comes back as 0 and would pass a (upcliamflag
                // = 0 or 3) style test in Java code.
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                // check comes back as an integer. Any non-zero value maps to true, so 1 is true
                // and 0, or NULL read as 0, is false.
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                // Each row gets its own Image, so changing one element of the list never affects
                // another or the database.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even when mapping throws, so a failed
            // read neither leaks the cursor nor keeps the pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one user's rows for a registNo whose `check` is 1 and whose fromType is either the
     * given type or 8. Example: with type 3, rows of fromType 3 and 8 come back but not 5. With
     * type 8 both conditions are the same, so only fromType 8 rows match.
     */
    @Override
    public List<Image> findImagesByOwnerAndType(final String createdBy, final String registNo,
                                                final int type) {
        // The backticks around check are required because CHECK is an SQL keyword; without them
        // the statement would not parse. The parentheses keep the OR from binding to the earlier
        // AND terms.
        final String _sql = "select *  from Image where createdBy =? and  registNo = ? and `check` = 1 and (fromType = ? or fromType = 8) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // createdBy is bound with bindString and has no null branch, unlike registNo below, so
        // callers are expected to pass a non-null value.
        _statement.bindString(_argIndex, createdBy);
        _argIndex = 2;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 3;
        // type is bound as an integer for the first fromType test. fromType 8 is matched by the
        // literal in the SQL, not by this argument.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        // Runs the three-argument query. The cursor holds only rows that passed every condition,
        // so no further filtering happens in Java.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // The list is filled in cursor order. The SQL has no ORDER BY, so callers cannot rely
            // on any particular sequence.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                // This is the same integer-to-boolean step used by every reader. Here every
                // returned row has check true, because the WHERE clause asked for `check` = 1.
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // Returns the filled list, or an empty one when no row qualified; the method never
            // returns null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one user's rows for a registNo whose picType is '02', '03' or '04' and whose
     * fromType is type or 8. There is no LIMIT or OFFSET, so the full matching set comes back in
     * one list.
     */
    @Override
    public List<Image> findImagesByOwnerAndTypePaged(final String createdBy, final String registNo,
                                                     final int type) {
        // picType is compared with the quoted literals '02', '03' and '04'. The shorter forms '2',
        // '4' and '5' that findImagesByKey also accepts are not in this list, and a NULL or empty
        // picType never matches.
        final String _sql = "select *  from Image where createdBy =? and  (picType = '02' or picType = '03' or picType = '04') and registNo = ?  and (fromType = ? or fromType = 8) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // createdBy has no null branch here either, so callers are expected to pass a non-null
        // value; registNo at position 2 does get one.
        _statement.bindString(_argIndex, createdBy);
        _argIndex = 2;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 3;
        // Position 3 holds the caller's fromType. A row with fromType 8 qualifies whatever value
        // is bound here.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // As in the other list readers, the capacity comes from getCount. An empty result
            // gives an empty list with capacity 0.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                // Unlike findImagesByOwnerAndType, this query does not filter on `check`, so the
                // returned Images can carry either value.
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // The list may mix fromType values: the caller's type and 8 can both appear, and
            // getFromType on each element tells them apart.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows that match createdBy, testInfoId and an exact fromType. Unlike the queries that
     * also accept fromType 8, only the given type matches here. Every string argument has a null
     * branch, so passing null yields an empty list rather than an error.
     */
    @Override
    public List<Image> findImagesByKeyAndType(final String createdBy, final String testInfoId,
                                              final int type) {
        // Three equality tests joined by AND. A row needs all three values, so a testInfoId shared
        // by two users only returns the rows of the bound createdBy.
        final String _sql = "select *  from Image where createdBy =? and testInfoId = ? And fromType = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // createdBy gets a null branch in this method, so null is bound as NULL and the query
        // simply returns no rows.
        if (createdBy == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, createdBy);
        }
        _argIndex = 2;
        if (testInfoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, testInfoId);
        }
        _argIndex = 3;
        // fromType is matched exactly. Example: type 3 returns fromType 3 rows only and leaves out
        // fromType 8 rows.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // Capacity again comes from the cursor's row count, taken before iteration begins.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // Returns the list built above. An empty result is an empty list, so callers can
            // iterate without a null check.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one user's rows whose picType is '02', '03', '04', '2', '4', '5' or the empty
     * string, highest rowid first. Rows with a NULL picType are excluded, because IN never matches
     * NULL.
     */
    @Override
    public List<Image> findImagesByKey(final String createdBy) {
        // ORDER BY rowId DESC lists rows by descending rowid. Example: rows with rowids 4, 7 and 9
        // come back as 9, 7, 4. findImagesByKeyAll uses the NOT IN form of nearly the same list; a
        // picType of '' matches both queries and NULL matches neither.
        final String _sql = "select * from Image where picType in( '02','03' ,'04','2','4','5','') And createdBy =? ORDER BY rowId DESC";
        // One placeholder, so the pooled query is sized for one argument. The picType values are
        // literals in the SQL and take no binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null createdBy binds NULL and returns an empty list, since createdBy = NULL is never
        // true.
        if (createdBy == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, createdBy);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // The list keeps the cursor's order, which here is the descending rowid order, so
            // index 0 holds the row with the highest rowid.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                // check is read the same way as in the other readers. This query does not filter
                // on it, so both values appear in the result.
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // The returned list is ordered, unlike most of the list readers here.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows that match createdBy, an exact picType and registNo, with no fromType filter,
     * so rows from every source come back. findImagesByKeyAndNameLimit runs the same match but
     * also restricts fromType.
     */
    @Override
    public List<Image> findImagesByKeyAndTypeAndName(final String createdBy, final String picType,
                                                     final String registNo) {
        // Plain equality on three columns, with no OR clause and no literals. The result is
        // exactly the rows that carry all three bound values.
        final String _sql = "select *  from Image where createdBy =? and  picType = ? and registNo = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // createdBy is bound with bindString and no null check, while picType and registNo below
        // both get null branches.
        _statement.bindString(_argIndex, createdBy);
        _argIndex = 2;
        // A null picType binds NULL and makes the whole query return nothing, even if createdBy
        // and registNo match.
        if (picType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, picType);
        }
        _argIndex = 3;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // No ORDER BY, so element order follows whatever order SQLite uses to scan the table.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // The list holds every match with no cap on its length.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row, or null when none, for one user, picType2, registNo and exact
     * fromType whose visitUploadFlag is 0 or 3. There is no ORDER BY, so when several rows
     * qualify, SQLite decides which one is returned.
     */
    @Override
    public Image findPendingVisitImage(final String createdBy, final String registNo,
                                       final String picType2, final int type) {
        // visitUploadFlag must be 0 or 3; rows at 1 or any other value are skipped. LIMIT 1 stops
        // SQLite after the first row that passes every test.
        final String _sql = "select *  from Image where createdBy =? and  (visitUploadFlag = 0 or visitUploadFlag =3) and picType2 = ? and registNo = ? and fromType = ?  limit 1";
        // Four placeholders, so the pooled query is sized for four arguments, in the order
        // createdBy, picType2, registNo, fromType.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // createdBy and picType2 are both bound with bindString and have no null branch, so both
        // are expected to be non-null. registNo at position 3 does get one.
        _statement.bindString(_argIndex, createdBy);
        _argIndex = 2;
        _statement.bindString(_argIndex, picType2);
        _argIndex = 3;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 4;
        // The fourth placeholder compares fromType exactly; fromType 8 gets no special treatment
        // in this query.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            final Image _result;
            // moveToFirst is false on an empty result, which takes the else branch and returns
            // null. With LIMIT 1 there is at most one row to map, so no loop is needed.
            if(_cursor.moveToFirst()) {
                _result = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _result.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _result.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _result.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _result.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _result.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _result.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _result.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _result.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _result.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _result.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _result.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _result.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _result.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _result.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _result.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _result.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _result.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _result.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _result.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                // visitUploadFlag on the returned Image is always 0 or 3, because of the WHERE
                // clause.
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _result.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _result.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _result.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _result.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _result.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _result.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _result.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _result.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _result.setException(_tmpException);
            } else {
                // No matching row gives null rather than an empty Image, so callers must check for
                // null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows with the given testInfoId, regardless of owner, registNo or type. A null
     * testInfoId matches nothing and gives an empty list.
     */
    @Override
    public List<Image> findImagesByName(final String testInfoId) {
        // A single equality with no owner filter, so rows of different users that share a
        // testInfoId all come back together.
        final String _sql = "select *  from Image where testInfoId = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (testInfoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, testInfoId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // Rows are added in cursor order; the query has no ORDER BY.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // An empty list, not null, is returned when no row has the testInfoId.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows that match createdBy, picType, registNo and pid exactly, with no type or flag
     * filter.
     */
    @Override
    public List<Image> findImagesByNameAndKind(final String createdBy, final String picType,
                                               final String registNo, final String pid) {
        // Four AND-joined equalities; a null in any of the last three bound values makes the whole
        // WHERE false for every row.
        final String _sql = "select *  from Image where createdBy =? and  picType = ? and registNo = ? and pid = ? ";
        // Sized for four arguments, matching the four placeholders in order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // createdBy alone is bound without a null branch; the other three strings each get one.
        _statement.bindString(_argIndex, createdBy);
        _argIndex = 2;
        if (picType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, picType);
        }
        _argIndex = 3;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 4;
        if (pid == null) {
            _statement.bindNull(_argIndex);
        } else {
            // pid is the last filter. With registNo and pid alone, findImagesByKeyAndTypeAll
            // returns a superset of these rows, because it ignores createdBy and picType.
            _statement.bindString(_argIndex, pid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // As elsewhere, the capacity comes from the row count and the list is filled in cursor
            // order.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // Returns the filled list; it is empty when any one of the four values has no match.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one row of a registNo whose picType is the literal '99' and whose picType2 and
     * fromType (the given type or 8) match, or null. It takes no createdBy, so it searches the
     * rows of all users.
     */
    @Override
    public Image findImageByRegistNoAndPicType2(final String registNo, final String picType2,
                                                final int type) {
        // picType is fixed at '99' in the SQL text, so only rows stored with that exact string
        // qualify. LIMIT 1 without ORDER BY leaves the choice among several matches to SQLite.
        final String _sql = "select *  from Image where registNo = ? and picType = '99' and picType2 = ? and (fromType = ? or fromType = 8)  limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // registNo and picType2 both have null branches, so a null argument yields null rather
        // than an exception.
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 2;
        if (picType2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, picType2);
        }
        _argIndex = 3;
        // Position 3 is the caller's type. A fromType of 8 matches through the literal in the SQL,
        // whatever is bound here.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            final Image _result;
            // An empty cursor skips the mapping and sets _result to null in the else branch below.
            if(_cursor.moveToFirst()) {
                _result = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _result.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _result.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _result.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _result.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _result.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _result.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _result.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _result.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _result.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _result.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _result.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _result.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _result.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _result.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _result.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _result.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _result.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _result.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _result.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _result.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _result.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _result.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _result.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _result.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _result.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _result.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _result.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _result.setException(_tmpException);
            } else {
                _result = null;
            }
            // Returns the single mapped row, or null when no row carried picType '99' with the
            // other values.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of a registNo with no other filter, the same set countImagesByName would
     * delete. registNo is bound without a null check, so a non-null value is required.
     */
    @Override
    public List<Image> findImagesByIndexKey(final String registNo) {
        // No owner, type or flag condition. All users' rows under the registNo come back.
        final String _sql = "select * from Image where registNo = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Only bindString is used here, with no null branch, unlike most other registNo bindings
        // in this class.
        _statement.bindString(_argIndex, registNo);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // The capacity equals the number of rows under the registNo, and the list holds every
            // one of them.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // The list is empty if the registNo has no rows; it is never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row with the given picName and registNo, or null. Both must match, so a picName
     * stored under another registNo is not found.
     */
    @Override
    public Image findImageByKeyAndType(final String picName, final String registNo) {
        // Two AND-joined equalities with LIMIT 1; the query stops at the first matching row.
        final String _sql = "select *  from Image where picName = ? and registNo = ?  limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // picName and registNo each bind NULL when null, which makes the lookup return null.
        if (picName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, picName);
        }
        _argIndex = 2;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            final Image _result;
            // One row at most, mapped onto a new Image only when the cursor has a first row.
            if(_cursor.moveToFirst()) {
                _result = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _result.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _result.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _result.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _result.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _result.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _result.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _result.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _result.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _result.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _result.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _result.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _result.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _result.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _result.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _result.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _result.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _result.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _result.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _result.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _result.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _result.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _result.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _result.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _result.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _result.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _result.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _result.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _result.setException(_tmpException);
            } else {
                _result = null;
            }
            // Returns the mapped Image, or null when there is no row with both values.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row with the given registNo, picType and picType2, or null. The parameters
     * are declared as registNo, picType2, picType, but they are bound in the SQL's order,
     * registNo, picType, picType2, so callers pass picType2 second and picType third.
     */
    @Override
    public Image findImage(final String registNo, final String picType2,
                                       final String picType) {
        // Three AND-joined equalities with LIMIT 1 and no ORDER BY. Which match is returned among
        // several is left to SQLite.
        final String _sql = "select *  from Image where registNo = ? and picType =? and picType2 = ? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 2;
        // Position 2 takes picType, the method's third parameter, because picType comes before
        // picType2 in the WHERE clause.
        if (picType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, picType);
        }
        _argIndex = 3;
        // Position 3 takes picType2, the method's second parameter. Swapping the two arguments at
        // a call site would look up a different row.
        if (picType2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, picType2);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            final Image _result;
            // An empty cursor goes to the else branch and returns null; otherwise the one row is
            // mapped here.
            if(_cursor.moveToFirst()) {
                _result = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _result.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _result.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _result.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _result.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _result.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _result.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _result.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _result.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _result.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _result.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _result.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _result.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _result.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _result.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _result.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _result.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _result.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _result.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _result.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _result.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _result.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _result.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _result.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _result.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _result.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _result.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _result.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _result.setException(_tmpException);
            } else {
                _result = null;
            }
            // Returns the Image or null; no exception signals a missing row.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows for one user, picType and registNo whose fromType is type or 8. No LIMIT
     * clause is applied, so every match comes back.
     */
    @Override
    public List<Image> findImagesByKeyAndNameLimit(final String createdBy, final String picType,
                                                   final String registNo, final int type) {
        // The same three equalities as findImagesByKeyAndTypeAndName, plus a fromType test that
        // also lets fromType 8 through. Example: type 5 returns rows of fromType 5 and 8.
        final String _sql = "select *  from Image where createdBy =? and  picType = ? and registNo = ? and (fromType = ? or fromType = 8) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // createdBy is bound without a null branch; picType and registNo below each have one.
        _statement.bindString(_argIndex, createdBy);
        _argIndex = 2;
        if (picType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, picType);
        }
        _argIndex = 3;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 4;
        // Position 4 is the caller's fromType. The literal 8 in the SQL widens the match without a
        // bound value.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // The capacity comes from getCount; there is no cap on how many rows can be returned.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // Returns every match in cursor order, with no ORDER BY applied.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one row of a registNo whose upcliamflag is 0 or 3, or null. Rows that
     * deleteImagesByKey moved from 1 to 3 become eligible here, while rows still at 1 are skipped.
     * Example: flags 1 and 2 give null; flags 1 and 0 return the row at 0.
     */
    @Override
    public Image findImageById(final String registNo) {
        // No owner filter, so a registNo shared by several users can return any user's row.
        // Without ORDER BY, which eligible row comes back is up to SQLite.
        final String _sql = "select * from Image where registNo = ? and (upcliamflag = 0 or upcliamflag =3) limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // registNo is bound with bindString and no null branch, so callers are expected to pass a
        // non-null value.
        _statement.bindString(_argIndex, registNo);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            final Image _result;
            // moveToFirst decides between mapping the single row and returning null.
            if(_cursor.moveToFirst()) {
                _result = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _result.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _result.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _result.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _result.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                // The returned Image always has upcliamflag 0 or 3, because the WHERE clause
                // admits nothing else.
                _result.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _result.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _result.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _result.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _result.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _result.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _result.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _result.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _result.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _result.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _result.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _result.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _result.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _result.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _result.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _result.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _result.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _result.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _result.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _result.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _result.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _result.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _result.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _result.setException(_tmpException);
            } else {
                _result = null;
            }
            // Returns null when every row of the registNo has a flag other than 0 or 3.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the distinct registNo values among one user's rows whose fromType is 3, 5, 6, 7 or 8.
     * Each value appears once, and NULL registNo rows show up as a single null entry, because
     * DISTINCT treats NULLs as equal.
     */
    @Override
    public List<String> findImageNames(final String createdBy) {
        // The fromType list is fixed in the SQL; rows of any other fromType do not contribute a
        // registNo. Example: rows (R1, 3), (R1, 8), (R2, 4) give just R1.
        final String _sql = "select distinct registNo from Image where fromType in(3, 6, 5, 7, 8) And createdBy =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (createdBy == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, createdBy);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The capacity is the number of distinct values, not the number of Image rows.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Only one column is selected, so index 0 is read directly instead of being looked
                // up by name. A NULL value becomes a null element in the list.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            // The list has no guaranteed order because the query has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one user's rows for a registNo and exact fromType that have `check` = 1 and
     * upcliamflag 0 or 3. Example: rows whose (check, flag) are (1,0), (1,1), (0,3) and (1,3)
     * yield the first and the last.
     */
    @Override
    public List<Image> findImagesByOwnerAndTypePagedAlt(final String createdBy,
                                                        final String registNo, final int type) {
        // Four conditions must all hold. The flag test is in parentheses so that the OR does not
        // swallow the surrounding AND terms.
        final String _sql = "select *  from Image where createdBy =? and `check` = 1  and  (upcliamflag = 0 or upcliamflag =3)  and registNo = ? and fromType = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // createdBy is bound without a null branch; registNo at position 2 has one.
        _statement.bindString(_argIndex, createdBy);
        _argIndex = 2;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 3;
        // fromType is matched exactly here. Unlike findImagesByOwnerAndType, fromType 8 is not
        // added.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // Every returned Image has check true and upcliamflag 0 or 3, per the WHERE clause.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // The list is empty, not null, when no row passes all four conditions.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows for createdBy, registNo and an exact fromType whose picType2 is '200' or the
     * empty string. A NULL picType2 is excluded, because neither equality holds for NULL.
     */
    @Override
    public List<Image> findImagesByKeyTypeLimit(final String createdBy, final String registNo,
                                                final int type) {
        // The picType2 alternatives are literals in the SQL and take no placeholder. Example:
        // picType2 values '200', '', '100' and NULL yield the first two rows. There is no LIMIT
        // despite the method's name.
        final String _sql = "select *  from Image where createdBy =? and   registNo = ? and fromType = ?  and (picType2='200' or picType2='') ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // All three arguments have null-safe binding here: createdBy and registNo bind NULL when
        // null, and the result is then empty.
        if (createdBy == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, createdBy);
        }
        _argIndex = 2;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 3;
        // Position 3 compares fromType exactly, with no extra fromType 8 alternative.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // The list capacity and contents follow the cursor, which holds only rows with
            // picType2 '200' or ''.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // Returns every match in cursor order; the list may be empty but never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row with the given registNo and pid, for any owner. These are the rows
     * countImagesByKeyAndType would delete for the same arguments.
     */
    @Override
    public List<Image> findImagesByKeyAndTypeAll(final String registNo, final String pid) {
        // Two equalities with no owner, type or flag filter, so rows of all users under that
        // registNo and pid come back.
        final String _sql = "select * from Image where registNo = ? and pid =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (registNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, registNo);
        }
        _argIndex = 2;
        // pid binds NULL when null, and the query then returns an empty list.
        if (pid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // The capacity equals the number of (registNo, pid) matches.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // Returns the filled list, which is empty when either value is absent.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one user's rows whose picType is not one of '02', '03', '04', '2', '4' or '5',
     * highest rowid first. A picType of '' is not in the excluded list, so such rows appear here
     * as well as in findImagesByKey; rows with a NULL picType appear in neither.
     */
    @Override
    public List<Image> findImagesByKeyAll(final String createdBy) {
        // NOT IN with a NULL left side is unknown rather than true, so NULL picType rows are
        // dropped. Example: picType values '99', '02', '' and NULL yield the '99' and '' rows,
        // listed by descending rowid.
        final String _sql = "select * from Image where picType not in('02','03' ,'04','2','4','5') And createdBy =? ORDER BY rowId DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null createdBy binds NULL, so no row matches and the list is empty.
        if (createdBy == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, createdBy);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImgId = CursorUtil.getColumnIndexOrThrow(_cursor, "imgId");
            final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
            final int _cursorIndexOfPicName = CursorUtil.getColumnIndexOrThrow(_cursor, "picName");
            final int _cursorIndexOfPicType = CursorUtil.getColumnIndexOrThrow(_cursor, "picType");
            final int _cursorIndexOfPicType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "picType2");
            final int _cursorIndexOfRegistNo = CursorUtil.getColumnIndexOrThrow(_cursor, "registNo");
            final int _cursorIndexOfUpcliamflag = CursorUtil.getColumnIndexOrThrow(_cursor, "upcliamflag");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTestInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "testInfoId");
            final int _cursorIndexOfFulAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fulAddress");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfAiData = CursorUtil.getColumnIndexOrThrow(_cursor, "aiData");
            final int _cursorIndexOfAsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "asWeight");
            final int _cursorIndexOfAiWight = CursorUtil.getColumnIndexOrThrow(_cursor, "aiWight");
            final int _cursorIndexOfAiLength = CursorUtil.getColumnIndexOrThrow(_cursor, "aiLength");
            final int _cursorIndexOfUseImage = CursorUtil.getColumnIndexOrThrow(_cursor, "useImage");
            final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "check");
            final int _cursorIndexOfAiUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aiUploadFlag");
            final int _cursorIndexOfVisitUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "visitUploadFlag");
            final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUrl");
            final int _cursorIndexOfCloudUploadFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudUploadFlag");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
            final int _cursorIndexOfHmac = CursorUtil.getColumnIndexOrThrow(_cursor, "hmac");
            final int _cursorIndexOfIfCore = CursorUtil.getColumnIndexOrThrow(_cursor, "ifCore");
            final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
            final int _cursorIndexOfLandId = CursorUtil.getColumnIndexOrThrow(_cursor, "landId");
            final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
            // The list follows the descending rowid order from the SQL, so the row with the
            // highest rowid comes first.
            final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Image _item;
                _item = new Image();
                final String _tmpImgId;
                if (_cursor.isNull(_cursorIndexOfImgId)) {
                    _tmpImgId = null;
                } else {
                    _tmpImgId = _cursor.getString(_cursorIndexOfImgId);
                }
                _item.setImgId(_tmpImgId);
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
                final String _tmpPicType;
                if (_cursor.isNull(_cursorIndexOfPicType)) {
                    _tmpPicType = null;
                } else {
                    _tmpPicType = _cursor.getString(_cursorIndexOfPicType);
                }
                _item.setPicType(_tmpPicType);
                final String _tmpPicType2;
                if (_cursor.isNull(_cursorIndexOfPicType2)) {
                    _tmpPicType2 = null;
                } else {
                    _tmpPicType2 = _cursor.getString(_cursorIndexOfPicType2);
                }
                _item.setPicType2(_tmpPicType2);
                final String _tmpRegistNo;
                if (_cursor.isNull(_cursorIndexOfRegistNo)) {
                    _tmpRegistNo = null;
                } else {
                    _tmpRegistNo = _cursor.getString(_cursorIndexOfRegistNo);
                }
                _item.setRegistNo(_tmpRegistNo);
                final int _tmpUpcliamflag;
                _tmpUpcliamflag = _cursor.getInt(_cursorIndexOfUpcliamflag);
                _item.setUpcliamflag(_tmpUpcliamflag);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                _item.setPid(_tmpPid);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpTestInfoId;
                if (_cursor.isNull(_cursorIndexOfTestInfoId)) {
                    _tmpTestInfoId = null;
                } else {
                    _tmpTestInfoId = _cursor.getString(_cursorIndexOfTestInfoId);
                }
                _item.setTestInfoId(_tmpTestInfoId);
                final String _tmpFulAddress;
                if (_cursor.isNull(_cursorIndexOfFulAddress)) {
                    _tmpFulAddress = null;
                } else {
                    _tmpFulAddress = _cursor.getString(_cursorIndexOfFulAddress);
                }
                _item.setFulAddress(_tmpFulAddress);
                final String _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                }
                _item.setLatitude(_tmpLatitude);
                final String _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                }
                _item.setLongitude(_tmpLongitude);
                final String _tmpWeight;
                if (_cursor.isNull(_cursorIndexOfWeight)) {
                    _tmpWeight = null;
                } else {
                    _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
                }
                _item.setWeight(_tmpWeight);
                final String _tmpLength;
                if (_cursor.isNull(_cursorIndexOfLength)) {
                    _tmpLength = null;
                } else {
                    _tmpLength = _cursor.getString(_cursorIndexOfLength);
                }
                _item.setLength(_tmpLength);
                final String _tmpAiData;
                if (_cursor.isNull(_cursorIndexOfAiData)) {
                    _tmpAiData = null;
                } else {
                    _tmpAiData = _cursor.getString(_cursorIndexOfAiData);
                }
                _item.setAiData(_tmpAiData);
                final String _tmpAsWeight;
                if (_cursor.isNull(_cursorIndexOfAsWeight)) {
                    _tmpAsWeight = null;
                } else {
                    _tmpAsWeight = _cursor.getString(_cursorIndexOfAsWeight);
                }
                _item.setAsWeight(_tmpAsWeight);
                final String _tmpAiWight;
                if (_cursor.isNull(_cursorIndexOfAiWight)) {
                    _tmpAiWight = null;
                } else {
                    _tmpAiWight = _cursor.getString(_cursorIndexOfAiWight);
                }
                _item.setAiWight(_tmpAiWight);
                final String _tmpAiLength;
                if (_cursor.isNull(_cursorIndexOfAiLength)) {
                    _tmpAiLength = null;
                } else {
                    _tmpAiLength = _cursor.getString(_cursorIndexOfAiLength);
                }
                _item.setAiLength(_tmpAiLength);
                final String _tmpUseImage;
                if (_cursor.isNull(_cursorIndexOfUseImage)) {
                    _tmpUseImage = null;
                } else {
                    _tmpUseImage = _cursor.getString(_cursorIndexOfUseImage);
                }
                _item.setUseImage(_tmpUseImage);
                final boolean _tmpCheck;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCheck);
                _tmpCheck = _tmp != 0;
                _item.setCheck(_tmpCheck);
                final int _tmpAiUploadFlag;
                _tmpAiUploadFlag = _cursor.getInt(_cursorIndexOfAiUploadFlag);
                _item.setAiUploadFlag(_tmpAiUploadFlag);
                final int _tmpVisitUploadFlag;
                _tmpVisitUploadFlag = _cursor.getInt(_cursorIndexOfVisitUploadFlag);
                _item.setVisitUploadFlag(_tmpVisitUploadFlag);
                final String _tmpCloudUrl;
                if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
                    _tmpCloudUrl = null;
                } else {
                    _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
                }
                _item.setCloudUrl(_tmpCloudUrl);
                final int _tmpCloudUploadFlag;
                _tmpCloudUploadFlag = _cursor.getInt(_cursorIndexOfCloudUploadFlag);
                _item.setCloudUploadFlag(_tmpCloudUploadFlag);
                final String _tmpExtension;
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _tmpExtension = null;
                } else {
                    _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
                }
                _item.setExtension(_tmpExtension);
                final String _tmpHmac;
                if (_cursor.isNull(_cursorIndexOfHmac)) {
                    _tmpHmac = null;
                } else {
                    _tmpHmac = _cursor.getString(_cursorIndexOfHmac);
                }
                _item.setHmac(_tmpHmac);
                final int _tmpIfCore;
                _tmpIfCore = _cursor.getInt(_cursorIndexOfIfCore);
                _item.setIfCore(_tmpIfCore);
                final int _tmpFromType;
                _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
                _item.setFromType(_tmpFromType);
                final String _tmpLandId;
                if (_cursor.isNull(_cursorIndexOfLandId)) {
                    _tmpLandId = null;
                } else {
                    _tmpLandId = _cursor.getString(_cursorIndexOfLandId);
                }
                _item.setLandId(_tmpLandId);
                final String _tmpException;
                if (_cursor.isNull(_cursorIndexOfException)) {
                    _tmpException = null;
                } else {
                    _tmpException = _cursor.getString(_cursorIndexOfException);
                }
                _item.setException(_tmpException);
                _result.add(_item);
            }
            // Returns the ordered list. Together with findImagesByKey it covers every non-NULL
            // picType of the user, with '' rows in both.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
