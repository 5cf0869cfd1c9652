/*
 * Stores and reads tag rows in the sleep_tag table of a Room database through suspend calls and
 * one observable query. Both insert paths bind the same three columns (tag, color, flag) in the
 * same order but handle conflicts differently: the list insert keeps existing rows and the single
 * insert overwrites them. Every write runs inside its own transaction on Room's coroutine
 * executor. getAllSleepTag re-runs its SELECT whenever Room reports that sleep_tag changed, so
 * writes made through this class reach its collectors.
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
public final class SleepTagDao_Impl implements SleepTagDao {
  private final RoomDatabase __db;

  // Used only by the list insert. INSERT OR IGNORE skips any row that conflicts with an existing
  // key, so the stored color and flag for that key stay as they were.
  private final EntityInsertionAdapter<SleepTag> __insertionAdapterOfSleepTag;

  // Used only by the single insert. INSERT OR REPLACE removes a conflicting row and writes the new
  // one, so this path overwrites.
  private final EntityInsertionAdapter<SleepTag> __insertionAdapterOfSleepTag_1;

  public SleepTagDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepTag = new EntityInsertionAdapter<SleepTag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `sleep_tag` (`tag`,`color`,`flag`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SleepTag entity) {
        final SleepTag value = entity;
        // Placeholders are 1-based: 1 is tag, 2 is color and 3 is flag. A null string goes through
        // bindNull and becomes SQL NULL. flag is a primitive int and is bound without a null
        // check.
        if (value.getTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTag());
        }
        if (value.getColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getColor());
        }
        statement.bindLong(3, value.getFlag());
      }
    };
    this.__insertionAdapterOfSleepTag_1 = new EntityInsertionAdapter<SleepTag>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `sleep_tag` (`tag`,`color`,`flag`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SleepTag entity) {
        final SleepTag value = entity;
        if (value.getTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTag());
        }
        if (value.getColor() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getColor());
        }
        statement.bindLong(3, value.getFlag());
      }
    };
  }

  @Override
  public Object insert(final List<SleepTag> tasks, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row already
        // inserted.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSleepTag.insert(tasks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final SleepTag obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId gives the SQLite rowid of the row just written. Because the replace
          // path first removes a conflicting row, this is the id of the fresh row.
          final Long _result = __insertionAdapterOfSleepTag_1.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SleepTag>> getAllSleepTag() {
    // Rows are sorted by flag in ascending order. SQL leaves the order of rows with equal flag
    // unspecified.
    final String _sql = "SELECT * FROM sleep_tag ORDER BY flag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names the invalidation that re-runs the Callable and emits a new list. The
    // false argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sleep_tag"}, new Callable<List<SleepTag>>() {
      @Override
      public List<SleepTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final List<SleepTag> _result = new ArrayList<SleepTag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SleepTag _item;
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final int _tmpFlag;
            _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
            _item = new SleepTag(_tmpTag,_tmpColor,_tmpFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow reuses one pooled query for every re-run, so the query goes back to
      // RoomSQLiteQuery's pool only when this Callable is finalized, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteTags(final List<String> tags, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM sleep_tag WHERE tag IN (");
        final int _inputSize = tags.size();
        // One ? is added per tag, separated by commas. For tags [a, b, c] the SQL becomes DELETE
        // FROM sleep_tag WHERE tag IN (?,?,?), and the loop binds a, b and c at indexes 1 to 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on the list size, so it is compiled afresh on each call instead of
        // being held as a shared statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : tags) {
          // A null element binds NULL, which matches no row, because tag IN (NULL) is never true
          // in SQL.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps straight to a String or an int.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
