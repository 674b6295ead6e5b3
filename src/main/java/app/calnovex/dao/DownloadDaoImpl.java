/*
 * Stores and reads DownloadManager rows in a Room database. Inserts and deletes go through two
 * statement adapters that the constructor builds once, and each call runs in its own transaction,
 * which commits only if the adapter returns normally. Each lookup binds its argument into a pooled
 * RoomSQLiteQuery, runs it for a Cursor and finds every column by name. It then copies each row
 * into a new DownloadManager, and closes the cursor and releases the query in finally. The url,
 * directoryName, error and fileName columns carry SQL NULL through as Java null.
 */
package app.calnovex.dao;

import android.database.Cursor;

import com.dalverio.survey.logic.model.entity.DownloadManager;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DownloadDaoImpl implements DownloadDao {
    /**
     * Every write and query of this class runs against this database, and both adapters are built
     * on it.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<DownloadManager> __insertionAdapterOfDownloadManager;

    public final EntityDeletionOrUpdateAdapter<DownloadManager> __deletionAdapterOfDownloadManager;


    public DownloadDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadManager = new EntityInsertionAdapter<DownloadManager>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing row on a primary key
                // or unique column replace that row, instead of failing the insert.
                return "INSERT OR REPLACE INTO `DownloadManager` (`total`,`length`,`url`,`directoryName`,`state`,`error`,`fileName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadManager entity) {
                // Placeholder positions 1 to 7 follow the column list: total, length, url,
                // directoryName, state, error, fileName. Reordering the columns without
                // renumbering these binds would put values into the wrong columns.
                statement.bindLong(1, entity.getTotal());
                statement.bindLong(2, entity.getLength());
                // Nullable text fields bind SQL NULL explicitly rather than passing null to
                // bindString.
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getDirectoryName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDirectoryName());
                }
                statement.bindLong(5, entity.getState());
                if (entity.getError() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getError());
                }
                if (entity.getFileName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getFileName());
                }
            }
        };


        this.__deletionAdapterOfDownloadManager = new EntityDeletionOrUpdateAdapter<DownloadManager>(__db) {
            @Override
            public String createQuery() {
                // The match is on url alone, so every row with the entity's url is deleted,
                // whatever its other fields hold.
                return "DELETE FROM `DownloadManager` WHERE `url` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DownloadManager entity) {
                // A null url binds NULL, and url = NULL is never true in SQL, so nothing is
                // deleted.
                if (entity.getUrl() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUrl());
                }
            }
        };
    }

    @Override
    public void insert(final DownloadManager model) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDownloadManager.insert(model);
            // endTransaction commits only after this call. If insert throws, the finally block
            // ends the transaction without it, and the write is rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DownloadManager downloadManagerModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE with this entity's url bound; the count of removed rows it
            // returns is discarded.
            __deletionAdapterOfDownloadManager.handle(downloadManagerModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public DownloadManager findByUrl(final String url) {
        // limit 1 returns at most one row. When several rows share the url and there is no ORDER
        // BY, which row comes back is not fixed.
        final String _sql = "select * from DownloadManager where url=? limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null url binds NULL; url=NULL matches no row, so the result is null.
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, not copied first; null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Finding columns by name makes the column order of select * irrelevant; a missing
            // column throws IllegalArgumentException.
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDirectoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryName");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final DownloadManager _result;
            // No matching row gives null rather than an empty object, so callers must check for
            // it.
            if (_cursor.moveToFirst()) {
                final long _tmpTotal;
                _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
                final long _tmpLength;
                _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpDirectoryName;
                if (_cursor.isNull(_cursorIndexOfDirectoryName)) {
                    _tmpDirectoryName = null;
                } else {
                    _tmpDirectoryName = _cursor.getString(_cursorIndexOfDirectoryName);
                }
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                final String _tmpError;
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _tmpError = null;
                } else {
                    _tmpError = _cursor.getString(_cursorIndexOfError);
                }
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _result = new DownloadManager(_tmpTotal, _tmpLength, _tmpUrl, _tmpDirectoryName, _tmpState, _tmpError, _tmpFileName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even when mapping throws. Once
            // released, the query object returns to Room's pool and must not be touched again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DownloadManager> findByDirectoryName(final String directory) {
        final String _sql = "select * from DownloadManager where directoryName=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, directory);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfDirectoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryName");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            // Sized to the row count up front; no rows yields an empty list, never null.
            final List<DownloadManager> _result = new ArrayList<DownloadManager>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // order SQLite returns them.
            while (_cursor.moveToNext()) {
                final DownloadManager _item;
                final long _tmpTotal;
                _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
                final long _tmpLength;
                _tmpLength = _cursor.getLong(_cursorIndexOfLength);
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final String _tmpDirectoryName;
                if (_cursor.isNull(_cursorIndexOfDirectoryName)) {
                    _tmpDirectoryName = null;
                } else {
                    _tmpDirectoryName = _cursor.getString(_cursorIndexOfDirectoryName);
                }
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                final String _tmpError;
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _tmpError = null;
                } else {
                    _tmpError = _cursor.getString(_cursorIndexOfError);
                }
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _item = new DownloadManager(_tmpTotal, _tmpLength, _tmpUrl, _tmpDirectoryName, _tmpState, _tmpError, _tmpFileName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
