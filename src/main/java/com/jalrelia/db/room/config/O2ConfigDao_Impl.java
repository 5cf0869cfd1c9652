/*
 * Persists and reads device configuration rows in the o2_config table through Room, and every
 * WHERE clause here matches on the pair deviceName and mac. Writes use three reusable statements
 * built once in the constructor: an insert-or-replace adapter, an update-or-abort adapter and a
 * shared delete statement. The suspend methods insert, update and delete pass their work to
 * CoroutinesRoom.execute, and each wraps its write in a begin, mark-successful, end transaction so
 * that a thrown exception rolls the write back. Reads turn one cursor row into an O2Config, either
 * once on the caller's thread in getConfig or again each time o2_config changes in getConfigFlow.
 * Every mapping uses the same thirty-column order: twenty-five nullable strings, then four
 * booleans stored as integers, then one int.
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

/**
 * Implements O2ConfigDao against a single RoomDatabase. The write statements are created in the
 * constructor and then shared by every call, so the SQL text and the bind positions inside each
 * adapter must stay in step with each other and with the column order the read methods expect.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class O2ConfigDao_Impl implements O2ConfigDao {
  // Database that all statements, transactions and queries in this class run against. It is also
  // the source of the table invalidation events that drive getConfigFlow.
  private final RoomDatabase __db;

  // Reusable insert statement. The insert overloads call it inside their own transactions, and it
  // binds one O2Config per execution.
  private final EntityInsertionAdapter<O2Config> __insertionAdapterOfO2Config;

  // Reusable update statement. Its bind method fills thirty SET values and then two key values, so
  // one call to handle updates the rows matching that object's own deviceName and mac.
  private final EntityDeletionOrUpdateAdapter<O2Config> __updateAdapterOfO2Config;

  // One delete statement shared across calls to delete. Each call must acquire it and release it
  // again so that later calls can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the statement holders and prepares no SQL yet. Each holder supplies its SQL
  // through createQuery when it is first used.
  public O2ConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfO2Config = new EntityInsertionAdapter<O2Config>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that a row colliding with a unique or primary-key constraint on
        // o2_config is deleted and the new values are written in its place, so this insert cannot
        // fail on a duplicate key. The thirty placeholders match, in order, the bind positions 1
        // to 30 below.
        return "INSERT OR REPLACE INTO `o2_config` (`deviceName`,`mac`,`region`,`model`,`time`,`battery`,`batteryState`,`oxyThr`,`motor`,`buzzer`,`pedtar`,`mode`,`fileList`,`lightStrength`,`lightingMode`,`heartRateHighThr`,`heartRateLowThr`,`heartRateSwitch`,`oxySwitch`,`state`,`motionSwitch`,`motionThr`,`noValueSwitch`,`noValueThr`,`spo2Switch`,`offlineSwitch`,`figureSwitch`,`appSpo2Switch`,`appPrSwitch`,`storageInterval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, O2Config value) {
        // Null strings go through bindNull because SupportSQLiteStatement.bindString does not
        // accept null. A null field is stored as SQL NULL rather than as text.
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
        if (value.getRegion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegion());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getBattery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBattery());
        }
        if (value.getBatteryState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBatteryState());
        }
        // Thresholds and switches at positions 8 to 25 are stored as text like every other string
        // field, so the database does no numeric range checks on them.
        if (value.getOxyThr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOxyThr());
        }
        if (value.getMotor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMotor());
        }
        if (value.getBuzzer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuzzer());
        }
        if (value.getPedtar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPedtar());
        }
        if (value.getMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMode());
        }
        if (value.getFileList() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFileList());
        }
        if (value.getLightStrength() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLightStrength());
        }
        if (value.getLightingMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLightingMode());
        }
        if (value.getHeartRateHighThr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHeartRateHighThr());
        }
        if (value.getHeartRateLowThr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHeartRateLowThr());
        }
        if (value.getHeartRateSwitch() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHeartRateSwitch());
        }
        if (value.getOxySwitch() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOxySwitch());
        }
        if (value.getState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getState());
        }
        if (value.getMotionSwitch() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMotionSwitch());
        }
        if (value.getMotionThr() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMotionThr());
        }
        if (value.getNoValueSwitch() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNoValueSwitch());
        }
        if (value.getNoValueThr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNoValueThr());
        }
        if (value.getSpo2Switch() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSpo2Switch());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers turn any
        // nonzero value back into true, so a stored 1 reads as true and a stored 0 reads as false.
        final int _tmp;
        _tmp = value.getOfflineSwitch() ? 1 : 0;
        stmt.bindLong(26, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFigureSwitch() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAppSpo2Switch() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAppPrSwitch() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        // The int storageInterval is widened to long for bindLong. Every int value fits, and
        // getInt reads it back unchanged.
        stmt.bindLong(30, value.getStorageInterval());
      }
    };
    this.__updateAdapterOfO2Config = new EntityDeletionOrUpdateAdapter<O2Config>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception instead of
        // replacing a row. Placeholders 1 to 30 set the new values and 31 and 32 pick the target
        // row by deviceName and mac.
        return "UPDATE OR ABORT `o2_config` SET `deviceName` = ?,`mac` = ?,`region` = ?,`model` = ?,`time` = ?,`battery` = ?,`batteryState` = ?,`oxyThr` = ?,`motor` = ?,`buzzer` = ?,`pedtar` = ?,`mode` = ?,`fileList` = ?,`lightStrength` = ?,`lightingMode` = ?,`heartRateHighThr` = ?,`heartRateLowThr` = ?,`heartRateSwitch` = ?,`oxySwitch` = ?,`state` = ?,`motionSwitch` = ?,`motionThr` = ?,`noValueSwitch` = ?,`noValueThr` = ?,`spo2Switch` = ?,`offlineSwitch` = ?,`figureSwitch` = ?,`appSpo2Switch` = ?,`appPrSwitch` = ?,`storageInterval` = ? WHERE `deviceName` = ? AND `mac` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, O2Config value) {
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
        if (value.getRegion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegion());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        if (value.getBattery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBattery());
        }
        if (value.getBatteryState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBatteryState());
        }
        if (value.getOxyThr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOxyThr());
        }
        if (value.getMotor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMotor());
        }
        if (value.getBuzzer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuzzer());
        }
        if (value.getPedtar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPedtar());
        }
        if (value.getMode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMode());
        }
        if (value.getFileList() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFileList());
        }
        if (value.getLightStrength() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLightStrength());
        }
        if (value.getLightingMode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLightingMode());
        }
        if (value.getHeartRateHighThr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHeartRateHighThr());
        }
        if (value.getHeartRateLowThr() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHeartRateLowThr());
        }
        if (value.getHeartRateSwitch() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHeartRateSwitch());
        }
        if (value.getOxySwitch() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOxySwitch());
        }
        if (value.getState() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getState());
        }
        if (value.getMotionSwitch() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMotionSwitch());
        }
        if (value.getMotionThr() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMotionThr());
        }
        if (value.getNoValueSwitch() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNoValueSwitch());
        }
        if (value.getNoValueThr() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNoValueThr());
        }
        if (value.getSpo2Switch() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getSpo2Switch());
        }
        final int _tmp;
        _tmp = value.getOfflineSwitch() ? 1 : 0;
        stmt.bindLong(26, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getFigureSwitch() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAppSpo2Switch() ? 1 : 0;
        stmt.bindLong(28, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAppPrSwitch() ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        stmt.bindLong(30, value.getStorageInterval());
        // The WHERE keys come from the same object that supplies the new values. Because of this,
        // an update cannot rename a row's deviceName or mac: with mac "A" it only touches the row
        // whose mac is already "A", and it writes "A" back. A null key binds NULL, and in SQL "=
        // NULL" is never true, so no row is updated.
        if (value.getDeviceName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDeviceName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMac());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares both columns with "=", so the row is removed only when both values match.
        // Passing null for either argument binds NULL, which matches nothing, and the call deletes
        // no rows.
        final String _query = "DELETE FROM o2_config WHERE deviceName = ? AND mac = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final O2Config obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened before the insert, and endTransaction in the finally block
        // commits only if setTransactionSuccessful was reached. If insertAndReturnId throws, the
        // transaction is rolled back and the exception propagates to the caller's coroutine.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfO2Config.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<O2Config> o2Configs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes the shared insert statement once per element in list
          // order. A later duplicate therefore replaces an earlier one because of OR REPLACE.
          __insertionAdapterOfO2Config.insert(o2Configs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final O2Config obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the object into the update statement and runs it. An OR ABORT constraint
          // failure throws here before setTransactionSuccessful, so the transaction rolls back.
          int _total = __updateAdapterOfO2Config.handle(obj);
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
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound as soon as the shared statement is acquired and before the
        // transaction opens. The statement therefore already carries this call's keys when it
        // executes.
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
        // The outer try makes sure the shared statement is released even if the transaction or the
        // delete throws. Without this release, later calls could not reuse the statement.
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded. Deleting a key that does not exist completes
            // normally.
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

  @Override
  public Flow<O2Config> getConfigFlow(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM o2_config WHERE deviceName = ? AND mac = ?";
    // Takes a pooled query with two argument slots and binds it once here. The same bound
    // statement is then reused by every re-run of the flow's callable.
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
    // The table list tells Room to re-run the callable whenever o2_config is invalidated,
    // including writes that touch other keys. The false flag runs each query without wrapping it
    // in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"o2_config"}, new Callable<O2Config>() {
      @Override
      public O2Config call() throws Exception {
        // Each emission opens a fresh cursor. The column indexes below are looked up again on
        // every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing from the result. Reading by name
          // makes the mapping independent of the table's physical column order.
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfBatteryState = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryState");
          final int _cursorIndexOfOxyThr = CursorUtil.getColumnIndexOrThrow(_cursor, "oxyThr");
          final int _cursorIndexOfMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "motor");
          final int _cursorIndexOfBuzzer = CursorUtil.getColumnIndexOrThrow(_cursor, "buzzer");
          final int _cursorIndexOfPedtar = CursorUtil.getColumnIndexOrThrow(_cursor, "pedtar");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfFileList = CursorUtil.getColumnIndexOrThrow(_cursor, "fileList");
          final int _cursorIndexOfLightStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lightStrength");
          final int _cursorIndexOfLightingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lightingMode");
          final int _cursorIndexOfHeartRateHighThr = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateHighThr");
          final int _cursorIndexOfHeartRateLowThr = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateLowThr");
          final int _cursorIndexOfHeartRateSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateSwitch");
          final int _cursorIndexOfOxySwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "oxySwitch");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfMotionSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSwitch");
          final int _cursorIndexOfMotionThr = CursorUtil.getColumnIndexOrThrow(_cursor, "motionThr");
          final int _cursorIndexOfNoValueSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "noValueSwitch");
          final int _cursorIndexOfNoValueThr = CursorUtil.getColumnIndexOrThrow(_cursor, "noValueThr");
          final int _cursorIndexOfSpo2Switch = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Switch");
          final int _cursorIndexOfOfflineSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSwitch");
          final int _cursorIndexOfFigureSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "figureSwitch");
          final int _cursorIndexOfAppSpo2Switch = CursorUtil.getColumnIndexOrThrow(_cursor, "appSpo2Switch");
          final int _cursorIndexOfAppPrSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "appPrSwitch");
          final int _cursorIndexOfStorageInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "storageInterval");
          final O2Config _result;
          // Only the first row is mapped. Any further rows with the same key are ignored, and an
          // empty result yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            // Each nullable text column is checked with isNull first, so SQL NULL comes back as
            // Java null rather than going through getString.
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
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpBattery;
            if (_cursor.isNull(_cursorIndexOfBattery)) {
              _tmpBattery = null;
            } else {
              _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
            }
            final String _tmpBatteryState;
            if (_cursor.isNull(_cursorIndexOfBatteryState)) {
              _tmpBatteryState = null;
            } else {
              _tmpBatteryState = _cursor.getString(_cursorIndexOfBatteryState);
            }
            final String _tmpOxyThr;
            if (_cursor.isNull(_cursorIndexOfOxyThr)) {
              _tmpOxyThr = null;
            } else {
              _tmpOxyThr = _cursor.getString(_cursorIndexOfOxyThr);
            }
            final String _tmpMotor;
            if (_cursor.isNull(_cursorIndexOfMotor)) {
              _tmpMotor = null;
            } else {
              _tmpMotor = _cursor.getString(_cursorIndexOfMotor);
            }
            final String _tmpBuzzer;
            if (_cursor.isNull(_cursorIndexOfBuzzer)) {
              _tmpBuzzer = null;
            } else {
              _tmpBuzzer = _cursor.getString(_cursorIndexOfBuzzer);
            }
            final String _tmpPedtar;
            if (_cursor.isNull(_cursorIndexOfPedtar)) {
              _tmpPedtar = null;
            } else {
              _tmpPedtar = _cursor.getString(_cursorIndexOfPedtar);
            }
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final String _tmpFileList;
            if (_cursor.isNull(_cursorIndexOfFileList)) {
              _tmpFileList = null;
            } else {
              _tmpFileList = _cursor.getString(_cursorIndexOfFileList);
            }
            final String _tmpLightStrength;
            if (_cursor.isNull(_cursorIndexOfLightStrength)) {
              _tmpLightStrength = null;
            } else {
              _tmpLightStrength = _cursor.getString(_cursorIndexOfLightStrength);
            }
            final String _tmpLightingMode;
            if (_cursor.isNull(_cursorIndexOfLightingMode)) {
              _tmpLightingMode = null;
            } else {
              _tmpLightingMode = _cursor.getString(_cursorIndexOfLightingMode);
            }
            final String _tmpHeartRateHighThr;
            if (_cursor.isNull(_cursorIndexOfHeartRateHighThr)) {
              _tmpHeartRateHighThr = null;
            } else {
              _tmpHeartRateHighThr = _cursor.getString(_cursorIndexOfHeartRateHighThr);
            }
            final String _tmpHeartRateLowThr;
            if (_cursor.isNull(_cursorIndexOfHeartRateLowThr)) {
              _tmpHeartRateLowThr = null;
            } else {
              _tmpHeartRateLowThr = _cursor.getString(_cursorIndexOfHeartRateLowThr);
            }
            final String _tmpHeartRateSwitch;
            if (_cursor.isNull(_cursorIndexOfHeartRateSwitch)) {
              _tmpHeartRateSwitch = null;
            } else {
              _tmpHeartRateSwitch = _cursor.getString(_cursorIndexOfHeartRateSwitch);
            }
            final String _tmpOxySwitch;
            if (_cursor.isNull(_cursorIndexOfOxySwitch)) {
              _tmpOxySwitch = null;
            } else {
              _tmpOxySwitch = _cursor.getString(_cursorIndexOfOxySwitch);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpMotionSwitch;
            if (_cursor.isNull(_cursorIndexOfMotionSwitch)) {
              _tmpMotionSwitch = null;
            } else {
              _tmpMotionSwitch = _cursor.getString(_cursorIndexOfMotionSwitch);
            }
            final String _tmpMotionThr;
            if (_cursor.isNull(_cursorIndexOfMotionThr)) {
              _tmpMotionThr = null;
            } else {
              _tmpMotionThr = _cursor.getString(_cursorIndexOfMotionThr);
            }
            final String _tmpNoValueSwitch;
            if (_cursor.isNull(_cursorIndexOfNoValueSwitch)) {
              _tmpNoValueSwitch = null;
            } else {
              _tmpNoValueSwitch = _cursor.getString(_cursorIndexOfNoValueSwitch);
            }
            final String _tmpNoValueThr;
            if (_cursor.isNull(_cursorIndexOfNoValueThr)) {
              _tmpNoValueThr = null;
            } else {
              _tmpNoValueThr = _cursor.getString(_cursorIndexOfNoValueThr);
            }
            final String _tmpSpo2Switch;
            if (_cursor.isNull(_cursorIndexOfSpo2Switch)) {
              _tmpSpo2Switch = null;
            } else {
              _tmpSpo2Switch = _cursor.getString(_cursorIndexOfSpo2Switch);
            }
            // Any nonzero stored integer reads as true. For example, 1 and 2 both map to true and
            // only 0 maps to false, which matches the 1/0 written by the adapters.
            final boolean _tmpOfflineSwitch;
            _tmpOfflineSwitch = _cursor.getInt(_cursorIndexOfOfflineSwitch) != 0;
            final boolean _tmpFigureSwitch;
            _tmpFigureSwitch = _cursor.getInt(_cursorIndexOfFigureSwitch) != 0;
            final boolean _tmpAppSpo2Switch;
            _tmpAppSpo2Switch = _cursor.getInt(_cursorIndexOfAppSpo2Switch) != 0;
            final boolean _tmpAppPrSwitch;
            _tmpAppPrSwitch = _cursor.getInt(_cursorIndexOfAppPrSwitch) != 0;
            final int _tmpStorageInterval;
            // Read with getInt to match the int constructor parameter. The value was written with
            // bindLong.
            _tmpStorageInterval = _cursor.getInt(_cursorIndexOfStorageInterval);
            // Arguments are passed by position. Their order must match the O2Config constructor
            // exactly, because two swapped strings of the same type would compile and silently
            // store values in the wrong fields.
            _result = new O2Config(_tmpDeviceName,_tmpMac,_tmpRegion,_tmpModel,_tmpTime,_tmpBattery,_tmpBatteryState,_tmpOxyThr,_tmpMotor,_tmpBuzzer,_tmpPedtar,_tmpMode,_tmpFileList,_tmpLightStrength,_tmpLightingMode,_tmpHeartRateHighThr,_tmpHeartRateLowThr,_tmpHeartRateSwitch,_tmpOxySwitch,_tmpState,_tmpMotionSwitch,_tmpMotionThr,_tmpNoValueSwitch,_tmpNoValueThr,_tmpSpo2Switch,_tmpOfflineSwitch,_tmpFigureSwitch,_tmpAppSpo2Switch,_tmpAppPrSwitch,_tmpStorageInterval);
          } else {
            // No matching row gives a null emission instead of an exception. Collectors must
            // handle null, for example before the first insert for this key.
            _result = null;
          }
          return _result;
        } finally {
          // Closes this run's cursor whether or not mapping succeeds. The statement stays open so
          // that the next invalidation can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public O2Config getConfig(final String deviceName, final String mac) {
    final String _sql = "SELECT * FROM o2_config WHERE deviceName = ? AND mac = ?";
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
    // Throws if it is called from inside a suspending Room transaction. This keeps a blocking read
    // from running in the middle of a coroutine transaction on another thread.
    __db.assertNotSuspendingTransaction();
    // Runs once with no cancellation signal. The cursor is read directly and is closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
      final int _cursorIndexOfBatteryState = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryState");
      final int _cursorIndexOfOxyThr = CursorUtil.getColumnIndexOrThrow(_cursor, "oxyThr");
      final int _cursorIndexOfMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "motor");
      final int _cursorIndexOfBuzzer = CursorUtil.getColumnIndexOrThrow(_cursor, "buzzer");
      final int _cursorIndexOfPedtar = CursorUtil.getColumnIndexOrThrow(_cursor, "pedtar");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfFileList = CursorUtil.getColumnIndexOrThrow(_cursor, "fileList");
      final int _cursorIndexOfLightStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "lightStrength");
      final int _cursorIndexOfLightingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lightingMode");
      final int _cursorIndexOfHeartRateHighThr = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateHighThr");
      final int _cursorIndexOfHeartRateLowThr = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateLowThr");
      final int _cursorIndexOfHeartRateSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRateSwitch");
      final int _cursorIndexOfOxySwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "oxySwitch");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfMotionSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "motionSwitch");
      final int _cursorIndexOfMotionThr = CursorUtil.getColumnIndexOrThrow(_cursor, "motionThr");
      final int _cursorIndexOfNoValueSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "noValueSwitch");
      final int _cursorIndexOfNoValueThr = CursorUtil.getColumnIndexOrThrow(_cursor, "noValueThr");
      final int _cursorIndexOfSpo2Switch = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Switch");
      final int _cursorIndexOfOfflineSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineSwitch");
      final int _cursorIndexOfFigureSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "figureSwitch");
      final int _cursorIndexOfAppSpo2Switch = CursorUtil.getColumnIndexOrThrow(_cursor, "appSpo2Switch");
      final int _cursorIndexOfAppPrSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "appPrSwitch");
      final int _cursorIndexOfStorageInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "storageInterval");
      final O2Config _result;
      // Same first-row rule as the flow: extra matches are ignored and no rows gives null.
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
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpBattery;
        if (_cursor.isNull(_cursorIndexOfBattery)) {
          _tmpBattery = null;
        } else {
          _tmpBattery = _cursor.getString(_cursorIndexOfBattery);
        }
        final String _tmpBatteryState;
        if (_cursor.isNull(_cursorIndexOfBatteryState)) {
          _tmpBatteryState = null;
        } else {
          _tmpBatteryState = _cursor.getString(_cursorIndexOfBatteryState);
        }
        final String _tmpOxyThr;
        if (_cursor.isNull(_cursorIndexOfOxyThr)) {
          _tmpOxyThr = null;
        } else {
          _tmpOxyThr = _cursor.getString(_cursorIndexOfOxyThr);
        }
        final String _tmpMotor;
        if (_cursor.isNull(_cursorIndexOfMotor)) {
          _tmpMotor = null;
        } else {
          _tmpMotor = _cursor.getString(_cursorIndexOfMotor);
        }
        final String _tmpBuzzer;
        if (_cursor.isNull(_cursorIndexOfBuzzer)) {
          _tmpBuzzer = null;
        } else {
          _tmpBuzzer = _cursor.getString(_cursorIndexOfBuzzer);
        }
        final String _tmpPedtar;
        if (_cursor.isNull(_cursorIndexOfPedtar)) {
          _tmpPedtar = null;
        } else {
          _tmpPedtar = _cursor.getString(_cursorIndexOfPedtar);
        }
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpFileList;
        if (_cursor.isNull(_cursorIndexOfFileList)) {
          _tmpFileList = null;
        } else {
          _tmpFileList = _cursor.getString(_cursorIndexOfFileList);
        }
        final String _tmpLightStrength;
        if (_cursor.isNull(_cursorIndexOfLightStrength)) {
          _tmpLightStrength = null;
        } else {
          _tmpLightStrength = _cursor.getString(_cursorIndexOfLightStrength);
        }
        final String _tmpLightingMode;
        if (_cursor.isNull(_cursorIndexOfLightingMode)) {
          _tmpLightingMode = null;
        } else {
          _tmpLightingMode = _cursor.getString(_cursorIndexOfLightingMode);
        }
        final String _tmpHeartRateHighThr;
        if (_cursor.isNull(_cursorIndexOfHeartRateHighThr)) {
          _tmpHeartRateHighThr = null;
        } else {
          _tmpHeartRateHighThr = _cursor.getString(_cursorIndexOfHeartRateHighThr);
        }
        final String _tmpHeartRateLowThr;
        if (_cursor.isNull(_cursorIndexOfHeartRateLowThr)) {
          _tmpHeartRateLowThr = null;
        } else {
          _tmpHeartRateLowThr = _cursor.getString(_cursorIndexOfHeartRateLowThr);
        }
        final String _tmpHeartRateSwitch;
        if (_cursor.isNull(_cursorIndexOfHeartRateSwitch)) {
          _tmpHeartRateSwitch = null;
        } else {
          _tmpHeartRateSwitch = _cursor.getString(_cursorIndexOfHeartRateSwitch);
        }
        final String _tmpOxySwitch;
        if (_cursor.isNull(_cursorIndexOfOxySwitch)) {
          _tmpOxySwitch = null;
        } else {
          _tmpOxySwitch = _cursor.getString(_cursorIndexOfOxySwitch);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpMotionSwitch;
        if (_cursor.isNull(_cursorIndexOfMotionSwitch)) {
          _tmpMotionSwitch = null;
        } else {
          _tmpMotionSwitch = _cursor.getString(_cursorIndexOfMotionSwitch);
        }
        final String _tmpMotionThr;
        if (_cursor.isNull(_cursorIndexOfMotionThr)) {
          _tmpMotionThr = null;
        } else {
          _tmpMotionThr = _cursor.getString(_cursorIndexOfMotionThr);
        }
        final String _tmpNoValueSwitch;
        if (_cursor.isNull(_cursorIndexOfNoValueSwitch)) {
          _tmpNoValueSwitch = null;
        } else {
          _tmpNoValueSwitch = _cursor.getString(_cursorIndexOfNoValueSwitch);
        }
        final String _tmpNoValueThr;
        if (_cursor.isNull(_cursorIndexOfNoValueThr)) {
          _tmpNoValueThr = null;
        } else {
          _tmpNoValueThr = _cursor.getString(_cursorIndexOfNoValueThr);
        }
        final String _tmpSpo2Switch;
        if (_cursor.isNull(_cursorIndexOfSpo2Switch)) {
          _tmpSpo2Switch = null;
        } else {
          _tmpSpo2Switch = _cursor.getString(_cursorIndexOfSpo2Switch);
        }
        final boolean _tmpOfflineSwitch;
        // The same nonzero test as in the flow mapping, so both readers agree on what counts as
        // true.
        _tmpOfflineSwitch = _cursor.getInt(_cursorIndexOfOfflineSwitch) != 0;
        final boolean _tmpFigureSwitch;
        _tmpFigureSwitch = _cursor.getInt(_cursorIndexOfFigureSwitch) != 0;
        final boolean _tmpAppSpo2Switch;
        _tmpAppSpo2Switch = _cursor.getInt(_cursorIndexOfAppSpo2Switch) != 0;
        final boolean _tmpAppPrSwitch;
        _tmpAppPrSwitch = _cursor.getInt(_cursorIndexOfAppPrSwitch) != 0;
        final int _tmpStorageInterval;
        _tmpStorageInterval = _cursor.getInt(_cursorIndexOfStorageInterval);
        // The constructor argument order here must match both the O2Config constructor and the
        // mapping in getConfigFlow.
        _result = new O2Config(_tmpDeviceName,_tmpMac,_tmpRegion,_tmpModel,_tmpTime,_tmpBattery,_tmpBatteryState,_tmpOxyThr,_tmpMotor,_tmpBuzzer,_tmpPedtar,_tmpMode,_tmpFileList,_tmpLightStrength,_tmpLightingMode,_tmpHeartRateHighThr,_tmpHeartRateLowThr,_tmpHeartRateSwitch,_tmpOxySwitch,_tmpState,_tmpMotionSwitch,_tmpMotionThr,_tmpNoValueSwitch,_tmpNoValueThr,_tmpSpo2Switch,_tmpOfflineSwitch,_tmpFigureSwitch,_tmpAppSpo2Switch,_tmpAppPrSwitch,_tmpStorageInterval);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Unlike the flow, this
      // query runs only once, so it is released immediately.
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type converters the DAO needs. It returns an empty list because
  // every column maps directly to a String, boolean or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
