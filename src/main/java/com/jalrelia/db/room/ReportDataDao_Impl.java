/*
 * Maps rows of the report_data table to ReportData objects and back, using the Room runtime.
 * Writes go through one insertion adapter built in the constructor. It binds all nineteen columns
 * in a fixed order and replaces any row whose key clashes. Reads bind their arguments into a
 * pooled query, run it through CoroutinesRoom so that suspend calls resume through the given
 * Continuation, and copy each cursor row into a new ReportData. Two converter instances are shared
 * by writes and reads to turn the sleepScores and spo2Odis lists into strings and back. Nullable
 * text and Boolean columns keep SQL NULL distinct from empty text or false, while isDeleted is
 * always stored as 0 or 1.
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
public final class ReportDataDao_Impl implements ReportDataDao {
  // Every query and the insertion adapter run against this database. The adapter also receives it
  // so it can compile its INSERT statement against the same connection pool.
  private final RoomDatabase __db;

  // Holds the single INSERT OR REPLACE statement for report_data. insert() is the only method here
  // that uses it, and it always calls it inside a transaction.
  private final EntityInsertionAdapter<ReportData> __insertionAdapterOfReportData;

  // One instance serves both the write binding and every reader. Text written into sleepScores by
  // objectToString is therefore parsed back by the same converter's stringToObject, and the two
  // must stay inverse to each other.
  private final SleepScoreConverters __sleepScoreConverters = new SleepScoreConverters();

  // Plays the same role for the spo2Odis column as the sleep-score converter plays for
  // sleepScores. The string it produces on write is the exact input its stringToObject receives on
  // read.
  private final Spo2OdiConverters __spo2OdiConverters = new Spo2OdiConverters();

  // Only stores the database and builds the adapter. No SQL runs until one of the DAO methods is
  // called.
  public ReportDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportData = new EntityInsertionAdapter<ReportData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes used in bind(): the nth column is parameter
        // n. For example, sleepScores is the 12th column, so it is bound at 12. Adding or moving a
        // column therefore means renumbering every later bind call. OR REPLACE removes the
        // existing row that clashes on a unique key and writes the new one, instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `report_data` (`id`,`userId`,`memberId`,`type`,`startDate`,`endDate`,`oxygenMonitorDayProportion`,`averageSleepDuration`,`minOxygen`,`odiMore5DayProportion`,`compareSleepScoreLast`,`sleepScores`,`compareSpo2ScoreLast`,`spo2Odis`,`isRead`,`isDeleted`,`createTime`,`updateTime`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReportData entity) {
        final ReportData value = entity;
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getUserId());
        statement.bindLong(3, value.getMemberId());
        statement.bindLong(4, value.getType());
        statement.bindLong(5, value.getStartDate());
        statement.bindLong(6, value.getEndDate());
        // A null String is bound as SQL NULL rather than as empty text, so readers, which test
        // isNull first, hand null back to ReportData.
        if (value.getOxygenMonitorDayProportion() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOxygenMonitorDayProportion());
        }
        if (value.getAverageSleepDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAverageSleepDuration());
        }
        // minOxygen comes from a primitive getter and is always bound as a number, so this path
        // never writes NULL into that column.
        statement.bindLong(9, value.getMinOxygen());
        if (value.getOdiMore5DayProportion() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOdiMore5DayProportion());
        }
        if (value.getCompareSleepScoreLast() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCompareSleepScoreLast());
        }
        // The converter decides the stored text form. When it returns null the column gets NULL,
        // and on read that NULL is passed straight back into stringToObject.
        final String _tmp = __sleepScoreConverters.objectToString(value.getSleepScores());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp);
        }
        if (value.getCompareSpo2ScoreLast() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCompareSpo2ScoreLast());
        }
        final String _tmp_1 = __spo2OdiConverters.objectToString(value.getSpo2Odis());
        if (_tmp_1 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_1);
        }
        // Tri-state mapping: null becomes NULL, true becomes 1 and false becomes 0. For example, a
        // report with isRead() == false is stored as 0, not NULL, yet a filter such as isRead = 1
        // skips both kinds of row.
        final Integer _tmp_2 = value.isRead() == null ? null : (value.isRead() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_2);
        }
        final int _tmp_3;
        // isDeleted is a primitive boolean, so the column always gets 0 or 1 and never NULL.
        _tmp_3 = value.isDeleted() ? 1 : 0;
        statement.bindLong(16, _tmp_3);
        statement.bindLong(17, value.getCreateTime());
        statement.bindLong(18, value.getUpdateTime());
        // Uses the same tri-state rule as isRead, so an unknown upload state survives a round trip
        // as null rather than turning into false.
        final Integer _tmp_4 = value.isUploaded() == null ? null : (value.isUploaded() ? 1 : 0);
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
      }
    };
  }

  @Override
  public Object getAllSleepReportData(final int userId, final Continuation<? super List<ReportData>> $completion) {
    final String _sql = "SELECT * FROM report_data WHERE userId = ? ORDER BY startDate DESC, type DESC";
    // Takes a pooled query with one argument slot. It must be released after the read, which the
    // finally block below does even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReportData>>() {
      @Override
      public List<ReportData> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor into memory first. The rows are
        // read directly while the cursor is open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the loop does not depend on
          // the column order of SELECT *. A missing column throws here instead of silently reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfOxygenMonitorDayProportion = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenMonitorDayProportion");
          final int _cursorIndexOfAverageSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSleepDuration");
          final int _cursorIndexOfMinOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "minOxygen");
          final int _cursorIndexOfOdiMore5DayProportion = CursorUtil.getColumnIndexOrThrow(_cursor, "odiMore5DayProportion");
          final int _cursorIndexOfCompareSleepScoreLast = CursorUtil.getColumnIndexOrThrow(_cursor, "compareSleepScoreLast");
          final int _cursorIndexOfSleepScores = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScores");
          final int _cursorIndexOfCompareSpo2ScoreLast = CursorUtil.getColumnIndexOrThrow(_cursor, "compareSpo2ScoreLast");
          final int _cursorIndexOfSpo2Odis = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Odis");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          // Sized to the row count. A user with no rows gets an empty list, never null.
          final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportData _item;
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
            final String _tmpOxygenMonitorDayProportion;
            // Each nullable text column is tested with isNull first, so SQL NULL maps explicitly
            // to Java null before the value reaches ReportData.
            if (_cursor.isNull(_cursorIndexOfOxygenMonitorDayProportion)) {
              _tmpOxygenMonitorDayProportion = null;
            } else {
              _tmpOxygenMonitorDayProportion = _cursor.getString(_cursorIndexOfOxygenMonitorDayProportion);
            }
            final String _tmpAverageSleepDuration;
            if (_cursor.isNull(_cursorIndexOfAverageSleepDuration)) {
              _tmpAverageSleepDuration = null;
            } else {
              _tmpAverageSleepDuration = _cursor.getString(_cursorIndexOfAverageSleepDuration);
            }
            final int _tmpMinOxygen;
            _tmpMinOxygen = _cursor.getInt(_cursorIndexOfMinOxygen);
            final String _tmpOdiMore5DayProportion;
            if (_cursor.isNull(_cursorIndexOfOdiMore5DayProportion)) {
              _tmpOdiMore5DayProportion = null;
            } else {
              _tmpOdiMore5DayProportion = _cursor.getString(_cursorIndexOfOdiMore5DayProportion);
            }
            final String _tmpCompareSleepScoreLast;
            if (_cursor.isNull(_cursorIndexOfCompareSleepScoreLast)) {
              _tmpCompareSleepScoreLast = null;
            } else {
              _tmpCompareSleepScoreLast = _cursor.getString(_cursorIndexOfCompareSleepScoreLast);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSleepScores)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSleepScores);
            }
            final List<SleepScore> _tmpSleepScores;
            // stringToObject receives null when the column is NULL. The converter's own null
            // handling therefore decides whether sleepScores comes back as null or as some list.
            _tmpSleepScores = __sleepScoreConverters.stringToObject(_tmp);
            final String _tmpCompareSpo2ScoreLast;
            if (_cursor.isNull(_cursorIndexOfCompareSpo2ScoreLast)) {
              _tmpCompareSpo2ScoreLast = null;
            } else {
              _tmpCompareSpo2ScoreLast = _cursor.getString(_cursorIndexOfCompareSpo2ScoreLast);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSpo2Odis)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSpo2Odis);
            }
            final List<Spo2Odi> _tmpSpo2Odis;
            _tmpSpo2Odis = __spo2OdiConverters.stringToObject(_tmp_1);
            final Boolean _tmpIsRead;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsRead)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            }
            // NULL stays null, 0 becomes false and any non-zero value becomes true. For example, a
            // stored 2 reads back as true.
            _tmpIsRead = _tmp_2 == null ? null : _tmp_2 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // isDeleted reads 0 as false and any other stored value as true. Because the getter is
            // primitive, no null case exists.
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
            // The arguments must follow ReportData's constructor parameter order exactly. Several
            // neighbours share a type, such as the String proportions and the long dates, so
            // swapping two of them would compile but put the data in the wrong fields.
            _item = new ReportData(_tmpId,_tmpUserId,_tmpMemberId,_tmpType,_tmpStartDate,_tmpEndDate,_tmpOxygenMonitorDayProportion,_tmpAverageSleepDuration,_tmpMinOxygen,_tmpOdiMore5DayProportion,_tmpCompareSleepScoreLast,_tmpSleepScores,_tmpCompareSpo2ScoreLast,_tmpSpo2Odis,_tmpIsRead,_tmpIsDeleted,_tmpCreateTime,_tmpUpdateTime,_tmpIsUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement gives the pooled query back only
          // once nothing still reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ReportData>> newSleepReportData(final int userId) {
    final String _sql = "SELECT * FROM report_data WHERE userId = ? ORDER BY startDate DESC, type DESC";
    // The statement is acquired once and shared by every re-run of the Callable. This is why it is
    // not released after each query, unlike in the suspend readers.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Only the tables listed here are observed. Writes to report_data, including insert() below,
    // trigger a new emission, while writes to other tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"report_data"}, new Callable<List<ReportData>>() {
      @Override
      public List<ReportData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfOxygenMonitorDayProportion = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenMonitorDayProportion");
          final int _cursorIndexOfAverageSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSleepDuration");
          final int _cursorIndexOfMinOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "minOxygen");
          final int _cursorIndexOfOdiMore5DayProportion = CursorUtil.getColumnIndexOrThrow(_cursor, "odiMore5DayProportion");
          final int _cursorIndexOfCompareSleepScoreLast = CursorUtil.getColumnIndexOrThrow(_cursor, "compareSleepScoreLast");
          final int _cursorIndexOfSleepScores = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScores");
          final int _cursorIndexOfCompareSpo2ScoreLast = CursorUtil.getColumnIndexOrThrow(_cursor, "compareSpo2ScoreLast");
          final int _cursorIndexOfSpo2Odis = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Odis");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final List<ReportData> _result = new ArrayList<ReportData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportData _item;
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
            final String _tmpOxygenMonitorDayProportion;
            if (_cursor.isNull(_cursorIndexOfOxygenMonitorDayProportion)) {
              _tmpOxygenMonitorDayProportion = null;
            } else {
              _tmpOxygenMonitorDayProportion = _cursor.getString(_cursorIndexOfOxygenMonitorDayProportion);
            }
            final String _tmpAverageSleepDuration;
            if (_cursor.isNull(_cursorIndexOfAverageSleepDuration)) {
              _tmpAverageSleepDuration = null;
            } else {
              _tmpAverageSleepDuration = _cursor.getString(_cursorIndexOfAverageSleepDuration);
            }
            final int _tmpMinOxygen;
            _tmpMinOxygen = _cursor.getInt(_cursorIndexOfMinOxygen);
            final String _tmpOdiMore5DayProportion;
            if (_cursor.isNull(_cursorIndexOfOdiMore5DayProportion)) {
              _tmpOdiMore5DayProportion = null;
            } else {
              _tmpOdiMore5DayProportion = _cursor.getString(_cursorIndexOfOdiMore5DayProportion);
            }
            final String _tmpCompareSleepScoreLast;
            if (_cursor.isNull(_cursorIndexOfCompareSleepScoreLast)) {
              _tmpCompareSleepScoreLast = null;
            } else {
              _tmpCompareSleepScoreLast = _cursor.getString(_cursorIndexOfCompareSleepScoreLast);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSleepScores)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSleepScores);
            }
            final List<SleepScore> _tmpSleepScores;
            _tmpSleepScores = __sleepScoreConverters.stringToObject(_tmp);
            final String _tmpCompareSpo2ScoreLast;
            if (_cursor.isNull(_cursorIndexOfCompareSpo2ScoreLast)) {
              _tmpCompareSpo2ScoreLast = null;
            } else {
              _tmpCompareSpo2ScoreLast = _cursor.getString(_cursorIndexOfCompareSpo2ScoreLast);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSpo2Odis)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSpo2Odis);
            }
            final List<Spo2Odi> _tmpSpo2Odis;
            _tmpSpo2Odis = __spo2OdiConverters.stringToObject(_tmp_1);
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
            _item = new ReportData(_tmpId,_tmpUserId,_tmpMemberId,_tmpType,_tmpStartDate,_tmpEndDate,_tmpOxygenMonitorDayProportion,_tmpAverageSleepDuration,_tmpMinOxygen,_tmpOdiMore5DayProportion,_tmpCompareSleepScoreLast,_tmpSleepScores,_tmpCompareSpo2ScoreLast,_tmpSpo2Odis,_tmpIsRead,_tmpIsDeleted,_tmpCreateTime,_tmpUpdateTime,_tmpIsUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the same bound statement must stay
          // usable for the next emission.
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
  public Object querySleepWeekReportDataRead(final int userId, final List<Long> ids, final Continuation<? super List<Long>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM report_data WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type = 1 AND id IN (");
    // Appends one placeholder per id. A null list still gets exactly one placeholder, which is
    // later bound to NULL. Since id IN (NULL) matches no row, the result is then empty. An empty
    // list appends no placeholders at all.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isRead = 1 ORDER BY startDate DESC, type DESC");
    final String _sql = _stringBuilder.toString();
    // The slot count must equal the number of placeholders. For example, ids [5, 9, 12] produce
    // three placeholders and an _argCount of 1 + 3 = 4, with userId in slot 1 and the ids in slots
    // 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Id binding starts at slot 2 because slot 1 already holds userId. The loop then advances one
    // slot per element, in list order.
    _argIndex = 2;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Long _item : ids) {
        // A null element is bound as NULL. It never equals any id, so it matches no row, but it
        // still uses up its slot so the later ids stay aligned.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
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
            // Column 0 is the only selected column, id. A NULL there would be added to the result
            // as a null entry rather than skipped.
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

  @Override
  public Object querySleepMonthReportDataRead(final int userId, final List<Long> ids, final Continuation<? super List<Long>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM report_data WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type = 2 AND id IN (");
    // For example, ids [7] give IN (?) and two slots, and a null list gives IN (?) bound to NULL,
    // which returns nothing.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isRead = 1 ORDER BY startDate DESC, type DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Long _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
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

  @Override
  public Object querySleepReport(final long id, final Continuation<? super ReportData> $completion) {
    final String _sql = "SELECT * FROM report_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReportData>() {
      @Override
      public ReportData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfOxygenMonitorDayProportion = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenMonitorDayProportion");
          final int _cursorIndexOfAverageSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSleepDuration");
          final int _cursorIndexOfMinOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "minOxygen");
          final int _cursorIndexOfOdiMore5DayProportion = CursorUtil.getColumnIndexOrThrow(_cursor, "odiMore5DayProportion");
          final int _cursorIndexOfCompareSleepScoreLast = CursorUtil.getColumnIndexOrThrow(_cursor, "compareSleepScoreLast");
          final int _cursorIndexOfSleepScores = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepScores");
          final int _cursorIndexOfCompareSpo2ScoreLast = CursorUtil.getColumnIndexOrThrow(_cursor, "compareSpo2ScoreLast");
          final int _cursorIndexOfSpo2Odis = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Odis");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final ReportData _result;
          // Only the first row is turned into a ReportData. Any further rows returned for the same
          // id are ignored.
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
            final String _tmpOxygenMonitorDayProportion;
            if (_cursor.isNull(_cursorIndexOfOxygenMonitorDayProportion)) {
              _tmpOxygenMonitorDayProportion = null;
            } else {
              _tmpOxygenMonitorDayProportion = _cursor.getString(_cursorIndexOfOxygenMonitorDayProportion);
            }
            final String _tmpAverageSleepDuration;
            if (_cursor.isNull(_cursorIndexOfAverageSleepDuration)) {
              _tmpAverageSleepDuration = null;
            } else {
              _tmpAverageSleepDuration = _cursor.getString(_cursorIndexOfAverageSleepDuration);
            }
            final int _tmpMinOxygen;
            _tmpMinOxygen = _cursor.getInt(_cursorIndexOfMinOxygen);
            final String _tmpOdiMore5DayProportion;
            if (_cursor.isNull(_cursorIndexOfOdiMore5DayProportion)) {
              _tmpOdiMore5DayProportion = null;
            } else {
              _tmpOdiMore5DayProportion = _cursor.getString(_cursorIndexOfOdiMore5DayProportion);
            }
            final String _tmpCompareSleepScoreLast;
            if (_cursor.isNull(_cursorIndexOfCompareSleepScoreLast)) {
              _tmpCompareSleepScoreLast = null;
            } else {
              _tmpCompareSleepScoreLast = _cursor.getString(_cursorIndexOfCompareSleepScoreLast);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSleepScores)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSleepScores);
            }
            final List<SleepScore> _tmpSleepScores;
            _tmpSleepScores = __sleepScoreConverters.stringToObject(_tmp);
            final String _tmpCompareSpo2ScoreLast;
            if (_cursor.isNull(_cursorIndexOfCompareSpo2ScoreLast)) {
              _tmpCompareSpo2ScoreLast = null;
            } else {
              _tmpCompareSpo2ScoreLast = _cursor.getString(_cursorIndexOfCompareSpo2ScoreLast);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSpo2Odis)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSpo2Odis);
            }
            final List<Spo2Odi> _tmpSpo2Odis;
            _tmpSpo2Odis = __spo2OdiConverters.stringToObject(_tmp_1);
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
            _result = new ReportData(_tmpId,_tmpUserId,_tmpMemberId,_tmpType,_tmpStartDate,_tmpEndDate,_tmpOxygenMonitorDayProportion,_tmpAverageSleepDuration,_tmpMinOxygen,_tmpOdiMore5DayProportion,_tmpCompareSleepScoreLast,_tmpSleepScores,_tmpCompareSpo2ScoreLast,_tmpSpo2Odis,_tmpIsRead,_tmpIsDeleted,_tmpCreateTime,_tmpUpdateTime,_tmpIsUploaded);
          } else {
            // No matching row gives a null result rather than an exception, so callers must handle
            // null.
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
  public Object insert(final List<ReportData> reports, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction must be matched by the endTransaction in finally. If
        // setTransactionSuccessful was not reached first, that end call rolls back all inserts
        // made so far.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReportData.insert(reports);
          // Reached only after every entity has been inserted. It marks the transaction so that
          // endTransaction commits instead of rolling back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
