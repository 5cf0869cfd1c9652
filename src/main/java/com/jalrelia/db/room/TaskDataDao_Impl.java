/*
 * Persists task records in the task_data table and reads them back, with fourteen columns that map
 * one to one onto the TaskData constructor. Writes go through a single INSERT OR REPLACE adapter
 * and three reusable DELETE statements, each run inside its own transaction on Room's coroutine
 * executor. Reads come in two forms: an observable list filtered by user and member, which Room
 * re-queries whenever task_data is invalidated, and a one-shot lookup by id that is cancelled
 * along with its coroutine. Both readers decode a row the same way. A column added to the table
 * must therefore go into the insert column list, the bind order and both decoders together.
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
public final class TaskDataDao_Impl implements TaskDataDao {
  private final RoomDatabase __db;

  // This is the only insert adapter and both insert overloads share it, so either overload
  // overwrites a row whose key conflicts.
  private final EntityInsertionAdapter<TaskData> __insertionAdapterOfTaskData;

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement out while it is
  // free. Every acquire must be paired with a release, which the delete methods do in a finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStopTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRunningTask;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskById;

  public TaskDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskData = new EntityInsertionAdapter<TaskData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 14 placeholders follow this column list one for one, and bind below must fill them
        // in exactly this order. For example, placeholder 12 is processFlag and placeholder 14 is
        // endDate.
        return "INSERT OR REPLACE INTO `task_data` (`id`,`userId`,`memberId`,`taskTypeId`,`name`,`imageUrl`,`encouragement`,`description`,`weeks`,`timeSelect`,`days`,`processFlag`,`createTime`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TaskData entity) {
        final TaskData value = entity;
        // id is bound from the entity on every insert rather than left out of the column list.
        // Nullable strings get bindNull when absent. taskTypeId, days, processFlag and createTime
        // are primitives and are bound directly.
        statement.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getMemberId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMemberId());
        }
        statement.bindLong(4, value.getTaskTypeId());
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImageUrl());
        }
        if (value.getEncouragement() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getEncouragement());
        }
        if (value.getDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDescription());
        }
        if (value.getWeeks() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWeeks());
        }
        if (value.getTimeSelect() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTimeSelect());
        }
        statement.bindLong(11, value.getDays());
        statement.bindLong(12, value.getProcessFlag());
        statement.bindLong(13, value.getCreateTime());
        // endDate is the only nullable numeric column. A null Long binds NULL; otherwise its value
        // is unboxed into bindLong.
        if (value.getEndDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.getEndDate());
        }
      }
    };
    this.__preparedStmtOfDeleteStopTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose processFlag is anything other than 1. Together with the
        // running-task delete this covers every row with a non-null processFlag, since NULL
        // satisfies neither = 1 nor != 1.
        final String _query = "DELETE FROM task_data WHERE processFlag != 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRunningTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The mirror of the query above: only rows whose processFlag equals 1 are removed.
        final String _query = "DELETE FROM task_data WHERE processFlag = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTaskById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has one placeholder, which deleteTaskById binds each time it runs.
        final String _query = "DELETE FROM task_data WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TaskData obj, final Continuation<? super Long> $completion) {
    // Passing true routes the call to Room's transaction executor. The explicit begin and end
    // calls below still wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the row that was written, or of the replacement row if one
          // conflicted.
          final Long _result = __insertionAdapterOfTaskData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<TaskData> tasks, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list. If any row fails, the exception skips
        // setTransactionSuccessful and endTransaction rolls back every row written so far.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTaskData.insert(tasks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<TaskData>> queryTaskList(final String userId, final String memberId) {
    // Results are ordered newest first by createTime. Both filters use =, so a null userId or
    // memberId binds NULL and the list comes back empty, because NULL = NULL is not true in SQL.
    final String _sql = "SELECT * FROM task_data WHERE userId = ? AND memberId = ? ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The arguments are bound once here, outside the Callable, so every re-run of the flow repeats
    // the same userId and memberId.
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
    // Room re-runs the Callable and emits a new list whenever task_data is invalidated, including
    // by the inserts and deletes in this class.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"task_data"}, new Callable<List<TaskData>>() {
      @Override
      public List<TaskData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter. A missing column throws instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfTaskTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTypeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfEncouragement = CursorUtil.getColumnIndexOrThrow(_cursor, "encouragement");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final int _cursorIndexOfTimeSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSelect");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfProcessFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "processFlag");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          // The list is sized to the row count. With no matching rows the flow emits an empty
          // list, not null.
          final List<TaskData> _result = new ArrayList<TaskData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final int _tmpTaskTypeId;
            _tmpTaskTypeId = _cursor.getInt(_cursorIndexOfTaskTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpEncouragement;
            if (_cursor.isNull(_cursorIndexOfEncouragement)) {
              _tmpEncouragement = null;
            } else {
              _tmpEncouragement = _cursor.getString(_cursorIndexOfEncouragement);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpWeeks;
            if (_cursor.isNull(_cursorIndexOfWeeks)) {
              _tmpWeeks = null;
            } else {
              _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
            }
            final String _tmpTimeSelect;
            if (_cursor.isNull(_cursorIndexOfTimeSelect)) {
              _tmpTimeSelect = null;
            } else {
              _tmpTimeSelect = _cursor.getString(_cursorIndexOfTimeSelect);
            }
            final int _tmpDays;
            _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            final int _tmpProcessFlag;
            _tmpProcessFlag = _cursor.getInt(_cursorIndexOfProcessFlag);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final Long _tmpEndDate;
            // endDate is the only numeric column checked for NULL, so a missing end date stays a
            // null Long instead of being read as a number.
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _item = new TaskData(_tmpId,_tmpUserId,_tmpMemberId,_tmpTaskTypeId,_tmpName,_tmpImageUrl,_tmpEncouragement,_tmpDescription,_tmpWeeks,_tmpTimeSelect,_tmpDays,_tmpProcessFlag,_tmpCreateTime,_tmpEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only on finalization because each invalidation re-runs it.
      // Releasing it after one read would hand a pooled object back while the flow still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteStopTask(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared slot even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStopTask.acquire();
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
          __preparedStmtOfDeleteStopTask.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRunningTask(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same order as deleteStopTask (acquire, transaction, delete, commit,
        // release), with processFlag = 1 as the only difference.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRunningTask.acquire();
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
          __preparedStmtOfDeleteRunningTask.release(_stmt);
        }
      }
    }, $completion);
  }

  // Although it shares a name with the flow query, this overload suspends and returns a single
  // TaskData or null. The id is bound once and only the first row is decoded.
  @Override
  public Object queryTaskList(final int taskId, final Continuation<? super TaskData> $completion) {
    final String _sql = "SELECT * FROM task_data WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    // The cancellation signal lets a cancelled coroutine abort the running query. The false
    // argument means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaskData>() {
      @Override
      public TaskData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfTaskTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskTypeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfEncouragement = CursorUtil.getColumnIndexOrThrow(_cursor, "encouragement");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final int _cursorIndexOfTimeSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSelect");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfProcessFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "processFlag");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final TaskData _result;
          // moveToFirst returns false on an empty cursor, so an unknown id yields null instead of
          // throwing. Any rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final int _tmpTaskTypeId;
            _tmpTaskTypeId = _cursor.getInt(_cursorIndexOfTaskTypeId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpEncouragement;
            if (_cursor.isNull(_cursorIndexOfEncouragement)) {
              _tmpEncouragement = null;
            } else {
              _tmpEncouragement = _cursor.getString(_cursorIndexOfEncouragement);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpWeeks;
            if (_cursor.isNull(_cursorIndexOfWeeks)) {
              _tmpWeeks = null;
            } else {
              _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
            }
            final String _tmpTimeSelect;
            if (_cursor.isNull(_cursorIndexOfTimeSelect)) {
              _tmpTimeSelect = null;
            } else {
              _tmpTimeSelect = _cursor.getString(_cursorIndexOfTimeSelect);
            }
            final int _tmpDays;
            _tmpDays = _cursor.getInt(_cursorIndexOfDays);
            final int _tmpProcessFlag;
            _tmpProcessFlag = _cursor.getInt(_cursorIndexOfProcessFlag);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final Long _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _result = new TaskData(_tmpId,_tmpUserId,_tmpMemberId,_tmpTaskTypeId,_tmpName,_tmpImageUrl,_tmpEncouragement,_tmpDescription,_tmpWeeks,_tmpTimeSelect,_tmpDays,_tmpProcessFlag,_tmpCreateTime,_tmpEndDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, unlike the flow queries, so it goes back to the pool
          // straight after the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTaskById(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound onto the acquired statement on each call, which replaces any value left
        // from an earlier call before executeUpdateDelete runs. An id with no row deletes nothing
        // and completes normally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDeleteTaskById.release(_stmt);
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every TaskData column maps to a String, int, long or
  // Long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
