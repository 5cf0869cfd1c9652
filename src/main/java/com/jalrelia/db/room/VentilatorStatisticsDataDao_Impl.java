/*
 * Stores and reads ventilator daily statistics rows in the ventilator_statistics_daily_data table,
 * turning each 50-column row into a VentilatorStatisticsDailyData object and back. The constructor
 * builds three write helpers once: an insert-or-replace adapter, an update adapter that finds rows
 * by userId, fileName and deviceSn, and a shared statement that sets isDeleted = 1. The suspend
 * write methods run those helpers inside a transaction through CoroutinesRoom.execute. Deleting
 * here only sets isDeleted = 1, so the rows stay in the table and most reads skip them with
 * isDeleted = 0. Reads come in three forms: a blocking list returned once on the calling thread, a
 * suspend one-shot, or a Flow that Room runs again whenever the table changes. Every entity read
 * maps cursor columns by name into the entity's 50-argument constructor.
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
 * The class holds no state of its own apart from the database handle and the three write helpers.
 * Each query string is either a constant or built inside the call that uses it. One instance
 * therefore serves every method, and no method depends on another having run first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VentilatorStatisticsDataDao_Impl implements VentilatorStatisticsDataDao {

    // Every adapter, shared statement, query and transaction in this class goes through this
    // handle. The adapters receive it in their constructors, so it has to be assigned before they
    // are created, which is the order the constructor keeps.
    private final RoomDatabase __db;
    // Both insert overloads reuse this one adapter, which binds each entity through the bind()
    // override below. Its query text and its bindings have to change together whenever a column is
    // added, removed or reordered.
    private final EntityInsertionAdapter<VentilatorStatisticsDailyData> __insertionAdapterOfVentilatorStatisticsDailyData;

    // Both update overloads use this adapter. Its statement rewrites all 50 columns of the row it
    // finds by userId, fileName and deviceSn. Those three values on the entity therefore decide
    // which stored row an update changes.
    private final EntityDeletionOrUpdateAdapter<VentilatorStatisticsDailyData> __updateAdapterOfVentilatorStatisticsDailyData;

    // Flags rows as deleted for one memberId and fileName instead of removing them.
    // deleteByMemberId acquires and releases it on every call, so the compiled statement can be
    // handed out again later.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

    // Creates the three write helpers against the given database. Creating them here runs no SQL;
    // each helper only keeps its query text and binding logic until a DAO method uses it.
    public VentilatorStatisticsDataDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, an incoming row that breaks a unique or primary-key constraint
        // replaces the existing row instead of failing. Inserting a record that is already stored
        // therefore overwrites it rather than raising an error.
        this.__insertionAdapterOfVentilatorStatisticsDailyData = new EntityInsertionAdapter<VentilatorStatisticsDailyData>(__db) {
            @Override
            protected String createQuery() {
                // The 50 column names and 50 placeholders match by position: placeholder n
                // receives whatever bind() puts at index n. So the k-th column in this list must
                // be bound at index k. Adding a column means adding one name here, one more '?',
                // and one bind call at the matching index, and the update statement needs the same
                // change.
                return "INSERT OR REPLACE INTO `ventilator_statistics_daily_data` (`serviceId`,`deviceType`,`deviceName`,`deviceMacAddress`,`deviceSn`,`branchCode`,`userId`,`memberId`,`isUploaded`,`isDeleted`,`remark`,`isRead`,`createTime`,`updateTime`,`starFlag`,`recordType`,`fileName`,`measureTime`,`fileLastUpdate`,`fileUrl`,`recordingTime`,`removeNumber`,`usageDate`,`ahiCount`,`aiCount`,`hiCount`,`leak`,`spo2Value`,`pulseRate`,`heartRate`,`pressure`,`exhalePressure`,`inhalePressure`,`tidalVolume`,`minuteVentilation`,`breathRate`,`inhaleTime`,`subsectionBreathPro`,`autonomyBreathPro`,`oaiCount`,`caiCount`,`rearCount`,`snoresNum`,`periodicBreathPro`,`largeLeak`,`todayScore`,`useTimeScore`,`ahiScore`,`removeNumberScore`,`leakP95Score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Runs once for each entity written, with 1-based indexes as SQLite expects.
            // Object-typed getters are checked for null first because bindString does not accept
            // null. Values from long, int and boolean getters can be bound straight away.
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final VentilatorStatisticsDailyData value) {
                // serviceId and deviceType come from primitive getters, so they can never be null
                // and go straight to bindLong. An int widens to long without loss, so deviceType
                // reads back unchanged through getInt.
                stmt.bindLong(1, value.getServiceId());
                stmt.bindLong(2, value.getDeviceType());
                // A null device name is stored as SQL NULL, not as an empty string. The read side
                // turns that NULL back into a Java null through its isNull check.
                if (value.getDeviceName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceName());
                }
                if (value.getDeviceMacAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDeviceMacAddress());
                }
                // deviceSn is one of the three values the update adapter matches on, and it is the
                // filter column for getAllDataBySn and getDataWithSn. If it is null, the row is
                // stored, but '=' comparisons against NULL are never true, so update() and those
                // reads cannot find it.
                if (value.getDeviceSn() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeviceSn());
                }
                if (value.getBranchCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBranchCode());
                }
                // Every read in this DAO filters on userId with '='. A row inserted with a null
                // userId is therefore written but returned by none of these queries, and update()
                // and deleteData cannot reach it either.
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                // A null memberId drops the row from the member-scoped reads and from
                // deleteByMemberId. It can still be reached through getAllDataBySn,
                // getDataByUnUpload, queryReadForServerId, getDataWithSn, getData and deleteData,
                // which do not compare memberId.
                if (value.getMemberId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMemberId());
                }
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false. The read side treats any non-zero value as true. The three flags are
                // bound at indexes 9, 10 and 12, and both write statements use those positions.
                final int _tmp;
                _tmp = value.isUploaded() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                // isDeleted is the column both soft-delete statements set to 1. An entity inserted
                // with this flag already true produces a row that every read except getAllDataBySn
                // and queryReadForServerId filters out as soon as it lands.
                _tmp_1 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                if (value.getRemark() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRemark());
                }
                final int _tmp_2;
                // isUploaded is a separate flag at index 9. isRead is checked only by
                // queryReadForServerId, which returns serviceIds of rows with isRead = 1.
                _tmp_2 = value.isRead() ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
                // createTime and updateTime are stored exactly as the entity holds them. Nothing
                // in this class stamps or changes them on insert or update, so the values written
                // are whatever the object carried.
                stmt.bindLong(13, value.getCreateTime());
                stmt.bindLong(14, value.getUpdateTime());
                stmt.bindLong(15, value.getStarFlag());
                stmt.bindLong(16, value.getRecordType());
                // fileName is matched by the update adapter, by both soft-delete statements, and
                // by getData and getDataWithSn. A null fileName makes the row unreachable for all
                // of them, because none of those comparisons can match NULL.
                if (value.getFileName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFileName());
                }
                // measureTime and fileLastUpdate are long values bound without any conversion. No
                // query in this class filters or sorts on them.
                stmt.bindLong(18, value.getMeasureTime());
                stmt.bindLong(19, value.getFileLastUpdate());
                if (value.getFileUrl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getFileUrl());
                }
                // recordingTime, removeNumber and usageDate follow. recordingTime and usageDate
                // decide query results: several reads keep only rows with recordingTime >= 300 and
                // sort or range-filter by usageDate. The values stored here therefore control
                // which lists include the row and in what order.
                stmt.bindLong(21, value.getRecordingTime());
                stmt.bindLong(22, value.getRemoveNumber());
                stmt.bindLong(23, value.getUsageDate());
                stmt.bindLong(24, value.getAhiCount());
                stmt.bindLong(25, value.getAiCount());
                stmt.bindLong(26, value.getHiCount());
                // From leak through subsectionBreathPro (indexes 27 to 38) the measurement fields
                // are Strings, each with the same null check. These columns are only stored and
                // read back; no query in this class filters or sorts on them.
                if (value.getLeak() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getLeak());
                }
                if (value.getSpo2Value() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSpo2Value());
                }
                if (value.getPulseRate() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getPulseRate());
                }
                if (value.getHeartRate() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getHeartRate());
                }
                if (value.getPressure() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getPressure());
                }
                if (value.getExhalePressure() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getExhalePressure());
                }
                if (value.getInhalePressure() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getInhalePressure());
                }
                if (value.getTidalVolume() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getTidalVolume());
                }
                if (value.getMinuteVentilation() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getMinuteVentilation());
                }
                if (value.getBreathRate() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getBreathRate());
                }
                if (value.getInhaleTime() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getInhaleTime());
                }
                if (value.getSubsectionBreathPro() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getSubsectionBreathPro());
                }
                // autonomyBreathPro and the fields up to index 50 are ints again. Index 50,
                // leakP95Score, must stay the last parameter because the INSERT lists exactly 50
                // columns and 50 placeholders.
                stmt.bindLong(39, value.getAutonomyBreathPro());
                stmt.bindLong(40, value.getOaiCount());
                stmt.bindLong(41, value.getCaiCount());
                stmt.bindLong(42, value.getRearCount());
                stmt.bindLong(43, value.getSnoresNum());
                stmt.bindLong(44, value.getPeriodicBreathPro());
                stmt.bindLong(45, value.getLargeLeak());
                stmt.bindLong(46, value.getTodayScore());
                stmt.bindLong(47, value.getUseTimeScore());
                stmt.bindLong(48, value.getAhiScore());
                stmt.bindLong(49, value.getRemoveNumberScore());
                stmt.bindLong(50, value.getLeakP95Score());
            }
        };
        // Binds the same first 50 values as the insert adapter and adds three more for the WHERE
        // clause. The two bind() bodies must stay identical for indexes 1 to 50, otherwise an
        // update would write columns in a different order than an insert does.
        this.__updateAdapterOfVentilatorStatisticsDailyData = new EntityDeletionOrUpdateAdapter<VentilatorStatisticsDailyData>(__db) {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT makes a constraint violation stop this statement with an error
                // instead of replacing another row. The WHERE clause reuses userId, fileName and
                // deviceSn, and SET rewrites those same three columns with the values they already
                // have. If any of the three is null on the entity, its '= ?' comparison is never
                // true and nothing changes.
                return "UPDATE OR ABORT `ventilator_statistics_daily_data` SET `serviceId` = ?,`deviceType` = ?,`deviceName` = ?,`deviceMacAddress` = ?,`deviceSn` = ?,`branchCode` = ?,`userId` = ?,`memberId` = ?,`isUploaded` = ?,`isDeleted` = ?,`remark` = ?,`isRead` = ?,`createTime` = ?,`updateTime` = ?,`starFlag` = ?,`recordType` = ?,`fileName` = ?,`measureTime` = ?,`fileLastUpdate` = ?,`fileUrl` = ?,`recordingTime` = ?,`removeNumber` = ?,`usageDate` = ?,`ahiCount` = ?,`aiCount` = ?,`hiCount` = ?,`leak` = ?,`spo2Value` = ?,`pulseRate` = ?,`heartRate` = ?,`pressure` = ?,`exhalePressure` = ?,`inhalePressure` = ?,`tidalVolume` = ?,`minuteVentilation` = ?,`breathRate` = ?,`inhaleTime` = ?,`subsectionBreathPro` = ?,`autonomyBreathPro` = ?,`oaiCount` = ?,`caiCount` = ?,`rearCount` = ?,`snoresNum` = ?,`periodicBreathPro` = ?,`largeLeak` = ?,`todayScore` = ?,`useTimeScore` = ?,`ahiScore` = ?,`removeNumberScore` = ?,`leakP95Score` = ? WHERE `userId` = ? AND `fileName` = ? AND `deviceSn` = ?";
            }

            // Indexes 1 to 50 fill the SET list in insert order, and indexes 51 to 53 fill the
            // WHERE clause from the same entity. An entity can therefore only update the stored
            // row whose userId, fileName and deviceSn it already carries. Changing one of those on
            // the object makes the update miss the old row and change nothing.
            @Override
            protected void bind(final SupportSQLiteStatement stmt, final VentilatorStatisticsDailyData value) {
                stmt.bindLong(1, value.getServiceId());
                stmt.bindLong(2, value.getDeviceType());
                if (value.getDeviceName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDeviceName());
                }
                if (value.getDeviceMacAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDeviceMacAddress());
                }
                if (value.getDeviceSn() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDeviceSn());
                }
                if (value.getBranchCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBranchCode());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                if (value.getMemberId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMemberId());
                }
                // The flags are encoded the same way as on insert, so a row read back, changed and
                // updated keeps its true/false meaning at indexes 9, 10 and 12.
                final int _tmp;
                _tmp = value.isUploaded() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isDeleted() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                if (value.getRemark() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getRemark());
                }
                final int _tmp_2;
                _tmp_2 = value.isRead() ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
                stmt.bindLong(13, value.getCreateTime());
                stmt.bindLong(14, value.getUpdateTime());
                stmt.bindLong(15, value.getStarFlag());
                stmt.bindLong(16, value.getRecordType());
                if (value.getFileName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFileName());
                }
                stmt.bindLong(18, value.getMeasureTime());
                stmt.bindLong(19, value.getFileLastUpdate());
                if (value.getFileUrl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getFileUrl());
                }
                stmt.bindLong(21, value.getRecordingTime());
                stmt.bindLong(22, value.getRemoveNumber());
                stmt.bindLong(23, value.getUsageDate());
                stmt.bindLong(24, value.getAhiCount());
                stmt.bindLong(25, value.getAiCount());
                stmt.bindLong(26, value.getHiCount());
                if (value.getLeak() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getLeak());
                }
                if (value.getSpo2Value() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSpo2Value());
                }
                if (value.getPulseRate() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getPulseRate());
                }
                if (value.getHeartRate() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getHeartRate());
                }
                if (value.getPressure() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getPressure());
                }
                if (value.getExhalePressure() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getExhalePressure());
                }
                if (value.getInhalePressure() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getInhalePressure());
                }
                if (value.getTidalVolume() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getTidalVolume());
                }
                if (value.getMinuteVentilation() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getMinuteVentilation());
                }
                if (value.getBreathRate() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getBreathRate());
                }
                if (value.getInhaleTime() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getInhaleTime());
                }
                if (value.getSubsectionBreathPro() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getSubsectionBreathPro());
                }
                stmt.bindLong(39, value.getAutonomyBreathPro());
                stmt.bindLong(40, value.getOaiCount());
                stmt.bindLong(41, value.getCaiCount());
                stmt.bindLong(42, value.getRearCount());
                stmt.bindLong(43, value.getSnoresNum());
                stmt.bindLong(44, value.getPeriodicBreathPro());
                stmt.bindLong(45, value.getLargeLeak());
                stmt.bindLong(46, value.getTodayScore());
                stmt.bindLong(47, value.getUseTimeScore());
                stmt.bindLong(48, value.getAhiScore());
                stmt.bindLong(49, value.getRemoveNumberScore());
                stmt.bindLong(50, value.getLeakP95Score());
                // Index 51 is the first WHERE parameter, `userId` = ?. It carries the same value
                // bound at index 7, so SET leaves userId as it was on the matched row.
                if (value.getUserId() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getUserId());
                }
                // Index 52 matches `fileName` = ? with the value also bound at index 17. A null
                // fileName here cannot match any row.
                if (value.getFileName() == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindString(52, value.getFileName());
                }
                // Index 53 is the last of the 53 parameters and matches `deviceSn` with the value
                // bound at index 5. The statement's placeholder count and these binding indexes
                // have to agree exactly.
                if (value.getDeviceSn() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getDeviceSn());
                }
            }
        };
        // SharedSQLiteStatement compiles this UPDATE once. acquire() hands out the same statement
        // while no other caller holds it, which is why deleteByMemberId releases it after every
        // use.
        this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks matching rows with isDeleted = 1 and keeps them in the table. The match is
                // memberId and fileName only, so every row with that memberId and fileName is
                // flagged whatever its userId or deviceSn. Parameter 1 is memberId and parameter 2
                // is fileName.
                final String _query = "UPDATE ventilator_statistics_daily_data SET isDeleted = 1  WHERE memberId =? AND fileName = ?";
                return _query;
            }
        };
    }

    // Inserts one entity inside a transaction and returns, through the continuation, the row id
    // SQLite reports for it. Passing true to CoroutinesRoom.execute marks the work as a
    // transaction, so Room runs the Callable on its transaction executor and suspends the caller
    // until it finishes.
    @Override
    public Object insert(final VentilatorStatisticsDailyData item,
            final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The order is begin, mark successful, end. If insertAndReturnId throws,
                // setTransactionSuccessful is skipped, endTransaction in finally rolls the insert
                // back, and the exception reaches the suspended caller.
                __db.beginTransaction();
                try {
                    // The returned id is the row id of the row just written. When OR REPLACE
                    // removed a conflicting row first, the id refers to the new row, not the one
                    // that was removed.
                    final Long _result = __insertionAdapterOfVentilatorStatisticsDailyData.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Inserts every entity in the list inside one transaction. Either all rows are written or, if
    // any insert throws, none are. An empty list opens and commits an empty transaction and writes
    // nothing. The result is Unit, so the individual row ids are not returned.
    @Override
    public Object insert(final List<VentilatorStatisticsDailyData> item,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The adapter binds and runs its one statement once per element, in list
                    // order. Two entries that collide on a unique constraint leave the later one
                    // stored, because OR REPLACE lets it overwrite the earlier one.
                    __insertionAdapterOfVentilatorStatisticsDailyData.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Updates the stored row found by the entity's userId, fileName and deviceSn. It returns how
    // many rows the UPDATE changed; that count is 0 when nothing matches, including when any of
    // the three keys is null.
    @Override
    public Object update(final VentilatorStatisticsDailyData item,
            final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle() binds the entity at indexes 1 to 53 and runs the statement as an
                    // update. The affected-row count it reports becomes the suspend result.
                    final int _total = __updateAdapterOfVentilatorStatisticsDailyData.handle(item);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Applies each entity's update in list order inside one transaction, so a failing update rolls
    // back all the ones before it. handleMultiple adds up per-row counts, but that total is
    // dropped here, so callers cannot tell which entities matched no row.
    @Override
    public Object update(final List<VentilatorStatisticsDailyData> itemList,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If handleMultiple throws partway through, for example on a constraint violation
                // from UPDATE OR ABORT, endTransaction runs without the success mark and every
                // earlier update in the list is rolled back too.
                __db.beginTransaction();
                try {
                    __updateAdapterOfVentilatorStatisticsDailyData.handleMultiple(itemList);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Marks one member's rows for one file as deleted, inside a transaction, and leaves them in
    // the table with isDeleted = 1. No userId filter applies, and the number of rows changed is
    // not passed back to the caller.
    @Override
    public Object deleteByMemberId(final String memberId, final String fileName,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire() returns the shared compiled statement, or a new one while another call
                // holds it. The parameters are bound before the transaction starts, since binding
                // does not touch the table.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
                int _argIndex = 1;
                // A null memberId binds NULL, and memberId = NULL is never true. The call then
                // flags no rows at all, rather than flagging rows whose memberId is null.
                if (memberId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, memberId);
                }
                _argIndex = 2;
                // A null fileName has the same effect: nothing matches, and the transaction
                // commits with no rows changed.
                if (fileName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, fileName);
                }
                // Two nested finally blocks handle cleanup. The inner one ends the transaction;
                // the outer one releases the statement even when executeUpdateDelete throws. The
                // shared statement is therefore always returned, and only after the transaction
                // has closed.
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
                    __preparedStmtOfDeleteByMemberId.release(_stmt);
                }
            }
        }, continuation);
    }

    // Returns a Flow of one member's non-deleted rows for a user, with the largest usageDate
    // first. The statement is bound once here. The Callable runs it again each time Room reports a
    // change to the table, and every emission is a newly built list.
    @Override
    public Flow<List<VentilatorStatisticsDailyData>> getAllData(final String userId,
            final String memberId) {
        // Both userId and memberId must match, and isDeleted = 0 hides soft-deleted rows. There is
        // no recordingTime filter, so short recordings are included, unlike in the MoreThan5Min
        // queries. DESC ordering returns usageDate 20, 15, 10 in that order; rows with equal
        // usageDate come back in no defined order.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE userId= ? AND memberId =? AND isDeleted = 0 ORDER BY usageDate DESC ";
        // RoomSQLiteQuery.acquire takes a pooled query object with 2 parameter slots, and that
        // object has to be released back to the pool. For a Flow that only happens in the finalize
        // override further down.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // userId takes slot 1 and memberId slot 2, following their order in the SQL text. A null
        // in either slot binds NULL, so the Flow emits only empty lists.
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
        // createFlow watches the listed table. Any write through Room to
        // ventilator_statistics_daily_data triggers a fresh query, even one that touches another
        // user or member, so collectors can receive an equal list again. The false argument means
        // no transaction wraps the read.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ventilator_statistics_daily_data"}, new Callable<List<VentilatorStatisticsDailyData>>() {
            @Override
            public List<VentilatorStatisticsDailyData> call() throws Exception {
                // Each emission opens a new cursor over the same bound statement and closes it in
                // finally. The statement is not released here because later emissions run it
                // again.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run rather than assumed from
                    // the SELECT * order, so the table's physical column order does not matter.
                    // getColumnIndexOrThrow throws if a column name is absent from the result.
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
                    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
                    final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
                    final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
                    final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
                    final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
                    final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
                    final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
                    final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
                    final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
                    final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
                    final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
                    final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
                    final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
                    final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
                    final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
                    final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
                    final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
                    final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
                    final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
                    final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
                    final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
                    final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
                    final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
                    final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
                    final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
                    final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
                    final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
                    final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
                    final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
                    final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
                    final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
                    final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
                    // The list is created with the cursor's row count as its starting capacity. No
                    // rows gives an empty list, never null.
                    final List<VentilatorStatisticsDailyData> _result = new ArrayList<VentilatorStatisticsDailyData>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once and returns false after the last one, which ends the loop.
                    while(_cursor.moveToNext()) {
                        final VentilatorStatisticsDailyData _item;
                        final long _tmpServiceId;
                        // serviceId is read as a long to match the long bound on the write side.
                        // Reading it with getInt would cut off values wider than 32 bits.
                        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                        final int _tmpDeviceType;
                        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
                        final String _tmpDeviceName;
                        // Text columns go through isNull first so that a stored NULL becomes a
                        // Java null. This mirrors the bindNull branches on the write side, so null
                        // values survive a full write-and-read cycle.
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
                        // Flags are read as ints and turned into booleans with != 0. A stored 1
                        // reads back as true and 0 as false, and any other non-zero value, such as
                        // 2, also reads as true.
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_1 != 0;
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
                        // createTime and updateTime are read with getLong because they were bound
                        // from long getters. getInt would truncate timestamps too large for 32
                        // bits.
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final int _tmpStarFlag;
                        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpMeasureTime;
                        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                        final long _tmpFileLastUpdate;
                        _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final int _tmpRecordingTime;
                        _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                        final int _tmpRemoveNumber;
                        _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                        final long _tmpUsageDate;
                        // usageDate is a long, the same column the SQL sorts on. The list is
                        // already in DESC order when it arrives here, and the loop keeps that
                        // order.
                        _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                        final int _tmpAhiCount;
                        _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                        final int _tmpAiCount;
                        _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                        final int _tmpHiCount;
                        _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                        final String _tmpLeak;
                        if (_cursor.isNull(_cursorIndexOfLeak)) {
                            _tmpLeak = null;
                        } else {
                            _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                        }
                        final String _tmpSpo2Value;
                        if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                            _tmpSpo2Value = null;
                        } else {
                            _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                        }
                        final String _tmpPulseRate;
                        if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                            _tmpPulseRate = null;
                        } else {
                            _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                        }
                        final String _tmpHeartRate;
                        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                            _tmpHeartRate = null;
                        } else {
                            _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                        }
                        final String _tmpPressure;
                        if (_cursor.isNull(_cursorIndexOfPressure)) {
                            _tmpPressure = null;
                        } else {
                            _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                        }
                        final String _tmpExhalePressure;
                        if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                            _tmpExhalePressure = null;
                        } else {
                            _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                        }
                        final String _tmpInhalePressure;
                        if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                            _tmpInhalePressure = null;
                        } else {
                            _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                        }
                        final String _tmpTidalVolume;
                        if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                            _tmpTidalVolume = null;
                        } else {
                            _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                        }
                        final String _tmpMinuteVentilation;
                        if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                            _tmpMinuteVentilation = null;
                        } else {
                            _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                        }
                        final String _tmpBreathRate;
                        if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                            _tmpBreathRate = null;
                        } else {
                            _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                        }
                        final String _tmpInhaleTime;
                        if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                            _tmpInhaleTime = null;
                        } else {
                            _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                        }
                        final String _tmpSubsectionBreathPro;
                        if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                            _tmpSubsectionBreathPro = null;
                        } else {
                            _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                        }
                        final int _tmpAutonomyBreathPro;
                        _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                        final int _tmpOaiCount;
                        _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                        final int _tmpCaiCount;
                        _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                        final int _tmpRearCount;
                        _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                        final int _tmpSnoresNum;
                        _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                        final int _tmpPeriodicBreathPro;
                        _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                        final int _tmpLargeLeak;
                        _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                        final int _tmpTodayScore;
                        _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                        final int _tmpUseTimeScore;
                        _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                        final int _tmpAhiScore;
                        _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                        final int _tmpRemoveNumberScore;
                        _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                        final int _tmpLeakP95Score;
                        _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                        // The constructor takes all 50 values by position, in table column order.
                        // Swapping two arguments of the same type, such as two ints, would still
                        // compile but put the values into the wrong fields. This argument order
                        // must match the entity's constructor exactly.
                        _item = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                        _result.add(_item);
                    }
                    // The list is returned only once the cursor is exhausted, so the Flow never
                    // emits a half-filled result.
                    return _result;
                } finally {
                    // The cursor is closed on every exit path, including a throw from a column
                    // lookup. This matters because the Flow can run this method many times during
                    // its life.
                    _cursor.close();
                }
            }

            // finalize runs when the garbage collector reclaims this Callable, after the Flow
            // built on it is gone. Only then does the pooled statement return to the pool. Until
            // that point it stays bound to the same userId and memberId for every re-query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking read that runs on the calling thread and returns a list once. It filters only on
    // userId and deviceSn, so it returns rows with isDeleted = 1 and recordings of any length, for
    // any member.
    @Override
    public List<VentilatorStatisticsDailyData> getAllDataBySn(final String userId,
            final String sn) {
        // sn is compared with the deviceSn column. A null sn binds NULL, and deviceSn = NULL is
        // never true, so the result is empty rather than the rows that have no serial.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE userId= ? AND deviceSn=? ORDER BY usageDate DESC ";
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
        // This check guards against calling a blocking method from a thread that is not running
        // Room's active suspending transaction. Room's own query path then also refuses
        // main-thread queries unless the database was set up to allow them.
        __db.assertNotSuspendingTransaction();
        // Unlike the Flow variants, the statement is used only once here. It is released in the
        // same finally block that closes the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
            final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
            final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
            final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
            final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
            final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
            final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
            final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
            final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
            final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
            final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
            final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
            final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
            final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
            final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
            final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
            final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
            final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
            final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
            final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
            final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
            final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
            final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
            final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
            final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
            final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
            final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
            final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
            final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
            final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
            final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
            final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
            final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
            final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
            // One pass over the cursor builds the full list, so every result reflects a single
            // read of the table.
            final List<VentilatorStatisticsDailyData> _result = new ArrayList<VentilatorStatisticsDailyData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VentilatorStatisticsDailyData _item;
                final long _tmpServiceId;
                _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                final int _tmpDeviceType;
                _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
                // deviceSn is read back even though it was the filter value, so every entity in
                // this result carries the serial that was passed in as sn.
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
                final boolean _tmpIsUploaded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                _tmpIsUploaded = _tmp != 0;
                // isDeleted can be true in this method because its query does not exclude
                // soft-deleted rows. Callers that want only live rows have to check the flag
                // themselves.
                final boolean _tmpIsDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_1 != 0;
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
                final int _tmpStarFlag;
                _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                final int _tmpRecordType;
                _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final long _tmpMeasureTime;
                _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                final long _tmpFileLastUpdate;
                _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final int _tmpRecordingTime;
                _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                final int _tmpRemoveNumber;
                _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                final long _tmpUsageDate;
                _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                final int _tmpAhiCount;
                _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                final int _tmpAiCount;
                _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                final int _tmpHiCount;
                _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                final String _tmpLeak;
                if (_cursor.isNull(_cursorIndexOfLeak)) {
                    _tmpLeak = null;
                } else {
                    _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                }
                final String _tmpSpo2Value;
                if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                    _tmpSpo2Value = null;
                } else {
                    _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                }
                final String _tmpPulseRate;
                if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                    _tmpPulseRate = null;
                } else {
                    _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                }
                final String _tmpHeartRate;
                if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                    _tmpHeartRate = null;
                } else {
                    _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                }
                final String _tmpPressure;
                if (_cursor.isNull(_cursorIndexOfPressure)) {
                    _tmpPressure = null;
                } else {
                    _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                }
                final String _tmpExhalePressure;
                if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                    _tmpExhalePressure = null;
                } else {
                    _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                }
                final String _tmpInhalePressure;
                if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                    _tmpInhalePressure = null;
                } else {
                    _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                }
                final String _tmpTidalVolume;
                if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                    _tmpTidalVolume = null;
                } else {
                    _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                }
                final String _tmpMinuteVentilation;
                if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                    _tmpMinuteVentilation = null;
                } else {
                    _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                }
                final String _tmpBreathRate;
                if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                    _tmpBreathRate = null;
                } else {
                    _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                }
                final String _tmpInhaleTime;
                if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                    _tmpInhaleTime = null;
                } else {
                    _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                }
                final String _tmpSubsectionBreathPro;
                if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                    _tmpSubsectionBreathPro = null;
                } else {
                    _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                }
                final int _tmpAutonomyBreathPro;
                _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                final int _tmpOaiCount;
                _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                final int _tmpCaiCount;
                _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                final int _tmpRearCount;
                _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                final int _tmpSnoresNum;
                _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                final int _tmpPeriodicBreathPro;
                _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                final int _tmpLargeLeak;
                _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                final int _tmpTodayScore;
                _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                final int _tmpUseTimeScore;
                _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                final int _tmpAhiScore;
                _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                final int _tmpRemoveNumberScore;
                _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                final int _tmpLeakP95Score;
                _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                // Each pass through the loop builds a new entity, so no object is shared between
                // rows or between calls.
                _item = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both steps run
            // whether the loop finishes or a column read throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Blocking counterpart of getAllDataMoreThan5MinFlow, with the same SQL. It returns one
    // member's live rows whose recordingTime is at least 300, largest usageDate first, once, on
    // the calling thread.
    @Override
    public List<VentilatorStatisticsDailyData> getAllDataMoreThan5Min(final String userId,
            final String memberId) {
        // The threshold is inclusive: a row with recordingTime 300 is returned and one with 299 is
        // not. The same condition appears in getAllDataMoreThan5MinFlow, getLastData and
        // getDataByTimeInterval, so changing it in one place leaves the others on the old value.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE userId= ? AND memberId = ? AND recordingTime >= 300 AND isDeleted = 0 ORDER BY usageDate DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The two string parameters share the null rule of the other reads: a null in either one
        // yields an empty list, not an exception.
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
        __db.assertNotSuspendingTransaction();
        // The query runs straight on the caller's thread, with the parameters bound above and no
        // transaction around it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
            final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
            final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
            final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
            final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
            final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
            final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
            final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
            final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
            final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
            final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
            final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
            final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
            final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
            final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
            final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
            final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
            final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
            final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
            final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
            final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
            final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
            final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
            final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
            final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
            final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
            final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
            final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
            final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
            final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
            final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
            final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
            final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
            final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
            final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
            final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
            final List<VentilatorStatisticsDailyData> _result = new ArrayList<VentilatorStatisticsDailyData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VentilatorStatisticsDailyData _item;
                final long _tmpServiceId;
                _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                final int _tmpDeviceType;
                _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
                final boolean _tmpIsUploaded;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                _tmpIsUploaded = _tmp != 0;
                final boolean _tmpIsDeleted;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                // isDeleted always reads back as false in this method, because the WHERE clause
                // keeps only rows with isDeleted = 0.
                _tmpIsDeleted = _tmp_1 != 0;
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
                final int _tmpStarFlag;
                _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                final int _tmpRecordType;
                _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                final long _tmpMeasureTime;
                _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                final long _tmpFileLastUpdate;
                _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final int _tmpRecordingTime;
                // Every row in this result has a recordingTime of at least 300, because the WHERE
                // clause filters on it before the mapping runs.
                _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                final int _tmpRemoveNumber;
                _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                final long _tmpUsageDate;
                _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                final int _tmpAhiCount;
                _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                final int _tmpAiCount;
                _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                final int _tmpHiCount;
                _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                final String _tmpLeak;
                if (_cursor.isNull(_cursorIndexOfLeak)) {
                    _tmpLeak = null;
                } else {
                    _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                }
                final String _tmpSpo2Value;
                if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                    _tmpSpo2Value = null;
                } else {
                    _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                }
                final String _tmpPulseRate;
                if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                    _tmpPulseRate = null;
                } else {
                    _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                }
                final String _tmpHeartRate;
                if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                    _tmpHeartRate = null;
                } else {
                    _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                }
                final String _tmpPressure;
                if (_cursor.isNull(_cursorIndexOfPressure)) {
                    _tmpPressure = null;
                } else {
                    _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                }
                final String _tmpExhalePressure;
                if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                    _tmpExhalePressure = null;
                } else {
                    _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                }
                final String _tmpInhalePressure;
                if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                    _tmpInhalePressure = null;
                } else {
                    _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                }
                final String _tmpTidalVolume;
                if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                    _tmpTidalVolume = null;
                } else {
                    _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                }
                final String _tmpMinuteVentilation;
                if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                    _tmpMinuteVentilation = null;
                } else {
                    _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                }
                final String _tmpBreathRate;
                if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                    _tmpBreathRate = null;
                } else {
                    _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                }
                final String _tmpInhaleTime;
                if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                    _tmpInhaleTime = null;
                } else {
                    _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                }
                final String _tmpSubsectionBreathPro;
                if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                    _tmpSubsectionBreathPro = null;
                } else {
                    _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                }
                final int _tmpAutonomyBreathPro;
                _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                final int _tmpOaiCount;
                _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                final int _tmpCaiCount;
                _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                final int _tmpRearCount;
                _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                final int _tmpSnoresNum;
                _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                final int _tmpPeriodicBreathPro;
                _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                final int _tmpLargeLeak;
                _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                final int _tmpTodayScore;
                _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                final int _tmpUseTimeScore;
                _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                final int _tmpAhiScore;
                _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                final int _tmpRemoveNumberScore;
                _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                final int _tmpLeakP95Score;
                _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                // The entity is built from the values just read, in the same order the other
                // readers use, so entities from every query have the same shape.
                _item = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                _result.add(_item);
            }
            // An empty list means the member has no live recordings at the threshold. It does not
            // mean the member has no rows at all; getAllData covers the shorter ones.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Flow form of getAllDataMoreThan5Min. It emits the filtered list when first collected and
    // again after each Room write to the table, so inserts, updates and soft deletes reach
    // collectors without another call.
    @Override
    public Flow<List<VentilatorStatisticsDailyData>> getAllDataMoreThan5MinFlow(
            final String userId, final String memberId) {
        // Same SQL as the blocking variant. The two are kept as separate constant strings, so an
        // edit to one does not reach the other.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE userId= ? AND memberId = ? AND recordingTime >= 300 AND isDeleted = 0 ORDER BY usageDate DESC ";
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
        // The table name passed here is what Room's invalidation tracking watches. A query that
        // read from another table would need that table listed as well before changes to it could
        // trigger a re-query.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ventilator_statistics_daily_data"}, new Callable<List<VentilatorStatisticsDailyData>>() {
            @Override
            public List<VentilatorStatisticsDailyData> call() throws Exception {
                // Every emission opens its own cursor, so concurrent collectors each read the
                // table on their own.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
                    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
                    final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
                    final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
                    final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
                    final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
                    final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
                    final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
                    final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
                    final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
                    final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
                    final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
                    final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
                    final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
                    final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
                    final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
                    final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
                    final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
                    final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
                    final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
                    final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
                    final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
                    final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
                    final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
                    final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
                    final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
                    final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
                    final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
                    final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
                    final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
                    final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
                    final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
                    final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
                    // The list size is taken from the cursor each time, so it follows the current
                    // number of qualifying rows rather than any earlier emission.
                    final List<VentilatorStatisticsDailyData> _result = new ArrayList<VentilatorStatisticsDailyData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final VentilatorStatisticsDailyData _item;
                        final long _tmpServiceId;
                        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                        final int _tmpDeviceType;
                        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        // isDeleted maps to false on every row here, since the query keeps only
                        // isDeleted = 0.
                        _tmpIsDeleted = _tmp_1 != 0;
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
                        final int _tmpStarFlag;
                        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpMeasureTime;
                        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                        final long _tmpFileLastUpdate;
                        _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final int _tmpRecordingTime;
                        // As in the blocking variant, recordingTime is at least 300 on every row
                        // this Flow emits.
                        _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                        final int _tmpRemoveNumber;
                        _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                        final long _tmpUsageDate;
                        _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                        final int _tmpAhiCount;
                        _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                        final int _tmpAiCount;
                        _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                        final int _tmpHiCount;
                        _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                        final String _tmpLeak;
                        if (_cursor.isNull(_cursorIndexOfLeak)) {
                            _tmpLeak = null;
                        } else {
                            _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                        }
                        final String _tmpSpo2Value;
                        if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                            _tmpSpo2Value = null;
                        } else {
                            _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                        }
                        final String _tmpPulseRate;
                        if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                            _tmpPulseRate = null;
                        } else {
                            _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                        }
                        final String _tmpHeartRate;
                        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                            _tmpHeartRate = null;
                        } else {
                            _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                        }
                        final String _tmpPressure;
                        if (_cursor.isNull(_cursorIndexOfPressure)) {
                            _tmpPressure = null;
                        } else {
                            _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                        }
                        final String _tmpExhalePressure;
                        if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                            _tmpExhalePressure = null;
                        } else {
                            _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                        }
                        final String _tmpInhalePressure;
                        if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                            _tmpInhalePressure = null;
                        } else {
                            _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                        }
                        final String _tmpTidalVolume;
                        if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                            _tmpTidalVolume = null;
                        } else {
                            _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                        }
                        final String _tmpMinuteVentilation;
                        if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                            _tmpMinuteVentilation = null;
                        } else {
                            _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                        }
                        final String _tmpBreathRate;
                        if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                            _tmpBreathRate = null;
                        } else {
                            _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                        }
                        final String _tmpInhaleTime;
                        if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                            _tmpInhaleTime = null;
                        } else {
                            _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                        }
                        final String _tmpSubsectionBreathPro;
                        if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                            _tmpSubsectionBreathPro = null;
                        } else {
                            _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                        }
                        final int _tmpAutonomyBreathPro;
                        _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                        final int _tmpOaiCount;
                        _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                        final int _tmpCaiCount;
                        _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                        final int _tmpRearCount;
                        _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                        final int _tmpSnoresNum;
                        _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                        final int _tmpPeriodicBreathPro;
                        _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                        final int _tmpLargeLeak;
                        _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                        final int _tmpTodayScore;
                        _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                        final int _tmpUseTimeScore;
                        _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                        final int _tmpAhiScore;
                        _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                        final int _tmpRemoveNumberScore;
                        _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                        final int _tmpLeakP95Score;
                        _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                        // Entities are built fresh on every emission, so a collector holding an
                        // older list does not see it change when the table changes.
                        _item = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes after each emission, while the statement stays open for
                    // the next one.
                    _cursor.close();
                }
            }

            // The pooled statement returns to the pool only when this Callable is reclaimed, which
            // keeps the Flow able to re-query for as long as it exists.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Suspending one-shot read of a user's rows that are neither uploaded nor deleted, across all
    // members and devices. The result comes back through the continuation.
    @Override
    public Object getDataByUnUpload(final String userId,
            final Continuation<? super List<VentilatorStatisticsDailyData>> continuation) {
        // There is no ORDER BY, so the row order is whatever SQLite produces and should not be
        // relied on. isUploaded = 0 picks up rows that were inserted or updated with isUploaded
        // set to false.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE isUploaded= 0 AND isDeleted = 0 AND  userId = ?";
        // The query is acquired with one slot because userId is the only parameter. A null userId
        // binds NULL and the result is an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // The signal goes to CoroutinesRoom.execute together with the continuation, which links it
        // to the calling coroutine's cancellation. Passing false means this read runs without a
        // transaction.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VentilatorStatisticsDailyData>>() {
            @Override
            public List<VentilatorStatisticsDailyData> call() throws Exception {
                // The cursor is opened inside call, so the read happens on the executor that
                // CoroutinesRoom.execute picks, not on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
                    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
                    final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
                    final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
                    final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
                    final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
                    final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
                    final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
                    final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
                    final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
                    final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
                    final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
                    final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
                    final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
                    final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
                    final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
                    final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
                    final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
                    final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
                    final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
                    final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
                    final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
                    final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
                    final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
                    final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
                    final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
                    final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
                    final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
                    final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
                    final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
                    final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
                    final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
                    final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
                    // An empty result produces an empty list, so callers can loop over it without
                    // a null check.
                    final List<VentilatorStatisticsDailyData> _result = new ArrayList<VentilatorStatisticsDailyData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final VentilatorStatisticsDailyData _item;
                        final long _tmpServiceId;
                        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                        final int _tmpDeviceType;
                        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        // isUploaded always reads false here, and so does isDeleted, because the
                        // WHERE clause requires both columns to be 0.
                        _tmpIsUploaded = _tmp != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_1 != 0;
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
                        final int _tmpStarFlag;
                        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpMeasureTime;
                        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                        final long _tmpFileLastUpdate;
                        _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final int _tmpRecordingTime;
                        _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                        final int _tmpRemoveNumber;
                        _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                        final long _tmpUsageDate;
                        _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                        final int _tmpAhiCount;
                        _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                        final int _tmpAiCount;
                        _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                        final int _tmpHiCount;
                        _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                        final String _tmpLeak;
                        if (_cursor.isNull(_cursorIndexOfLeak)) {
                            _tmpLeak = null;
                        } else {
                            _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                        }
                        final String _tmpSpo2Value;
                        if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                            _tmpSpo2Value = null;
                        } else {
                            _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                        }
                        final String _tmpPulseRate;
                        if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                            _tmpPulseRate = null;
                        } else {
                            _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                        }
                        final String _tmpHeartRate;
                        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                            _tmpHeartRate = null;
                        } else {
                            _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                        }
                        final String _tmpPressure;
                        if (_cursor.isNull(_cursorIndexOfPressure)) {
                            _tmpPressure = null;
                        } else {
                            _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                        }
                        final String _tmpExhalePressure;
                        if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                            _tmpExhalePressure = null;
                        } else {
                            _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                        }
                        final String _tmpInhalePressure;
                        if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                            _tmpInhalePressure = null;
                        } else {
                            _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                        }
                        final String _tmpTidalVolume;
                        if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                            _tmpTidalVolume = null;
                        } else {
                            _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                        }
                        final String _tmpMinuteVentilation;
                        if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                            _tmpMinuteVentilation = null;
                        } else {
                            _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                        }
                        final String _tmpBreathRate;
                        if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                            _tmpBreathRate = null;
                        } else {
                            _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                        }
                        final String _tmpInhaleTime;
                        if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                            _tmpInhaleTime = null;
                        } else {
                            _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                        }
                        final String _tmpSubsectionBreathPro;
                        if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                            _tmpSubsectionBreathPro = null;
                        } else {
                            _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                        }
                        final int _tmpAutonomyBreathPro;
                        _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                        final int _tmpOaiCount;
                        _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                        final int _tmpCaiCount;
                        _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                        final int _tmpRearCount;
                        _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                        final int _tmpSnoresNum;
                        _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                        final int _tmpPeriodicBreathPro;
                        _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                        final int _tmpLargeLeak;
                        _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                        final int _tmpTodayScore;
                        _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                        final int _tmpUseTimeScore;
                        _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                        final int _tmpAhiScore;
                        _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                        final int _tmpRemoveNumberScore;
                        _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                        final int _tmpLeakP95Score;
                        _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                        // Each entity carries its own userId, fileName and deviceSn, so after
                        // changing its flags it can be passed to update() to reach the same stored
                        // row.
                        _item = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Because this is a one-shot suspend read, the statement is released right
                    // after the cursor inside call, not in a finalize hook as in the Flow queries.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Blocking read that returns which of the given serviceId values belong to this user's rows
    // marked as read and not deleted. The IN list is built for each call with one placeholder per
    // element, so the SQL text changes with the list size.
    @Override
    public List<Long> queryReadForServerId(final String userId, final List<Long> serviceId) {
        // StringUtil.newStringBuilder provides the builder; the fixed SQL text is appended before
        // and after the placeholders.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT serviceId FROM ventilator_statistics_daily_data WHERE  serviceId IN (");
        // serviceId.size() sets both the number of placeholders and the position of userId. A null
        // list throws here, before any SQL is built or run.
        final int _inputSize = serviceId.size();
        // For example, a list of 3 ids produces "serviceId IN (?,?,?)", and the SQL then ends with
        // "userId =?", giving 4 parameters in total.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND isRead = 1 AND isDeleted = 0 AND userId =");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // argCount is 1 + size, so 1 + 3 = 4 in the example. The pooled query must be acquired
        // with exactly this many slots, or binding the last index would go out of range.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound to indexes 1 through size in list order. A null element binds NULL, which
        // never equals any serviceId, so it adds no result.
        for (Long _item : serviceId) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // userId takes the slot after the last id: index 4 in the 3-id example, or index 1 when
        // the list is empty.
        _argIndex = 1 + _inputSize;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // This is a blocking read on the caller's thread, under the same transaction check as the
        // other blocking queries.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Only one column is selected, so values are read at position 0. Results come back in
            // SQLite's order, not in the order of the input list. An id appears once for each
            // matching row, so two rows sharing a serviceId would list it twice.
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Long _item_1;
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
            // The statement is released here because it was acquired for this single call. The
            // next call acquires a new one sized for its own list.
            _statement.release();
        }
    }

    // Flow of at most 4 rows: the member's live recordings with recordingTime >= 300 that have the
    // largest usageDate values. If 6 rows qualify with usageDate 1 to 6, it emits 6, 5, 4, 3. If
    // fewer than 4 qualify, it emits all of them.
    @Override
    public Flow<List<VentilatorStatisticsDailyData>> getLastData(final String userId,
            final String memberId) {
        // LIMIT 4 is applied after ORDER BY, so it keeps the four newest by usageDate, not the
        // first four rows inserted.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE userId= ? AND memberId = ? AND recordingTime >= 300 AND isDeleted = 0 ORDER BY usageDate DESC LIMIT 4";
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
        // The limit is applied again on every re-query. A newly inserted row with a larger
        // usageDate pushes the oldest of the four out of the next emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ventilator_statistics_daily_data"}, new Callable<List<VentilatorStatisticsDailyData>>() {
            @Override
            public List<VentilatorStatisticsDailyData> call() throws Exception {
                // Each run reads at most four rows, because SQLite applies the limit before the
                // cursor is filled.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
                    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
                    final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
                    final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
                    final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
                    final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
                    final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
                    final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
                    final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
                    final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
                    final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
                    final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
                    final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
                    final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
                    final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
                    final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
                    final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
                    final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
                    final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
                    final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
                    final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
                    final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
                    final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
                    final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
                    final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
                    final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
                    final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
                    final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
                    final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
                    final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
                    final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
                    final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
                    final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
                    // The cursor never holds more than four rows, so the starting capacity taken
                    // from getCount is at most 4.
                    final List<VentilatorStatisticsDailyData> _result = new ArrayList<VentilatorStatisticsDailyData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final VentilatorStatisticsDailyData _item;
                        final long _tmpServiceId;
                        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                        final int _tmpDeviceType;
                        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_1 != 0;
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
                        final int _tmpStarFlag;
                        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpMeasureTime;
                        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                        final long _tmpFileLastUpdate;
                        _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final int _tmpRecordingTime;
                        // recordingTime here is always 300 or more, the same floor as in the other
                        // filtered queries.
                        _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                        final int _tmpRemoveNumber;
                        _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                        final long _tmpUsageDate;
                        _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                        final int _tmpAhiCount;
                        _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                        final int _tmpAiCount;
                        _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                        final int _tmpHiCount;
                        _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                        final String _tmpLeak;
                        if (_cursor.isNull(_cursorIndexOfLeak)) {
                            _tmpLeak = null;
                        } else {
                            _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                        }
                        final String _tmpSpo2Value;
                        if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                            _tmpSpo2Value = null;
                        } else {
                            _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                        }
                        final String _tmpPulseRate;
                        if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                            _tmpPulseRate = null;
                        } else {
                            _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                        }
                        final String _tmpHeartRate;
                        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                            _tmpHeartRate = null;
                        } else {
                            _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                        }
                        final String _tmpPressure;
                        if (_cursor.isNull(_cursorIndexOfPressure)) {
                            _tmpPressure = null;
                        } else {
                            _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                        }
                        final String _tmpExhalePressure;
                        if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                            _tmpExhalePressure = null;
                        } else {
                            _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                        }
                        final String _tmpInhalePressure;
                        if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                            _tmpInhalePressure = null;
                        } else {
                            _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                        }
                        final String _tmpTidalVolume;
                        if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                            _tmpTidalVolume = null;
                        } else {
                            _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                        }
                        final String _tmpMinuteVentilation;
                        if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                            _tmpMinuteVentilation = null;
                        } else {
                            _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                        }
                        final String _tmpBreathRate;
                        if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                            _tmpBreathRate = null;
                        } else {
                            _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                        }
                        final String _tmpInhaleTime;
                        if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                            _tmpInhaleTime = null;
                        } else {
                            _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                        }
                        final String _tmpSubsectionBreathPro;
                        if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                            _tmpSubsectionBreathPro = null;
                        } else {
                            _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                        }
                        final int _tmpAutonomyBreathPro;
                        _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                        final int _tmpOaiCount;
                        _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                        final int _tmpCaiCount;
                        _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                        final int _tmpRearCount;
                        _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                        final int _tmpSnoresNum;
                        _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                        final int _tmpPeriodicBreathPro;
                        _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                        final int _tmpLargeLeak;
                        _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                        final int _tmpTodayScore;
                        _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                        final int _tmpUseTimeScore;
                        _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                        final int _tmpAhiScore;
                        _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                        final int _tmpRemoveNumberScore;
                        _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                        final int _tmpLeakP95Score;
                        _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                        // The four entities come back newest first, so index 0 of the emitted list
                        // is the row with the largest usageDate.
                        _item = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                        _result.add(_item);
                    }
                    // An empty list is emitted when the member has no live recording at or above
                    // the threshold.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As in the other Flow queries, the statement is kept until this Callable is
                // reclaimed, so the limited query can run again after each change.
                _statement.release();
            }
        });
    }

    // Flow of a member's live rows with recordingTime >= 300 whose usageDate lies between
    // startDate and endDate, largest first. The range is bound once, so a new range needs a new
    // call and a new Flow.
    @Override
    public Flow<List<VentilatorStatisticsDailyData>> getDataByTimeInterval(final String userId,
            final String memberId, final long startDate, final long endDate) {
        // BETWEEN includes both ends: with startDate 10 and endDate 20, rows with usageDate 10 and
        // 20 are returned and 21 is not. If startDate is greater than endDate, no row can match
        // and the Flow emits empty lists.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE userId= ? AND memberId = ? AND recordingTime >= 300 AND isDeleted = 0 AND  usageDate BETWEEN ? AND ? ORDER BY usageDate DESC ";
        // Four slots are acquired: two strings followed by the two range bounds, in the order they
        // appear in the SQL.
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
        // The range bounds are primitive longs, so they bind without a null branch, at indexes 3
        // and 4 after the two string parameters.
        _argIndex = 3;
        _statement.bindLong(_argIndex, startDate);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endDate);
        // Changes to rows outside the range still make the Flow query again, because Room watches
        // the whole table, not this range.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ventilator_statistics_daily_data"}, new Callable<List<VentilatorStatisticsDailyData>>() {
            @Override
            public List<VentilatorStatisticsDailyData> call() throws Exception {
                // Each run reads only the rows inside the range. A row moved out of the range by
                // an update drops out of the next emission.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
                    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
                    final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
                    final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
                    final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
                    final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
                    final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
                    final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
                    final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
                    final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
                    final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
                    final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
                    final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
                    final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
                    final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
                    final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
                    final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
                    final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
                    final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
                    final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
                    final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
                    final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
                    final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
                    final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
                    final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
                    final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
                    final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
                    final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
                    final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
                    final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
                    final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
                    final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
                    final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
                    final List<VentilatorStatisticsDailyData> _result = new ArrayList<VentilatorStatisticsDailyData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final VentilatorStatisticsDailyData _item;
                        final long _tmpServiceId;
                        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                        final int _tmpDeviceType;
                        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_1 != 0;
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
                        final int _tmpStarFlag;
                        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpMeasureTime;
                        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                        final long _tmpFileLastUpdate;
                        _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final int _tmpRecordingTime;
                        _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                        final int _tmpRemoveNumber;
                        _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                        final long _tmpUsageDate;
                        // usageDate on every row read here lies within the bound range, because of
                        // the BETWEEN filter.
                        _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                        final int _tmpAhiCount;
                        _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                        final int _tmpAiCount;
                        _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                        final int _tmpHiCount;
                        _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                        final String _tmpLeak;
                        if (_cursor.isNull(_cursorIndexOfLeak)) {
                            _tmpLeak = null;
                        } else {
                            _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                        }
                        final String _tmpSpo2Value;
                        if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                            _tmpSpo2Value = null;
                        } else {
                            _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                        }
                        final String _tmpPulseRate;
                        if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                            _tmpPulseRate = null;
                        } else {
                            _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                        }
                        final String _tmpHeartRate;
                        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                            _tmpHeartRate = null;
                        } else {
                            _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                        }
                        final String _tmpPressure;
                        if (_cursor.isNull(_cursorIndexOfPressure)) {
                            _tmpPressure = null;
                        } else {
                            _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                        }
                        final String _tmpExhalePressure;
                        if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                            _tmpExhalePressure = null;
                        } else {
                            _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                        }
                        final String _tmpInhalePressure;
                        if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                            _tmpInhalePressure = null;
                        } else {
                            _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                        }
                        final String _tmpTidalVolume;
                        if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                            _tmpTidalVolume = null;
                        } else {
                            _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                        }
                        final String _tmpMinuteVentilation;
                        if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                            _tmpMinuteVentilation = null;
                        } else {
                            _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                        }
                        final String _tmpBreathRate;
                        if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                            _tmpBreathRate = null;
                        } else {
                            _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                        }
                        final String _tmpInhaleTime;
                        if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                            _tmpInhaleTime = null;
                        } else {
                            _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                        }
                        final String _tmpSubsectionBreathPro;
                        if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                            _tmpSubsectionBreathPro = null;
                        } else {
                            _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                        }
                        final int _tmpAutonomyBreathPro;
                        _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                        final int _tmpOaiCount;
                        _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                        final int _tmpCaiCount;
                        _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                        final int _tmpRearCount;
                        _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                        final int _tmpSnoresNum;
                        _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                        final int _tmpPeriodicBreathPro;
                        _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                        final int _tmpLargeLeak;
                        _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                        final int _tmpTodayScore;
                        _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                        final int _tmpUseTimeScore;
                        _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                        final int _tmpAhiScore;
                        _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                        final int _tmpRemoveNumberScore;
                        _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                        final int _tmpLeakP95Score;
                        _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                        // Entities are built in DESC usageDate order, so the first one in the list
                        // is the one closest to endDate.
                        _item = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                        _result.add(_item);
                    }
                    // The list holds only rows inside the range; an empty range produces an empty
                    // list, not null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement stays bound to the original userId, memberId and range until this
                // Callable is reclaimed.
                _statement.release();
            }
        });
    }

    // Flow of a single entity: the live row for this user, file name and device serial, or null
    // when there is none. The parameter order (sn, userId, fileName) differs from the binding
    // order, which follows the SQL: userId at slot 1, fileName at slot 2, sn at slot 3.
    @Override
    public Flow<VentilatorStatisticsDailyData> getDataWithSn(final String sn, final String userId,
            final String fileName) {
        // It matches on the same three columns as the update adapter, plus isDeleted = 0, so an
        // entity emitted here can be passed to update() to change this row. There is no ORDER BY,
        // so if several rows matched, which one comes first is not fixed.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE userId= ? AND fileName = ? AND  deviceSn =? AND isDeleted = 0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
        // sn is bound last, at slot 3, because deviceSn is the third condition in the SQL, even
        // though sn is the method's first parameter.
        _argIndex = 3;
        if (sn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sn);
        }
        // The Callable returns one object, so the Flow emits null before the row is first inserted
        // and again after it is soft-deleted. Collectors must handle null.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ventilator_statistics_daily_data"}, new Callable<VentilatorStatisticsDailyData>() {
            @Override
            public VentilatorStatisticsDailyData call() throws Exception {
                // The query runs again after every change to the table, so the emitted entity
                // always shows the row's current values.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
                    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
                    final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
                    final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
                    final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
                    final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
                    final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
                    final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
                    final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
                    final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
                    final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
                    final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
                    final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
                    final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
                    final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
                    final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
                    final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
                    final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
                    final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
                    final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
                    final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
                    final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
                    final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
                    final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
                    final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
                    final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
                    final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
                    final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
                    final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
                    final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
                    final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
                    final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
                    final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
                    // _result is final and assigned on both branches, which the compiler checks,
                    // so every path returns a defined value.
                    final VentilatorStatisticsDailyData _result;
                    // moveToFirst returns false on an empty cursor. Only the first row is mapped;
                    // any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpServiceId;
                        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                        final int _tmpDeviceType;
                        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_1 != 0;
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
                        final int _tmpStarFlag;
                        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpMeasureTime;
                        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                        final long _tmpFileLastUpdate;
                        _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final int _tmpRecordingTime;
                        _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                        final int _tmpRemoveNumber;
                        _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                        final long _tmpUsageDate;
                        _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                        final int _tmpAhiCount;
                        _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                        final int _tmpAiCount;
                        _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                        final int _tmpHiCount;
                        _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                        final String _tmpLeak;
                        if (_cursor.isNull(_cursorIndexOfLeak)) {
                            _tmpLeak = null;
                        } else {
                            _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                        }
                        final String _tmpSpo2Value;
                        if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                            _tmpSpo2Value = null;
                        } else {
                            _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                        }
                        final String _tmpPulseRate;
                        if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                            _tmpPulseRate = null;
                        } else {
                            _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                        }
                        final String _tmpHeartRate;
                        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                            _tmpHeartRate = null;
                        } else {
                            _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                        }
                        final String _tmpPressure;
                        if (_cursor.isNull(_cursorIndexOfPressure)) {
                            _tmpPressure = null;
                        } else {
                            _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                        }
                        final String _tmpExhalePressure;
                        if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                            _tmpExhalePressure = null;
                        } else {
                            _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                        }
                        final String _tmpInhalePressure;
                        if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                            _tmpInhalePressure = null;
                        } else {
                            _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                        }
                        final String _tmpTidalVolume;
                        if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                            _tmpTidalVolume = null;
                        } else {
                            _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                        }
                        final String _tmpMinuteVentilation;
                        if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                            _tmpMinuteVentilation = null;
                        } else {
                            _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                        }
                        final String _tmpBreathRate;
                        if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                            _tmpBreathRate = null;
                        } else {
                            _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                        }
                        final String _tmpInhaleTime;
                        if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                            _tmpInhaleTime = null;
                        } else {
                            _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                        }
                        final String _tmpSubsectionBreathPro;
                        if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                            _tmpSubsectionBreathPro = null;
                        } else {
                            _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                        }
                        final int _tmpAutonomyBreathPro;
                        _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                        final int _tmpOaiCount;
                        _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                        final int _tmpCaiCount;
                        _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                        final int _tmpRearCount;
                        _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                        final int _tmpSnoresNum;
                        _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                        final int _tmpPeriodicBreathPro;
                        _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                        final int _tmpLargeLeak;
                        _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                        final int _tmpTodayScore;
                        _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                        final int _tmpUseTimeScore;
                        _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                        final int _tmpAhiScore;
                        _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                        final int _tmpRemoveNumberScore;
                        _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                        final int _tmpLeakP95Score;
                        _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                        // Only this one entity is built; the cursor is not moved any further.
                        _result = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                    } else {
                        // A null value tells collectors that no matching live row exists. This is
                        // the only read in this class that produces null instead of a list.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether a row was found or not, and the statement is
                    // kept for the next emission.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing the statement is left to finalize here as well, since the Flow may
                // need it for any later change.
                _statement.release();
            }
        });
    }

    // Flow of a user's live rows for one fileName, in ascending usageDate order, across all
    // members and devices.
    @Override
    public Flow<List<VentilatorStatisticsDailyData>> getData(final String userId,
            final String fileName) {
        // ORDER BY usageDate with no direction sorts ascending, the opposite of the other list
        // queries: usageDate 10, 15, 20 come out in that order.
        final String _sql = "SELECT * FROM ventilator_statistics_daily_data WHERE userId= ? AND fileName = ? AND isDeleted = 0 ORDER BY usageDate";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // A null fileName binds NULL and the Flow emits empty lists, the same as when no row has
        // that name.
        _argIndex = 2;
        if (fileName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fileName);
        }
        // Like the other Flows, this one queries again on any change to the table, even for rows
        // with other file names.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"ventilator_statistics_daily_data"}, new Callable<List<VentilatorStatisticsDailyData>>() {
            @Override
            public List<VentilatorStatisticsDailyData> call() throws Exception {
                // The cursor opened here returns rows in ascending usageDate order, and the list
                // keeps that order.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
                    final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
                    final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
                    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
                    final int _cursorIndexOfBranchCode = CursorUtil.getColumnIndexOrThrow(_cursor, "branchCode");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
                    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
                    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
                    final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
                    final int _cursorIndexOfFileLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLastUpdate");
                    final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
                    final int _cursorIndexOfRecordingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingTime");
                    final int _cursorIndexOfRemoveNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumber");
                    final int _cursorIndexOfUsageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "usageDate");
                    final int _cursorIndexOfAhiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiCount");
                    final int _cursorIndexOfAiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCount");
                    final int _cursorIndexOfHiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiCount");
                    final int _cursorIndexOfLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "leak");
                    final int _cursorIndexOfSpo2Value = CursorUtil.getColumnIndexOrThrow(_cursor, "spo2Value");
                    final int _cursorIndexOfPulseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pulseRate");
                    final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
                    final int _cursorIndexOfPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "pressure");
                    final int _cursorIndexOfExhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "exhalePressure");
                    final int _cursorIndexOfInhalePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "inhalePressure");
                    final int _cursorIndexOfTidalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "tidalVolume");
                    final int _cursorIndexOfMinuteVentilation = CursorUtil.getColumnIndexOrThrow(_cursor, "minuteVentilation");
                    final int _cursorIndexOfBreathRate = CursorUtil.getColumnIndexOrThrow(_cursor, "breathRate");
                    final int _cursorIndexOfInhaleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "inhaleTime");
                    final int _cursorIndexOfSubsectionBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "subsectionBreathPro");
                    final int _cursorIndexOfAutonomyBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "autonomyBreathPro");
                    final int _cursorIndexOfOaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "oaiCount");
                    final int _cursorIndexOfCaiCount = CursorUtil.getColumnIndexOrThrow(_cursor, "caiCount");
                    final int _cursorIndexOfRearCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rearCount");
                    final int _cursorIndexOfSnoresNum = CursorUtil.getColumnIndexOrThrow(_cursor, "snoresNum");
                    final int _cursorIndexOfPeriodicBreathPro = CursorUtil.getColumnIndexOrThrow(_cursor, "periodicBreathPro");
                    final int _cursorIndexOfLargeLeak = CursorUtil.getColumnIndexOrThrow(_cursor, "largeLeak");
                    final int _cursorIndexOfTodayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "todayScore");
                    final int _cursorIndexOfUseTimeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "useTimeScore");
                    final int _cursorIndexOfAhiScore = CursorUtil.getColumnIndexOrThrow(_cursor, "ahiScore");
                    final int _cursorIndexOfRemoveNumberScore = CursorUtil.getColumnIndexOrThrow(_cursor, "removeNumberScore");
                    final int _cursorIndexOfLeakP95Score = CursorUtil.getColumnIndexOrThrow(_cursor, "leakP95Score");
                    // The list capacity follows the number of rows that currently carry this
                    // fileName.
                    final List<VentilatorStatisticsDailyData> _result = new ArrayList<VentilatorStatisticsDailyData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final VentilatorStatisticsDailyData _item;
                        final long _tmpServiceId;
                        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
                        final int _tmpDeviceType;
                        _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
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
                        final boolean _tmpIsUploaded;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
                        _tmpIsUploaded = _tmp != 0;
                        final boolean _tmpIsDeleted;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
                        _tmpIsDeleted = _tmp_1 != 0;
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
                        final int _tmpStarFlag;
                        _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
                        final int _tmpRecordType;
                        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
                        final String _tmpFileName;
                        // fileName is read back on every entity and always equals the value passed
                        // in, because of the WHERE clause.
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        final long _tmpMeasureTime;
                        _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                        final long _tmpFileLastUpdate;
                        _tmpFileLastUpdate = _cursor.getLong(_cursorIndexOfFileLastUpdate);
                        final String _tmpFileUrl;
                        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                            _tmpFileUrl = null;
                        } else {
                            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        }
                        final int _tmpRecordingTime;
                        _tmpRecordingTime = _cursor.getInt(_cursorIndexOfRecordingTime);
                        final int _tmpRemoveNumber;
                        _tmpRemoveNumber = _cursor.getInt(_cursorIndexOfRemoveNumber);
                        final long _tmpUsageDate;
                        _tmpUsageDate = _cursor.getLong(_cursorIndexOfUsageDate);
                        final int _tmpAhiCount;
                        _tmpAhiCount = _cursor.getInt(_cursorIndexOfAhiCount);
                        final int _tmpAiCount;
                        _tmpAiCount = _cursor.getInt(_cursorIndexOfAiCount);
                        final int _tmpHiCount;
                        _tmpHiCount = _cursor.getInt(_cursorIndexOfHiCount);
                        final String _tmpLeak;
                        if (_cursor.isNull(_cursorIndexOfLeak)) {
                            _tmpLeak = null;
                        } else {
                            _tmpLeak = _cursor.getString(_cursorIndexOfLeak);
                        }
                        final String _tmpSpo2Value;
                        if (_cursor.isNull(_cursorIndexOfSpo2Value)) {
                            _tmpSpo2Value = null;
                        } else {
                            _tmpSpo2Value = _cursor.getString(_cursorIndexOfSpo2Value);
                        }
                        final String _tmpPulseRate;
                        if (_cursor.isNull(_cursorIndexOfPulseRate)) {
                            _tmpPulseRate = null;
                        } else {
                            _tmpPulseRate = _cursor.getString(_cursorIndexOfPulseRate);
                        }
                        final String _tmpHeartRate;
                        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
                            _tmpHeartRate = null;
                        } else {
                            _tmpHeartRate = _cursor.getString(_cursorIndexOfHeartRate);
                        }
                        final String _tmpPressure;
                        if (_cursor.isNull(_cursorIndexOfPressure)) {
                            _tmpPressure = null;
                        } else {
                            _tmpPressure = _cursor.getString(_cursorIndexOfPressure);
                        }
                        final String _tmpExhalePressure;
                        if (_cursor.isNull(_cursorIndexOfExhalePressure)) {
                            _tmpExhalePressure = null;
                        } else {
                            _tmpExhalePressure = _cursor.getString(_cursorIndexOfExhalePressure);
                        }
                        final String _tmpInhalePressure;
                        if (_cursor.isNull(_cursorIndexOfInhalePressure)) {
                            _tmpInhalePressure = null;
                        } else {
                            _tmpInhalePressure = _cursor.getString(_cursorIndexOfInhalePressure);
                        }
                        final String _tmpTidalVolume;
                        if (_cursor.isNull(_cursorIndexOfTidalVolume)) {
                            _tmpTidalVolume = null;
                        } else {
                            _tmpTidalVolume = _cursor.getString(_cursorIndexOfTidalVolume);
                        }
                        final String _tmpMinuteVentilation;
                        if (_cursor.isNull(_cursorIndexOfMinuteVentilation)) {
                            _tmpMinuteVentilation = null;
                        } else {
                            _tmpMinuteVentilation = _cursor.getString(_cursorIndexOfMinuteVentilation);
                        }
                        final String _tmpBreathRate;
                        if (_cursor.isNull(_cursorIndexOfBreathRate)) {
                            _tmpBreathRate = null;
                        } else {
                            _tmpBreathRate = _cursor.getString(_cursorIndexOfBreathRate);
                        }
                        final String _tmpInhaleTime;
                        if (_cursor.isNull(_cursorIndexOfInhaleTime)) {
                            _tmpInhaleTime = null;
                        } else {
                            _tmpInhaleTime = _cursor.getString(_cursorIndexOfInhaleTime);
                        }
                        final String _tmpSubsectionBreathPro;
                        if (_cursor.isNull(_cursorIndexOfSubsectionBreathPro)) {
                            _tmpSubsectionBreathPro = null;
                        } else {
                            _tmpSubsectionBreathPro = _cursor.getString(_cursorIndexOfSubsectionBreathPro);
                        }
                        final int _tmpAutonomyBreathPro;
                        _tmpAutonomyBreathPro = _cursor.getInt(_cursorIndexOfAutonomyBreathPro);
                        final int _tmpOaiCount;
                        _tmpOaiCount = _cursor.getInt(_cursorIndexOfOaiCount);
                        final int _tmpCaiCount;
                        _tmpCaiCount = _cursor.getInt(_cursorIndexOfCaiCount);
                        final int _tmpRearCount;
                        _tmpRearCount = _cursor.getInt(_cursorIndexOfRearCount);
                        final int _tmpSnoresNum;
                        _tmpSnoresNum = _cursor.getInt(_cursorIndexOfSnoresNum);
                        final int _tmpPeriodicBreathPro;
                        _tmpPeriodicBreathPro = _cursor.getInt(_cursorIndexOfPeriodicBreathPro);
                        final int _tmpLargeLeak;
                        _tmpLargeLeak = _cursor.getInt(_cursorIndexOfLargeLeak);
                        final int _tmpTodayScore;
                        _tmpTodayScore = _cursor.getInt(_cursorIndexOfTodayScore);
                        final int _tmpUseTimeScore;
                        _tmpUseTimeScore = _cursor.getInt(_cursorIndexOfUseTimeScore);
                        final int _tmpAhiScore;
                        _tmpAhiScore = _cursor.getInt(_cursorIndexOfAhiScore);
                        final int _tmpRemoveNumberScore;
                        _tmpRemoveNumberScore = _cursor.getInt(_cursorIndexOfRemoveNumberScore);
                        final int _tmpLeakP95Score;
                        _tmpLeakP95Score = _cursor.getInt(_cursorIndexOfLeakP95Score);
                        // The first entity in the list has the smallest usageDate, since the sort
                        // is ascending.
                        _item = new VentilatorStatisticsDailyData(_tmpServiceId,_tmpDeviceType,_tmpDeviceName,_tmpDeviceMacAddress,_tmpDeviceSn,_tmpBranchCode,_tmpUserId,_tmpMemberId,_tmpIsUploaded,_tmpIsDeleted,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpStarFlag,_tmpRecordType,_tmpFileName,_tmpMeasureTime,_tmpFileLastUpdate,_tmpFileUrl,_tmpRecordingTime,_tmpRemoveNumber,_tmpUsageDate,_tmpAhiCount,_tmpAiCount,_tmpHiCount,_tmpLeak,_tmpSpo2Value,_tmpPulseRate,_tmpHeartRate,_tmpPressure,_tmpExhalePressure,_tmpInhalePressure,_tmpTidalVolume,_tmpMinuteVentilation,_tmpBreathRate,_tmpInhaleTime,_tmpSubsectionBreathPro,_tmpAutonomyBreathPro,_tmpOaiCount,_tmpCaiCount,_tmpRearCount,_tmpSnoresNum,_tmpPeriodicBreathPro,_tmpLargeLeak,_tmpTodayScore,_tmpUseTimeScore,_tmpAhiScore,_tmpRemoveNumberScore,_tmpLeakP95Score);
                        _result.add(_item);
                    }
                    // The complete list is returned, so a collector never sees a partial result.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement stays bound to this userId and fileName until the Callable is
                // reclaimed.
                _statement.release();
            }
        });
    }

    // Marks all of a user's rows whose fileName is in the given list as deleted, inside one
    // transaction. The SQL is built inside the Callable on every call because the number of
    // placeholders depends on the list size.
    @Override
    public Object deleteData(final String userId, final List<String> fileName,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                // Like deleteByMemberId, this sets isDeleted = 1 and keeps the rows. Here the
                // filter is userId, so other users' rows with the same file names are not touched.
                _stringBuilder.append("UPDATE ventilator_statistics_daily_data SET isDeleted = 1  WHERE userId =");
                _stringBuilder.append("?");
                _stringBuilder.append(" AND fileName IN (");
                // For example, two file names produce "... WHERE userId =? AND fileName IN (?,?)":
                // userId binds at slot 1 and the names at slots 2 and 3. A null list throws here,
                // before any SQL runs.
                final int _inputSize = fileName.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // A new statement is compiled for each call rather than a SharedSQLiteStatement,
                // because its text changes with the list length and could not be reused across
                // calls.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // A null userId binds NULL, which matches no row, so the update marks nothing.
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                _argIndex = 2;
                // File names bind from slot 2 upward in list order. A null name binds NULL and
                // matches no row. A repeated name only adds another placeholder; the same rows are
                // marked once.
                for (String _item : fileName) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled and bound before the transaction begins, and only its
                // execution runs inside the transaction. A failure during execution rolls back the
                // whole update.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    // Lists the type converter classes this DAO relies on. The list is empty because every column
    // maps directly to a long, int, boolean or String.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
