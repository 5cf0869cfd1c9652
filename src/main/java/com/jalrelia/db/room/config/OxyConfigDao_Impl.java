/*
 * Deletes and looks up oxy_config rows through Room, each selected by the deviceName and mac pair
 * and run on Room's coroutine executor with CoroutinesRoom.execute. The constructor prepares one
 * shared delete statement, which delete acquires, runs inside a transaction and then releases.
 * getConfig binds its query before scheduling it. It then maps at most one row of nineteen columns
 * into an OxyConfig, treating seven columns as nullable text and twelve as integers.
 */
package com.jalrelia.db.room.config;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

public final class OxyConfigDao_Impl implements OxyConfigDao {
    /**
     * Database handle that queries run against; its transaction methods wrap the delete.
     */
    private final RoomDatabase __db;
    /**
     * Shared delete statement. delete releases it after each use so the next call can reuse it
     * rather than compiling the SQL again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public OxyConfigDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM oxy_config WHERE deviceName = ? AND mac = ?";
            }
        };
    }

    /**
     * Deletes the config for the pair. Completing normally says nothing about whether a row
     * existed, because the affected count from executeUpdateDelete is dropped.
     */
    @Override
    public Object delete(final String deviceName, final String mac, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = OxyConfigDao_Impl.this.__preparedStmtOfDelete.acquire();
                String str = deviceName;
                // A null argument is bound as SQL NULL. Since NULL = NULL is not true in SQL,
                // delete(null, mac) removes nothing.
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
                    // Inside the transaction, endTransaction commits only if
                    // setTransactionSuccessful was reached. An exception from executeUpdateDelete
                    // rolls the change back.
                    OxyConfigDao_Impl.this.__db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        OxyConfigDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        OxyConfigDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Released after the transaction ends, on success and failure alike.
                    OxyConfigDao_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Reads the config for the pair without a transaction. Yields null when no row matches,
     * including when either argument is null.
     */
    @Override
    public Object getConfig(final String deviceName, final String mac, Continuation<? super OxyConfig> $completion) {
        // The pooled query is acquired for two arguments and filled before CoroutinesRoom.execute,
        // so the callable only runs it and maps the result.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM oxy_config WHERE deviceName = ? AND mac = ?", 2);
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
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<OxyConfig>() {
            @Override
            public OxyConfig call() throws Exception {
                String _tmpDeviceName;
                String _tmpMac;
                String _tmpRegion;
                String _tmpModel;
                String _tmpTime;
                String _tmpBatteryValue;
                String _tmpModeMsg;
                Cursor _cursor = DBUtil.query(OxyConfigDao_Impl.this.__db, _statement, false, null);
                try {
                    // Each column index is resolved by name on every call. A renamed or dropped
                    // column makes the lookup throw rather than read the wrong field.
                    int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
                    int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    int _cursorIndexOfPedTar = CursorUtil.getColumnIndexOrThrow(_cursor, "pedTar");
                    int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    int _cursorIndexOfBatteryState = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryState");
                    int _cursorIndexOfBatteryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryValue");
                    int _cursorIndexOfOxiThr = CursorUtil.getColumnIndexOrThrow(_cursor, "oxiThr");
                    int _cursorIndexOfMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "motor");
                    int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
                    int _cursorIndexOfModeMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "modeMsg");
                    int _cursorIndexOfOxiSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "oxiSwitch");
                    int _cursorIndexOfHrSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "hrSwitch");
                    int _cursorIndexOfHrLowThr = CursorUtil.getColumnIndexOrThrow(_cursor, "hrLowThr");
                    int _cursorIndexOfHrHighThr = CursorUtil.getColumnIndexOrThrow(_cursor, "hrHighThr");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfLightingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lightingMode");
                    int _cursorIndexOfLightStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lightStrength");
                    OxyConfig _result = null;
                    // Only the first row counts; if moveToFirst returns false, _result stays null.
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
                        // Integer columns, from pedTar through lightStrength, use getInt with no
                        // isNull check. The seven text columns, by contrast, map SQL NULL to a
                        // null String.
                        int _tmpPedTar = _cursor.getInt(_cursorIndexOfPedTar);
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        }
                        int _tmpBatteryState = _cursor.getInt(_cursorIndexOfBatteryState);
                        if (_cursor.isNull(_cursorIndexOfBatteryValue)) {
                            _tmpBatteryValue = null;
                        } else {
                            _tmpBatteryValue = _cursor.getString(_cursorIndexOfBatteryValue);
                        }
                        int _tmpOxiThr = _cursor.getInt(_cursorIndexOfOxiThr);
                        int _tmpMotor = _cursor.getInt(_cursorIndexOfMotor);
                        int _tmpMode = _cursor.getInt(_cursorIndexOfMode);
                        if (_cursor.isNull(_cursorIndexOfModeMsg)) {
                            _tmpModeMsg = null;
                        } else {
                            _tmpModeMsg = _cursor.getString(_cursorIndexOfModeMsg);
                        }
                        // Arguments are positional, so they must follow OxyConfig's constructor
                        // order. That order is the four leading strings, then pedTar, time,
                        // batteryState, batteryValue, oxiThr, motor, mode and modeMsg. Last come
                        // the seven switch, threshold, state and lighting integers, read inline.
                        _result = new OxyConfig(_tmpDeviceName, _tmpMac, _tmpRegion, _tmpModel, _tmpPedTar, _tmpTime, _tmpBatteryState, _tmpBatteryValue, _tmpOxiThr, _tmpMotor, _tmpMode, _tmpModeMsg, _cursor.getInt(_cursorIndexOfOxiSwitch), _cursor.getInt(_cursorIndexOfHrSwitch), _cursor.getInt(_cursorIndexOfHrLowThr), _cursor.getInt(_cursorIndexOfHrHighThr), _cursor.getInt(_cursorIndexOfState), _cursor.getInt(_cursorIndexOfLightingMode), _cursor.getInt(_cursorIndexOfLightStrength));
                    }
                    // A null here tells the caller that no row matched the pair.
                    return _result;
                } finally {
                    // The cursor is closed before the query returns to Room's pool. Doing this in
                    // finally means an exception while mapping still frees both.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * No type converters are needed, since every column read here is text or an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
