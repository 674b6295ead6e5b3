/*
 * Reads and writes rows of the Image table through a Room database. There are three kinds of
 * write: insertionAdapter upserts all 31 columns of one Image, updatePicTypeStatement holds a
 * fixed UPDATE that clearImages runs, and deleteImages compiles a DELETE on each call. Each write
 * runs between beginTransaction and endTransaction. Every other method builds a query that filters
 * on a caller-supplied set of fromType values, expanded into an IN list, plus createdBy. It binds
 * the fromType values first and the remaining parameters after them, then copies each cursor row
 * into an Image field by field. Every public method calls assertNotSuspendingTransaction before it
 * touches the database, and releases its cursor and statement in a finally block.
 */
package app.calnovex.dao;

import android.database.Cursor;

import com.dalverio.base.entity.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.db.h_2;
import androidx.room.RoomDatabase;
import app.db.q_2;
import app.db.s_2;
import x1.b_2;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import y1.e_2;

/**
 * Holds no per-call state. The three final fields are set once in the constructor and shared by
 * every method, so one instance can serve any number of calls against the same database.
 */
public final class ImageDaoImpl implements ImageDao {
  /**
   * Every transaction, compiled statement and query in this class goes through this one database,
   * so all reads and writes share its connection and transaction rules.
   */
  public final RoomDatabase database;

  /**
   * Built once in the constructor around the INSERT text and the binding method d below.
   * insertImage is its only caller in this class and passes it a single Image through f.
   */
  public final h_2<Image> insertionAdapter;

  /**
   * Holds SQL with no parameters, so it can be prepared once in the constructor and reused. The
   * DELETE and SELECT statements cannot be built this way, because their placeholder count depends
   * on the length of the fromType array.
   */
  public final s_2 updatePicTypeStatement;

