/*
 * Stores and reads BloodOxyData records in the blood_oxy_data table of a Room database, writing
 * each record through 43 columns and rebuilding it from a cursor row on the way back. Writes go
 * through one insertion adapter and three reusable shared statements; each runs inside its own
 * database transaction, started from CoroutinesRoom.execute so that suspending callers do not
 * block. Reads take three forms: Flow methods whose query runs again whenever the table changes,
 * suspending one-shot queries, and plain blocking queries that run on the calling thread. Each
 * read that returns BloodOxyData looks up every column by name and passes the values to the
 * 43-argument constructor, in the same field order that the insert binds them.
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
 * Every method here goes through the single RoomDatabase passed to the constructor. The write
 * helpers are built once per instance and shared by all calls: one insertion adapter and three
 * shared statements. Query objects for reads are taken from Room's pool on each call and handed
 * back when they are no longer needed. The unchecked and deprecation warnings are suppressed for
 * the whole class, so warnings of those two kinds from new code here will not be reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodOxyDataDao_Impl implements BloodOxyDataDao {
  // The database behind every statement, cursor, transaction and Flow in this class. Its
  // invalidation tracking is what makes the Flow-returning queries run again after writes to
  // blood_oxy_data, including writes made through other DAOs on the same database.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and knows how to copy one BloodOxyData into its
  // 43 placeholders. Both insert overloads use it, so a change to the column list or the bind
  // order changes what both of them write.
  private final EntityInsertionAdapter<BloodOxyData> __insertionAdapterOfBloodOxyData;

  // A reusable delete statement keyed on both memberId and fileName, despite its name.
  // deleteByMemberId acquires it, binds it and releases it again. It is never used outside a
  // transaction.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  // A reusable UPDATE statement that moves rows to a new memberId. updateBloodOxyDataMemberId
  // acquires and releases it around each call, so concurrent callers each get a statement they can
  // bind safely.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBloodOxyDataMemberId;

  // A reusable statement that removes every row for one userId outright. Unlike the read filters
  // on isDeleted = 0, this removes the rows rather than flagging them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Only wires up the adapter and the three shared statements. The SQL strings they return are
  // used later, when a statement is acquired or an insert runs, so building a DAO does not touch
  // the database.
  public BloodOxyDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL text and a bind routine. Room's adapter
    // reuses one compiled statement for each row it inserts, calling bind before each execution.
    this.__insertionAdapterOfBloodOxyData = new EntityInsertionAdapter<BloodOxyData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Names 43 columns and lists 43 placeholders, which must stay equal in number and order.
        // The placeholder at position n receives whatever bind puts at index n. With OR REPLACE, a
        // new row that clashes with an existing row on the primary key or a unique constraint
        // makes SQLite delete the old row and insert the new one, instead of failing the insert.
        return "INSERT OR REPLACE INTO `blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag`,`sleepStartTime`,`sleepEndTime`,`awakeDuration`,`deepSleepDuration`,`lightSleepDuration`,`wakeCount`,`sleepQualityScore`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 43 in exactly the order of the column list above. Getting one index
      // wrong would silently store a value in a neighbouring column, since most of these columns
      // accept any integer.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BloodOxyData entity) {
        final BloodOxyData value = entity;
        // serviceId is a primitive long, so it is always bound as a number and never as NULL. A
        // zero here is stored as zero.
        statement.bindLong(1, value.getServiceId());
        // Each String field is checked first and bound as SQL NULL when absent, because binding a
        // null through bindString is not allowed. The same pattern repeats for deviceMacAddress,
        // userId, memberId, remark, deviceSn, branchCode, fileName, o2Score and originalFileUrl.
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
        // deviceType is a primitive int widened to long for binding. The read paths narrow it back
        // with getInt, so a value round-trips unchanged while it fits in an int.
        statement.bindLong(6, value.getDeviceType());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers map any
        // nonzero value back to true. Queries such as isUploaded = 0 and isRead = 1 depend on this
        // encoding.
        _tmp = value.isUploaded() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // measureTime is the column that the range, ordering and exact-match queries below work
        // on. It is bound as a full long, with no conversion, so whatever unit the caller uses is
        // stored as is.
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
        if (value.getFileName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getFileName());
        }
        // The block from position 18 to 28 binds the summary numbers (sleep duration, oxygen and
        // pulse figures, the ODI counts and the low-90 fields). Each is a primitive and is always
        // written, with zero where the object holds zero.
        statement.bindLong(18, value.getSleepDuration());
        statement.bindLong(19, value.getAverageSpo2());
        statement.bindLong(20, value.getLowestSpo2());
        statement.bindLong(21, value.getMaxSpo2());
        statement.bindLong(22, value.getAveragePr());
        statement.bindLong(23, value.getMinPr());
        statement.bindLong(24, value.getMaxPr());
        statement.bindLong(25, value.getM3PercentOdi());
        statement.bindLong(26, value.getM4PercentOdi());
        statement.bindLong(27, value.getLow90PercentDuration());
        statement.bindLong(28, value.getLow90Count());
        // o2Score is a String, not a number, unlike its neighbouring metrics, so it takes the null
        // check and is stored as text.
        if (value.getO2Score() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getO2Score());
        }
        if (value.getOriginalFileUrl() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, value.getOriginalFileUrl());
        }
        statement.bindLong(31, value.getLead());
        statement.bindLong(32, value.getPi());
        // isGoogleFitUploaded, despite its name, returns a plain int rather than a boolean. It is
        // bound directly with no 1/0 conversion, so values other than 0 and 1 are kept as given.
        // The readers also return it as an int.
        statement.bindLong(33, value.isGoogleFitUploaded());
        statement.bindLong(34, value.getSleepCheckStatus());
        statement.bindLong(35, value.getInterval());
        statement.bindLong(36, value.getStarFlag());
        statement.bindLong(37, value.getSleepStartTime());
        statement.bindLong(38, value.getSleepEndTime());
        statement.bindLong(39, value.getAwakeDuration());
        statement.bindLong(40, value.getDeepSleepDuration());
        statement.bindLong(41, value.getLightSleepDuration());
        statement.bindLong(42, value.getWakeCount());
        // Position 43 is the last placeholder. Adding a field means adding a column name, a
        // question mark, a bind call here and a matching read and constructor argument in every
        // query method.
        statement.bindLong(43, value.getSleepQualityScore());
      }
    };
    // The first placeholder takes memberId and the second takes fileName. Only rows matching both
    // are removed, so a memberId alone never clears a member's whole history through this
    // statement.
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blood_oxy_data WHERE memberId = ? AND fileName = ?";
        return _query;
      }
    };
    // The placeholders run memberId, fileName, userId: the new value first, then the two filters.
    // This differs from the Java parameter order of updateBloodOxyDataMemberId, which binds them
    // by position to match.
    this.__preparedStmtOfUpdateBloodOxyDataMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE blood_oxy_data SET memberId = ? WHERE fileName = ? AND userId = ?";
        return _query;
      }
    };
    // Removes every row for the bound userId, including rows already flagged isDeleted. It has no
    // memberId filter.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blood_oxy_data WHERE userId = ?";
        return _query;
      }
    };
  }

  // Suspends until the insert finishes and resumes the continuation with the new row ID. The true
  // flag makes Room run the callable on its transaction executor rather than its query executor.
  @Override
  public Object insert(final BloodOxyData obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // beginTransaction must come before the insert, and endTransaction must run in the finally
        // block, so that a thrown exception still closes the transaction. Without
        // setTransactionSuccessful the end call rolls the work back.
        __db.beginTransaction();
        try {
          // insertAndReturnId gives back the SQLite row ID of the inserted row. When OR REPLACE
          // removes a clashing row, the ID is that of the new row.
          final Long _result = __insertionAdapterOfBloodOxyData.insertAndReturnId(obj);
          // Marked successful only after the insert returned. If insertAndReturnId throws, this
          // line is skipped, endTransaction rolls back, and the exception reaches the suspending
          // caller.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so either every element is stored or, on any
  // failure, none is. An empty list runs an empty transaction and changes nothing.
  @Override
  public Object insert(final List<BloodOxyData> bos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter inserts the elements in list order with the same compiled statement. If
          // two elements clash on a key, the later one replaces the earlier one because of OR
          // REPLACE. The row IDs are not returned by this overload.
          __insertionAdapterOfBloodOxyData.insert(bos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that emits the matching list once on collection and again after every change to
  // blood_oxy_data. The query object is built and bound once here and reused for every run of the
  // Flow.
  @Override
  public Flow<List<BloodOxyData>> getDataByTimeInterval(final String userId, final String memberId, final long startDate, final long endDate) {
    // BETWEEN includes both ends. For example, startDate 1000 and endDate 2000 match measureTime
    // 1000, 1500 and 2000 but not 2001. Rows flagged deleted are skipped. Newest rows come first,
    // and rows with equal measureTime are ordered by deviceType, highest first.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE measureTime BETWEEN ? AND ? AND memberId = ? AND userId = ? AND isDeleted = 0 ORDER BY measureTime DESC, deviceType DESC";
    // Takes a query object for four arguments from Room's pool. Here it is not released at the end
    // of the method; the finalize hook of the callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The SQL wants startDate, endDate, memberId, userId in that order. This is not the Java
    // parameter order, where userId comes first, so the indexes are set explicitly for each
    // binding.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    // A null memberId is bound as NULL. In SQL, memberId = NULL is never true, so a null argument
    // makes the Flow emit empty lists rather than matching rows whose memberId is NULL.
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    _argIndex = 4;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // false means the query is not wrapped in a transaction. The table-name array tells Room which
    // table's invalidations should trigger a new run of the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"blood_oxy_data"}, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
        // Each run opens a fresh cursor from the same bound statement. The false argument means no
        // copy of the cursor is made in memory, and the null means no cancellation signal is
        // attached to the read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not per row, so SELECT * column
          // order does not matter. A column missing from the table makes this throw before any row
          // is read.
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
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          // The list is sized to the cursor's row count up front. An empty result produces an
          // empty list, not null, so Flow collectors never see null here.
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
            final long _tmpServiceId;
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            // A NULL in a text column is checked first with isNull and turned into a Java null,
            // instead of calling getString on it. Non-null text is copied as is, so an empty
            // string stays an empty string.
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
            // Stored 0 becomes false and any other integer becomes true. A row written as 1 by the
            // insert comes back true.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            // The constructor receives all 43 values in the same order as the insert's column
            // list. Changing that constructor's parameter order without changing every call like
            // this one would swap fields silently wherever the types match.
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The bound statement stays alive, because the
          // Flow runs this callable again on the next table change.
          _cursor.close();
        }
      }

      // The query object is handed back to the pool only when this callable is garbage-collected.
      // That is the point after which the Flow can no longer run it. Releasing it earlier would
      // let the pool reuse it while the Flow still binds from it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the row for one userId at one exact measureTime, or null when none exists, and emits
  // again whenever the table changes.
  @Override
  public Flow<BloodOxyData> getBloodOxyDataByMeasureTime(final String userId, final long measureTime) {
    // Matching is on equality, so a measureTime one unit off finds nothing. The query has no ORDER
    // BY, so if several rows share the same time and user, SQLite alone decides which one LIMIT 1
    // keeps. It also has no isDeleted filter, so a flagged row can be returned.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE measureTime = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, measureTime);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Unlike the list Flows, this one produces a single nullable object per run. The cursor holds
    // at most one row because of LIMIT 1.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"blood_oxy_data"}, new Callable<BloodOxyData>() {
      @Override
      public BloodOxyData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // As in the other readers, all 43 indexes are looked up by name once, before moving the
          // cursor. They are ints local to this run, so they never go stale across schema changes.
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
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          final BloodOxyData _result;
          // moveToFirst returns false on an empty cursor, which is how the missing-row case
          // becomes a null result instead of an exception.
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
            // Time columns are read with getLong and most metric columns with getInt, matching the
            // Java field types. Reading measureTime with getInt would truncate values outside the
            // int range.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _result = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
          } else {
            // No row matched. A null result is what the Flow emits for the missing case, so
            // collectors have to handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This release runs when the callable object is finalized, for the same reason as in the
      // interval Flow: the bound query has to outlive each single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking lookup that runs on whatever thread calls it. It returns the first matching row or
  // null, and releases its query object before returning.
  @Override
  public BloodOxyData getBloodOxyDataByFileName(final String userId, final String fileName) {
    // Filters on fileName and userId only, with no isDeleted condition and no ORDER BY, so LIMIT 1
    // picks any one of several matches.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE fileName = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // fileName goes to position 1 and userId to position 2, the reverse of the Java parameter
    // order. A null for either argument matches no rows because of SQL NULL comparison.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room throws here if this blocking call is made from inside a suspending transaction, where
    // running a query on the calling thread would bypass that transaction's dispatcher.
    __db.assertNotSuspendingTransaction();
    // The query runs right away on the caller's thread. Calling this from the Android main thread
    // is subject to whatever main-thread checks the database was built with.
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
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
      final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
      final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
      final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
      final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
      final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
      final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
      final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
      final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
      final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
      final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
      final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
      final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
      final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
      final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
      final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
      final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
      final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
      final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
      final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
      final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
      final BloodOxyData _result;
      if(_cursor.moveToFirst()) {
        final long _tmpServiceId;
        // serviceId is read with getLong to match the long bound on insert. A stored NULL is not
        // checked for here, unlike in the text columns.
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
        // isRead follows the same 0 or nonzero rule as the other two boolean columns, so a 1
        // written by the insert returns true.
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
        // fileName is the column this method searched on. Since SQL = never matches NULL, a row
        // found here always has a non-null fileName.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final int _tmpSleepDuration;
        _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
        final int _tmpAverageSpo2;
        _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
        final int _tmpLowestSpo2;
        _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
        final int _tmpMaxSpo2;
        _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
        final int _tmpAveragePr;
        _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
        final int _tmpMinPr;
        _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
        final int _tmpMaxPr;
        _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
        final int _tmpM3PercentOdi;
        _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
        final int _tmpM4PercentOdi;
        _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
        final int _tmpLow90PercentDuration;
        _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
        final int _tmpLow90Count;
        _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
        final String _tmpO2Score;
        if (_cursor.isNull(_cursorIndexOfO2Score)) {
          _tmpO2Score = null;
        } else {
          _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
        }
        final String _tmpOriginalFileUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
          _tmpOriginalFileUrl = null;
        } else {
          _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
        }
        final int _tmpLead;
        _tmpLead = _cursor.getInt(_cursorIndexOfLead);
        final int _tmpPi;
        _tmpPi = _cursor.getInt(_cursorIndexOfPi);
        final int _tmpIsGoogleFitUploaded;
        _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
        final int _tmpSleepCheckStatus;
        _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        final int _tmpStarFlag;
        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
        final long _tmpSleepStartTime;
        _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
        final long _tmpSleepEndTime;
        _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
        final int _tmpAwakeDuration;
        _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
        final int _tmpDeepSleepDuration;
        _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
        final int _tmpLightSleepDuration;
        _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
        final int _tmpWakeCount;
        _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
        final int _tmpSleepQualityScore;
        _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
        _result = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned to the pool in finally, so both happen
      // whether mapping succeeds or throws. The object cannot be used after this, which is safe
      // because nothing outlives the method.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspends until the matching rows are gone. Room runs the delete on its transaction executor
  // because of the true flag.
  @Override
  public Object deleteByMemberId(final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands back the shared compiled statement if it is free, or a fresh one if
        // another caller holds it. Each acquire must be paired with the release in the outer
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
        int _argIndex = 1;
        // Arguments are bound before the transaction starts. This is harmless because binding does
        // not touch the database, and a null memberId or fileName makes the delete match nothing.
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
        // Two nested try blocks: the inner one ends the transaction (committing or rolling back),
        // and the outer one releases the statement. That keeps the statement released even when
        // beginTransaction itself fails.
        try {
          __db.beginTransaction();
          try {
            // The number of rows removed is returned by executeUpdateDelete but discarded, so
            // callers cannot tell whether anything matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement here lets the next caller reuse the compiled SQL instead of
          // compiling it again.
          __preparedStmtOfDeleteByMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends and returns every row for userId whose fileName is not in the given list. The SQL is
  // assembled on each call because the number of placeholders depends on the list size.
  @Override
  public Object getSleepBoData(final String userId, final List<String> fileNameList, final Continuation<? super List<BloodOxyData>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The statement text is built in pieces: the fixed prefix, one placeholder per file name, then
    // the userId filter.
    _stringBuilder.append("SELECT * FROM blood_oxy_data WHERE fileName NOT IN (");
    final int _inputSize = fileNameList.size();
    // appendPlaceholders writes the question marks separated by commas. With fileNameList
    // ["a.dat", "b.dat"] the SQL becomes fileName NOT IN (?,?) AND userId = ?. With an empty list
    // the parentheses stay empty, and SQLite treats that NOT IN as true for every row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One argument per file name plus one for userId. With two file names, _argCount is 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // File names take positions 1 to n in list order. Duplicates in the list only repeat a
    // placeholder and do not change the result.
    for (String _item : fileNameList) {
      // A null element is bound as NULL. In SQL, NOT IN over a list containing NULL is never true,
      // so one null in fileNameList makes the query return no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId goes in the slot right after the last file name. With two file names that is position
    // 3, which matches the final placeholder in the built SQL.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // A fresh signal for this one call. It is passed to CoroutinesRoom.execute, which ties it to
    // cancellation of the suspending caller; the cursor below is opened with null instead.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false selects Room's ordinary query executor, with no transaction. The suspending caller
    // resumes with the list once the callable returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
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
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          // The list capacity comes from the cursor count, which may be zero when every file of
          // the user is listed.
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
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
            // Rows with isDeleted set are not filtered out by this query, so items in the result
            // can carry isDeleted true.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
            _result.add(_item);
          }
          // Unlike the Flow methods, this one-shot query releases its pooled object as soon as its
          // single run ends.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends and returns all rows for one device serial number and one userId, in no particular
  // order, including rows flagged deleted.
  @Override
  public Object getByDeviceSnAndUserId(final String deviceSn, final String userId, final Continuation<? super List<BloodOxyData>> $completion) {
    // There is no LIMIT or ORDER BY, so the list can hold any number of rows, in whatever order
    // SQLite yields them.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE deviceSn = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // deviceSn is bound at position 1 and userId at position 2. A null deviceSn never matches, so
    // it returns an empty list rather than rows with a NULL serial.
    if (deviceSn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceSn);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal is created before the callable, so Room can cancel it if the caller's coroutine
    // is cancelled while the read is pending.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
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
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          // Each matching row becomes one BloodOxyData, in cursor order. An unknown serial number
          // gives an empty list.
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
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
              // Since the query matched on deviceSn with =, every row in this result has a
              // non-null deviceSn equal to the argument. The null branch is still taken only if
              // that invariant ever breaks.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Closed and released together, after the single run, whether the mapping finished or
          // threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspends and returns all rows of one deviceType for one userId, deleted-flagged rows included.
  @Override
  public Object getByDeviceTypeAndUserId(final int deviceType, final String userId, final Continuation<? super List<BloodOxyData>> $completion) {
    final String _sql = "SELECT * FROM blood_oxy_data WHERE deviceType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // deviceType is an int, so it is bound as a number and can never be NULL. Only userId needs
    // the null branch.
    _statement.bindLong(_argIndex, deviceType);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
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
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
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
            // The deviceType read back from each row equals the requested one, because the query
            // filtered on it with =.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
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

  // Blocking count of rows for one userId and deviceType. Flagged-deleted rows are counted too,
  // because the SQL has no isDeleted condition.
  @Override
  public int queryDataCountByDeviceType(final String userId, final int deviceType) {
    // COUNT(*) always yields exactly one row, holding 0 when nothing matches, so a null userId
    // gives 0 rather than an error.
    final String _sql = "SELECT COUNT(*) FROM blood_oxy_data WHERE deviceType = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceType);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Like the other blocking readers, this check makes Room throw if the call happens inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch is only a guard; COUNT(*) returns a row even for an empty table. The value
      // is read with getInt, so it is limited to int range.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking check of which of the given serviceIds belong to rows that are read and not deleted
  // for one userId. It returns only those ids, one per matching row.
  @Override
  public List<Long> queryReadForServerId(final String userId, final List<Long> serviceIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the serviceId column is selected, so this reader skips the 43-column mapping and reads
    // column 0 directly.
    _stringBuilder.append("SELECT serviceId FROM blood_oxy_data WHERE serviceId IN (");
    final int _inputSize = serviceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For example, with serviceIds [7, 8, 9] where row 8 has isRead = 0, the result holds 7 and 9
    // (if those rows match the userId and are not deleted). Repeating 7 in the input does not
    // repeat it in the output.
    _stringBuilder.append(") AND isRead = 1 AND isDeleted = 0 AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Long is unboxed for bindLong. Position numbering starts at 1 and runs through the list
    // size.
    for (Long _item : serviceIds) {
      // A null id is bound as NULL, which can never equal a serviceId, so it simply matches
      // nothing instead of failing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId fills the final placeholder, at position size plus one. With three ids it is position
    // 4.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result is a list of boxed Longs, sized from the cursor. It can be empty, never null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // Column 0 is the serviceId. The NULL check maps a NULL cell to a null list entry instead
        // of a zero.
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

  // Blocking read of every row for userId whose sleepCheckStatus is one of the given values,
  // regardless of isDeleted.
  @Override
  public List<BloodOxyData> queryBloodOxyBySleepAlgStatus(final String userId, final List<Integer> status) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built from the status values. For example, status [0, 2] produces
    // sleepCheckStatus IN (?,?) AND userId = ?, with argument count 3.
    _stringBuilder.append("SELECT * FROM blood_oxy_data WHERE sleepCheckStatus IN (");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Integer elements are unboxed and bound as numbers. A null element is bound as NULL and
    // matches no row; the other values in the list still match as usual.
    for (Integer _item : status) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId takes the slot after the last status value. For two statuses that is position 3.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // This runs on the calling thread after the same check against a suspending transaction that
    // the other blocking methods make.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
      final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
      final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
      final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
      final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
      final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
      final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
      final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
      final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
      final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
      final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
      final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
      final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
      final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
      final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
      final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
      final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
      final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
      final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
      final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
      final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
      final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodOxyData _item;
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
        final int _tmpSleepDuration;
        _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
        final int _tmpAverageSpo2;
        _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
        final int _tmpLowestSpo2;
        _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
        final int _tmpMaxSpo2;
        _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
        final int _tmpAveragePr;
        _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
        final int _tmpMinPr;
        _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
        final int _tmpMaxPr;
        _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
        final int _tmpM3PercentOdi;
        _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
        final int _tmpM4PercentOdi;
        _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
        final int _tmpLow90PercentDuration;
        _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
        final int _tmpLow90Count;
        _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
        final String _tmpO2Score;
        if (_cursor.isNull(_cursorIndexOfO2Score)) {
          _tmpO2Score = null;
        } else {
          _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
        }
        final String _tmpOriginalFileUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
          _tmpOriginalFileUrl = null;
        } else {
          _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
        }
        final int _tmpLead;
        _tmpLead = _cursor.getInt(_cursorIndexOfLead);
        final int _tmpPi;
        _tmpPi = _cursor.getInt(_cursorIndexOfPi);
        final int _tmpIsGoogleFitUploaded;
        _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
        final int _tmpSleepCheckStatus;
        // sleepCheckStatus is read as a plain int. Each returned row holds one of the requested
        // status values, because of the IN filter.
        _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        final int _tmpStarFlag;
        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
        final long _tmpSleepStartTime;
        _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
        final long _tmpSleepEndTime;
        _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
        final int _tmpAwakeDuration;
        _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
        final int _tmpDeepSleepDuration;
        _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
        final int _tmpLightSleepDuration;
        _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
        final int _tmpWakeCount;
        _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
        final int _tmpSleepQualityScore;
        _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
        _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and pooled query are both released in finally, since this method runs the query
      // exactly once.
      _statement.release();
    }
  }

  // Suspends and returns every row for userId whose isUploaded flag is false, including rows
  // flagged deleted.
  @Override
  public Object getBloodOxyDataByUpload(final String userId, final Continuation<? super List<BloodOxyData>> $completion) {
    // isUploaded = 0 relies on the insert storing false as 0. A row written with isUploaded true
    // (stored 1) is excluded.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE isUploaded = 0 AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The userId is the only argument. Null is bound as NULL and so matches no rows.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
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
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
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
            // Because the query filtered on isUploaded = 0, _tmp is 0 here, so every returned
            // object has isUploaded false.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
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

  // Suspends while one UPDATE sets memberId on the rows matching fileName and userId, in its own
  // transaction.
  @Override
  public Object updateBloodOxyDataMemberId(final String userId, final String memberId, final String fileName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBloodOxyDataMemberId.acquire();
        // Binding follows the SQL placeholders: memberId at 1, fileName at 2, userId at 3. The
        // Java parameters arrive as userId, memberId, fileName, so the method is easy to misread.
        // A null new memberId writes NULL into the matching rows.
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
        // A null fileName or userId at positions 2 or 3 matches no rows, so the update then
        // changes nothing.
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        try {
          __db.beginTransaction();
          try {
            // Rows changed are counted by executeUpdateDelete and discarded. An update that
            // matched nothing still commits and returns normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released in the outer finally, so an exception from beginTransaction
          // or from the update does not leave it held.
          __preparedStmtOfUpdateBloodOxyDataMemberId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends while every row for userId is deleted in one transaction, whatever their memberId or
  // isDeleted flag.
  @Override
  public Object deleteByUserId(final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The single argument is userId. A null userId binds NULL and deletes nothing.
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
            // The rows are removed outright here, unlike the isDeleted flag that several reads
            // filter on.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released on every path, including when the delete throws, so the shared statement can
          // be reused.
          __preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends and returns every row of one userId, across all members, including rows flagged
  // deleted, in no set order.
  @Override
  public Object getBloodOxyDataByUserId(final String userId, final Continuation<? super List<BloodOxyData>> $completion) {
    // No isDeleted filter and no ORDER BY, so callers see flagged rows too, and the order is not
    // guaranteed.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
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
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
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
            // Rows flagged deleted are returned as well, so this field can be true in the result
            // list.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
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

  // Suspends and returns the rows whose userId column holds an empty string. It takes no
  // arguments.
  @Override
  public Object getBloodOxyDataByVisitor(final Continuation<? super List<BloodOxyData>> $completion) {
    // The comparison value is written into the SQL itself, so nothing is bound. A NULL userId does
    // not equal the literal, so rows with NULL userId are not included.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE userId = ''";
    // Zero arguments are requested because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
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
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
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
              // memberId is not filtered here, so rows in the result can hold any memberId, NULL
              // included.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Both resources are freed after the one run, as in the other suspending readers.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of a list holding at most one row: the newest non-deleted row for userId and
  // memberId. It emits again after each change to the table.
  @Override
  public Flow<List<BloodOxyData>> getLastBloodOxyData(final String userId, final String memberId) {
    // ORDER BY measureTime DESC with LIMIT 1 keeps the single latest measurement. When two rows
    // share that measureTime, SQLite picks either one.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE userId = ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // userId is bound first and memberId second, matching both the SQL and the Java parameter
    // order.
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
    // The query is not in a transaction, and re-runs on every invalidation of blood_oxy_data, even
    // when the change does not involve this user.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"blood_oxy_data"}, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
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
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          // Because of LIMIT 1, the list has size 0 or 1. An empty list, not null, signals that no
          // row matches.
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The bound statement stays for the next emission.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is finalized, at which point the Flow cannot
      // run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the newest non-deleted row for userId and memberId whose deviceType is not
  // 23, ordered by measureTime. It returns null when none exists.
  @Override
  public BloodOxyData getLastSleepEndTimeData(final String userId, final String memberId) {
    // Selection is by measureTime, not sleepEndTime. Rows with deviceType 23 are excluded, as are
    // rows with isDeleted set. LIMIT 1 keeps only the newest.
    final String _sql = "SELECT * FROM blood_oxy_data WHERE userId = ? AND memberId = ? AND deviceType != 23 AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 1";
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
    // Blocking query on the calling thread, guarded by the same check against being inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
      final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
      final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
      final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
      final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
      final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
      final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
      final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
      final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
      final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
      final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
      final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
      final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
      final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
      final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
      final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
      final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
      final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
      final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
      final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
      final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
      final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
      final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
      final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
      final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
      final BloodOxyData _result;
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
        // Because of the != 23 filter, the deviceType of the returned object is never 23.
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
        final int _tmpSleepDuration;
        _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
        final int _tmpAverageSpo2;
        _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
        final int _tmpLowestSpo2;
        _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
        final int _tmpMaxSpo2;
        _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
        final int _tmpAveragePr;
        _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
        final int _tmpMinPr;
        _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
        final int _tmpMaxPr;
        _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
        final int _tmpM3PercentOdi;
        _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
        final int _tmpM4PercentOdi;
        _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
        final int _tmpLow90PercentDuration;
        _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
        final int _tmpLow90Count;
        _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
        final String _tmpO2Score;
        if (_cursor.isNull(_cursorIndexOfO2Score)) {
          _tmpO2Score = null;
        } else {
          _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
        }
        final String _tmpOriginalFileUrl;
        if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
          _tmpOriginalFileUrl = null;
        } else {
          _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
        }
        final int _tmpLead;
        _tmpLead = _cursor.getInt(_cursorIndexOfLead);
        final int _tmpPi;
        _tmpPi = _cursor.getInt(_cursorIndexOfPi);
        final int _tmpIsGoogleFitUploaded;
        _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
        final int _tmpSleepCheckStatus;
        _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        final int _tmpStarFlag;
        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
        final long _tmpSleepStartTime;
        _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
        final long _tmpSleepEndTime;
        _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
        final int _tmpAwakeDuration;
        _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
        final int _tmpDeepSleepDuration;
        _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
        final int _tmpLightSleepDuration;
        _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
        final int _tmpWakeCount;
        _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
        final int _tmpSleepQualityScore;
        _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
        // The 43 values go into the same constructor as in every reader, so the returned object
        // has all the fields of the stored row.
        _result = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Released in finally, because the method runs its query once and returns a fully built
      // object.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow of all non-deleted rows for userId whose memberId is in memberIds, newest
  // first, emitting again after each table change.
  @Override
  public Flow<List<BloodOxyData>> getAllBloodOxyData(final String userId, final List<String> memberIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Here userId comes before the IN list, the reverse of the other list queries, so the binding
    // below starts with userId.
    _stringBuilder.append("SELECT * FROM blood_oxy_data WHERE userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND memberId IN (");
    final int _inputSize = memberIds.size();
    // For memberIds ["m1", "m2"] the SQL reads userId = ? AND memberId IN (?,?) AND isDeleted = 0
    // ORDER BY measureTime DESC, with argument count 3. An empty list produces IN (), which
    // matches no row, so the Flow emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND isDeleted = 0 ORDER BY measureTime DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // userId occupies position 1, so the member ids start at position 2.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // Member ids fill positions 2 to n+1 in list order. A null element binds NULL and matches no
    // row; the other elements still match.
    for (String _item : memberIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The list is computed again on every change to blood_oxy_data. The bound member ids stay as
    // they were at this call, so a different member set needs a new call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"blood_oxy_data"}, new Callable<List<BloodOxyData>>() {
      @Override
      public List<BloodOxyData> call() throws Exception {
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
          final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
          final int _cursorIndexOfMeasureDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "measureDuration");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepDuration");
          final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpo2");
          final int _cursorIndexOfLowestSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestSpo2");
          final int _cursorIndexOfMaxSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpo2");
          final int _cursorIndexOfAveragePr = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePr");
          final int _cursorIndexOfMinPr = CursorUtil.getColumnIndexOrThrow(_cursor, "minPr");
          final int _cursorIndexOfMaxPr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPr");
          final int _cursorIndexOfM3PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m3PercentOdi");
          final int _cursorIndexOfM4PercentOdi = CursorUtil.getColumnIndexOrThrow(_cursor, "m4PercentOdi");
          final int _cursorIndexOfLow90PercentDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "low90PercentDuration");
          final int _cursorIndexOfLow90Count = CursorUtil.getColumnIndexOrThrow(_cursor, "low90Count");
          final int _cursorIndexOfO2Score = CursorUtil.getColumnIndexOrThrow(_cursor, "o2Score");
          final int _cursorIndexOfOriginalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFileUrl");
          final int _cursorIndexOfLead = CursorUtil.getColumnIndexOrThrow(_cursor, "lead");
          final int _cursorIndexOfPi = CursorUtil.getColumnIndexOrThrow(_cursor, "pi");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfSleepCheckStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepCheckStatus");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          final int _cursorIndexOfSleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
          final int _cursorIndexOfSleepEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepEndTime");
          final int _cursorIndexOfAwakeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "awakeDuration");
          final int _cursorIndexOfDeepSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleepDuration");
          final int _cursorIndexOfLightSleepDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSleepDuration");
          final int _cursorIndexOfWakeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wakeCount");
          final int _cursorIndexOfSleepQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepQualityScore");
          final List<BloodOxyData> _result = new ArrayList<BloodOxyData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodOxyData _item;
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
              // Each row's memberId is one of the requested ids, because of the IN filter, so the
              // null branch applies only if that filter is bypassed.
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
            final int _tmpSleepDuration;
            _tmpSleepDuration = _cursor.getInt(_cursorIndexOfSleepDuration);
            final int _tmpAverageSpo2;
            _tmpAverageSpo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
            final int _tmpLowestSpo2;
            _tmpLowestSpo2 = _cursor.getInt(_cursorIndexOfLowestSpo2);
            final int _tmpMaxSpo2;
            _tmpMaxSpo2 = _cursor.getInt(_cursorIndexOfMaxSpo2);
            final int _tmpAveragePr;
            _tmpAveragePr = _cursor.getInt(_cursorIndexOfAveragePr);
            final int _tmpMinPr;
            _tmpMinPr = _cursor.getInt(_cursorIndexOfMinPr);
            final int _tmpMaxPr;
            _tmpMaxPr = _cursor.getInt(_cursorIndexOfMaxPr);
            final int _tmpM3PercentOdi;
            _tmpM3PercentOdi = _cursor.getInt(_cursorIndexOfM3PercentOdi);
            final int _tmpM4PercentOdi;
            _tmpM4PercentOdi = _cursor.getInt(_cursorIndexOfM4PercentOdi);
            final int _tmpLow90PercentDuration;
            _tmpLow90PercentDuration = _cursor.getInt(_cursorIndexOfLow90PercentDuration);
            final int _tmpLow90Count;
            _tmpLow90Count = _cursor.getInt(_cursorIndexOfLow90Count);
            final String _tmpO2Score;
            if (_cursor.isNull(_cursorIndexOfO2Score)) {
              _tmpO2Score = null;
            } else {
              _tmpO2Score = _cursor.getString(_cursorIndexOfO2Score);
            }
            final String _tmpOriginalFileUrl;
            if (_cursor.isNull(_cursorIndexOfOriginalFileUrl)) {
              _tmpOriginalFileUrl = null;
            } else {
              _tmpOriginalFileUrl = _cursor.getString(_cursorIndexOfOriginalFileUrl);
            }
            final int _tmpLead;
            _tmpLead = _cursor.getInt(_cursorIndexOfLead);
            final int _tmpPi;
            _tmpPi = _cursor.getInt(_cursorIndexOfPi);
            final int _tmpIsGoogleFitUploaded;
            _tmpIsGoogleFitUploaded = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            final int _tmpSleepCheckStatus;
            _tmpSleepCheckStatus = _cursor.getInt(_cursorIndexOfSleepCheckStatus);
            final int _tmpInterval;
            _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            final long _tmpSleepStartTime;
            _tmpSleepStartTime = _cursor.getLong(_cursorIndexOfSleepStartTime);
            final long _tmpSleepEndTime;
            _tmpSleepEndTime = _cursor.getLong(_cursorIndexOfSleepEndTime);
            final int _tmpAwakeDuration;
            _tmpAwakeDuration = _cursor.getInt(_cursorIndexOfAwakeDuration);
            final int _tmpDeepSleepDuration;
            _tmpDeepSleepDuration = _cursor.getInt(_cursorIndexOfDeepSleepDuration);
            final int _tmpLightSleepDuration;
            _tmpLightSleepDuration = _cursor.getInt(_cursorIndexOfLightSleepDuration);
            final int _tmpWakeCount;
            _tmpWakeCount = _cursor.getInt(_cursorIndexOfWakeCount);
            final int _tmpSleepQualityScore;
            _tmpSleepQualityScore = _cursor.getInt(_cursorIndexOfSleepQualityScore);
            _item = new BloodOxyData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpFileName,_tmpSleepDuration,_tmpAverageSpo2,_tmpLowestSpo2,_tmpMaxSpo2,_tmpAveragePr,_tmpMinPr,_tmpMaxPr,_tmpM3PercentOdi,_tmpM4PercentOdi,_tmpLow90PercentDuration,_tmpLow90Count,_tmpO2Score,_tmpOriginalFileUrl,_tmpLead,_tmpPi,_tmpIsGoogleFitUploaded,_tmpSleepCheckStatus,_tmpInterval,_tmpStarFlag,_tmpSleepStartTime,_tmpSleepEndTime,_tmpAwakeDuration,_tmpDeepSleepDuration,_tmpLightSleepDuration,_tmpWakeCount,_tmpSleepQualityScore);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, while the query object waits for the
          // finalize hook below.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is finalized, because the Flow keeps
      // running it after each table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends and returns the number of rows where both userId and memberId are the empty string.
  // The result type is a boxed Integer.
  @Override
  public Object userAndMemberEmptyCount(final Continuation<? super Integer> $completion) {
    // Both comparisons are written into the SQL, so there are no placeholders. Rows where either
    // column is NULL are not counted.
    final String _sql = "SELECT COUNT(*) FROM blood_oxy_data WHERE userId = '' AND memberId = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the first branch is taken and _result holds a
          // count, 0 when nothing matches.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The NULL check mirrors the nullable Integer result type. A COUNT(*) cell is never
            // NULL, so the null path does not occur in practice.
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

  // Suspends and returns the number of rows whose userId is the empty string, whatever their
  // memberId.
  @Override
  public Object userEmptyCount(final Continuation<? super Integer> $completion) {
    // No arguments are bound. NULL userIds do not match the literal and are left out of the count.
    final String _sql = "SELECT COUNT(*) FROM blood_oxy_data WHERE userId = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // One row comes back for COUNT(*), so the first branch is the one taken.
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
          // Freed in finally after the single run of this count.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because no type converters are needed: each column maps to a primitive
  // or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
