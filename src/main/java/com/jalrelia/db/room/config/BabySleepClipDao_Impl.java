/*
 * Persists one configuration record per device in the baby_sleep_clip_config table, keyed by
 * device name and MAC address. The constructor builds three reusable statements against the given
 * database: an insert-or-replace, an update matched on both keys, and a delete. Writes are
 * suspending calls that run their statement inside its own transaction. Reads come either as a
 * Flow that re-queries whenever the table changes or as a blocking lookup. Both read paths turn
 * the first matching row into a BabySleepClipConfig, or null when none matches, and map the stored
 * integer flags back to booleans.
 */
package com.jalrelia.db.room.config;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BabySleepClipDao_Impl implements BabySleepClipDao {
  // Database that every statement, transaction and query in this class runs against; all three
  // statement objects below are bound to it in the constructor.
  private final RoomDatabase __db;

  // Insert statement reused by insert; its bind writes the entity's 17 fields into the 17
  // placeholders in column order.
  private final EntityInsertionAdapter<BabySleepClipConfig> __insertionAdapterOfBabySleepClipConfig;

  // Update statement reused by update; it binds the same 17 values plus the two key columns for
  // the WHERE clause, 19 in all.
  private final EntityDeletionOrUpdateAdapter<BabySleepClipConfig> __updateAdapterOfBabySleepClipConfig;

  // Shared DELETE statement; a caller must acquire it, bind both keys and release it afterwards so
  // the next delete can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only stores the database and creates the statement objects; their SQL is compiled later, when
  // each statement is first acquired.
  public BabySleepClipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBabySleepClipConfig = new EntityInsertionAdapter<BabySleepClipConfig>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the conflicting row
        // instead of failing, so insert also serves as an overwrite.
        return "INSERT OR REPLACE INTO `baby_sleep_clip_config` (`deviceName`,`mac`,`offlineReminder`,`rrMonitoring`,`rrDashReminder`,`lightSwitchRR`,`rrLow`,`rrHigh`,`lieDownDashReminder`,`lightSwitchLieDown`,`lieDownWarningSensitive`,`tempDashReminder`,`lightSwitchTemp`,`tempLow`,`tempHigh`,`lightSwitchKickOff`,`lampWorkTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BabySleepClipConfig value) {
        // Placeholders are 1-based and must follow the column list in createQuery; a null name
        // binds SQL NULL rather than throwing.
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; the
        // readers below map any non-zero value back to true.
        _tmp = value.getOfflineReminder() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRrMonitoring() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRrDashReminder() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getLightSwitchRR() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // Integer thresholds bind directly as 64-bit values, so an int such as 12 is stored
        // unchanged.
        stmt.bindLong(7, value.getRrLow());
        stmt.bindLong(8, value.getRrHigh());
        final int _tmp_4;
        _tmp_4 = value.getLieDownDashReminder() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getLightSwitchLieDown() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        stmt.bindLong(11, value.getLieDownWarningSensitive());
        final int _tmp_6;
        _tmp_6 = value.getTempDashReminder() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getLightSwitchTemp() ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        // Temperature limits go in as doubles; the readers fetch them back with getFloat.
        stmt.bindDouble(14, value.getTempLow());
        stmt.bindDouble(15, value.getTempHigh());
        final int _tmp_8;
        _tmp_8 = value.getLightSwitchKickOff() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        stmt.bindLong(17, value.getLampWorkTime());
      }
    };
    this.__updateAdapterOfBabySleepClipConfig = new EntityDeletionOrUpdateAdapter<BabySleepClipConfig>(__db) {
      @Override
      protected String createQuery() {
        // The key columns are matched against the object's own deviceName and mac, so this can
        // only rewrite the other columns of an existing row; when no row has that pair, nothing
        // changes.
        return "UPDATE OR ABORT `baby_sleep_clip_config` SET `deviceName` = ?,`mac` = ?,`offlineReminder` = ?,`rrMonitoring` = ?,`rrDashReminder` = ?,`lightSwitchRR` = ?,`rrLow` = ?,`rrHigh` = ?,`lieDownDashReminder` = ?,`lightSwitchLieDown` = ?,`lieDownWarningSensitive` = ?,`tempDashReminder` = ?,`lightSwitchTemp` = ?,`tempLow` = ?,`tempHigh` = ?,`lightSwitchKickOff` = ?,`lampWorkTime` = ? WHERE `deviceName` = ? AND `mac` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BabySleepClipConfig value) {
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMac());
        }
        final int _tmp;
        _tmp = value.getOfflineReminder() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getRrMonitoring() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getRrDashReminder() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getLightSwitchRR() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        stmt.bindLong(7, value.getRrLow());
        stmt.bindLong(8, value.getRrHigh());
        final int _tmp_4;
        _tmp_4 = value.getLieDownDashReminder() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getLightSwitchLieDown() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        stmt.bindLong(11, value.getLieDownWarningSensitive());
        final int _tmp_6;
        _tmp_6 = value.getTempDashReminder() ? 1 : 0;
        stmt.bindLong(12, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getLightSwitchTemp() ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        stmt.bindDouble(14, value.getTempLow());
        stmt.bindDouble(15, value.getTempHigh());
        final int _tmp_8;
        _tmp_8 = value.getLightSwitchKickOff() ? 1 : 0;
        stmt.bindLong(16, _tmp_8);
        stmt.bindLong(17, value.getLampWorkTime());
        // Parameters 18 and 19 feed the WHERE clause and repeat the values bound at 1 and 2, so
        // the SET of the key columns writes back what they already hold.
        if (value.getDeviceName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeviceName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMac());
        }
      }
    };
    // Removes the row matching both keys; an unmatched pair deletes nothing and raises no error.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM baby_sleep_clip_config WHERE deviceName = ? AND mac = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BabySleepClipConfig obj,
      final Continuation<? super Long> $completion) {
    // The true flag makes Room run the callable on its transaction executor; the returned Object
    // is the suspending result, delivered through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The adapter call is wrapped in an explicit transaction so the insert commits as one unit
        // on that executor.
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the written row.
          Long _result = __insertionAdapterOfBabySleepClipConfig.insertAndReturnId(obj);
          // Marking success before endTransaction is what makes it commit; if the adapter throws,
          // this is skipped and the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BabySleepClipConfig obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the statement changed: 1 when the key pair exists and 0
          // when it does not.
          int _total = __updateAdapterOfBabySleepClipConfig.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String deviceName, final String mac,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor like insert and update, and completes with Unit once the
    // delete has committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If another call already holds the shared statement, acquire hands out a separate new
        // statement instead of waiting.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // With a null argument the SQL test deviceName = NULL is never true, so no row is deleted.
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
        // Release sits in the outer finally so the statement goes back to the shared slot even
        // when the transaction or the delete throws.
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Arguments are bound once, outside the callable, because the same statement is re-run for every
  // emission of the flow.
  @Override
  public Flow<BabySleepClipConfig> getConfigFlow(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM baby_sleep_clip_config WHERE deviceName = ? AND mac = ?";
    // Takes a pooled query object with room for 2 bound arguments; it has to be released later to
    // return to the pool.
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
    // createFlow observes the listed table and re-runs the callable after each write to it,
    // emitting the new result; false means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"baby_sleep_clip_config"}, new Callable<BabySleepClipConfig>() {
      @Override
      public BabySleepClipConfig call() throws Exception {
        // Each run opens a new cursor and closes it in finally, while the bound statement stays
        // alive between runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name so the mapping doesn't depend on the column order of
          // SELECT *; a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfOfflineReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineReminder");
          final int _cursorIndexOfRrMonitoring = CursorUtil.getColumnIndexOrThrow(_cursor, "rrMonitoring");
          final int _cursorIndexOfRrDashReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "rrDashReminder");
          final int _cursorIndexOfLightSwitchRR = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchRR");
          final int _cursorIndexOfRrLow = CursorUtil.getColumnIndexOrThrow(_cursor, "rrLow");
          final int _cursorIndexOfRrHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "rrHigh");
          final int _cursorIndexOfLieDownDashReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "lieDownDashReminder");
          final int _cursorIndexOfLightSwitchLieDown = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchLieDown");
          final int _cursorIndexOfLieDownWarningSensitive = CursorUtil.getColumnIndexOrThrow(_cursor, "lieDownWarningSensitive");
          final int _cursorIndexOfTempDashReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "tempDashReminder");
          final int _cursorIndexOfLightSwitchTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchTemp");
          final int _cursorIndexOfTempLow = CursorUtil.getColumnIndexOrThrow(_cursor, "tempLow");
          final int _cursorIndexOfTempHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "tempHigh");
          final int _cursorIndexOfLightSwitchKickOff = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchKickOff");
          final int _cursorIndexOfLampWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lampWorkTime");
          final BabySleepClipConfig _result;
          // Only the first row is read; an empty result yields null, so the flow emits null until
          // a matching row is written.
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
            final boolean _tmpOfflineReminder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOfflineReminder);
            // Any non-zero stored value, for example 2, maps to true; only 0 maps to false.
            _tmpOfflineReminder = _tmp != 0;
            final boolean _tmpRrMonitoring;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRrMonitoring);
            _tmpRrMonitoring = _tmp_1 != 0;
            final boolean _tmpRrDashReminder;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRrDashReminder);
            _tmpRrDashReminder = _tmp_2 != 0;
            final boolean _tmpLightSwitchRR;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLightSwitchRR);
            _tmpLightSwitchRR = _tmp_3 != 0;
            final int _tmpRrLow;
            _tmpRrLow = _cursor.getInt(_cursorIndexOfRrLow);
            final int _tmpRrHigh;
            _tmpRrHigh = _cursor.getInt(_cursorIndexOfRrHigh);
            final boolean _tmpLieDownDashReminder;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfLieDownDashReminder);
            _tmpLieDownDashReminder = _tmp_4 != 0;
            final boolean _tmpLightSwitchLieDown;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfLightSwitchLieDown);
            _tmpLightSwitchLieDown = _tmp_5 != 0;
            final int _tmpLieDownWarningSensitive;
            _tmpLieDownWarningSensitive = _cursor.getInt(_cursorIndexOfLieDownWarningSensitive);
            final boolean _tmpTempDashReminder;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTempDashReminder);
            _tmpTempDashReminder = _tmp_6 != 0;
            final boolean _tmpLightSwitchTemp;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfLightSwitchTemp);
            _tmpLightSwitchTemp = _tmp_7 != 0;
            final float _tmpTempLow;
            // Read back at float precision, the type the entity's constructor takes.
            _tmpTempLow = _cursor.getFloat(_cursorIndexOfTempLow);
            final float _tmpTempHigh;
            _tmpTempHigh = _cursor.getFloat(_cursorIndexOfTempHigh);
            final boolean _tmpLightSwitchKickOff;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfLightSwitchKickOff);
            _tmpLightSwitchKickOff = _tmp_8 != 0;
            final int _tmpLampWorkTime;
            _tmpLampWorkTime = _cursor.getInt(_cursorIndexOfLampWorkTime);
            // Arguments follow the constructor's parameter order, which is also the column order
            // of the insert above.
            _result = new BabySleepClipConfig(_tmpDeviceName,_tmpMac,_tmpOfflineReminder,_tmpRrMonitoring,_tmpRrDashReminder,_tmpLightSwitchRR,_tmpRrLow,_tmpRrHigh,_tmpLieDownDashReminder,_tmpLightSwitchLieDown,_tmpLieDownWarningSensitive,_tmpTempDashReminder,_tmpLightSwitchTemp,_tmpTempLow,_tmpTempHigh,_tmpLightSwitchKickOff,_tmpLampWorkTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement can't be released after one run because the flow reuses it, so it
      // goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getConfigFlow: it runs the same query once on the caller's thread and
  // returns the first match or null.
  @Override
  public BabySleepClipConfig getConfig(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM baby_sleep_clip_config WHERE deviceName = ? AND mac = ?";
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
    // Throws if called from inside a suspending Room transaction, where a blocking query on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfOfflineReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineReminder");
      final int _cursorIndexOfRrMonitoring = CursorUtil.getColumnIndexOrThrow(_cursor, "rrMonitoring");
      final int _cursorIndexOfRrDashReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "rrDashReminder");
      final int _cursorIndexOfLightSwitchRR = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchRR");
      final int _cursorIndexOfRrLow = CursorUtil.getColumnIndexOrThrow(_cursor, "rrLow");
      final int _cursorIndexOfRrHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "rrHigh");
      final int _cursorIndexOfLieDownDashReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "lieDownDashReminder");
      final int _cursorIndexOfLightSwitchLieDown = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchLieDown");
      final int _cursorIndexOfLieDownWarningSensitive = CursorUtil.getColumnIndexOrThrow(_cursor, "lieDownWarningSensitive");
      final int _cursorIndexOfTempDashReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "tempDashReminder");
      final int _cursorIndexOfLightSwitchTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchTemp");
      final int _cursorIndexOfTempLow = CursorUtil.getColumnIndexOrThrow(_cursor, "tempLow");
      final int _cursorIndexOfTempHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "tempHigh");
      final int _cursorIndexOfLightSwitchKickOff = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchKickOff");
      final int _cursorIndexOfLampWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lampWorkTime");
      final BabySleepClipConfig _result;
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
        final boolean _tmpOfflineReminder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfflineReminder);
        _tmpOfflineReminder = _tmp != 0;
        final boolean _tmpRrMonitoring;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRrMonitoring);
        _tmpRrMonitoring = _tmp_1 != 0;
        final boolean _tmpRrDashReminder;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfRrDashReminder);
        _tmpRrDashReminder = _tmp_2 != 0;
        final boolean _tmpLightSwitchRR;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLightSwitchRR);
        _tmpLightSwitchRR = _tmp_3 != 0;
        final int _tmpRrLow;
        _tmpRrLow = _cursor.getInt(_cursorIndexOfRrLow);
        final int _tmpRrHigh;
        _tmpRrHigh = _cursor.getInt(_cursorIndexOfRrHigh);
        final boolean _tmpLieDownDashReminder;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfLieDownDashReminder);
        _tmpLieDownDashReminder = _tmp_4 != 0;
        final boolean _tmpLightSwitchLieDown;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfLightSwitchLieDown);
        _tmpLightSwitchLieDown = _tmp_5 != 0;
        final int _tmpLieDownWarningSensitive;
        _tmpLieDownWarningSensitive = _cursor.getInt(_cursorIndexOfLieDownWarningSensitive);
        final boolean _tmpTempDashReminder;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfTempDashReminder);
        _tmpTempDashReminder = _tmp_6 != 0;
        final boolean _tmpLightSwitchTemp;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLightSwitchTemp);
        _tmpLightSwitchTemp = _tmp_7 != 0;
        final float _tmpTempLow;
        _tmpTempLow = _cursor.getFloat(_cursorIndexOfTempLow);
        final float _tmpTempHigh;
        _tmpTempHigh = _cursor.getFloat(_cursorIndexOfTempHigh);
        final boolean _tmpLightSwitchKickOff;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfLightSwitchKickOff);
        _tmpLightSwitchKickOff = _tmp_8 != 0;
        final int _tmpLampWorkTime;
        _tmpLampWorkTime = _cursor.getInt(_cursorIndexOfLampWorkTime);
        _result = new BabySleepClipConfig(_tmpDeviceName,_tmpMac,_tmpOfflineReminder,_tmpRrMonitoring,_tmpRrDashReminder,_tmpLightSwitchRR,_tmpRrLow,_tmpRrHigh,_tmpLieDownDashReminder,_tmpLightSwitchLieDown,_tmpLieDownWarningSensitive,_tmpTempDashReminder,_tmpLightSwitchTemp,_tmpTempLow,_tmpTempHigh,_tmpLightSwitchKickOff,_tmpLampWorkTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here because, unlike the flow, this
      // query runs exactly once.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: every column maps to a String, int, float or boolean, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
