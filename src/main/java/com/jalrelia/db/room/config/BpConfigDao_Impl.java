/*
 * Stores and loads per-device configuration rows in the bp_config SQLite table, and every keyed
 * query selects rows by the pair of deviceName and mac. The constructor prepares three reusable
 * statements: an insert-or-replace adapter, an update adapter and a shared delete statement. The
 * suspend methods then run these through CoroutinesRoom on the database's background executors.
 * Each write opens a transaction and commits only when its statement returns without throwing. The
 * two readers map the first matching row into a BpConfig by column name, or yield null when
 * nothing matches, and getConfigFlow re-runs its query whenever bp_config changes.
 */
package com.jalrelia.db.room.config;

import android.database.Cursor;
import android.os.CancellationSignal;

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

/**
 * Implements BpConfigDao over one RoomDatabase; the three statement fields are built once per
 * instance and reused by every call on it.
 */
@SuppressWarnings("unchecked")
public final class BpConfigDao_Impl implements BpConfigDao {
  /**
   * Supplies transactions, executors and query execution for every method, and each adapter below
   * is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole BpConfig with INSERT OR REPLACE, for both insert overloads.
   */
  private final EntityInsertionAdapter<BpConfig> __insertionAdapterOfBpConfig;

  /**
   * Rewrites all sixteen columns of the row whose deviceName and mac match the given object, for
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<BpConfig> __updateAdapterOfBpConfig;

  /**
   * Handed out with acquire and release, so repeated deletes reuse one compiled statement instead
   * of compiling the SQL each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only stores the database and builds the adapters; no SQL runs here, and each statement's
   * createQuery is used when that statement is first acquired.
   */
  public BpConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBpConfig = new EntityInsertionAdapter<BpConfig>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE means a new row that collides with an existing row on a unique or primary key
        // first deletes that row, so inserting the same device twice leaves one row with the newer
        // values. The column order here fixes which values go into placeholders 1 to 16 in bind.
        return "INSERT OR REPLACE INTO `bp_config` (`deviceName`,`mac`,`time`,`protocolMaxLen`,`snLen`,`heartSoundSwitch`,`prevCalibZero`,`lastCalibZero`,`calibSlope`,`slopePressure`,`calibTicks`,`sleepTicks`,`bpTestTargetPressure`,`avgMeasureMode`,`volume`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 16 in the same order as the column list; the two string columns
      // bind SQL NULL when their getter returns null, and every other value goes through bindLong.
      @Override
      protected void bind(SupportSQLiteStatement stmt, BpConfig value) {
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
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getProtocolMaxLen());
        stmt.bindLong(5, value.getSnLen());
        final int _tmp;
        // SQLite has no boolean type, so the switch is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        _tmp = value.getHeartSoundSwitch() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getPrevCalibZero());
        stmt.bindLong(8, value.getLastCalibZero());
        stmt.bindLong(9, value.getCalibSlope());
        stmt.bindLong(10, value.getSlopePressure());
        stmt.bindLong(11, value.getCalibTicks());
        stmt.bindLong(12, value.getSleepTicks());
        stmt.bindLong(13, value.getBpTestTargetPressure());
        stmt.bindLong(14, value.getAvgMeasureMode());
        stmt.bindLong(15, value.getVolume());
        stmt.bindLong(16, value.getLanguage());
      }
    };
    this.__updateAdapterOfBpConfig = new EntityDeletionOrUpdateAdapter<BpConfig>(__db) {
      @Override
      protected String createQuery() {
        // The sixteen SET placeholders take the object's current values, and placeholders 17 and
        // 18 find the row by the object's own deviceName and mac. OR ABORT makes a constraint
        // violation throw and undo this statement. If either key is null, `= NULL` is never true,
        // so no row changes.
        return "UPDATE OR ABORT `bp_config` SET `deviceName` = ?,`mac` = ?,`time` = ?,`protocolMaxLen` = ?,`snLen` = ?,`heartSoundSwitch` = ?,`prevCalibZero` = ?,`lastCalibZero` = ?,`calibSlope` = ?,`slopePressure` = ?,`calibTicks` = ?,`sleepTicks` = ?,`bpTestTargetPressure` = ?,`avgMeasureMode` = ?,`volume` = ?,`language` = ? WHERE `deviceName` = ? AND `mac` = ?";
      }

      // Binds the same sixteen values as the insert adapter, then repeats deviceName and mac as
      // the two WHERE arguments.
      @Override
      protected void bind(SupportSQLiteStatement stmt, BpConfig value) {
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
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getProtocolMaxLen());
        stmt.bindLong(5, value.getSnLen());
        final int _tmp;
        _tmp = value.getHeartSoundSwitch() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getPrevCalibZero());
        stmt.bindLong(8, value.getLastCalibZero());
        stmt.bindLong(9, value.getCalibSlope());
        stmt.bindLong(10, value.getSlopePressure());
        stmt.bindLong(11, value.getCalibTicks());
        stmt.bindLong(12, value.getSleepTicks());
        stmt.bindLong(13, value.getBpTestTargetPressure());
        stmt.bindLong(14, value.getAvgMeasureMode());
        stmt.bindLong(15, value.getVolume());
        stmt.bindLong(16, value.getLanguage());
        // Both key arguments come from the same getters as placeholders 1 and 2, so the key values
        // written back always equal the ones searched for.
        if (value.getDeviceName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMac());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same key pair as the update's WHERE clause.
        final String _query = "DELETE FROM bp_config WHERE deviceName = ? AND mac = ?";
        return _query;
      }
    };
  }

  /**
   * The true flag runs this on the transaction executor, and the caller resumes with the row id
   * that insertAndReturnId gives for the written row.
   */
  @Override
  public Object insert(final BpConfig obj, Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction opens before the write and ends in finally. endTransaction commits only
        // if setTransactionSuccessful ran, so an exception from the insert rolls the row back and
        // reaches the coroutine.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfBpConfig.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes every element of the list inside one transaction, so either all rows land or, if any
   * insert throws, none do. An empty list commits with no rows written.
   */
  @Override
  public Object insert(final List<BpConfig> bpConfigs, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBpConfig.insert(bpConfigs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the number of rows changed: 1 when a row with the object's deviceName and mac
   * exists, and 0 when none does.
   */
  @Override
  public Object update(final BpConfig obj, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Starts at 0, so a missing row produces a count of 0 rather than an error.
          int _total = 0;
          _total +=__updateAdapterOfBpConfig.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row matching both keys, and reports no count, so callers cannot tell whether a row
   * existed.
   */
  @Override
  public Object delete(final String deviceName, final String mac,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared compiled statement gets fresh arguments on every call before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null argument binds SQL NULL, and `deviceName = NULL` is never true, so passing null
        // for either key deletes nothing.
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
        // The outer try releases the statement even when the transaction throws, so the next
        // delete can acquire it again.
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

  /**
   * Reads the config once, resuming with null when no row matches both deviceName and mac.
   */
  @Override
  public Object getConfig(final String deviceName, final String mac,
      Continuation<? super BpConfig> $completion) {
    final String _sql = "SELECT * FROM bp_config WHERE deviceName = ? AND mac = ?";
    // Takes a pooled query with room for 2 arguments, one per placeholder. It must be released
    // after use, which the finally block below does.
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
    // Tying the signal to this call lets cancelling the caller's coroutine cancel the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps this plain read off the transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BpConfig>() {
      @Override
      public BpConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, so SELECT * works whatever the table's
          // column order is. A missing column makes the lookup throw.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfProtocolMaxLen = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolMaxLen");
          final int _cursorIndexOfSnLen = CursorUtil.getColumnIndexOrThrow(_cursor, "snLen");
          final int _cursorIndexOfHeartSoundSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSoundSwitch");
          final int _cursorIndexOfPrevCalibZero = CursorUtil.getColumnIndexOrThrow(_cursor, "prevCalibZero");
          final int _cursorIndexOfLastCalibZero = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalibZero");
          final int _cursorIndexOfCalibSlope = CursorUtil.getColumnIndexOrThrow(_cursor, "calibSlope");
          final int _cursorIndexOfSlopePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "slopePressure");
          final int _cursorIndexOfCalibTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "calibTicks");
          final int _cursorIndexOfSleepTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTicks");
          final int _cursorIndexOfBpTestTargetPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTestTargetPressure");
          final int _cursorIndexOfAvgMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "avgMeasureMode");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final BpConfig _result;
          // Only the first row is read, and any further matching rows are ignored. An empty cursor
          // yields null.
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
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpProtocolMaxLen;
            _tmpProtocolMaxLen = _cursor.getInt(_cursorIndexOfProtocolMaxLen);
            final int _tmpSnLen;
            _tmpSnLen = _cursor.getInt(_cursorIndexOfSnLen);
            final boolean _tmpHeartSoundSwitch;
            // Reverses the insert's boolean encoding: 0 gives false, and any other integer, such
            // as 1 or 2, gives true.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHeartSoundSwitch);
            _tmpHeartSoundSwitch = _tmp != 0;
            final int _tmpPrevCalibZero;
            _tmpPrevCalibZero = _cursor.getInt(_cursorIndexOfPrevCalibZero);
            final int _tmpLastCalibZero;
            _tmpLastCalibZero = _cursor.getInt(_cursorIndexOfLastCalibZero);
            final int _tmpCalibSlope;
            _tmpCalibSlope = _cursor.getInt(_cursorIndexOfCalibSlope);
            final int _tmpSlopePressure;
            _tmpSlopePressure = _cursor.getInt(_cursorIndexOfSlopePressure);
            final int _tmpCalibTicks;
            _tmpCalibTicks = _cursor.getInt(_cursorIndexOfCalibTicks);
            final int _tmpSleepTicks;
            _tmpSleepTicks = _cursor.getInt(_cursorIndexOfSleepTicks);
            final int _tmpBpTestTargetPressure;
            _tmpBpTestTargetPressure = _cursor.getInt(_cursorIndexOfBpTestTargetPressure);
            final int _tmpAvgMeasureMode;
            _tmpAvgMeasureMode = _cursor.getInt(_cursorIndexOfAvgMeasureMode);
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final int _tmpLanguage;
            _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
            // Arguments follow the constructor order, which matches the column list of the insert.
            _result = new BpConfig(_tmpDeviceName,_tmpMac,_tmpTime,_tmpProtocolMaxLen,_tmpSnLen,_tmpHeartSoundSwitch,_tmpPrevCalibZero,_tmpLastCalibZero,_tmpCalibSlope,_tmpSlopePressure,_tmpCalibTicks,_tmpSleepTicks,_tmpBpTestTargetPressure,_tmpAvgMeasureMode,_tmpVolume,_tmpLanguage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally happens on success, on a
          // null result and on an exception alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns a Flow that, once collected, runs the query and then runs it again after writes to
   * bp_config, emitting the mapped row or null each time.
   */
  @Override
  public Flow<BpConfig> getConfigFlow(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM bp_config WHERE deviceName = ? AND mac = ?";
    // The bound query is captured by the callable and reused on every re-run, so it is not
    // released after each read.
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
    // The table array names what the invalidation tracker watches. The insert, update and delete
    // methods above all write bp_config, so each of them makes the flow emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"bp_config"}, new Callable<BpConfig>() {
      @Override
      public BpConfig call() throws Exception {
        // Same mapping as getConfig, except that it runs each time the flow re-evaluates.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfProtocolMaxLen = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolMaxLen");
          final int _cursorIndexOfSnLen = CursorUtil.getColumnIndexOrThrow(_cursor, "snLen");
          final int _cursorIndexOfHeartSoundSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "heartSoundSwitch");
          final int _cursorIndexOfPrevCalibZero = CursorUtil.getColumnIndexOrThrow(_cursor, "prevCalibZero");
          final int _cursorIndexOfLastCalibZero = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCalibZero");
          final int _cursorIndexOfCalibSlope = CursorUtil.getColumnIndexOrThrow(_cursor, "calibSlope");
          final int _cursorIndexOfSlopePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "slopePressure");
          final int _cursorIndexOfCalibTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "calibTicks");
          final int _cursorIndexOfSleepTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTicks");
          final int _cursorIndexOfBpTestTargetPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "bpTestTargetPressure");
          final int _cursorIndexOfAvgMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "avgMeasureMode");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final BpConfig _result;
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
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpProtocolMaxLen;
            _tmpProtocolMaxLen = _cursor.getInt(_cursorIndexOfProtocolMaxLen);
            final int _tmpSnLen;
            _tmpSnLen = _cursor.getInt(_cursorIndexOfSnLen);
            final boolean _tmpHeartSoundSwitch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHeartSoundSwitch);
            _tmpHeartSoundSwitch = _tmp != 0;
            final int _tmpPrevCalibZero;
            _tmpPrevCalibZero = _cursor.getInt(_cursorIndexOfPrevCalibZero);
            final int _tmpLastCalibZero;
            _tmpLastCalibZero = _cursor.getInt(_cursorIndexOfLastCalibZero);
            final int _tmpCalibSlope;
            _tmpCalibSlope = _cursor.getInt(_cursorIndexOfCalibSlope);
            final int _tmpSlopePressure;
            _tmpSlopePressure = _cursor.getInt(_cursorIndexOfSlopePressure);
            final int _tmpCalibTicks;
            _tmpCalibTicks = _cursor.getInt(_cursorIndexOfCalibTicks);
            final int _tmpSleepTicks;
            _tmpSleepTicks = _cursor.getInt(_cursorIndexOfSleepTicks);
            final int _tmpBpTestTargetPressure;
            _tmpBpTestTargetPressure = _cursor.getInt(_cursorIndexOfBpTestTargetPressure);
            final int _tmpAvgMeasureMode;
            _tmpAvgMeasureMode = _cursor.getInt(_cursorIndexOfAvgMeasureMode);
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final int _tmpLanguage;
            _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
            _result = new BpConfig(_tmpDeviceName,_tmpMac,_tmpTime,_tmpProtocolMaxLen,_tmpSnLen,_tmpHeartSoundSwitch,_tmpPrevCalibZero,_tmpLastCalibZero,_tmpCalibSlope,_tmpSlopePressure,_tmpCalibTicks,_tmpSleepTicks,_tmpBpTestTargetPressure,_tmpAvgMeasureMode,_tmpVolume,_tmpLanguage);
          } else {
            // A missing row is emitted as null, so collectors see the row disappear after a
            // delete.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the query keeps its bound arguments for the
          // next run.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable itself is garbage-collected, because the
      // flow may re-run the query for as long as it is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every column maps directly to a String, long, int or
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
