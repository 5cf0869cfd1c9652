/*
 * Stores and reads rows of the user_data table through Room on Android, turning each row into a
 * UserData object of 24 columns and back. Writes use one insert adapter and two delete statements
 * that the constructor prepares, plus one delete whose SQL is built on each call because its IN
 * list changes length, and each write runs inside its own transaction through
 * CoroutinesRoom.execute. Reads come in three shapes: Flows that run their query again whenever
 * user_data changes, suspend calls that run once, and blocking calls that query on the caller's
 * thread. Every read maps the cursor with the same null checks and the same 0/1-to-boolean rule as
 * the insert binding, so a column added or moved must be changed in the insert column list, in
 * bind and in every mapping block together.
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
 * Implements UserDataDao against one RoomDatabase passed in at construction. Apart from the
 * database and three reusable statement helpers, the object holds no state, so one instance can
 * serve every caller of the DAO. The suppressed warnings cover the raw and deprecated Room helper
 * calls used in the method bodies.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDataDao_Impl implements UserDataDao {
  // The database that every query, transaction and statement here runs against. The insertion
  // adapter and both shared statements are built against this same instance, so they compile their
  // SQL on this database's connection.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one UserData into its 24 placeholders at a
  // time. Both insert overloads go through it, so the column order in its SQL and the bind
  // positions below control how every write lays out its values.
  private final EntityInsertionAdapter<UserData> __insertionAdapterOfUserData;

  // Reusable compiled statement for deleting every row of one user. Each call must acquire it,
  // bind its single argument and release it afterwards, so that later calls can reuse the same
  // compiled statement instead of compiling new SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Reusable compiled statement for deleting the rows that match both a user id and a member id.
  // It has two placeholders, userId first and memberId second, and it is acquired and released the
  // same way as the single-argument delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserIdAndMemberId;

  // Builds the three write helpers once for the life of this DAO. Room compiles their SQL when
  // each helper is first used, not here, so constructing the DAO does no database work. Every SQL
  // string the helpers need comes from the createQuery overrides below.
  public UserDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserData = new EntityInsertionAdapter<UserData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means that when a new row clashes with an existing one on a primary-key or
        // unique constraint, SQLite deletes the old row and inserts this one instead of failing,
        // so inserting an object whose key already exists overwrites all 24 columns. The order of
        // names in the column list fixes placeholders 1 to 24, and bind must use exactly that
        // order.
        return "INSERT OR REPLACE INTO `user_data` (`id`,`memberId`,`startMemberId`,`userId`,`name`,`gender`,`birthday`,`height`,`weight`,`avatar`,`remark`,`isDeleted`,`isAiDefault`,`isHostUser`,`isMainUser`,`locationBase64Path`,`targetWeight`,`isSportsman`,`googleFit`,`isBaby`,`fitbit`,`isCurMember`,`createTime`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserData entity) {
        final UserData value = entity;
        // The id getter returns a boxed Long. When it is null, the code binds SQL NULL instead of
        // unboxing, because unboxing null would throw a NullPointerException.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // memberId and startMemberId are primitive longs, so they are always bound as numbers and
        // never as NULL. A memberId of 0 is stored as 0, and the tourist queries below select rows
        // by exactly that value.
        statement.bindLong(2, value.getMemberId());
        statement.bindLong(3, value.getStartMemberId());
        // Every nullable string column follows this pattern: NULL when the getter returns null,
        // text otherwise. The check is needed because the framework's bindString rejects a null
        // argument, so a null field would otherwise make the whole insert throw.
        if (value.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserId());
        }
        if (value.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getName());
        }
        if (value.getGender() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGender());
        }
        // birthday, height and weight are stored as plain text just as the getters return them. No
        // parsing or unit conversion happens here, so whatever string format the caller uses is
        // what the read methods return later.
        if (value.getBirthday() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBirthday());
        }
        if (value.getHeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHeight());
        }
        if (value.getWeight() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWeight());
        }
        if (value.getAvatar() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAvatar());
        }
        if (value.getRemark() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRemark());
        }
        // SQLite has no boolean type, so each flag is written as the integer 1 or 0. For example,
        // isDeleted true binds 1 at position 12 and false binds 0. The read methods treat any
        // nonzero value as true, and getCurMember's SQL compares against the literal 1 that this
        // encoding produces.
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        statement.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAiDefault() ? 1 : 0;
        statement.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isHostUser() ? 1 : 0;
        statement.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isMainUser() ? 1 : 0;
        statement.bindLong(15, _tmp_3);
        // locationBase64Path and targetWeight are nullable strings at positions 16 and 17. They
        // use the same NULL-or-text rule as the earlier strings, which sit between the isMainUser
        // flag and the isSportsman flag.
        if (value.getLocationBase64Path() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLocationBase64Path());
        }
        if (value.getTargetWeight() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getTargetWeight());
        }
        final int _tmp_4;
        _tmp_4 = value.isSportsman() ? 1 : 0;
        statement.bindLong(18, _tmp_4);
        final int _tmp_5;
        // googleFit and fitbit are read through getters without the is prefix, but they are flags
        // like the rest and get the same 1/0 encoding, at positions 19 and 21.
        _tmp_5 = value.getGoogleFit() ? 1 : 0;
        statement.bindLong(19, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isBaby() ? 1 : 0;
        statement.bindLong(20, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getFitbit() ? 1 : 0;
        statement.bindLong(21, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isCurMember() ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        // createTime is a primitive long and is stored unchanged. getTouristsUserData orders its
        // result by this column with the newest first, so the value set here decides where a row
        // appears in that list.
        statement.bindLong(23, value.getCreateTime());
        final int _tmp_9;
        _tmp_9 = value.isUploaded() ? 1 : 0;
        statement.bindLong(24, _tmp_9);
      }
    };
    // SQL for removing every row whose userId equals the bound value, whatever its memberId. If
    // the bound value is NULL, the comparison is never true and nothing is deleted.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_data WHERE userId = ?";
        return _query;
      }
    };
    // The placeholder order is userId first and memberId second. deleteByUserIdAndMemberId binds
    // its arguments in that same order, so the parameter order of the method does not matter, only
    // these positions do.
    this.__preparedStmtOfDeleteByUserIdAndMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_data WHERE userId = ? AND memberId = ?";
        return _query;
      }
    };
  }

  // Inserts a whole list inside one transaction. Passing true to CoroutinesRoom.execute runs the
  // callable as a transactional write off the caller's coroutine. If any row throws,
  // setTransactionSuccessful is never reached and endTransaction rolls back, so either every row
  // is written or none is. An empty list commits a transaction that writes nothing.
  @Override
  public Object insert(final List<UserData> users, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // beginTransaction comes before the insert, and endTransaction sits in finally, so the
        // transaction is closed on both success and exception. Only the setTransactionSuccessful
        // call decides whether that close commits or rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserData.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one object and returns the row id SQLite reports for it. With OR REPLACE, a clash
  // replaces the old row and the id returned is that of the newly inserted row. The framework
  // reports -1 when the insert fails without throwing, so callers that check the id should treat
  // -1 as no row written.
  @Override
  public Object insert(final UserData obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through bind above, executes the statement and
          // returns the id. The result is captured before the commit so the value can be returned
          // once the transaction is marked successful.
          final Long _result = __insertionAdapterOfUserData.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes a user's rows whose memberId appears in the given list. The SQL is built on every call
  // because an IN list needs one placeholder per element, so a shared statement with a fixed
  // number of placeholders cannot be reused here. The whole delete runs in one transaction.
  @Override
  public Object deleteByMemberIds(final String userId, final List<Long> memberIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The text is assembled in three parts: the fixed prefix, a run of comma-separated
        // placeholders, and the userId condition. For memberIds [5, 7] the result is "DELETE FROM
        // user_data WHERE memberId IN (?,?) AND userId = ?".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM user_data WHERE memberId IN (");
        // The list size sets both the number of placeholders and the position of userId. An empty
        // list produces "IN ()", which SQLite accepts and which matches no row, so nothing is
        // deleted and userId goes to position 1.
        final int _inputSize = memberIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND userId = ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh for this call's SQL, since a different list length
        // produces different text.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Bind positions start at 1 and follow the list order. A null element binds NULL, and in
        // SQL NULL never matches an IN list, so a null entry deletes nothing but still takes up
        // its placeholder.
        for (Long _item : memberIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // userId always takes the last position, 1 plus the list size. For example, with two
        // member ids it is bound at 3. Setting the index explicitly keeps it correct whatever the
        // loop left in the counter.
        _argIndex = 1 + _inputSize;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // All binding is finished before the transaction starts, so only the execution runs inside
        // it. If the delete throws, the finally block rolls back because the transaction was not
        // marked successful.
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

  // Deletes every row of one user through the shared statement. A null userId binds NULL, and
  // since "userId = NULL" is never true, that call removes nothing.
  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the prepared statement. It must be returned by release in the outer
        // finally below, otherwise the shared statement is never reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The nested try blocks give two separate guarantees. The inner one always ends the
        // transaction and rolls back on failure. The outer one always releases the statement, even
        // when the delete throws, so a failed call does not keep the shared statement held.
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

  // Deletes the rows that match both a user id and a member id. The memberId arrives as a String
  // and is bound as text at position 2, while the insert binding writes memberId as a number. Null
  // for either argument binds NULL, and no row can match NULL.
  @Override
  public Object deleteByUserIdAndMemberId(final String userId, final String memberId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserIdAndMemberId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The index is set to 2 explicitly to line up with the second placeholder, memberId, in
        // the shared statement's SQL.
        _argIndex = 2;
        if (memberId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, memberId);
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
          __preparedStmtOfDeleteByUserIdAndMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow of the first row that matches a member id and a user id, or null when no row
  // matches. The arguments are bound once when the method is called. Every later run of the query,
  // triggered by a change to user_data, reuses those same values.
  @Override
  public Flow<UserData> getUserDataByMemberIdAndUserId(final String memberId, final String userId) {
    // The SQL names memberId first, so memberId is bound at 1 and userId at 2. This matches the
    // method's parameter order.
    final String _sql = "SELECT * FROM user_data WHERE memberId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // createFlow runs the callable once for the first emission. It runs it again each time Room's
    // invalidation tracker reports a change to any table in this array, here only user_data.
    // Passing false runs each query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_data"}, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        // maybeCopy is false, so the raw cursor is read directly. Each run opens its own cursor
        // and closes it in the finally block, while the bound statement is kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // the order in which SELECT * returns columns. If a named column is missing, the lookup
          // throws an IllegalArgumentException, which reaches the Flow's collector.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final UserData _result;
          // Only the first row is mapped. If several rows match, the rest are ignored, and no
          // ORDER BY decides which row comes first. When no row matches, moveToFirst is false and
          // the Flow emits null.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            // id is the only numeric column read as a nullable Long. A NULL id becomes null
            // instead of 0, which keeps it consistent with the insert side, where a null id is
            // bound as NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            // memberId, startMemberId and createTime are read straight into primitive longs with
            // no NULL check, matching the primitive getters that always bind a number on insert.
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            // Each flag column comes back as an integer and becomes true for any nonzero value. So
            // 1 gives true, 0 gives false, and a stored 2 would also give true. This reverses the
            // 1/0 encoding in bind.
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            // The 24 constructor arguments follow the same order as the insert column list, from
            // id through isUploaded. Reordering the UserData constructor requires changing this
            // call in every read method.
            _result = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released here, when the callable is garbage-collected, and not in a
      // finally block. The Flow may run the same bound statement many times, so it has to stay
      // acquired for as long as the callable can still be invoked.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the first row that matches a start member id and a user id, or null when
  // none matches. The parameters arrive as (userId, startMemberId), but the SQL names
  // startMemberId first, so the binding below follows the SQL and not the signature.
  @Override
  public Flow<UserData> getUserDataByStartIdAndUserId(final String userId, final String startMemberId) {
    final String _sql = "SELECT * FROM user_data WHERE startMemberId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startMemberId is bound at position 1 and userId at 2, matching "startMemberId = ? AND userId
    // = ?". Both are bound as text, or as NULL when null, and a NULL match fails for every row.
    if (startMemberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startMemberId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Same re-query mechanics as the other Flows: it reruns on any change to user_data and keeps
    // the bound statement until the callable is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_data"}, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final UserData _result;
          // Only the first matching row is mapped. No ORDER BY is given, so when several rows
          // share a start member id for this user, which one is returned is not fixed by the
          // query.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            _result = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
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

  // Returns a Flow of every row belonging to one user. The Flow emits an empty list, never null,
  // when the user has no rows, and it emits a new list after each change to user_data.
  @Override
  public Flow<List<UserData>> getUserDataByUserId(final String userId) {
    final String _sql = "SELECT * FROM user_data WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_data"}, new Callable<List<UserData>>() {
      @Override
      public List<UserData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          // The list is sized from the cursor's row count up front. The while loop starts from the
          // position before the first row, so moveToNext visits every row exactly once. The loop
          // does not run for an empty result.
          final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserData _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            _item = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
            // Rows are appended in cursor order. The SQL has no ORDER BY, so callers should not
            // rely on any particular order of the list.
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

  // Returns a Flow of the current-member row for a user, meaning the row whose isCurMember column
  // holds 1. It emits null when the user has no such row. The literal 1 matches the value bind
  // writes for true. A row holding another nonzero value would read as true but would not match
  // this query.
  @Override
  public Flow<UserData> getCurMember(final String userId) {
    // LIMIT 1 returns at most one row. If more than one row for the user carries the flag, the
    // query does not fix which one is returned, because there is no ORDER BY.
    final String _sql = "SELECT * FROM user_data WHERE isCurMember = 1 AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_data"}, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final UserData _result;
          // With LIMIT 1, the cursor holds zero or one row. moveToFirst alone decides between a
          // mapped object and null.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            _result = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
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

  // Returns a Flow of the user's row where startMemberId equals memberId, comparing two columns of
  // the same row. It emits null when no row meets that condition. getMasterUser runs the same SQL
  // once and blocks, while this version keeps watching user_data.
  @Override
  public Flow<UserData> getMaster(final String userId) {
    // The column comparison needs no argument, so the only placeholder is userId. LIMIT 1 with no
    // ORDER BY leaves the choice open if several rows qualify.
    final String _sql = "SELECT * FROM user_data WHERE startMemberId = memberId AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_data"}, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final UserData _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            _result = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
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

  // Blocking form of getMaster. It runs the query on the caller's thread and returns the row or
  // null directly. The pooled query is used only once, so it is released in the finally block
  // instead of by a finalizer.
  @Override
  public UserData getMasterUser(final String userId) {
    final String _sql = "SELECT * FROM user_data WHERE startMemberId = memberId AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // This is Room's check that the blocking query is not being run from inside a suspending
    // transaction block, where it would run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
      final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
      final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
      final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
      final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
      final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
      final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
      final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
      final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
      final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final UserData _result;
      // A single moveToFirst reads the only row LIMIT 1 allows. With an empty result the method
      // returns null, so callers must handle a missing row.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        final long _tmpStartMemberId;
        _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsAiDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
        _tmpIsAiDefault = _tmp_1 != 0;
        final boolean _tmpIsHostUser;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
        _tmpIsHostUser = _tmp_2 != 0;
        final boolean _tmpIsMainUser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
        _tmpIsMainUser = _tmp_3 != 0;
        final String _tmpLocationBase64Path;
        if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
          _tmpLocationBase64Path = null;
        } else {
          _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
        }
        final String _tmpTargetWeight;
        if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
          _tmpTargetWeight = null;
        } else {
          _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
        }
        final boolean _tmpIsSportsman;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
        _tmpIsSportsman = _tmp_4 != 0;
        final boolean _tmpGoogleFit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
        _tmpGoogleFit = _tmp_5 != 0;
        final boolean _tmpIsBaby;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
        _tmpIsBaby = _tmp_6 != 0;
        final boolean _tmpFitbit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
        _tmpFitbit = _tmp_7 != 0;
        final boolean _tmpIsCurMember;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
        _tmpIsCurMember = _tmp_8 != 0;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpIsUploaded;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_9 != 0;
        _result = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. After release, _statement may
      // be handed to another query, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow of every row belonging to any user who has at least one row with memberId 0,
  // newest createTime first. For example, if user A has rows with memberId 0 and 12, and user B
  // has only memberId 5, the list holds both of A's rows and none of B's.
  @Override
  public Flow<List<UserData>> getTouristsUserData() {
    // The inner SELECT DISTINCT gathers the qualifying userIds, and the outer query returns all of
    // their rows, not just the memberId 0 rows. ORDER BY createTime DESC puts the row with the
    // largest createTime first.
    final String _sql = "SELECT * FROM user_data WHERE userId IN (SELECT DISTINCT userId FROM user_data WHERE memberId = 0) ORDER BY createTime DESC";
    // The query has no placeholders, so the pooled query is acquired with zero arguments and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_data"}, new Callable<List<UserData>>() {
      @Override
      public List<UserData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          // Rows are collected in the order set by the SQL's ORDER BY clause, so the list keeps
          // the newest-first order. An empty result gives an empty list.
          final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserData _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            _item = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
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

  // Counts how many distinct users have at least one row with memberId 0, as a one-shot suspend
  // call. With the example above, the result is 1, since only user A qualifies however many rows A
  // has.
  @Override
  public Object getTouristsUserCount(final Continuation<? super Integer> $completion) {
    // The DISTINCT subquery turns rows into users before COUNT runs, so a user with three memberId
    // 0 rows still counts once.
    final String _sql = "SELECT COUNT(*) FROM (SELECT DISTINCT userId FROM user_data WHERE memberId = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A COUNT query always returns exactly one row holding a number, even when nothing
          // matches, in which case it is 0. In practice, the null branches keep this mapping in
          // the same shape as the nullable reads but do not change the result of this query.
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
          // The query is released in the finally block because this suspend call runs it only
          // once, unlike the Flows, which keep theirs bound for re-queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts all rows belonging to users who have at least one memberId 0 row. It counts rows, not
  // users, so with the earlier example, where user A has two rows, the result is 2, while
  // getTouristsUserCount gives 1.
  @Override
  public Object userEmptyCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM user_data WHERE userId IN (SELECT DISTINCT userId FROM user_data WHERE memberId = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // As with the other count, COUNT always yields one row. The result is 0 when no user has
          // a memberId 0 row, not null.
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

  // Returns a Flow of one row for the user whose isUploaded column is 0, or null when every row of
  // that user is marked as uploaded. The Flow emits again after each change to user_data, so once
  // the row is rewritten with the flag set, the next emission moves on to another matching row or
  // to null.
  @Override
  public Flow<UserData> getMemberUnUploaded(final String userId) {
    // isUploaded = 0 matches the 0 that bind writes for false. LIMIT 1 with no ORDER BY means the
    // query does not fix which of several not-yet-uploaded rows is returned.
    final String _sql = "SELECT * FROM user_data WHERE isUploaded = 0 AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_data"}, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final UserData _result;
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            _result = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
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

  // Blocking read of a user's rows whose memberId is greater than 0. Rows with memberId 0, the
  // ones the tourist queries select, and any negative ids are excluded. It returns an empty list
  // when nothing matches and releases the pooled query before returning.
  @Override
  public List<UserData> getServerUserData(final String userId) {
    final String _sql = "SELECT * FROM user_data WHERE memberId > 0 AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
      final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
      final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
      final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
      final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
      final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
      final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
      final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
      final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
      final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      // The list is presized from the row count and then filled in cursor order. The SQL has no
      // ORDER BY, so that order is not fixed.
      final List<UserData> _result = new ArrayList<UserData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserData _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        final long _tmpStartMemberId;
        _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpHeight;
        if (_cursor.isNull(_cursorIndexOfHeight)) {
          _tmpHeight = null;
        } else {
          _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
        }
        final String _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsAiDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
        _tmpIsAiDefault = _tmp_1 != 0;
        final boolean _tmpIsHostUser;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
        _tmpIsHostUser = _tmp_2 != 0;
        final boolean _tmpIsMainUser;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
        _tmpIsMainUser = _tmp_3 != 0;
        final String _tmpLocationBase64Path;
        if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
          _tmpLocationBase64Path = null;
        } else {
          _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
        }
        final String _tmpTargetWeight;
        if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
          _tmpTargetWeight = null;
        } else {
          _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
        }
        final boolean _tmpIsSportsman;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
        _tmpIsSportsman = _tmp_4 != 0;
        final boolean _tmpGoogleFit;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
        _tmpGoogleFit = _tmp_5 != 0;
        final boolean _tmpIsBaby;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
        _tmpIsBaby = _tmp_6 != 0;
        final boolean _tmpFitbit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
        _tmpFitbit = _tmp_7 != 0;
        final boolean _tmpIsCurMember;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
        _tmpIsCurMember = _tmp_8 != 0;
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final boolean _tmpIsUploaded;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_9 != 0;
        _item = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow of the row with the given id, or null when no row has that id. The id is a
  // primitive long, so there is no NULL branch and the value is always bound as a number.
  @Override
  public Flow<UserData> getUserById(final long id) {
    final String _sql = "SELECT * FROM user_data WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong puts the id at the query's only placeholder. Because the value is numeric, it
    // compares as a number against the id column, which is also written as a number by bind.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"user_data"}, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final UserData _result;
          // LIMIT 1 on an id lookup yields zero or one row. The Flow emits null both before a row
          // with this id exists and after it is deleted.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            _result = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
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

  // Suspend lookup of the first row with the given name. There is no userId condition, so a name
  // shared by rows of different users can return a row belonging to any of them. The query is
  // released in finally, since it runs only once.
  @Override
  public Object getUserByName(final String name, final Continuation<? super UserData> $completion) {
    // Matching uses SQL "=" on the text, so the name must match exactly, including its letter case
    // under SQLite's default comparison. A null name binds NULL, matches nothing, and the call
    // returns null.
    final String _sql = "SELECT * FROM user_data WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The cancellation signal is passed to CoroutinesRoom.execute together with the callable.
    // Passing false runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserData>() {
      @Override
      public UserData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfStartMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "startMemberId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsAiDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiDefault");
          final int _cursorIndexOfIsHostUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isHostUser");
          final int _cursorIndexOfIsMainUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isMainUser");
          final int _cursorIndexOfLocationBase64Path = CursorUtil.getColumnIndexOrThrow(_cursor, "locationBase64Path");
          final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cursorIndexOfIsSportsman = CursorUtil.getColumnIndexOrThrow(_cursor, "isSportsman");
          final int _cursorIndexOfGoogleFit = CursorUtil.getColumnIndexOrThrow(_cursor, "googleFit");
          final int _cursorIndexOfIsBaby = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaby");
          final int _cursorIndexOfFitbit = CursorUtil.getColumnIndexOrThrow(_cursor, "fitbit");
          final int _cursorIndexOfIsCurMember = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurMember");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final UserData _result;
          // When no row matches, the continuation receives null. Otherwise the first row found is
          // mapped with the same column rules as every other read.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpMemberId;
            _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
            final long _tmpStartMemberId;
            _tmpStartMemberId = _cursor.getLong(_cursorIndexOfStartMemberId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpBirthday;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmpBirthday = null;
            } else {
              _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            }
            final String _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getString(_cursorIndexOfHeight);
            }
            final String _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsAiDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAiDefault);
            _tmpIsAiDefault = _tmp_1 != 0;
            final boolean _tmpIsHostUser;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsHostUser);
            _tmpIsHostUser = _tmp_2 != 0;
            final boolean _tmpIsMainUser;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMainUser);
            _tmpIsMainUser = _tmp_3 != 0;
            final String _tmpLocationBase64Path;
            if (_cursor.isNull(_cursorIndexOfLocationBase64Path)) {
              _tmpLocationBase64Path = null;
            } else {
              _tmpLocationBase64Path = _cursor.getString(_cursorIndexOfLocationBase64Path);
            }
            final String _tmpTargetWeight;
            if (_cursor.isNull(_cursorIndexOfTargetWeight)) {
              _tmpTargetWeight = null;
            } else {
              _tmpTargetWeight = _cursor.getString(_cursorIndexOfTargetWeight);
            }
            final boolean _tmpIsSportsman;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSportsman);
            _tmpIsSportsman = _tmp_4 != 0;
            final boolean _tmpGoogleFit;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfGoogleFit);
            _tmpGoogleFit = _tmp_5 != 0;
            final boolean _tmpIsBaby;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaby);
            _tmpIsBaby = _tmp_6 != 0;
            final boolean _tmpFitbit;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfFitbit);
            _tmpFitbit = _tmp_7 != 0;
            final boolean _tmpIsCurMember;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsCurMember);
            _tmpIsCurMember = _tmp_8 != 0;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final boolean _tmpIsUploaded;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_9 != 0;
            _result = new UserData(_tmpId,_tmpMemberId,_tmpStartMemberId,_tmpUserId,_tmpName,_tmpGender,_tmpBirthday,_tmpHeight,_tmpWeight,_tmpAvatar,_tmpRemark,_tmpIsDeleted,_tmpIsAiDefault,_tmpIsHostUser,_tmpIsMainUser,_tmpLocationBase64Path,_tmpTargetWeight,_tmpIsSportsman,_tmpGoogleFit,_tmpIsBaby,_tmpFitbit,_tmpIsCurMember,_tmpCreateTime,_tmpIsUploaded);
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

  // Blocking check of whether a user already has a row with the given name. The signature takes
  // (userId, name), but the SQL names name first, so name is bound at 1 and userId at 2. A null
  // for either argument makes the answer false, because NULL matches nothing.
  @Override
  public boolean isExists(final String userId, final String name) {
    // EXISTS returns a single integer, 1 when the inner query finds a row and 0 otherwise, and it
    // stops at the first match. The inner LIMIT 1 makes the same limit explicit.
    final String _sql = "SELECT EXISTS(SELECT * FROM user_data WHERE name = ? AND userId = ? LIMIT 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS always produces one row, so the else branch does not arise for this query. The 0/1
      // result turns into false or true by the same nonzero rule used for the flag columns.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converters are needed. Every UserData field is stored
  // directly as a SQLite integer or text value: longs as numbers, flags as 1/0 and the remaining
  // fields as strings.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
