/*
 * Reads and writes SleepData records in the sleep_data table of a Room database. Each record
 * becomes 39 bound columns on the way in and a new SleepData on the way out, and two converter
 * objects pack the item and tag lists into text columns. Writes are suspend calls that each run
 * inside one transaction, and removal only sets flags through two shared UPDATE statements. Reads
 * come in three forms: one-shot suspend queries that release their statement once they finish,
 * Flows that re-run their query whenever sleep_data changes and release it only at finalization,
 * and one blocking query. Most reads skip rows whose isDeleted flag is set, but four do not, so a
 * caller must know which kind it is calling.
 */
package com.jalrelia.db.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Both warning kinds are silenced for the whole class. Unchecked casts or deprecated calls added
 * anywhere below will therefore not be reported, so check new code here by hand.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDataDao_Impl implements SleepDataDao {
  // The single database every statement, transaction and flow in this class works against. It is
  // set once in the constructor, and the insertion adapter and both shared statements are built on
  // it, so they all share its connection and transaction state.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the per-record binding in bind. Both insert
  // overloads go through this one adapter, so a single record and a batch are written with the
  // same column order and the same null handling.
  private final EntityInsertionAdapter<SleepData> __insertionAdapterOfSleepData;

  // Turns the list of SleepItem values into one text column and back again. The same instance is
  // used by the adapter's bind on writes and by every full-row read, so the text stored and the
  // text parsed always pass through the same converter object.
  private final SleepItemConverters sleepItemConverters = new SleepItemConverters();

  // Turns the list of SleepTag values into one text column and back again, used by bind on writes
  // and by every full-row read. getSleepDataTags filters on the text this converter writes, so
  // changing its output format also changes which rows that query returns.
  private final SleepTagConverters sleepTagConverters = new SleepTagConverters();

  // Reusable compiled UPDATE for deleteByUserId. Callers take it with acquire, bind it, run it and
  // hand it back with release, so the SQL is compiled once rather than on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Reusable compiled UPDATE for deleteByMemberId, used through the same acquire, bind, run and
  // release cycle as the statement above.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  // Only wires up the adapter and the two shared statements around the given database. Their SQL
  // is handed over through createQuery, so no statement runs here, and the converter fields are
  // already initialised before this body starts.
  public SleepDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepData = new EntityInsertionAdapter<SleepData>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that collides with an existing row on a unique constraint replace
        // that row instead of failing, so writing the same record twice overwrites it. There are
        // 39 columns and 39 placeholders, and bind numbers its arguments by this column order:
        // serviceId is 1, userId is 4, sleepItems is 36 and dataSampleInterval is 39. Adding a
        // column means adding a placeholder here and a matching bind call at the same position.
        return "INSERT OR REPLACE INTO `sleep_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`fileName`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`startSleep`,`endSleep`,`wakingTimes`,`awakeTime`,`remTime`,`deepTime`,`lightTime`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`sleepScore`,`odi`,`originalFileUrl`,`isGoogleFitUploaded`,`sleepItems`,`sleepTags`,`starFlag`,`dataSampleInterval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SleepData value) {
        // serviceId goes into column 1 with no null check. In contrast, every text column after it
        // is guarded against null.
        stmt.bindLong(1, value.getServiceId());
        // Same pattern for each nullable text column: null becomes NULL, and any other value, the
        // empty string included, is stored as given.
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceMacAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceMacAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberId());
        }
        // deviceType is an int widened to a long for binding. getByDeviceTypeAndUserId later
        // matches on this exact value.
        stmt.bindLong(6, value.getDeviceType());
        final int _tmp;
        // Flags are stored as 1 for true and 0 for false. Every reader in this class treats any
        // non-zero value as true, so a row edited by hand to 2 still reads back as true.
        _tmp = value.isUploaded() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        // isDeleted is written from the record as it stands. Inserting a record whose flag is true
        // therefore stores it already hidden from every query that filters on isDeleted = 0.
        stmt.bindLong(8, _tmp_1);
        if (value.getFileName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileName());
        }
        // measureTime is bound as a long, and the readers take it back with getLong.
        stmt.bindLong(10, value.getMeasureTime());
        // measureDuration is bound with bindLong but read back with getInt in every query below.
        stmt.bindLong(11, value.getMeasureDuration());
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        // isRead feeds the isRead = 0 count in getUnreadSleepCount and the isRead = 1 filter in
        // queryReadForServerId, so the value written here decides which of those two a row counts
        // toward.
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getCreateTime());
        stmt.bindLong(15, value.getUpdateTime());
        if (value.getDeviceSn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBranchCode());
        }
        // startSleep is the column every ordered query sorts by, newest first, and the key
        // getSleepDataByStartSleep matches exactly. It is also what getDataByTimeInterval compares
        // against its range.
        stmt.bindLong(18, value.getStartSleep());
        stmt.bindLong(19, value.getEndSleep());
        stmt.bindLong(20, value.getWakingTimes());
        stmt.bindLong(21, value.getAwakeTime());
        stmt.bindLong(22, value.getRemTime());
        stmt.bindLong(23, value.getDeepTime());
        stmt.bindLong(24, value.getLightTime());
        stmt.bindLong(25, value.getSleepDuration());
        stmt.bindLong(26, value.getAverageSpo2());
        stmt.bindLong(27, value.getLowestSpo2());
        stmt.bindLong(28, value.getMaxSpo2());
        stmt.bindLong(29, value.getAveragePr());
        stmt.bindLong(30, value.getMinPr());
        stmt.bindLong(31, value.getMaxPr());
        stmt.bindLong(32, value.getSleepScore());
        // odi is bound as a double, while every reader takes it back with getFloat and passes a
        // float to the SleepData constructor.
        stmt.bindDouble(33, value.getOdi());
        if (value.getOriginalFileUrl() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOriginalFileUrl());
        }
        // isGoogleFitUploaded is bound as its raw int, with no boolean conversion like the three
        // flags above. Whatever integer the record holds is stored unchanged and read back
        // unchanged with getInt.
        stmt.bindLong(35, value.isGoogleFitUploaded());
        // The item list is flattened to text by the converter. If the converter returns null, the
        // column is set to NULL, and on read the converter receives that null back through
        // stringToObject.
        final String _tmp_3 =sleepItemConverters.objectToString(value.getSleepItems());
        if (_tmp_3 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_3);
        }
        // The tag list is flattened the same way. Whatever text objectToString returns for a
        // record with no tags decides whether that row passes the sleepTags filter in
        // getSleepDataTags.
        final String _tmp_4 =sleepTagConverters.objectToString(value.getSleepTags());
        if (_tmp_4 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_4);
        }
        // starFlag and dataSampleInterval fill the last two placeholders, 38 and 39. A new column
        // would go at 40 here and need a fortieth placeholder in createQuery.
        stmt.bindLong(38, value.getStarFlag());
        stmt.bindLong(39, value.getDataSampleInterval());
      }
    };
    // Backs deleteByUserId. It flags every row of the user whatever its memberId, and it also
    // resets isUploaded to 0. Because getSleepDataByUpload requires isDeleted = 0, the flagged
    // rows still do not appear in that query.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: rows are flagged, not removed.
        final String _query = "UPDATE sleep_data SET isDeleted = 1 , isUploaded = 0  WHERE userId = ?";
        return _query;
      }
    };
    // Backs deleteByMemberId. A row is flagged only when both memberId and fileName match, and
    // isUploaded is left as it was. A null argument binds NULL, and since memberId = NULL is never
    // true in SQL, such a call flags nothing.
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: rows are flagged, not removed.
        final String _query = "UPDATE sleep_data SET isDeleted = 1  WHERE memberId =? AND fileName = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one record and returns the row id reported for the written row. The true
  // argument makes CoroutinesRoom run the callable as a transactional write, so the caller
  // suspends until it has committed or rolled back.
  @Override
  public Object insert(final SleepData entity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order of calls matters. beginTransaction comes first, setTransactionSuccessful only
        // after the insert has returned, and endTransaction always runs in finally. If the insert
        // throws, the success mark is never set and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          // insertAndReturnId runs the adapter's INSERT OR REPLACE with this record bound and
          // returns the row id SQLite reports for it.
          long _result = __insertionAdapterOfSleepData.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list inside one transaction. If any record throws partway through, none of
  // the list is kept, because endTransaction runs without the success mark. An empty list commits
  // a transaction that wrote nothing.
  @Override
  public Object insert(final List<SleepData> sleepData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and runs its one compiled statement for each element in list order.
          // A later element that collides with an earlier one replaces it, for example two records
          // with the same unique key in one batch leave only the second.
          __insertionAdapterOfSleepData.insert(sleepData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Flags all of a user's rows as deleted and not uploaded, through the shared statement, inside a
  // transaction. Nothing is physically removed, so getSleepDataFileName, getSleepDataTags,
  // getByDeviceTypeAndUserId and getSleepDataSize, which do not filter on isDeleted, still see
  // these rows.
  @Override
  public Object deleteByUserId(final String userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken and bound before the transaction starts. The outer try/finally
        // guarantees release runs even when beginTransaction or the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        // A null userId binds NULL, and userId = NULL matches no row, so the call completes
        // without changing anything.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows changed, but the value is dropped, so
            // the caller cannot tell whether any row was flagged.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Hands the statement back so the next call can reuse the compiled copy. It sits in the
          // outer finally so it still runs after a failed update.
          __preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Flags one member's rows with the given fileName as deleted, under the same acquire,
  // transaction and release pattern as deleteByUserId, but without touching isUploaded.
  @Override
  public Object deleteByMemberId(final String memberId, final String fileName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
        int _argIndex = 1;
        if (memberId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, memberId);
        }
        // fileName takes the second placeholder because memberId comes first in the WHERE clause.
        // Swapping these two bind calls would compare each value against the wrong column.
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
          __preparedStmtOfDeleteByMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds the SQL at call time because the IN list needs one placeholder per member id, and
  // returns a Flow that emits the matching rows newest first each time sleep_data changes. The
  // argument binding happens once, here, and every re-run of the flow reuses those values.
  @Override
  public Flow<List<SleepData>> getAllSleepData(final String userId, final List<String> memberId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM sleep_data WHERE userId= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND memberId in (");
    // memberId is dereferenced immediately, so passing a null list throws NullPointerException
    // here, at call time, before any Flow is returned.
    final int _inputSize = memberId.size();
    // Writes one comma-separated ? per element. For three member ids this produces in (?,?,?) and
    // _argCount becomes 4. For an empty list nothing is written, the SQL contains in (), and only
    // the userId placeholder is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Flagged rows are left out, and ordering by startSleep descending puts the latest sleep
    // session first in every emitted list.
    _stringBuilder.append(") AND isDeleted = 0 ORDER BY startSleep DESC ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    // Takes a pooled query object sized for _argCount arguments. It stays bound for the life of
    // the Flow and is only returned to the pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Member ids start at position 2 because userId already holds position 1. With members A and
    // B, A goes to 2, B to 3, and _argIndex ends at 4.
    _argIndex = 2;
    for (String _item : memberId) {
      // A null element binds NULL, which never matches inside IN, so it simply contributes no
      // rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // false means the callable is not wrapped in a transaction. The table list makes the Flow
    // re-run call and emit a fresh list after any write to sleep_data, including writes that leave
    // these particular rows untouched.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sleep_data"}, new Callable<List<SleepData>>() {
      @Override
      public List<SleepData> call() throws Exception {
        // Runs the bound query on the database with no result copying and no cancellation signal.
        // Each emission reads the whole result again from scratch.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws if a name is missing, so a renamed column fails here
          // instead of reading the wrong data.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfStartSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "startSleep");
          final int _cursorIndexOfEndSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "endSleep");
          final int _cursorIndexOfWakingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "wakingTimes");
          final int _cursorIndexOfAwakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTime");
          final int _cursorIndexOfRemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remTime");
          final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
          final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "odi");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepItems");
          final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfDataSampleInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSampleInterval");
          // Sized to the cursor's row count so the list does not grow while being filled. A query
          // with no matching rows yields an empty list, never null.
          final List<SleepData> _result = new ArrayList<SleepData>(_cursor.getCount());
          // Builds one SleepData per row in cursor order, which is the ORDER BY order, so index 0
          // of the result is the latest session.
          while(_cursor.moveToNext()) {
            final SleepData _item_1;
            final long _tmpServiceId;
            // serviceId is read directly with getLong, with no NULL check, matching the unguarded
            // bind in the adapter.
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            // Each nullable text column is checked with isNull first, so a NULL becomes a Java
            // null instead of being handed to getString.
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
            // Any non-zero stored value counts as true: 1 gives true, 0 gives false.
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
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
            final long _tmpStartSleep;
            _tmpStartSleep = _cursor.getLong(_cursorIndexOfStartSleep);
            final long _tmpEndSleep;
            _tmpEndSleep = _cursor.getLong(_cursorIndexOfEndSleep);
            final int _tmpWakingTimes;
            _tmpWakingTimes = _cursor.getInt(_cursorIndexOfWakingTimes);
            final int _tmpAwakeTime;
            _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
            final int _tmpRemTime;
            _tmpRemTime = _cursor.getInt(_cursorIndexOfRemTime);
            final int _tmpDeepTime;
            _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
            final int _tmpLightTime;
            _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpSleepScore;
            _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            final float _tmpOdi;
            // odi comes back as a float, whatever precision the double bind stored.
            _tmpOdi = _cursor.getFloat(_cursorIndexOfOdi);
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            // Read as a plain int with no boolean conversion, mirroring the raw bind on write.
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final String _tmp_3;
            // The text is null when the column is NULL, and stringToObject is called either way,
            // so the converter alone decides what a NULL column turns into.
            if (_cursor.isNull(_cursorIndexOfSleepItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepItems);
            }
            final List<SleepItem> _tmpSleepItems;
            _tmpSleepItems =sleepItemConverters.stringToObject(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepTags);
            }
            final List<SleepTag> _tmpSleepTags;
            _tmpSleepTags =sleepTagConverters.stringToObject(_tmp_4);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpDataSampleInterval;
            _tmpDataSampleInterval = _cursor.getInt(_cursorIndexOfDataSampleInterval);
            // All 39 values are passed by position, so their order must match the parameter order
            // of the SleepData constructor exactly. A swap between two values of the same type,
            // such as two of the int time fields, would compile and silently mislabel data.
            _item_1 = new SleepData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpStartSleep,_tmpEndSleep,_tmpWakingTimes,_tmpAwakeTime,_tmpRemTime,_tmpDeepTime,_tmpLightTime,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpSleepScore,_tmpOdi,_tmpOriginalFileUrl,_tmpIsGoogleFitUploaded,_tmpSleepItems,_tmpSleepTags,_tmpStarFlag,_tmpDataSampleInterval);
            _result.add(_item_1);
          }
          // The list is complete once the loop ends, and the Flow emits it to its collector.
          return _result;
        } finally {
          // The cursor is closed after every run, even if mapping throws. _statement is
          // deliberately kept open so the next re-run can use it with the same bound arguments.
          _cursor.close();
        }
      }

      // Releases the query only when this callable is finalized by the garbage collector. The Flow
      // may re-run the query any number of times, so releasing it after one run would return it to
      // the pool while later runs still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits up to the three latest non-deleted sessions for one member of one user, newest first.
  // The list is re-emitted after each change to sleep_data.
  @Override
  public Flow<List<SleepData>> getLastSleepData(final String userId, final String memberId) {
    // LIMIT 3 trims after sorting. With five matching rows the list holds the three with the
    // largest startSleep, and with two matching rows it holds just those two.
    final String _sql = "SELECT * FROM sleep_data WHERE userId= ? AND memberId = ? AND isDeleted = 0 ORDER BY startSleep DESC LIMIT 3";
    // Exactly two placeholders, userId then memberId, so the pooled query is sized for 2.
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
    // Same re-run-on-change Flow as getAllSleepData, with the statement bound once and kept until
    // finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sleep_data"}, new Callable<List<SleepData>>() {
      @Override
      public List<SleepData> call() throws Exception {
        // Each emission re-queries with the same userId and memberId bound at call time.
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
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfStartSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "startSleep");
          final int _cursorIndexOfEndSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "endSleep");
          final int _cursorIndexOfWakingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "wakingTimes");
          final int _cursorIndexOfAwakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTime");
          final int _cursorIndexOfRemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remTime");
          final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
          final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "odi");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepItems");
          final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfDataSampleInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSampleInterval");
          // At most three rows can arrive because of LIMIT 3, so this list never holds more than
          // three records.
          final List<SleepData> _result = new ArrayList<SleepData>(_cursor.getCount());
          // Rows are mapped in descending startSleep order, so the first element is the latest
          // session.
          while(_cursor.moveToNext()) {
            final SleepData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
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
            final long _tmpStartSleep;
            _tmpStartSleep = _cursor.getLong(_cursorIndexOfStartSleep);
            final long _tmpEndSleep;
            _tmpEndSleep = _cursor.getLong(_cursorIndexOfEndSleep);
            final int _tmpWakingTimes;
            _tmpWakingTimes = _cursor.getInt(_cursorIndexOfWakingTimes);
            final int _tmpAwakeTime;
            _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
            final int _tmpRemTime;
            _tmpRemTime = _cursor.getInt(_cursorIndexOfRemTime);
            final int _tmpDeepTime;
            _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
            final int _tmpLightTime;
            _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpSleepScore;
            _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            final float _tmpOdi;
            _tmpOdi = _cursor.getFloat(_cursorIndexOfOdi);
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSleepItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepItems);
            }
            final List<SleepItem> _tmpSleepItems;
            _tmpSleepItems =sleepItemConverters.stringToObject(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepTags);
            }
            final List<SleepTag> _tmpSleepTags;
            _tmpSleepTags =sleepTagConverters.stringToObject(_tmp_4);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpDataSampleInterval;
            _tmpDataSampleInterval = _cursor.getInt(_cursorIndexOfDataSampleInterval);
            // Positional construction again, in the same 39-value order as the other readers.
            _item = new SleepData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpStartSleep,_tmpEndSleep,_tmpWakingTimes,_tmpAwakeTime,_tmpRemTime,_tmpDeepTime,_tmpLightTime,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpSleepScore,_tmpOdi,_tmpOriginalFileUrl,_tmpIsGoogleFitUploaded,_tmpSleepItems,_tmpSleepTags,_tmpStarFlag,_tmpDataSampleInterval);
            _result.add(_item);
          }
          // An empty list is emitted when the member has no visible sessions.
          return _result;
        } finally {
          // Only the cursor is closed per run, and the statement is left for finalize.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when the callable is collected, for the reason
      // given in getAllSleepData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot lookup of the single latest non-deleted session of the user across all members. It
  // suspends until the row is read and returns null when the user has none.
  @Override
  public Object getLastSleepData(final String userId,
      final Continuation<? super SleepData> $completion) {
    // LIMIT 1 after ordering by startSleep descending keeps the one row with the largest
    // startSleep.
    final String _sql = "SELECT * FROM sleep_data WHERE userId= ? AND isDeleted = 0 ORDER BY startSleep DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // A cancellation signal is created and passed to CoroutinesRoom.execute together with the
    // callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. The query runs once, with no re-run on later table
    // changes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SleepData>() {
      @Override
      public SleepData call() throws Exception {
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
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfStartSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "startSleep");
          final int _cursorIndexOfEndSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "endSleep");
          final int _cursorIndexOfWakingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "wakingTimes");
          final int _cursorIndexOfAwakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTime");
          final int _cursorIndexOfRemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remTime");
          final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
          final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "odi");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepItems");
          final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfDataSampleInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSampleInterval");
          final SleepData _result;
          // moveToFirst returns false when no row matched, which sends control to the null branch
          // below.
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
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
            final long _tmpStartSleep;
            _tmpStartSleep = _cursor.getLong(_cursorIndexOfStartSleep);
            final long _tmpEndSleep;
            _tmpEndSleep = _cursor.getLong(_cursorIndexOfEndSleep);
            final int _tmpWakingTimes;
            _tmpWakingTimes = _cursor.getInt(_cursorIndexOfWakingTimes);
            final int _tmpAwakeTime;
            _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
            final int _tmpRemTime;
            _tmpRemTime = _cursor.getInt(_cursorIndexOfRemTime);
            final int _tmpDeepTime;
            _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
            final int _tmpLightTime;
            _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpSleepScore;
            _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            final float _tmpOdi;
            _tmpOdi = _cursor.getFloat(_cursorIndexOfOdi);
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSleepItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepItems);
            }
            final List<SleepItem> _tmpSleepItems;
            _tmpSleepItems =sleepItemConverters.stringToObject(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepTags);
            }
            final List<SleepTag> _tmpSleepTags;
            _tmpSleepTags =sleepTagConverters.stringToObject(_tmp_4);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpDataSampleInterval;
            _tmpDataSampleInterval = _cursor.getInt(_cursorIndexOfDataSampleInterval);
            // Built from the only row, in the same positional order used everywhere else.
            _result = new SleepData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpStartSleep,_tmpEndSleep,_tmpWakingTimes,_tmpAwakeTime,_tmpRemTime,_tmpDeepTime,_tmpLightTime,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpSleepScore,_tmpOdi,_tmpOriginalFileUrl,_tmpIsGoogleFitUploaded,_tmpSleepItems,_tmpSleepTags,_tmpStarFlag,_tmpDataSampleInterval);
          } else {
            // No matching row gives null, so callers must handle a missing session.
            _result = null;
          }
          return _result;
        } finally {
          // Unlike the Flow readers, this query runs exactly once, so both the cursor and the
          // pooled statement are released here, even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits one member's non-deleted sessions whose startSleep lies in the given range, newest
  // first, and re-emits after changes to sleep_data.
  @Override
  public Flow<List<SleepData>> getDataByTimeInterval(final String userId, final String memberId,
      final long startDate, final long endTime) {
    // BETWEEN includes both ends. With startDate 1000 and endTime 2000, rows with startSleep 1000,
    // 1500 and 2000 match, and 2001 does not. If startDate is larger than endTime, no row matches.
    final String _sql = "SELECT * FROM sleep_data WHERE userId= ? AND memberId = ? AND isDeleted = 0 AND  startSleep BETWEEN ? AND ? ORDER BY startSleep DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    _argIndex = 3;
    // The range bounds are plain longs with no null case, bound to placeholders 3 and 4 after the
    // two id strings.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    // Change tracking covers the whole sleep_data table, so a write outside the range still
    // triggers a fresh query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sleep_data"}, new Callable<List<SleepData>>() {
      @Override
      public List<SleepData> call() throws Exception {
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
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfStartSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "startSleep");
          final int _cursorIndexOfEndSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "endSleep");
          final int _cursorIndexOfWakingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "wakingTimes");
          final int _cursorIndexOfAwakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTime");
          final int _cursorIndexOfRemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remTime");
          final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
          final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "odi");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepItems");
          final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfDataSampleInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSampleInterval");
          // An empty range yields an empty list, not null.
          final List<SleepData> _result = new ArrayList<SleepData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SleepData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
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
            final long _tmpStartSleep;
            _tmpStartSleep = _cursor.getLong(_cursorIndexOfStartSleep);
            final long _tmpEndSleep;
            _tmpEndSleep = _cursor.getLong(_cursorIndexOfEndSleep);
            final int _tmpWakingTimes;
            _tmpWakingTimes = _cursor.getInt(_cursorIndexOfWakingTimes);
            final int _tmpAwakeTime;
            _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
            final int _tmpRemTime;
            _tmpRemTime = _cursor.getInt(_cursorIndexOfRemTime);
            final int _tmpDeepTime;
            _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
            final int _tmpLightTime;
            _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpSleepScore;
            _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            final float _tmpOdi;
            _tmpOdi = _cursor.getFloat(_cursorIndexOfOdi);
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSleepItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepItems);
            }
            final List<SleepItem> _tmpSleepItems;
            _tmpSleepItems =sleepItemConverters.stringToObject(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepTags);
            }
            final List<SleepTag> _tmpSleepTags;
            _tmpSleepTags =sleepTagConverters.stringToObject(_tmp_4);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpDataSampleInterval;
            _tmpDataSampleInterval = _cursor.getInt(_cursorIndexOfDataSampleInterval);
            _item = new SleepData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpStartSleep,_tmpEndSleep,_tmpWakingTimes,_tmpAwakeTime,_tmpRemTime,_tmpDeepTime,_tmpLightTime,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpSleepScore,_tmpOdi,_tmpOriginalFileUrl,_tmpIsGoogleFitUploaded,_tmpSleepItems,_tmpSleepTags,_tmpStarFlag,_tmpDataSampleInterval);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run, and the range-bound statement survives for later runs
          // until finalize.
          _cursor.close();
        }
      }

      // The statement is released at finalization, since the Flow may reuse it after any later
      // change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the non-deleted session of the user whose startSleep equals the given value exactly, or
  // null when there is none. It re-emits after any change to sleep_data, so a session inserted
  // later appears in the same Flow.
  @Override
  public Flow<SleepData> getSleepDataByStartSleep(final String userId, final long startSleep) {
    // An exact equality on startSleep. LIMIT 1 keeps a single row when several share this start
    // time.
    final String _sql = "SELECT * FROM sleep_data WHERE userId= ? AND startSleep = ? AND isDeleted = 0 ORDER BY startSleep DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // startSleep is bound as a long in position 2, after userId.
    _statement.bindLong(_argIndex, startSleep);
    // This Flow emits single values, not lists, and an emission may be null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sleep_data"}, new Callable<SleepData>() {
      @Override
      public SleepData call() throws Exception {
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
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfStartSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "startSleep");
          final int _cursorIndexOfEndSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "endSleep");
          final int _cursorIndexOfWakingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "wakingTimes");
          final int _cursorIndexOfAwakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTime");
          final int _cursorIndexOfRemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remTime");
          final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
          final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "odi");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepItems");
          final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfDataSampleInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSampleInterval");
          final SleepData _result;
          // With no matching row, the emitted value is null rather than an empty object.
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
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
            final long _tmpStartSleep;
            _tmpStartSleep = _cursor.getLong(_cursorIndexOfStartSleep);
            final long _tmpEndSleep;
            _tmpEndSleep = _cursor.getLong(_cursorIndexOfEndSleep);
            final int _tmpWakingTimes;
            _tmpWakingTimes = _cursor.getInt(_cursorIndexOfWakingTimes);
            final int _tmpAwakeTime;
            _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
            final int _tmpRemTime;
            _tmpRemTime = _cursor.getInt(_cursorIndexOfRemTime);
            final int _tmpDeepTime;
            _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
            final int _tmpLightTime;
            _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpSleepScore;
            _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            final float _tmpOdi;
            _tmpOdi = _cursor.getFloat(_cursorIndexOfOdi);
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSleepItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepItems);
            }
            final List<SleepItem> _tmpSleepItems;
            _tmpSleepItems =sleepItemConverters.stringToObject(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepTags);
            }
            final List<SleepTag> _tmpSleepTags;
            _tmpSleepTags =sleepTagConverters.stringToObject(_tmp_4);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpDataSampleInterval;
            _tmpDataSampleInterval = _cursor.getInt(_cursorIndexOfDataSampleInterval);
            // Built from the first row only, in the shared 39-value order.
            _result = new SleepData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpStartSleep,_tmpEndSleep,_tmpWakingTimes,_tmpAwakeTime,_tmpRemTime,_tmpDeepTime,_tmpLightTime,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpSleepScore,_tmpOdi,_tmpOriginalFileUrl,_tmpIsGoogleFitUploaded,_tmpSleepItems,_tmpSleepTags,_tmpStarFlag,_tmpDataSampleInterval);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed, and the statement is kept for later re-runs.
          _cursor.close();
        }
      }

      // The statement is released when the callable is finalized, as in the other Flow readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot list of the fileName column of every row of the user. There is no isDeleted filter,
  // so names of rows flagged by either delete method are included too.
  @Override
  public Object getSleepDataFileName(final String userId,
      final Continuation<? super List<String>> $completion) {
    // Only fileName is selected, which is why the loop reads column 0 instead of looking up
    // indexes by name.
    final String _sql = "SELECT fileName FROM sleep_data WHERE userId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A NULL fileName is added as a null entry, so the list can contain nulls and has one
            // entry per row.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          // The order is whatever SQLite returns, since the query has no ORDER BY.
          return _result;
        } finally {
          // A one-shot query, so the cursor and the statement are both released once the list is
          // built.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot list of the user's rows whose sleepTags text differs from the empty string literal in
  // the query. It has no isDeleted filter and no ordering, so flagged rows are included and order
  // is unspecified.
  @Override
  public Object getSleepDataTags(final String userId,
      final Continuation<? super List<SleepData>> $completion) {
    // Rows whose sleepTags is NULL are also left out, because any comparison with NULL is not true
    // in SQL.
    final String _sql = "SELECT * FROM sleep_data WHERE userId =? AND sleepTags != \"\" ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs once without a transaction, under the same cancellation-signal pattern as the other
    // one-shot reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepData>>() {
      @Override
      public List<SleepData> call() throws Exception {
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
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfStartSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "startSleep");
          final int _cursorIndexOfEndSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "endSleep");
          final int _cursorIndexOfWakingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "wakingTimes");
          final int _cursorIndexOfAwakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTime");
          final int _cursorIndexOfRemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remTime");
          final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
          final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "odi");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepItems");
          final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfDataSampleInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSampleInterval");
          // Every row whose tags text passed the filter is mapped in full, lists included.
          final List<SleepData> _result = new ArrayList<SleepData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SleepData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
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
            final long _tmpStartSleep;
            _tmpStartSleep = _cursor.getLong(_cursorIndexOfStartSleep);
            final long _tmpEndSleep;
            _tmpEndSleep = _cursor.getLong(_cursorIndexOfEndSleep);
            final int _tmpWakingTimes;
            _tmpWakingTimes = _cursor.getInt(_cursorIndexOfWakingTimes);
            final int _tmpAwakeTime;
            _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
            final int _tmpRemTime;
            _tmpRemTime = _cursor.getInt(_cursorIndexOfRemTime);
            final int _tmpDeepTime;
            _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
            final int _tmpLightTime;
            _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpSleepScore;
            _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            final float _tmpOdi;
            _tmpOdi = _cursor.getFloat(_cursorIndexOfOdi);
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSleepItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepItems);
            }
            final List<SleepItem> _tmpSleepItems;
            _tmpSleepItems =sleepItemConverters.stringToObject(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepTags);
            }
            final List<SleepTag> _tmpSleepTags;
            // The tag text that passed the filter is parsed back into a list by the same converter
            // that wrote it.
            _tmpSleepTags =sleepTagConverters.stringToObject(_tmp_4);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpDataSampleInterval;
            _tmpDataSampleInterval = _cursor.getInt(_cursorIndexOfDataSampleInterval);
            _item = new SleepData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpStartSleep,_tmpEndSleep,_tmpWakingTimes,_tmpAwakeTime,_tmpRemTime,_tmpDeepTime,_tmpLightTime,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpSleepScore,_tmpOdi,_tmpOriginalFileUrl,_tmpIsGoogleFitUploaded,_tmpSleepItems,_tmpSleepTags,_tmpStarFlag,_tmpDataSampleInterval);
            _result.add(_item);
          }
          // The list may be empty but is never null.
          return _result;
        } finally {
          // Both the cursor and the statement are released after the single run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot list of the user's rows that are neither uploaded nor flagged as deleted. Rows
  // flagged by deleteByUserId have isUploaded reset to 0, but their isDeleted = 1 keeps them out
  // of this list.
  @Override
  public Object getSleepDataByUpload(final String userId,
      final Continuation<? super List<SleepData>> $completion) {
    // Both flags must be 0, and userId is the only bound argument. The query is not ordered.
    final String _sql = "SELECT * FROM sleep_data WHERE isUploaded= 0 AND isDeleted = 0 AND  userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepData>>() {
      @Override
      public List<SleepData> call() throws Exception {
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
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfStartSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "startSleep");
          final int _cursorIndexOfEndSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "endSleep");
          final int _cursorIndexOfWakingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "wakingTimes");
          final int _cursorIndexOfAwakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTime");
          final int _cursorIndexOfRemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remTime");
          final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
          final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "odi");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepItems");
          final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfDataSampleInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSampleInterval");
          // Every non-deleted, not-yet-uploaded row of the user is mapped in full.
          final List<SleepData> _result = new ArrayList<SleepData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SleepData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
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
            final long _tmpStartSleep;
            _tmpStartSleep = _cursor.getLong(_cursorIndexOfStartSleep);
            final long _tmpEndSleep;
            _tmpEndSleep = _cursor.getLong(_cursorIndexOfEndSleep);
            final int _tmpWakingTimes;
            _tmpWakingTimes = _cursor.getInt(_cursorIndexOfWakingTimes);
            final int _tmpAwakeTime;
            _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
            final int _tmpRemTime;
            _tmpRemTime = _cursor.getInt(_cursorIndexOfRemTime);
            final int _tmpDeepTime;
            _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
            final int _tmpLightTime;
            _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpSleepScore;
            _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            final float _tmpOdi;
            _tmpOdi = _cursor.getFloat(_cursorIndexOfOdi);
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSleepItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepItems);
            }
            final List<SleepItem> _tmpSleepItems;
            _tmpSleepItems =sleepItemConverters.stringToObject(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepTags);
            }
            final List<SleepTag> _tmpSleepTags;
            _tmpSleepTags =sleepTagConverters.stringToObject(_tmp_4);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpDataSampleInterval;
            _tmpDataSampleInterval = _cursor.getInt(_cursorIndexOfDataSampleInterval);
            _item = new SleepData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpStartSleep,_tmpEndSleep,_tmpWakingTimes,_tmpAwakeTime,_tmpRemTime,_tmpDeepTime,_tmpLightTime,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpSleepScore,_tmpOdi,_tmpOriginalFileUrl,_tmpIsGoogleFitUploaded,_tmpSleepItems,_tmpSleepTags,_tmpStarFlag,_tmpDataSampleInterval);
            _result.add(_item);
          }
          // An empty list means every visible row of the user is already marked uploaded.
          return _result;
        } finally {
          // Both resources are released, since this query is not re-run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A blocking call, not a suspend function or a Flow: it queries on the calling thread and
  // returns the serviceId of each row in the given set that is marked read, not deleted and owned
  // by the user.
  @Override
  public List<Long> queryReadForServerId(final String userId, final List<Long> serverId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The id placeholders come before userId here, the reverse of getAllSleepData, so the binding
    // below fills the ids first and puts userId last.
    _stringBuilder.append("SELECT serviceId FROM sleep_data WHERE  serviceId IN (");
    final int _inputSize = serverId.size();
    // For ids [10, 11] this writes IN (?,?), and _argCount becomes 3. For an empty list the SQL
    // contains IN (), and only userId is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isRead = 1 AND isDeleted = 0 AND userId =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids fill positions 1 to n in list order: 10 goes to 1 and 11 goes to 2.
    for (Long _item : serverId) {
      // A null id binds NULL, which never matches inside IN, so it adds nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Recomputed from the list size as 1 + n, the position right after the last id, so with two
    // ids userId goes to position 3.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Checks that no suspending Room transaction is in progress before this blocking query runs.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately, with no coroutine dispatch and no change tracking.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each matching row appears once, however often its id repeats in the input, and ids with no
      // matching row are absent. There is no ORDER BY, so the order need not follow the input
      // list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // A NULL serviceId would be added as a null Long.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released in finally, so both are returned
      // even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // One-shot list of every row of the user with the given deviceType. There is no isDeleted filter
  // and no ordering, so flagged rows are returned too.
  @Override
  public Object getByDeviceTypeAndUserId(final int deviceType, final String userId,
      final Continuation<? super List<SleepData>> $completion) {
    // deviceType is compared exactly against the int stored by the adapter.
    final String _sql = "SELECT * FROM sleep_data WHERE deviceType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // deviceType fills position 1 and userId fills position 2, matching their order in the WHERE
    // clause.
    _statement.bindLong(_argIndex, deviceType);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SleepData>>() {
      @Override
      public List<SleepData> call() throws Exception {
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
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfStartSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "startSleep");
          final int _cursorIndexOfEndSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "endSleep");
          final int _cursorIndexOfWakingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "wakingTimes");
          final int _cursorIndexOfAwakeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeTime");
          final int _cursorIndexOfRemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remTime");
          final int _cursorIndexOfDeepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deepTime");
          final int _cursorIndexOfLightTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lightTime");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfSleepScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScore");
          final int _cursorIndexOfOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "odi");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepItems = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepItems");
          final int _cursorIndexOfSleepTags = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTags");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfDataSampleInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSampleInterval");
          // All matching rows are mapped with the same 39-column conversion as the other full-row
          // reads.
          final List<SleepData> _result = new ArrayList<SleepData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SleepData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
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
            final long _tmpStartSleep;
            _tmpStartSleep = _cursor.getLong(_cursorIndexOfStartSleep);
            final long _tmpEndSleep;
            _tmpEndSleep = _cursor.getLong(_cursorIndexOfEndSleep);
            final int _tmpWakingTimes;
            _tmpWakingTimes = _cursor.getInt(_cursorIndexOfWakingTimes);
            final int _tmpAwakeTime;
            _tmpAwakeTime = _cursor.getInt(_cursorIndexOfAwakeTime);
            final int _tmpRemTime;
            _tmpRemTime = _cursor.getInt(_cursorIndexOfRemTime);
            final int _tmpDeepTime;
            _tmpDeepTime = _cursor.getInt(_cursorIndexOfDeepTime);
            final int _tmpLightTime;
            _tmpLightTime = _cursor.getInt(_cursorIndexOfLightTime);
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpSleepScore;
            _tmpSleepScore = _cursor.getInt(_cursorIndexOfSleepScore);
            final float _tmpOdi;
            _tmpOdi = _cursor.getFloat(_cursorIndexOfOdi);
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSleepItems)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSleepItems);
            }
            final List<SleepItem> _tmpSleepItems;
            _tmpSleepItems =sleepItemConverters.stringToObject(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSleepTags)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSleepTags);
            }
            final List<SleepTag> _tmpSleepTags;
            _tmpSleepTags =sleepTagConverters.stringToObject(_tmp_4);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpDataSampleInterval;
            _tmpDataSampleInterval = _cursor.getInt(_cursorIndexOfDataSampleInterval);
            _item = new SleepData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpStartSleep,_tmpEndSleep,_tmpWakingTimes,_tmpAwakeTime,_tmpRemTime,_tmpDeepTime,_tmpLightTime,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpSleepScore,_tmpOdi,_tmpOriginalFileUrl,_tmpIsGoogleFitUploaded,_tmpSleepItems,_tmpSleepTags,_tmpStarFlag,_tmpDataSampleInterval);
            _result.add(_item);
          }
          // An empty list when the user has no rows of that device type.
          return _result;
        } finally {
          // Released after the single run, like the other one-shot reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the number of rows stored for the user across all members, re-counting after each change
  // to sleep_data. There is no isDeleted filter, so flagged rows are counted.
  @Override
  public Flow<Integer> getSleepDataSize(final String userId) {
    // COUNT(*) always returns exactly one non-null row. A user with no rows therefore gets 0, not
    // null.
    final String _sql = "SELECT COUNT(*) FROM sleep_data WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sleep_data"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // With one row always present this branch is the one taken, and the null branches below
          // are not reached in practice.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The count is read from column 0 as an int.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed each run, and the statement is kept for later re-counts.
          _cursor.close();
        }
      }

      // The statement is released when the callable is finalized, as in the other Flows.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits how many of one member's non-deleted sessions are still unread, and re-counts after
  // every change to sleep_data. Flagging a row as deleted or as read both lower the number.
  @Override
  public Flow<Integer> getUnreadSleepCount(final String userId, final String memberId) {
    // All four conditions must hold. A row with isRead = 1, or flagged as deleted, drops out of
    // the count.
    final String _sql = "SELECT COUNT(*) FROM sleep_data WHERE userId = ? AND memberId =? AND isDeleted = 0 AND isRead = 0";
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
    // Same single-value Flow pattern as getSleepDataSize. A member with no unread rows emits 0.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sleep_data"}, new Callable<Integer>() {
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
        }
      }

      // The pooled statement is released only at finalization, since the count query is re-run on
      // every change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the two converters are created by this class itself, so the
  // database needs no converter instances supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
