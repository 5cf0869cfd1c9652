/*
 * Stores, removes and looks up device configuration rows in the ixnedex_config table through Room,
 * running each database operation on Room's coroutine executor via CoroutinesRoom.execute. The
 * constructor prepares two reusable statements: an insertion adapter that writes a whole
 * IxnedexConfig into seven columns, and a shared delete statement filtered by deviceName and mac.
 * insert and delete each wrap their write in an explicit transaction. getConfig binds its query on
 * the calling thread, then reads at most one row and maps it back to an IxnedexConfig.
 */
package com.jalrelia.db.room.config;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the ixnedex_config table, keyed in queries by the deviceName and mac pair.
 * Every method suspends and delivers its result through the continuation.
 */
public final class IxnedexConfigDao_Impl implements IxnedexConfigDao {
    /**
     * Database handle that the statements below are created against; its transaction methods wrap
     * each write.
     */
    private final RoomDatabase __db;
    /**
     * Reusable insert statement; this one instance binds and executes each entity passed to
     * insert.
     */
    private final EntityInsertionAdapter<IxnedexConfig> __insertionAdapterOfIxnedexConfig;
    /**
     * Delete statement that each delete call acquires and then releases, so Room can reuse the
     * compiled SQL across calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public IxnedexConfigDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIxnedexConfig = new EntityInsertionAdapter<IxnedexConfig>(__db) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a new row that collides with an existing row on a primary key
                // or unique constraint deletes the old row and takes its place, instead of the
                // insert failing.
                return "INSERT OR REPLACE INTO `ixnedex_config` (`deviceName`,`mac`,`region`,`model`,`languageVer`,`language`,`mode`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, IxnedexConfig entity) {
                // Placeholders are numbered from 1 in the same order as the column list, so
                // position 3 is region. A null property is bound as SQL NULL; for example, a
                // config with no region stores NULL in column 3.
                if (entity.getDeviceName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceName());
                }
                if (entity.getMac() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMac());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getRegion());
                }
                if (entity.getModel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getModel());
                }
                // languageVer is bound as a number with no null branch, so this adapter always
                // writes a value into column 5.
                statement.bindLong(5, entity.getLanguageVer());
                if (entity.getLanguage() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getLanguage());
                }
                if (entity.getMode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMode());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ixnedex_config WHERE deviceName = ? AND mac = ?";
            }
        };
    }

    /**
     * Writes every config in the list within one call. An empty list still opens and commits the
     * transaction but inserts nothing.
     */
    @Override
    public Object insert(final List<IxnedexConfig> ixnedexConfigs, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction covers the whole list. If the third of five rows throws,
                // setTransactionSuccessful is skipped and endTransaction rolls back the first two
                // as well.
                IxnedexConfigDao_Impl.this.__db.beginTransaction();
                try {
                    IxnedexConfigDao_Impl.this.__insertionAdapterOfIxnedexConfig.insert(ixnedexConfigs);
                    IxnedexConfigDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    IxnedexConfigDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Removes the row, if any, whose deviceName and mac both equal the arguments. When nothing
     * matches, the call simply completes without error.
     */
    @Override
    public Object delete(final String deviceName, final String mac, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken here and must be handed back in the outer finally,
                // so later delete calls can reuse it.
                SupportSQLiteStatement _stmt = IxnedexConfigDao_Impl.this.__preparedStmtOfDelete.acquire();
                String str = deviceName;
                // SQL treats NULL = NULL as unknown. So passing null for deviceName or mac binds
                // NULL, the WHERE clause matches no row, and nothing is deleted.
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                String str2 = mac;
                if (str2 == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, str2);
                }
                try {
                    IxnedexConfigDao_Impl.this.__db.beginTransaction();
                    try {
                        // The affected row count is discarded, so callers cannot tell whether a
                        // row existed.
                        _stmt.executeUpdateDelete();
                        IxnedexConfigDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        IxnedexConfigDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    IxnedexConfigDao_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns the stored config for the deviceName and mac pair, or null when there is none.
     * Because it only reads, it runs without a transaction.
     */
    @Override
    public Object getConfig(final String deviceName, final String mac, Continuation<? super IxnedexConfig> $completion) {
        // Query parameters are bound here on the caller's thread, before the work is scheduled.
        // The 2 sizes the pooled query for its two placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ixnedex_config WHERE deviceName = ? AND mac = ?", 2);
        if (deviceName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, deviceName);
        }
        if (mac == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, mac);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<IxnedexConfig>() {
            @Override
            public IxnedexConfig call() throws Exception {
                String _tmpDeviceName;
                String _tmpMac;
                String _tmpRegion;
                String _tmpModel;
                String _tmpLanguage;
                String _tmpMode;
                Cursor _cursor = DBUtil.query(IxnedexConfigDao_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so their order in the table does not matter.
                    // A missing column makes this throw before any row is read.
                    int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    int _cursorIndexOfLanguageVer = CursorUtil.getColumnIndexOrThrow(_cursor, "languageVer");
                    int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    IxnedexConfig _result = null;
                    // Only the first row is mapped; any further rows for the same pair are
                    // ignored.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                            _tmpDeviceName = null;
                        } else {
                            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        }
                        if (_cursor.isNull(_cursorIndexOfMac)) {
                            _tmpMac = null;
                        } else {
                            _tmpMac = _cursor.getString(_cursorIndexOfMac);
                        }
                        if (_cursor.isNull(_cursorIndexOfRegion)) {
                            _tmpRegion = null;
                        } else {
                            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        }
                        if (_cursor.isNull(_cursorIndexOfModel)) {
                            _tmpModel = null;
                        } else {
                            _tmpModel = _cursor.getString(_cursorIndexOfModel);
                        }
                        // Unlike the text columns, languageVer is read with getInt and no isNull
                        // check.
                        int _tmpLanguageVer = _cursor.getInt(_cursorIndexOfLanguageVer);
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        }
                        if (_cursor.isNull(_cursorIndexOfMode)) {
                            _tmpMode = null;
                        } else {
                            _tmpMode = _cursor.getString(_cursorIndexOfMode);
                        }
                        // Argument order must match the IxnedexConfig constructor.
                        _result = new IxnedexConfig(_tmpDeviceName, _tmpMac, _tmpRegion, _tmpModel, _tmpLanguageVer, _tmpLanguage, _tmpMode);
                    }
                    // Stays null when the cursor had no rows, which is how a missing config
                    // reaches the caller.
                    return _result;
                } finally {
                    // The cursor is closed and the pooled query released even when mapping throws,
                    // so the query always returns to Room's pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reports that this DAO needs no type converters, since every column here maps straight to
     * text or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
