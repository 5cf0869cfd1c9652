/*
 * Stores and reads SubDeviceInfo rows in the sub_device_info table through Room. The constructor
 * builds three reusable statement holders over one shared database: an insert-or-replace of all 17
 * columns, a row delete matched on five columns, and an update that flags every row of a user as
 * deleted. The suspending insert, delete and deleteByUserId methods pass their work to
 * CoroutinesRoom.execute, which runs it inside a transaction and resumes the caller's continuation
 * with the result. The three lookup methods block on the calling thread, skip rows whose isDeleted
 * flag is set, and map each cursor row back to a SubDeviceInfo by column name.
 */
package com.jalrelia.db.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubDeviceInfoDao_Impl implements SubDeviceInfoDao {
  // Database shared by all adapters and queries; every transaction below begins and ends on this
  // same instance.
  private final RoomDatabase __db;

  // Built once and reused by both insert overloads; it compiles its statement from createQuery and
  // fills it through bind for each object written.
  private final EntityInsertionAdapter<SubDeviceInfo> __insertionAdapterOfSubDeviceInfo;

  // Used only by delete(obj); handle() binds the object's five match columns and reports how many
  // rows were removed.
  private final EntityDeletionOrUpdateAdapter<SubDeviceInfo> __deletionAdapterOfSubDeviceInfo;

  // One compiled UPDATE reused across deleteByUserId calls; each acquire must be paired with a
  // release so the statement can serve the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Only builds the statement holders; no SQL runs until one of the DAO methods is called.
  public SubDeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubDeviceInfo = new EntityInsertionAdapter<SubDeviceInfo>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes with a stored one on a table constraint overwrite it
        // instead of failing, so re-inserting such an object also overwrites its stored isDeleted
        // and isUploaded flags. The column order here fixes bind positions 1 to 17 below.
        return "INSERT OR REPLACE INTO `sub_device_info` (`userId`,`mainDeviceName`,`mainDeviceSn`,`mainDeviceMac`,`mainDeviceType`,`deviceName`,`deviceSn`,`deviceType`,`branchCode`,`hardwareVer`,`softwareVer`,`mac`,`protocolVer`,`bootloaderVer`,`fileParsingProtocol`,`isDeleted`,`isUploaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SubDeviceInfo value) {
        // Each nullable text field is bound as SQL NULL when absent, because bindString rejects
        // null. Position 1 must stay userId to match the first column in the list.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getMainDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMainDeviceName());
        }
        if (value.getMainDeviceSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMainDeviceSn());
        }
        if (value.getMainDeviceMac() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainDeviceMac());
        }
        // The two type fields are bound with bindLong and no null check; position 5 is
        // mainDeviceType and position 8 is deviceType, and the readers fetch them back with
        // getInt.
        stmt.bindLong(5, value.getMainDeviceType());
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceSn());
        }
        stmt.bindLong(8, value.getDeviceType());
        if (value.getBranchCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBranchCode());
        }
        if (value.getHardwareVer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHardwareVer());
        }
        if (value.getSoftwareVer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSoftwareVer());
        }
        if (value.getMac() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMac());
        }
        if (value.getProtocolVer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProtocolVer());
        }
        if (value.getBootloaderVer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBootloaderVer());
        }
        if (value.getFileParsingProtocol() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFileParsingProtocol());
        }
        // Booleans are stored as 1 or 0 at position 16 and 17. The readers turn any nonzero value
        // back into true, so a stored 2 would also read as true.
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
      }
    };
    this.__deletionAdapterOfSubDeviceInfo = new EntityDeletionOrUpdateAdapter<SubDeviceInfo>(__db) {
      @Override
      protected String createQuery() {
        // Removes a row only when all five columns equal the object's values. Because SQL's =
        // never matches NULL, an object with, say, a null mainDeviceSn deletes nothing, even if
        // the stored row also holds NULL there.
        return "DELETE FROM `sub_device_info` WHERE `deviceName` = ? AND `deviceSn` = ? AND `userId` = ? AND `mainDeviceName` = ? AND `mainDeviceSn` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SubDeviceInfo value) {
        // Bind order follows this WHERE clause, not the insert's column list: deviceName is 1,
        // deviceSn 2, userId 3, mainDeviceName 4, mainDeviceSn 5.
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceSn());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getMainDeviceName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainDeviceName());
        }
        if (value.getMainDeviceSn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMainDeviceSn());
        }
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the user's rows stay in the table with isDeleted set to 1, and every lookup
        // below filters them out. A later insert of a clashing row can bring one back through OR
        // REPLACE with whatever isDeleted the object carries.
        final String _query = "UPDATE sub_device_info SET isDeleted = 1  WHERE userId = ?";
        return _query;
      }
    };
  }

  // Suspends until the row is written and resumes with the row id from insertAndReturnId. The true
  // argument tells CoroutinesRoom the callable runs in a transaction.
  @Override
  public Object insert(final SubDeviceInfo obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
        // finally then commits, and otherwise rolls the write back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSubDeviceInfo.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so either every row lands or, if one insert throws,
  // none of them stay. An empty list opens and commits a transaction with no writes and returns
  // Unit.
  @Override
  public Object insert(final List<SubDeviceInfo> devices, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the list with its one compiled statement, binding each object
          // in turn; duplicates within the list follow OR REPLACE, so a later element overwrites
          // an earlier clashing one.
          __insertionAdapterOfSubDeviceInfo.insert(devices);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hard delete, unlike deleteByUserId: resumes with the number of rows removed, which is 0 when
  // nothing matched all five columns.
  @Override
  public Object delete(final SubDeviceInfo obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __deletionAdapterOfSubDeviceInfo.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Marks all of the user's rows deleted rather than removing them and resumes with Unit, so the
  // count of updated rows is not passed back.
  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction opens. A null userId binds
        // NULL, which the = test never matches, so the update changes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The outer finally releases the shared statement even when the update or the transaction
        // throws, so the next caller can still acquire it.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, which is discarded here;
            // calling it twice for the same user is harmless, the second pass just sets 1 again.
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

  // Blocking lookup of a live row for one user and device serial; returns the first match or null.
  // With no ORDER BY, if several live rows share the serial under different main devices, which
  // one comes first is up to SQLite.
  @Override
  public SubDeviceInfo getSubDeviceInfoBySn(final String userId, final String deviceSn) {
    final String _sql = "SELECT * FROM sub_device_info WHERE userId = ? AND deviceSn = ? AND  isDeleted = 0 ";
    // The 2 is the count of ? placeholders; acquire takes a pooled query object that the release
    // call in the finally block hands back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceSn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSn);
    }
    // Room throws here if a suspending transaction is open, because this blocking read cannot join
    // it.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments request the live cursor without copying it and without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because the query uses SELECT *, so the mapping does not depend
      // on the table's column order; a missing column throws IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMainDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceName");
      final int _cursorIndexOfMainDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceSn");
      final int _cursorIndexOfMainDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceMac");
      final int _cursorIndexOfMainDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
      final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
      final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
      final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final SubDeviceInfo _result;
      // Only the first row is mapped; moveToFirst returns false on an empty result, which yields
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        // Text columns are tested with isNull first so a stored NULL becomes a Java null for the
        // constructor.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpMainDeviceName;
        if (_cursor.isNull(_cursorIndexOfMainDeviceName)) {
          _tmpMainDeviceName = null;
        } else {
          _tmpMainDeviceName = _cursor.getString(_cursorIndexOfMainDeviceName);
        }
        final String _tmpMainDeviceSn;
        if (_cursor.isNull(_cursorIndexOfMainDeviceSn)) {
          _tmpMainDeviceSn = null;
        } else {
          _tmpMainDeviceSn = _cursor.getString(_cursorIndexOfMainDeviceSn);
        }
        final String _tmpMainDeviceMac;
        if (_cursor.isNull(_cursorIndexOfMainDeviceMac)) {
          _tmpMainDeviceMac = null;
        } else {
          _tmpMainDeviceMac = _cursor.getString(_cursorIndexOfMainDeviceMac);
        }
        final int _tmpMainDeviceType;
        // Type columns go straight through getInt with no null test, mirroring how insert binds
        // them with bindLong.
        _tmpMainDeviceType = _cursor.getInt(_cursorIndexOfMainDeviceType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpBranchCode;
        if (_cursor.isNull(_cursorIndexOfBranchCode)) {
          _tmpBranchCode = null;
        } else {
          _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
        }
        final String _tmpHardwareVer;
        if (_cursor.isNull(_cursorIndexOfHardwareVer)) {
          _tmpHardwareVer = null;
        } else {
          _tmpHardwareVer = _cursor.getString(_cursorIndexOfHardwareVer);
        }
        final String _tmpSoftwareVer;
        if (_cursor.isNull(_cursorIndexOfSoftwareVer)) {
          _tmpSoftwareVer = null;
        } else {
          _tmpSoftwareVer = _cursor.getString(_cursorIndexOfSoftwareVer);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpProtocolVer;
        if (_cursor.isNull(_cursorIndexOfProtocolVer)) {
          _tmpProtocolVer = null;
        } else {
          _tmpProtocolVer = _cursor.getString(_cursorIndexOfProtocolVer);
        }
        final String _tmpBootloaderVer;
        if (_cursor.isNull(_cursorIndexOfBootloaderVer)) {
          _tmpBootloaderVer = null;
        } else {
          _tmpBootloaderVer = _cursor.getString(_cursorIndexOfBootloaderVer);
        }
        final String _tmpFileParsingProtocol;
        if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
          _tmpFileParsingProtocol = null;
        } else {
          _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        // Example: the WHERE clause admits only rows with isDeleted 0, so here _tmp is 0 and
        // _tmpIsDeleted is false.
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        // Arguments follow the same order as the insert's column list; a field added to the entity
        // has to be added here, in the binder and in both SQL strings.
        _result = new SubDeviceInfo(_tmpUserId,_tmpMainDeviceName,_tmpMainDeviceSn,_tmpMainDeviceMac,_tmpMainDeviceType,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpFileParsingProtocol,_tmpIsDeleted,_tmpIsUploaded);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when mapping throws, so a
      // failed read does not hold the cursor open.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking list of a user's live rows under one main device, matched by both its name and
  // serial. A null in any of the three arguments binds NULL and gives an empty list.
  @Override
  public List<SubDeviceInfo> getSubDeviceInfoByMainDevice(final String userId, final String mainDeviceName, final String mainDeviceSn) {
    final String _sql = "SELECT * FROM sub_device_info WHERE userId = ? AND mainDeviceName = ? AND mainDeviceSn = ? AND isDeleted = 0 ";
    // 3 matches the three placeholders bound at positions 1 to 3 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (mainDeviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainDeviceName);
    }
    _argIndex = 3;
    if (mainDeviceSn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainDeviceSn);
    }
    // Same guard as the single-row lookup: Room throws if a suspending transaction is open on this
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop and reused for every row.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMainDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceName");
      final int _cursorIndexOfMainDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceSn");
      final int _cursorIndexOfMainDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceMac");
      final int _cursorIndexOfMainDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
      final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
      final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
      final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      // getCount sizes the list up front. The result is empty, never null, when nothing matches;
      // for example, a main device with no live sub devices gives size 0.
      final List<SubDeviceInfo> _result = new ArrayList<SubDeviceInfo>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext maps exactly one row;
      // order follows SQLite's scan since no ORDER BY is given.
      while(_cursor.moveToNext()) {
        final SubDeviceInfo _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpMainDeviceName;
        if (_cursor.isNull(_cursorIndexOfMainDeviceName)) {
          _tmpMainDeviceName = null;
        } else {
          _tmpMainDeviceName = _cursor.getString(_cursorIndexOfMainDeviceName);
        }
        final String _tmpMainDeviceSn;
        if (_cursor.isNull(_cursorIndexOfMainDeviceSn)) {
          _tmpMainDeviceSn = null;
        } else {
          _tmpMainDeviceSn = _cursor.getString(_cursorIndexOfMainDeviceSn);
        }
        final String _tmpMainDeviceMac;
        if (_cursor.isNull(_cursorIndexOfMainDeviceMac)) {
          _tmpMainDeviceMac = null;
        } else {
          _tmpMainDeviceMac = _cursor.getString(_cursorIndexOfMainDeviceMac);
        }
        // getInt returns the stored number as is; no range check is made on either type field.
        final int _tmpMainDeviceType;
        _tmpMainDeviceType = _cursor.getInt(_cursorIndexOfMainDeviceType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpBranchCode;
        if (_cursor.isNull(_cursorIndexOfBranchCode)) {
          _tmpBranchCode = null;
        } else {
          _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
        }
        final String _tmpHardwareVer;
        if (_cursor.isNull(_cursorIndexOfHardwareVer)) {
          _tmpHardwareVer = null;
        } else {
          _tmpHardwareVer = _cursor.getString(_cursorIndexOfHardwareVer);
        }
        final String _tmpSoftwareVer;
        if (_cursor.isNull(_cursorIndexOfSoftwareVer)) {
          _tmpSoftwareVer = null;
        } else {
          _tmpSoftwareVer = _cursor.getString(_cursorIndexOfSoftwareVer);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpProtocolVer;
        if (_cursor.isNull(_cursorIndexOfProtocolVer)) {
          _tmpProtocolVer = null;
        } else {
          _tmpProtocolVer = _cursor.getString(_cursorIndexOfProtocolVer);
        }
        final String _tmpBootloaderVer;
        if (_cursor.isNull(_cursorIndexOfBootloaderVer)) {
          _tmpBootloaderVer = null;
        } else {
          _tmpBootloaderVer = _cursor.getString(_cursorIndexOfBootloaderVer);
        }
        final String _tmpFileParsingProtocol;
        if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
          _tmpFileParsingProtocol = null;
        } else {
          _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        // Any nonzero stored value reads as true; the WHERE clause only lets 0 through, so every
        // row in this list reads as not deleted.
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        // Example: isUploaded stored as 1 reads back true; stored as 0 it reads back false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        // Each row becomes a new SubDeviceInfo built from that row's values; rows are not shared
        // between list entries.
        _item = new SubDeviceInfo(_tmpUserId,_tmpMainDeviceName,_tmpMainDeviceSn,_tmpMainDeviceMac,_tmpMainDeviceType,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpFileParsingProtocol,_tmpIsDeleted,_tmpIsUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if a row fails to map, in which case the partly
      // built list is dropped.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking list of every live row for one user across all main devices. After deleteByUserId for
  // that user it returns an empty list, since all rows then carry isDeleted 1.
  @Override
  public List<SubDeviceInfo> getSubDeviceByUserId(final String userId) {
    final String _sql = "SELECT * FROM sub_device_info WHERE userId = ? AND isDeleted = 0 ";
    // 1 matches the single placeholder for userId; a null userId binds NULL and so matches no
    // rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room throws if this blocking read is made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name, as in the other lookups, so adding a column to the table does not shift
      // these indexes.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMainDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceName");
      final int _cursorIndexOfMainDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceSn");
      final int _cursorIndexOfMainDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceMac");
      final int _cursorIndexOfMainDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDeviceType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
      final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
      final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
      final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      // Presized from the cursor's row count; the list is empty rather than null when the user has
      // no live rows.
      final List<SubDeviceInfo> _result = new ArrayList<SubDeviceInfo>(_cursor.getCount());
      // One SubDeviceInfo is built and appended per row, so the list size equals the number of
      // live rows for the user.
      while(_cursor.moveToNext()) {
        final SubDeviceInfo _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpMainDeviceName;
        if (_cursor.isNull(_cursorIndexOfMainDeviceName)) {
          _tmpMainDeviceName = null;
        } else {
          _tmpMainDeviceName = _cursor.getString(_cursorIndexOfMainDeviceName);
        }
        final String _tmpMainDeviceSn;
        if (_cursor.isNull(_cursorIndexOfMainDeviceSn)) {
          _tmpMainDeviceSn = null;
        } else {
          _tmpMainDeviceSn = _cursor.getString(_cursorIndexOfMainDeviceSn);
        }
        final String _tmpMainDeviceMac;
        if (_cursor.isNull(_cursorIndexOfMainDeviceMac)) {
          _tmpMainDeviceMac = null;
        } else {
          _tmpMainDeviceMac = _cursor.getString(_cursorIndexOfMainDeviceMac);
        }
        // Read without a null check, matching insert's bindLong for this field.
        final int _tmpMainDeviceType;
        _tmpMainDeviceType = _cursor.getInt(_cursorIndexOfMainDeviceType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceSn;
        if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
          _tmpDeviceSn = null;
        } else {
          _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
        final String _tmpBranchCode;
        if (_cursor.isNull(_cursorIndexOfBranchCode)) {
          _tmpBranchCode = null;
        } else {
          _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
        }
        final String _tmpHardwareVer;
        if (_cursor.isNull(_cursorIndexOfHardwareVer)) {
          _tmpHardwareVer = null;
        } else {
          _tmpHardwareVer = _cursor.getString(_cursorIndexOfHardwareVer);
        }
        final String _tmpSoftwareVer;
        if (_cursor.isNull(_cursorIndexOfSoftwareVer)) {
          _tmpSoftwareVer = null;
        } else {
          _tmpSoftwareVer = _cursor.getString(_cursorIndexOfSoftwareVer);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpProtocolVer;
        if (_cursor.isNull(_cursorIndexOfProtocolVer)) {
          _tmpProtocolVer = null;
        } else {
          _tmpProtocolVer = _cursor.getString(_cursorIndexOfProtocolVer);
        }
        final String _tmpBootloaderVer;
        if (_cursor.isNull(_cursorIndexOfBootloaderVer)) {
          _tmpBootloaderVer = null;
        } else {
          _tmpBootloaderVer = _cursor.getString(_cursorIndexOfBootloaderVer);
        }
        final String _tmpFileParsingProtocol;
        if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
          _tmpFileParsingProtocol = null;
        } else {
          _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
        }
        // Example: a row stored with isDeleted 0 passes the filter and reads back false here.
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        // isUploaded is not part of the filter, so uploaded and not-yet-uploaded rows both appear
        // in the list.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        _item = new SubDeviceInfo(_tmpUserId,_tmpMainDeviceName,_tmpMainDeviceSn,_tmpMainDeviceMac,_tmpMainDeviceType,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpFileParsingProtocol,_tmpIsDeleted,_tmpIsUploaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if the mapping throws, so the cursor is closed and the pooled query returned in
      // every case.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a String, int or boolean that the bind and read code above
  // handles directly, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