  /**
   * Only builds the two statement holders around the given database. No SQL runs here, so
   * constructing the DAO has no effect on stored rows.
   */
  public ImageDaoImpl(final RoomDatabase database) {
    this.database = database;
    // An anonymous subclass that supplies the SQL text through b and the per-row binding through
    // d. The two must agree column for column.
    this.insertionAdapter = new h_2<Image>(database) {
      @Override
      public String b() {
        // The 31 column names and 31 placeholders fix the parameter indices used in d: imgId is 1,
        // upcliamflag is 7, check is 21 and exception is 31. Adding or moving a column means
        // changing this list, the placeholder count and every index in d together. OR REPLACE
        // means that when a row clashes with an existing row on a primary or unique key, SQLite
        // deletes the old row and inserts the new one whole. Every column is overwritten; nothing
        // is merged.
        return "INSERT OR REPLACE INTO `Image` (`imgId`,`createdBy`,`picName`,`picType`,`picType2`,`registNo`,`upcliamflag`,`pid`,`url`,`testInfoId`,`fulAddress`,`latitude`,`longitude`,`weight`,`length`,`aiData`,`asWeight`,`aiWight`,`aiLength`,`useImage`,`check`,`aiUploadFlag`,`visitUploadFlag`,`cloudUrl`,`cloudUploadFlag`,`extension`,`hmac`,`ifCore`,`fromType`,`landId`,`exception`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Image to the INSERT, using the column's position in the list above as its index.
      // Each String-valued getter is checked first: a null result goes to W, anything else goes to
      // n with the value. Int-valued fields go straight to E with no check.
      @Override
      public void d(final e_2 statement, final Image entity) {
        if (entity.getImgId() == null) {
          statement.W(1);
        } else {
          statement.n(1, entity.getImgId());
        }
        if (entity.getCreatedBy() == null) {
          statement.W(2);
        } else {
          statement.n(2, entity.getCreatedBy());
        }
        if (entity.getPicName() == null) {
          statement.W(3);
        } else {
          statement.n(3, entity.getPicName());
        }
        if (entity.getPicType() == null) {
          statement.W(4);
        } else {
          statement.n(4, entity.getPicType());
        }
        if (entity.getPicType2() == null) {
          statement.W(5);
        } else {
          statement.n(5, entity.getPicType2());
        }
        if (entity.getRegistNo() == null) {
          statement.W(6);
        } else {
          statement.n(6, entity.getRegistNo());
        }
        // upcliamflag has no null branch and is passed directly to E. The same holds for
        // aiUploadFlag (22), visitUploadFlag (23), cloudUploadFlag (25), ifCore (28) and fromType
        // (29).
        statement.E(7, entity.getUpcliamflag());
        if (entity.getPid() == null) {
          statement.W(8);
        } else {
          statement.n(8, entity.getPid());
        }
        if (entity.getUrl() == null) {
          statement.W(9);
        } else {
          statement.n(9, entity.getUrl());
        }
        if (entity.getTestInfoId() == null) {
          statement.W(10);
        } else {
          statement.n(10, entity.getTestInfoId());
        }
        if (entity.getFulAddress() == null) {
          statement.W(11);
        } else {
          statement.n(11, entity.getFulAddress());
        }
        if (entity.getLatitude() == null) {
          statement.W(12);
        } else {
          statement.n(12, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.W(13);
        } else {
          statement.n(13, entity.getLongitude());
        }
        if (entity.getWeight() == null) {
          statement.W(14);
        } else {
          statement.n(14, entity.getWeight());
        }
        if (entity.getLength() == null) {
          statement.W(15);
        } else {
          statement.n(15, entity.getLength());
        }
        if (entity.getAiData() == null) {
          statement.W(16);
        } else {
          statement.n(16, entity.getAiData());
        }
        if (entity.getAsWeight() == null) {
          statement.W(17);
        } else {
          statement.n(17, entity.getAsWeight());
        }
        if (entity.getAiWight() == null) {
          statement.W(18);
        } else {
          statement.n(18, entity.getAiWight());
        }
        if (entity.getAiLength() == null) {
          statement.W(19);
        } else {
          statement.n(19, entity.getAiLength());
        }
        if (entity.getUseImage() == null) {
          statement.W(20);
        } else {
          statement.n(20, entity.getUseImage());
        }
        // The boolean check is stored as 1 or 0. The readers below turn it back with getInt != 0,
        // so true round-trips as 1, and any nonzero value already in the table also reads back as
        // true.
        final int _tmp = entity.getCheck() ? 1 : 0;
        statement.E(21, _tmp);
        statement.E(22, entity.getAiUploadFlag());
        statement.E(23, entity.getVisitUploadFlag());
        if (entity.getCloudUrl() == null) {
          statement.W(24);
        } else {
          statement.n(24, entity.getCloudUrl());
        }
        statement.E(25, entity.getCloudUploadFlag());
        if (entity.getExtension() == null) {
          statement.W(26);
        } else {
          statement.n(26, entity.getExtension());
        }
        if (entity.getHmac() == null) {
          statement.W(27);
        } else {
          statement.n(27, entity.getHmac());
        }
        statement.E(28, entity.getIfCore());
        statement.E(29, entity.getFromType());
        if (entity.getLandId() == null) {
          statement.W(30);
        } else {
          statement.n(30, entity.getLandId());
        }
        if (entity.getException() == null) {
          statement.W(31);
        } else {
          statement.n(31, entity.getException());
        }
      }
    };
    new AtomicBoolean(false);
    // The UPDATE has no bind parameters, so clearImages can run it as is. Rows whose picType is
    // NULL are not touched: NULL NOT IN (...) yields NULL, not true, in SQL. The WHERE clause has
    // no createdBy filter, so matching rows are updated whoever created them.
    this.updatePicTypeStatement = new s_2(database) {
      @Override
      public String b() {
        // Images from source 4 with an unrecognised picType are set to type 6
        final String _query = "update Image set picType = 6 where fromType = 4 and picType not in('1','2' ,'3','4','5','6')";
        return _query;
      }
    };
  }

  @Override
  public void insertImage(final Image vararg) {
    // Checked before the transaction opens, so a call from a thread inside a suspending Room
    // transaction fails before any write is attempted.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If f throws, setTransactionSuccessful is skipped and endTransaction in the finally block
      // rolls back the write. A failed insert leaves the table as it was.
      insertionAdapter.f(vararg);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the Image rows whose fromType is in the given array, whose testInfoId matches the
   * given LIKE pattern, and whose picType and createdBy equal the given strings. For example,
   * fromType {1, 4} builds "select * from Image where fromType in (?,?) And testInfoId Like ? And
   * picType =? and createdBy =?" with five arguments.
   */
  @Override
  public List<Image> findImages(final int[] fromType, final String testInfoId, final String picType,
      final String createdBy) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from Image where fromType in (");
    // A null array throws NullPointerException here, before any SQL is built. An empty array makes
    // appendPlaceholders add nothing, giving "in ()". SQLite treats an empty IN list as false, so
    // the query returns an empty list.
    final int _inputSize = fromType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // testInfoId is used as a LIKE pattern. The code adds no wildcards, so the caller must include
    // % or _ to match partially. Even without wildcards, SQLite's LIKE ignores case for ASCII
    // letters by default, so this is looser than the exact match in findImagesByType.
    _stringBuilder.append(") And testInfoId Like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" And picType =");
    _stringBuilder.append("?");
    _stringBuilder.append(" and createdBy =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Three fixed parameters follow the n fromType placeholders. With fromType {1, 4}, n = 2 and
    // the statement takes 5 arguments.
    final int _argCount = 3 + _inputSize;
    final q_2 _statement = q_2.l(_sql, _argCount);
    int _argIndex = 1;
    // fromType values fill indices 1 through n in array order, matching the order of the
    // placeholders appendPlaceholders wrote.
    for (final int val : fromType) {
      _statement.E(_argIndex, val);
      _argIndex++;
    }
    // The index is set explicitly to n + 1 rather than carried over from the loop. Each later
    // parameter sits at a fixed offset: testInfoId at n+1, picType at n+2 and createdBy at n+3.
    // With n = 2 these are 3, 4 and 5.
    _argIndex = 1 + _inputSize;
    if (testInfoId == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, testInfoId);
    }
    _argIndex = 2 + _inputSize;
    if (picType == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, picType);
    }
    _argIndex = 3 + _inputSize;
    if (createdBy == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, createdBy);
    }
    database.assertNotSuspendingTransaction();
    // The query runs synchronously on the calling thread. Passing false asks DBUtil not to copy
    // the cursor, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // All 31 column lookups run once, before any row is read, and the resulting indices are
      // reused for every row of the loop.
      final int _cursorIndexOfImgId = b_2.a(_cursor, "imgId");
      final int _cursorIndexOfCreatedBy = b_2.a(_cursor, "createdBy");
      final int _cursorIndexOfPicName = b_2.a(_cursor, "picName");
      final int _cursorIndexOfPicType = b_2.a(_cursor, "picType");
      final int _cursorIndexOfPicType2 = b_2.a(_cursor, "picType2");
      final int _cursorIndexOfRegistNo = b_2.a(_cursor, "registNo");
      final int _cursorIndexOfUpcliamflag = b_2.a(_cursor, "upcliamflag");
      final int _cursorIndexOfPid = b_2.a(_cursor, "pid");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTestInfoId = b_2.a(_cursor, "testInfoId");
      final int _cursorIndexOfFulAddress = b_2.a(_cursor, "fulAddress");
      final int _cursorIndexOfLatitude = b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = b_2.a(_cursor, "longitude");
      final int _cursorIndexOfWeight = b_2.a(_cursor, "weight");
      final int _cursorIndexOfLength = b_2.a(_cursor, "length");
      final int _cursorIndexOfAiData = b_2.a(_cursor, "aiData");
      final int _cursorIndexOfAsWeight = b_2.a(_cursor, "asWeight");
      final int _cursorIndexOfAiWight = b_2.a(_cursor, "aiWight");
      final int _cursorIndexOfAiLength = b_2.a(_cursor, "aiLength");
      final int _cursorIndexOfUseImage = b_2.a(_cursor, "useImage");
      final int _cursorIndexOfCheck = b_2.a(_cursor, "check");
      final int _cursorIndexOfAiUploadFlag = b_2.a(_cursor, "aiUploadFlag");
      final int _cursorIndexOfVisitUploadFlag = b_2.a(_cursor, "visitUploadFlag");
      final int _cursorIndexOfCloudUrl = b_2.a(_cursor, "cloudUrl");
      final int _cursorIndexOfCloudUploadFlag = b_2.a(_cursor, "cloudUploadFlag");
      final int _cursorIndexOfExtension = b_2.a(_cursor, "extension");
      final int _cursorIndexOfHmac = b_2.a(_cursor, "hmac");
      final int _cursorIndexOfIfCore = b_2.a(_cursor, "ifCore");
      final int _cursorIndexOfFromType = b_2.a(_cursor, "fromType");
      final int _cursorIndexOfLandId = b_2.a(_cursor, "landId");
      final int _cursorIndexOfException = b_2.a(_cursor, "exception");
      // The list is presized to the row count. No matching rows gives an empty list, never null.
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Image _item;
        _item = new Image();
        final String _tmpImgId;
        // For every String column, a SQL NULL is turned into a Java null instead of calling
        // getString on it. The same isNull-then-getString pattern repeats for each String field
        // below.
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
        // The int columns are read with getInt and no isNull check, unlike the String columns
        // around them.
        _item.setUpcliamflag(_cursor.getInt(_cursorIndexOfUpcliamflag));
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
        // Any nonzero stored integer is read as true, matching the 1/0 that d writes for this
        // column.
        _tmpCheck = _cursor.getInt(_cursorIndexOfCheck) != 0;
        _item.setCheck(_tmpCheck);
        _item.setAiUploadFlag(_cursor.getInt(_cursorIndexOfAiUploadFlag));
        _item.setVisitUploadFlag(_cursor.getInt(_cursorIndexOfVisitUploadFlag));
        final String _tmpCloudUrl;
        if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
          _tmpCloudUrl = null;
        } else {
          _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        }
        _item.setCloudUrl(_tmpCloudUrl);
        _item.setCloudUploadFlag(_cursor.getInt(_cursorIndexOfCloudUploadFlag));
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
        _item.setIfCore(_cursor.getInt(_cursorIndexOfIfCore));
        _item.setFromType(_cursor.getInt(_cursorIndexOfFromType));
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
        // Rows are added in the order the cursor returns them. The SELECT has no ORDER BY, so that
        // order is whatever SQLite produces.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and m is called on the statement on both the normal and the exception
      // path. The cursor must not be used after this method returns.
      _cursor.close();
      _statement.m();
    }
  }

