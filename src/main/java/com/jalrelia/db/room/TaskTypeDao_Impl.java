/*
 * Stores and fetches task_type rows through one Room database handle. Writes go through an
 * insertion adapter whose INSERT OR REPLACE statement is compiled once and bound per entity, and a
 * whole list is written inside a single transaction. Reads take a one-argument pooled query, run
 * it off the caller's coroutine with a cancellation signal, and map at most one cursor row into a
 * TaskType. Both public operations are Kotlin suspend functions seen from Java: they take a
 * Continuation and return either the result or the suspension marker.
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
public final class TaskTypeDao_Impl implements TaskTypeDao {
  private final RoomDatabase __db;

  // Holds the compiled insert statement; insert reuses it for each row of a batch and calls bind
  // once per entity.
  private final EntityInsertionAdapter<TaskType> __insertionAdapterOfTaskType;

  public TaskTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskType = new EntityInsertionAdapter<TaskType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that conflicts on a unique or primary key constraint is replaced instead of
        // aborting the insert. Bind positions 1 to 4 follow this column order, so the two must
        // change together.
        return "INSERT OR REPLACE INTO `task_type` (`id`,`name`,`description`,`imageUrl`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TaskType entity) {
        final TaskType value = entity;
        statement.bindLong(1, value.getId());
        // A null string is stored as SQL NULL, so bindString is reached only with a non-null
        // value.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImageUrl());
        }
      }
    };
  }

  @Override
  public Object insert(final List<TaskType> tasks, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The list commits as one unit. If any row throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back every row of the batch; an empty list writes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTaskType.insert(tasks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTaskTypeById(final int id, final Continuation<? super TaskType> $completion) {
    final String _sql = "SELECT * FROM task_type WHERE id = ?";
    // Takes a statement from Room's shared pool with one argument slot. The finally below returns
    // it after the single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets coroutine cancellation abort the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaskType>() {
      @Override
      public TaskType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final TaskType _result;
          // Only the first row is read. With no matching id the result is null, so callers must
          // handle a missing type.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _result = new TaskType(_tmpId,_tmpName,_tmpDescription,_tmpImageUrl);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to an int or a String.
    return Collections.emptyList();
  }
}
