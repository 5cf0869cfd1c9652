/*
 * Stores and reads per-device Er3Config settings in the er3_config table, where each row is
 * addressed by the pair deviceName and mac. The constructor builds an insert adapter and an update
 * adapter that bind the same nine columns in the same order, so positions 1 to 9 mean the same
 * field in both statements. Writes are suspend calls that each run inside a database transaction.
 * Reads come either as a blocking single lookup or as a Flow that re-runs the same SELECT whenever
 * er3_config changes. Booleans are stored as 1 or 0 and read back as true for any nonzero value.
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
public final class Er3Dao_Impl implements Er3Dao {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Writes whole Er3Config rows with INSERT OR REPLACE, so a row that conflicts on a key is
  // deleted and replaced instead of making the insert fail.
  private final EntityInsertionAdapter<Er3Config> __insertionAdapterOfEr3Config;

  private final EntityDeletionOrUpdateAdapter<Er3Config> __updateAdapterOfEr3Config;

  public Er3Dao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are bound in the column order of the INSERT text. Changing either list without
    // the other would silently write values into the wrong columns.
    this.__insertionAdapterOfEr3Config = new EntityInsertionAdapter<Er3Config>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `er3_config` (`deviceName`,`mac`,`er3Mode`,`isEuroStandard`,`logo`,`highHrSwitch`,`lowHrSwitch`,`lowHr`,`highHr`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Er3Config entity) {
        final Er3Config value = entity;
        // Name and mac may be null and are then stored as SQL NULL through bindNull.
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
        statement.bindLong(3, value.getEr3Mode());
        final int _tmp;
        // true binds 1 and false binds 0, matching the nonzero test used when rows are read back.
        _tmp = value.isEuroStandard() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, value.getLogo());
        final int _tmp_1;
        _tmp_1 = value.getHighHrSwitch() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getLowHrSwitch() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, value.getLowHr());
        statement.bindLong(9, value.getHighHr());
      }
    };
    // Parameters 1 to 9 set every column, and 10 and 11 repeat deviceName and mac to pick the row.
    // The update can therefore only rewrite a row whose name and mac already equal the entity's.
    this.__updateAdapterOfEr3Config = new EntityDeletionOrUpdateAdapter<Er3Config>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `er3_config` SET `deviceName` = ?,`mac` = ?,`er3Mode` = ?,`isEuroStandard` = ?,`logo` = ?,`highHrSwitch` = ?,`lowHrSwitch` = ?,`lowHr` = ?,`highHr` = ? WHERE `deviceName` = ? AND `mac` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Er3Config entity) {
        final Er3Config value = entity;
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
        statement.bindLong(3, value.getEr3Mode());
        final int _tmp;
        _tmp = value.isEuroStandard() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, value.getLogo());
        final int _tmp_1;
        _tmp_1 = value.getHighHrSwitch() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getLowHrSwitch() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, value.getLowHr());
        statement.bindLong(9, value.getHighHr());
        // The WHERE pair is bound from the same getters as the SET values, so an update never
        // moves a row to a new name or mac. If either value is null, `= NULL` matches no row in
        // SQL and nothing changes.
        if (value.getDeviceName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDeviceName());
        }
        if (value.getMac() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getMac());
        }
      }
    };
  }

  // Inserts the whole list in one transaction. If any insert throws, endTransaction runs without
  // setTransactionSuccessful and none of the rows is kept.
  @Override
  public Object insert(final List<Er3Config> config, final Continuation<? super Unit> $completion) {
    // With true as the second argument, the callable runs as a transaction on Room's own
    // dispatcher, so the caller suspends instead of blocking.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEr3Config.insert(config);
          // Marking success before the finally block is what lets endTransaction commit. An
          // exception skips this line and the work is rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the row matching obj's deviceName and mac. handle reports how many rows changed, and
  // that count is not passed back to the caller.
  @Override
  public Object update(final Er3Config obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEr3Config.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one row and returns the SQLite rowid that insertAndReturnId reports for it.
  @Override
  public Object insert(final Er3Config obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfEr3Config.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking lookup of one row by name and mac that returns null when no row matches. Because `=
  // ?` with a null argument never matches, a null name or mac also yields null.
  @Override
  public Er3Config getConfig(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM er3_config WHERE deviceName = ? AND mac = ?";
    // Takes a pooled query with two argument slots. The finally block must release it so the pool
    // gets it back.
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
    // Fails fast when called from inside a suspending transaction, where this blocking read is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * maps correctly even if the table's column order
      // differs. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfEr3Mode = CursorUtil.getColumnIndexOrThrow(_cursor, "er3Mode");
      final int _cursorIndexOfIsEuroStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "isEuroStandard");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfHighHrSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "highHrSwitch");
      final int _cursorIndexOfLowHrSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "lowHrSwitch");
      final int _cursorIndexOfLowHr = CursorUtil.getColumnIndexOrThrow(_cursor, "lowHr");
      final int _cursorIndexOfHighHr = CursorUtil.getColumnIndexOrThrow(_cursor, "highHr");
      final Er3Config _result;
      // Only the first row is read. If several rows share the name and mac, the rest are ignored.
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
        final int _tmpEr3Mode;
        _tmpEr3Mode = _cursor.getInt(_cursorIndexOfEr3Mode);
        final boolean _tmpIsEuroStandard;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEuroStandard);
        // Any nonzero stored value reads as true, so 1 and also 2 become true, and only 0 becomes
        // false.
        _tmpIsEuroStandard = _tmp != 0;
        final int _tmpLogo;
        _tmpLogo = _cursor.getInt(_cursorIndexOfLogo);
        final boolean _tmpHighHrSwitch;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHighHrSwitch);
        _tmpHighHrSwitch = _tmp_1 != 0;
        final boolean _tmpLowHrSwitch;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLowHrSwitch);
        _tmpLowHrSwitch = _tmp_2 != 0;
        final int _tmpLowHr;
        _tmpLowHr = _cursor.getInt(_cursorIndexOfLowHr);
        final int _tmpHighHr;
        _tmpHighHr = _cursor.getInt(_cursorIndexOfHighHr);
        _result = new Er3Config(_tmpDeviceName,_tmpMac,_tmpEr3Mode,_tmpIsEuroStandard,_tmpLogo,_tmpHighHrSwitch,_tmpLowHrSwitch,_tmpLowHr,_tmpHighHr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query as getConfig but returns a Flow. It emits the current row, or null, when
  // collected and again each time Room sees a write to er3_config.
  @Override
  public Flow<Er3Config> getConfigFlow(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM er3_config WHERE deviceName = ? AND mac = ?";
    // Arguments are bound once here and reused by every re-run of the callable, so this statement
    // has to outlive each single query.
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
    // false runs each query outside a transaction. The table list tells Room which invalidations
    // re-run the callable, and a write to any row of er3_config, not only the matching one,
    // triggers a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"er3_config"}, new Callable<Er3Config>() {
      @Override
      public Er3Config call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfEr3Mode = CursorUtil.getColumnIndexOrThrow(_cursor, "er3Mode");
          final int _cursorIndexOfIsEuroStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "isEuroStandard");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfHighHrSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "highHrSwitch");
          final int _cursorIndexOfLowHrSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "lowHrSwitch");
          final int _cursorIndexOfLowHr = CursorUtil.getColumnIndexOrThrow(_cursor, "lowHr");
          final int _cursorIndexOfHighHr = CursorUtil.getColumnIndexOrThrow(_cursor, "highHr");
          final Er3Config _result;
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
            final int _tmpEr3Mode;
            _tmpEr3Mode = _cursor.getInt(_cursorIndexOfEr3Mode);
            final boolean _tmpIsEuroStandard;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEuroStandard);
            _tmpIsEuroStandard = _tmp != 0;
            final int _tmpLogo;
            _tmpLogo = _cursor.getInt(_cursorIndexOfLogo);
            final boolean _tmpHighHrSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHighHrSwitch);
            _tmpHighHrSwitch = _tmp_1 != 0;
            final boolean _tmpLowHrSwitch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLowHrSwitch);
            _tmpLowHrSwitch = _tmp_2 != 0;
            final int _tmpLowHr;
            _tmpLowHr = _cursor.getInt(_cursorIndexOfLowHr);
            final int _tmpHighHr;
            _tmpHighHr = _cursor.getInt(_cursorIndexOfHighHr);
            _result = new Er3Config(_tmpDeviceName,_tmpMac,_tmpEr3Mode,_tmpIsEuroStandard,_tmpLogo,_tmpHighHrSwitch,_tmpLowHrSwitch,_tmpLowHr,_tmpHighHr);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The shared statement stays bound for the next
          // emission.
          _cursor.close();
        }
      }

      // The statement is released only when the garbage collector finalizes this callable, since
      // every emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no type converters, as every column maps directly to a String, int or boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
