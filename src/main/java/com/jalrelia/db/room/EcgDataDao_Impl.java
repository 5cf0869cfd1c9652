/*
 * Maps the ecg_data table to EcgData objects for the EcgDataDao interface: each method binds its
 * arguments to SQL placeholders by position, runs the statement, and copies result rows column by
 * column into new EcgData instances. Writes go through one insertion adapter, one update adapter
 * and four cached statements that the constructor sets up and each call reuses, and every write
 * runs in a transaction that rolls back if the body throws. Suspend methods run through
 * CoroutinesRoom.execute and release their pooled query after one run. Flow methods re-run their
 * query after every write to ecg_data, so they keep the query until the callable is finalized. Two
 * DAO methods, updateOwnerUnknownData and queryReadForServerId, instead run synchronously on the
 * calling thread.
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
 * Between calls the class holds only the database handle and the six write helpers built in the
 * constructor. Every read method builds a fresh query object for its own call, so read methods
 * share no per-call state with one another.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EcgDataDao_Impl implements EcgDataDao {
  // Every adapter, shared statement, pooled query and transaction below goes through this one
  // database. Its invalidation tracker is also what tells the Flow-returning queries to run again
  // after a write to ecg_data.
  private final RoomDatabase __db;

  // Both insert overloads use this adapter. Because its SQL says INSERT OR REPLACE, a record whose
  // userId and fileName pair is already stored replaces that row instead of raising a constraint
  // error.
  private final EntityInsertionAdapter<EcgData> __insertionAdapterOfEcgData;

  // Only update() uses this adapter. It finds the row by the entity's own userId and fileName, so
  // it can rewrite every other column but never touches a row stored under a different key.
  private final EntityDeletionOrUpdateAdapter<EcgData> __updateAdapterOfEcgData;

  // deleteByMemberId uses this statement. acquire() returns the cached compiled statement when no
  // other caller holds it, and compiles a fresh one when it is busy, so concurrent deletes do not
  // overwrite each other's bindings.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  // updateEcgDataMemberId uses this cached UPDATE, acquired and released on every call in the same
  // way as the delete statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateEcgDataMemberId;

  // The synchronous updateOwnerUnknownData uses this cached UPDATE. It is acquired and released on
  // the calling thread, with no coroutine dispatcher involved.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOwnerUnknownData;

  // deleteByUserId uses this cached DELETE. It has a single placeholder, which takes the userId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Only wires the helpers to the database. No SQL is compiled here: each createQuery text is
  // compiled the first time its helper acquires a statement, so a mistake in one of these strings
  // shows up on the first call that uses it.
  public EcgDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // An anonymous adapter whose two overrides supply the SQL text and fill the placeholders for
    // one EcgData. It is shared by the single-row and list inserts.
    this.__insertionAdapterOfEcgData = new EntityInsertionAdapter<EcgData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The text names all 44 stored columns in the order bind() fills them. A new column on
        // EcgData must be added to this list, to the placeholder list and to bind() at the same
        // position, or values land in the wrong columns. With OR REPLACE, SQLite deletes any row
        // that has the same userId and fileName, then inserts this one.
        return "INSERT OR REPLACE INTO `ecg_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`fileId`,`analysisUrl`,`fileUrl`,`analysisState`,`measureMode`,`filterMode`,`connectMode`,`analysisReport`,`member`,`avatar`,`aiDiagnosisCode`,`aiDiagnosis`,`aiSuggestion`,`diagnosisResult`,`aiEvent`,`hr`,`minHr`,`maxHr`,`avgHr`,`age`,`gender`,`terminalType`,`analysisTime`,`isGoogleFitUploaded`,`dataFrom`,`starFlag`,`isPremiumReport`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 44 in the INSERT column order. String fields bind as text, or as
      // SQL NULL when the getter yields null. Long and Int fields bind as integers, and the three
      // Boolean fields are turned into 1 or 0 first.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EcgData entity) {
        // Copies the entity into a final local so that the repeated getter calls below all read
        // the same object.
        final EcgData value = entity;
        // serviceId is a primitive Long and is bound with no null check. A record built without
        // one keeps EcgData's default of 0. queryReadForServerId later filters on this column.
        statement.bindLong(1, value.getServiceId());
        // EcgData declares its strings as non-null with empty-string defaults, so this branch
        // matters only if a null reaches the getter. The column then stores NULL, and no equality
        // filter in this class matches NULL, so such a row could not be found by deviceName-free
        // lookups either.
        if (value.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDeviceName());
        }
        // Same null-or-text rule as deviceName. No query in this class filters on the MAC address
        // text, so its value only travels back into EcgData on reads.
        if (value.getDeviceMacAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDeviceMacAddress());
        }
        // userId fills slot 4 here and fileName fills slot 17. Together they form the primary key,
        // so these two values decide which stored row, if any, the REPLACE rule removes before the
        // insert.
        if (value.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserId());
        }
        // memberId fills slot 5. The latest-record queries, getAllEcgData and both member
        // reassignment statements all filter on this column, so its exact text decides which
        // member a record belongs to.
        if (value.getMemberId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMemberId());
        }
        // deviceType is an Int and binds directly as an integer. getByDeviceTypeAndUserId compares
        // against this same stored integer.
        statement.bindLong(6, value.getDeviceType());
        // SQLite has no boolean type, so isUploaded is stored as 1 for true and 0 for false.
        // getEcgDataByUpload and getEcgDataByUploaded filter on exactly these two values, and
        // together they cover every row written here.
        final int _tmp;
        _tmp = value.isUploaded() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        // isDeleted uses the same 1/0 encoding. The latest-record, member-list and read-id queries
        // keep only rows where it is 0, so setting it hides a record from those views while the
        // row itself stays in the table.
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // measureTime binds as a 64-bit integer. The latest-record queries sort on it in
        // descending order, and the by-measure-time lookups compare it for exact equality, with no
        // tolerance window.
        statement.bindLong(9, value.getMeasureTime());
        // measureDuration is an Int and is stored unchanged. Nothing in this class reads it back
        // except to fill the same field on EcgData.
        statement.bindLong(10, value.getMeasureDuration());
        // remark is free text, stored under the same null rule as the other strings. No query in
        // this class filters on it.
        if (value.getRemark() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRemark());
        }
        // isRead is folded to 1 or 0 like the other Boolean fields. queryReadForServerId selects
        // rows stored with isRead = 1.
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // Both timestamps are stored exactly as the caller set them. EcgData defaults updateTime
        // to createTime when the object is built, and nothing in this adapter refreshes either
        // value on insert.
        statement.bindLong(13, value.getCreateTime());
        statement.bindLong(14, value.getUpdateTime());
        // deviceSn follows the text rule. getByDeviceSnAndUserId matches this stored text exactly,
        // so serial numbers that differ in case or spacing count as different devices.
        if (value.getDeviceSn() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDeviceSn());
        }
        // branchCode is stored as text and is not filtered on anywhere in this class.
        if (value.getBranchCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBranchCode());
        }
        // fileName is the second key column, filling slot 17. A different fileName for the same
        // userId always creates a separate row rather than replacing one.
        if (value.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getFileName());
        }
        // fileId, analysisUrl and fileUrl below are plain text columns that follow the same
        // NULL-or-string rule. No query here filters on any of them.
        if (value.getFileId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getFileId());
        }
        if (value.getAnalysisUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAnalysisUrl());
        }
        if (value.getFileUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFileUrl());
        }
        // These four Int settings bind as integers with no conversion. What their values mean is
        // decided outside this class.
        statement.bindLong(21, value.getAnalysisState());
        statement.bindLong(22, value.getMeasureMode());
        statement.bindLong(23, value.getFilterMode());
        statement.bindLong(24, value.getConnectMode());
        // analysisReport and the AI text fields that follow are stored whole as text. The amount
        // of text is limited only by SQLite's own limits.
        if (value.getAnalysisReport() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getAnalysisReport());
        }
        // member and avatar are stored as text next to memberId. No query here keeps them in step
        // with memberId; the two reassignment statements change only memberId.
        if (value.getMember() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getMember());
        }
        if (value.getAvatar() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getAvatar());
        }
        if (value.getAiDiagnosisCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getAiDiagnosisCode());
        }
        if (value.getAiDiagnosis() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getAiDiagnosis());
        }
        if (value.getAiSuggestion() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getAiSuggestion());
        }
        if (value.getDiagnosisResult() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getDiagnosisResult());
        }
        if (value.getAiEvent() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getAiEvent());
        }
        // The heart-rate figures, age, gender and terminal type are plain Int values, stored
        // unchanged. This class applies no range handling to them.
        statement.bindLong(33, value.getHr());
        statement.bindLong(34, value.getMinHr());
        statement.bindLong(35, value.getMaxHr());
        statement.bindLong(36, value.getAvgHr());
        statement.bindLong(37, value.getAge());
        statement.bindLong(38, value.getGender());
        statement.bindLong(39, value.getTerminalType());
        // analysisTime is a String field, so it is stored as text rather than as an integer
        // timestamp and is never sorted on here.
        if (value.getAnalysisTime() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getAnalysisTime());
        }
        // isGoogleFitUploaded and isPremiumReport are Int fields on EcgData, not Boolean. They
        // therefore bind as whatever integer the caller set, for example 2, rather than being
        // folded to 0 or 1.
        statement.bindLong(41, value.isGoogleFitUploaded());
        statement.bindLong(42, value.getDataFrom());
        // starFlag and dataFrom are Int values stored as given. The final slot, 44, takes
        // isPremiumReport.
        statement.bindLong(43, value.getStarFlag());
        statement.bindLong(44, value.isPremiumReport());
      }
    };
    // An anonymous adapter for update(). It uses the same field-to-slot mapping as the insertion
    // adapter for slots 1 to 44, then binds the key again in slots 45 and 46 for the WHERE clause.
    this.__updateAdapterOfEcgData = new EntityDeletionOrUpdateAdapter<EcgData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint failure backs out only this statement's changes and throws;
        // update() then skips setTransactionSuccessful, so its transaction rolls back. The SET
        // list also writes userId and fileName, but with the same values the WHERE clause matched,
        // so a row's key never changes.
        return "UPDATE OR ABORT `ecg_data` SET `serviceId` = ?,`deviceName` = ?,`deviceMacAddress` = ?,`userId` = ?,`memberId` = ?,`deviceType` = ?,`isUploaded` = ?,`isDeleted` = ?,`measureTime` = ?,`measureDuration` = ?,`remark` = ?,`isRead` = ?,`createTime` = ?,`updateTime` = ?,`deviceSn` = ?,`branchCode` = ?,`fileName` = ?,`fileId` = ?,`analysisUrl` = ?,`fileUrl` = ?,`analysisState` = ?,`measureMode` = ?,`filterMode` = ?,`connectMode` = ?,`analysisReport` = ?,`member` = ?,`avatar` = ?,`aiDiagnosisCode` = ?,`aiDiagnosis` = ?,`aiSuggestion` = ?,`diagnosisResult` = ?,`aiEvent` = ?,`hr` = ?,`minHr` = ?,`maxHr` = ?,`avgHr` = ?,`age` = ?,`gender` = ?,`terminalType` = ?,`analysisTime` = ?,`isGoogleFitUploaded` = ?,`dataFrom` = ?,`starFlag` = ?,`isPremiumReport` = ? WHERE `userId` = ? AND `fileName` = ?";
      }

      // Slots 1 to 44 must stay identical to the insert binding. If either one shifts when columns
      // are added, update() writes values into the wrong columns even though insert() looks
      // correct.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final EcgData entity) {
        final EcgData value = entity;
        // serviceId is rewritten on every update, so an object read earlier with a stale serviceId
        // overwrites the stored one.
        statement.bindLong(1, value.getServiceId());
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
        // userId in slot 4 is the same value bound again in slot 45, which is why SET `userId` = ?
        // cannot move the row to another user.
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
        _tmp = value.isUploaded() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getMeasureTime());
        statement.bindLong(10, value.getMeasureDuration());
        if (value.getRemark() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRemark());
        }
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        statement.bindLong(13, value.getCreateTime());
        statement.bindLong(14, value.getUpdateTime());
        if (value.getDeviceSn() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getBranchCode());
        }
        // fileName in slot 17 likewise equals slot 46. Renaming a record therefore needs a delete
        // and an insert, not this update.
        if (value.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getFileName());
        }
        if (value.getFileId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getFileId());
        }
        if (value.getAnalysisUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAnalysisUrl());
        }
        if (value.getFileUrl() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getFileUrl());
        }
        statement.bindLong(21, value.getAnalysisState());
        statement.bindLong(22, value.getMeasureMode());
        statement.bindLong(23, value.getFilterMode());
        statement.bindLong(24, value.getConnectMode());
        if (value.getAnalysisReport() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getAnalysisReport());
        }
        if (value.getMember() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getMember());
        }
        if (value.getAvatar() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getAvatar());
        }
        if (value.getAiDiagnosisCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getAiDiagnosisCode());
        }
        if (value.getAiDiagnosis() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getAiDiagnosis());
        }
        if (value.getAiSuggestion() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getAiSuggestion());
        }
        if (value.getDiagnosisResult() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getDiagnosisResult());
        }
        if (value.getAiEvent() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getAiEvent());
        }
        statement.bindLong(33, value.getHr());
        statement.bindLong(34, value.getMinHr());
        statement.bindLong(35, value.getMaxHr());
        statement.bindLong(36, value.getAvgHr());
        statement.bindLong(37, value.getAge());
        statement.bindLong(38, value.getGender());
        statement.bindLong(39, value.getTerminalType());
        // analysisTime is still slot 40 here, matching the insert. A rewrite always replaces the
        // stored text, even when the caller left the entity's default empty string in place.
        if (value.getAnalysisTime() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getAnalysisTime());
        }
        statement.bindLong(41, value.isGoogleFitUploaded());
        statement.bindLong(42, value.getDataFrom());
        statement.bindLong(43, value.getStarFlag());
        statement.bindLong(44, value.isPremiumReport());
        // Slots 45 and 46 feed WHERE userId = ? AND fileName = ?. They read the same getters as
        // slots 4 and 17, so the row changed is the one stored under this object's key. If no row
        // has that key, nothing changes and update() returns 0.
        if (value.getUserId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, value.getUserId());
        }
        // A null fileName binds NULL, and fileName = NULL never matches in SQLite, so such an
        // update changes no rows.
        if (value.getFileName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, value.getFileName());
        }
      }
    };
    // The delete matches on memberId and fileName but not on userId. It therefore reaches every
    // user's record that has both values.
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 takes memberId and slot 2 takes fileName, the same order as the method's
        // parameters.
        final String _query = "DELETE FROM ecg_data WHERE memberId = ? AND fileName = ?";
        return _query;
      }
    };
    // Moves one record, chosen by its full primary key, to another member.
    this.__preparedStmtOfUpdateEcgDataMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new memberId, and slots 2 and 3 are the key. The binding in
        // updateEcgDataMemberId follows this SQL order, not the order of its parameters.
        final String _query = "UPDATE ecg_data SET memberId = ? WHERE userId = ? AND fileName = ?";
        return _query;
      }
    };
    // Rewrites memberId on every row of one user whose current memberId equals a given value. Slot
    // 1 takes the value that is written.
    this.__preparedStmtOfUpdateOwnerUnknownData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 takes the new memberId, slot 2 the userId filter, and slot 3 the memberId that
        // selects which rows change.
        final String _query = "UPDATE ecg_data SET memberId = ? WHERE userId = ? AND memberId = ?";
        return _query;
      }
    };
    // Removes every row of one user, whatever its memberId, isDeleted flag or upload state.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is one placeholder, for userId. A null userId binds NULL and deletes nothing.
        final String _query = "DELETE FROM ecg_data WHERE userId = ?";
        return _query;
      }
    };
  }

  // Inserts one record in its own transaction and resumes the caller with the SQLite row id of the
  // new row. Example: inserting a record whose userId and fileName already exist deletes the old
  // row, inserts this one and returns the new row's id, so row ids do not survive a re-insert.
  @Override
  public Object insert(final EcgData obj, final Continuation<? super Long> $completion) {
    // The true flag only selects Room's transaction dispatcher; the transaction itself is opened
    // inside call(). If the caller is already inside a database transaction, Room runs the
    // callable directly in it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction begins before the write and ends in finally. If insertAndReturnId
        // throws, setTransactionSuccessful is skipped, endTransaction rolls the insert back, and
        // the exception reaches the caller.
        __db.beginTransaction();
        try {
          // Acquires the adapter's compiled statement, binds obj through bind(), runs
          // executeInsert and releases the statement. The value returned is the inserted row's id.
          final Long _result = __insertionAdapterOfEcgData.insertAndReturnId(obj);
          // Marking the transaction successful must come after the write and before
          // endTransaction. Without this call, endTransaction would discard the row even though no
          // error occurred.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs in every case. It commits when the transaction was marked
          // successful and rolls back otherwise, so no transaction is left open after an
          // exception.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every element of the list in one transaction, so a failure on any element rolls all of
  // them back. Elements that share a key follow the REPLACE rule: with two elements for the same
  // userId and fileName, the later one is what remains. An empty list commits an empty
  // transaction.
  @Override
  public Object insert(final List<EcgData> ecgs, final Continuation<? super Unit> $completion) {
    // Runs on the same transaction dispatcher as the single insert and resumes with Unit. The row
    // ids of the inserted rows are not returned.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction around the whole list also makes SQLite commit once instead of once per
        // row.
        __db.beginTransaction();
        try {
          // The adapter reuses a single compiled statement for the whole list, rebinding it for
          // each element in iteration order.
          __insertionAdapterOfEcgData.insert(ecgs);
          __db.setTransactionSuccessful();
          // Unit is returned only after the transaction is marked successful. The commit itself
          // happens in the finally block that follows.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the number of rows changed, which is 0 or 1 because the WHERE clause names the
  // full primary key. A result of 0 means no stored row had this object's userId and fileName.
  @Override
  public Object update(final EcgData obj, final Continuation<? super Integer> $completion) {
    // Runs on the transaction dispatcher like the inserts. The Integer it returns is the adapter's
    // count.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The update has its own transaction, so if handle throws, for example on an ABORT
        // constraint failure, the row keeps its previous values.
        __db.beginTransaction();
        try {
          // handle binds obj through the update adapter, runs executeUpdateDelete and returns
          // SQLite's count of changed rows.
          int _total = __updateAdapterOfEcgData.handle(obj);
          __db.setTransactionSuccessful();
          // The count is returned before endTransaction runs in finally. Because
          // setTransactionSuccessful already ran, that finally block commits the change.
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow of a list holding at most one record: the newest non-deleted record for this
  // user and member. The list is empty when no such record exists, so collectors test for
  // emptiness rather than null.
  @Override
  public Flow<List<EcgData>> getLastEcgData(final String userId, final String memberId) {
    // ORDER BY measureTime DESC with LIMIT 1 picks the latest record, and isDeleted = 0 skips
    // soft-deleted rows. Example: rows at measureTime 100, 300 (deleted) and 200 yield only the
    // row at 200.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1";
    // Takes a query object with two argument slots from Room's shared pool. It must go back to the
    // pool through release(), which for a Flow happens in finalize() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound before the Flow is built, so every later re-run of this Flow uses these
    // same userId and memberId values.
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL is never true in SQLite, so the Flow then emits
    // only empty lists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Slot 2 takes memberId. Records of other members of the same user never reach this list, even
    // when they are newer.
    _argIndex = 2;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    // Builds a cold Flow that runs call() on first collection and again each time Room's
    // invalidation tracker reports a write to ecg_data on any row. Collectors may therefore
    // receive repeated lists that are equal to the previous one.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ecg_data"}, new Callable<List<EcgData>>() {
      @Override
      public List<EcgData> call() throws Exception {
        // Runs the bound query without copying the cursor and without a cancellation signal. The
        // cursor is closed in finally whether the mapping below succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once per run, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent,
          // so a missing column stops the read instead of silently shifting values.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // Presizes the list to the cursor's row count, which LIMIT 1 keeps at 0 or 1.
          final List<EcgData> _result = new ArrayList<EcgData>(_cursor.getCount());
          // Walks the rows in the ORDER BY order. Here that means at most one pass through the
          // loop.
          while(_cursor.moveToNext()) {
            final EcgData _item;
            final long _tmpServiceId;
            // Long and Int columns are read directly, with no NULL check, matching the primitive
            // types they fill on EcgData.
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            // Every text column is checked for NULL before it is read, so a stored NULL reaches
            // the constructor as null rather than as text.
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
            // userId and memberId come back from the row itself. Because both were filtered by
            // equality, they equal the bound arguments.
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
            // The Boolean columns are decoded from their 1/0 encoding: any non-zero integer reads
            // as true, so a stored 2 would also count as uploaded.
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            // isDeleted will always read false here, since the WHERE clause kept only rows stored
            // with 0.
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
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
            // Both timestamps come back exactly as they were stored; nothing here converts units
            // or time zones.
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            // isGoogleFitUploaded is read as an Int and passed through unchanged, with no 0/1
            // folding, mirroring how it was written.
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // The arguments follow EcgData's primary-constructor order, not the cursor's column
            // order. The fields with no column, such as listShowingState, isSelect, isUploading
            // and the other Ignore fields, keep their defaults on every object read here.
            _item = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
            // The object is added to the list in the same position as its row, so the list keeps
            // the SQL ordering.
            _result.add(_item);
          }
          // The Flow emits this list. A new list object is built on every re-run, so collectors
          // never share a mutable list with an earlier emission.
          return _result;
        } finally {
          // The cursor is closed on every run, but the query object is not, because the Flow will
          // bind and run it again after the next write to ecg_data.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is garbage-collected, because the Flow
      // re-runs this callable and needs the bound query for every run. Releasing it inside call()
      // would let the pool hand it to another query while this Flow is still collecting.
      @Override
      protected void finalize() {
        // Returns the two-slot query object to Room's shared pool.
        _statement.release();
      }
    });
  }

  // Uses the same filter and ordering as getLastEcgData but selects only measureTime. Collectors
  // get a list of zero or one timestamps without any EcgData objects being built.
  @Override
  public Flow<List<Long>> getLastEcgTime(final String userId, final String memberId) {
    // Selecting a single column means the cursor has exactly one column, read below by index 0
    // instead of by name.
    final String _sql = "SELECT measureTime FROM ecg_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1";
    // The pool slot is sized for two arguments, matching the two placeholders, and is released in
    // finalize() like the other Flow queries.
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
    // Re-runs after any change to ecg_data, so the emitted time changes when a newer record is
    // inserted or the current latest one is marked deleted. Example: latest at 500, then 500 is
    // marked deleted while 400 remains, and the next emission is [400].
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ecg_data"}, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count, 0 or 1 here.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item_1;
            // Column 0 is the only selected column. A NULL there becomes a null element in the
            // list rather than 0.
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getLong(0);
            }
            _result.add(_item_1);
          }
          // An empty list means the member has no non-deleted record.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at finalization for the same reason as in getLastEcgData: the bound query is
        // needed by every re-run.
        _statement.release();
      }
    });
  }

  // Streams every non-deleted record of one user whose memberId is in the given list, newest
  // first. The IN list is sized from memberIds at call time, so changes made to that list
  // afterwards do not affect a Flow that has already been returned.
  @Override
  public Flow<List<EcgData>> getAllEcgData(final String userId, final List<String> memberIds) {
    // The SQL text is assembled at call time because the number of IN placeholders depends on the
    // list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ecg_data WHERE userId = ");
    _stringBuilder.append("?");
    // The fixed filters come before the IN list, so userId always takes slot 1.
    _stringBuilder.append(" AND isDeleted = 0 AND memberId IN (");
    // memberIds must not be null, since size() is called on it directly. An empty list yields 'IN
    // ()', which SQLite accepts and treats as matching no row, so the Flow then emits empty lists.
    final int _inputSize = memberIds.size();
    // Appends one '?' per member id, separated by commas. For three ids the full text becomes
    // 'SELECT * FROM ecg_data WHERE userId = ? AND isDeleted = 0 AND memberId IN (?,?,?) ORDER BY
    // measureTime DESC'.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY measureTime DESC");
    final String _sql = _stringBuilder.toString();
    // The argument count is one slot for userId plus one per member id. It must equal the number
    // of placeholders in the text, or binding fails or leaves a slot unbound.
    final int _argCount = 1 + _inputSize;
    // Because the SQL differs by list size, the pool may hand back a query object last used for
    // different text; acquire() resets it to this text and count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Member ids fill slots 2 onward in list order: with ['a','b','c'] they land in slots 2, 3 and
    // 4. A null element binds NULL and matches nothing.
    _argIndex = 2;
    for (String _item : memberIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advancing the index after each element keeps the slots contiguous, so the last id lands in
      // slot 1 + size.
      _argIndex++;
    }
    // The same re-run rule as the other Flows applies: any write to ecg_data triggers a fresh
    // query with the same bound arguments.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ecg_data"}, new Callable<List<EcgData>>() {
      @Override
      public List<EcgData> call() throws Exception {
        // Rows come back newest first across all the listed members mixed together, not grouped by
        // member.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup happens on every re-run of the Flow, and each run costs 44 name lookups
          // before the first row is read.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // The list is presized to the cursor count. Unlike the latest-record query, there is no
          // limit on the number of rows here.
          final List<EcgData> _result = new ArrayList<EcgData>(_cursor.getCount());
          // Iterates the rows in measureTime descending order. Records with equal measureTime come
          // in whatever order SQLite yields them.
          while(_cursor.moveToNext()) {
            final EcgData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Builds one EcgData per row. Its UI-only fields start at their defaults, for example
            // isSelect true and isUploading false.
            _item = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
            _result.add(_item);
          }
          // Emits the whole list for each change. Collectors that need only the differences must
          // compare successive emissions themselves.
          return _result;
        } finally {
          // The cursor is closed per run, while the bound query stays alive for the next re-run.
          _cursor.close();
        }
      }

      // The variable-length query goes back to the pool only at finalization, like the fixed-size
      // ones.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot lookup of a record by user, member and exact measureTime, including soft-deleted
  // rows. The signature takes memberId first, but the SQL binds userId first, so the binding below
  // takes each value from its named parameter and not from its position.
  @Override
  public Object getEcgDataByMeasureTime(final String memberId, final String userId, final long measureTime, final Continuation<? super EcgData> $completion) {
    // Unlike the latest-record queries, there is no isDeleted filter, so a soft-deleted record is
    // still found here. There is also no ORDER BY: if several rows share this measureTime, only
    // the first row SQLite returns is mapped.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND memberId = ? AND measureTime = ?";
    // This pool slot has three arguments and is released in finally after the single run, not at
    // finalization.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // userId goes into slot 1 even though it is the second parameter, because slot numbers follow
    // the placeholders in the SQL text.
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
    // measureTime must match the stored value exactly; there is no tolerance window.
    _statement.bindLong(_argIndex, measureTime);
    // Handed to CoroutinesRoom.execute, which cancels the signal when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag selects Room's query dispatcher rather than the transaction one. The callable
    // runs once and resumes the caller with its result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EcgData>() {
      @Override
      public EcgData call() throws Exception {
        // The query runs on that dispatcher's thread. The cursor is closed in finally whether
        // mapping succeeds or not.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indices are resolved before checking whether any row exists, so even an
          // empty result fails loudly if a column is missing from the table.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // The result is declared final and assigned in exactly one branch, either the mapped row
          // or null.
          final EcgData _result;
          // Only the first row is mapped. When the cursor is empty the method resumes with null,
          // so callers must handle a missing record.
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
            // Non-zero reads as true, the inverse of the 1/0 encoding the adapters write.
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // The record is built once, from the first row only. Any further matching rows are
            // never read.
            _result = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
          } else {
            // No matching row gives null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool right after the single run,
          // since a suspend call never runs it again. Doing both in finally means the pool slot is
          // returned even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The Flow counterpart of the suspend lookup above, but with userId first in its signature. It
  // emits the matching record, or null when none matches, and emits again after any write to
  // ecg_data.
  @Override
  public Flow<EcgData> getEcgDataFlowByMeasureTime(final String userId, final String memberId, final long measureTime) {
    // Same SQL as the suspend version: no isDeleted filter and no ordering, so a soft-deleted
    // record is still emitted.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND memberId = ? AND measureTime = ?";
    // Three slots, released in finalize() rather than after a run, since the Flow runs this query
    // repeatedly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    // measureTime binds with bindLong into slot 3. Slots 1 and 2 take userId and memberId in
    // parameter order here.
    _statement.bindLong(_argIndex, measureTime);
    // Emits the record each time ecg_data changes, even when the change touched a different row
    // and this record is unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ecg_data"}, new Callable<EcgData>() {
      @Override
      public EcgData call() throws Exception {
        // Each run reads the row again, so an emission reflects the row's values at the moment of
        // that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved per run, as in the other Flow queries.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // Assigned in one of the two branches below, so each emission is either a fresh EcgData
          // or null.
          final EcgData _result;
          // Emits null instead of completing when the row disappears, so a collector sees null
          // after the record is removed, for example by deleteByUserId or deleteByMemberId.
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Builds the emitted record. Its Ignore fields are reset to their defaults on every
            // emission, so UI state set on an earlier emission is not carried over.
            _result = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
          } else {
            // null while no row matches. The Flow keeps running and emits the record once a
            // matching insert happens.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each emission is computed, while the statement is kept for
          // the next run.
          _cursor.close();
        }
      }

      // The three-slot query is released only at finalization of the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // An overload that ignores memberId: it matches a record of any member of the user with this
  // exact measureTime. If two members each have a record at that time, the emitted one is
  // whichever row SQLite returns first.
  @Override
  public Flow<EcgData> getEcgDataByMeasureTime(final String userId, final long measureTime) {
    // Two filters only, with no member and no isDeleted check, so a soft-deleted record can still
    // be the one emitted.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND measureTime = ?";
    // The pool slot has two arguments and is released at finalization.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // measureTime goes into slot 2 as an integer. Exact equality is required, as in the other
    // measure-time lookups.
    _statement.bindLong(_argIndex, measureTime);
    // A cold Flow that re-queries after any write to ecg_data and emits the first matching row or
    // null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ecg_data"}, new Callable<EcgData>() {
      @Override
      public EcgData call() throws Exception {
        // Each run queries without a cancellation signal; the cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved per run. A missing column fails the run and, through it, the
          // Flow.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          final EcgData _result;
          // If nothing matches, the Flow emits null; the branch below builds the record from the
          // first row otherwise.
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // The record's memberId comes from the row, which is the only way a collector can tell
            // which member matched, since the query did not filter on member.
            _result = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
          } else {
            // Emits null until a record at this user and time exists.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pool slot is returned when the callable is collected.
        _statement.release();
      }
    });
  }

  // Loads every record of one user, including soft-deleted and not-yet-uploaded ones, in no
  // guaranteed order, since the SQL has no ORDER BY.
  @Override
  public Object getEcgDataByUserId(final String userId, final Continuation<? super List<EcgData>> $completion) {
    // userId is the only filter, so records of all members of that user are returned together.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ?";
    // A single-slot query, released in finally after the one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal lets the coroutine wrapper cancel its wait when the caller is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs on the query dispatcher and outside any explicit
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgData>>() {
      @Override
      public List<EcgData> call() throws Exception {
        // The whole result is read into memory at once, so the list size grows with the user's
        // record count.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once for the single run and reused for every row.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // Presized to the row count, which can be any number here, including 0.
          final List<EcgData> _result = new ArrayList<EcgData>(_cursor.getCount());
          // Iterates in SQLite's scan order. Callers that need a particular order must sort the
          // list themselves.
          while(_cursor.moveToNext()) {
            final EcgData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // One EcgData per stored row, carrying isDeleted and isUploaded exactly as stored, so
            // callers can tell soft-deleted records apart.
            _item = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
            // Each row is added in cursor order; the list never contains null elements.
            _result.add(_item);
          }
          // Returns an empty list, not null, when the user has no records.
          return _result;
        } finally {
          // The cursor is closed and the query released in finally, whether mapping finishes or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Watches the single record stored under this primary key. It emits null until such a record
  // exists, then the current row after every write to ecg_data.
  @Override
  public Flow<EcgData> getEcgDataByFileName(final String userId, final String fileName) {
    // userId and fileName make up the full primary key declared on EcgData, so at most one row
    // matches.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND fileName = ?";
    // Two slots, released at finalization like the other Flow queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // A null fileName binds NULL, so the Flow emits only null.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // Re-emits after every write to ecg_data, including writes to other records, so the same
    // record may be emitted several times in a row.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ecg_data"}, new Callable<EcgData>() {
      @Override
      public EcgData call() throws Exception {
        // Each run reads the current row, so edits made through update() show up on the next
        // emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved per run before the row check.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          final EcgData _result;
          // Emits null when the key is absent and the mapped row otherwise.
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Builds the record. isDeleted is passed through as stored, so a soft-deleted record
            // is still emitted here.
            _result = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
          } else {
            // null while nothing is stored under this key, or after a delete removed the row.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed per run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The two-slot query returns to the pool only when the callable is collected.
        _statement.release();
      }
    });
  }

  // The one-shot form of getEcgDataByFileName: it resumes with the record stored under this key,
  // or null. Its result tells whether an insert with the same key would replace an existing row
  // under the REPLACE rule.
  @Override
  public Object getEcgDataByUserIdAndFileName(final String userId, final String fileName, final Continuation<? super EcgData> $completion) {
    // The full primary key is matched, so at most one row can come back.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND fileName = ?";
    // Two slots, released in finally after the single run.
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
    // The signal is cancelled by CoroutinesRoom.execute if the caller's coroutine is cancelled
    // while waiting.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher and resumes with the mapped record or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EcgData>() {
      @Override
      public EcgData call() throws Exception {
        // The cursor is closed and the query released in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once for the single lookup.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          final EcgData _result;
          // Only the first row is read, which is also the only possible row for a primary-key
          // match.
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // The mapped record carries all 44 stored fields, with every Ignore field at its
            // default.
            _result = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
          } else {
            // null when no record has this userId and fileName.
            _result = null;
          }
          return _result;
        } finally {
          // Both the cursor and the pool slot are freed right after the lookup.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The same key lookup with newest-first ordering and a limit of one. It resumes with the record
  // or null.
  @Override
  public Object getEcgByFileName(final String userId, final String fileName, final Continuation<? super EcgData> $completion) {
    // ORDER BY measureTime DESC and LIMIT 1 keep at most one row, the one with the largest
    // measureTime.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND fileName = ? ORDER BY measureTime DESC LIMIT 1";
    // Two slots, freed in finally.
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
      // fileName fills slot 2; a null fileName binds NULL and the lookup resumes with null.
      _statement.bindString(_argIndex, fileName);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs once on the query dispatcher. The cancellation signal is tied to the caller's
    // coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EcgData>() {
      @Override
      public EcgData call() throws Exception {
        // The cursor yields zero or one row because of the LIMIT.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once for the single run.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          final EcgData _result;
          // The record is read from the first row when one exists.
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Builds the result from the single selected row.
            _result = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
          } else {
            // No row under this key gives null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released after the one run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Collects every record of the user still stored with isUploaded = 0, deleted ones included,
  // since the SQL does not test isDeleted.
  @Override
  public Object getEcgDataByUpload(final String userId, final Continuation<? super List<EcgData>> $completion) {
    // Because the adapters write only 0 or 1, this filter catches every record whose isUploaded
    // was false when it was last written. Example: rows A (0), B (1) and C (0, deleted) give [A,
    // C].
    final String _sql = "SELECT * FROM ecg_data WHERE isUploaded = 0 AND userId = ?";
    // One slot, for userId; freed in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal lets the wrapper stop waiting if the caller is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher and resumes with the full list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgData>>() {
      @Override
      public List<EcgData> call() throws Exception {
        // The query runs without an ORDER BY, so the list order is SQLite's scan order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once for the run.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // Presized to however many rows are waiting with isUploaded = 0.
          final List<EcgData> _result = new ArrayList<EcgData>(_cursor.getCount());
          // One pass per matching row, in SQLite's order.
          while(_cursor.moveToNext()) {
            final EcgData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Each record comes back with isUploaded false, since the WHERE clause kept only rows
            // stored with 0.
            _item = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
            // The list holds no null entries.
            _result.add(_item);
          }
          // An empty list means every record of the user has been written with isUploaded true.
          return _result;
        } finally {
          // The cursor and the pool slot are freed whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The complement of getEcgDataByUpload: records stored with isUploaded = 1. Together the two
  // cover every row of the user, because the adapters write this flag only as 0 or 1.
  @Override
  public Object getEcgDataByUploaded(final String userId, final Continuation<? super List<EcgData>> $completion) {
    // Deleted rows are included here too, since isDeleted is not tested.
    final String _sql = "SELECT * FROM ecg_data WHERE isUploaded = 1 AND userId = ?";
    // A one-slot query, freed in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher, outside any explicit transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgData>>() {
      @Override
      public List<EcgData> call() throws Exception {
        // The cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once for the run.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // Presized to the uploaded-row count.
          final List<EcgData> _result = new ArrayList<EcgData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Each mapped record has isUploaded true, since only rows stored with 1 pass the
            // filter.
            _item = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
            _result.add(_item);
          }
          // Returns an empty list, not null, when nothing matches.
          return _result;
        } finally {
          // The cursor and the query are freed after the one run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every row whose userId column holds the empty-string literal written in the SQL, for all
  // members, with no ordering and no isDeleted filter.
  @Override
  public Object getEcgDataByVisitor(final Continuation<? super List<EcgData>> $completion) {
    // The filter is part of the SQL text itself, so nothing is bound.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ''";
    // Zero argument slots, since the text has no placeholders. The query is still taken from the
    // pool and released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in the other suspend reads, the signal is tied to the caller's coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher and resumes with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgData>>() {
      @Override
      public List<EcgData> call() throws Exception {
        // The cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once for the run.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // Presized to the number of matching rows.
          final List<EcgData> _result = new ArrayList<EcgData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Each record's userId is the empty string it was matched on.
            _item = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
            // Rows are added in SQLite's scan order.
            _result.add(_item);
          }
          // Returns an empty list, not null, when nothing matches.
          return _result;
        } finally {
          // The zero-slot query goes back to the pool here.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Hard-deletes the rows that match memberId and fileName in one transaction and resumes with
  // Unit; the number of rows removed is discarded. Because userId is not part of the filter, the
  // delete applies to every user who has a record with both values.
  @Override
  public Object deleteByMemberId(final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    // Runs on the transaction dispatcher, as the inserts do, because it writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the cached compiled DELETE if no other call holds it, otherwise a freshly compiled
        // one. The statement is released in the outer finally, even if the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
        int _argIndex = 1;
        // memberId fills slot 1 and fileName fills slot 2, the same order as the parameters and
        // the SQL. A null in either binds NULL and deletes nothing.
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
        // The outer try exists only to guarantee the release. The inner try makes sure
        // endTransaction runs, rolling back if executeUpdateDelete failed.
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the row count, which is dropped here, so callers cannot
            // tell whether anything was deleted.
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what makes the delete commit.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot, so the next caller can reuse it without
          // recompiling.
          __preparedStmtOfDeleteByMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reassigns the record stored under (userId, fileName) to memberId. If no row has that key,
  // nothing changes and no error is raised.
  @Override
  public Object updateEcgDataMemberId(final String userId, final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    // A write, so it runs on the transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared UPDATE is acquired before binding and released in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEcgDataMemberId.acquire();
        int _argIndex = 1;
        // The binding follows the SQL, not the signature: memberId fills slot 1 for SET, userId
        // slot 2 and fileName slot 3.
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
        // The outer try guarantees the release; the inner try commits or rolls back.
        try {
          __db.beginTransaction();
          try {
            // The changed-row count is discarded, so a missing key looks the same to callers as a
            // successful update.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot.
          __preparedStmtOfUpdateEcgDataMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs synchronously on the calling thread, not through a coroutine. For every row of one user
  // whose memberId equals the memberId argument, it writes the userId value into memberId.
  // Example: userId 'u1' and memberId 'm0' leave each row of u1 that had memberId 'm0' with
  // memberId 'u1'.
  @Override
  public void updateOwnerUnknownData(final String userId, final String memberId) {
    // Room throws IllegalStateException here if the calling code is inside a suspending
    // transaction, since this blocking method cannot take part in it.
    __db.assertNotSuspendingTransaction();
    // Taken from the shared slot on the caller's thread and released in the outer finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwnerUnknownData.acquire();
    // userId is bound twice: slot 1 holds the new memberId value for SET, and slot 2 the userId
    // filter.
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // memberId only selects which rows change; rows with any other memberId are left alone. A null
    // memberId binds NULL and matches none.
    if (memberId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberId);
    }
    try {
      // The transaction is opened on the calling thread. endTransaction in the inner finally rolls
      // back if the update throws.
      __db.beginTransaction();
      try {
        // Nothing is returned, and the changed-row count is dropped.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releases the statement whether or not the transaction succeeded.
      __preparedStmtOfUpdateOwnerUnknownData.release(_stmt);
    }
  }

  // Hard-deletes every record of the user in one transaction. Unlike setting isDeleted, this
  // removes the rows, so the Flows above emit again without them, and lookups such as
  // getEcgDataByFileName emit null.
  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> $completion) {
    // Runs on the transaction dispatcher like the other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared DELETE is acquired per call and released in the outer finally.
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
            // The number of deleted rows is discarded; the method resumes with Unit either way.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared slot.
          __preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  // The signature takes deviceSn first, while the SQL binds userId in slot 1 and deviceSn in slot
  // 2. Returns all of the user's records from that device serial, soft-deleted ones included, in
  // no particular order.
  @Override
  public Object getByDeviceSnAndUserId(final String deviceSn, final String userId, final Continuation<? super List<EcgData>> $completion) {
    // The text match on deviceSn is exact; a record stored with a NULL deviceSn is never returned.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND deviceSn = ?";
    // Two slots, freed in finally after the single run.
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
    // As in the other suspend reads, the signal is tied to the caller's coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher and resumes with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgData>>() {
      @Override
      public List<EcgData> call() throws Exception {
        // The cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once for the run.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // Presized to the matching row count.
          final List<EcgData> _result = new ArrayList<EcgData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Records come back with their stored deviceSn, which equals the argument for every
            // row.
            _item = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
            _result.add(_item);
          }
          // Returns an empty list when the user has no record from this device.
          return _result;
        } finally {
          // The cursor and the query are freed after the run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The same shape as the serial lookup, filtered on the integer deviceType. Slot 1 takes userId
  // and slot 2 binds deviceType with bindLong. Soft-deleted records are included and no order is
  // applied.
  @Override
  public Object getByDeviceTypeAndUserId(final int deviceType, final String userId, final Continuation<? super List<EcgData>> $completion) {
    // deviceType is compared as an integer, so it must equal the stored Int exactly.
    final String _sql = "SELECT * FROM ecg_data WHERE userId = ? AND deviceType = ?";
    // Two slots, freed in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, deviceType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EcgData>>() {
      @Override
      public List<EcgData> call() throws Exception {
        // The cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once for the run.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfAnalysisUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisUrl");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAnalysisState = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisState");
          final int _cursorIndexOfMeasureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "measureMode");
          final int _cursorIndexOfFilterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "filterMode");
          final int _cursorIndexOfConnectMode = CursorUtil.getColumnIndexOrThrow(_cursor, "connectMode");
          final int _cursorIndexOfAnalysisReport = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisReport");
          final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfAiDiagnosisCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosisCode");
          final int _cursorIndexOfAiDiagnosis = CursorUtil.getColumnIndexOrThrow(_cursor, "aiDiagnosis");
          final int _cursorIndexOfAiSuggestion = CursorUtil.getColumnIndexOrThrow(_cursor, "aiSuggestion");
          final int _cursorIndexOfDiagnosisResult = CursorUtil.getColumnIndexOrThrow(_cursor, "diagnosisResult");
          final int _cursorIndexOfAiEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiEvent");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfTerminalType = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalType");
          final int _cursorIndexOfAnalysisTime = CursorUtil.getColumnIndexOrThrow(_cursor, "analysisTime");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfDataFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "dataFrom");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfIsPremiumReport = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremiumReport");
          // Presized to the matching row count.
          final List<EcgData> _result = new ArrayList<EcgData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EcgData _item;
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
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpAnalysisUrl;
            if (_cursor.isNull(_cursorIndexOfAnalysisUrl)) {
              _tmpAnalysisUrl = null;
            } else {
              _tmpAnalysisUrl = _cursor.getString(_cursorIndexOfAnalysisUrl);
            }
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAnalysisState;
            _tmpAnalysisState = _cursor.getInt(_cursorIndexOfAnalysisState);
            final int _tmpMeasureMode;
            _tmpMeasureMode = _cursor.getInt(_cursorIndexOfMeasureMode);
            final int _tmpFilterMode;
            _tmpFilterMode = _cursor.getInt(_cursorIndexOfFilterMode);
            final int _tmpConnectMode;
            _tmpConnectMode = _cursor.getInt(_cursorIndexOfConnectMode);
            final String _tmpAnalysisReport;
            if (_cursor.isNull(_cursorIndexOfAnalysisReport)) {
              _tmpAnalysisReport = null;
            } else {
              _tmpAnalysisReport = _cursor.getString(_cursorIndexOfAnalysisReport);
            }
            final String _tmpMember;
            if (_cursor.isNull(_cursorIndexOfMember)) {
              _tmpMember = null;
            } else {
              _tmpMember = _cursor.getString(_cursorIndexOfMember);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpAiDiagnosisCode;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosisCode)) {
              _tmpAiDiagnosisCode = null;
            } else {
              _tmpAiDiagnosisCode = _cursor.getString(_cursorIndexOfAiDiagnosisCode);
            }
            final String _tmpAiDiagnosis;
            if (_cursor.isNull(_cursorIndexOfAiDiagnosis)) {
              _tmpAiDiagnosis = null;
            } else {
              _tmpAiDiagnosis = _cursor.getString(_cursorIndexOfAiDiagnosis);
            }
            final String _tmpAiSuggestion;
            if (_cursor.isNull(_cursorIndexOfAiSuggestion)) {
              _tmpAiSuggestion = null;
            } else {
              _tmpAiSuggestion = _cursor.getString(_cursorIndexOfAiSuggestion);
            }
            final String _tmpDiagnosisResult;
            if (_cursor.isNull(_cursorIndexOfDiagnosisResult)) {
              _tmpDiagnosisResult = null;
            } else {
              _tmpDiagnosisResult = _cursor.getString(_cursorIndexOfDiagnosisResult);
            }
            final String _tmpAiEvent;
            if (_cursor.isNull(_cursorIndexOfAiEvent)) {
              _tmpAiEvent = null;
            } else {
              _tmpAiEvent = _cursor.getString(_cursorIndexOfAiEvent);
            }
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final int _tmpMinHr;
            _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
            final int _tmpMaxHr;
            _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
            final int _tmpAvgHr;
            _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final int _tmpTerminalType;
            _tmpTerminalType = _cursor.getInt(_cursorIndexOfTerminalType);
            final String _tmpAnalysisTime;
            if (_cursor.isNull(_cursorIndexOfAnalysisTime)) {
              _tmpAnalysisTime = null;
            } else {
              _tmpAnalysisTime = _cursor.getString(_cursorIndexOfAnalysisTime);
            }
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpDataFrom;
            _tmpDataFrom = _cursor.getInt(_cursorIndexOfDataFrom);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final int _tmpIsPremiumReport;
            _tmpIsPremiumReport = _cursor.getInt(_cursorIndexOfIsPremiumReport);
            // Every returned record carries the requested deviceType.
            _item = new EcgData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpFileId,_tmpAnalysisUrl,_tmpFileUrl,_tmpAnalysisState,_tmpMeasureMode,_tmpFilterMode,_tmpConnectMode,_tmpAnalysisReport,_tmpMember,_tmpAvatar,_tmpAiDiagnosisCode,_tmpAiDiagnosis,_tmpAiSuggestion,_tmpDiagnosisResult,_tmpAiEvent,_tmpHr,_tmpMinHr,_tmpMaxHr,_tmpAvgHr,_tmpAge,_tmpGender,_tmpTerminalType,_tmpAnalysisTime,_tmpIsGoogleFitUploaded,_tmpDataFrom,_tmpStarFlag,_tmpIsPremiumReport);
            _result.add(_item);
          }
          // Returns an empty list, not null, when nothing matches.
          return _result;
        } finally {
          // The cursor and the query are freed after the run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the rows whose userId holds the empty-string literal in the SQL. COUNT(*) returns one
  // row even when nothing matches, so the result is then 0, not null.
  @Override
  public Object userEmptyCount(final Continuation<? super Integer> $completion) {
    // The filter is part of the text, so the query has no placeholders and nothing is bound.
    final String _sql = "SELECT COUNT(*) FROM ecg_data WHERE userId = ''";
    // A zero-slot query, freed in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher and resumes with the count.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single COUNT row is read from column 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The count from column 0 becomes the result, boxed as an Integer.
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the query are freed after the one run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A narrower count: rows where both userId and memberId hold the empty-string literal. Run
  // against the same table state, it is never larger than userEmptyCount's result.
  @Override
  public Object userAndMemberEmptyCount(final Continuation<? super Integer> $completion) {
    // Adding the memberId condition can only remove rows from the userEmptyCount match.
    final String _sql = "SELECT COUNT(*) FROM ecg_data WHERE userId = '' AND memberId = ''";
    // Zero slots, freed in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on the query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields exactly one row, so this branch is where the count is read.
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
          // Resumes with the count, which is 0 when no row matches.
          return _result;
        } finally {
          // The cursor and the query are freed.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // A blocking call that filters a list of server ids down to those this user has stored as read
  // and not deleted. Example: serviceIds [5, 7, 9] with stored rows 5 (read) and 9 (unread)
  // returns [5]. Ids absent from the table are left out, and the result order follows SQLite's
  // scan, not the input list.
  @Override
  public List<Long> queryReadForServerId(final String userId, final List<Long> serviceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Here the IN list comes before userId, the reverse of getAllEcgData. For two ids the text
    // becomes 'SELECT serviceId FROM ecg_data WHERE serviceId IN (?,?) AND isRead = 1 AND
    // isDeleted = 0 AND userId = ?', and userId takes slot 3.
    _stringBuilder.append("SELECT serviceId FROM ecg_data WHERE serviceId IN (");
    // serviceIds must not be null, since size() is called on it. An empty list gives 'IN ()',
    // which SQLite accepts and treats as matching no row.
    final int _inputSize = serviceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isRead = 1 AND isDeleted = 0 AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is one slot per id plus one for userId.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids fill slots 1 to size in list order. A null id binds NULL and cannot match.
    for (Long _item : serviceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Computed from the list size rather than carried over from the loop, so userId lands on the
    // placeholder after the last id. For an empty list that is slot 1.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room throws IllegalStateException if this blocking read is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, and Room rejects a query on the main thread unless the database
    // was built to allow it. The cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An IN test matches each stored row at most once, so a repeated id in serviceIds does not
      // repeat it in the output. Two stored rows with the same serviceId but different file names
      // would both appear.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // Column 0 is serviceId, the only selected column. A NULL there becomes a null element.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      // Returns an empty list, not null, when no id qualifies.
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed on the calling thread.
      _statement.release();
    }
  }

  // Room asks each DAO for the type converters it needs. This one needs none, because every column
  // is a String, Long, Int or Boolean handled by the binding code above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
