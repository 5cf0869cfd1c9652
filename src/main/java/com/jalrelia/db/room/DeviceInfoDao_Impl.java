/*
 * Stores device records in the device_info table and reads them back, turning each row into a
 * DeviceInfo of 23 columns and back again. Writes go through three entity adapters or four shared
 * single-purpose UPDATE statements. The adapters insert-or-replace, delete or fully update a row
 * matched by deviceName, deviceSn and userId. Each write runs inside an explicit transaction that
 * commits only when the statement returns normally. Reads take three forms: blocking single-row
 * lookups, one-shot suspend queries that release their pooled statement after one run, and Flow
 * queries that re-run on every write to device_info and release their statement only when
 * finalized. Every read except getAllDeviceInfoList filters on isDeleted = 0, so rows flagged by
 * deleteByUserId or deleteByRemoteId stay in the table but drop out of those results.
 */
package com.jalrelia.db.room;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * DeviceInfoDao backed by a single RoomDatabase. The constructor builds every adapter and shared
 * statement once and keeps them in final fields, so repeated writes reuse SQL that is already
 * compiled instead of preparing it on each call. Reads take their RoomSQLiteQuery from Room's pool
 * on each call instead, because their bound arguments, and sometimes their SQL text, differ from
 * call to call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  // The database that every statement, transaction and cursor in this class runs against. The
  // adapters and shared statements below are bound to it at construction and cannot later be
  // pointed at another database.
  private final RoomDatabase __db;

  // Backs both insert overloads. Its SQL uses OR REPLACE, so inserting an object that collides
  // with an existing row on a uniqueness constraint replaces that row instead of throwing.
  private final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfDeviceInfo;

  // Backs delete(DeviceInfo). It physically removes the row, matching on deviceName, deviceSn and
  // userId together. deleteByUserId and deleteByRemoteId differ: they only set a flag and leave
  // the row in place.
  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __deletionAdapterOfDeviceInfo;

  // Backs update(DeviceInfo). It rewrites all 23 columns of the row found through the same three
  // columns the deletion adapter matches on.
  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __updateAdapterOfDeviceInfo;

  // Shared statement for updateCurrentDeviceInfo. acquire hands out the cached compiled statement
  // when no other caller holds it, so every acquire must be followed by a release for the next
  // caller to get the cached one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentDeviceInfo;

  // Shared statement for updateDeviceCode. It changes branchCode only and leaves every other
  // column, including the flags, as it was.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceCode;

  // Shared statement for deleteByUserId. Despite the method's name it runs an UPDATE, so the
  // affected rows stay in device_info with flags changed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Shared statement for deleteByRemoteId. Like the user-wide variant it sets a flag instead of
  // removing rows, but it does not touch isUploaded.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByRemoteId;

  // Creates every adapter and shared statement up front without touching the database. Each one
  // compiles its SQL only when it is first acquired, by calling its createQuery.
  public DeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter pairs an SQL string with a bind method that fills that string's
    // placeholders. A change to either half must be mirrored in the other, because only the
    // positional indices tie them together.
    this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices below: deviceName is 1, userId is 15 and
        // doNotAsyncDate is 23. Adding or reordering a column means shifting every later index,
        // both here and in the update adapter. With OR REPLACE, a conflicting row is deleted and
        // the new one written in full, so a field left null on the new object overwrites whatever
        // the old row held.
        return "INSERT OR REPLACE INTO `device_info` (`deviceName`,`deviceType`,`deviceSn`,`branchCode`,`hardwareVer`,`softwareVer`,`mac`,`protocolVer`,`bootloaderVer`,`uploadDeviceId`,`fileParsingProtocol`,`isCurrent`,`isUploaded`,`isDeleted`,`userId`,`remoteId`,`isOwner`,`shareFromLinkId`,`shareAt`,`shareFromUserId`,`shareFromUserName`,`shareFromUserEmail`,`doNotAsyncDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        // Each nullable text field is branched because the platform's bindString rejects null. A
        // null field is stored as SQL NULL, which equality filters such as deviceName = ? in the
        // queries below can never match.
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        // deviceType, remoteId, isOwner and shareFromLinkId come through primitive-valued getters
        // and are bound with no null branch, so rows written here never hold NULL in those
        // columns.
        stmt.bindLong(2, value.getDeviceType());
        if (value.getDeviceSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBranchCode());
        }
        if (value.getHardwareVer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHardwareVer());
        }
        if (value.getSoftwareVer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSoftwareVer());
        }
        if (value.getMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMac());
        }
        if (value.getProtocolVer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProtocolVer());
        }
        if (value.getBootloaderVer() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBootloaderVer());
        }
        if (value.getUploadDeviceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUploadDeviceId());
        }
        if (value.getFileParsingProtocol() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileParsingProtocol());
        }
        final int _tmp;
        // Each boolean flag is stored as 1 or 0. The read paths turn it back with != 0, so any
        // non-zero integer written to these columns by other SQL also reads as true.
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserId());
        }
        // The lookups split rows on remoteId. getDeviceInfoBySn sees only rows where it is 0,
        // getRemoteDeviceInfoBySn only rows where it is greater than 0, and deleteByRemoteId
        // targets one exact value.
        stmt.bindLong(16, value.getRemoteId());
        // isOwner is an int here, not a boolean, so it is stored unchanged. A value such as 2
        // survives the round trip instead of collapsing to 1 the way the three flag columns would.
        stmt.bindLong(17, value.isOwner());
        stmt.bindLong(18, value.getShareFromLinkId());
        if (value.getShareAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShareAt());
        }
        if (value.getShareFromUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShareFromUserId());
        }
        if (value.getShareFromUserName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShareFromUserName());
        }
        if (value.getShareFromUserEmail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getShareFromUserEmail());
        }
        // doNotAsyncDate is kept as plain text. Nothing in this class parses, compares or orders
        // by it, so its format is whatever the caller supplies.
        if (value.getDoNotAsyncDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDoNotAsyncDate());
        }
      }
    };
    // This adapter binds only the three columns its WHERE clause needs. Every other field of the
    // object passed to delete is ignored.
    this.__deletionAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      @Override
      protected String createQuery() {
        // Matches on deviceName, deviceSn and userId together. If any of the three is null on the
        // object, the bound NULL makes that comparison false for every row, so nothing is removed
        // and the adapter reports 0.
        return "DELETE FROM `device_info` WHERE `deviceName` = ? AND `deviceSn` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        // Index 1 here is deviceName, but index 1 in the insert is also deviceName while index 2
        // there is deviceType. The delete numbers only its own three placeholders, so its indices
        // are not shared with the other adapters.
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
      }
    };
    // Update adapter. It binds all 23 new values and then the three lookup values, 26 in all, from
    // the same object.
    this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      @Override
      protected String createQuery() {
        // The SET clause lists all 23 columns in insert order, then the WHERE clause adds the
        // three matching columns, giving 26 parameters. OR ABORT makes a constraint violation
        // throw and undo this statement. Inside update's transaction the whole call then rolls
        // back.
        return "UPDATE OR ABORT `device_info` SET `deviceName` = ?,`deviceType` = ?,`deviceSn` = ?,`branchCode` = ?,`hardwareVer` = ?,`softwareVer` = ?,`mac` = ?,`protocolVer` = ?,`bootloaderVer` = ?,`uploadDeviceId` = ?,`fileParsingProtocol` = ?,`isCurrent` = ?,`isUploaded` = ?,`isDeleted` = ?,`userId` = ?,`remoteId` = ?,`isOwner` = ?,`shareFromLinkId` = ?,`shareAt` = ?,`shareFromUserId` = ?,`shareFromUserName` = ?,`shareFromUserEmail` = ?,`doNotAsyncDate` = ? WHERE `deviceName` = ? AND `deviceSn` = ? AND `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        // Indices 1 to 23 mirror the insertion adapter's binding one for one. Keeping the two in
        // step lets an object round-trip through insert and update with identical column values.
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        stmt.bindLong(2, value.getDeviceType());
        if (value.getDeviceSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBranchCode());
        }
        if (value.getHardwareVer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHardwareVer());
        }
        if (value.getSoftwareVer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSoftwareVer());
        }
        if (value.getMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMac());
        }
        if (value.getProtocolVer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProtocolVer());
        }
        if (value.getBootloaderVer() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBootloaderVer());
        }
        if (value.getUploadDeviceId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUploadDeviceId());
        }
        if (value.getFileParsingProtocol() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileParsingProtocol());
        }
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUploaded() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        if (value.getUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserId());
        }
        // remoteId is written on every full update. An object read with remoteId 0 and then given
        // a remote id moves from getDeviceInfoBySn's results to getRemoteDeviceInfoBySn's once it
        // is updated.
        stmt.bindLong(16, value.getRemoteId());
        stmt.bindLong(17, value.isOwner());
        stmt.bindLong(18, value.getShareFromLinkId());
        if (value.getShareAt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShareAt());
        }
        if (value.getShareFromUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShareFromUserId());
        }
        if (value.getShareFromUserName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShareFromUserName());
        }
        if (value.getShareFromUserEmail() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getShareFromUserEmail());
        }
        if (value.getDoNotAsyncDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDoNotAsyncDate());
        }
        // Indices 24 to 26 reuse the object's own deviceName, deviceSn and userId for the WHERE
        // clause. Because the new values and the lookup values come from the same object, update
        // cannot change a row's key. Changing deviceSn on the object makes the update look for a
        // row with the new serial, and if none exists it updates 0 rows.
        if (value.getDeviceName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeviceName());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeviceSn());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUserId());
        }
      }
    };
    // Each shared statement only supplies its SQL. Its arguments are bound on every call in the
    // matching DAO method, after acquire and before the transaction starts.
    this.__preparedStmtOfUpdateCurrentDeviceInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears isCurrent on every row of the user, deleted or not. No row is set to 1, so making
        // another device current takes a separate write such as update or insert.
        final String _query = "UPDATE device_info SET isCurrent = 0 WHERE userId = ? ";
        return _query;
      }
    };
    // The branch-code statement is shared across calls. Two overlapping calls each get a usable
    // statement, because acquire falls back to compiling a fresh one when the cached one is in
    // use.
    this.__preparedStmtOfUpdateDeviceCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new branchCode and parameters 2 to 4 are the match, which reverses
        // the method's argument order. updateDeviceCode binds code first for that reason.
        final String _query = "UPDATE device_info SET branchCode = ? WHERE userId = ? AND deviceName = ? AND deviceSn = ? ";
        return _query;
      }
    };
    // The user-wide soft delete gets its own compiled statement, separate from the per-remoteId
    // one, because the two change different column sets.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete for a whole user. It sets isDeleted to 1 and also resets isUploaded to 0.
        // Those rows then appear only in getAllDeviceInfoList, while every read that filters
        // isDeleted = 0 drops them.
        final String _query = "UPDATE device_info SET isDeleted = 1  , isUploaded = 0 WHERE userId = ?";
        return _query;
      }
    };
    // The per-remoteId soft delete has two placeholders, the user id and the remote id, bound in
    // that order by deleteByRemoteId.
    this.__preparedStmtOfDeleteByRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete of particular records. Only rows with both the given userId and the given
        // remoteId are flagged, and isUploaded keeps its value.
        final String _query = "UPDATE device_info SET isDeleted = 1  WHERE userId = ? AND remoteId = ?";
        return _query;
      }
    };
  }

  // Suspend insert as seen from Java. The Continuation parameter and the Object return type are
  // Kotlin's suspend calling convention, so the value handed back is either the row id or the
  // marker that the call has suspended.
  @Override
  public Object insert(final DeviceInfo deviceInfo, final Continuation<? super Long> continuation) {
    // Passing true sends the callable down Room's transaction path, which moves it onto the
    // transaction dispatcher unless the caller is already inside a Room transaction. The caller's
    // thread is never blocked.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Explicit transaction around a single insert. The begin, mark-successful, end sequence
        // commits only when insertAndReturnId returns normally. Otherwise endTransaction in the
        // finally block rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the row just written. On the replace path that is the id
          // of the new row written in place of the conflicting one.
          long _result = __insertionAdapterOfDeviceInfo.insertAndReturnId(deviceInfo);
          // The success mark comes after the insert and before the return. If the insert throws,
          // the mark is skipped and the finally block's endTransaction discards the work.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Batch insert that returns Unit, not ids. Callers that need the rowid of each element must use
  // the single-object overload in a loop.
  @Override
  public Object insert(final List<DeviceInfo> deviceInfo,
      final Continuation<? super Unit> continuation) {
    // The whole list goes into one transaction, so if any element fails, none of the list is kept.
    // An empty list commits an empty transaction and changes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The list is written with the adapter's one compiled statement, rebound for each
          // element. Duplicates within the list follow OR REPLACE, so the later element wins.
          __insertionAdapterOfDeviceInfo.insert(deviceInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Hard delete of the row matching the object's deviceName, deviceSn and userId, returning how
  // many rows were removed. 0 means nothing matched, for example when one of the three fields is
  // null.
  @Override
  public Object delete(final DeviceInfo info, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the object, runs the DELETE and returns the changed-row count that
          // executeUpdateDelete reports.
          int _total = __deletionAdapterOfDeviceInfo.handle(info);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Full-row update that returns the number of rows changed. A result of 0 means no row had that
  // key, and unlike insert no row is created in that case.
  @Override
  public Object update(final DeviceInfo deviceInfo, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count comes straight from executeUpdateDelete. For a key held by exactly one row
          // it is 1, whether or not any column value actually differed.
          int _total = __updateAdapterOfDeviceInfo.handle(deviceInfo);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the current-device flag for one user on the write path. The count of changed rows is
  // discarded, so callers learn only that the call finished.
  @Override
  public Object updateCurrentDeviceInfo(final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outermost finally.
        // It therefore goes back to the cache even if beginTransaction or the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentDeviceInfo.acquire();
        int _argIndex = 1;
        // A null userId binds SQL NULL. userId = NULL is never true, so the call then changes no
        // rows and still completes normally.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // Two nested finally blocks enforce the order: endTransaction runs first, then release.
        // The shared statement is only handed back once the transaction it ran in has closed.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows changed, but that value is dropped. A user
            // with no rows finishes the same way as one with many.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCurrentDeviceInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets branchCode on the rows matching userId, deviceName and sn together. A null in any of
  // those three matches nothing, while a null code writes NULL into branchCode.
  @Override
  public Object updateDeviceCode(final String userId, final String deviceName, final String sn,
      final String code, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceCode.acquire();
        int _argIndex = 1;
        // Index 1 belongs to code because the SET placeholder comes before the WHERE placeholders
        // in the SQL. Moving this bind later would write the user id into branchCode.
        if (code == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, code);
        }
        // _argIndex is set to fixed values instead of being incremented, so each bind's slot maps
        // directly onto the SQL: 2 is userId, 3 deviceName and 4 deviceSn.
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        _argIndex = 4;
        if (sn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sn);
        }
        try {
          __db.beginTransaction();
          try {
            // No changed-row count reaches the caller. Matching zero rows because the name or
            // serial differs is indistinguishable from a successful change.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDeviceCode.release(_stmt);
        }
      }
    }, continuation);
  }

  // Soft-deletes every row of the user in one UPDATE. The rows stay in device_info with isDeleted
  // = 1 and isUploaded = 0, and getAllDeviceInfoList still returns them afterwards.
  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        int _argIndex = 1;
        // With a null userId nothing is flagged, because the WHERE clause compares against NULL.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        try {
          __db.beginTransaction();
          try {
            // All of the user's rows change in one statement inside one transaction, so readers
            // never see some of them flagged and others not.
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
    }, continuation);
  }

  // Flags the rows of one user that carry the given remoteId. Passing 0 targets the rows with
  // remoteId 0, the ones getDeviceInfoBySn reads; 0 is not treated as "no id".
  @Override
  public Object deleteByRemoteId(final String userId, final int remoteId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRemoteId.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        // remoteId is a primitive int bound as a 64-bit long, so it needs no null branch. Any int
        // value, negatives included, is matched exactly as given.
        _stmt.bindLong(_argIndex, remoteId);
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
          __preparedStmtOfDeleteByRemoteId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking single-row lookup that returns null when nothing matches. It runs on the calling
  // thread, unlike the suspend and Flow reads in this class.
  @Override
  public DeviceInfo getDeviceInfoBySn(final String userId, final String sn) {
    // Restricted to rows whose remoteId is exactly 0. getRemoteDeviceInfoBySn covers remoteId > 0,
    // so a row with a negative remoteId is found by neither lookup.
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND deviceSn = ? AND remoteId = 0 AND  isDeleted = 0 ";
    // Takes a query object with room for 2 bound arguments from Room's shared pool. It must go
    // back through release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    // Throws if this thread carries the context of a suspending Room transaction without holding
    // that transaction. In that state a blocking read here could wait on the transaction forever.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query goes through RoomDatabase.query, which by default rejects calls from the main
    // thread, so this blocking method must be called from a background thread. false means the
    // cursor is used directly, not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if SELECT * returns no column with that name, so a renamed column fails here
      // instead of yielding wrong data.
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
      final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
      final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
      final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
      final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
      final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
      final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
      final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
      final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
      final DeviceInfo _result;
      // Only the first row is read. If several undeleted local rows share this userId and serial,
      // the one returned is whichever SQLite yields first, since the SQL has no ORDER BY. No match
      // gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
        final String _tmpUploadDeviceId;
        if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
          _tmpUploadDeviceId = null;
        } else {
          _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
        }
        final String _tmpFileParsingProtocol;
        if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
          _tmpFileParsingProtocol = null;
        } else {
          _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
        }
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        // Each flag column becomes a boolean through != 0: a stored 1 reads as true, 0 as false,
        // and any other integer, such as 5, also as true.
        _tmpIsCurrent = _tmp != 0;
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRemoteId;
        // Every row returned by this query has remoteId 0, because the WHERE clause requires it.
        // This read therefore gives back exactly the value the filter fixed.
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final int _tmpIsOwner;
        // isOwner is read as a plain int and keeps its full value. The three flags above are
        // instead folded into booleans.
        _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
        final int _tmpShareFromLinkId;
        _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
        final String _tmpShareAt;
        if (_cursor.isNull(_cursorIndexOfShareAt)) {
          _tmpShareAt = null;
        } else {
          _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
        }
        final String _tmpShareFromUserId;
        if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
          _tmpShareFromUserId = null;
        } else {
          _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
        }
        final String _tmpShareFromUserName;
        if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
          _tmpShareFromUserName = null;
        } else {
          _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
        }
        final String _tmpShareFromUserEmail;
        if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
          _tmpShareFromUserEmail = null;
        } else {
          _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
        }
        final String _tmpDoNotAsyncDate;
        if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
          _tmpDoNotAsyncDate = null;
        } else {
          _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
        }
        // Arguments are passed by position in table-column order. DeviceInfo's constructor must
        // keep exactly this order of 23 parameters. Otherwise values land in the wrong fields,
        // with no compile error wherever two neighbouring parameters share a type.
        _result = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, so the pooled statement is
      // not reused while its results are still open. Both steps run even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds an undeleted record by uploadDeviceId. There is no remoteId condition, so local and
  // remote rows are both candidates, and only the first match is returned.
  @Override
  public DeviceInfo getDeviceInfoByUploadId(final String userId, final String uploadId) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND uploadDeviceId = ? AND  isDeleted = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (uploadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A null uploadId binds NULL and never matches. The cursor is then empty and the method
      // returns null, the same result as an unknown id.
      _statement.bindString(_argIndex, uploadId);
    }
    // Same guard as in getDeviceInfoBySn. This lookup is equally blocking, and its caller's thread
    // waits for the whole query and mapping.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
      final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
      final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
      final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
      final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
      final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
      final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
      final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
      final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
      final DeviceInfo _result;
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
        final String _tmpUploadDeviceId;
        if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
          _tmpUploadDeviceId = null;
        } else {
          // The uploadDeviceId read here always equals the uploadId argument, because the WHERE
          // clause matched on it.
          _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
        }
        final String _tmpFileParsingProtocol;
        if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
          _tmpFileParsingProtocol = null;
        } else {
          _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
        }
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp != 0;
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final int _tmpIsOwner;
        _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
        final int _tmpShareFromLinkId;
        _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
        final String _tmpShareAt;
        if (_cursor.isNull(_cursorIndexOfShareAt)) {
          _tmpShareAt = null;
        } else {
          _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
        }
        final String _tmpShareFromUserId;
        if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
          _tmpShareFromUserId = null;
        } else {
          _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
        }
        final String _tmpShareFromUserName;
        if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
          _tmpShareFromUserName = null;
        } else {
          _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
        }
        final String _tmpShareFromUserEmail;
        if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
          _tmpShareFromUserEmail = null;
        } else {
          _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
        }
        final String _tmpDoNotAsyncDate;
        if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
          _tmpDoNotAsyncDate = null;
        } else {
          _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
        }
        // The returned object reflects the row at query time only. Unlike the Flow methods, later
        // changes to the table are not reported back to the caller.
        _result = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counterpart of getDeviceInfoBySn for rows that already carry a remote id, meaning remoteId >
  // 0. For the same user and serial, a row with remoteId 7 is found here, and a row with remoteId
  // 0 only by the other method.
  @Override
  public DeviceInfo getRemoteDeviceInfoBySn(final String userId, final String sn) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND deviceSn = ? AND remoteId > 0 AND isDeleted = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    // Same blocking-read rules as the other single-row lookups: the calling thread must be off the
    // main thread and outside any suspending transaction it does not hold.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
      final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
      final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
      final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
      final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
      final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
      final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
      final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
      final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
      final DeviceInfo _result;
      // First matching row or null. Several remote rows for one serial, for example with remoteId
      // 7 and 9, yield whichever one SQLite lists first.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final int _tmpDeviceType;
        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
        final String _tmpUploadDeviceId;
        if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
          _tmpUploadDeviceId = null;
        } else {
          _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
        }
        final String _tmpFileParsingProtocol;
        if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
          _tmpFileParsingProtocol = null;
        } else {
          _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
        }
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp != 0;
        final boolean _tmpIsUploaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
        _tmpIsUploaded = _tmp_1 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_2 != 0;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpRemoteId;
        // The remoteId read here is always greater than 0, because of the filter. Callers can pass
        // it straight to deleteByRemoteId to flag this record.
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final int _tmpIsOwner;
        _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
        final int _tmpShareFromLinkId;
        _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
        final String _tmpShareAt;
        if (_cursor.isNull(_cursorIndexOfShareAt)) {
          _tmpShareAt = null;
        } else {
          _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
        }
        final String _tmpShareFromUserId;
        if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
          _tmpShareFromUserId = null;
        } else {
          _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
        }
        final String _tmpShareFromUserName;
        if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
          _tmpShareFromUserName = null;
        } else {
          _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
        }
        final String _tmpShareFromUserEmail;
        if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
          _tmpShareFromUserEmail = null;
        } else {
          _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
        }
        final String _tmpDoNotAsyncDate;
        if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
          _tmpDoNotAsyncDate = null;
        } else {
          _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
        }
        _result = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live list of a user's records that match name, serial and mac together and are neither deleted
  // nor uploaded. The Flow emits a new list after every write to device_info.
  @Override
  public Flow<List<DeviceInfo>> getLocalDeviceInfo(final String userId, final String deviceName,
      final String deviceSn, final String mac) {
    // All four arguments must be non-null to match anything, because a bound NULL makes its
    // comparison false. The uploaded filter means a row stops appearing here once isUploaded
    // becomes 1.
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND deviceName = ? AND deviceSn = ? AND mac = ? AND isDeleted = 0 AND isUploaded = 0";
    // The query object is bound here, outside the callable, and re-run unchanged for every
    // emission. Its arguments cannot change during the Flow's life, so a different device needs a
    // new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    _argIndex = 3;
    if (deviceSn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSn);
    }
    _argIndex = 4;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // createFlow runs the callable when collection starts and again whenever Room's invalidation
    // tracker reports a write to device_info, including writes that leave the matching rows
    // untouched. false means each run happens outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device_info"}, new Callable<List<DeviceInfo>>() {
      @Override
      public List<DeviceInfo> call() throws Exception {
        // There is no assertNotSuspendingTransaction here. The callable runs on Room's query
        // executor, chosen by createFlow, and not on the thread that called the method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          // The list is presized from getCount, so it gets its final capacity in one allocation.
          // An empty result gives an empty list, never null.
          final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits every row once. Row
          // order is whatever SQLite returns, because no ORDER BY is given.
          while(_cursor.moveToNext()) {
            final DeviceInfo _item;
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            // Every element emitted by this Flow has isUploaded and isDeleted false, because the
            // WHERE clause excludes all other rows.
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _item = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query object has to stay bound for the
          // next re-run, so its release is left to finalize.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the callable is garbage collected, after nothing holds
      // the Flow any more. Until then the query stays checked out of Room's pool with its bindings
      // intact.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live view of the user's current device: the undeleted row with isCurrent = 1.
  // updateCurrentDeviceInfo clears that flag on all rows, after which this Flow emits null until
  // some row is flagged again.
  @Override
  public Flow<DeviceInfo> getCurrentDeviceInfoFlow(final String userId) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND isCurrent = 1 AND isDeleted = 0 ";
    // One argument slot, for userId. The isCurrent and isDeleted conditions are fixed in the SQL
    // text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The same table-level invalidation as the list Flows: any insert, update or delete on
    // device_info triggers a fresh single-row read here.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device_info"}, new Callable<DeviceInfo>() {
      @Override
      public DeviceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          final DeviceInfo _result;
          // If more than one row has isCurrent = 1, only the first one SQLite returns is emitted.
          // The others are silently left out.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            // isCurrent is always true in what this Flow emits, because the WHERE clause only
            // admits rows with isCurrent = 1.
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _result = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
          } else {
            // When there is no current row, null is emitted, so collectors must accept a null
            // DeviceInfo.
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

  // One-shot suspend form of getCurrentDeviceInfoFlow with identical SQL. It returns the current
  // row at the moment of the call, or null.
  @Override
  public Object getCurrentDeviceInfo(final String userId,
      final Continuation<? super DeviceInfo> continuation) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND isCurrent = 1 AND isDeleted = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal is handed to CoroutinesRoom.execute, which ties it to the calling coroutine so
    // that cancelling the coroutine cancels the signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps this read off the transaction path. execute switches to Room's query dispatcher,
    // so the caller is suspended instead of blocked.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DeviceInfo>() {
      @Override
      public DeviceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          final DeviceInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _result = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released inside call, unlike in the Flow methods, because this query runs exactly
          // once. After release the pooled object may serve another query and must not be touched
          // again.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts undeleted rows whose userId equals the double-quoted literal written into the SQL. The
  // method takes no arguments and binds none.
  @Override
  public Object userEmptyCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM device_info WHERE userId = \"\" AND isDeleted = 0";
    // acquire with 0 arguments still draws from the pool, and the single run below releases it in
    // its finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row holding a non-null number, so in practice this
          // returns 0 or more. The null branches only cover a cursor that breaks that rule.
          if (_cursor.moveToFirst()) {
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
    }, continuation);
  }

  // Live list of a user's undeleted rows. The deviceName filter works in two ways: it leaves out
  // rows equal to the quoted literal, and also rows whose deviceName is NULL, since a comparison
  // with NULL is never true.
  @Override
  public Flow<List<DeviceInfo>> getDeviceInfoByUserIdFlow(final String userId) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND isDeleted = 0 AND deviceName != \"\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device_info"}, new Callable<List<DeviceInfo>>() {
      @Override
      public List<DeviceInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          // Each write to device_info re-runs this query and emits a freshly built list.
          // Collectors receive new DeviceInfo objects each time, never the same objects updated in
          // place.
          final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceInfo _item;
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _item = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-at-finalization rule as the other Flows. The one pooled query serves every
      // re-run of this list for as long as the Flow is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend, one-shot counterpart of getDeviceInfoByUserIdFlow with the same filters. It returns a
  // snapshot list, which is empty when the user has no matching rows.
  @Override
  public Object getDeviceInfoList(final String userId,
      final Continuation<? super List<DeviceInfo>> continuation) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND isDeleted = 0  AND deviceName != \"\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceInfo>>() {
      @Override
      public List<DeviceInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          // The snapshot list is built in full before the cursor closes, so the caller never holds
          // a live cursor.
          final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceInfo _item;
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _item = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Flow overload that watches for the first undeleted device of the user whose deviceType is in
  // the given list. It emits that row or null after every device_info write.
  @Override
  public Flow<DeviceInfo> getDeviceInfoList(final String userId, final List<Integer> types) {
    // The SQL is assembled at call time because the length of the IN list depends on types. With
    // types [1, 3] the text ends in deviceType in (?,?) AND isDeleted = 0 LIMIT 1.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_info WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deviceType in (");
    // A null types list throws NullPointerException here, before any query object is taken from
    // the pool. An empty list produces in (), which SQLite accepts and which matches no row, so
    // the Flow then emits null.
    final int _inputSize = types.size();
    // appendPlaceholders writes one question mark per element, separated by commas, so the number
    // of bound values below must equal types.size().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isDeleted = 0 LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // One slot for userId plus one per type. For types [1, 3] that gives 3 slots, with userId at 1
    // and the types at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    for (Integer _item : types) {
      // A null element binds NULL. deviceType IN (NULL) is never true, so that entry matches
      // nothing while the other entries still can.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // LIMIT 1 and moveToFirst together make each run emit at most one row, or null. With no ORDER
    // BY, which of several matching rows is emitted is decided by SQLite.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device_info"}, new Callable<DeviceInfo>() {
      @Override
      public DeviceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          final DeviceInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _result = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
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
        // The IN values were bound once, before the Flow existed. Changing the caller's list
        // afterwards does not alter what later re-runs look for.
        _statement.release();
      }
    });
  }

  // Suspend list of undeleted rows for a user with the given deviceName and mac, regardless of
  // deviceSn, uploaded state or remoteId. A null in any of the three arguments returns an empty
  // list.
  @Override
  public Object getDeviceInfoList(final String userId, final String deviceName, final String mac,
      final Continuation<? super List<DeviceInfo>> continuation) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND deviceName =? AND mac =? AND isDeleted = 0";
    // Three placeholders, bound in order as userId, deviceName and mac. The capacity passed here
    // must not be smaller than the highest index bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    _argIndex = 3;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceInfo>>() {
      @Override
      public List<DeviceInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceInfo _item;
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
              // The mac read back always equals the mac argument, but deviceSn may differ from row
              // to row, because serial is not part of this filter.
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _item = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Release happens in the callable's own finally block, since this one-shot list is read
          // exactly once.
          _statement.release();
        }
      }
    }, continuation);
  }

  // The only read with no isDeleted filter. It returns every row of the user, including rows
  // flagged by deleteByUserId or deleteByRemoteId, and excludes no deviceName.
  @Override
  public Object getAllDeviceInfoList(final String userId,
      final Continuation<? super List<DeviceInfo>> continuation) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceInfo>>() {
      @Override
      public List<DeviceInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceInfo _item;
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // isDeleted can be true in this list, unlike in every other read in this class, so
            // callers must check it themselves.
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _item = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Rows still waiting to be uploaded: isUploaded = 0 and not deleted. Rows soft-deleted by
  // deleteByUserId also have isUploaded = 0, but the isDeleted check keeps them out.
  @Override
  public Object getDeviceInfoByUnUpload(final String userId,
      final Continuation<? super List<DeviceInfo>> continuation) {
    final String _sql = "SELECT * FROM device_info WHERE userId = ? AND  isUploaded = 0 AND isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DeviceInfo>>() {
      @Override
      public List<DeviceInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          // The list holds one entry per pending row, and it is empty once every row of the user
          // has isUploaded = 1 or is deleted.
          final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DeviceInfo _item;
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _item = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Flow of the first undeleted device of the user whose type is in types and whose branchCode is
  // not in codeList. It re-runs after each device_info write and emits null when nothing
  // qualifies.
  @Override
  public Flow<DeviceInfo> getNotViBeatDevice(final String userId, final List<Integer> types,
      final List<String> codeList) {
    // The SQL is built with two lists of variable length: types for the IN filter on deviceType
    // and codeList for the NOT IN filter on branchCode, followed by LIMIT 1.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM device_info WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deviceType  in (");
    // Both list sizes are read before the query is acquired. A null types or codeList throws
    // NullPointerException here, and an empty types list matches no row.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // NOT IN follows SQL null logic. While codeList is non-empty, a row whose branchCode is NULL
    // is not returned, because NULL NOT IN (...) is unknown. With an empty codeList, NOT IN () is
    // true for every row, so only the type filter applies.
    _stringBuilder.append(") AND branchCode not in (");
    final int _inputSize_1 = codeList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND isDeleted = 0 LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // For types of size 2 and codeList of size 1 the count is 1 + 2 + 1 = 4: userId at 1, the
    // types at 2 and 3, and the code at 4.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    for (Integer _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Restarting at 2 + types.size() puts the first code right after the last type slot,
    // regardless of where the previous loop left the index.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : codeList) {
      // A null code binds NULL inside NOT IN. For every row, branchCode NOT IN (..., NULL) is then
      // false or unknown, so a single null entry makes every run emit null.
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Each re-run reuses the fixed lists captured at the call. Nothing is rebound, so a later
    // change to either list has no effect on this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"device_info"}, new Callable<DeviceInfo>() {
      @Override
      public DeviceInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfHardwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVer");
          final int _cursorIndexOfSoftwareVer = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVer");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfProtocolVer = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVer");
          final int _cursorIndexOfBootloaderVer = CursorUtil.getColumnIndexOrThrow(_cursor, "bootloaderVer");
          final int _cursorIndexOfUploadDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadDeviceId");
          final int _cursorIndexOfFileParsingProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "fileParsingProtocol");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
          final int _cursorIndexOfShareFromLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromLinkId");
          final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "shareAt");
          final int _cursorIndexOfShareFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserId");
          final int _cursorIndexOfShareFromUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserName");
          final int _cursorIndexOfShareFromUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "shareFromUserEmail");
          final int _cursorIndexOfDoNotAsyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "doNotAsyncDate");
          final DeviceInfo _result;
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final int _tmpDeviceType;
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
            final String _tmpUploadDeviceId;
            if (_cursor.isNull(_cursorIndexOfUploadDeviceId)) {
              _tmpUploadDeviceId = null;
            } else {
              _tmpUploadDeviceId = _cursor.getString(_cursorIndexOfUploadDeviceId);
            }
            final String _tmpFileParsingProtocol;
            if (_cursor.isNull(_cursorIndexOfFileParsingProtocol)) {
              _tmpFileParsingProtocol = null;
            } else {
              _tmpFileParsingProtocol = _cursor.getString(_cursorIndexOfFileParsingProtocol);
            }
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            final boolean _tmpIsUploaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp_1 != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_2 != 0;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpIsOwner;
            _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
            final int _tmpShareFromLinkId;
            _tmpShareFromLinkId = _cursor.getInt(_cursorIndexOfShareFromLinkId);
            final String _tmpShareAt;
            if (_cursor.isNull(_cursorIndexOfShareAt)) {
              _tmpShareAt = null;
            } else {
              _tmpShareAt = _cursor.getString(_cursorIndexOfShareAt);
            }
            final String _tmpShareFromUserId;
            if (_cursor.isNull(_cursorIndexOfShareFromUserId)) {
              _tmpShareFromUserId = null;
            } else {
              _tmpShareFromUserId = _cursor.getString(_cursorIndexOfShareFromUserId);
            }
            final String _tmpShareFromUserName;
            if (_cursor.isNull(_cursorIndexOfShareFromUserName)) {
              _tmpShareFromUserName = null;
            } else {
              _tmpShareFromUserName = _cursor.getString(_cursorIndexOfShareFromUserName);
            }
            final String _tmpShareFromUserEmail;
            if (_cursor.isNull(_cursorIndexOfShareFromUserEmail)) {
              _tmpShareFromUserEmail = null;
            } else {
              _tmpShareFromUserEmail = _cursor.getString(_cursorIndexOfShareFromUserEmail);
            }
            final String _tmpDoNotAsyncDate;
            if (_cursor.isNull(_cursorIndexOfDoNotAsyncDate)) {
              _tmpDoNotAsyncDate = null;
            } else {
              _tmpDoNotAsyncDate = _cursor.getString(_cursorIndexOfDoNotAsyncDate);
            }
            _result = new DeviceInfo(_tmpDeviceName,_tmpDeviceType,_tmpDeviceSn,_tmpBranchCode,_tmpHardwareVer,_tmpSoftwareVer,_tmpMac,_tmpProtocolVer,_tmpBootloaderVer,_tmpUploadDeviceId,_tmpFileParsingProtocol,_tmpIsCurrent,_tmpIsUploaded,_tmpIsDeleted,_tmpUserId,_tmpRemoteId,_tmpIsOwner,_tmpShareFromLinkId,_tmpShareAt,_tmpShareFromUserId,_tmpShareFromUserName,_tmpShareFromUserEmail,_tmpDoNotAsyncDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Both lists were bound into the pooled query once. Releasing it only at finalization keeps
      // those bindings alive for every re-run until the Flow is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no TypeConverter classes. Every column maps straight to a String,
  // an int or a boolean, as the reads above show.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
