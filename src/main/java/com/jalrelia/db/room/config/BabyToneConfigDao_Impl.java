/*
 * Reads and deletes per-device tone settings in the baby_tone_config table, keyed by device name
 * and MAC address. The delete reuses one shared statement created in the constructor and runs it
 * in a transaction. getConfig binds both keys into a pooled query and maps the first row to a
 * BabyToneConfig, or to null if none matches. Both operations are suspending and complete through
 * the supplied continuation.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BabyToneConfigDao_Impl implements BabyToneConfigDao {
  // Database that both operations run against.
  private final RoomDatabase __db;

  // Shared DELETE statement; delete acquires it, binds both keys and releases it after the
  // transaction ends.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BabyToneConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM baby_tone_config WHERE deviceName = ? AND mac = ?";
        return _query;
      }
    };
  }

  @Override
  public Object delete(final String deviceName, final String mac,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before beginTransaction; the outer try then makes sure the statement is
        // released even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null key binds SQL NULL, which equality never matches, so nothing is deleted.
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mac);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Success must be marked before endTransaction so the delete commits; on an exception
            // this is skipped and the delete rolls back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getConfig(final String deviceName, final String mac,
      final Continuation<? super BabyToneConfig> $completion) {
    final String _sql = "SELECT * FROM baby_tone_config WHERE deviceName = ? AND mac = ?";
    // Pooled query with 2 argument slots, released in the callable's finally after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction; the result is delivered through
    // $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BabyToneConfig>() {
      @Override
      public BabyToneConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final BabyToneConfig _result;
          // Only the first row is mapped; no match gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final int _tmpVolume;
            // Volume, strength and battery are plain integers returned as stored, with no range
            // checks here.
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final int _tmpStrength;
            _tmpStrength = _cursor.getInt(_cursorIndexOfStrength);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            _result = new BabyToneConfig(_tmpDeviceName,_tmpMac,_tmpVolume,_tmpStrength,_tmpBattery);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor because this query runs once, rather than being
          // re-run like a flow's query.
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed: the columns hold only strings and ints.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
