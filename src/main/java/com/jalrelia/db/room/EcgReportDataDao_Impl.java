/*
 * Persists EcgReportData rows in ecg_report_data through Room and reads them back, either once
 * through suspending calls or as a Flow that re-queries after every change to the table. Three
 * list-valued fields are stored as strings produced by two converter objects, and three boolean
 * fields are stored as integers 0 or 1, two of them nullable. Writes share one INSERT OR REPLACE
 * adapter inside a transaction, and reads decode all 22 columns by name in one fixed pattern. Two
 * lookups build their SQL at call time to fit an IN list of ids and return those ids whose rows
 * are marked read.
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
public final class EcgReportDataDao_Impl implements EcgReportDataDao {
  // Database that all statements and transactions run against; the insertion adapter is bound to
  // it too.
  private final RoomDatabase __db;

  // Used by insert. Its SQL column list and the bind indices 1 to 22 must stay aligned.
  private final EntityInsertionAdapter<EcgReportData> __insertionAdapterOfEcgReportData;

  // Turns dayEvents lists to and from strings. The same instance serves the writes in bind and the
  // reads in every query.
  private final DayErrorEventConverters __dayErrorEventConverters = new DayErrorEventConverters();

  // Serves both lastWeekEvents and lastMonthEvents, since both hold lists of ErrorEvent, so the
  // two columns share one string format.
  private final ErrorEventConverters __errorEventConverters = new ErrorEventConverters();

  // The converter fields are initialized before this body runs, so bind can use them as soon as
  // the adapter exists.
  public EcgReportDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcgReportData = new EntityInsertionAdapter<EcgReportData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // 22 columns with 22 placeholders. OR REPLACE deletes a row that clashes on a key and
        // writes this one instead of failing.
        return "INSERT OR REPLACE INTO `ecg_report_data` (`id`,`userId`,`memberId`,`type`,`startDate`,`endDate`,`measureCount`,`measureDuration`,`lastWeekMeasureCount`,`lastWeekMeasureDuration`,`maxHr`,`minHr`,`lastWeekEvents`,`dayEvents`,`isRead`,`isDeleted`,`createTime`,`updateTime`,`isUploaded`,`lastMonthMeasureCount`,`lastMonthMeasureDuration`,`lastMonthEvents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EcgReportData entity) {
        final EcgReportData value = entity;
        // Indices follow createQuery's column list; for example isRead is 15 and isUploaded is 19.
        // Reordering one side without the other writes values into the wrong columns.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getUserId());
        statement.bindLong(3, value.getMemberId());
        statement.bindLong(4, value.getType());
        // Dates and times are bound as plain longs with no conversion, and the read paths take
        // them back with getLong.
        statement.bindLong(5, value.getStartDate());
        statement.bindLong(6, value.getEndDate());
        statement.bindLong(7, value.getMeasureCount());
        statement.bindLong(8, value.getMeasureDuration());
        statement.bindLong(9, value.getLastWeekMeasureCount());
        statement.bindLong(10, value.getLastWeekMeasureDuration());
        statement.bindLong(11, value.getMaxHr());
        statement.bindLong(12, value.getMinHr());
        // A null string from the converter is stored as SQL NULL. The stored string is what the
        // read paths later pass to stringToObject.
        final String _tmp = __errorEventConverters.objectToString(value.getLastWeekEvents());
        if (_tmp == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp);
        }
        final String _tmp_1 = __dayErrorEventConverters.objectToString(value.getDayEvents());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        // A nullable Boolean is stored in three states: null becomes NULL, true becomes 1 and
        // false becomes 0. For example, isRead() returning false binds 0.
        final Integer _tmp_2 = value.isRead() == null ? null : (value.isRead() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
        final int _tmp_3;
        // isDeleted is a primitive boolean, so it is stored as 0 or 1 and never as NULL.
        _tmp_3 = value.isDeleted() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        statement.bindLong(17, value.getCreateTime());
        statement.bindLong(18, value.getUpdateTime());
        // The same three-state mapping as isRead, applied to isUploaded.
        final Integer _tmp_4 = value.isUploaded() == null ? null : (value.isUploaded() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
        statement.bindLong(20, value.getLastMonthMeasureCount());
        statement.bindLong(21, value.getLastMonthMeasureDuration());
        // lastMonthEvents goes through the same ErrorEvent converter as lastWeekEvents.
        final String _tmp_5 = __errorEventConverters.objectToString(value.getLastMonthEvents());
        if (_tmp_5 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_5);
        }
      }
    };
  }

  // Batch insert only; this DAO has no single-row insert.
  @Override
  public Object insert(final List<EcgReportData> reports, final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run this Callable in its transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All reports are written in one transaction, so a failure on any element rolls back the
          // whole batch.
          __insertionAdapterOfEcgReportData.insert(reports);
          // If this mark is skipped, endTransaction rolls back. An exception jumps straight to
          // finally, so nothing is committed.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a stream rather than a suspending call, so collectors see the list again after every
  // write to the table.
  @Override
  public Flow<List<EcgReportData>> newEcgReportData(final int userId) {
    // Newest startDate comes first, and for equal startDate the higher type comes first. For
    // example, two reports with the same start and types 1 and 2 are listed with type 2 first.
    final String _sql = "SELECT * FROM ecg_report_data WHERE userId = ? ORDER BY startDate DESC, type DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is the only argument; the int widens to long for binding.
    _statement.bindLong(_argIndex, userId);
    // Room re-runs the Callable each time ecg_report_data is invalidated, so the Flow emits a
    // fresh full list after every insert.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ecg_report_data"}, new Callable<List<EcgReportData>>() {
      @Override
      public List<EcgReportData> call() throws Exception {
        // The statement stays bound across re-runs; only this pass's cursor is closed at the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per pass, so decoding does not depend on the table's
          // column order. A missing column makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measureCount");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfLastWeekMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekMeasureCount");
          final int _cursorIndexOfLastWeekMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekMeasureDuration");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfLastWeekEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekEvents");
          final int _cursorIndexOfDayEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "dayEvents");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfLastMonthMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthMeasureCount");
          final int _cursorIndexOfLastMonthMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthMeasureDuration");
          final int _cursorIndexOfLastMonthEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthEvents");
          // Sized from getCount. A query with no rows yields an empty list, never null.
          final List<EcgReportData> _result = new ArrayList<EcgReportData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgReportData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpMeasureCount;
            _tmpMeasureCount = _cursor.getInt(_cursorIndexOfMeasureCount);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final int _tmpLastWeekMeasureCount;
            _tmpLastWeekMeasureCount = _cursor.getInt(_cursorIndexOfLastWeekMeasureCount);
            final int _tmpLastWeekMeasureDuration;
            _tmpLastWeekMeasureDuration = _cursor.getInt(_cursorIndexOfLastWeekMeasureDuration);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastWeekEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastWeekEvents);
            }
            final List<ErrorEvent> _tmpLastWeekEvents;
            // A NULL cell passes null to the converter, and the converter's result is stored in
            // the entity unchanged.
            _tmpLastWeekEvents = __errorEventConverters.stringToObject(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDayEvents)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDayEvents);
            }
            final List<DayErrorEvent> _tmpDayEvents;
            // dayEvents uses the other converter, so its string format is separate from the two
            // ErrorEvent columns.
            _tmpDayEvents = __dayErrorEventConverters.stringToObject(_tmp_1);
            final Boolean _tmpIsRead;
            final Integer _tmp_2;
            // isNull is checked first so that a NULL cell stays null instead of going through
            // getInt.
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            }
            // Any non-zero integer reads as true. For example, 1 gives true, 0 gives false and
            // NULL gives null, which mirrors the mapping in bind.
            _tmpIsRead = _tmp_2 == null ? null : _tmp_2 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            // No null check here, because bind always writes 0 or 1 to isDeleted.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final Boolean _tmpIsUploaded;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsUploaded);
            }
            _tmpIsUploaded = _tmp_4 == null ? null : _tmp_4 != 0;
            final int _tmpLastMonthMeasureCount;
            _tmpLastMonthMeasureCount = _cursor.getInt(_cursorIndexOfLastMonthMeasureCount);
            final int _tmpLastMonthMeasureDuration;
            _tmpLastMonthMeasureDuration = _cursor.getInt(_cursorIndexOfLastMonthMeasureDuration);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastMonthEvents)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastMonthEvents);
            }
            final List<ErrorEvent> _tmpLastMonthEvents;
            _tmpLastMonthEvents = __errorEventConverters.stringToObject(_tmp_5);
            // Arguments follow EcgReportData's constructor order, which matches the 22 columns in
            // the order they are inserted.
            _item = new EcgReportData(_tmpId,_tmpUserId,_tmpMemberId,_tmpType,_tmpStartDate,_tmpEndDate,_tmpMeasureCount,_tmpMeasureDuration,_tmpLastWeekMeasureCount,_tmpLastWeekMeasureDuration,_tmpMaxHr,_tmpMinHr,_tmpLastWeekEvents,_tmpDayEvents,_tmpIsRead,_tmpIsDeleted,_tmpCreateTime,_tmpUpdateTime,_tmpIsUploaded,_tmpLastMonthMeasureCount,_tmpLastMonthMeasureDuration,_tmpLastMonthEvents);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is given back only when this Callable is finalized, because the
        // Flow may re-run it until then.
        _statement.release();
      }
    });
  }

  // Same query and ordering as newEcgReportData, but answered once through a suspending call
  // instead of as a stream.
  @Override
  public Object getAllEcgReportData(final int userId, final Continuation<? super List<EcgReportData>> $completion) {
    final String _sql = "SELECT * FROM ecg_report_data WHERE userId = ? ORDER BY startDate DESC, type DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read with no surrounding transaction; the decoded list
    // resumes the coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgReportData>>() {
      @Override
      public List<EcgReportData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measureCount");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfLastWeekMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekMeasureCount");
          final int _cursorIndexOfLastWeekMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekMeasureDuration");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfLastWeekEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekEvents");
          final int _cursorIndexOfDayEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "dayEvents");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfLastMonthMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthMeasureCount");
          final int _cursorIndexOfLastMonthMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthMeasureDuration");
          final int _cursorIndexOfLastMonthEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthEvents");
          final List<EcgReportData> _result = new ArrayList<EcgReportData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgReportData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpMeasureCount;
            _tmpMeasureCount = _cursor.getInt(_cursorIndexOfMeasureCount);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final int _tmpLastWeekMeasureCount;
            _tmpLastWeekMeasureCount = _cursor.getInt(_cursorIndexOfLastWeekMeasureCount);
            final int _tmpLastWeekMeasureDuration;
            _tmpLastWeekMeasureDuration = _cursor.getInt(_cursorIndexOfLastWeekMeasureDuration);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastWeekEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastWeekEvents);
            }
            final List<ErrorEvent> _tmpLastWeekEvents;
            _tmpLastWeekEvents = __errorEventConverters.stringToObject(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDayEvents)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDayEvents);
            }
            final List<DayErrorEvent> _tmpDayEvents;
            _tmpDayEvents = __dayErrorEventConverters.stringToObject(_tmp_1);
            final Boolean _tmpIsRead;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            }
            _tmpIsRead = _tmp_2 == null ? null : _tmp_2 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final Boolean _tmpIsUploaded;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsUploaded);
            }
            _tmpIsUploaded = _tmp_4 == null ? null : _tmp_4 != 0;
            final int _tmpLastMonthMeasureCount;
            _tmpLastMonthMeasureCount = _cursor.getInt(_cursorIndexOfLastMonthMeasureCount);
            final int _tmpLastMonthMeasureDuration;
            _tmpLastMonthMeasureDuration = _cursor.getInt(_cursorIndexOfLastMonthMeasureDuration);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastMonthEvents)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastMonthEvents);
            }
            final List<ErrorEvent> _tmpLastMonthEvents;
            _tmpLastMonthEvents = __errorEventConverters.stringToObject(_tmp_5);
            _item = new EcgReportData(_tmpId,_tmpUserId,_tmpMemberId,_tmpType,_tmpStartDate,_tmpEndDate,_tmpMeasureCount,_tmpMeasureDuration,_tmpLastWeekMeasureCount,_tmpLastWeekMeasureDuration,_tmpMaxHr,_tmpMinHr,_tmpLastWeekEvents,_tmpDayEvents,_tmpIsRead,_tmpIsDeleted,_tmpCreateTime,_tmpUpdateTime,_tmpIsUploaded,_tmpLastMonthMeasureCount,_tmpLastMonthMeasureDuration,_tmpLastMonthEvents);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally right after the single pass, so the statement returns to the pool
          // even if decoding or a converter throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns which of the given ids belong to userId, have type 2 and are marked read.
  @Override
  public Object queryEcgWeekReportDataRead(final int userId, final List<Long> ids, final Continuation<? super List<Long>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text depends on ids.size(), so it is assembled on each call instead of being a
    // constant.
    _stringBuilder.append("SELECT DISTINCT id FROM ecg_report_data WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type = 2 AND id IN (");
    final int _inputSize = ids.size();
    // Appends one placeholder per id, separated by commas; for example, three ids give 'id IN
    // (?,?,?)'. An empty list gives 'IN ()', which SQLite treats as matching no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only rows whose isRead is exactly 1 count; rows with 0 or NULL are left out.
    _stringBuilder.append(") AND isRead = 1");
    final String _sql = _stringBuilder.toString();
    // One argument for userId plus one per id; for example, 3 ids need 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Ids start at index 2 because index 1 holds userId, and they are bound in the list's
    // iteration order.
    _argIndex = 2;
    for (Long _item : ids) {
      // A null id binds NULL, which never equals any id, so it adds no match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // The result has a single column, so it is read by position 0 rather than by name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // DISTINCT makes each matching id appear once, even if ids lists it twice. The order of
          // the result is unspecified.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item_1;
            // NULL cells become null elements to fit the List<Long> return type.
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
    }, $completion);
  }

  // Same as queryEcgWeekReportDataRead except that the SQL fixes type = 1 instead of type = 2.
  @Override
  public Object queryEcgMonthReportDataRead(final int userId, final List<Long> ids, final Continuation<? super List<Long>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT id FROM ecg_report_data WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type = 1 AND id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isRead = 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item_1;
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
    }, $completion);
  }

  // Fetches one report by id; the suspended result is null when no row matches.
  @Override
  public Object queryEcgReport(final long id, final Continuation<? super EcgReportData> $completion) {
    // Only the first row of the cursor is used, whatever the number of matches.
    final String _sql = "SELECT * FROM ecg_report_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EcgReportData>() {
      @Override
      public EcgReportData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "measureCount");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfLastWeekMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekMeasureCount");
          final int _cursorIndexOfLastWeekMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekMeasureDuration");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfLastWeekEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "lastWeekEvents");
          final int _cursorIndexOfDayEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "dayEvents");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfLastMonthMeasureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthMeasureCount");
          final int _cursorIndexOfLastMonthMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthMeasureDuration");
          final int _cursorIndexOfLastMonthEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMonthEvents");
          final EcgReportData _result;
          // When moveToFirst returns false, no row has that id, and the method resumes with null
          // instead of throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpMemberId;
            _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpStartDate;
            _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            final long _tmpEndDate;
            _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            final int _tmpMeasureCount;
            _tmpMeasureCount = _cursor.getInt(_cursorIndexOfMeasureCount);
            final int _tmpMeasureDuration;
            _tmpMeasureDuration = _cursor.getInt(_cursorIndexOfMeasureDuration);
            final int _tmpLastWeekMeasureCount;
            _tmpLastWeekMeasureCount = _cursor.getInt(_cursorIndexOfLastWeekMeasureCount);
            final int _tmpLastWeekMeasureDuration;
            _tmpLastWeekMeasureDuration = _cursor.getInt(_cursorIndexOfLastWeekMeasureDuration);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLastWeekEvents)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLastWeekEvents);
            }
            final List<ErrorEvent> _tmpLastWeekEvents;
            _tmpLastWeekEvents = __errorEventConverters.stringToObject(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDayEvents)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDayEvents);
            }
            final List<DayErrorEvent> _tmpDayEvents;
            _tmpDayEvents = __dayErrorEventConverters.stringToObject(_tmp_1);
            final Boolean _tmpIsRead;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            }
            _tmpIsRead = _tmp_2 == null ? null : _tmp_2 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_3 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final Boolean _tmpIsUploaded;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsUploaded)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsUploaded);
            }
            _tmpIsUploaded = _tmp_4 == null ? null : _tmp_4 != 0;
            final int _tmpLastMonthMeasureCount;
            _tmpLastMonthMeasureCount = _cursor.getInt(_cursorIndexOfLastMonthMeasureCount);
            final int _tmpLastMonthMeasureDuration;
            _tmpLastMonthMeasureDuration = _cursor.getInt(_cursorIndexOfLastMonthMeasureDuration);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastMonthEvents)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLastMonthEvents);
            }
            final List<ErrorEvent> _tmpLastMonthEvents;
            _tmpLastMonthEvents = __errorEventConverters.stringToObject(_tmp_5);
            // Built with the same column decoding as the list queries, so a row reads identically
            // through either path.
            _result = new EcgReportData(_tmpId,_tmpUserId,_tmpMemberId,_tmpType,_tmpStartDate,_tmpEndDate,_tmpMeasureCount,_tmpMeasureDuration,_tmpLastWeekMeasureCount,_tmpLastWeekMeasureDuration,_tmpMaxHr,_tmpMinHr,_tmpLastWeekEvents,_tmpDayEvents,_tmpIsRead,_tmpIsDeleted,_tmpCreateTime,_tmpUpdateTime,_tmpIsUploaded,_tmpLastMonthMeasureCount,_tmpLastMonthMeasureDuration,_tmpLastMonthEvents);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement returns to the pool whether or not a row was found.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because both converters are created directly in field initializers instead of being
    // supplied through the database builder.
    return Collections.emptyList();
  }
}
