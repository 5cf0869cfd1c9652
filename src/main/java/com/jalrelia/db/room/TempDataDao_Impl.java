/*
 * Reads and writes temp_data rows for one Room database and maps each row to a TempData of 30
 * columns. Inserts use one compiled INSERT OR REPLACE adapter. Deletes and updates each reuse a
 * shared compiled statement that is acquired, bound, run inside a transaction and released.
 * Suspend reads run once through CoroutinesRoom.execute and release their pooled query when done.
 * The Flow reads keep their bound query for the life of the flow and re-run it whenever Room
 * reports a change to temp_data, so writes here that change rows make them emit again. Three
 * methods are plain blocking calls on the caller's thread.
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
public final class TempDataDao_Impl implements TempDataDao {
  // Shared handle for every statement in this class. It also supplies the transactions used by the
  // writes and the invalidation tracking that drives the Flow queries.
  private final RoomDatabase __db;

  // Serves both insert overloads, so the single-row and list inserts write identical column
  // bindings and the same conflict rule.
  private final EntityInsertionAdapter<TempData> __insertionAdapterOfTempData;

  // Each SharedSQLiteStatement field caches one compiled statement. acquire hands it out and
  // release returns it, so the write methods pair each acquire with a release in an outer finally
  // once the arguments are bound, and repeated calls avoid recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTempDataIsRead;

  // The SQL binds memberId first and userId second, which is not the order of
  // updateTempDataMemberId's parameters. The bind code maps values by their position in the SQL,
  // not by parameter order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTempDataMemberId;

  // The empty-string test on memberId is written into the SQL, so only the new memberId and the
  // userId are bound.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOwnerUnknownData;

  public TempDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempData = new EntityInsertionAdapter<TempData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 30 placeholders follow this column list exactly, and bind index n must write the
        // n-th column named here. Adding or moving a column means changing this string and every
        // index in bind below, and the read mappings further down as well. A row that conflicts on
        // a unique or primary key constraint replaces the existing one instead of aborting the
        // insert.
        return "INSERT OR REPLACE INTO `temp_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`fileName`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`temp`,`tempUnit`,`celDegree`,`fahDegree`,`mode`,`tempArray`,`maximumTemp`,`minimumTemp`,`fileUrl`,`isGoogleFitUploaded`,`starFlag`,`minSettingTemp`,`maxSettingTemp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TempData entity) {
        final TempData value = entity;
        // serviceId is a primitive long and takes slot 1. It is written directly, with no null
        // check, unlike the string columns that follow.
        statement.bindLong(1, value.getServiceId());
        // Each nullable string is checked first. A null getter result is stored as SQL NULL
        // through bindNull, so bindString is reached only with a real value. The readers below
        // restore NULL as a Java null, not an empty string.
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
        // Boolean columns are stored as the integers 1 or 0. The readers turn them back with != 0,
        // and updateTempDataIsRead and queryReadForServerId rely on the same 1 and 0 encoding.
        _tmp = value.isUploaded() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (value.getFileName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFileName());
        }
        // measureTime goes in as a long. The BETWEEN range and the ORDER BY clauses in the queries
        // compare it numerically, so its unit must match whatever the callers pass as range
        // bounds.
        statement.bindLong(10, value.getMeasureTime());
        statement.bindLong(11, value.getMeasureDuration());
        if (value.getRemark() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getRemark());
        }
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        statement.bindLong(14, value.getCreateTime());
        statement.bindLong(15, value.getUpdateTime());
        if (value.getDeviceSn() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getBranchCode());
        }
        // float values are widened to double here and narrowed back by getFloat when read. A float
        // to double to float round trip is exact, so 36.6f stored here reads back as 36.6f.
        statement.bindDouble(18, value.getTemp());
        statement.bindLong(19, value.getTempUnit());
        statement.bindDouble(20, value.getCelDegree());
        statement.bindDouble(21, value.getFahDegree());
        // mode is bound as a long with its sign kept, so a byte of -1 is stored as -1. The readers
        // narrow it back to a byte with a cast.
        statement.bindLong(22, value.getMode());
        if (value.getTempArray() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getTempArray());
        }
        statement.bindDouble(24, value.getMaximumTemp());
        statement.bindDouble(25, value.getMinimumTemp());
        if (value.getFileUrl() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getFileUrl());
        }
        // isGoogleFitUploaded is an int, not a boolean, so the integer the entity holds is stored
        // unchanged rather than folded to 1 or 0. The readers read it back the same way.
        statement.bindLong(27, value.isGoogleFitUploaded());
        statement.bindLong(28, value.getStarFlag());
        statement.bindDouble(29, value.getMinSettingTemp());
        statement.bindDouble(30, value.getMaxSettingTemp());
      }
    };
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold for a row to be deleted, so a memberId whose fileName differs
        // deletes nothing. A NULL bound to either placeholder matches no row, since = NULL is
        // never true in SQL.
        final String _query = "DELETE FROM temp_data WHERE memberId = ? AND fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the user outright, including rows whose isDeleted flag is already
        // set. It deletes the rows instead of setting the flag.
        final String _query = "DELETE FROM temp_data WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTempDataIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are picked by userId plus fileName, so every matching row of that user with that
        // file name takes the new isRead value at once.
        final String _query = "UPDATE temp_data SET isRead = ? WHERE userId = ? AND fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTempDataMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are picked by userId and fileName, so every matching row of that user with that
        // file name moves to the same memberId.
        final String _query = "UPDATE temp_data SET memberId = ? WHERE userId = ? AND fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOwnerUnknownData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose memberId equals the empty string are changed. A row with memberId NULL
        // is left alone, because NULL = '' is not true in SQL.
        final String _query = "UPDATE temp_data SET memberId = ? WHERE userId = ? AND memberId = ''";
        return _query;
      }
    };
  }

  // Writes one row and returns its SQLite rowid as a Long through the continuation. Passing true
  // makes Room run the callable on its transaction executor instead of the caller's thread.
  @Override
  public Object insert(final TempData obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId reports the rowid SQLite gives the written row. It runs before
          // setTransactionSuccessful, so if it throws, the row is rolled back and no id is
          // returned.
          final Long _result = __insertionAdapterOfTempData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list as one unit. The adapter binds and executes each element in turn on the
  // same compiled statement.
  @Override
  public Object insert(final List<TempData> temps, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any row throws, endTransaction runs without setTransactionSuccessful and every row of
        // the list is rolled back. An empty list writes nothing and the transaction still ends
        // normally.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTempData.insert(temps);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend delete that runs on Room's transaction executor and returns Unit once the rows
  // matching memberId and fileName are gone. The number of deleted rows is not reported to the
  // caller.
  @Override
  public Object deleteByMemberId(final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The placeholders are numbered from 1 in SQL order, so memberId takes slot 1 and fileName
        // slot 2. Binding happens before the try blocks open.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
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
        // The outer try returns the shared statement even if beginTransaction or the delete
        // throws. The inner try ends the transaction and rolls it back when
        // setTransactionSuccessful was not reached.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before the return lets endTransaction in the finally commit instead
            // of rolling back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets the next call reuse the compiled DELETE instead of
          // compiling it again.
          __preparedStmtOfDeleteByMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes all rows of one user in a single transaction on Room's transaction executor. A
  // null userId binds NULL and removes nothing, because = NULL never matches.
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

  // Blocking update run on the calling thread. It sets isRead on the rows matching userId and
  // fileName and returns no count, so a caller cannot tell whether any row matched.
  @Override
  public void updateTempDataIsRead(final String userId, final String fileName, final boolean isRead) {
    // Fails fast when called inside a suspending Room transaction. This method opens its own
    // blocking transaction on the caller's thread instead.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTempDataIsRead.acquire();
    int _argIndex = 1;
    // true is stored as 1 and false as 0, which is the value queryReadForServerId tests with
    // isRead = 1.
    final int _tmp = isRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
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
    // The update runs in its own transaction. If executeUpdateDelete throws, the finally ends the
    // transaction without success and the rows keep their old isRead.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateTempDataIsRead.release(_stmt);
    }
  }

  // Suspend update that moves the rows matching userId and fileName to a new memberId, run on
  // Room's transaction executor.
  @Override
  public Object updateTempDataMemberId(final String userId, final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTempDataMemberId.acquire();
        // memberId fills slot 1 because the SET clause comes first in the SQL, then userId takes
        // slot 2 and fileName slot 3. If these bindings were swapped, the user id would be written
        // into memberId.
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
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction ends, so the compiled UPDATE can be handed out again.
          __preparedStmtOfUpdateTempDataMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Blocking call that gives every row of userId whose memberId is the empty string the new
  // memberId. For example, if a user has three rows with memberId '' and one with memberId set,
  // the three take the new memberId and the fourth is unchanged.
  @Override
  public void updateOwnerUnknownData(final String userId, final String memberId) {
    // Rejected inside a suspending Room transaction, like the other blocking writes.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwnerUnknownData.acquire();
    int _argIndex = 1;
    // A null memberId stores NULL. Those rows then no longer match memberId = '', so later calls
    // skip them.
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
    // Binding finishes before the transaction opens. The outer finally returns the statement
    // whether or not the update succeeds.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateOwnerUnknownData.release(_stmt);
    }
  }

  // Returns a Flow that emits a list holding the newest non-deleted row for the user and member,
  // or an empty list when there is none. Each change to temp_data emits a fresh list, even when
  // the newest row stays the same.
  @Override
  public Flow<List<TempData>> getLastTempData(final String userId, final String memberId) {
    // LIMIT 1 after ORDER BY measureTime DESC keeps only the latest measurement. If two rows share
    // the top measureTime, SQLite decides which one is returned.
    final String _sql = "SELECT * FROM temp_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1";
    // Acquired and bound once, outside the callable, because the flow re-runs the same bound query
    // on every emission.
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
    // false means the query is not wrapped in a transaction. The table array tells Room which
    // table's invalidations trigger a new run of call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"temp_data"}, new Callable<List<TempData>>() {
      @Override
      public List<TempData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. A missing column throws instead of
          // filling the field with a default value.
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          // The list is sized from the row count up front, which here is 0 or 1 because of LIMIT
          // 1.
          final List<TempData> _result = new ArrayList<TempData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempData _item;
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
            // Any nonzero stored value reads as true, so a 2 written by other code still comes
            // back as true.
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            // mode is read as a short and cast to byte, which keeps only the low 8 bits. A stored
            // 5 reads as 5 and -1 as -1, but a stored 300 would read as 44, which is 300 minus
            // 256.
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            // Read back as a plain int, matching how bind wrote it, with no boolean conversion.
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            // The arguments are positional and must follow the TempData constructor exactly. Two
            // float or two String fields swapped here would still compile but would silently mix
            // data between columns.
            _item = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The query must stay alive for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage-collected, because the
        // flow may call it any number of times before then.
        _statement.release();
      }
    });
  }

  // Flow of non-deleted rows for the user and member whose measureTime falls within the given
  // range, newest first, emitted again on each change to temp_data.
  @Override
  public Flow<List<TempData>> getDataByTimeInterval(final String userId, final String memberId, final long startDate, final long endDate) {
    // BETWEEN includes both ends. With startDate 100 and endDate 200, rows measured at 100, 150
    // and 200 are returned and a row at 201 is not. If startDate is greater than endDate, no row
    // matches and the flow emits empty lists.
    final String _sql = "SELECT * FROM temp_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 AND measureTime BETWEEN ? AND ? ORDER BY measureTime DESC";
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
    // The range bounds take slots 3 and 4, after the two id strings, in the order they appear in
    // the SQL.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"temp_data"}, new Callable<List<TempData>>() {
      @Override
      public List<TempData> call() throws Exception {
        // Runs the stored query again on each emission. The bound range does not change for the
        // life of this flow, so a different range needs a new call.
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          // Rows are added in cursor order, so the list keeps the query's descending measureTime
          // order.
          final List<TempData> _result = new ArrayList<TempData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempData _item;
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            // Only the low byte of the stored mode survives, so a stored 255 comes back as -1.
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            // Built from the locals read above. A change to the TempData constructor needs the
            // same change in every reader of this class, since each has its own copy of this
            // mapping.
            _item = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query once the flow's callable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of every non-deleted row for the user and member, newest measurement first. There is no
  // row limit, so the emitted list grows with the table.
  @Override
  public Flow<List<TempData>> getAllTempData(final String userId, final String memberId) {
    final String _sql = "SELECT * FROM temp_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC";
    // Two slots: userId at 1 and memberId at 2. A null for either binds NULL, which matches no
    // row, so the flow then emits empty lists.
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
    // Any write that changes temp_data starts a new run of call and a new list emission, even if
    // the change belongs to another user.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"temp_data"}, new Callable<List<TempData>>() {
      @Override
      public List<TempData> call() throws Exception {
        // Each run reads the whole filtered set again; earlier lists are not updated in place.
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          // Capacity is the full row count, so a large history allocates its list once.
          final List<TempData> _result = new ArrayList<TempData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempData _item;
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            // A stored -128 is within byte range and reads back unchanged; only values outside
            // -128 to 127 change under this cast.
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            _item = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission's read, while _statement stays acquired for
          // the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of the row matching userId and fileName. There is no isDeleted filter here, so a row
  // flagged as deleted is still returned.
  @Override
  public Flow<TempData> getTempDataByMeasureTime(final String userId, final String fileName) {
    final String _sql = "SELECT * FROM temp_data WHERE userId = ? AND fileName = ?";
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
    // The callable returns a single TempData, so the flow emits null while no row matches and
    // emits the row once a matching row appears later.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"temp_data"}, new Callable<TempData>() {
      @Override
      public TempData call() throws Exception {
        // The same bound userId and fileName are used for every emission of this flow.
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          final TempData _result;
          // Only the first row is mapped. If several rows share userId and fileName, the rest are
          // ignored, and which row comes first is not fixed because the query has no ORDER BY.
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            _result = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
          } else {
            // No match: emits null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on finalization, not after each run, like the other flows.
        _statement.release();
      }
    });
  }

  // Blocking query that returns which of the given serviceIds belong to the user and are marked
  // read and not deleted. Ids that are not found, unread or deleted are absent from the result, so
  // the returned list can be shorter than the input.
  @Override
  public List<Long> queryReadForServerId(final String userId, final List<Long> serviceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built on each call because the IN list needs one placeholder per id.
    _stringBuilder.append("SELECT serviceId FROM temp_data WHERE serviceId IN (");
    final int _inputSize = serviceIds.size();
    // Adds one ? per element, separated by commas, so three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isRead = 1 AND isDeleted = 0 AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The placeholder count is the number of ids plus the trailing userId. Three ids give 4, and
    // an empty list gives 1 with userId bound at slot 1. The count must stay within SQLite's limit
    // on bound parameters.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // serviceIds must not be null, because size() has already been called on it. A null element
    // binds NULL, which no IN comparison matches.
    for (Long _item : serviceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId goes in the last slot, right after the ids, so with ids at slots 1 to 3 it takes slot
    // 4.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Like the blocking writes, this read must not be called inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is serviceId, the only column selected. Results come in the order SQLite returns
      // them, not the order of the input list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // A NULL serviceId would come back as a Java null rather than 0, keeping nulls distinct
        // from real ids.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Unlike the flows, this query runs once, so both the cursor and the pooled statement are
      // released here.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend read of all rows for the user, with no isDeleted filter and no ORDER BY. Rows flagged
  // as deleted are included, and the order is whatever SQLite returns.
  @Override
  public Object getTempDataByUserId(final String userId, final Continuation<? super List<TempData>> $completion) {
    final String _sql = "SELECT * FROM temp_data WHERE userId = ?";
    // One slot for userId. A null binds NULL and yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Lets Room cancel the running query when the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the callable on Room's query executor without a transaction, and its result
    // resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempData>>() {
      @Override
      public List<TempData> call() throws Exception {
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          // Preallocated to the cursor's row count. An unknown user gives a count of 0 and an
          // empty list, not null.
          final List<TempData> _result = new ArrayList<TempData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempData _item;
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            // The cast keeps the low byte only, so a stored 256 reads back as 0.
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            // Each row becomes a new TempData; nothing is cached between calls.
            _item = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot read releases its statement after the single run, in the same finally as
          // the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend read of the user's rows that are not yet marked uploaded, oldest measurement first.
  @Override
  public Object getTempDataByUpload(final String userId, final Continuation<? super List<TempData>> $completion) {
    // Ascending measureTime puts the earliest pending rows first. Rows flagged isDeleted are still
    // included, because the query does not test that column.
    final String _sql = "SELECT * FROM temp_data WHERE userId = ? AND isUploaded = 0 ORDER BY measureTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Cancelling the caller's coroutine aborts this query through the signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempData>>() {
      @Override
      public List<TempData> call() throws Exception {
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          final List<TempData> _result = new ArrayList<TempData>(_cursor.getCount());
          // Each row read here has isUploaded equal to 0 because of the WHERE clause.
          while(_cursor.moveToNext()) {
            final TempData _item;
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
            // Because the query filters on isUploaded = 0, this value is false for every row
            // returned by this method.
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            // Same mapping as the other readers; a change to one copy must be repeated in all of
            // them.
            _item = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after the one run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend read of every row whose userId is the empty string, regardless of member, isDeleted or
  // upload state, in no fixed order.
  @Override
  public Object getTempDataByVisitor(final Continuation<? super List<TempData>> $completion) {
    final String _sql = "SELECT * FROM temp_data WHERE userId = ''";
    // Zero argument slots, because the empty-string literal is written into the SQL itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's query executor with cancellation, like the other one-shot reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempData>>() {
      @Override
      public List<TempData> call() throws Exception {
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          // Capacity equals the number of rows with an empty userId.
          final List<TempData> _result = new ArrayList<TempData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempData _item;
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            _item = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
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

  // Suspend count of rows whose userId and memberId are both the empty string.
  @Override
  public Object userAndMemberEmptyCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) yields one row even when nothing matches, so the result is 0 in that case. A row
    // with NULL in either column is not counted, because NULL = '' is not true.
    final String _sql = "SELECT COUNT(*) FROM temp_data WHERE userId = '' AND memberId = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Returns a boxed Integer through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst succeeds on the single aggregate row. The null branches only apply to a
          // cursor with no row or a NULL value.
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

  // Suspend count of rows whose userId is the empty string, whatever their memberId.
  @Override
  public Object userEmptyCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM temp_data WHERE userId = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // With two such rows the cursor holds one row with the value 2, and the result is 2.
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

  // Suspend read of the user's non-deleted rows recorded with the given deviceName, in no
  // particular order.
  @Override
  public Object getTempDataByDeviceNameAndUserId(final String deviceName, final String userId, final Continuation<? super List<TempData>> $completion) {
    final String _sql = "SELECT * FROM temp_data WHERE deviceName = ? AND userId = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // deviceName takes slot 1 and userId slot 2. A null for either binds NULL and matches nothing.
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot read on Room's query executor; later changes to the table are not reported to the
    // caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempData>>() {
      @Override
      public List<TempData> call() throws Exception {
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          // An empty list is returned when the device has no rows for that user.
          final List<TempData> _result = new ArrayList<TempData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempData _item;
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            // Only the low byte survives, so a stored 127 reads as 127 and a stored 128 as -128.
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            _item = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor after the one run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend read of the user's non-deleted rows whose deviceType equals the given int, in no
  // particular order.
  @Override
  public Object getByDeviceTypeAndUserId(final int deviceType, final String userId, final Continuation<? super List<TempData>> $completion) {
    final String _sql = "SELECT * FROM temp_data WHERE deviceType = ? AND userId = ? AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int deviceType binds as a long into slot 1 and is compared numerically with the stored
    // integer.
    _statement.bindLong(_argIndex, deviceType);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempData>>() {
      @Override
      public List<TempData> call() throws Exception {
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
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfTempUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tempUnit");
          final int _cursorIndexOfCelDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "celDegree");
          final int _cursorIndexOfFahDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "fahDegree");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfTempArray = CursorUtil.getColumnIndexOrThrow(_cursor, "tempArray");
          final int _cursorIndexOfMaximumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumTemp");
          final int _cursorIndexOfMinimumTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTemp");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfMinSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "minSettingTemp");
          final int _cursorIndexOfMaxSettingTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSettingTemp");
          // Capacity matches the row count for that device type.
          final List<TempData> _result = new ArrayList<TempData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempData _item;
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
            final float _tmpTemp;
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            final int _tmpTempUnit;
            _tmpTempUnit = _cursor.getInt(_cursorIndexOfTempUnit);
            final float _tmpCelDegree;
            _tmpCelDegree = _cursor.getFloat(_cursorIndexOfCelDegree);
            final float _tmpFahDegree;
            _tmpFahDegree = _cursor.getFloat(_cursorIndexOfFahDegree);
            final byte _tmpMode;
            _tmpMode = (byte) _cursor.getShort(_cursorIndexOfMode);
            final String _tmpTempArray;
            if (_cursor.isNull(_cursorIndexOfTempArray)) {
              _tmpTempArray = null;
            } else {
              _tmpTempArray = _cursor.getString(_cursorIndexOfTempArray);
            }
            final float _tmpMaximumTemp;
            _tmpMaximumTemp = _cursor.getFloat(_cursorIndexOfMaximumTemp);
            final float _tmpMinimumTemp;
            _tmpMinimumTemp = _cursor.getFloat(_cursorIndexOfMinimumTemp);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final float _tmpMinSettingTemp;
            _tmpMinSettingTemp = _cursor.getFloat(_cursorIndexOfMinSettingTemp);
            final float _tmpMaxSettingTemp;
            _tmpMaxSettingTemp = _cursor.getFloat(_cursorIndexOfMaxSettingTemp);
            // Assembles the row; the field order must match the TempData constructor.
            _item = new TempData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpTemp,_tmpTempUnit,_tmpCelDegree,_tmpFahDegree,_tmpMode,_tmpTempArray,_tmpMaximumTemp,_tmpMinimumTemp,_tmpFileUrl,_tmpIsGoogleFitUploaded,_tmpStarFlag,_tmpMinSettingTemp,_tmpMaxSettingTemp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled statement is returned after the single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column maps directly to a primitive or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
