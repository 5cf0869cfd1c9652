/*
 * Stores one settings row per device in the blood_config table, with the device found by
 * deviceName and mac together. Both reads run the same LIMIT 1 select. getConfig runs it once
 * inside a coroutine. getConfigFlow re-runs it whenever Room reports a change to blood_config.
 * Each write runs in its own database transaction on Room's write path. Key arguments are compared
 * with SQL equality, so a null deviceName or mac binds NULL, and NULL = NULL is never true: such a
 * lookup, update or delete matches no row.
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
public final class BloodConfigDao_Impl implements BloodConfigDao {
  // Holds the database that every adapter, statement and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BloodConfig> __insertionAdapterOfBloodConfig;

  // Binds the SET values at positions 1 to 4 and the WHERE key at 5 and 6, all from the same
  // entity. Changing deviceName or mac on an object and then calling update therefore looks for a
  // row under the new key, and updates 0 rows if none exists.
  private final EntityDeletionOrUpdateAdapter<BloodConfig> __updateAdapterOfBloodConfig;

  // Holds one compiled delete statement that is reused across calls. Each use must pair acquire
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BloodConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodConfig = new EntityInsertionAdapter<BloodConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an insert that clashes with a row on a unique key deletes that row and
        // writes the new values, instead of failing.
        return "INSERT OR REPLACE INTO `blood_config` (`deviceName`,`mac`,`glucometerType`,`ecgType`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BloodConfig entity) {
        final BloodConfig value = entity;
        // A null String is bound as SQL NULL, because bindString does not accept null.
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
        // The two type fields are Kotlin Ints, so they have no null branch and are widened to long
        // for binding.
        statement.bindLong(3, value.getGlucometerType());
        statement.bindLong(4, value.getEcgType());
      }
    };
    this.__updateAdapterOfBloodConfig = new EntityDeletionOrUpdateAdapter<BloodConfig>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means a constraint clash throws and undoes this statement. The surrounding
        // transaction in update then ends without being marked successful.
        return "UPDATE OR ABORT `blood_config` SET `deviceName` = ?,`mac` = ?,`glucometerType` = ?,`ecgType` = ? WHERE `deviceName` = ? AND `mac` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BloodConfig entity) {
        final BloodConfig value = entity;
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
        statement.bindLong(3, value.getGlucometerType());
        statement.bindLong(4, value.getEcgType());
        if (value.getDeviceName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDeviceName());
        }
        if (value.getMac() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMac());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blood_config WHERE deviceName = ? AND mac = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getConfig(final String deviceName, final String mac, final Continuation<? super BloodConfig> $completion) {
    // LIMIT 1 caps the result at one row, even if the key columns happen to match several.
    final String _sql = "SELECT * FROM blood_config WHERE deviceName = ? AND mac = ? LIMIT 1";
    // Takes a pooled statement with 2 bind slots. It goes back to the pool in the finally block
    // after the query.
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
    // The signal lets cancelling the calling coroutine also cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BloodConfig>() {
      @Override
      public BloodConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the table lacks a column, so a schema mismatch fails loudly rather than
          // reading the wrong column.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfGlucometerType = CursorUtil.getColumnIndexOrThrow(_cursor, "glucometerType");
          final int _cursorIndexOfEcgType = CursorUtil.getColumnIndexOrThrow(_cursor, "ecgType");
          final BloodConfig _result;
          // An empty result gives moveToFirst false, and the suspend call then resumes with null
          // rather than throwing.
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
            final int _tmpGlucometerType;
            // Reading a NULL column with getInt yields 0, so a missing type value shows up as 0.
            _tmpGlucometerType = _cursor.getInt(_cursorIndexOfGlucometerType);
            final int _tmpEcgType;
            _tmpEcgType = _cursor.getInt(_cursorIndexOfEcgType);
            _result = new BloodConfig(_tmpDeviceName,_tmpMac,_tmpGlucometerType,_tmpEcgType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing returns the statement to Room's pool, so nothing may touch it after this
          // line.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<BloodConfig> getConfigFlow(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM blood_config WHERE deviceName = ? AND mac = ? LIMIT 1";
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
    // Room re-runs the callable on collection and after each committed change to blood_config.
    // Each change produces a new emission, which can be null once the row is gone.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"blood_config"}, new Callable<BloodConfig>() {
      @Override
      public BloodConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfGlucometerType = CursorUtil.getColumnIndexOrThrow(_cursor, "glucometerType");
          final int _cursorIndexOfEcgType = CursorUtil.getColumnIndexOrThrow(_cursor, "ecgType");
          final BloodConfig _result;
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
            final int _tmpGlucometerType;
            _tmpGlucometerType = _cursor.getInt(_cursorIndexOfGlucometerType);
            final int _tmpEcgType;
            _tmpEcgType = _cursor.getInt(_cursorIndexOfEcgType);
            _result = new BloodConfig(_tmpDeviceName,_tmpMac,_tmpGlucometerType,_tmpEcgType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor closes here. The statement stays bound because each invalidation runs
          // this callable again with the same arguments.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected, after the
      // flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object update(final BloodConfig obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is 0 when no row has that deviceName
          // and mac.
          int _total = __updateAdapterOfBloodConfig.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<BloodConfig> bloodConfigs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in within one transaction, so an exception on any row rolls back the rows
          // inserted before it. An empty list writes nothing and still commits.
          __insertionAdapterOfBloodConfig.insert(bloodConfigs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String deviceName, final String mac, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction opens. The outer finally returns the
        // statement even when the delete or the transaction throws.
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
            // The count of deleted rows is discarded, so deleting a key that does not exist
            // completes normally with no effect.
            _stmt.executeUpdateDelete();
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The blood_config columns map directly to String and int, so this DAO needs no type
    // converters.
    return Collections.emptyList();
  }
}
