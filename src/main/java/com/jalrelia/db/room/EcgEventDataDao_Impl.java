/*
 * Maps rows of the ecg_event_data table to EcgEventData objects and back through Room. Writes go
 * through one shared insertion adapter whose INSERT OR REPLACE statement overwrites a conflicting
 * row, and each write runs in its own transaction. Reads either return a list once through a
 * suspending call or return a Flow that re-runs its query whenever Room reports a change to
 * ecg_event_data. Every read decodes the five columns by name in the same way, and SQL NULL in
 * fileName and remark becomes Java null.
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
public final class EcgEventDataDao_Impl implements EcgEventDataDao {
  // Database that every statement and transaction here runs against; it is also handed to the
  // adapter so the adapter can compile its insert statement.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert overloads, so the column order in its
  // SQL and the indices in bind must stay in step.
  private final EntityInsertionAdapter<EcgEventData> __insertionAdapterOfEcgEventData;

  // The adapter holds the database reference, so this DAO must be built with the same RoomDatabase
  // that its queries use.
  public EcgEventDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcgEventData = new EntityInsertionAdapter<EcgEventData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing key is deleted and rewritten
        // instead of the insert failing. The five placeholders match the five bind calls below.
        return "INSERT OR REPLACE INTO `ecg_event_data` (`eventId`,`ecgId`,`fileName`,`markPosition`,`remark`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EcgEventData entity) {
        final EcgEventData value = entity;
        // Placeholders are 1-based and follow the column list in createQuery: eventId 1, ecgId 2,
        // fileName 3, markPosition 4, remark 5.
        statement.bindLong(1, value.getEventId());
        statement.bindLong(2, value.getEcgId());
        // Android's bindString rejects null, so each nullable string is checked and routed to
        // bindNull instead.
        if (value.getFileName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getFileName());
        }
        statement.bindLong(4, value.getMarkPosition());
        if (value.getRemark() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getRemark());
        }
      }
    };
  }

  // Single-row insert whose suspended result is the row id that SQLite assigns to the written row.
  @Override
  public Object insert(final EcgEventData obj, final Continuation<? super Long> $completion) {
    // The true flag asks Room to run the Callable in its transaction context off the caller's
    // thread; the Callable's return value resumes the coroutine.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid of the written row, or -1 when SQLite reports that
          // the insert failed.
          final Long _result = __insertionAdapterOfEcgEventData.insertAndReturnId(obj);
          // Without this mark, endTransaction in the finally block rolls the insert back. An
          // exception skips it, so a failure always rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Batch variant: it returns Unit instead of the new ids.
  @Override
  public Object insert(final List<EcgEventData> tasks, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction wraps the whole list, so if any row throws, none of the rows are kept.
          // An empty list writes nothing and still returns Unit.
          __insertionAdapterOfEcgEventData.insert(tasks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<EcgEventData>> getEventDataList(final String fileName) {
    // Rows come back ascending by markPosition; rows that share a markPosition have no defined
    // order among themselves.
    final String _sql = "SELECT * FROM ecg_event_data WHERE fileName = ? ORDER BY markPosition ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fileName binds NULL, and 'fileName = NULL' is never true in SQL, so the Flow then
    // emits only empty lists.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // The Callable runs once when the Flow is collected and again each time Room invalidates
    // ecg_event_data, for example after an insert. The false flag means no transaction wraps the
    // read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ecg_event_data"}, new Callable<List<EcgEventData>>() {
      @Override
      public List<EcgEventData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfEcgId = CursorUtil.getColumnIndexOrThrow(_cursor, "ecgId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMarkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "markPosition");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // getCount only sizes the list. A query with no rows yields an empty list, never null.
          final List<EcgEventData> _result = new ArrayList<EcgEventData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgEventData _item;
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final long _tmpEcgId;
            _tmpEcgId = _cursor.getLong(_cursorIndexOfEcgId);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpMarkPosition;
            _tmpMarkPosition = _cursor.getInt(_cursorIndexOfMarkPosition);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            // Argument order must match EcgEventData's constructor: eventId, ecgId, fileName,
            // markPosition, remark.
            _item = new EcgEventData(_tmpEventId,_tmpEcgId,_tmpFileName,_tmpMarkPosition,_tmpRemark);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound statement is kept so that the next re-run of
          // the Flow can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this Callable is finalized, because the Flow
        // may re-run the query at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllEventData(final Continuation<? super List<EcgEventData>> $completion) {
    final String _sql = "SELECT * FROM ecg_event_data";
    // No arguments are bound. The statement comes from Room's pool and is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot read on Room's query path. The list resumes the coroutine, and no change tracking
    // is involved.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgEventData>>() {
      @Override
      public List<EcgEventData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfEcgId = CursorUtil.getColumnIndexOrThrow(_cursor, "ecgId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMarkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "markPosition");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final List<EcgEventData> _result = new ArrayList<EcgEventData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgEventData _item;
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final long _tmpEcgId;
            _tmpEcgId = _cursor.getLong(_cursorIndexOfEcgId);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpMarkPosition;
            _tmpMarkPosition = _cursor.getInt(_cursorIndexOfMarkPosition);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item = new EcgEventData(_tmpEventId,_tmpEcgId,_tmpFileName,_tmpMarkPosition,_tmpRemark);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow query, a one-shot read gives its statement back to the pool straight
          // after the cursor closes, even when decoding throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUploadEventData(final Continuation<? super List<EcgEventData>> $completion) {
    // Only rows whose ecgId equals 0 are returned, in no specified order.
    final String _sql = "SELECT * FROM ecg_event_data WHERE ecgId = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgEventData>>() {
      @Override
      public List<EcgEventData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfEcgId = CursorUtil.getColumnIndexOrThrow(_cursor, "ecgId");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfMarkPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "markPosition");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final List<EcgEventData> _result = new ArrayList<EcgEventData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgEventData _item;
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final long _tmpEcgId;
            _tmpEcgId = _cursor.getLong(_cursorIndexOfEcgId);
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final int _tmpMarkPosition;
            _tmpMarkPosition = _cursor.getInt(_cursorIndexOfMarkPosition);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            _item = new EcgEventData(_tmpEventId,_tmpEcgId,_tmpFileName,_tmpMarkPosition,_tmpRemark);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO needs no converter instances supplied through the database builder.
    return Collections.emptyList();
  }
}
