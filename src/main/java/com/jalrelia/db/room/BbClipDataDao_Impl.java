/*
 * Stores and reads rows of the bb_clip_data SQLite table through Room, mapping each row to a
 * BbClipData object with 26 columns. The constructor builds six reusable write helpers: one insert
 * adapter, two whole-row update adapters that differ only in conflict handling, and three
 * single-statement writes. Each read method binds its arguments first and then hands a row-mapping
 * Callable either to CoroutinesRoom.execute for a one-shot suspending result or to
 * CoroutinesRoom.createFlow, which reruns that Callable whenever the table changes. Every write
 * runs in its own transaction. Every read filters out rows with isDeleted = 1, while
 * deleteByUserId removes rows outright whether they are flagged or not.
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

/**
 * Implements BbClipDataDao against one RoomDatabase. All column names, column order and
 * placeholder indexes are repeated by hand in each adapter, query and cursor-mapping block.
 * Adding, renaming or reordering a column of BbClipData therefore means editing every one of those
 * places together. Otherwise a bind index shifts or getColumnIndexOrThrow fails at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BbClipDataDao_Impl implements BbClipDataDao {
  // The database that every adapter, shared statement and query in this class runs against. It is
  // also the object whose beginTransaction, setTransactionSuccessful and endTransaction calls
  // bracket each write.
  private final RoomDatabase __db;

  // Writes whole BbClipData objects with INSERT OR REPLACE. Both insert overloads share this one
  // adapter, so a change to its column list affects single and batch inserts alike.
  private final EntityInsertionAdapter<BbClipData> __insertionAdapterOfBbClipData;

  // Whole-row update that uses SQLite's OR REPLACE conflict rule. Only the list overload of update
  // uses it. If the new values break a uniqueness constraint, SQLite deletes the conflicting row
  // instead of failing.
  private final EntityDeletionOrUpdateAdapter<BbClipData> __updateAdapterOfBbClipData;

  // Whole-row update that uses SQLite's OR ABORT conflict rule. Only the single-object update uses
  // it. A constraint violation aborts that statement and surfaces as an exception, and the
  // surrounding transaction then rolls back.
  private final EntityDeletionOrUpdateAdapter<BbClipData> __updateAdapterOfBbClipData_1;

  // Reusable statement that fills in userId and memberId for a row found by fileName. It is used
  // only when at least one of those two columns is an empty string.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMonitorDataMemberId;

  // Reusable statement behind delete(). Despite the name, it sets the isDeleted flag and leaves
  // the row in the table.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement that physically removes every row of one userId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Builds all six write helpers once, tied to the given database. Each helper compiles its SQL
  // lazily through createQuery, so the constructor touches no table. The instance is meant to live
  // as long as the database it wraps.
  public BbClipDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBbClipData = new EntityInsertionAdapter<BbClipData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order here fixes placeholder positions 1 to 26 that bind() below must follow
        // exactly. OR REPLACE means that a row clashing on a unique or primary key is deleted and
        // the new one inserted. A second insert with the same key therefore overwrites the old row
        // rather than failing.
        return "INSERT OR REPLACE INTO `bb_clip_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`interval`,`fileUrl`,`eventFileName`,`eventFileUrl`,`isRecording`,`alarmTimes`,`avgRate`,`avgTemp`,`isStar`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BbClipData entity) {
        final BbClipData value = entity;
        // serviceId is read as a primitive, so it can't be null here. Whatever number the entity
        // carries, 0 included, is written as is.
        statement.bindLong(1, value.getServiceId());
        // Nullable strings are split into bindNull and bindString because the platform statement
        // rejects a null passed to bindString. A null deviceName is stored as SQL NULL, and the
        // read path later maps it back to null.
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
        // SQLite has no boolean type, so the flag is stored as an integer. For example, isUploaded
        // true binds 1 at index 7 and false binds 0. The queries filter on isUploaded = 0 and
        // isDeleted = 0, so the values must stay exactly 0 and 1.
        _tmp = value.isUploaded() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getMeasureTime());
        statement.bindLong(10, value.getMeasureDuration());
        if (value.getRemark() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRemark());
        }
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindLong(13, value.getCreateTime());
        statement.bindLong(14, value.getUpdateTime());
        if (value.getDeviceSn() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBranchCode());
        }
        if (value.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getFileName());
        }
        statement.bindLong(18, value.getInterval());
        if (value.getFileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getFileUrl());
        }
        if (value.getEventFileName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getEventFileName());
        }
        if (value.getEventFileUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getEventFileUrl());
        }
        // Unlike the four boolean flags, isRecording is an int on the entity and is bound
        // unchanged. Any integer value survives the round trip, not just 0 and 1.
        statement.bindLong(22, value.isRecording());
        statement.bindLong(23, value.getAlarmTimes());
        statement.bindLong(24, value.getAvgRate());
        statement.bindLong(25, value.getAvgTemp());
        final int _tmp_3;
        _tmp_3 = value.isStar() ? 1 : 0;
        statement.bindLong(26, _tmp_3);
      }
    };
    this.__updateAdapterOfBbClipData = new EntityDeletionOrUpdateAdapter<BbClipData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all 26 columns of every row whose userId and fileName match, so one entity may
        // update several rows if that pair is not unique. The WHERE values come from the same
        // entity as the SET values. Changing an entity's userId or fileName and then updating
        // therefore looks up rows that already hold the new values, not the row the object was
        // read from.
        return "UPDATE OR REPLACE `bb_clip_data` SET `serviceId` = ?,`deviceName` = ?,`deviceMacAddress` = ?,`userId` = ?,`memberId` = ?,`deviceType` = ?,`isUploaded` = ?,`isDeleted` = ?,`measureTime` = ?,`measureDuration` = ?,`remark` = ?,`isRead` = ?,`createTime` = ?,`updateTime` = ?,`deviceSn` = ?,`branchCode` = ?,`fileName` = ?,`interval` = ?,`fileUrl` = ?,`eventFileName` = ?,`eventFileUrl` = ?,`isRecording` = ?,`alarmTimes` = ?,`avgRate` = ?,`avgTemp` = ?,`isStar` = ? WHERE `userId` = ? AND `fileName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BbClipData entity) {
        final BbClipData value = entity;
        statement.bindLong(1, value.getServiceId());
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
        _tmp = value.isUploaded() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getMeasureTime());
        statement.bindLong(10, value.getMeasureDuration());
        if (value.getRemark() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRemark());
        }
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindLong(13, value.getCreateTime());
        statement.bindLong(14, value.getUpdateTime());
        if (value.getDeviceSn() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBranchCode());
        }
        if (value.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getFileName());
        }
        statement.bindLong(18, value.getInterval());
        if (value.getFileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getFileUrl());
        }
        if (value.getEventFileName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getEventFileName());
        }
        if (value.getEventFileUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getEventFileUrl());
        }
        statement.bindLong(22, value.isRecording());
        statement.bindLong(23, value.getAlarmTimes());
        statement.bindLong(24, value.getAvgRate());
        statement.bindLong(25, value.getAvgTemp());
        final int _tmp_3;
        _tmp_3 = value.isStar() ? 1 : 0;
        statement.bindLong(26, _tmp_3);
        // A null userId or fileName binds NULL into the WHERE clause. In SQL, "userId = NULL" is
        // never true, so such an entity updates no rows, and handle reports a count of 0.
        if (value.getUserId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getUserId());
        }
        if (value.getFileName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getFileName());
        }
      }
    };
    this.__updateAdapterOfBbClipData_1 = new EntityDeletionOrUpdateAdapter<BbClipData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SQL and bind order match the OR REPLACE adapter above, and only the conflict keyword
        // differs. Keep the two in step when columns change, since nothing ties them together.
        return "UPDATE OR ABORT `bb_clip_data` SET `serviceId` = ?,`deviceName` = ?,`deviceMacAddress` = ?,`userId` = ?,`memberId` = ?,`deviceType` = ?,`isUploaded` = ?,`isDeleted` = ?,`measureTime` = ?,`measureDuration` = ?,`remark` = ?,`isRead` = ?,`createTime` = ?,`updateTime` = ?,`deviceSn` = ?,`branchCode` = ?,`fileName` = ?,`interval` = ?,`fileUrl` = ?,`eventFileName` = ?,`eventFileUrl` = ?,`isRecording` = ?,`alarmTimes` = ?,`avgRate` = ?,`avgTemp` = ?,`isStar` = ? WHERE `userId` = ? AND `fileName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BbClipData entity) {
        final BbClipData value = entity;
        statement.bindLong(1, value.getServiceId());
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
        _tmp = value.isUploaded() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getMeasureTime());
        statement.bindLong(10, value.getMeasureDuration());
        if (value.getRemark() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRemark());
        }
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindLong(13, value.getCreateTime());
        statement.bindLong(14, value.getUpdateTime());
        if (value.getDeviceSn() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBranchCode());
        }
        if (value.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getFileName());
        }
        statement.bindLong(18, value.getInterval());
        if (value.getFileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getFileUrl());
        }
        if (value.getEventFileName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getEventFileName());
        }
        if (value.getEventFileUrl() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getEventFileUrl());
        }
        statement.bindLong(22, value.isRecording());
        statement.bindLong(23, value.getAlarmTimes());
        statement.bindLong(24, value.getAvgRate());
        statement.bindLong(25, value.getAvgTemp());
        final int _tmp_3;
        _tmp_3 = value.isStar() ? 1 : 0;
        statement.bindLong(26, _tmp_3);
        // These last two bindings fill the WHERE placeholders, after the 26 SET values. Dropping
        // them would leave positions 27 and 28 unbound.
        if (value.getUserId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getUserId());
        }
        if (value.getFileName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getFileName());
        }
      }
    };
    this.__preparedStmtOfUpdateMonitorDataMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows whose userId or memberId equals an empty string and whose fileName equals
        // the argument, then overwrites both columns. Example: a row with userId '', memberId "m0"
        // and fileName "a.bin", updated with ("u1", "m1", "a.bin"), ends up as userId "u1" and
        // memberId "m1". Its non-empty memberId is replaced too. A row whose two ids are both
        // non-empty, or both NULL, is left alone.
        final String _query = "UPDATE bb_clip_data SET userId = ?, memberId = ? WHERE (userId = '' OR memberId = '') AND fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table but gets isDeleted = 1. Every read in this class
        // filters on isDeleted = 0, so the row disappears from them. It matches on memberId, while
        // most reads match on userId.
        final String _query = "UPDATE bb_clip_data SET isDeleted = 1 WHERE memberId = ? AND fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Hard delete of all rows for one userId, including rows already flagged isDeleted. It is
        // the only statement in this class that removes rows from the table.
        final String _query = "DELETE FROM bb_clip_data WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<BbClipData>> getBbClipData(final String userId, final String memberId) {
    final String _sql = "SELECT * FROM bb_clip_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC";
    // Takes a query object with two argument slots from Room's pool. For a Flow it must stay bound
    // for the Flow's whole life, which is why it is released in finalize rather than after the
    // first run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As with the write statements, a null argument binds NULL, and "userId = NULL" matches
    // nothing. A null userId therefore yields a Flow that emits empty lists rather than failing.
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
    // Room's invalidation tracker watches the table named in this array. After any write to
    // bb_clip_data, including the inserts, updates and soft deletes here, the Callable runs again
    // and the Flow emits a fresh list. The false flag means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bb_clip_data"}, new Callable<List<BbClipData>>() {
      @Override
      public List<BbClipData> call() throws Exception {
        // Runs the bound query on each call. The cursor is local to one run and closed in the
        // finally block below, so each emission reads the table afresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run and not per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column,
          // which surfaces a schema mismatch on the first read instead of returning wrong values.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfEventFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileName");
          final int _cursorIndexOfEventFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileUrl");
          final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
          final int _cursorIndexOfAlarmTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTimes");
          final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRate");
          final int _cursorIndexOfAvgTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTemp");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          // The list is presized to the cursor's row count. An empty result gives an empty list,
          // never null.
          final List<BbClipData> _result = new ArrayList<BbClipData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BbClipData _item;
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
            // Any non-zero integer reads back as true. A stored 2 becomes true, and only 0 becomes
            // false, which mirrors the 1 or 0 written by the adapters.
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final String _tmpEventFileName;
            if (_cursor.isNull(_cursorIndexOfEventFileName)) {
              _tmpEventFileName = null;
            } else {
              _tmpEventFileName = _cursor.getString(_cursorIndexOfEventFileName);
            }
            final String _tmpEventFileUrl;
            if (_cursor.isNull(_cursorIndexOfEventFileUrl)) {
              _tmpEventFileUrl = null;
            } else {
              _tmpEventFileUrl = _cursor.getString(_cursorIndexOfEventFileUrl);
            }
            final int _tmpIsRecording;
            _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
            final int _tmpAlarmTimes;
            _tmpAlarmTimes = _cursor.getInt(_cursorIndexOfAlarmTimes);
            final int _tmpAvgRate;
            _tmpAvgRate = _cursor.getInt(_cursorIndexOfAvgRate);
            final int _tmpAvgTemp;
            _tmpAvgTemp = _cursor.getInt(_cursorIndexOfAvgTemp);
            final boolean _tmpIsStar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStar = _tmp_3 != 0;
            // Arguments follow the BbClipData constructor's parameter order, not the column order
            // of the SELECT. The two happen to agree, but a reordered constructor would silently
            // swap same-typed values such as avgRate and avgTemp.
            _item = new BbClipData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpInterval,_tmpFileUrl,_tmpEventFileName,_tmpEventFileUrl,_tmpIsRecording,_tmpAlarmTimes,_tmpAvgRate,_tmpAvgTemp,_tmpIsStar);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound so the next invalidation can
          // rerun the same query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable object is garbage-collected. Until then the
        // query stays reserved for this Flow.
        _statement.release();
      }
    });
  }

  @Override
  public Object getBbClipAllData(final String userId, final Continuation<? super List<BbClipData>> $completion) {
    final String _sql = "SELECT * FROM bb_clip_data WHERE userId = ? AND isDeleted = 0 ORDER BY measureTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // A fresh CancellationSignal goes to CoroutinesRoom.execute so that cancelling the calling
    // coroutine can reach the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BbClipData>>() {
      @Override
      public List<BbClipData> call() throws Exception {
        // The row-mapping block below matches the Flow version line for line. The difference lies
        // in when the statement is released.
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
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfEventFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileName");
          final int _cursorIndexOfEventFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileUrl");
          final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
          final int _cursorIndexOfAlarmTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTimes");
          final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRate");
          final int _cursorIndexOfAvgTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTemp");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final List<BbClipData> _result = new ArrayList<BbClipData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BbClipData _item;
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
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final String _tmpEventFileName;
            if (_cursor.isNull(_cursorIndexOfEventFileName)) {
              _tmpEventFileName = null;
            } else {
              _tmpEventFileName = _cursor.getString(_cursorIndexOfEventFileName);
            }
            final String _tmpEventFileUrl;
            if (_cursor.isNull(_cursorIndexOfEventFileUrl)) {
              _tmpEventFileUrl = null;
            } else {
              _tmpEventFileUrl = _cursor.getString(_cursorIndexOfEventFileUrl);
            }
            final int _tmpIsRecording;
            _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
            final int _tmpAlarmTimes;
            _tmpAlarmTimes = _cursor.getInt(_cursorIndexOfAlarmTimes);
            final int _tmpAvgRate;
            _tmpAvgRate = _cursor.getInt(_cursorIndexOfAvgRate);
            final int _tmpAvgTemp;
            _tmpAvgTemp = _cursor.getInt(_cursorIndexOfAvgTemp);
            final boolean _tmpIsStar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStar = _tmp_3 != 0;
            _item = new BbClipData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpInterval,_tmpFileUrl,_tmpEventFileName,_tmpEventFileUrl,_tmpIsRecording,_tmpAlarmTimes,_tmpAvgRate,_tmpAvgTemp,_tmpIsStar);
            _result.add(_item);
          }
          return _result;
        } finally {
          // A one-shot query runs once, so both the cursor and the pooled statement are given back
          // here. The statement is released even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<BbClipData>> getLastData(final String userId, final String memberId) {
    // LIMIT 1 applied after ORDER BY measureTime DESC keeps the row with the largest measureTime.
    // Which of several rows sharing that time is kept is left to SQLite.
    final String _sql = "SELECT * FROM bb_clip_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1";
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
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bb_clip_data"}, new Callable<List<BbClipData>>() {
      @Override
      public List<BbClipData> call() throws Exception {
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
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfEventFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileName");
          final int _cursorIndexOfEventFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileUrl");
          final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
          final int _cursorIndexOfAlarmTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTimes");
          final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRate");
          final int _cursorIndexOfAvgTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTemp");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final List<BbClipData> _result = new ArrayList<BbClipData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BbClipData _item;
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
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final String _tmpEventFileName;
            if (_cursor.isNull(_cursorIndexOfEventFileName)) {
              _tmpEventFileName = null;
            } else {
              _tmpEventFileName = _cursor.getString(_cursorIndexOfEventFileName);
            }
            final String _tmpEventFileUrl;
            if (_cursor.isNull(_cursorIndexOfEventFileUrl)) {
              _tmpEventFileUrl = null;
            } else {
              _tmpEventFileUrl = _cursor.getString(_cursorIndexOfEventFileUrl);
            }
            final int _tmpIsRecording;
            _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
            final int _tmpAlarmTimes;
            _tmpAlarmTimes = _cursor.getInt(_cursorIndexOfAlarmTimes);
            final int _tmpAvgRate;
            _tmpAvgRate = _cursor.getInt(_cursorIndexOfAvgRate);
            final int _tmpAvgTemp;
            _tmpAvgTemp = _cursor.getInt(_cursorIndexOfAvgTemp);
            final boolean _tmpIsStar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStar = _tmp_3 != 0;
            _item = new BbClipData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpInterval,_tmpFileUrl,_tmpEventFileName,_tmpEventFileUrl,_tmpIsRecording,_tmpAlarmTimes,_tmpAvgRate,_tmpAvgTemp,_tmpIsStar);
            _result.add(_item);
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

  @Override
  public List<Long> queryReadForServerId(final String userId, final List<Long> serviceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list has one placeholder per element, so the SQL text changes with the list size. For
    // [5, 9] it becomes "... serviceId IN (?,?) AND isRead = 1 AND isDeleted = 0 AND userId = ?".
    _stringBuilder.append("SELECT serviceId FROM bb_clip_data WHERE serviceId IN (");
    final int _inputSize = serviceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isRead = 1 AND isDeleted = 0 AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot for each id plus one for userId. The list [5, 9] gives 3 slots, with the ids at 1
    // and 2 and userId at 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in iteration order from index 1. A null element binds NULL, which never equals
    // a serviceId, so it can't produce a match.
    for (Long _item : serviceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId always takes the slot after the ids: 1 + size. An empty list puts it at index 1.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Throws if called from inside a suspending Room transaction. A blocking query there could
    // deadlock with the transaction's dispatcher.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // serviceId is read at position 0, the only selected column. The null check lets the
        // List<Long> carry null for a NULL cell instead of a misleading 0. The result holds only
        // ids that passed all three filters, in whatever order SQLite returns them.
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

  @Override
  public Object getMonitorDataByUpload(final String userId, final Continuation<? super List<BbClipData>> $completion) {
    // The only difference from getBbClipAllData is the extra isUploaded = 0 condition. The mapping
    // below is the same.
    final String _sql = "SELECT * FROM bb_clip_data WHERE userId = ? AND isDeleted = 0 AND isUploaded = 0 ORDER BY measureTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BbClipData>>() {
      @Override
      public List<BbClipData> call() throws Exception {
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
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfEventFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileName");
          final int _cursorIndexOfEventFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileUrl");
          final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
          final int _cursorIndexOfAlarmTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTimes");
          final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRate");
          final int _cursorIndexOfAvgTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTemp");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final List<BbClipData> _result = new ArrayList<BbClipData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BbClipData _item;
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
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final String _tmpEventFileName;
            if (_cursor.isNull(_cursorIndexOfEventFileName)) {
              _tmpEventFileName = null;
            } else {
              _tmpEventFileName = _cursor.getString(_cursorIndexOfEventFileName);
            }
            final String _tmpEventFileUrl;
            if (_cursor.isNull(_cursorIndexOfEventFileUrl)) {
              _tmpEventFileUrl = null;
            } else {
              _tmpEventFileUrl = _cursor.getString(_cursorIndexOfEventFileUrl);
            }
            final int _tmpIsRecording;
            _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
            final int _tmpAlarmTimes;
            _tmpAlarmTimes = _cursor.getInt(_cursorIndexOfAlarmTimes);
            final int _tmpAvgRate;
            _tmpAvgRate = _cursor.getInt(_cursorIndexOfAvgRate);
            final int _tmpAvgTemp;
            _tmpAvgTemp = _cursor.getInt(_cursorIndexOfAvgTemp);
            final boolean _tmpIsStar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStar = _tmp_3 != 0;
            _item = new BbClipData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpInterval,_tmpFileUrl,_tmpEventFileName,_tmpEventFileUrl,_tmpIsRecording,_tmpAlarmTimes,_tmpAvgRate,_tmpAvgTemp,_tmpIsStar);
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

  @Override
  public Object getMonitorDataByVisitor(final Continuation<? super List<BbClipData>> $completion) {
    final String _sql = "SELECT * FROM bb_clip_data WHERE userId = '' AND isDeleted = 0 AND isUploaded = 0 ORDER BY measureTime DESC";
    // Zero argument slots, because the query's only userId condition is the literal in the SQL
    // text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BbClipData>>() {
      @Override
      public List<BbClipData> call() throws Exception {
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
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfEventFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileName");
          final int _cursorIndexOfEventFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileUrl");
          final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
          final int _cursorIndexOfAlarmTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTimes");
          final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRate");
          final int _cursorIndexOfAvgTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTemp");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final List<BbClipData> _result = new ArrayList<BbClipData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BbClipData _item;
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
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final String _tmpEventFileName;
            if (_cursor.isNull(_cursorIndexOfEventFileName)) {
              _tmpEventFileName = null;
            } else {
              _tmpEventFileName = _cursor.getString(_cursorIndexOfEventFileName);
            }
            final String _tmpEventFileUrl;
            if (_cursor.isNull(_cursorIndexOfEventFileUrl)) {
              _tmpEventFileUrl = null;
            } else {
              _tmpEventFileUrl = _cursor.getString(_cursorIndexOfEventFileUrl);
            }
            final int _tmpIsRecording;
            _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
            final int _tmpAlarmTimes;
            _tmpAlarmTimes = _cursor.getInt(_cursorIndexOfAlarmTimes);
            final int _tmpAvgRate;
            _tmpAvgRate = _cursor.getInt(_cursorIndexOfAvgRate);
            final int _tmpAvgTemp;
            _tmpAvgTemp = _cursor.getInt(_cursorIndexOfAvgTemp);
            final boolean _tmpIsStar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStar = _tmp_3 != 0;
            _item = new BbClipData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpInterval,_tmpFileUrl,_tmpEventFileName,_tmpEventFileUrl,_tmpIsRecording,_tmpAlarmTimes,_tmpAvgRate,_tmpAvgTemp,_tmpIsStar);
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

  @Override
  public Object insert(final List<BbClipData> data, final Continuation<? super Unit> $completion) {
    // The true flag makes Room run this Callable on its transaction executor. Writes from
    // different coroutines are then serialized.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through INSERT OR REPLACE. Two elements with the same key in one
          // list leave the later one in the table.
          __insertionAdapterOfBbClipData.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when setTransactionSuccessful was reached. An exception
          // thrown by insert skips that call, so the finally block rolls back instead.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final BbClipData obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId reports -1 if SQLite inserts nothing. Callers cannot take a
          // non-negative result for granted.
          final Long _result = __insertionAdapterOfBbClipData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<BbClipData> obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the update once per element. An object whose keys
          // match nothing adds 0 and raises no error.
          __updateAdapterOfBbClipData.handleMultiple(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final BbClipData obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count comes from executeUpdateDelete on the single statement. A constraint clash
          // throws here before setTransactionSuccessful, so the transaction rolls back.
          int _total = __updateAdapterOfBbClipData_1.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMonitorDataMemberId(final String userId, final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement and, if it is already in use, creates a
        // separate one. Every acquire must be paired with release, as the outer finally block
        // does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMonitorDataMemberId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (memberId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, memberId);
        }
        _argIndex = 3;
        if (fileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileName);
        }
        // Nested try blocks: the inner one ends the transaction and the outer one returns the
        // statement. The statement is released even when beginTransaction itself throws, and
        // release always runs after endTransaction.
        try {
          __db.beginTransaction();
          try {
            // The number of changed rows is ignored, so the caller gets Unit whether zero or many
            // rows matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateMonitorDataMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (memberId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, memberId);
        }
        _argIndex = 2;
        if (fileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileName);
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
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
          __preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getDataByFileName(final String userId, final String fileName, final Continuation<? super BbClipData> $completion) {
    // There is no ORDER BY here. If several visible rows share the same userId and fileName, which
    // one is returned depends on SQLite's scan order.
    final String _sql = "SELECT * FROM bb_clip_data WHERE userId = ? AND fileName = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BbClipData>() {
      @Override
      public BbClipData call() throws Exception {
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
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfEventFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileName");
          final int _cursorIndexOfEventFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileUrl");
          final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
          final int _cursorIndexOfAlarmTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTimes");
          final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRate");
          final int _cursorIndexOfAvgTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTemp");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final BbClipData _result;
          // Only the first row is mapped. moveToFirst returning false on an empty result is what
          // leads to null instead of an exception.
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
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final String _tmpEventFileName;
            if (_cursor.isNull(_cursorIndexOfEventFileName)) {
              _tmpEventFileName = null;
            } else {
              _tmpEventFileName = _cursor.getString(_cursorIndexOfEventFileName);
            }
            final String _tmpEventFileUrl;
            if (_cursor.isNull(_cursorIndexOfEventFileUrl)) {
              _tmpEventFileUrl = null;
            } else {
              _tmpEventFileUrl = _cursor.getString(_cursorIndexOfEventFileUrl);
            }
            final int _tmpIsRecording;
            _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
            final int _tmpAlarmTimes;
            _tmpAlarmTimes = _cursor.getInt(_cursorIndexOfAlarmTimes);
            final int _tmpAvgRate;
            _tmpAvgRate = _cursor.getInt(_cursorIndexOfAvgRate);
            final int _tmpAvgTemp;
            _tmpAvgTemp = _cursor.getInt(_cursorIndexOfAvgTemp);
            final boolean _tmpIsStar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStar = _tmp_3 != 0;
            _result = new BbClipData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpInterval,_tmpFileUrl,_tmpEventFileName,_tmpEventFileUrl,_tmpIsRecording,_tmpAlarmTimes,_tmpAvgRate,_tmpAvgTemp,_tmpIsStar);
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

  @Override
  public Flow<BbClipData> getDataByFileNameFlow(final String userId, final String fileName) {
    final String _sql = "SELECT * FROM bb_clip_data WHERE userId = ? AND fileName = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // The Flow carries null whenever no visible row matches. Soft-deleting the row through
    // delete() therefore makes it emit null next, so collectors must accept null values.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"bb_clip_data"}, new Callable<BbClipData>() {
      @Override
      public BbClipData call() throws Exception {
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
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfEventFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileName");
          final int _cursorIndexOfEventFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFileUrl");
          final int _cursorIndexOfIsRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecording");
          final int _cursorIndexOfAlarmTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmTimes");
          final int _cursorIndexOfAvgRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgRate");
          final int _cursorIndexOfAvgTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTemp");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final BbClipData _result;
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
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final long _tmpMeasureTime;
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpBranchCode;
            if (_cursor.isNull(_cursorIndexOfBranchCode)) {
              _tmpBranchCode = null;
            } else {
              _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final String _tmpEventFileName;
            if (_cursor.isNull(_cursorIndexOfEventFileName)) {
              _tmpEventFileName = null;
            } else {
              _tmpEventFileName = _cursor.getString(_cursorIndexOfEventFileName);
            }
            final String _tmpEventFileUrl;
            if (_cursor.isNull(_cursorIndexOfEventFileUrl)) {
              _tmpEventFileUrl = null;
            } else {
              _tmpEventFileUrl = _cursor.getString(_cursorIndexOfEventFileUrl);
            }
            final int _tmpIsRecording;
            _tmpIsRecording = _cursor.getInt(_cursorIndexOfIsRecording);
            final int _tmpAlarmTimes;
            _tmpAlarmTimes = _cursor.getInt(_cursorIndexOfAlarmTimes);
            final int _tmpAvgRate;
            _tmpAvgRate = _cursor.getInt(_cursorIndexOfAvgRate);
            final int _tmpAvgTemp;
            _tmpAvgTemp = _cursor.getInt(_cursorIndexOfAvgTemp);
            final boolean _tmpIsStar;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStar = _tmp_3 != 0;
            _result = new BbClipData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpInterval,_tmpFileUrl,_tmpEventFileName,_tmpEventFileUrl,_tmpIsRecording,_tmpAlarmTimes,_tmpAvgRate,_tmpAvgTemp,_tmpIsStar);
          } else {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