  /**
   * Returns one Image matching any of the fromType values and the given createdBy, or null if none
   * matches. LIMIT 1 with no ORDER BY means that when several rows match, which one comes back is
   * not fixed.
   */
  @Override
  public Image findImage(final int[] fromType, final String createdBy) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from Image where fromType in (");
    final int _inputSize = fromType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and createdBy =");
    _stringBuilder.append("?");
    _stringBuilder.append(" limit 1");
    final String _sql = _stringBuilder.toString();
    // Only createdBy follows the IN list. With fromType {2} the SQL is "select * from Image where
    // fromType in (?) and createdBy =? limit 1" with 2 arguments, and createdBy is bound at index
    // 2.
    final int _argCount = 1 + _inputSize;
    final q_2 _statement = q_2.l(_sql, _argCount);
    int _argIndex = 1;
    for (final int val : fromType) {
      _statement.E(_argIndex, val);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (createdBy == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, createdBy);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfImgId = b_2.a(_cursor, "imgId");
      final int _cursorIndexOfCreatedBy = b_2.a(_cursor, "createdBy");
      final int _cursorIndexOfPicName = b_2.a(_cursor, "picName");
      final int _cursorIndexOfPicType = b_2.a(_cursor, "picType");
      final int _cursorIndexOfPicType2 = b_2.a(_cursor, "picType2");
      final int _cursorIndexOfRegistNo = b_2.a(_cursor, "registNo");
      final int _cursorIndexOfUpcliamflag = b_2.a(_cursor, "upcliamflag");
      final int _cursorIndexOfPid = b_2.a(_cursor, "pid");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTestInfoId = b_2.a(_cursor, "testInfoId");
      final int _cursorIndexOfFulAddress = b_2.a(_cursor, "fulAddress");
      final int _cursorIndexOfLatitude = b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = b_2.a(_cursor, "longitude");
      final int _cursorIndexOfWeight = b_2.a(_cursor, "weight");
      final int _cursorIndexOfLength = b_2.a(_cursor, "length");
      final int _cursorIndexOfAiData = b_2.a(_cursor, "aiData");
      final int _cursorIndexOfAsWeight = b_2.a(_cursor, "asWeight");
      final int _cursorIndexOfAiWight = b_2.a(_cursor, "aiWight");
      final int _cursorIndexOfAiLength = b_2.a(_cursor, "aiLength");
      final int _cursorIndexOfUseImage = b_2.a(_cursor, "useImage");
      final int _cursorIndexOfCheck = b_2.a(_cursor, "check");
      final int _cursorIndexOfAiUploadFlag = b_2.a(_cursor, "aiUploadFlag");
      final int _cursorIndexOfVisitUploadFlag = b_2.a(_cursor, "visitUploadFlag");
      final int _cursorIndexOfCloudUrl = b_2.a(_cursor, "cloudUrl");
      final int _cursorIndexOfCloudUploadFlag = b_2.a(_cursor, "cloudUploadFlag");
      final int _cursorIndexOfExtension = b_2.a(_cursor, "extension");
      final int _cursorIndexOfHmac = b_2.a(_cursor, "hmac");
      final int _cursorIndexOfIfCore = b_2.a(_cursor, "ifCore");
      final int _cursorIndexOfFromType = b_2.a(_cursor, "fromType");
      final int _cursorIndexOfLandId = b_2.a(_cursor, "landId");
      final int _cursorIndexOfException = b_2.a(_cursor, "exception");
      final Image _result;
      // moveToFirst returns false on an empty result. In that case no Image is built and the
      // method returns null.
      if (_cursor.moveToFirst()) {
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
        _result.setUpcliamflag(_cursor.getInt(_cursorIndexOfUpcliamflag));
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
        _tmpCheck = _cursor.getInt(_cursorIndexOfCheck) != 0;
        _result.setCheck(_tmpCheck);
        _result.setAiUploadFlag(_cursor.getInt(_cursorIndexOfAiUploadFlag));
        _result.setVisitUploadFlag(_cursor.getInt(_cursorIndexOfVisitUploadFlag));
        final String _tmpCloudUrl;
        if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
          _tmpCloudUrl = null;
        } else {
          _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        }
        _result.setCloudUrl(_tmpCloudUrl);
        _result.setCloudUploadFlag(_cursor.getInt(_cursorIndexOfCloudUploadFlag));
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
        _result.setIfCore(_cursor.getInt(_cursorIndexOfIfCore));
        _result.setFromType(_cursor.getInt(_cursorIndexOfFromType));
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
        // Callers must handle this null: it is how findImage signals that no row matched.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }

  /**
   * Counts the rows that match the same filter used by findImagesByTask and deleteImages. For
   * equal arguments on an unchanged table, the count equals the size of the list findImagesByTask
   * returns.
   */
  @Override
  public int countImages(final int[] fromType, final String createdBy) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select count(*) from Image where fromType in (");
    final int _inputSize = fromType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and createdBy =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // With fromType {1, 2, 3}, the SQL ends "in (?,?,?) and createdBy =?" and takes 4 arguments,
    // with createdBy at index 4.
    final int _argCount = 1 + _inputSize;
    final q_2 _statement = q_2.l(_sql, _argCount);
    int _argIndex = 1;
    for (final int val : fromType) {
      _statement.E(_argIndex, val);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (createdBy == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, createdBy);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always yields exactly one row, even when nothing matches, in
      // which case that row holds 0. The fallback to 0 only covers a cursor with no rows at all.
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

  /**
   * Returns the distinct testInfoId values of the matching rows, not whole Images. DISTINCT treats
   * NULLs as equal, so a null testInfoId shows up at most once in the list.
   */
  @Override
  public List<String> findImagePaths(final int[] fromType, final String createdBy) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select distinct testInfoId from Image where fromType in (");
    final int _inputSize = fromType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and createdBy =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final q_2 _statement = q_2.l(_sql, _argCount);
    int _argIndex = 1;
    for (final int val : fromType) {
      _statement.E(_argIndex, val);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (createdBy == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, createdBy);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Presized to the row count. If nothing matches, the result is an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is used directly without a lookup. A NULL
        // there becomes a null element in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }

  /**
   * Removes every row whose fromType is in the array and whose createdBy matches. The SQL text
   * depends on the array length, so the statement is compiled anew on each call instead of being
   * kept in a field like updatePicTypeStatement.
   */
  @Override
  public void deleteImages(final int[] fromType, final String createdBy) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("Delete from Image where fromType in (");
    final int _inputSize = fromType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and createdBy =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // compileStatement prepares the DELETE text directly on the database's connection, and the
    // result is wrapped with e_2.of so the same E, W and n binding calls used by the queries
    // apply.
    final e_2 _stmt = e_2.of(database.compileStatement(_sql));
    int _argIndex = 1;
    // Binding follows the layout used elsewhere: fromType at 1 through n, createdBy at n + 1. For
    // fromType {4, 5}, createdBy goes to index 3.
    for (final int val : fromType) {
      _stmt.E(_argIndex, val);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (createdBy == null) {
      _stmt.W(_argIndex);
    } else {
      _stmt.n(_argIndex, createdBy);
    }
    // Binding is done before the transaction opens. Only the execution through r runs inside it,
    // and a throw there skips setTransactionSuccessful so endTransaction rolls the delete back.
    database.beginTransaction();
    try {
      _stmt.r();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the fixed UPDATE held by updatePicTypeStatement. It deletes nothing: matching rows stay
   * in the table with their picType rewritten. The statement takes no arguments, so this method
   * needs no input.
   */
  @Override
  public void clearImages() {
    database.assertNotSuspendingTransaction();
    // The statement is obtained from updatePicTypeStatement through a before the transaction
    // starts. It is handed back through c in the finally block, after endTransaction, so it is
    // returned even when the update throws.
    final e_2 _stmt = updatePicTypeStatement.a();
    database.beginTransaction();
    try {
      _stmt.r();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updatePicTypeStatement.c(_stmt);
    }
  }

  /**
   * Like findImages, but testInfoId is compared with = instead of LIKE and picType is not
   * filtered. For fromType {1, 4} the SQL is "select * from Image where fromType in (?,?) And
   * testInfoId=? and createdBy =?" with 4 arguments.
   */
  @Override
  public List<Image> findImagesByType(final int[] fromType, final String testInfoId,
      final String createdBy) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from Image where fromType in (");
    final int _inputSize = fromType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // = is an exact, case-sensitive text match here: % and _ in the argument have no special
    // meaning, unlike in findImages.
    _stringBuilder.append(") And testInfoId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and createdBy =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final q_2 _statement = q_2.l(_sql, _argCount);
    int _argIndex = 1;
    for (final int val : fromType) {
      _statement.E(_argIndex, val);
      _argIndex++;
    }
    // testInfoId is bound at n + 1 and createdBy at n + 2. With two fromType values these are
    // indices 3 and 4, matching argCount = 2 + 2.
    _argIndex = 1 + _inputSize;
    if (testInfoId == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, testInfoId);
    }
    _argIndex = 2 + _inputSize;
    if (createdBy == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, createdBy);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfImgId = b_2.a(_cursor, "imgId");
      final int _cursorIndexOfCreatedBy = b_2.a(_cursor, "createdBy");
      final int _cursorIndexOfPicName = b_2.a(_cursor, "picName");
      final int _cursorIndexOfPicType = b_2.a(_cursor, "picType");
      final int _cursorIndexOfPicType2 = b_2.a(_cursor, "picType2");
      final int _cursorIndexOfRegistNo = b_2.a(_cursor, "registNo");
      final int _cursorIndexOfUpcliamflag = b_2.a(_cursor, "upcliamflag");
      final int _cursorIndexOfPid = b_2.a(_cursor, "pid");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTestInfoId = b_2.a(_cursor, "testInfoId");
      final int _cursorIndexOfFulAddress = b_2.a(_cursor, "fulAddress");
      final int _cursorIndexOfLatitude = b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = b_2.a(_cursor, "longitude");
      final int _cursorIndexOfWeight = b_2.a(_cursor, "weight");
      final int _cursorIndexOfLength = b_2.a(_cursor, "length");
      final int _cursorIndexOfAiData = b_2.a(_cursor, "aiData");
      final int _cursorIndexOfAsWeight = b_2.a(_cursor, "asWeight");
      final int _cursorIndexOfAiWight = b_2.a(_cursor, "aiWight");
      final int _cursorIndexOfAiLength = b_2.a(_cursor, "aiLength");
      final int _cursorIndexOfUseImage = b_2.a(_cursor, "useImage");
      final int _cursorIndexOfCheck = b_2.a(_cursor, "check");
      final int _cursorIndexOfAiUploadFlag = b_2.a(_cursor, "aiUploadFlag");
      final int _cursorIndexOfVisitUploadFlag = b_2.a(_cursor, "visitUploadFlag");
      final int _cursorIndexOfCloudUrl = b_2.a(_cursor, "cloudUrl");
      final int _cursorIndexOfCloudUploadFlag = b_2.a(_cursor, "cloudUploadFlag");
      final int _cursorIndexOfExtension = b_2.a(_cursor, "extension");
      final int _cursorIndexOfHmac = b_2.a(_cursor, "hmac");
      final int _cursorIndexOfIfCore = b_2.a(_cursor, "ifCore");
      final int _cursorIndexOfFromType = b_2.a(_cursor, "fromType");
      final int _cursorIndexOfLandId = b_2.a(_cursor, "landId");
      final int _cursorIndexOfException = b_2.a(_cursor, "exception");
      // Presized to the row count. No matching rows gives an empty list, never null.
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _item.setUpcliamflag(_cursor.getInt(_cursorIndexOfUpcliamflag));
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
        // The check column is decoded the same way as in findImages: nonzero means true.
        _tmpCheck = _cursor.getInt(_cursorIndexOfCheck) != 0;
        _item.setCheck(_tmpCheck);
        _item.setAiUploadFlag(_cursor.getInt(_cursorIndexOfAiUploadFlag));
        _item.setVisitUploadFlag(_cursor.getInt(_cursorIndexOfVisitUploadFlag));
        final String _tmpCloudUrl;
        if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
          _tmpCloudUrl = null;
        } else {
          _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        }
        _item.setCloudUrl(_tmpCloudUrl);
        _item.setCloudUploadFlag(_cursor.getInt(_cursorIndexOfCloudUploadFlag));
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
        _item.setIfCore(_cursor.getInt(_cursorIndexOfIfCore));
        _item.setFromType(_cursor.getInt(_cursorIndexOfFromType));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.m();
    }
  }

  /**
   * Returns every Image whose fromType is in the array and whose createdBy matches, with no filter
   * on testInfoId or picType. This is the same row set that countImages counts and deleteImages
   * removes for the same arguments.
   */
  @Override
  public List<Image> findImagesByTask(final int[] fromType, final String createdBy) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from Image where fromType in (");
    final int _inputSize = fromType.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The ") " and " and" pieces together leave two spaces before "and". SQLite ignores this, so
    // the query is equivalent to the single-spaced form used in countImages.
    _stringBuilder.append(") ");
    _stringBuilder.append(" and createdBy =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // With fromType {1, 2, 3}, four arguments are bound: the three values at indices 1 to 3 and
    // createdBy at index 4.
    final int _argCount = 1 + _inputSize;
    final q_2 _statement = q_2.l(_sql, _argCount);
    int _argIndex = 1;
    for (final int val : fromType) {
      _statement.E(_argIndex, val);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (createdBy == null) {
      _statement.W(_argIndex);
    } else {
      _statement.n(_argIndex, createdBy);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfImgId = b_2.a(_cursor, "imgId");
      final int _cursorIndexOfCreatedBy = b_2.a(_cursor, "createdBy");
      final int _cursorIndexOfPicName = b_2.a(_cursor, "picName");
      final int _cursorIndexOfPicType = b_2.a(_cursor, "picType");
      final int _cursorIndexOfPicType2 = b_2.a(_cursor, "picType2");
      final int _cursorIndexOfRegistNo = b_2.a(_cursor, "registNo");
      final int _cursorIndexOfUpcliamflag = b_2.a(_cursor, "upcliamflag");
      final int _cursorIndexOfPid = b_2.a(_cursor, "pid");
      final int _cursorIndexOfUrl = b_2.a(_cursor, "url");
      final int _cursorIndexOfTestInfoId = b_2.a(_cursor, "testInfoId");
      final int _cursorIndexOfFulAddress = b_2.a(_cursor, "fulAddress");
      final int _cursorIndexOfLatitude = b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = b_2.a(_cursor, "longitude");
      final int _cursorIndexOfWeight = b_2.a(_cursor, "weight");
      final int _cursorIndexOfLength = b_2.a(_cursor, "length");
      final int _cursorIndexOfAiData = b_2.a(_cursor, "aiData");
      final int _cursorIndexOfAsWeight = b_2.a(_cursor, "asWeight");
      final int _cursorIndexOfAiWight = b_2.a(_cursor, "aiWight");
      final int _cursorIndexOfAiLength = b_2.a(_cursor, "aiLength");
      final int _cursorIndexOfUseImage = b_2.a(_cursor, "useImage");
      final int _cursorIndexOfCheck = b_2.a(_cursor, "check");
      final int _cursorIndexOfAiUploadFlag = b_2.a(_cursor, "aiUploadFlag");
      final int _cursorIndexOfVisitUploadFlag = b_2.a(_cursor, "visitUploadFlag");
      final int _cursorIndexOfCloudUrl = b_2.a(_cursor, "cloudUrl");
      final int _cursorIndexOfCloudUploadFlag = b_2.a(_cursor, "cloudUploadFlag");
      final int _cursorIndexOfExtension = b_2.a(_cursor, "extension");
      final int _cursorIndexOfHmac = b_2.a(_cursor, "hmac");
      final int _cursorIndexOfIfCore = b_2.a(_cursor, "ifCore");
      final int _cursorIndexOfFromType = b_2.a(_cursor, "fromType");
      final int _cursorIndexOfLandId = b_2.a(_cursor, "landId");
      final int _cursorIndexOfException = b_2.a(_cursor, "exception");
      // Presized to the row count, so an empty result gives an empty list.
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _item.setUpcliamflag(_cursor.getInt(_cursorIndexOfUpcliamflag));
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
        _tmpCheck = _cursor.getInt(_cursorIndexOfCheck) != 0;
        _item.setCheck(_tmpCheck);
        _item.setAiUploadFlag(_cursor.getInt(_cursorIndexOfAiUploadFlag));
        _item.setVisitUploadFlag(_cursor.getInt(_cursorIndexOfVisitUploadFlag));
        final String _tmpCloudUrl;
        if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
          _tmpCloudUrl = null;
        } else {
          _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
        }
        _item.setCloudUrl(_tmpCloudUrl);
        _item.setCloudUploadFlag(_cursor.getInt(_cursorIndexOfCloudUploadFlag));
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
        _item.setIfCore(_cursor.getInt(_cursorIndexOfIfCore));
        _item.setFromType(_cursor.getInt(_cursorIndexOfFromType));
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
        // Each row becomes a new Image. No instance is reused between rows, so callers may keep or
        // change any element.
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the other queries, the cursor is closed and m is called on the statement after the
      // list is built, whether or not the loop threw.
      _cursor.close();
      _statement.m();
    }
  }
}
