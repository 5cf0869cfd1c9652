/*
 * Reads and writes the baby_tone_data table for BabyToneDataDao. Writes go through one insertion
 * adapter and three shared prepared statements, all set up in the constructor and reused on every
 * call. Each read maps cursor columns by name into the 27-argument BabyToneData constructor.
 * Methods returning Flow re-run their query whenever Room reports baby_tone_data changed. The
 * suspend methods run once through CoroutinesRoom.execute. queryReadForServerId blocks the calling
 * thread instead.
 */
package com.jalrelia.db.room;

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
public final class BabyToneDataDao_Impl implements BabyToneDataDao {
  // The database every statement runs against. It also provides the transaction calls and the
  // change tracking the Flow queries listen to.
  private final RoomDatabase __db;

  // Writes whole BabyToneData rows with INSERT OR REPLACE. Both insert overloads share it.
  private final EntityInsertionAdapter<BabyToneData> __insertionAdapterOfBabyToneData;

  // Each of these shared statements is compiled on first acquire and then reused: a caller
  // acquires it, binds fresh arguments, executes it and releases it for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Backs deleteByMemberId. It matches on memberId and fileName together.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  // Backs updateBabyToneDataMemberId. It rewrites memberId on one record identified by userId and
  // fileName.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBabyToneDataMemberId;

