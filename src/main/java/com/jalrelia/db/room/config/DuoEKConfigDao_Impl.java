/*
 * Stores and reads per-device configuration rows in the duoek_config table through Room, keyed by
 * the pair of deviceName and mac. Writes go through three prepared pieces built once in the
 * constructor: an insert adapter that replaces conflicting rows, an update adapter that matches on
 * deviceName and mac, and a reusable DELETE statement. Every write and the one-shot read run as
 * suspending calls through CoroutinesRoom.execute, which resumes the given Continuation with the
 * result. getConfigFlow instead returns a Flow that re-runs the same SELECT whenever the table
 * changes. Boolean fields are stored as integers 1 or 0 and read back as "non-zero means true".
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DuoEKConfigDao_Impl implements DuoEKConfigDao {
  // The database every adapter, statement and query in this class runs against. The adapters below
  // are built from this same instance, so transactions begun here cover their statements too.
  private final RoomDatabase __db;

  // Built once and shared by both insert overloads, so the INSERT text and its 17-parameter
  // binding live in one place.
  private final EntityInsertionAdapter<DuoekConfig> __insertionAdapterOfDuoekConfig;

  // Used only by update; its handle call binds one entity and returns how many rows changed.
  private final EntityDeletionOrUpdateAdapter<DuoekConfig> __updateAdapterOfDuoekConfig;

  // A reusable DELETE shared across calls; each use must pair acquire with release, as delete does
  // in its outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the three adapters and statements; no SQL runs here. Each anonymous class supplies
  // its query text and, for the entity adapters, how a DuoekConfig maps onto its placeholders.
  public DuoEKConfigDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDuoekConfig = new EntityInsertionAdapter<DuoekConfig>(__db) {
      @Override
      protected String createQuery() {
        // Lists 17 columns whose order must match bind indices 1 to 17 below. OR REPLACE means a
        // row that conflicts on a unique key is removed and the new one written, so insert never
        // fails on a duplicate key.
        return "INSERT OR REPLACE INTO `duoek_config` (`deviceName`,`mac`,`productTypeName`,`deviceType`,`curTime`,`protocolDataMaxLen`,`snLength`,`switcher`,`vector`,`motionCount`,`motionWindows`,`hr1`,`hr2`,`eventSwitch`,`hrHighSwitch`,`hrLowSwitch`,`lowHr`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DuoekConfig value) {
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
        if (value.getProductTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductTypeName());
        }
        // deviceType goes straight to bindLong at index 4, matching the fourth column in the
        // INSERT list.
        stmt.bindLong(4, value.getDeviceType());
        if (value.getCurTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurTime());
        }
        stmt.bindLong(6, value.getProtocolDataMaxLen());
        stmt.bindLong(7, value.getSnLength());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read path turns
        // any non-zero value back into true.
        final int _tmp = value.getSwitcher() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getVector());
        stmt.bindLong(10, value.getMotionCount());
        stmt.bindLong(11, value.getMotionWindows());
        stmt.bindLong(12, value.getHr1());
        stmt.bindLong(13, value.getHr2());
        // The same 1/0 encoding applies to eventSwitch, hrHighSwitch and hrLowSwitch, at indices
        // 14 to 16.
        final int _tmp_1 = value.getEventSwitch() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2 = value.getHrHighSwitch() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.getHrLowSwitch() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getLowHr());
      }
    };
    this.__updateAdapterOfDuoekConfig = new EntityDeletionOrUpdateAdapter<DuoekConfig>(__db) {
      @Override
      protected String createQuery() {
        // Has 19 placeholders: 17 in SET and 2 in WHERE. OR ABORT makes a constraint violation
        // fail this statement and throw, rather than replacing rows as the insert does.
        return "UPDATE OR ABORT `duoek_config` SET `deviceName` = ?,`mac` = ?,`productTypeName` = ?,`deviceType` = ?,`curTime` = ?,`protocolDataMaxLen` = ?,`snLength` = ?,`switcher` = ?,`vector` = ?,`motionCount` = ?,`motionWindows` = ?,`hr1` = ?,`hr2` = ?,`eventSwitch` = ?,`hrHighSwitch` = ?,`hrLowSwitch` = ?,`lowHr` = ? WHERE `deviceName` = ? AND `mac` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DuoekConfig value) {
        // Indices 1 to 17 follow the same order and encoding as the insert adapter. Both bind
        // methods must change together if a column is added.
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
        if (value.getProductTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductTypeName());
        }
        stmt.bindLong(4, value.getDeviceType());
        if (value.getCurTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurTime());
        }
        stmt.bindLong(6, value.getProtocolDataMaxLen());
        stmt.bindLong(7, value.getSnLength());
        final int _tmp = value.getSwitcher() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getVector());
        stmt.bindLong(10, value.getMotionCount());
        stmt.bindLong(11, value.getMotionWindows());
        stmt.bindLong(12, value.getHr1());
        stmt.bindLong(13, value.getHr2());
        final int _tmp_1 = value.getEventSwitch() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2 = value.getHrHighSwitch() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.getHrLowSwitch() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindLong(17, value.getLowHr());
        // Indices 18 and 19 reuse the object's own deviceName and mac, so the row matched is the
        // one that already has those values. An object whose key fields were changed matches no
        // old row, and update then returns 0.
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
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by the same deviceName and mac pair that update and getConfig use to identify a
        // row.
        final String _query = "DELETE FROM duoek_config WHERE deviceName = ? AND mac = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final DuoekConfig obj, final Continuation<? super Long> continuation) {
    // The true flag asks Room to run the callable as a transactional write. The Long result is
    // delivered through the continuation rather than returned directly.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Commits only if setTransactionSuccessful is reached. An exception skips it, so
        // endTransaction in finally rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row. When OR REPLACE removed a conflicting row, this
          // is the id of the new row.
          final Long _result = __insertionAdapterOfDuoekConfig.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<DuoekConfig> duoEKConfigs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements go in one transaction: if any insert throws, none are kept. An empty list
          // writes nothing and still commits.
          __insertionAdapterOfDuoekConfig.insert(duoEKConfigs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DuoekConfig obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of rows changed, for example 0 when no row has the object's
          // deviceName and mac, and 1 for a normal match.
          final int _total = __updateAdapterOfDuoekConfig.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final String deviceName, final String mac,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared DELETE statement. The outer finally gives it back after the transaction
        // ends, whether the delete succeeded or threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null argument binds SQL NULL. Because "deviceName = NULL" is never true in SQL, a null
        // deviceName or mac deletes nothing.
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
            // The count of deleted rows is discarded. The caller gets Unit whether zero or several
            // rows were removed.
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
    }, continuation);
  }

  @Override
  public Object getConfig(final String deviceName, final String mac,
      final Continuation<? super DuoekConfig> continuation) {
    // The same lookup as getConfigFlow. SELECT * is safe here because columns are found by name
    // below, not by position.
    final String _sql = "SELECT * FROM duoek_config WHERE deviceName = ? AND mac = ?";
    // Takes a pooled query object sized for 2 arguments. It is released in the finally block once
    // the cursor is read, so it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    _argIndex = 2;
    // As in delete, a null mac or deviceName can never match, so the result is then null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // Lets cancelling the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened for this read. The callable's DuoekConfig or
    // null is delivered through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DuoekConfig>() {
      @Override
      public DuoekConfig call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory; rows are read
        // directly and the cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by column name and throws if the column is missing. A schema
          // rename without updating these strings fails here rather than reading the wrong column.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
          final int _cursorIndexOfProtocolDataMaxLen = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolDataMaxLen");
          final int _cursorIndexOfSnLength = CursorUtil.getColumnIndexOrThrow(_cursor, "snLength");
          final int _cursorIndexOfSwitcher = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher");
          final int _cursorIndexOfVector = CursorUtil.getColumnIndexOrThrow(_cursor, "vector");
          final int _cursorIndexOfMotionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "motionCount");
          final int _cursorIndexOfMotionWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "motionWindows");
          final int _cursorIndexOfHr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hr1");
          final int _cursorIndexOfHr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hr2");
          final int _cursorIndexOfEventSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSwitch");
          final int _cursorIndexOfHrHighSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "hrHighSwitch");
          final int _cursorIndexOfHrLowSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "hrLowSwitch");
          final int _cursorIndexOfLowHr = CursorUtil.getColumnIndexOrThrow(_cursor, "lowHr");
          final DuoekConfig _result;
          // Only the first row is mapped, and any further rows are ignored. An empty result gives
          // null, so callers must handle a missing config.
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
            final String _tmpProductTypeName;
            if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
              _tmpProductTypeName = null;
            } else {
              _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final String _tmpCurTime;
            if (_cursor.isNull(_cursorIndexOfCurTime)) {
              _tmpCurTime = null;
            } else {
              _tmpCurTime = _cursor.getString(_cursorIndexOfCurTime);
            }
            final int _tmpProtocolDataMaxLen;
            _tmpProtocolDataMaxLen = _cursor.getInt(_cursorIndexOfProtocolDataMaxLen);
            final int _tmpSnLength;
            _tmpSnLength = _cursor.getInt(_cursorIndexOfSnLength);
            final boolean _tmpSwitcher;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSwitcher);
            // Decodes the 1/0 encoding written by the adapters: stored 1 gives true and stored 0
            // gives false. Any other non-zero value also gives true.
            _tmpSwitcher = _tmp != 0;
            final int _tmpVector;
            _tmpVector = _cursor.getInt(_cursorIndexOfVector);
            final int _tmpMotionCount;
            _tmpMotionCount = _cursor.getInt(_cursorIndexOfMotionCount);
            final int _tmpMotionWindows;
            _tmpMotionWindows = _cursor.getInt(_cursorIndexOfMotionWindows);
            final int _tmpHr1;
            _tmpHr1 = _cursor.getInt(_cursorIndexOfHr1);
            final int _tmpHr2;
            _tmpHr2 = _cursor.getInt(_cursorIndexOfHr2);
            final boolean _tmpEventSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEventSwitch);
            _tmpEventSwitch = _tmp_1 != 0;
            final boolean _tmpHrHighSwitch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHrHighSwitch);
            _tmpHrHighSwitch = _tmp_2 != 0;
            final boolean _tmpHrLowSwitch;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHrLowSwitch);
            _tmpHrLowSwitch = _tmp_3 != 0;
            final int _tmpLowHr;
            _tmpLowHr = _cursor.getInt(_cursorIndexOfLowHr);
            // Arguments follow the constructor's parameter order, which matches the column order
            // of the INSERT. Reordering the constructor's fields requires changing this call.
            _result = new DuoekConfig(_tmpDeviceName,_tmpMac,_tmpProductTypeName,_tmpDeviceType,_tmpCurTime,_tmpProtocolDataMaxLen,_tmpSnLength,_tmpSwitcher,_tmpVector,_tmpMotionCount,_tmpMotionWindows,_tmpHr1,_tmpHr2,_tmpEventSwitch,_tmpHrHighSwitch,_tmpHrLowSwitch,_tmpLowHr);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to Room's pool. This one-shot
          // read never reuses the statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<DuoekConfig> getConfigFlow(final String deviceName, final String mac) {
    // Arguments are bound once here. Every re-run of the flow's query uses these same deviceName
    // and mac values.
    final String _sql = "SELECT * FROM duoek_config WHERE deviceName = ? AND mac = ?";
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
    // Room watches the listed table and re-runs the callable after any committed change to
    // duoek_config, emitting the current matching row or null. A change to any row in the table
    // triggers a re-query, not only changes to the watched row.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"duoek_config"}, new Callable<DuoekConfig>() {
      @Override
      public DuoekConfig call() throws Exception {
        // Each emission opens a fresh cursor on the same bound statement; the mapping below is
        // identical to getConfig.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProductTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "productTypeName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfCurTime = CursorUtil.getColumnIndexOrThrow(_cursor, "curTime");
          final int _cursorIndexOfProtocolDataMaxLen = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolDataMaxLen");
          final int _cursorIndexOfSnLength = CursorUtil.getColumnIndexOrThrow(_cursor, "snLength");
          final int _cursorIndexOfSwitcher = CursorUtil.getColumnIndexOrThrow(_cursor, "switcher");
          final int _cursorIndexOfVector = CursorUtil.getColumnIndexOrThrow(_cursor, "vector");
          final int _cursorIndexOfMotionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "motionCount");
          final int _cursorIndexOfMotionWindows = CursorUtil.getColumnIndexOrThrow(_cursor, "motionWindows");
          final int _cursorIndexOfHr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hr1");
          final int _cursorIndexOfHr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hr2");
          final int _cursorIndexOfEventSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "eventSwitch");
          final int _cursorIndexOfHrHighSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "hrHighSwitch");
          final int _cursorIndexOfHrLowSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "hrLowSwitch");
          final int _cursorIndexOfLowHr = CursorUtil.getColumnIndexOrThrow(_cursor, "lowHr");
          final DuoekConfig _result;
          // An empty result emits null, for example after delete removes the watched row while the
          // flow is being collected.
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
            final String _tmpProductTypeName;
            if (_cursor.isNull(_cursorIndexOfProductTypeName)) {
              _tmpProductTypeName = null;
            } else {
              _tmpProductTypeName = _cursor.getString(_cursorIndexOfProductTypeName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final String _tmpCurTime;
            if (_cursor.isNull(_cursorIndexOfCurTime)) {
              _tmpCurTime = null;
            } else {
              _tmpCurTime = _cursor.getString(_cursorIndexOfCurTime);
            }
            final int _tmpProtocolDataMaxLen;
            _tmpProtocolDataMaxLen = _cursor.getInt(_cursorIndexOfProtocolDataMaxLen);
            final int _tmpSnLength;
            _tmpSnLength = _cursor.getInt(_cursorIndexOfSnLength);
            final boolean _tmpSwitcher;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSwitcher);
            _tmpSwitcher = _tmp != 0;
            final int _tmpVector;
            _tmpVector = _cursor.getInt(_cursorIndexOfVector);
            final int _tmpMotionCount;
            _tmpMotionCount = _cursor.getInt(_cursorIndexOfMotionCount);
            final int _tmpMotionWindows;
            _tmpMotionWindows = _cursor.getInt(_cursorIndexOfMotionWindows);
            final int _tmpHr1;
            _tmpHr1 = _cursor.getInt(_cursorIndexOfHr1);
            final int _tmpHr2;
            _tmpHr2 = _cursor.getInt(_cursorIndexOfHr2);
            final boolean _tmpEventSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEventSwitch);
            _tmpEventSwitch = _tmp_1 != 0;
            final boolean _tmpHrHighSwitch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHrHighSwitch);
            _tmpHrHighSwitch = _tmp_2 != 0;
            final boolean _tmpHrLowSwitch;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHrLowSwitch);
            _tmpHrLowSwitch = _tmp_3 != 0;
            final int _tmpLowHr;
            _tmpLowHr = _cursor.getInt(_cursorIndexOfLowHr);
            _result = new DuoekConfig(_tmpDeviceName,_tmpMac,_tmpProductTypeName,_tmpDeviceType,_tmpCurTime,_tmpProtocolDataMaxLen,_tmpSnLength,_tmpSwitcher,_tmpVector,_tmpMotionCount,_tmpMotionWindows,_tmpHr1,_tmpHr2,_tmpEventSwitch,_tmpHrHighSwitch,_tmpHrLowSwitch,_tmpLowHr);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, not the statement, because the same statement is
          // queried again on every table change.
          _cursor.close();
        }
      }

      // The statement is returned to Room's pool only when the callable itself is garbage
      // collected, since the flow may re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every field maps to a String, an integer or a boolean, so no
  // custom type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
