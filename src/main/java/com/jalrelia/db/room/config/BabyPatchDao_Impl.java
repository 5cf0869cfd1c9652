/*
 * Stores and reads per-device settings rows in the `baby_patch_config` table through Room. The
 * update, the delete and both reads match a row on `deviceName` and `mac` together. Insert, update
 * and delete are suspending calls run through `CoroutinesRoom.execute`, each in its own
 * transaction. Reads come either as a blocking `getConfig` or as a `Flow` that runs the query
 * again when the table changes. The twelve switch flags are stored as 1/0 integers and read back
 * as true when nonzero. The six numeric settings are written as longs and read as ints. Every
 * method uses the single `RoomDatabase` given to the constructor.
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
public final class BabyPatchDao_Impl implements BabyPatchDao {
  // Database that all statement holders and queries in this class run against; every transaction
  // begins and ends on it.
  private final RoomDatabase __db;

  // Holds the `INSERT OR REPLACE` statement used by `insert`; its `bind` fills placeholders 1 to
  // 20 from one `BabyPatchConfig`.
  private final EntityInsertionAdapter<BabyPatchConfig> __insertionAdapterOfBabyPatchConfig;

  // Holds the `UPDATE OR ABORT` statement used by `update`; `handle` binds one entity and reports
  // how many rows changed.
  private final EntityDeletionOrUpdateAdapter<BabyPatchConfig> __updateAdapterOfBabyPatchConfig;

  // Reusable `DELETE` statement; `delete` borrows it with `acquire` and must hand it back with
  // `release`.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Builds the three statement holders over the same database, so each write method reuses its
  // holder instead of building SQL per call.
  public BabyPatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBabyPatchConfig = new EntityInsertionAdapter<BabyPatchConfig>(__db) {
      @Override
      protected String createQuery() {
        // `OR REPLACE` makes a row that collides on a unique or primary key replace the existing
        // row instead of failing. The column order here fixes placeholder positions 1 to 20, and
        // `bind` below must follow that order exactly.
        return "INSERT OR REPLACE INTO `baby_patch_config` (`deviceName`,`mac`,`lightSwitchTempDrop`,`lightSwitchTemp`,`lightSwitchRR`,`lightSwitchLieDown`,`beepSwitchTempDrop`,`beepSwitchTemp`,`beepSwitchRR`,`beepSwitchLieDown`,`remindSwitchTempDrop`,`remindSwitchTemp`,`remindSwitchRR`,`remindSwitchLieDown`,`tempLow`,`tempHigh`,`rrLow`,`rrHigh`,`warningSensitive`,`lampWorkTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BabyPatchConfig value) {
        // Position 1 is `deviceName`. A null value goes through `bindNull`, so the column is
        // written as SQL NULL rather than passing null to `bindString`.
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
        // Positions 3 to 14 hold the twelve switch flags in the same order as the column list,
        // each written as 1 for true and 0 for false. For example, `lightSwitchTempDrop` = true
        // binds 1 at position 3.
        final int _tmp;
        _tmp = value.getLightSwitchTempDrop() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLightSwitchTemp() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getLightSwitchRR() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getLightSwitchLieDown() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getBeepSwitchTempDrop() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getBeepSwitchTemp() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getBeepSwitchRR() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getBeepSwitchLieDown() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getRemindSwitchTempDrop() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getRemindSwitchTemp() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getRemindSwitchRR() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getRemindSwitchLieDown() ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        // Positions 15 to 20 carry the numeric settings. Each int widens to a long without loss,
        // so a `tempLow` of 36 binds as 36.
        stmt.bindLong(15, value.getTempLow());
        stmt.bindLong(16, value.getTempHigh());
        stmt.bindLong(17, value.getRrLow());
        stmt.bindLong(18, value.getRrHigh());
        stmt.bindLong(19, value.getWarningSensitive());
        stmt.bindLong(20, value.getLampWorkTime());
      }
    };
    this.__updateAdapterOfBabyPatchConfig = new EntityDeletionOrUpdateAdapter<BabyPatchConfig>(__db) {
      @Override
      protected String createQuery() {
        // There are 22 placeholders: 1 to 20 set every column, and 21 to 22 pick the row by
        // `deviceName` and `mac`. The key columns are also in the SET list, but they receive the
        // same values used in WHERE, so they keep their values. `OR ABORT` stops the statement on
        // a constraint conflict instead of replacing a row.
        return "UPDATE OR ABORT `baby_patch_config` SET `deviceName` = ?,`mac` = ?,`lightSwitchTempDrop` = ?,`lightSwitchTemp` = ?,`lightSwitchRR` = ?,`lightSwitchLieDown` = ?,`beepSwitchTempDrop` = ?,`beepSwitchTemp` = ?,`beepSwitchRR` = ?,`beepSwitchLieDown` = ?,`remindSwitchTempDrop` = ?,`remindSwitchTemp` = ?,`remindSwitchRR` = ?,`remindSwitchLieDown` = ?,`tempLow` = ?,`tempHigh` = ?,`rrLow` = ?,`rrHigh` = ?,`warningSensitive` = ?,`lampWorkTime` = ? WHERE `deviceName` = ? AND `mac` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BabyPatchConfig value) {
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
        _tmp = value.getLightSwitchTempDrop() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLightSwitchTemp() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getLightSwitchRR() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getLightSwitchLieDown() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getBeepSwitchTempDrop() ? 1 : 0;
        stmt.bindLong(7, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getBeepSwitchTemp() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getBeepSwitchRR() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getBeepSwitchLieDown() ? 1 : 0;
        stmt.bindLong(10, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.getRemindSwitchTempDrop() ? 1 : 0;
        stmt.bindLong(11, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getRemindSwitchTemp() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getRemindSwitchRR() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.getRemindSwitchLieDown() ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        stmt.bindLong(15, value.getTempLow());
        stmt.bindLong(16, value.getTempHigh());
        stmt.bindLong(17, value.getRrLow());
        stmt.bindLong(18, value.getRrHigh());
        stmt.bindLong(19, value.getWarningSensitive());
        stmt.bindLong(20, value.getLampWorkTime());
        // Positions 21 and 22 repeat the key for the WHERE clause. If either value is null, the
        // WHERE compares with `= NULL`, which is never true in SQL, so the update changes 0 rows.
        if (value.getDeviceName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDeviceName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMac());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both `deviceName` and `mac` match. A null argument therefore
        // matches nothing, because `= NULL` is never true.
        final String _query = "DELETE FROM baby_patch_config WHERE deviceName = ? AND mac = ?";
        return _query;
      }
    };
  }

  // Suspends until the row is written and then resumes with the row ID from `insertAndReturnId`.
  // The `true` flag tells `CoroutinesRoom` that the block runs a transaction.
  @Override
  public Object insert(final BabyPatchConfig obj,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The steps run in order: begin, write, mark successful, then end in `finally`. If the
        // insert throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls the
        // write back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBabyPatchConfig.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the number of rows changed. The result is 0 when no row has this `deviceName` and
  // `mac` pair, and an update with no match is not an error.
  @Override
  public Object update(final BabyPatchConfig obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` binds `obj` into the UPDATE statement and returns the count of affected rows.
          // That count reaches the caller only after the transaction is marked successful.
          final int _total = __updateAdapterOfBabyPatchConfig.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row matching both keys and resumes with `Unit`. Deleting a pair that is not stored
  // finishes normally with nothing removed.
  @Override
  public Object delete(final String deviceName, final String mac,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared DELETE statement, which is released in the outer `finally`. Binding
        // happens before the transaction begins, so the statement's arguments are set by the time
        // it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // Position 1 is `deviceName`. A null value is bound as SQL NULL.
        int _argIndex = 1;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        // Position 2 is `mac`, matching the second `?` in the DELETE.
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mac);
        }
        // There are two nested `try` blocks. The inner one always ends the transaction. The outer
        // one returns the statement even if `beginTransaction` or the delete throws, so the next
        // caller can acquire it again.
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows from `executeUpdateDelete` is not used. The call returns
            // the same `Unit` whether 0 or 1 rows matched.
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

  // Returns a `Flow` that emits the matching config, or null when no row matches. It emits again
  // each time `baby_patch_config` changes. The arguments are bound once here, when the method is
  // called, and every later query reuses them.
  @Override
  public Flow<BabyPatchConfig> getConfigFlow(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM baby_patch_config WHERE deviceName = ? AND mac = ?";
    // Takes a pooled query sized for exactly two arguments, matching the two `?` in `_sql`.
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
    // `false` means the query runs outside a transaction. The table array lists which table's
    // changes trigger the `Callable` to run again and emit a fresh result.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"baby_patch_config"}, new Callable<BabyPatchConfig>() {
      @Override
      public BabyPatchConfig call() throws Exception {
        // Opens a new cursor on each run of the `Flow`, using the bound `_statement`. The cursor
        // is closed in `finally` before the result is emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name in the `SELECT *` result, so this code does not
          // depend on the table's physical column order. A missing column throws
          // `IllegalArgumentException`.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfLightSwitchTempDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchTempDrop");
          final int _cursorIndexOfLightSwitchTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchTemp");
          final int _cursorIndexOfLightSwitchRR = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchRR");
          final int _cursorIndexOfLightSwitchLieDown = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchLieDown");
          final int _cursorIndexOfBeepSwitchTempDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "beepSwitchTempDrop");
          final int _cursorIndexOfBeepSwitchTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "beepSwitchTemp");
          final int _cursorIndexOfBeepSwitchRR = CursorUtil.getColumnIndexOrThrow(_cursor, "beepSwitchRR");
          final int _cursorIndexOfBeepSwitchLieDown = CursorUtil.getColumnIndexOrThrow(_cursor, "beepSwitchLieDown");
          final int _cursorIndexOfRemindSwitchTempDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitchTempDrop");
          final int _cursorIndexOfRemindSwitchTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitchTemp");
          final int _cursorIndexOfRemindSwitchRR = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitchRR");
          final int _cursorIndexOfRemindSwitchLieDown = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitchLieDown");
          final int _cursorIndexOfTempLow = CursorUtil.getColumnIndexOrThrow(_cursor, "tempLow");
          final int _cursorIndexOfTempHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "tempHigh");
          final int _cursorIndexOfRrLow = CursorUtil.getColumnIndexOrThrow(_cursor, "rrLow");
          final int _cursorIndexOfRrHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "rrHigh");
          final int _cursorIndexOfWarningSensitive = CursorUtil.getColumnIndexOrThrow(_cursor, "warningSensitive");
          final int _cursorIndexOfLampWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lampWorkTime");
          final BabyPatchConfig _result;
          // Only the first row is read. When the result is empty, `moveToFirst` returns false and
          // the `Flow` emits null.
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
            // Each flag is read as an int, and any nonzero value counts as true. A stored 1 gives
            // true, 0 gives false, and 2 also gives true.
            final boolean _tmpLightSwitchTempDrop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLightSwitchTempDrop);
            _tmpLightSwitchTempDrop = _tmp != 0;
            final boolean _tmpLightSwitchTemp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLightSwitchTemp);
            _tmpLightSwitchTemp = _tmp_1 != 0;
            final boolean _tmpLightSwitchRR;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLightSwitchRR);
            _tmpLightSwitchRR = _tmp_2 != 0;
            final boolean _tmpLightSwitchLieDown;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLightSwitchLieDown);
            _tmpLightSwitchLieDown = _tmp_3 != 0;
            final boolean _tmpBeepSwitchTempDrop;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfBeepSwitchTempDrop);
            _tmpBeepSwitchTempDrop = _tmp_4 != 0;
            final boolean _tmpBeepSwitchTemp;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBeepSwitchTemp);
            _tmpBeepSwitchTemp = _tmp_5 != 0;
            final boolean _tmpBeepSwitchRR;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfBeepSwitchRR);
            _tmpBeepSwitchRR = _tmp_6 != 0;
            final boolean _tmpBeepSwitchLieDown;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfBeepSwitchLieDown);
            _tmpBeepSwitchLieDown = _tmp_7 != 0;
            final boolean _tmpRemindSwitchTempDrop;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfRemindSwitchTempDrop);
            _tmpRemindSwitchTempDrop = _tmp_8 != 0;
            final boolean _tmpRemindSwitchTemp;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfRemindSwitchTemp);
            _tmpRemindSwitchTemp = _tmp_9 != 0;
            final boolean _tmpRemindSwitchRR;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfRemindSwitchRR);
            _tmpRemindSwitchRR = _tmp_10 != 0;
            final boolean _tmpRemindSwitchLieDown;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfRemindSwitchLieDown);
            _tmpRemindSwitchLieDown = _tmp_11 != 0;
            // The six numeric settings are read straight as ints, the reverse of the long binding
            // used on write.
            final int _tmpTempLow;
            _tmpTempLow = _cursor.getInt(_cursorIndexOfTempLow);
            final int _tmpTempHigh;
            _tmpTempHigh = _cursor.getInt(_cursorIndexOfTempHigh);
            final int _tmpRrLow;
            _tmpRrLow = _cursor.getInt(_cursorIndexOfRrLow);
            final int _tmpRrHigh;
            _tmpRrHigh = _cursor.getInt(_cursorIndexOfRrHigh);
            final int _tmpWarningSensitive;
            _tmpWarningSensitive = _cursor.getInt(_cursorIndexOfWarningSensitive);
            final int _tmpLampWorkTime;
            _tmpLampWorkTime = _cursor.getInt(_cursorIndexOfLampWorkTime);
            // The constructor arguments must follow the same order as the column list: the two
            // keys, then the twelve flags, then the six numbers. Swapping two arguments of the
            // same type would compile but store values in the wrong fields.
            _result = new BabyPatchConfig(_tmpDeviceName,_tmpMac,_tmpLightSwitchTempDrop,_tmpLightSwitchTemp,_tmpLightSwitchRR,_tmpLightSwitchLieDown,_tmpBeepSwitchTempDrop,_tmpBeepSwitchTemp,_tmpBeepSwitchRR,_tmpBeepSwitchLieDown,_tmpRemindSwitchTempDrop,_tmpRemindSwitchTemp,_tmpRemindSwitchRR,_tmpRemindSwitchLieDown,_tmpTempLow,_tmpTempHigh,_tmpRrLow,_tmpRrHigh,_tmpWarningSensitive,_tmpLampWorkTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. `_statement` stays bound because the `Flow` may run
          // this `Callable` many more times.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this `Callable` is garbage-collected,
      // because no single run knows it is the last one.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of `getConfigFlow`. It runs one query on the calling thread and returns the row,
  // or null when nothing matches.
  @Override
  public BabyPatchConfig getConfig(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM baby_patch_config WHERE deviceName = ? AND mac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Position 1 is `deviceName`, bound as SQL NULL when null.
    int _argIndex = 1;
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    // Position 2 is `mac`, matching the second `?` in `_sql`.
    _argIndex = 2;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // Room check that this blocking query is not issued from inside a suspending transaction. Such
    // a call would throw here instead of running.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name. If a column is absent, `getColumnIndexOrThrow` throws
      // before any row is read.
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfLightSwitchTempDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchTempDrop");
      final int _cursorIndexOfLightSwitchTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchTemp");
      final int _cursorIndexOfLightSwitchRR = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchRR");
      final int _cursorIndexOfLightSwitchLieDown = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSwitchLieDown");
      final int _cursorIndexOfBeepSwitchTempDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "beepSwitchTempDrop");
      final int _cursorIndexOfBeepSwitchTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "beepSwitchTemp");
      final int _cursorIndexOfBeepSwitchRR = CursorUtil.getColumnIndexOrThrow(_cursor, "beepSwitchRR");
      final int _cursorIndexOfBeepSwitchLieDown = CursorUtil.getColumnIndexOrThrow(_cursor, "beepSwitchLieDown");
      final int _cursorIndexOfRemindSwitchTempDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitchTempDrop");
      final int _cursorIndexOfRemindSwitchTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitchTemp");
      final int _cursorIndexOfRemindSwitchRR = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitchRR");
      final int _cursorIndexOfRemindSwitchLieDown = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitchLieDown");
      final int _cursorIndexOfTempLow = CursorUtil.getColumnIndexOrThrow(_cursor, "tempLow");
      final int _cursorIndexOfTempHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "tempHigh");
      final int _cursorIndexOfRrLow = CursorUtil.getColumnIndexOrThrow(_cursor, "rrLow");
      final int _cursorIndexOfRrHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "rrHigh");
      final int _cursorIndexOfWarningSensitive = CursorUtil.getColumnIndexOrThrow(_cursor, "warningSensitive");
      final int _cursorIndexOfLampWorkTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lampWorkTime");
      final BabyPatchConfig _result;
      // The first row, if there is one, becomes the result. An empty cursor gives null rather than
      // an exception.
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
        // Flag columns map 0 to false and any other value to true, as in `getConfigFlow`.
        final boolean _tmpLightSwitchTempDrop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLightSwitchTempDrop);
        _tmpLightSwitchTempDrop = _tmp != 0;
        final boolean _tmpLightSwitchTemp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLightSwitchTemp);
        _tmpLightSwitchTemp = _tmp_1 != 0;
        final boolean _tmpLightSwitchRR;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLightSwitchRR);
        _tmpLightSwitchRR = _tmp_2 != 0;
        final boolean _tmpLightSwitchLieDown;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLightSwitchLieDown);
        _tmpLightSwitchLieDown = _tmp_3 != 0;
        final boolean _tmpBeepSwitchTempDrop;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBeepSwitchTempDrop);
        _tmpBeepSwitchTempDrop = _tmp_4 != 0;
        final boolean _tmpBeepSwitchTemp;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfBeepSwitchTemp);
        _tmpBeepSwitchTemp = _tmp_5 != 0;
        final boolean _tmpBeepSwitchRR;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfBeepSwitchRR);
        _tmpBeepSwitchRR = _tmp_6 != 0;
        final boolean _tmpBeepSwitchLieDown;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBeepSwitchLieDown);
        _tmpBeepSwitchLieDown = _tmp_7 != 0;
        final boolean _tmpRemindSwitchTempDrop;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfRemindSwitchTempDrop);
        _tmpRemindSwitchTempDrop = _tmp_8 != 0;
        final boolean _tmpRemindSwitchTemp;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfRemindSwitchTemp);
        _tmpRemindSwitchTemp = _tmp_9 != 0;
        final boolean _tmpRemindSwitchRR;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfRemindSwitchRR);
        _tmpRemindSwitchRR = _tmp_10 != 0;
        final boolean _tmpRemindSwitchLieDown;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfRemindSwitchLieDown);
        _tmpRemindSwitchLieDown = _tmp_11 != 0;
        final int _tmpTempLow;
        _tmpTempLow = _cursor.getInt(_cursorIndexOfTempLow);
        final int _tmpTempHigh;
        _tmpTempHigh = _cursor.getInt(_cursorIndexOfTempHigh);
        final int _tmpRrLow;
        _tmpRrLow = _cursor.getInt(_cursorIndexOfRrLow);
        final int _tmpRrHigh;
        _tmpRrHigh = _cursor.getInt(_cursorIndexOfRrHigh);
        final int _tmpWarningSensitive;
        _tmpWarningSensitive = _cursor.getInt(_cursorIndexOfWarningSensitive);
        final int _tmpLampWorkTime;
        _tmpLampWorkTime = _cursor.getInt(_cursorIndexOfLampWorkTime);
        // Argument order matches the `BabyPatchConfig` constructor used in `getConfigFlow`. Change
        // the two together if fields are added or reordered.
        _result = new BabyPatchConfig(_tmpDeviceName,_tmpMac,_tmpLightSwitchTempDrop,_tmpLightSwitchTemp,_tmpLightSwitchRR,_tmpLightSwitchLieDown,_tmpBeepSwitchTempDrop,_tmpBeepSwitchTemp,_tmpBeepSwitchRR,_tmpBeepSwitchLieDown,_tmpRemindSwitchTempDrop,_tmpRemindSwitchTemp,_tmpRemindSwitchRR,_tmpRemindSwitchLieDown,_tmpTempLow,_tmpTempHigh,_tmpRrLow,_tmpRrHigh,_tmpWarningSensitive,_tmpLampWorkTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, and then the pooled query is released. The release is safe
      // here because this method runs the query only once.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a string, integer or boolean
  // without type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