  // Only creates the adapter and statement holders. No query runs here, so building this object
  // touches no table.
  public BabyToneDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBabyToneData = new EntityInsertionAdapter<BabyToneData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that collides with an existing one on the table's primary key or
        // a unique constraint makes SQLite delete the old row and write this one, so re-inserting
        // a record overwrites it instead of failing. The 27 placeholders follow the column list
        // order that bind relies on.
        return "INSERT OR REPLACE INTO `baby_tone_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`testDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`branchCode`,`deviceSn`,`kicks`,`fileName`,`soundFileUrl`,`averageHr`,`maxHr`,`minHr`,`hasSound`,`dataRecords`,`kickRecords`,`isGoogleFitUploaded`,`starFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BabyToneData entity) {
        final BabyToneData value = entity;
        // Placeholder indices are 1-based and must match the column order in createQuery.
        // serviceId is a primitive, so it is never bound as NULL.
        statement.bindLong(1, value.getServiceId());
        // Each String field is checked before binding because bindString does not accept null. A
        // null field is written as SQL NULL instead.
        if (value.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceMacAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDeviceMacAddress());
        }
        if (value.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserId());
        }
        if (value.getMemberId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMemberId());
        }
        statement.bindLong(6, value.getDeviceType());
        final int _tmp;
        // The boolean isUploaded is stored as 1 or 0. The read side turns any nonzero value back
        // into true.
        _tmp = value.isUploaded() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // isDeleted is already an int and is written unchanged. getDataByTimeInterval,
        // getLastBabyToneData and getAllBabyToneData keep only rows where it is 0, so any other
        // value hides the row from them.
        statement.bindLong(8, value.isDeleted());
        statement.bindLong(9, value.getMeasureTime());
        statement.bindLong(10, value.getTestDuration());
        if (value.getRemark() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRemark());
        }
        final int _tmp_1;
        // isRead is stored as 1 or 0. queryReadForServerId matches isRead = 1 exactly, so only
        // records written with true count there.
        _tmp_1 = value.isRead() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        statement.bindLong(13, value.getCreateTime());
        statement.bindLong(14, value.getUpdateTime());
        if (value.getBranchCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getBranchCode());
        }
        if (value.getDeviceSn() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDeviceSn());
        }
        statement.bindLong(17, value.getKicks());
        if (value.getFileName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getFileName());
        }
        if (value.getSoundFileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getSoundFileUrl());
        }
        statement.bindLong(20, value.getAverageHr());
        statement.bindLong(21, value.getMaxHr());
        statement.bindLong(22, value.getMinHr());
        statement.bindLong(23, value.getHasSound());
        // dataRecords and kickRecords are stored whole, each as a single TEXT value. Nothing here
        // looks inside them.
        if (value.getDataRecords() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getDataRecords());
        }
        if (value.getKickRecords() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getKickRecords());
        }
        // isGoogleFitUploaded and starFlag are ints in the entity and are bound as they are.
        statement.bindLong(26, value.isGoogleFitUploaded());
        statement.bindLong(27, value.getStarFlag());
      }
    };
    // Hard delete of every row of one user, whatever its memberId or isDeleted value.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM baby_tone_data WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // userId is not part of this condition, so a memberId and fileName pair removes matching
        // rows under any user.
        final String _query = "DELETE FROM baby_tone_data WHERE memberId = ? AND fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBabyToneDataMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes first, so memberId binds at index 1 even though the interface
        // method takes userId first.
        final String _query = "UPDATE baby_tone_data SET memberId = ? WHERE userId = ? AND fileName = ?";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction. If any row throws, endTransaction runs without
  // setTransactionSuccessful and none of the rows are kept. An empty list commits a transaction
  // that writes nothing.
  @Override
  public Object insert(final List<BabyToneData> babyTones, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The true passed to CoroutinesRoom.execute marks the block as transactional, and the
        // block also opens its own transaction explicitly around the writes.
        __db.beginTransaction();
        try {
          // Binds and executes the same compiled statement once per element, in list order. A
          // later element that replaces an earlier one's row leaves only the later values.
          __insertionAdapterOfBabyToneData.insert(babyTones);
          // Commits only when every element has been written. Reaching endTransaction without this
          // call rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one record and returns the rowid SQLite reports for the written row, boxed as a Long
  // for the coroutine result.
  @Override
  public Object insert(final BabyToneData obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds obj through bind, executes the insert and reads back the inserted
          // row's id in one step.
          final Long _result = __insertionAdapterOfBabyToneData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Streams, newest first, the records of one user and member whose isDeleted is 0 and whose
  // measureTime lies in the closed range from startDate to endDate. For example, startDate 1000
  // and endDate 2000 keep rows timed 1000 and 2000 but drop 999 and 2001.
  @Override
  public Flow<List<BabyToneData>> getDataByTimeInterval(final String userId, final String memberId, final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM baby_tone_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 AND measureTime >= ? AND measureTime <= ? ORDER BY measureTime DESC";
    // The statement is bound once here and reused on every re-run of the query, so the arguments
    // stay fixed for the life of the returned Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and userId = NULL is never true in SQL, so the Flow then emits
    // only empty lists. memberId below behaves the same way.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex = 3;
    // Both bounds are compared with >= and <=. A startDate greater than endDate leaves no row able
    // to match, and each emission is an empty list.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    // createFlow calls the Callable again each time baby_tone_data is reported changed, emitting a
    // new list each time. false means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"baby_tone_data"}, new Callable<List<BabyToneData>>() {
      @Override
      public List<BabyToneData> call() throws Exception {
        // Each run opens its own cursor and closes it in the finally block, while the bound
        // statement stays alive for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order in which SELECT * returns them does not
          // matter. If a column is missing, getColumnIndexOrThrow throws, and the error reaches
          // the Flow's collector.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "kicks");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSoundFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileUrl");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfHasSound = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSound");
          final int _cursorIndexOfDataRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "dataRecords");
          final int _cursorIndexOfKickRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "kickRecords");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // Sized from the cursor's row count so the list does not have to grow while it is
          // filled.
          final List<BabyToneData> _result = new ArrayList<BabyToneData>(_cursor.getCount());
          // Rows arrive already ordered by the SQL, and the list keeps that order.
          while(_cursor.moveToNext()) {
            final BabyToneData _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            // NULL text columns become null Strings, mirroring the null checks on the bind side.
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            // Any nonzero stored value reads as true, so a stored 2 counts as uploaded just like
            // 1.
            _tmpIsUploaded = _tmp != 0;
            final int _tmpIsDeleted;
            // isDeleted stays an int on the way back, so whatever value was written comes back
            // unchanged.
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpTestDuration;
            _tmpTestDuration = _cursor.getInt(_cursorIndexOfTestDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final int _tmpKicks;
            _tmpKicks = _cursor.getInt(_cursorIndexOfKicks);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpSoundFileUrl;
            if (_cursor.isNull(_cursorIndexOfSoundFileUrl)) {
              _tmpSoundFileUrl = null;
            } else {
              _tmpSoundFileUrl = _cursor.getString(_cursorIndexOfSoundFileUrl);
            }
            final int _tmpAverageHr;
            _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpHasSound;
            _tmpHasSound = _cursor.getInt(_cursorIndexOfHasSound);
            final String _tmpDataRecords;
            if (_cursor.isNull(_cursorIndexOfDataRecords)) {
              _tmpDataRecords = null;
            } else {
              _tmpDataRecords = _cursor.getString(_cursorIndexOfDataRecords);
            }
            final String _tmpKickRecords;
            if (_cursor.isNull(_cursorIndexOfKickRecords)) {
              _tmpKickRecords = null;
            } else {
              _tmpKickRecords = _cursor.getString(_cursorIndexOfKickRecords);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // Arguments must keep BabyToneData's constructor order, which is also the insert
            // column order. Swapping two fields of the same type here would still compile and
            // silently exchange their values.
            _item = new BabyToneData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpTestDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpBranchCode,_tmpDeviceSn,_tmpKicks,_tmpFileName,_tmpSoundFileUrl,_tmpAverageHr,_tmpMaxHr,_tmpMinHr,_tmpHasSound,_tmpDataRecords,_tmpKickRecords,_tmpIsGoogleFitUploaded,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query object is returned to RoomSQLiteQuery's pool only when this Callable is
      // finalized, because every re-run of the Flow still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the record of a user that has exactly this measureTime, or null when none exists.
  // memberId and isDeleted are not checked, so another member's record or one with a nonzero
  // isDeleted can be emitted.
  @Override
  public Flow<BabyToneData> getBabyToneDataByMeasureTime(final String userId, final long measureTime) {
    // LIMIT 1 without ORDER BY: if several rows share the time, the query does not fix which of
    // them comes back.
    final String _sql = "SELECT * FROM baby_tone_data WHERE userId = ? AND measureTime = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // An exact comparison, so a measureTime off by a single unit finds nothing.
    _statement.bindLong(_argIndex, measureTime);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"baby_tone_data"}, new Callable<BabyToneData>() {
      @Override
      public BabyToneData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "kicks");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSoundFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileUrl");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfHasSound = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSound");
          final int _cursorIndexOfDataRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "dataRecords");
          final int _cursorIndexOfKickRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "kickRecords");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final BabyToneData _result;
          // Only the first row is read. When the result is empty, moveToFirst returns false and
          // the branch below sets the result to null.
          if(_cursor.moveToFirst()) {
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpTestDuration;
            _tmpTestDuration = _cursor.getInt(_cursorIndexOfTestDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final int _tmpKicks;
            _tmpKicks = _cursor.getInt(_cursorIndexOfKicks);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpSoundFileUrl;
            if (_cursor.isNull(_cursorIndexOfSoundFileUrl)) {
              _tmpSoundFileUrl = null;
            } else {
              _tmpSoundFileUrl = _cursor.getString(_cursorIndexOfSoundFileUrl);
            }
            final int _tmpAverageHr;
            _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpHasSound;
            _tmpHasSound = _cursor.getInt(_cursorIndexOfHasSound);
            final String _tmpDataRecords;
            if (_cursor.isNull(_cursorIndexOfDataRecords)) {
              _tmpDataRecords = null;
            } else {
              _tmpDataRecords = _cursor.getString(_cursorIndexOfDataRecords);
            }
            final String _tmpKickRecords;
            if (_cursor.isNull(_cursorIndexOfKickRecords)) {
              _tmpKickRecords = null;
            } else {
              _tmpKickRecords = _cursor.getString(_cursorIndexOfKickRecords);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            _result = new BabyToneData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpTestDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpBranchCode,_tmpDeviceSn,_tmpKicks,_tmpFileName,_tmpSoundFileUrl,_tmpAverageHr,_tmpMaxHr,_tmpMinHr,_tmpHasSound,_tmpDataRecords,_tmpKickRecords,_tmpIsGoogleFitUploaded,_tmpStarFlag);
          } else {
            // Null is emitted instead of throwing, so collectors must handle a missing record.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a list, not a single object. It holds at most one record, the newest one with
  // isDeleted 0 for that user and member, and is empty when there is none.
  @Override
  public Flow<List<BabyToneData>> getLastBabyToneData(final String userId, final String memberId) {
    // ORDER BY measureTime DESC with LIMIT 1 keeps the largest measureTime. How a tie is broken is
    // not set by the query.
    final String _sql = "SELECT * FROM baby_tone_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"baby_tone_data"}, new Callable<List<BabyToneData>>() {
      @Override
      public List<BabyToneData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "kicks");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSoundFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileUrl");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfHasSound = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSound");
          final int _cursorIndexOfDataRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "dataRecords");
          final int _cursorIndexOfKickRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "kickRecords");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // Because of LIMIT 1 this list ends up with zero or one element.
          final List<BabyToneData> _result = new ArrayList<BabyToneData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BabyToneData _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpTestDuration;
            _tmpTestDuration = _cursor.getInt(_cursorIndexOfTestDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final int _tmpKicks;
            _tmpKicks = _cursor.getInt(_cursorIndexOfKicks);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpSoundFileUrl;
            if (_cursor.isNull(_cursorIndexOfSoundFileUrl)) {
              _tmpSoundFileUrl = null;
            } else {
              _tmpSoundFileUrl = _cursor.getString(_cursorIndexOfSoundFileUrl);
            }
            final int _tmpAverageHr;
            _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpHasSound;
            _tmpHasSound = _cursor.getInt(_cursorIndexOfHasSound);
            final String _tmpDataRecords;
            if (_cursor.isNull(_cursorIndexOfDataRecords)) {
              _tmpDataRecords = null;
            } else {
              _tmpDataRecords = _cursor.getString(_cursorIndexOfDataRecords);
            }
            final String _tmpKickRecords;
            if (_cursor.isNull(_cursorIndexOfKickRecords)) {
              _tmpKickRecords = null;
            } else {
              _tmpKickRecords = _cursor.getString(_cursorIndexOfKickRecords);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            _item = new BabyToneData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpTestDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpBranchCode,_tmpDeviceSn,_tmpKicks,_tmpFileName,_tmpSoundFileUrl,_tmpAverageHr,_tmpMaxHr,_tmpMinHr,_tmpHasSound,_tmpDataRecords,_tmpKickRecords,_tmpIsGoogleFitUploaded,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other Flow reads, the statement stays bound until this Callable is finalized,
      // then goes back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends while removing every row of one user outright, rather than by setting isDeleted. The
  // Flow reads over baby_tone_data are notified and run their queries again.
  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement. The outer finally gives it back even when the
        // delete throws, so later callers can still acquire it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, which matches no row, so nothing is deleted.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        try {
          // The transaction opens after binding. Without setTransactionSuccessful, endTransaction
          // rolls the delete back.
          __db.beginTransaction();
          try {
            // The number of deleted rows is ignored, so callers cannot tell whether anything was
            // removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends while removing rows that match both memberId and fileName. With memberId m1 and
  // fileName f1, rows for users u1 and u2 that both carry m1 and f1 are removed alike.
  @Override
  public Object deleteByMemberId(final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The same shared statement serves every call, so its arguments are rebound from index 1
        // each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
        int _argIndex = 1;
        if (memberId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, memberId);
        }
        _argIndex = 2;
        // A null fileName, like a null memberId, binds NULL and deletes nothing.
        if (fileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileName);
        }
        try {
          __db.beginTransaction();
          try {
            // Rows that match neither pair are left alone, and no error is raised when nothing
            // matches.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Moves one record, found by userId and fileName, to another member by rewriting its memberId.
  // If no row matches, nothing changes and no error is raised.
  @Override
  public Object updateBabyToneDataMemberId(final String userId, final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBabyToneDataMemberId.acquire();
        // Bind order follows the SQL text, not the parameter list: memberId goes to 1, userId to 2
        // and fileName to 3.
        int _argIndex = 1;
        if (memberId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, memberId);
        }
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (fileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileName);
        }
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is dropped, so a call that matched nothing looks the same to
            // the caller as one that worked.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally keeps the shared statement usable after a failed
          // update.
          __preparedStmtOfUpdateBabyToneDataMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Streams every record of one user and member with isDeleted 0, newest first, without time
  // bounds. It emits again after any change to baby_tone_data, including changes to other users'
  // rows.
  @Override
  public Flow<List<BabyToneData>> getAllBabyToneData(final String userId, final String memberId) {
    final String _sql = "SELECT * FROM baby_tone_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    // Watches baby_tone_data only, so changes to other tables never trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"baby_tone_data"}, new Callable<List<BabyToneData>>() {
      @Override
      public List<BabyToneData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "kicks");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSoundFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileUrl");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfHasSound = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSound");
          final int _cursorIndexOfDataRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "dataRecords");
          final int _cursorIndexOfKickRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "kickRecords");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final List<BabyToneData> _result = new ArrayList<BabyToneData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BabyToneData _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpTestDuration;
            _tmpTestDuration = _cursor.getInt(_cursorIndexOfTestDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final int _tmpKicks;
            _tmpKicks = _cursor.getInt(_cursorIndexOfKicks);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpSoundFileUrl;
            if (_cursor.isNull(_cursorIndexOfSoundFileUrl)) {
              _tmpSoundFileUrl = null;
            } else {
              _tmpSoundFileUrl = _cursor.getString(_cursorIndexOfSoundFileUrl);
            }
            final int _tmpAverageHr;
            _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpHasSound;
            _tmpHasSound = _cursor.getInt(_cursorIndexOfHasSound);
            final String _tmpDataRecords;
            if (_cursor.isNull(_cursorIndexOfDataRecords)) {
              _tmpDataRecords = null;
            } else {
              _tmpDataRecords = _cursor.getString(_cursorIndexOfDataRecords);
            }
            final String _tmpKickRecords;
            if (_cursor.isNull(_cursorIndexOfKickRecords)) {
              _tmpKickRecords = null;
            } else {
              _tmpKickRecords = _cursor.getString(_cursorIndexOfKickRecords);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            _item = new BabyToneData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpTestDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpBranchCode,_tmpDeviceSn,_tmpKicks,_tmpFileName,_tmpSoundFileUrl,_tmpAverageHr,_tmpMaxHr,_tmpMinHr,_tmpHasSound,_tmpDataRecords,_tmpKickRecords,_tmpIsGoogleFitUploaded,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement goes back to the pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read of a user's records whose isUploaded is 0. There is no isDeleted,
  // memberId or ORDER BY clause, so rows with a nonzero isDeleted and rows of every member come
  // back, in no fixed order.
  @Override
  public Object getBabyToneDataByUpload(final String userId, final Continuation<? super List<BabyToneData>> $completion) {
    final String _sql = "SELECT * FROM baby_tone_data WHERE userId = ? AND isUploaded = 0";
    // One bind slot, filled with userId or NULL. NULL matches no row and yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal is passed to CoroutinesRoom.execute so the read is tied to the calling
    // coroutine's cancellation.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside a transaction. The Callable runs once and returns the list
    // as the suspend result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BabyToneData>>() {
      @Override
      public List<BabyToneData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "kicks");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSoundFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileUrl");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfHasSound = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSound");
          final int _cursorIndexOfDataRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "dataRecords");
          final int _cursorIndexOfKickRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "kickRecords");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final List<BabyToneData> _result = new ArrayList<BabyToneData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BabyToneData _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpTestDuration;
            _tmpTestDuration = _cursor.getInt(_cursorIndexOfTestDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final int _tmpKicks;
            _tmpKicks = _cursor.getInt(_cursorIndexOfKicks);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpSoundFileUrl;
            if (_cursor.isNull(_cursorIndexOfSoundFileUrl)) {
              _tmpSoundFileUrl = null;
            } else {
              _tmpSoundFileUrl = _cursor.getString(_cursorIndexOfSoundFileUrl);
            }
            final int _tmpAverageHr;
            _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpHasSound;
            _tmpHasSound = _cursor.getInt(_cursorIndexOfHasSound);
            final String _tmpDataRecords;
            if (_cursor.isNull(_cursorIndexOfDataRecords)) {
              _tmpDataRecords = null;
            } else {
              _tmpDataRecords = _cursor.getString(_cursorIndexOfDataRecords);
            }
            final String _tmpKickRecords;
            if (_cursor.isNull(_cursorIndexOfKickRecords)) {
              _tmpKickRecords = null;
            } else {
              _tmpKickRecords = _cursor.getString(_cursorIndexOfKickRecords);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            _item = new BabyToneData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpTestDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpBranchCode,_tmpDeviceSn,_tmpKicks,_tmpFileName,_tmpSoundFileUrl,_tmpAverageHr,_tmpMaxHr,_tmpMinHr,_tmpHasSound,_tmpDataRecords,_tmpKickRecords,_tmpIsGoogleFitUploaded,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, whether mapping finished or
          // threw.
          _cursor.close();
          // Released right after the single run, unlike the Flow reads, which keep their statement
          // for later runs.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Of the given server ids, returns those whose local row has isRead 1 and isDeleted 0 and
  // belongs to userId. It is not a suspend function and runs on the caller's thread.
  @Override
  public List<Long> queryReadForServerId(final String userId, final List<Long> serviceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call because the number of ids varies. For serviceIds [5, 7], the WHERE
    // clause becomes serviceId IN (?,?) AND isRead = 1 AND isDeleted = 0 AND userId = ?, with 5
    // and 7 at indices 1 and 2 and userId at 3.
    _stringBuilder.append("SELECT serviceId FROM baby_tone_data WHERE serviceId IN (");
    // A null list throws NullPointerException here, before any SQL runs.
    final int _inputSize = serviceIds.size();
    // Writes one placeholder per id. An empty list gives an empty IN list, which SQLite accepts
    // and which matches nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isRead = 1 AND isDeleted = 0 AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per id plus one for userId. The statement must be acquired with exactly this count.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : serviceIds) {
      // A null id binds NULL. NULL never equals a stored serviceId, so it adds nothing to the
      // result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Set from the list size rather than from the loop counter. Both come to the list size plus 1.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Throws IllegalStateException if the calling thread is inside a suspending Room transaction,
    // because this query is not part of that transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The order of the results is not fixed. An id appears once per matching row, so two rows of
      // that user with the same serviceId give that id twice.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // Only one column is selected, so index 0 is read without a name lookup. A NULL value
        // becomes a null element.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every record whose userId is the empty string, with no member, deletion or upload
  // filter, in no fixed order.
  @Override
  public Object getBabyToneDataByVisitor(final Continuation<? super List<BabyToneData>> $completion) {
    final String _sql = "SELECT * FROM baby_tone_data WHERE userId = ''";
    // Takes zero bind slots because the empty-string test is written into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single run with no transaction. The statement is released in the finally block once the
    // list is built.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BabyToneData>>() {
      @Override
      public List<BabyToneData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "kicks");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSoundFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileUrl");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfHasSound = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSound");
          final int _cursorIndexOfDataRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "dataRecords");
          final int _cursorIndexOfKickRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "kickRecords");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final List<BabyToneData> _result = new ArrayList<BabyToneData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BabyToneData _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpTestDuration;
            _tmpTestDuration = _cursor.getInt(_cursorIndexOfTestDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final int _tmpKicks;
            _tmpKicks = _cursor.getInt(_cursorIndexOfKicks);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpSoundFileUrl;
            if (_cursor.isNull(_cursorIndexOfSoundFileUrl)) {
              _tmpSoundFileUrl = null;
            } else {
              _tmpSoundFileUrl = _cursor.getString(_cursorIndexOfSoundFileUrl);
            }
            final int _tmpAverageHr;
            _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpHasSound;
            _tmpHasSound = _cursor.getInt(_cursorIndexOfHasSound);
            final String _tmpDataRecords;
            if (_cursor.isNull(_cursorIndexOfDataRecords)) {
              _tmpDataRecords = null;
            } else {
              _tmpDataRecords = _cursor.getString(_cursorIndexOfDataRecords);
            }
            final String _tmpKickRecords;
            if (_cursor.isNull(_cursorIndexOfKickRecords)) {
              _tmpKickRecords = null;
            } else {
              _tmpKickRecords = _cursor.getString(_cursorIndexOfKickRecords);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            _item = new BabyToneData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpTestDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpBranchCode,_tmpDeviceSn,_tmpKicks,_tmpFileName,_tmpSoundFileUrl,_tmpAverageHr,_tmpMaxHr,_tmpMinHr,_tmpHasSound,_tmpDataRecords,_tmpKickRecords,_tmpIsGoogleFitUploaded,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every record of one user, including ones with a nonzero isDeleted and ones already
  // uploaded, across all members. A null userId binds NULL and gives an empty list.
  @Override
  public Object getBabyToneDataByUserId(final String userId, final Continuation<? super List<BabyToneData>> $completion) {
    final String _sql = "SELECT * FROM baby_tone_data WHERE userId = ?";
    // One slot, for userId. The statement is used once and released after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BabyToneData>>() {
      @Override
      public List<BabyToneData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfTestDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "testDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "kicks");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSoundFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "soundFileUrl");
          final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "averageHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfHasSound = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSound");
          final int _cursorIndexOfDataRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "dataRecords");
          final int _cursorIndexOfKickRecords = CursorUtil.getColumnIndexOrThrow(_cursor, "kickRecords");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final List<BabyToneData> _result = new ArrayList<BabyToneData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BabyToneData _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            if (_cursor.isNull(_cursorIndexOfDeviceMacAddress)) {
              _tmpDeviceMacAddress = null;
            } else {
              _tmpDeviceMacAddress = _cursor.getString(_cursorIndexOfDeviceMacAddress);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMemberId;
            if (_cursor.isNull(_cursorIndexOfMemberId)) {
              _tmpMemberId = null;
            } else {
              _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final int _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpTestDuration;
            _tmpTestDuration = _cursor.getInt(_cursorIndexOfTestDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final int _tmpKicks;
            _tmpKicks = _cursor.getInt(_cursorIndexOfKicks);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpSoundFileUrl;
            if (_cursor.isNull(_cursorIndexOfSoundFileUrl)) {
              _tmpSoundFileUrl = null;
            } else {
              _tmpSoundFileUrl = _cursor.getString(_cursorIndexOfSoundFileUrl);
            }
            final int _tmpAverageHr;
            _tmpAverageHr = _cursor.getInt(_cursorIndexOfAverageHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpHasSound;
            _tmpHasSound = _cursor.getInt(_cursorIndexOfHasSound);
            final String _tmpDataRecords;
            if (_cursor.isNull(_cursorIndexOfDataRecords)) {
              _tmpDataRecords = null;
            } else {
              _tmpDataRecords = _cursor.getString(_cursorIndexOfDataRecords);
            }
            final String _tmpKickRecords;
            if (_cursor.isNull(_cursorIndexOfKickRecords)) {
              _tmpKickRecords = null;
            } else {
              _tmpKickRecords = _cursor.getString(_cursorIndexOfKickRecords);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            _item = new BabyToneData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpTestDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpBranchCode,_tmpDeviceSn,_tmpKicks,_tmpFileName,_tmpSoundFileUrl,_tmpAverageHr,_tmpMaxHr,_tmpMinHr,_tmpHasSound,_tmpDataRecords,_tmpKickRecords,_tmpIsGoogleFitUploaded,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the records whose userId is the empty string, in one suspend read.
  @Override
  public Object userEmptyCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) counts every matching row, whatever its isDeleted or memberId value.
    final String _sql = "SELECT COUNT(*) FROM baby_tone_data WHERE userId = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always gives one non-null row, so the value returned is the count itself, 0
          // when nothing matches. The null branches are not reached for this query.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like userEmptyCount but also requires memberId to be the empty string. On the same data its
  // count is never larger than userEmptyCount's.
  @Override
  public Object userAndMemberEmptyCount(final Continuation<? super Integer> $completion) {
    // Both empty-string tests are written into the SQL, so no arguments are bound.
    final String _sql = "SELECT COUNT(*) FROM baby_tone_data WHERE userId = '' AND memberId = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every BabyToneData field is stored as a number, a 1 or
  // 0 boolean or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
