/*
 * Stores and reads per-device M1Config settings in the m1_config table, keyed by the pair
 * deviceName and mac. Inserts go through one INSERT OR REPLACE adapter, deletes by name and mac
 * reuse one shared statement, and reads return a Flow that re-runs its SELECT whenever m1_config
 * changes. Each write is a suspend call wrapped in a database transaction. The heating flag is
 * stored as 1 or 0 and read back as true for any nonzero value.
 */
package com.jalrelia.db.room.config;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class M1ConfigDao_Impl implements M1ConfigDao {
  private final RoomDatabase __db;

  // Writes whole M1Config rows. On a key conflict the old row is deleted and this one takes its
  // place, so insert also serves as an upsert.
  private final EntityInsertionAdapter<M1Config> __insertionAdapterOfM1Config;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public M1ConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfM1Config = new EntityInsertionAdapter<M1Config>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `m1_config` (`deviceName`,`mac`,`battery`,`isHeating`,`mode`,`strength`,`duration`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final M1Config entity) {
        final M1Config value = entity;
        // Parameter positions follow the column list of the INSERT text. Name and mac bind SQL
        // NULL when absent.
        if (value.getDeviceName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getDeviceName());
        }
        if (value.getMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMac());
        }
        statement.bindLong(3, value.getBattery());
        final int _tmp;
        // true binds 1 and false binds 0.
        _tmp = value.isHeating() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, value.getMode());
        statement.bindLong(6, value.getStrength());
        statement.bindLong(7, value.getDuration());
      }
    };
    // One compiled DELETE shared across calls. acquire hands out the cached statement, and each
    // use must be followed by release so later calls can take it again.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM m1_config WHERE deviceName = ? AND mac = ?";
        return _query;
      }
    };
  }

  // Writes the list in a single transaction. If any row throws, endTransaction runs without the
  // success mark and none of the rows is kept.
  @Override
  public Object insert(final List<M1Config> m1Configs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfM1Config.insert(m1Configs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one row and returns the rowid that insertAndReturnId reports.
  @Override
  public Object insert(final M1Config obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfM1Config.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every row whose deviceName and mac equal the arguments. A null argument makes `= NULL`
  // match nothing, so no row is deleted.
  @Override
  public Object delete(final String deviceName, final String mac, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound on every call because the shared statement may still hold the values
        // of the previous delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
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
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement goes back to the shared slot even when the delete or the transaction
          // throws.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Flow of the matching row that emits null when no row matches. The bound arguments are fixed at
  // call time and reused on every re-run.
  @Override
  public Flow<M1Config> getConfig(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM m1_config WHERE deviceName = ? AND mac = ?";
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
    // A write to any row of m1_config, for any device, triggers a fresh query and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"m1_config"}, new Callable<M1Config>() {
      @Override
      public M1Config call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfIsHeating = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeating");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "strength");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final M1Config _result;
          // Only the first matching row is mapped into the result.
          if(_cursor.moveToFirst()) {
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
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            final boolean _tmpIsHeating;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsHeating);
            // Nonzero reads as true, so a stored 1 gives true and 0 gives false.
            _tmpIsHeating = _tmp != 0;
            final int _tmpMode;
            _tmpMode = _cursor.getInt(_cursorIndexOfMode);
            final int _tmpStrength;
            _tmpStrength = _cursor.getInt(_cursorIndexOfStrength);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result = new M1Config(_tmpDeviceName,_tmpMac,_tmpBattery,_tmpIsHeating,_tmpMode,_tmpStrength,_tmpDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, because each
      // emission runs it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, since every column is a string, an int or a boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
