/*
 * Stores BodyFatData records in the body_fat_data table through Room and reads them back. The
 * constructor builds every write helper against the same RoomDatabase: an insertion adapter, a
 * deletion adapter and three shared UPDATE statements. Each write wraps its statement in its own
 * transaction. Reads come in two forms: Flows that Room reruns whenever body_fat_data changes, and
 * suspend or blocking calls that run once. Most reads map each cursor row, column by column, onto
 * the 91-argument BodyFatData constructor. Marking a row deleted means setting isDeleted to 1, and
 * every read in the class filters on isDeleted = 0.
 */
package com.jalrelia.db.room;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.ArrayList;
import java.util.Collections;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the body_fat_data table. Seen from Java, each suspend method takes a Continuation
 * and returns Object. Every write runs in its own transaction.
 *
 * Reads all non-deleted body fat records for a user and member as a flow,
 * mapping each cursor row onto a BodyFatData object.
 *
 * Holds the DAO method that queries body fat records for a user and a set of member IDs,
 * and maps each row into a BodyFatData object as a reactive flow.
 *
 * Suppresses the unchecked and deprecation warnings for this class.
 *
 * Room DAO implementation that maps each body_fat_data row onto a BodyFatData through its full
 * positional constructor.
 *
 * Room DAO implementation that maps each row of body_fat_data onto the BodyFatData constructor.
 * Every column read here must line up, by name and by constructor position, with the entity's
 * declared fields.
 *
 * Implements BodyFatDataDao on top of __db. Queries here are read from a SQLite cursor and mapped
 * column by column onto BodyFatData.
 *
 * Reads body_fat_data rows into BodyFatData objects. One method returns a list that updates
 * whenever the table changes, and two suspending methods return counts.
 *
 * Room DAO implementation for body_fat_data. Each query binds its arguments into a pooled
 * RoomSQLiteQuery and maps cursor rows by column name. Both queries filter out rows with isDeleted
 * set, so soft-deleted rows never reach callers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BodyFatDataDao_Impl implements BodyFatDataDao {
  /**
   * The database handle is used both to run the query and to watch body_fat_data for changes that
   * trigger a new emission.
   */
  // This database serves both to run the query and to track changes to body_fat_data for the Flow.
  // Database that both opens the cursor and schedules the coroutine work for every query in this
  // class.
  /**
   * The database that every query runs against. Table change tracking for the flow also comes from
   * this database.
   */
  // Every query here goes through this database, which owns the connection and the pool that
  // acquired statements are returned to.
  private final RoomDatabase __db;

  // Serves both insert overloads. Room compiles the INSERT OR REPLACE text once, then rebinds and
  // executes it for each record. A single BodyFatData becomes one row write, and a list becomes
  // one write per element, all inside whatever transaction the caller opened around it.
  private final EntityInsertionAdapter<BodyFatData> __insertionAdapterOfBodyFatData;

  // The only writer in this class that physically removes rows; every other "delete" here is an
  // UPDATE that sets isDeleted. The row is chosen by the pair userId and fileName taken from the
  // passed object, so the object's other fields play no part in which rows disappear.
  private final EntityDeletionOrUpdateAdapter<BodyFatData> __deletionAdapterOfBodyFatData;

  // Holds an UPDATE rather than a DELETE, so the rows stay in the table. deleteByUserId acquires
  // and releases it around each call, which lets calls that do not overlap reuse one compiled
  // statement instead of compiling the SQL again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Flag-only statement for the rows of one member that carry one fileName. Like the per-user
  // statement it keeps rows in place, but it changes fewer columns, as its SQL in the constructor
  // shows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  // Reassigns rows whose userId and memberId equal the fixed literals written into its WHERE
  // clause. The statement takes no argument for choosing rows, only the two new id values, so
  // every call targets the same selection.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOwnerUnknownData;

  // Creates the adapters and shared statements without running any SQL; each compiles its query
  // only when it is first acquired, so building this DAO does no database work. All five share
  // __db, so their writes go through the same connection and the same invalidation tracking that
  // the Flow-returning reads listen to.
  public BodyFatDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBodyFatData = new EntityInsertionAdapter<BodyFatData>(__db) {
      // createQuery supplies the text that Room compiles once and then keeps for reuse by every
      // later insert.
      @Override
      protected String createQuery() {
        // The column list and the 91 placeholders are positional: placeholder n receives whatever
        // bind() puts at index n. Adding a column means adding its name here, adding one more "?"
        // and shifting every later bind index. On a conflict with a unique key, OR REPLACE drops
        // the stored row and writes this one whole, so every column takes the object's value,
        // including fields the caller never set.
        return "INSERT OR REPLACE INTO `body_fat_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`fileName`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`gender`,`age`,`isGoogleFitUploaded`,`isFitbitUploaded`,`babyFlag`,`weightKg`,`weightLb`,`weightSt`,`hr`,`bmi`,`bodyFatPercent`,`subcutaneousFatPercent`,`visceralFat`,`musclePercent`,`bmr`,`boneMass`,`moisturePercent`,`physicalAge`,`proteinPercent`,`smPercent`,`bodyScore`,`bodyType`,`imp`,`imp2`,`imp3`,`imp4`,`imp5`,`imp6`,`imp7`,`imp8`,`imp9`,`imp10`,`smi`,`obesityDegree`,`idealWeightKg`,`correctMeasurement`,`bfmControlKg`,`ffmControlKg`,`weightControlKg`,`weightStandardKg`,`bfmStandardKg`,`smmStandardKg`,`ffmStandardKg`,`leftArmKg`,`rightArmKg`,`leftLegKg`,`rightLegKg`,`allBodyKg`,`leftArm`,`rightArm`,`leftLeg`,`rightLeg`,`allBody`,`leftArmMuscleKg`,`rightArmMuscleKg`,`leftLegMuscleKg`,`rightLegMuscleKg`,`allBodyMuscleKg`,`leftArmMuscle`,`rightArmMuscle`,`leftLegMuscle`,`rightLegMuscle`,`allBodyMuscle`,`f1ExtendData`,`bfaType`,`muscleMassMax`,`muscleMassMin`,`boneMax`,`boneMin`,`waterMassMax`,`waterMassMin`,`proteinMassMax`,`proteinMassMin`,`starFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per record on the already compiled statement. It rebinds all 91 indexes on
      // every call, so nothing from the previous record in a list insert carries over into the
      // next row.
      @Override
      protected void bind(SupportSQLiteStatement stmt, BodyFatData value) {
        // serviceId is a primitive long, so it is bound directly as an integer with no null
        // branch. queryReadForServerId later matches on this column, so the value written here is
        // what that lookup compares against.
        stmt.bindLong(1, value.getServiceId());
        // Nullable text fields all follow this pattern: a null getter result binds SQL NULL, and
        // anything else binds the text itself. The reads check isNull on the same columns, so a
        // null written here comes back as null.
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceMacAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceMacAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // memberId at index 5 is one of the columns the reads filter on. A null here stores NULL,
        // and "memberId = ?" in those reads never matches NULL, so such a row stays out of every
        // per-member result.
        if (value.getMemberId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberId());
        }
        // deviceType is an int widened to long for bindLong. SQLite stores integers in up to eight
        // bytes, so widening loses nothing, and the reads narrow it back with getInt.
        stmt.bindLong(6, value.getDeviceType());
        // SQLite has no boolean type, so booleans are stored as 1 or 0, and the reads turn any
        // non-zero value back into true. Example: isUploaded true binds 1, false binds 0, and
        // getBodyFatDataByUpload selects the rows holding 0.
        final int _tmp = value.isUploaded() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // isDeleted at index 8 is the flag every read here filters on. Inserting a record with it
        // already true makes the row invisible to all of them at once, even though the insert
        // itself succeeds.
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getFileName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileName());
        }
        // measureTime at index 10 drives the ORDER BY of most reads and the BETWEEN range in
        // getDataByTimeInterval, and getBodyFatDataByMeasureTime matches it exactly. Every caller
        // therefore has to write and query it in the same unit for those reads to line up.
        stmt.bindLong(10, value.getMeasureTime());
        stmt.bindLong(11, value.getMeasureDuration());
        // remark follows the nullable text pattern at index 12; a null stores NULL and reads back
        // as null.
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        // isRead at index 13 is stored as 1 or 0; queryReadForServerId selects rows where it
        // equals 1, so writing true here makes the row's serviceId eligible for that result.
        final int _tmp_2 = value.isRead() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // createTime and updateTime are written exactly as the object carries them. Nothing in
        // this DAO stamps the time itself, so an update through OR REPLACE keeps whatever the
        // caller put in.
        stmt.bindLong(14, value.getCreateTime());
        stmt.bindLong(15, value.getUpdateTime());
        // deviceSn at index 16 is nullable text, bound as NULL when the getter returns null.
        if (value.getDeviceSn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceSn());
        }
        if (value.getBranchCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBranchCode());
        }
        // gender is stored as text, so values are compared as strings if any query ever filters on
        // it.
        if (value.getGender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGender());
        }
        // age is bound as text, not as a number, because its getter returns a String; the reads
        // return it as a String as well, with NULL for null.
        if (value.getAge() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAge());
        }
        // Indexes 20 and 21 hold two more upload flags, each stored as 1 or 0 in the same way as
        // isUploaded and decoded with the same non-zero-is-true rule on read.
        final int _tmp_3 = value.isGoogleFitUploaded() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4 = value.isFitbitUploaded() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        // babyFlag is an int bound as a plain integer; no 1/0 conversion is applied, so any int
        // value written here comes back unchanged through getInt.
        stmt.bindLong(22, value.getBabyFlag());
        // From here on most measurements are doubles bound with bindDouble and read back with
        // getDouble, so a value such as 72.5 keeps its fraction.
        stmt.bindDouble(23, value.getWeightKg());
        stmt.bindDouble(24, value.getWeightLb());
        // weightSt is an int bound as an integer and read back with getInt, so unlike weightKg and
        // weightLb it never carries a fraction.
        stmt.bindLong(25, value.getWeightSt());
        // hr is an int as well, stored as an integer at index 26 between the weight columns and
        // bmi.
        stmt.bindLong(26, value.getHr());
        // bmi starts a run of doubles from index 27 to 38, broken only by the integer bodyType at
        // 39.
        stmt.bindDouble(27, value.getBmi());
        stmt.bindDouble(28, value.getBodyFatPercent());
        stmt.bindDouble(29, value.getSubcutaneousFatPercent());
        stmt.bindDouble(30, value.getVisceralFat());
        stmt.bindDouble(31, value.getMusclePercent());
        stmt.bindDouble(32, value.getBmr());
        stmt.bindDouble(33, value.getBoneMass());
        stmt.bindDouble(34, value.getMoisturePercent());
        stmt.bindDouble(35, value.getPhysicalAge());
        stmt.bindDouble(36, value.getProteinPercent());
        stmt.bindDouble(37, value.getSmPercent());
        stmt.bindDouble(38, value.getBodyScore());
        // bodyType at index 39 is an int; the ten indexes 40 to 49 that follow belong to imp
        // through imp10 in order.
        stmt.bindLong(39, value.getBodyType());
        // imp, imp2 and so on up to imp10 take ten consecutive indexes. Inserting a new column
        // among them shifts every bind from that point up to 91, and the read side's constructor
        // order would need the same change.
        stmt.bindDouble(40, value.getImp());
        stmt.bindDouble(41, value.getImp2());
        stmt.bindDouble(42, value.getImp3());
        stmt.bindDouble(43, value.getImp4());
        stmt.bindDouble(44, value.getImp5());
        stmt.bindDouble(45, value.getImp6());
        stmt.bindDouble(46, value.getImp7());
        stmt.bindDouble(47, value.getImp8());
        stmt.bindDouble(48, value.getImp9());
        stmt.bindDouble(49, value.getImp10());
        stmt.bindDouble(50, value.getSmi());
        // obesityDegree is an int at index 51, bound as an integer between two double columns.
        stmt.bindLong(51, value.getObesityDegree());
        stmt.bindDouble(52, value.getIdealWeightKg());
        // correctMeasurement at index 53 is the only nullable text column inside the long numeric
        // run, so it is the only one here with a null branch.
        if (value.getCorrectMeasurement() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCorrectMeasurement());
        }
        // Indexes 54 through 80 are all doubles with no null handling. Their order here has to
        // match the column list in createQuery position by position, because nothing checks names
        // at bind time.
        stmt.bindDouble(54, value.getBfmControlKg());
        stmt.bindDouble(55, value.getFfmControlKg());
        stmt.bindDouble(56, value.getWeightControlKg());
        stmt.bindDouble(57, value.getWeightStandardKg());
        stmt.bindDouble(58, value.getBfmStandardKg());
        stmt.bindDouble(59, value.getSmmStandardKg());
        stmt.bindDouble(60, value.getFfmStandardKg());
        // The five columns at 61 to 65 and the five at 66 to 70 share limb names but are separate
        // columns, each with its own index.
        stmt.bindDouble(61, value.getLeftArmKg());
        stmt.bindDouble(62, value.getRightArmKg());
        stmt.bindDouble(63, value.getLeftLegKg());
        stmt.bindDouble(64, value.getRightLegKg());
        stmt.bindDouble(65, value.getAllBodyKg());
        // The suffix-free limb columns at 66 to 70 are bound and read independently of the Kg
        // columns at 61 to 65.
        stmt.bindDouble(66, value.getLeftArm());
        stmt.bindDouble(67, value.getRightArm());
        stmt.bindDouble(68, value.getLeftLeg());
        stmt.bindDouble(69, value.getRightLeg());
        stmt.bindDouble(70, value.getAllBody());
        // Indexes 71 to 75 hold the limb muscle columns with a Kg suffix, and 76 to 80 the same
        // names without it.
        stmt.bindDouble(71, value.getLeftArmMuscleKg());
        stmt.bindDouble(72, value.getRightArmMuscleKg());
        stmt.bindDouble(73, value.getLeftLegMuscleKg());
        stmt.bindDouble(74, value.getRightLegMuscleKg());
        stmt.bindDouble(75, value.getAllBodyMuscleKg());
        stmt.bindDouble(76, value.getLeftArmMuscle());
        stmt.bindDouble(77, value.getRightArmMuscle());
        stmt.bindDouble(78, value.getLeftLegMuscle());
        stmt.bindDouble(79, value.getRightLegMuscle());
        stmt.bindDouble(80, value.getAllBodyMuscle());
        // f1ExtendData at index 81 is nullable text and is bound as NULL when absent, which is the
        // last null branch in this method.
        if (value.getF1ExtendData() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getF1ExtendData());
        }
        // bfaType is an int at index 82; the eight doubles after it run through index 90.
        stmt.bindLong(82, value.getBfaType());
        // The eight columns from 83 to 90 come in max and min pairs, each bound in the same order
        // as the column list.
        stmt.bindDouble(83, value.getMuscleMassMax());
        stmt.bindDouble(84, value.getMuscleMassMin());
        stmt.bindDouble(85, value.getBoneMax());
        stmt.bindDouble(86, value.getBoneMin());
        stmt.bindDouble(87, value.getWaterMassMax());
        stmt.bindDouble(88, value.getWaterMassMin());
        stmt.bindDouble(89, value.getProteinMassMax());
        stmt.bindDouble(90, value.getProteinMassMin());
        // starFlag at 91 fills the last placeholder. The highest index bound here must equal the
        // number of "?" in createQuery, or the statement would run with a parameter left unset.
        stmt.bindLong(91, value.getStarFlag());
      }
    };
    // Room's deletion adapter calls bind() with the record passed to handle() and runs the DELETE
    // once for it.
    this.__deletionAdapterOfBodyFatData = new EntityDeletionOrUpdateAdapter<BodyFatData>(__db) {
      @Override
      protected String createQuery() {
        // Removes every row holding this userId and fileName pair, not just one; if several rows
        // share the pair, all of them go in this one statement.
        return "DELETE FROM `body_fat_data` WHERE `userId` = ? AND `fileName` = ?";
      }

      // Only the two key columns are bound; the record's remaining 89 fields are ignored by this
      // delete.
      @Override
      protected void bind(SupportSQLiteStatement stmt, BodyFatData value) {
        // A null userId or fileName binds SQL NULL, and "= NULL" is never true in SQL, so such a
        // record deletes nothing and delete() returns 0.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // fileName fills the second placeholder, so both values have to match the same stored row.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
      }
    };
    // Shared statement behind deleteByUserId; SharedSQLiteStatement keeps one compiled copy and
    // hands it out through acquire().
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every row of the user as deleted across all members and sets isUploaded back to 0
        // on them. Example: a user with 5 rows across 2 members gets all 5 flagged, and every read
        // here stops returning them.
        final String _query = "UPDATE body_fat_data SET isDeleted = 1 , isUploaded = 0  WHERE userId = ?";
        return _query;
      }
    };
    // Shared statement behind deleteByMemberId, compiled on first use like the others.
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Flags only the rows that match both memberId and fileName. isUploaded is left as it was,
        // unlike the per-user statement above.
        final String _query = "UPDATE body_fat_data SET isDeleted = 1  WHERE memberId =? AND fileName = ?";
        return _query;
      }
    };
    // Shared statement behind updateOwnerUnknownData.
    this.__preparedStmtOfUpdateOwnerUnknownData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new memberId and placeholder 2 the new userId, the reverse of the
        // Java parameter order; the calling method binds them to match. The WHERE clause has no
        // placeholders, so it always selects the rows matching its two literals.
        final String _query = "UPDATE body_fat_data SET memberId =? , userId = ? WHERE userId = \"\" AND memberId = \"\"";
        return _query;
      }
    };
  }

  // Suspend insert of one record; the continuation receives the row id reported for the write.
  @Override
  public Object insert(final BodyFatData bf,
      Continuation<? super Long> continuation) {
    // Passing true makes Room run the Callable on its transaction executor, so the write happens
    // off the caller's thread and in sequence with other transactional work on this database.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The begin, setTransactionSuccessful, endTransaction order commits only when the insert
        // returned normally. If insertAndReturnId throws, endTransaction runs without the success
        // mark and the write is rolled back.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id SQLite reports for this insert, which becomes the
          // Long result of the suspend call.
          long _result = __insertionAdapterOfBodyFatData.insertAndReturnId(bf);
          // Placed after the write and before endTransaction; when the write throws, this line is
          // skipped, and that skip is what makes endTransaction roll back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction in finally closes the transaction on both paths, so the connection is
          // never left with an open transaction.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend insert of many records in one transaction: either all are committed or, if one fails,
  // none are. An empty list opens and commits a transaction that writes nothing.
  @Override
  public Object insert(final List<BodyFatData> bFs,
      Continuation<? super Unit> continuation) {
    // Runs on the transaction executor like the single insert, so a large list does not block the
    // calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and executes once per element in list order. A later element that conflicts with
          // an earlier one replaces it under OR REPLACE, so the last duplicate in the list wins.
          __insertionAdapterOfBodyFatData.insert(bFs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Hard delete of one record, returning the number of rows removed through the continuation.
  @Override
  public Object delete(final BodyFatData bf,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starting at 0 makes the result 0 when no row matched, for example when the record's
        // userId is null.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the affected row count for this record; when several rows share the
          // userId and fileName pair, the count can exceed 1.
          _total +=__deletionAdapterOfBodyFatData.handle(bf);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          // Reached on both paths; without setTransactionSuccessful having run, the delete is
          // rolled back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Flags all rows of one user as deleted; the result is Unit, so the caller gets no row count
  // back.
  @Override
  public Object deleteByUserId(final String userId,
      Continuation<? super Unit> continuation) {
    // Runs as a transactional write on Room's transaction executor, the same way as the inserts.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding only fills parameters and does no database work, so it can come before
        // beginTransaction; the outer finally still releases the statement if anything later
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
        // A single-argument statement, so the index stays at 1.
        int _argIndex = 1;
        // A null userId binds SQL NULL, which "userId = ?" never matches, so nothing is flagged
        // and the call still completes normally.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The outer try exists only for the release; the inner try handles the transaction.
        try {
          // Opened inside the outer try so that a failure to begin still reaches the release in
          // the outer finally.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected row count, which this method does not use;
            // zero matches still commit normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Ends the transaction even if the update threw, rolling it back in that case.
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to its shared slot; while one caller holds it, another caller's
          // acquire gets a freshly compiled statement instead of waiting.
          __preparedStmtOfDeleteByUserId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Flags the rows of one member that carry one fileName; both arguments must match for a row to
  // change.
  @Override
  public Object deleteByMemberId(final String memberId, final String fileName,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared statement and fills both parameters before any transaction is
        // opened.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
        int _argIndex = 1;
        // A null memberId binds NULL and, as with userId above, matches no row.
        if (memberId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, memberId);
        }
        // Index 2 takes fileName, the second condition of the WHERE clause.
        _argIndex = 2;
        // A null fileName also binds NULL, so a call with either argument null changes nothing.
        if (fileName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileName);
        }
        // Same nesting as deleteByUserId: the statement release wraps the whole transaction.
        try {
          __db.beginTransaction();
          try {
            // Affected rows are not counted; the method reports only completion.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Frees the shared statement for the next caller on every path, including a failed
          // update.
          __preparedStmtOfDeleteByMemberId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking write that runs on the caller's thread and returns once the update is committed or
  // rolled back.
  @Override
  public void updateOwnerUnknownData(final String userId, final String memberId) {
    // Room throws here when this is called while a suspending transaction is active, so this
    // blocking write is not mixed into that transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired before binding; the same release-in-finally nesting as the suspend writers follows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwnerUnknownData.acquire();
    int _argIndex = 1;
    // memberId is bound first because the SQL's first placeholder is SET memberId; swapping these
    // two binds would write each id into the other column.
    if (memberId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, memberId);
    }
    // Index 2 is the SET userId placeholder, so the method's first parameter lands here, second in
    // the SQL.
    _argIndex = 2;
    // A null userId writes NULL into the column; afterwards no read that compares userId with a
    // bound value will find those rows.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The statement is returned even if the update throws, because release sits in the outer
    // finally.
    try {
      __db.beginTransaction();
      try {
        // All rows matching the WHERE literals are reassigned in one statement; if none match, the
        // commit changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Closes the transaction; without setTransactionSuccessful having run, the change is
        // rolled back.
        __db.endTransaction();
      }
    } finally {
      // Releases the shared statement last, after the transaction is fully closed.
      __preparedStmtOfUpdateOwnerUnknownData.release(_stmt);
    }
  }

  // Returns a Flow of one user's and member's rows, highest measureTime first. The arguments are
  // bound now, but the query runs only when the flow is collected, and again after each change to
  // body_fat_data.
  @Override
  public kotlinx.coroutines.flow.Flow<List<BodyFatData>> getAllBodyFatData(String userId,
      String memberId) {
    // A row must match both ids exactly; a null id binds NULL and matches nothing, so the flow
    // then emits only empty lists.
    final String _sql = "SELECT * FROM body_fat_data  WHERE userId= ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC ";
    // Takes a pooled query object sized for 2 arguments. The flow keeps it for its whole life, so
    // it is released in finalize below rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 is the userId placeholder, the first "?" in the SQL text.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Index 2 is memberId, matching the second "?".
    _argIndex = 2;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    // false makes each run a plain read outside a transaction. The table array lists what Room
    // watches: any insert, delete or update on body_fat_data, including through this DAO, reruns
    // the Callable and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"body_fat_data"}, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // Every rerun opens a new cursor on the same bound statement, so the same user and member
        // are queried each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The try covers the whole mapping, so the cursor is closed even when a column lookup
        // throws.
        try {
          // Column indexes are looked up by name once per run, before the loop, so the SELECT *
          // column order need not match the entity; a missing column makes getColumnIndexOrThrow
          // throw and the flow fails with that error.
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMacAddress");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          // The three boolean columns and the two upload flags further down are located like any
          // other column and decoded from integers later.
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
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          // Lookups for all 91 columns happen even when the result is empty, so a schema mismatch
          // surfaces on the first emission.
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfIsFitbitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFitbitUploaded");
          final int _cursorIndexOfBabyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "babyFlag");
          final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
          final int _cursorIndexOfWeightLb = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLb");
          final int _cursorIndexOfWeightSt = CursorUtil.getColumnIndexOrThrow(_cursor, "weightSt");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfBodyFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent");
          final int _cursorIndexOfSubcutaneousFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "subcutaneousFatPercent");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "visceralFat");
          final int _cursorIndexOfMusclePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "musclePercent");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
          final int _cursorIndexOfMoisturePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturePercent");
          final int _cursorIndexOfPhysicalAge = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAge");
          final int _cursorIndexOfProteinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinPercent");
          final int _cursorIndexOfSmPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "smPercent");
          final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfImp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp");
          final int _cursorIndexOfImp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp2");
          final int _cursorIndexOfImp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp3");
          final int _cursorIndexOfImp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp4");
          final int _cursorIndexOfImp5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp5");
          final int _cursorIndexOfImp6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp6");
          final int _cursorIndexOfImp7 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp7");
          final int _cursorIndexOfImp8 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp8");
          final int _cursorIndexOfImp9 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp9");
          final int _cursorIndexOfImp10 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp10");
          final int _cursorIndexOfSmi = CursorUtil.getColumnIndexOrThrow(_cursor, "smi");
          // obesityDegree's index is found here; the loop reads it with getInt.
          final int _cursorIndexOfObesityDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "obesityDegree");
          final int _cursorIndexOfIdealWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "idealWeightKg");
          final int _cursorIndexOfCorrectMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "correctMeasurement");
          final int _cursorIndexOfBfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmControlKg");
          final int _cursorIndexOfFfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmControlKg");
          final int _cursorIndexOfWeightControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightControlKg");
          final int _cursorIndexOfWeightStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightStandardKg");
          final int _cursorIndexOfBfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmStandardKg");
          final int _cursorIndexOfSmmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "smmStandardKg");
          final int _cursorIndexOfFfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmStandardKg");
          final int _cursorIndexOfLeftArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmKg");
          final int _cursorIndexOfRightArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmKg");
          final int _cursorIndexOfLeftLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegKg");
          final int _cursorIndexOfRightLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegKg");
          final int _cursorIndexOfAllBodyKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyKg");
          final int _cursorIndexOfLeftArm = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArm");
          final int _cursorIndexOfRightArm = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArm");
          final int _cursorIndexOfLeftLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLeg");
          final int _cursorIndexOfRightLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLeg");
          final int _cursorIndexOfAllBody = CursorUtil.getColumnIndexOrThrow(_cursor, "allBody");
          final int _cursorIndexOfLeftArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscleKg");
          final int _cursorIndexOfRightArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscleKg");
          final int _cursorIndexOfLeftLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscleKg");
          final int _cursorIndexOfRightLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscleKg");
          final int _cursorIndexOfAllBodyMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscleKg");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscle");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscle");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscle");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscle");
          final int _cursorIndexOfAllBodyMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscle");
          final int _cursorIndexOfF1ExtendData = CursorUtil.getColumnIndexOrThrow(_cursor, "f1ExtendData");
          final int _cursorIndexOfBfaType = CursorUtil.getColumnIndexOrThrow(_cursor, "bfaType");
          final int _cursorIndexOfMuscleMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMax");
          final int _cursorIndexOfMuscleMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMin");
          final int _cursorIndexOfBoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMax");
          final int _cursorIndexOfBoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMin");
          final int _cursorIndexOfWaterMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMax");
          final int _cursorIndexOfWaterMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMin");
          final int _cursorIndexOfProteinMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMax");
          final int _cursorIndexOfProteinMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMin");
          // starFlag is the last lookup, matching the last column the insert writes.
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // getCount sizes the list to the row count up front, so adding rows never grows the
          // backing array.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop and emits an
          // empty list rather than null.
          while(_cursor.moveToNext()) {
            final BodyFatData _item;
            final long _tmpServiceId;
            // Primitive columns are read without an isNull check; a NULL stored in one of them
            // would read as 0 through the Android cursor.
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            // Nullable text columns are checked with isNull first, so SQL NULL maps explicitly to
            // a Java null.
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceMacAddress;
            // deviceMacAddress follows the same null-safe text pattern as deviceName.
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
            // Booleans are read as ints first, then compared with zero.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            // Any non-zero integer becomes true: 1 gives true, 0 gives false, and a stray 2 would
            // also give true.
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
            // measureTime is read as a long, matching the long bound on insert, so values beyond
            // int range come back intact.
            _tmpMeasureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
            final int _tmpMeasureDuration;
            // measureDuration is an int on the entity, so getInt matches how it was written.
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
            // isRead comes back through the same non-zero test as the other flags.
            _tmpIsRead = _tmp_2 != 0;
            // createTime and updateTime are longs, read back exactly as stored.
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
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final boolean _tmpIsGoogleFitUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            // The first of the two extra upload flags uses the same non-zero test.
            _tmpIsGoogleFitUploaded = _tmp_3 != 0;
            final boolean _tmpIsFitbitUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFitbitUploaded);
            _tmpIsFitbitUploaded = _tmp_4 != 0;
            final int _tmpBabyFlag;
            // babyFlag is read as an int with no boolean conversion, so values other than 0 and 1
            // keep their value.
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            // weightSt comes back through getInt, mirroring its integer bind.
            final int _tmpWeightSt;
            _tmpWeightSt = _cursor.getInt(_cursorIndexOfWeightSt);
            final int _tmpHr;
            // hr is read with getInt, like the other int columns.
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final double _tmpBmi;
            _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            final double _tmpBodyFatPercent;
            _tmpBodyFatPercent = _cursor.getDouble(_cursorIndexOfBodyFatPercent);
            final double _tmpSubcutaneousFatPercent;
            _tmpSubcutaneousFatPercent = _cursor.getDouble(_cursorIndexOfSubcutaneousFatPercent);
            final double _tmpVisceralFat;
            _tmpVisceralFat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            final double _tmpMusclePercent;
            _tmpMusclePercent = _cursor.getDouble(_cursorIndexOfMusclePercent);
            final double _tmpBmr;
            _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            final double _tmpBoneMass;
            _tmpBoneMass = _cursor.getDouble(_cursorIndexOfBoneMass);
            final double _tmpMoisturePercent;
            _tmpMoisturePercent = _cursor.getDouble(_cursorIndexOfMoisturePercent);
            final double _tmpPhysicalAge;
            _tmpPhysicalAge = _cursor.getDouble(_cursorIndexOfPhysicalAge);
            final double _tmpProteinPercent;
            _tmpProteinPercent = _cursor.getDouble(_cursorIndexOfProteinPercent);
            final double _tmpSmPercent;
            _tmpSmPercent = _cursor.getDouble(_cursorIndexOfSmPercent);
            final double _tmpBodyScore;
            _tmpBodyScore = _cursor.getDouble(_cursorIndexOfBodyScore);
            final int _tmpBodyType;
            // bodyType is an int between the double runs; the read type must match the constructor
            // parameter type.
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
            final double _tmpImp;
            _tmpImp = _cursor.getDouble(_cursorIndexOfImp);
            final double _tmpImp2;
            _tmpImp2 = _cursor.getDouble(_cursorIndexOfImp2);
            final double _tmpImp3;
            _tmpImp3 = _cursor.getDouble(_cursorIndexOfImp3);
            final double _tmpImp4;
            _tmpImp4 = _cursor.getDouble(_cursorIndexOfImp4);
            final double _tmpImp5;
            _tmpImp5 = _cursor.getDouble(_cursorIndexOfImp5);
            final double _tmpImp6;
            _tmpImp6 = _cursor.getDouble(_cursorIndexOfImp6);
            final double _tmpImp7;
            _tmpImp7 = _cursor.getDouble(_cursorIndexOfImp7);
            final double _tmpImp8;
            _tmpImp8 = _cursor.getDouble(_cursorIndexOfImp8);
            final double _tmpImp9;
            _tmpImp9 = _cursor.getDouble(_cursorIndexOfImp9);
            final double _tmpImp10;
            _tmpImp10 = _cursor.getDouble(_cursorIndexOfImp10);
            final double _tmpSmi;
            _tmpSmi = _cursor.getDouble(_cursorIndexOfSmi);
            final int _tmpObesityDegree;
            // obesityDegree is read as an int, between two double reads.
            _tmpObesityDegree = _cursor.getInt(_cursorIndexOfObesityDegree);
            final double _tmpIdealWeightKg;
            _tmpIdealWeightKg = _cursor.getDouble(_cursorIndexOfIdealWeightKg);
            final String _tmpCorrectMeasurement;
            // correctMeasurement may be NULL; the check keeps it as null.
            if (_cursor.isNull(_cursorIndexOfCorrectMeasurement)) {
              _tmpCorrectMeasurement = null;
            } else {
              _tmpCorrectMeasurement = _cursor.getString(_cursorIndexOfCorrectMeasurement);
            }
            final double _tmpBfmControlKg;
            _tmpBfmControlKg = _cursor.getDouble(_cursorIndexOfBfmControlKg);
            final double _tmpFfmControlKg;
            _tmpFfmControlKg = _cursor.getDouble(_cursorIndexOfFfmControlKg);
            final double _tmpWeightControlKg;
            _tmpWeightControlKg = _cursor.getDouble(_cursorIndexOfWeightControlKg);
            final double _tmpWeightStandardKg;
            _tmpWeightStandardKg = _cursor.getDouble(_cursorIndexOfWeightStandardKg);
            final double _tmpBfmStandardKg;
            _tmpBfmStandardKg = _cursor.getDouble(_cursorIndexOfBfmStandardKg);
            final double _tmpSmmStandardKg;
            _tmpSmmStandardKg = _cursor.getDouble(_cursorIndexOfSmmStandardKg);
            final double _tmpFfmStandardKg;
            _tmpFfmStandardKg = _cursor.getDouble(_cursorIndexOfFfmStandardKg);
            final double _tmpLeftArmKg;
            _tmpLeftArmKg = _cursor.getDouble(_cursorIndexOfLeftArmKg);
            final double _tmpRightArmKg;
            _tmpRightArmKg = _cursor.getDouble(_cursorIndexOfRightArmKg);
            final double _tmpLeftLegKg;
            _tmpLeftLegKg = _cursor.getDouble(_cursorIndexOfLeftLegKg);
            final double _tmpRightLegKg;
            _tmpRightLegKg = _cursor.getDouble(_cursorIndexOfRightLegKg);
            final double _tmpAllBodyKg;
            _tmpAllBodyKg = _cursor.getDouble(_cursorIndexOfAllBodyKg);
            final double _tmpLeftArm;
            _tmpLeftArm = _cursor.getDouble(_cursorIndexOfLeftArm);
            final double _tmpRightArm;
            _tmpRightArm = _cursor.getDouble(_cursorIndexOfRightArm);
            final double _tmpLeftLeg;
            _tmpLeftLeg = _cursor.getDouble(_cursorIndexOfLeftLeg);
            final double _tmpRightLeg;
            _tmpRightLeg = _cursor.getDouble(_cursorIndexOfRightLeg);
            final double _tmpAllBody;
            _tmpAllBody = _cursor.getDouble(_cursorIndexOfAllBody);
            final double _tmpLeftArmMuscleKg;
            _tmpLeftArmMuscleKg = _cursor.getDouble(_cursorIndexOfLeftArmMuscleKg);
            final double _tmpRightArmMuscleKg;
            _tmpRightArmMuscleKg = _cursor.getDouble(_cursorIndexOfRightArmMuscleKg);
            final double _tmpLeftLegMuscleKg;
            _tmpLeftLegMuscleKg = _cursor.getDouble(_cursorIndexOfLeftLegMuscleKg);
            final double _tmpRightLegMuscleKg;
            _tmpRightLegMuscleKg = _cursor.getDouble(_cursorIndexOfRightLegMuscleKg);
            final double _tmpAllBodyMuscleKg;
            _tmpAllBodyMuscleKg = _cursor.getDouble(_cursorIndexOfAllBodyMuscleKg);
            final double _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getDouble(_cursorIndexOfLeftArmMuscle);
            final double _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getDouble(_cursorIndexOfRightArmMuscle);
            final double _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getDouble(_cursorIndexOfLeftLegMuscle);
            final double _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getDouble(_cursorIndexOfRightLegMuscle);
            final double _tmpAllBodyMuscle;
            _tmpAllBodyMuscle = _cursor.getDouble(_cursorIndexOfAllBodyMuscle);
            final String _tmpF1ExtendData;
            // f1ExtendData may be NULL and is mapped the same way.
            if (_cursor.isNull(_cursorIndexOfF1ExtendData)) {
              _tmpF1ExtendData = null;
            } else {
              _tmpF1ExtendData = _cursor.getString(_cursorIndexOfF1ExtendData);
            }
            final int _tmpBfaType;
            // bfaType is read as an int; the max and min doubles follow.
            _tmpBfaType = _cursor.getInt(_cursorIndexOfBfaType);
            final double _tmpMuscleMassMax;
            _tmpMuscleMassMax = _cursor.getDouble(_cursorIndexOfMuscleMassMax);
            final double _tmpMuscleMassMin;
            _tmpMuscleMassMin = _cursor.getDouble(_cursorIndexOfMuscleMassMin);
            final double _tmpBoneMax;
            _tmpBoneMax = _cursor.getDouble(_cursorIndexOfBoneMax);
            final double _tmpBoneMin;
            _tmpBoneMin = _cursor.getDouble(_cursorIndexOfBoneMin);
            final double _tmpWaterMassMax;
            _tmpWaterMassMax = _cursor.getDouble(_cursorIndexOfWaterMassMax);
            final double _tmpWaterMassMin;
            _tmpWaterMassMin = _cursor.getDouble(_cursorIndexOfWaterMassMin);
            final double _tmpProteinMassMax;
            _tmpProteinMassMax = _cursor.getDouble(_cursorIndexOfProteinMassMax);
            final double _tmpProteinMassMin;
            _tmpProteinMassMin = _cursor.getDouble(_cursorIndexOfProteinMassMin);
            final int _tmpStarFlag;
            // starFlag is the last value read and the last constructor argument.
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // The constructor is positional: its 91 arguments must come in the entity's declared
            // order, and a swap between two doubles, say bmi and bodyFatPercent, would still
            // compile and put each value in the other field.
            _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            // Rows are appended in cursor order, which the ORDER BY makes highest measureTime
            // first.
            _result.add(_item);
          }
          // Each run returns a fresh list, so a collector never sees a list that a later run
          // changes.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws; the statement itself
          // stays bound for the next rerun.
          _cursor.close();
        }
      }

      // The query object lives as long as the Callable, because each invalidation reruns it with
      // the same bindings; it goes back to the pool only when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        // Returns the pooled RoomSQLiteQuery so its slot can be reused by a later acquire.
        _statement.release();
      }
    });
  }

  // Flow of one user's rows for any of several member ids. The SQL gets one placeholder per id,
  // because the list length is known only at call time.
  @Override
  public Flow<List<BodyFatData>> getBodyFatDataByMemberId(final String userId,
      final List<String> memberIds) {
    // The SQL is assembled per call rather than held in a constant, since the length of the IN
    // list changes with the argument.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The member list comes first in the SQL, so member ids take the lowest argument indexes.
    _stringBuilder.append("SELECT * FROM body_fat_data WHERE memberId in (");
    // memberIds must not be null: size() is called on it directly, which would throw before any
    // query is built.
    final int _inputSize = memberIds.size();
    // appendPlaceholders writes one "?" per element, comma separated; for 3 ids the text becomes
    // "memberId in (?,?,?)". With an empty list it writes nothing, leaving "in ()", which SQLite
    // accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // userId follows the member placeholders, so its argument index depends on the list size.
    _stringBuilder.append(") AND userId = ");
    _stringBuilder.append("?");
    // Applies the same deleted-row filter and highest-measureTime-first order as the single-member
    // flow.
    _stringBuilder.append("  AND isDeleted = 0  ORDER BY measureTime DESC ");
    // The finished text is fixed from here on; the flow reruns this exact SQL on every change.
    final String _sql = _stringBuilder.toString();
    // One slot per member id plus one for userId. Example: 3 ids give _argCount 4, with ids at 1
    // to 3 and userId at 4.
    final int _argCount = 1 + _inputSize;
    // The pooled query is sized to _argCount so that every index up to 1 + _inputSize can be
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in iteration order starting at 1; the loop advances _argIndex once per element
    // whether or not that element was null.
    for (String _item : memberIds) {
      // A null id binds NULL, and no row matches on that element of the IN list, while the other
      // ids still match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advancing after each bind keeps id k at index k, for k from 1 to the list size.
      _argIndex++;
    }
    // Sets the index directly to 1 + _inputSize, the same number the loop ends on. Example: after
    // 3 ids the loop leaves 4 and this also sets 4.
    _argIndex = 1 + _inputSize;
    // A null userId binds NULL, and the flow then emits only empty lists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches body_fat_data like getAllBodyFatData, so any change to the table reruns the query
    // with the same id list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"body_fat_data"}, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // The bindings were copied when the method ran, so later changes to the caller's memberIds
        // list do not affect what this cursor queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name lookups as the other full-row reads; a renamed column fails here on the
          // first emission.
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
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfIsFitbitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFitbitUploaded");
          final int _cursorIndexOfBabyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "babyFlag");
          final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
          final int _cursorIndexOfWeightLb = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLb");
          final int _cursorIndexOfWeightSt = CursorUtil.getColumnIndexOrThrow(_cursor, "weightSt");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfBodyFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent");
          final int _cursorIndexOfSubcutaneousFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "subcutaneousFatPercent");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "visceralFat");
          final int _cursorIndexOfMusclePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "musclePercent");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
          final int _cursorIndexOfMoisturePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturePercent");
          final int _cursorIndexOfPhysicalAge = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAge");
          final int _cursorIndexOfProteinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinPercent");
          final int _cursorIndexOfSmPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "smPercent");
          final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfImp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp");
          final int _cursorIndexOfImp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp2");
          final int _cursorIndexOfImp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp3");
          final int _cursorIndexOfImp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp4");
          final int _cursorIndexOfImp5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp5");
          final int _cursorIndexOfImp6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp6");
          final int _cursorIndexOfImp7 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp7");
          final int _cursorIndexOfImp8 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp8");
          final int _cursorIndexOfImp9 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp9");
          final int _cursorIndexOfImp10 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp10");
          final int _cursorIndexOfSmi = CursorUtil.getColumnIndexOrThrow(_cursor, "smi");
          final int _cursorIndexOfObesityDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "obesityDegree");
          final int _cursorIndexOfIdealWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "idealWeightKg");
          final int _cursorIndexOfCorrectMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "correctMeasurement");
          final int _cursorIndexOfBfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmControlKg");
          final int _cursorIndexOfFfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmControlKg");
          final int _cursorIndexOfWeightControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightControlKg");
          final int _cursorIndexOfWeightStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightStandardKg");
          final int _cursorIndexOfBfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmStandardKg");
          final int _cursorIndexOfSmmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "smmStandardKg");
          final int _cursorIndexOfFfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmStandardKg");
          final int _cursorIndexOfLeftArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmKg");
          final int _cursorIndexOfRightArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmKg");
          final int _cursorIndexOfLeftLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegKg");
          final int _cursorIndexOfRightLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegKg");
          final int _cursorIndexOfAllBodyKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyKg");
          final int _cursorIndexOfLeftArm = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArm");
          final int _cursorIndexOfRightArm = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArm");
          final int _cursorIndexOfLeftLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLeg");
          final int _cursorIndexOfRightLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLeg");
          final int _cursorIndexOfAllBody = CursorUtil.getColumnIndexOrThrow(_cursor, "allBody");
          final int _cursorIndexOfLeftArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscleKg");
          final int _cursorIndexOfRightArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscleKg");
          final int _cursorIndexOfLeftLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscleKg");
          final int _cursorIndexOfRightLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscleKg");
          final int _cursorIndexOfAllBodyMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscleKg");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscle");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscle");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscle");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscle");
          final int _cursorIndexOfAllBodyMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscle");
          final int _cursorIndexOfF1ExtendData = CursorUtil.getColumnIndexOrThrow(_cursor, "f1ExtendData");
          final int _cursorIndexOfBfaType = CursorUtil.getColumnIndexOrThrow(_cursor, "bfaType");
          final int _cursorIndexOfMuscleMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMax");
          final int _cursorIndexOfMuscleMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMin");
          final int _cursorIndexOfBoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMax");
          final int _cursorIndexOfBoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMin");
          final int _cursorIndexOfWaterMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMax");
          final int _cursorIndexOfWaterMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMin");
          final int _cursorIndexOfProteinMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMax");
          final int _cursorIndexOfProteinMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMin");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // Capacity matches the number of rows across all requested members.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          // An empty IN list or unmatched ids skip the loop and yield an empty list.
          while (_cursor.moveToNext()) {
            final BodyFatData _item_1;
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
            // The non-zero test turns the stored isUploaded integer back into a boolean.
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            // isDeleted is decoded too, though the WHERE clause already limits it to false for
            // every row returned here.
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
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final boolean _tmpIsGoogleFitUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            _tmpIsGoogleFitUploaded = _tmp_3 != 0;
            final boolean _tmpIsFitbitUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFitbitUploaded);
            _tmpIsFitbitUploaded = _tmp_4 != 0;
            final int _tmpBabyFlag;
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            final int _tmpWeightSt;
            _tmpWeightSt = _cursor.getInt(_cursorIndexOfWeightSt);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final double _tmpBmi;
            _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            final double _tmpBodyFatPercent;
            _tmpBodyFatPercent = _cursor.getDouble(_cursorIndexOfBodyFatPercent);
            final double _tmpSubcutaneousFatPercent;
            _tmpSubcutaneousFatPercent = _cursor.getDouble(_cursorIndexOfSubcutaneousFatPercent);
            final double _tmpVisceralFat;
            _tmpVisceralFat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            final double _tmpMusclePercent;
            _tmpMusclePercent = _cursor.getDouble(_cursorIndexOfMusclePercent);
            final double _tmpBmr;
            _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            final double _tmpBoneMass;
            _tmpBoneMass = _cursor.getDouble(_cursorIndexOfBoneMass);
            final double _tmpMoisturePercent;
            _tmpMoisturePercent = _cursor.getDouble(_cursorIndexOfMoisturePercent);
            final double _tmpPhysicalAge;
            _tmpPhysicalAge = _cursor.getDouble(_cursorIndexOfPhysicalAge);
            final double _tmpProteinPercent;
            _tmpProteinPercent = _cursor.getDouble(_cursorIndexOfProteinPercent);
            final double _tmpSmPercent;
            _tmpSmPercent = _cursor.getDouble(_cursorIndexOfSmPercent);
            final double _tmpBodyScore;
            _tmpBodyScore = _cursor.getDouble(_cursorIndexOfBodyScore);
            final int _tmpBodyType;
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
            final double _tmpImp;
            _tmpImp = _cursor.getDouble(_cursorIndexOfImp);
            final double _tmpImp2;
            _tmpImp2 = _cursor.getDouble(_cursorIndexOfImp2);
            final double _tmpImp3;
            _tmpImp3 = _cursor.getDouble(_cursorIndexOfImp3);
            final double _tmpImp4;
            _tmpImp4 = _cursor.getDouble(_cursorIndexOfImp4);
            final double _tmpImp5;
            _tmpImp5 = _cursor.getDouble(_cursorIndexOfImp5);
            final double _tmpImp6;
            _tmpImp6 = _cursor.getDouble(_cursorIndexOfImp6);
            final double _tmpImp7;
            _tmpImp7 = _cursor.getDouble(_cursorIndexOfImp7);
            final double _tmpImp8;
            _tmpImp8 = _cursor.getDouble(_cursorIndexOfImp8);
            final double _tmpImp9;
            _tmpImp9 = _cursor.getDouble(_cursorIndexOfImp9);
            final double _tmpImp10;
            _tmpImp10 = _cursor.getDouble(_cursorIndexOfImp10);
            final double _tmpSmi;
            _tmpSmi = _cursor.getDouble(_cursorIndexOfSmi);
            final int _tmpObesityDegree;
            _tmpObesityDegree = _cursor.getInt(_cursorIndexOfObesityDegree);
            final double _tmpIdealWeightKg;
            _tmpIdealWeightKg = _cursor.getDouble(_cursorIndexOfIdealWeightKg);
            final String _tmpCorrectMeasurement;
            if (_cursor.isNull(_cursorIndexOfCorrectMeasurement)) {
              _tmpCorrectMeasurement = null;
            } else {
              _tmpCorrectMeasurement = _cursor.getString(_cursorIndexOfCorrectMeasurement);
            }
            final double _tmpBfmControlKg;
            _tmpBfmControlKg = _cursor.getDouble(_cursorIndexOfBfmControlKg);
            final double _tmpFfmControlKg;
            _tmpFfmControlKg = _cursor.getDouble(_cursorIndexOfFfmControlKg);
            final double _tmpWeightControlKg;
            _tmpWeightControlKg = _cursor.getDouble(_cursorIndexOfWeightControlKg);
            final double _tmpWeightStandardKg;
            _tmpWeightStandardKg = _cursor.getDouble(_cursorIndexOfWeightStandardKg);
            final double _tmpBfmStandardKg;
            _tmpBfmStandardKg = _cursor.getDouble(_cursorIndexOfBfmStandardKg);
            final double _tmpSmmStandardKg;
            _tmpSmmStandardKg = _cursor.getDouble(_cursorIndexOfSmmStandardKg);
            final double _tmpFfmStandardKg;
            _tmpFfmStandardKg = _cursor.getDouble(_cursorIndexOfFfmStandardKg);
            final double _tmpLeftArmKg;
            _tmpLeftArmKg = _cursor.getDouble(_cursorIndexOfLeftArmKg);
            final double _tmpRightArmKg;
            _tmpRightArmKg = _cursor.getDouble(_cursorIndexOfRightArmKg);
            final double _tmpLeftLegKg;
            _tmpLeftLegKg = _cursor.getDouble(_cursorIndexOfLeftLegKg);
            final double _tmpRightLegKg;
            _tmpRightLegKg = _cursor.getDouble(_cursorIndexOfRightLegKg);
            final double _tmpAllBodyKg;
            _tmpAllBodyKg = _cursor.getDouble(_cursorIndexOfAllBodyKg);
            final double _tmpLeftArm;
            _tmpLeftArm = _cursor.getDouble(_cursorIndexOfLeftArm);
            final double _tmpRightArm;
            _tmpRightArm = _cursor.getDouble(_cursorIndexOfRightArm);
            final double _tmpLeftLeg;
            _tmpLeftLeg = _cursor.getDouble(_cursorIndexOfLeftLeg);
            final double _tmpRightLeg;
            _tmpRightLeg = _cursor.getDouble(_cursorIndexOfRightLeg);
            final double _tmpAllBody;
            _tmpAllBody = _cursor.getDouble(_cursorIndexOfAllBody);
            final double _tmpLeftArmMuscleKg;
            _tmpLeftArmMuscleKg = _cursor.getDouble(_cursorIndexOfLeftArmMuscleKg);
            final double _tmpRightArmMuscleKg;
            _tmpRightArmMuscleKg = _cursor.getDouble(_cursorIndexOfRightArmMuscleKg);
            final double _tmpLeftLegMuscleKg;
            _tmpLeftLegMuscleKg = _cursor.getDouble(_cursorIndexOfLeftLegMuscleKg);
            final double _tmpRightLegMuscleKg;
            _tmpRightLegMuscleKg = _cursor.getDouble(_cursorIndexOfRightLegMuscleKg);
            final double _tmpAllBodyMuscleKg;
            _tmpAllBodyMuscleKg = _cursor.getDouble(_cursorIndexOfAllBodyMuscleKg);
            final double _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getDouble(_cursorIndexOfLeftArmMuscle);
            final double _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getDouble(_cursorIndexOfRightArmMuscle);
            final double _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getDouble(_cursorIndexOfLeftLegMuscle);
            final double _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getDouble(_cursorIndexOfRightLegMuscle);
            final double _tmpAllBodyMuscle;
            _tmpAllBodyMuscle = _cursor.getDouble(_cursorIndexOfAllBodyMuscle);
            final String _tmpF1ExtendData;
            if (_cursor.isNull(_cursorIndexOfF1ExtendData)) {
              _tmpF1ExtendData = null;
            } else {
              _tmpF1ExtendData = _cursor.getString(_cursorIndexOfF1ExtendData);
            }
            final int _tmpBfaType;
            _tmpBfaType = _cursor.getInt(_cursorIndexOfBfaType);
            final double _tmpMuscleMassMax;
            _tmpMuscleMassMax = _cursor.getDouble(_cursorIndexOfMuscleMassMax);
            final double _tmpMuscleMassMin;
            _tmpMuscleMassMin = _cursor.getDouble(_cursorIndexOfMuscleMassMin);
            final double _tmpBoneMax;
            _tmpBoneMax = _cursor.getDouble(_cursorIndexOfBoneMax);
            final double _tmpBoneMin;
            _tmpBoneMin = _cursor.getDouble(_cursorIndexOfBoneMin);
            final double _tmpWaterMassMax;
            _tmpWaterMassMax = _cursor.getDouble(_cursorIndexOfWaterMassMax);
            final double _tmpWaterMassMin;
            _tmpWaterMassMin = _cursor.getDouble(_cursorIndexOfWaterMassMin);
            final double _tmpProteinMassMax;
            _tmpProteinMassMax = _cursor.getDouble(_cursorIndexOfProteinMassMax);
            final double _tmpProteinMassMin;
            _tmpProteinMassMin = _cursor.getDouble(_cursorIndexOfProteinMassMin);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // The same positional constructor call as in getAllBodyFatData; both lists must change
            // together if the entity changes.
            _item_1 = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            _result.add(_item_1);
          }
          // A new list per emission, ordered by measureTime across all members mixed together.
          return _result;
        } finally {
          // Closes this run's cursor; the statement stays bound for reruns.
          _cursor.close();
        }
      }

      // Releases the pooled query only when the flow's Callable is collected, for the same reason
      // as in getAllBodyFatData.
      @Override
      protected void finalize() {
        // Hands the query object back to Room's pool.
        _statement.release();
      }
    });
  }

  // Flow of a single record: emits the first matching row or null, and emits again after every
  // change to body_fat_data.
  @Override
  public Flow<BodyFatData> getBodyFatDataByMeasureTime(final String userId, final long measureTime) {
    // Matches measureTime exactly, so a record is found only with the exact stored value; if
    // several rows share the user and that time, only one of them is returned below.
    final String _sql = "SELECT * FROM body_fat_data WHERE userId = ? AND measureTime = ? AND isDeleted = 0  ORDER BY measureTime DESC ";
    // Two arguments: userId as text and measureTime as an integer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // measureTime takes the second placeholder.
    _argIndex = 2;
    // A primitive long needs no null branch; it is bound as an integer for an exact comparison.
    _statement.bindLong(_argIndex, measureTime);
    // The Callable returns one object instead of a list, so each emission is a BodyFatData or
    // null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"body_fat_data"}, new Callable<BodyFatData>() {
      @Override
      public BodyFatData call() throws Exception {
        // The query still returns every matching row; only the first is read below.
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
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfIsFitbitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFitbitUploaded");
          final int _cursorIndexOfBabyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "babyFlag");
          final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
          final int _cursorIndexOfWeightLb = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLb");
          final int _cursorIndexOfWeightSt = CursorUtil.getColumnIndexOrThrow(_cursor, "weightSt");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfBodyFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent");
          final int _cursorIndexOfSubcutaneousFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "subcutaneousFatPercent");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "visceralFat");
          final int _cursorIndexOfMusclePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "musclePercent");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
          final int _cursorIndexOfMoisturePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturePercent");
          final int _cursorIndexOfPhysicalAge = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAge");
          final int _cursorIndexOfProteinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinPercent");
          final int _cursorIndexOfSmPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "smPercent");
          final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfImp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp");
          final int _cursorIndexOfImp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp2");
          final int _cursorIndexOfImp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp3");
          final int _cursorIndexOfImp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp4");
          final int _cursorIndexOfImp5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp5");
          final int _cursorIndexOfImp6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp6");
          final int _cursorIndexOfImp7 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp7");
          final int _cursorIndexOfImp8 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp8");
          final int _cursorIndexOfImp9 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp9");
          final int _cursorIndexOfImp10 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp10");
          final int _cursorIndexOfSmi = CursorUtil.getColumnIndexOrThrow(_cursor, "smi");
          final int _cursorIndexOfObesityDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "obesityDegree");
          final int _cursorIndexOfIdealWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "idealWeightKg");
          final int _cursorIndexOfCorrectMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "correctMeasurement");
          final int _cursorIndexOfBfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmControlKg");
          final int _cursorIndexOfFfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmControlKg");
          final int _cursorIndexOfWeightControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightControlKg");
          final int _cursorIndexOfWeightStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightStandardKg");
          final int _cursorIndexOfBfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmStandardKg");
          final int _cursorIndexOfSmmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "smmStandardKg");
          final int _cursorIndexOfFfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmStandardKg");
          final int _cursorIndexOfLeftArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmKg");
          final int _cursorIndexOfRightArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmKg");
          final int _cursorIndexOfLeftLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegKg");
          final int _cursorIndexOfRightLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegKg");
          final int _cursorIndexOfAllBodyKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyKg");
          final int _cursorIndexOfLeftArm = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArm");
          final int _cursorIndexOfRightArm = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArm");
          final int _cursorIndexOfLeftLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLeg");
          final int _cursorIndexOfRightLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLeg");
          final int _cursorIndexOfAllBody = CursorUtil.getColumnIndexOrThrow(_cursor, "allBody");
          final int _cursorIndexOfLeftArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscleKg");
          final int _cursorIndexOfRightArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscleKg");
          final int _cursorIndexOfLeftLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscleKg");
          final int _cursorIndexOfRightLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscleKg");
          final int _cursorIndexOfAllBodyMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscleKg");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscle");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscle");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscle");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscle");
          final int _cursorIndexOfAllBodyMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscle");
          final int _cursorIndexOfF1ExtendData = CursorUtil.getColumnIndexOrThrow(_cursor, "f1ExtendData");
          final int _cursorIndexOfBfaType = CursorUtil.getColumnIndexOrThrow(_cursor, "bfaType");
          final int _cursorIndexOfMuscleMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMax");
          final int _cursorIndexOfMuscleMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMin");
          final int _cursorIndexOfBoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMax");
          final int _cursorIndexOfBoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMin");
          final int _cursorIndexOfWaterMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMax");
          final int _cursorIndexOfWaterMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMin");
          final int _cursorIndexOfProteinMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMax");
          final int _cursorIndexOfProteinMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMin");
          // All 91 indexes are resolved even though at most one row is mapped.
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // _result is a single object, assigned on both branches of the moveToFirst test.
          final BodyFatData _result;
          // moveToFirst returns false on an empty result, which leads to the null branch; when it
          // returns true only the first row is mapped.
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
            // Decodes isDeleted for the single row, always false given the WHERE clause.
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
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final boolean _tmpIsGoogleFitUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            _tmpIsGoogleFitUploaded = _tmp_3 != 0;
            final boolean _tmpIsFitbitUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFitbitUploaded);
            _tmpIsFitbitUploaded = _tmp_4 != 0;
            final int _tmpBabyFlag;
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            final int _tmpWeightSt;
            _tmpWeightSt = _cursor.getInt(_cursorIndexOfWeightSt);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final double _tmpBmi;
            _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            final double _tmpBodyFatPercent;
            _tmpBodyFatPercent = _cursor.getDouble(_cursorIndexOfBodyFatPercent);
            final double _tmpSubcutaneousFatPercent;
            _tmpSubcutaneousFatPercent = _cursor.getDouble(_cursorIndexOfSubcutaneousFatPercent);
            final double _tmpVisceralFat;
            _tmpVisceralFat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            final double _tmpMusclePercent;
            _tmpMusclePercent = _cursor.getDouble(_cursorIndexOfMusclePercent);
            final double _tmpBmr;
            _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            final double _tmpBoneMass;
            _tmpBoneMass = _cursor.getDouble(_cursorIndexOfBoneMass);
            final double _tmpMoisturePercent;
            _tmpMoisturePercent = _cursor.getDouble(_cursorIndexOfMoisturePercent);
            final double _tmpPhysicalAge;
            _tmpPhysicalAge = _cursor.getDouble(_cursorIndexOfPhysicalAge);
            final double _tmpProteinPercent;
            _tmpProteinPercent = _cursor.getDouble(_cursorIndexOfProteinPercent);
            final double _tmpSmPercent;
            _tmpSmPercent = _cursor.getDouble(_cursorIndexOfSmPercent);
            final double _tmpBodyScore;
            _tmpBodyScore = _cursor.getDouble(_cursorIndexOfBodyScore);
            final int _tmpBodyType;
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
            final double _tmpImp;
            _tmpImp = _cursor.getDouble(_cursorIndexOfImp);
            final double _tmpImp2;
            _tmpImp2 = _cursor.getDouble(_cursorIndexOfImp2);
            final double _tmpImp3;
            _tmpImp3 = _cursor.getDouble(_cursorIndexOfImp3);
            final double _tmpImp4;
            _tmpImp4 = _cursor.getDouble(_cursorIndexOfImp4);
            final double _tmpImp5;
            _tmpImp5 = _cursor.getDouble(_cursorIndexOfImp5);
            final double _tmpImp6;
            _tmpImp6 = _cursor.getDouble(_cursorIndexOfImp6);
            final double _tmpImp7;
            _tmpImp7 = _cursor.getDouble(_cursorIndexOfImp7);
            final double _tmpImp8;
            _tmpImp8 = _cursor.getDouble(_cursorIndexOfImp8);
            final double _tmpImp9;
            _tmpImp9 = _cursor.getDouble(_cursorIndexOfImp9);
            final double _tmpImp10;
            _tmpImp10 = _cursor.getDouble(_cursorIndexOfImp10);
            final double _tmpSmi;
            _tmpSmi = _cursor.getDouble(_cursorIndexOfSmi);
            final int _tmpObesityDegree;
            _tmpObesityDegree = _cursor.getInt(_cursorIndexOfObesityDegree);
            final double _tmpIdealWeightKg;
            _tmpIdealWeightKg = _cursor.getDouble(_cursorIndexOfIdealWeightKg);
            final String _tmpCorrectMeasurement;
            if (_cursor.isNull(_cursorIndexOfCorrectMeasurement)) {
              _tmpCorrectMeasurement = null;
            } else {
              _tmpCorrectMeasurement = _cursor.getString(_cursorIndexOfCorrectMeasurement);
            }
            final double _tmpBfmControlKg;
            _tmpBfmControlKg = _cursor.getDouble(_cursorIndexOfBfmControlKg);
            final double _tmpFfmControlKg;
            _tmpFfmControlKg = _cursor.getDouble(_cursorIndexOfFfmControlKg);
            final double _tmpWeightControlKg;
            _tmpWeightControlKg = _cursor.getDouble(_cursorIndexOfWeightControlKg);
            final double _tmpWeightStandardKg;
            _tmpWeightStandardKg = _cursor.getDouble(_cursorIndexOfWeightStandardKg);
            final double _tmpBfmStandardKg;
            _tmpBfmStandardKg = _cursor.getDouble(_cursorIndexOfBfmStandardKg);
            final double _tmpSmmStandardKg;
            _tmpSmmStandardKg = _cursor.getDouble(_cursorIndexOfSmmStandardKg);
            final double _tmpFfmStandardKg;
            _tmpFfmStandardKg = _cursor.getDouble(_cursorIndexOfFfmStandardKg);
            final double _tmpLeftArmKg;
            _tmpLeftArmKg = _cursor.getDouble(_cursorIndexOfLeftArmKg);
            final double _tmpRightArmKg;
            _tmpRightArmKg = _cursor.getDouble(_cursorIndexOfRightArmKg);
            final double _tmpLeftLegKg;
            _tmpLeftLegKg = _cursor.getDouble(_cursorIndexOfLeftLegKg);
            final double _tmpRightLegKg;
            _tmpRightLegKg = _cursor.getDouble(_cursorIndexOfRightLegKg);
            final double _tmpAllBodyKg;
            _tmpAllBodyKg = _cursor.getDouble(_cursorIndexOfAllBodyKg);
            final double _tmpLeftArm;
            _tmpLeftArm = _cursor.getDouble(_cursorIndexOfLeftArm);
            final double _tmpRightArm;
            _tmpRightArm = _cursor.getDouble(_cursorIndexOfRightArm);
            final double _tmpLeftLeg;
            _tmpLeftLeg = _cursor.getDouble(_cursorIndexOfLeftLeg);
            final double _tmpRightLeg;
            _tmpRightLeg = _cursor.getDouble(_cursorIndexOfRightLeg);
            final double _tmpAllBody;
            _tmpAllBody = _cursor.getDouble(_cursorIndexOfAllBody);
            final double _tmpLeftArmMuscleKg;
            _tmpLeftArmMuscleKg = _cursor.getDouble(_cursorIndexOfLeftArmMuscleKg);
            final double _tmpRightArmMuscleKg;
            _tmpRightArmMuscleKg = _cursor.getDouble(_cursorIndexOfRightArmMuscleKg);
            final double _tmpLeftLegMuscleKg;
            _tmpLeftLegMuscleKg = _cursor.getDouble(_cursorIndexOfLeftLegMuscleKg);
            final double _tmpRightLegMuscleKg;
            _tmpRightLegMuscleKg = _cursor.getDouble(_cursorIndexOfRightLegMuscleKg);
            final double _tmpAllBodyMuscleKg;
            _tmpAllBodyMuscleKg = _cursor.getDouble(_cursorIndexOfAllBodyMuscleKg);
            final double _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getDouble(_cursorIndexOfLeftArmMuscle);
            final double _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getDouble(_cursorIndexOfRightArmMuscle);
            final double _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getDouble(_cursorIndexOfLeftLegMuscle);
            final double _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getDouble(_cursorIndexOfRightLegMuscle);
            final double _tmpAllBodyMuscle;
            _tmpAllBodyMuscle = _cursor.getDouble(_cursorIndexOfAllBodyMuscle);
            final String _tmpF1ExtendData;
            if (_cursor.isNull(_cursorIndexOfF1ExtendData)) {
              _tmpF1ExtendData = null;
            } else {
              _tmpF1ExtendData = _cursor.getString(_cursorIndexOfF1ExtendData);
            }
            final int _tmpBfaType;
            _tmpBfaType = _cursor.getInt(_cursorIndexOfBfaType);
            final double _tmpMuscleMassMax;
            _tmpMuscleMassMax = _cursor.getDouble(_cursorIndexOfMuscleMassMax);
            final double _tmpMuscleMassMin;
            _tmpMuscleMassMin = _cursor.getDouble(_cursorIndexOfMuscleMassMin);
            final double _tmpBoneMax;
            _tmpBoneMax = _cursor.getDouble(_cursorIndexOfBoneMax);
            final double _tmpBoneMin;
            _tmpBoneMin = _cursor.getDouble(_cursorIndexOfBoneMin);
            final double _tmpWaterMassMax;
            _tmpWaterMassMax = _cursor.getDouble(_cursorIndexOfWaterMassMax);
            final double _tmpWaterMassMin;
            _tmpWaterMassMin = _cursor.getDouble(_cursorIndexOfWaterMassMin);
            final double _tmpProteinMassMax;
            _tmpProteinMassMax = _cursor.getDouble(_cursorIndexOfProteinMassMax);
            final double _tmpProteinMassMin;
            _tmpProteinMassMin = _cursor.getDouble(_cursorIndexOfProteinMassMin);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // Builds the one returned object; any further matching rows stay unread.
            _result = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
          } else {
            // No match gives null, so collectors have to handle a null emission.
            _result = null;
          }
          // Returns the object or null; Room emits it to collectors as is.
          return _result;
        } finally {
          // Closes the cursor; the bound query stays alive for the next emission.
          _cursor.close();
        }
      }

      // Query release is tied to the Callable's lifetime, as in the list flows.
      @Override
      protected void finalize() {
        // Returns the query object to the pool.
        _statement.release();
      }
    });
  }

  // One-shot suspend read of all of a user's rows across every member, highest measureTime first;
  // unlike the flows it runs once and does not follow later changes.
  @Override
  public Object getBodyFatDataByUserId(final String userId,
      final Continuation<? super List<BodyFatData>> $completion) {
    // There is no memberId filter, so rows of every member of this user are included.
    final String _sql = "SELECT * FROM body_fat_data WHERE userId = ? AND isDeleted = 0  ORDER BY measureTime DESC ";
    // One argument; the query object is released after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal goes to Room so that cancelling the calling coroutine can cancel the pending
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs it as a plain read rather than in a transaction; the list arrives through
    // $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // Opens the cursor for the one and only run of this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups by name, done once since the query runs once.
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
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfIsFitbitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFitbitUploaded");
          final int _cursorIndexOfBabyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "babyFlag");
          final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
          final int _cursorIndexOfWeightLb = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLb");
          final int _cursorIndexOfWeightSt = CursorUtil.getColumnIndexOrThrow(_cursor, "weightSt");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfBodyFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent");
          final int _cursorIndexOfSubcutaneousFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "subcutaneousFatPercent");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "visceralFat");
          final int _cursorIndexOfMusclePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "musclePercent");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
          final int _cursorIndexOfMoisturePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturePercent");
          final int _cursorIndexOfPhysicalAge = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAge");
          final int _cursorIndexOfProteinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinPercent");
          final int _cursorIndexOfSmPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "smPercent");
          final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfImp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp");
          final int _cursorIndexOfImp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp2");
          final int _cursorIndexOfImp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp3");
          final int _cursorIndexOfImp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp4");
          final int _cursorIndexOfImp5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp5");
          final int _cursorIndexOfImp6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp6");
          final int _cursorIndexOfImp7 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp7");
          final int _cursorIndexOfImp8 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp8");
          final int _cursorIndexOfImp9 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp9");
          final int _cursorIndexOfImp10 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp10");
          final int _cursorIndexOfSmi = CursorUtil.getColumnIndexOrThrow(_cursor, "smi");
          final int _cursorIndexOfObesityDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "obesityDegree");
          final int _cursorIndexOfIdealWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "idealWeightKg");
          final int _cursorIndexOfCorrectMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "correctMeasurement");
          final int _cursorIndexOfBfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmControlKg");
          final int _cursorIndexOfFfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmControlKg");
          final int _cursorIndexOfWeightControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightControlKg");
          final int _cursorIndexOfWeightStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightStandardKg");
          final int _cursorIndexOfBfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmStandardKg");
          final int _cursorIndexOfSmmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "smmStandardKg");
          final int _cursorIndexOfFfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmStandardKg");
          final int _cursorIndexOfLeftArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmKg");
          final int _cursorIndexOfRightArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmKg");
          final int _cursorIndexOfLeftLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegKg");
          final int _cursorIndexOfRightLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegKg");
          final int _cursorIndexOfAllBodyKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyKg");
          final int _cursorIndexOfLeftArm = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArm");
          final int _cursorIndexOfRightArm = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArm");
          final int _cursorIndexOfLeftLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLeg");
          final int _cursorIndexOfRightLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLeg");
          final int _cursorIndexOfAllBody = CursorUtil.getColumnIndexOrThrow(_cursor, "allBody");
          final int _cursorIndexOfLeftArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscleKg");
          final int _cursorIndexOfRightArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscleKg");
          final int _cursorIndexOfLeftLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscleKg");
          final int _cursorIndexOfRightLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscleKg");
          final int _cursorIndexOfAllBodyMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscleKg");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscle");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscle");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscle");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscle");
          final int _cursorIndexOfAllBodyMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscle");
          final int _cursorIndexOfF1ExtendData = CursorUtil.getColumnIndexOrThrow(_cursor, "f1ExtendData");
          final int _cursorIndexOfBfaType = CursorUtil.getColumnIndexOrThrow(_cursor, "bfaType");
          final int _cursorIndexOfMuscleMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMax");
          final int _cursorIndexOfMuscleMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMin");
          final int _cursorIndexOfBoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMax");
          final int _cursorIndexOfBoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMin");
          final int _cursorIndexOfWaterMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMax");
          final int _cursorIndexOfWaterMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMin");
          final int _cursorIndexOfProteinMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMax");
          final int _cursorIndexOfProteinMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMin");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // Sized to the cursor's row count so the list never reallocates.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          // Iterates every row; an empty result returns an empty list, not null.
          while(_cursor.moveToNext()) {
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
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final boolean _tmpIsGoogleFitUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            _tmpIsGoogleFitUploaded = _tmp_3 != 0;
            final boolean _tmpIsFitbitUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFitbitUploaded);
            _tmpIsFitbitUploaded = _tmp_4 != 0;
            final int _tmpBabyFlag;
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            final int _tmpWeightSt;
            _tmpWeightSt = _cursor.getInt(_cursorIndexOfWeightSt);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final double _tmpBmi;
            _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            final double _tmpBodyFatPercent;
            _tmpBodyFatPercent = _cursor.getDouble(_cursorIndexOfBodyFatPercent);
            final double _tmpSubcutaneousFatPercent;
            _tmpSubcutaneousFatPercent = _cursor.getDouble(_cursorIndexOfSubcutaneousFatPercent);
            final double _tmpVisceralFat;
            _tmpVisceralFat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            final double _tmpMusclePercent;
            _tmpMusclePercent = _cursor.getDouble(_cursorIndexOfMusclePercent);
            final double _tmpBmr;
            _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            final double _tmpBoneMass;
            _tmpBoneMass = _cursor.getDouble(_cursorIndexOfBoneMass);
            final double _tmpMoisturePercent;
            _tmpMoisturePercent = _cursor.getDouble(_cursorIndexOfMoisturePercent);
            final double _tmpPhysicalAge;
            _tmpPhysicalAge = _cursor.getDouble(_cursorIndexOfPhysicalAge);
            final double _tmpProteinPercent;
            _tmpProteinPercent = _cursor.getDouble(_cursorIndexOfProteinPercent);
            final double _tmpSmPercent;
            _tmpSmPercent = _cursor.getDouble(_cursorIndexOfSmPercent);
            final double _tmpBodyScore;
            _tmpBodyScore = _cursor.getDouble(_cursorIndexOfBodyScore);
            final int _tmpBodyType;
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
            final double _tmpImp;
            _tmpImp = _cursor.getDouble(_cursorIndexOfImp);
            final double _tmpImp2;
            _tmpImp2 = _cursor.getDouble(_cursorIndexOfImp2);
            final double _tmpImp3;
            _tmpImp3 = _cursor.getDouble(_cursorIndexOfImp3);
            final double _tmpImp4;
            _tmpImp4 = _cursor.getDouble(_cursorIndexOfImp4);
            final double _tmpImp5;
            _tmpImp5 = _cursor.getDouble(_cursorIndexOfImp5);
            final double _tmpImp6;
            _tmpImp6 = _cursor.getDouble(_cursorIndexOfImp6);
            final double _tmpImp7;
            _tmpImp7 = _cursor.getDouble(_cursorIndexOfImp7);
            final double _tmpImp8;
            _tmpImp8 = _cursor.getDouble(_cursorIndexOfImp8);
            final double _tmpImp9;
            _tmpImp9 = _cursor.getDouble(_cursorIndexOfImp9);
            final double _tmpImp10;
            _tmpImp10 = _cursor.getDouble(_cursorIndexOfImp10);
            final double _tmpSmi;
            _tmpSmi = _cursor.getDouble(_cursorIndexOfSmi);
            final int _tmpObesityDegree;
            _tmpObesityDegree = _cursor.getInt(_cursorIndexOfObesityDegree);
            final double _tmpIdealWeightKg;
            _tmpIdealWeightKg = _cursor.getDouble(_cursorIndexOfIdealWeightKg);
            final String _tmpCorrectMeasurement;
            if (_cursor.isNull(_cursorIndexOfCorrectMeasurement)) {
              _tmpCorrectMeasurement = null;
            } else {
              _tmpCorrectMeasurement = _cursor.getString(_cursorIndexOfCorrectMeasurement);
            }
            final double _tmpBfmControlKg;
            _tmpBfmControlKg = _cursor.getDouble(_cursorIndexOfBfmControlKg);
            final double _tmpFfmControlKg;
            _tmpFfmControlKg = _cursor.getDouble(_cursorIndexOfFfmControlKg);
            final double _tmpWeightControlKg;
            _tmpWeightControlKg = _cursor.getDouble(_cursorIndexOfWeightControlKg);
            final double _tmpWeightStandardKg;
            _tmpWeightStandardKg = _cursor.getDouble(_cursorIndexOfWeightStandardKg);
            final double _tmpBfmStandardKg;
            _tmpBfmStandardKg = _cursor.getDouble(_cursorIndexOfBfmStandardKg);
            final double _tmpSmmStandardKg;
            _tmpSmmStandardKg = _cursor.getDouble(_cursorIndexOfSmmStandardKg);
            final double _tmpFfmStandardKg;
            _tmpFfmStandardKg = _cursor.getDouble(_cursorIndexOfFfmStandardKg);
            final double _tmpLeftArmKg;
            _tmpLeftArmKg = _cursor.getDouble(_cursorIndexOfLeftArmKg);
            final double _tmpRightArmKg;
            _tmpRightArmKg = _cursor.getDouble(_cursorIndexOfRightArmKg);
            final double _tmpLeftLegKg;
            _tmpLeftLegKg = _cursor.getDouble(_cursorIndexOfLeftLegKg);
            final double _tmpRightLegKg;
            _tmpRightLegKg = _cursor.getDouble(_cursorIndexOfRightLegKg);
            final double _tmpAllBodyKg;
            _tmpAllBodyKg = _cursor.getDouble(_cursorIndexOfAllBodyKg);
            final double _tmpLeftArm;
            _tmpLeftArm = _cursor.getDouble(_cursorIndexOfLeftArm);
            final double _tmpRightArm;
            _tmpRightArm = _cursor.getDouble(_cursorIndexOfRightArm);
            final double _tmpLeftLeg;
            _tmpLeftLeg = _cursor.getDouble(_cursorIndexOfLeftLeg);
            final double _tmpRightLeg;
            _tmpRightLeg = _cursor.getDouble(_cursorIndexOfRightLeg);
            final double _tmpAllBody;
            _tmpAllBody = _cursor.getDouble(_cursorIndexOfAllBody);
            final double _tmpLeftArmMuscleKg;
            _tmpLeftArmMuscleKg = _cursor.getDouble(_cursorIndexOfLeftArmMuscleKg);
            final double _tmpRightArmMuscleKg;
            _tmpRightArmMuscleKg = _cursor.getDouble(_cursorIndexOfRightArmMuscleKg);
            final double _tmpLeftLegMuscleKg;
            _tmpLeftLegMuscleKg = _cursor.getDouble(_cursorIndexOfLeftLegMuscleKg);
            final double _tmpRightLegMuscleKg;
            _tmpRightLegMuscleKg = _cursor.getDouble(_cursorIndexOfRightLegMuscleKg);
            final double _tmpAllBodyMuscleKg;
            _tmpAllBodyMuscleKg = _cursor.getDouble(_cursorIndexOfAllBodyMuscleKg);
            final double _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getDouble(_cursorIndexOfLeftArmMuscle);
            final double _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getDouble(_cursorIndexOfRightArmMuscle);
            final double _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getDouble(_cursorIndexOfLeftLegMuscle);
            final double _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getDouble(_cursorIndexOfRightLegMuscle);
            final double _tmpAllBodyMuscle;
            _tmpAllBodyMuscle = _cursor.getDouble(_cursorIndexOfAllBodyMuscle);
            final String _tmpF1ExtendData;
            if (_cursor.isNull(_cursorIndexOfF1ExtendData)) {
              _tmpF1ExtendData = null;
            } else {
              _tmpF1ExtendData = _cursor.getString(_cursorIndexOfF1ExtendData);
            }
            final int _tmpBfaType;
            _tmpBfaType = _cursor.getInt(_cursorIndexOfBfaType);
            final double _tmpMuscleMassMax;
            _tmpMuscleMassMax = _cursor.getDouble(_cursorIndexOfMuscleMassMax);
            final double _tmpMuscleMassMin;
            _tmpMuscleMassMin = _cursor.getDouble(_cursorIndexOfMuscleMassMin);
            final double _tmpBoneMax;
            _tmpBoneMax = _cursor.getDouble(_cursorIndexOfBoneMax);
            final double _tmpBoneMin;
            _tmpBoneMin = _cursor.getDouble(_cursorIndexOfBoneMin);
            final double _tmpWaterMassMax;
            _tmpWaterMassMax = _cursor.getDouble(_cursorIndexOfWaterMassMax);
            final double _tmpWaterMassMin;
            _tmpWaterMassMin = _cursor.getDouble(_cursorIndexOfWaterMassMin);
            final double _tmpProteinMassMax;
            _tmpProteinMassMax = _cursor.getDouble(_cursorIndexOfProteinMassMax);
            final double _tmpProteinMassMin;
            _tmpProteinMassMin = _cursor.getDouble(_cursorIndexOfProteinMassMin);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // Same positional constructor mapping as the flows, declared inline here.
            final BodyFatData _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            // Appends in cursor order, so the list keeps the ORDER BY's descending measureTime.
            _result.add(_item);
          }
          // Returns the finished list to the suspended caller.
          return _result;
        } finally {
          // The cursor is closed before its query is released, since the cursor was opened from
          // that query.
          _cursor.close();
          // Releasing here is valid because nothing reruns this query, unlike the flow reads that
          // release in finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads the body fat records of the visitor (records with an empty user id),
   * newest measurement first.
   */
  @Override
  public Object getBodyFatDataByVisitor(final Continuation<? super List<BodyFatData>> $completion) {
    // No argument is bound: userId is compared with a literal written into the SQL text, and rows
    // of every member that match it are returned.
    final String _sql = "SELECT * FROM body_fat_data WHERE userId = \"\" AND isDeleted = 0  ORDER BY measureTime DESC ";
    // Sized 0 because the SQL has no placeholders; the pooled object still carries the query text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancellation signal for the coroutine call, as in getBodyFatDataByUserId.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single read outside a transaction; the result is delivered through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // Runs the fixed query once.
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
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfIsFitbitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFitbitUploaded");
          final int _cursorIndexOfBabyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "babyFlag");
          final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
          final int _cursorIndexOfWeightLb = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLb");
          final int _cursorIndexOfWeightSt = CursorUtil.getColumnIndexOrThrow(_cursor, "weightSt");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfBodyFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent");
          final int _cursorIndexOfSubcutaneousFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "subcutaneousFatPercent");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "visceralFat");
          final int _cursorIndexOfMusclePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "musclePercent");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
          final int _cursorIndexOfMoisturePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturePercent");
          final int _cursorIndexOfPhysicalAge = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAge");
          final int _cursorIndexOfProteinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinPercent");
          final int _cursorIndexOfSmPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "smPercent");
          final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfImp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp");
          final int _cursorIndexOfImp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp2");
          final int _cursorIndexOfImp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp3");
          final int _cursorIndexOfImp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp4");
          final int _cursorIndexOfImp5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp5");
          final int _cursorIndexOfImp6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp6");
          final int _cursorIndexOfImp7 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp7");
          final int _cursorIndexOfImp8 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp8");
          final int _cursorIndexOfImp9 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp9");
          final int _cursorIndexOfImp10 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp10");
          final int _cursorIndexOfSmi = CursorUtil.getColumnIndexOrThrow(_cursor, "smi");
          final int _cursorIndexOfObesityDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "obesityDegree");
          final int _cursorIndexOfIdealWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "idealWeightKg");
          final int _cursorIndexOfCorrectMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "correctMeasurement");
          final int _cursorIndexOfBfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmControlKg");
          final int _cursorIndexOfFfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmControlKg");
          final int _cursorIndexOfWeightControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightControlKg");
          final int _cursorIndexOfWeightStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightStandardKg");
          final int _cursorIndexOfBfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmStandardKg");
          final int _cursorIndexOfSmmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "smmStandardKg");
          final int _cursorIndexOfFfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmStandardKg");
          final int _cursorIndexOfLeftArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmKg");
          final int _cursorIndexOfRightArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmKg");
          final int _cursorIndexOfLeftLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegKg");
          final int _cursorIndexOfRightLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegKg");
          final int _cursorIndexOfAllBodyKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyKg");
          final int _cursorIndexOfLeftArm = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArm");
          final int _cursorIndexOfRightArm = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArm");
          final int _cursorIndexOfLeftLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLeg");
          final int _cursorIndexOfRightLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLeg");
          final int _cursorIndexOfAllBody = CursorUtil.getColumnIndexOrThrow(_cursor, "allBody");
          final int _cursorIndexOfLeftArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscleKg");
          final int _cursorIndexOfRightArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscleKg");
          final int _cursorIndexOfLeftLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscleKg");
          final int _cursorIndexOfRightLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscleKg");
          final int _cursorIndexOfAllBodyMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscleKg");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscle");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscle");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscle");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscle");
          final int _cursorIndexOfAllBodyMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscle");
          final int _cursorIndexOfF1ExtendData = CursorUtil.getColumnIndexOrThrow(_cursor, "f1ExtendData");
          final int _cursorIndexOfBfaType = CursorUtil.getColumnIndexOrThrow(_cursor, "bfaType");
          final int _cursorIndexOfMuscleMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMax");
          final int _cursorIndexOfMuscleMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMin");
          final int _cursorIndexOfBoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMax");
          final int _cursorIndexOfBoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMin");
          final int _cursorIndexOfWaterMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMax");
          final int _cursorIndexOfWaterMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMin");
          final int _cursorIndexOfProteinMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMax");
          final int _cursorIndexOfProteinMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMin");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // Capacity equals the number of matching rows.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BodyFatData _item;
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
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final boolean _tmpIsGoogleFitUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            _tmpIsGoogleFitUploaded = _tmp_3 != 0;
            final boolean _tmpIsFitbitUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFitbitUploaded);
            _tmpIsFitbitUploaded = _tmp_4 != 0;
            final int _tmpBabyFlag;
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            final int _tmpWeightSt;
            _tmpWeightSt = _cursor.getInt(_cursorIndexOfWeightSt);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final double _tmpBmi;
            _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            final double _tmpBodyFatPercent;
            _tmpBodyFatPercent = _cursor.getDouble(_cursorIndexOfBodyFatPercent);
            final double _tmpSubcutaneousFatPercent;
            _tmpSubcutaneousFatPercent = _cursor.getDouble(_cursorIndexOfSubcutaneousFatPercent);
            final double _tmpVisceralFat;
            _tmpVisceralFat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            final double _tmpMusclePercent;
            _tmpMusclePercent = _cursor.getDouble(_cursorIndexOfMusclePercent);
            final double _tmpBmr;
            _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            final double _tmpBoneMass;
            _tmpBoneMass = _cursor.getDouble(_cursorIndexOfBoneMass);
            final double _tmpMoisturePercent;
            _tmpMoisturePercent = _cursor.getDouble(_cursorIndexOfMoisturePercent);
            final double _tmpPhysicalAge;
            _tmpPhysicalAge = _cursor.getDouble(_cursorIndexOfPhysicalAge);
            final double _tmpProteinPercent;
            _tmpProteinPercent = _cursor.getDouble(_cursorIndexOfProteinPercent);
            final double _tmpSmPercent;
            _tmpSmPercent = _cursor.getDouble(_cursorIndexOfSmPercent);
            final double _tmpBodyScore;
            _tmpBodyScore = _cursor.getDouble(_cursorIndexOfBodyScore);
            final int _tmpBodyType;
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
            final double _tmpImp;
            _tmpImp = _cursor.getDouble(_cursorIndexOfImp);
            final double _tmpImp2;
            _tmpImp2 = _cursor.getDouble(_cursorIndexOfImp2);
            final double _tmpImp3;
            _tmpImp3 = _cursor.getDouble(_cursorIndexOfImp3);
            final double _tmpImp4;
            _tmpImp4 = _cursor.getDouble(_cursorIndexOfImp4);
            final double _tmpImp5;
            _tmpImp5 = _cursor.getDouble(_cursorIndexOfImp5);
            final double _tmpImp6;
            _tmpImp6 = _cursor.getDouble(_cursorIndexOfImp6);
            final double _tmpImp7;
            _tmpImp7 = _cursor.getDouble(_cursorIndexOfImp7);
            final double _tmpImp8;
            _tmpImp8 = _cursor.getDouble(_cursorIndexOfImp8);
            final double _tmpImp9;
            _tmpImp9 = _cursor.getDouble(_cursorIndexOfImp9);
            final double _tmpImp10;
            _tmpImp10 = _cursor.getDouble(_cursorIndexOfImp10);
            final double _tmpSmi;
            _tmpSmi = _cursor.getDouble(_cursorIndexOfSmi);
            final int _tmpObesityDegree;
            _tmpObesityDegree = _cursor.getInt(_cursorIndexOfObesityDegree);
            final double _tmpIdealWeightKg;
            _tmpIdealWeightKg = _cursor.getDouble(_cursorIndexOfIdealWeightKg);
            final String _tmpCorrectMeasurement;
            if (_cursor.isNull(_cursorIndexOfCorrectMeasurement)) {
              _tmpCorrectMeasurement = null;
            } else {
              _tmpCorrectMeasurement = _cursor.getString(_cursorIndexOfCorrectMeasurement);
            }
            final double _tmpBfmControlKg;
            _tmpBfmControlKg = _cursor.getDouble(_cursorIndexOfBfmControlKg);
            final double _tmpFfmControlKg;
            _tmpFfmControlKg = _cursor.getDouble(_cursorIndexOfFfmControlKg);
            final double _tmpWeightControlKg;
            _tmpWeightControlKg = _cursor.getDouble(_cursorIndexOfWeightControlKg);
            final double _tmpWeightStandardKg;
            _tmpWeightStandardKg = _cursor.getDouble(_cursorIndexOfWeightStandardKg);
            final double _tmpBfmStandardKg;
            _tmpBfmStandardKg = _cursor.getDouble(_cursorIndexOfBfmStandardKg);
            final double _tmpSmmStandardKg;
            _tmpSmmStandardKg = _cursor.getDouble(_cursorIndexOfSmmStandardKg);
            final double _tmpFfmStandardKg;
            _tmpFfmStandardKg = _cursor.getDouble(_cursorIndexOfFfmStandardKg);
            final double _tmpLeftArmKg;
            _tmpLeftArmKg = _cursor.getDouble(_cursorIndexOfLeftArmKg);
            final double _tmpRightArmKg;
            _tmpRightArmKg = _cursor.getDouble(_cursorIndexOfRightArmKg);
            final double _tmpLeftLegKg;
            _tmpLeftLegKg = _cursor.getDouble(_cursorIndexOfLeftLegKg);
            final double _tmpRightLegKg;
            _tmpRightLegKg = _cursor.getDouble(_cursorIndexOfRightLegKg);
            final double _tmpAllBodyKg;
            _tmpAllBodyKg = _cursor.getDouble(_cursorIndexOfAllBodyKg);
            final double _tmpLeftArm;
            _tmpLeftArm = _cursor.getDouble(_cursorIndexOfLeftArm);
            final double _tmpRightArm;
            _tmpRightArm = _cursor.getDouble(_cursorIndexOfRightArm);
            final double _tmpLeftLeg;
            _tmpLeftLeg = _cursor.getDouble(_cursorIndexOfLeftLeg);
            final double _tmpRightLeg;
            _tmpRightLeg = _cursor.getDouble(_cursorIndexOfRightLeg);
            final double _tmpAllBody;
            _tmpAllBody = _cursor.getDouble(_cursorIndexOfAllBody);
            final double _tmpLeftArmMuscleKg;
            _tmpLeftArmMuscleKg = _cursor.getDouble(_cursorIndexOfLeftArmMuscleKg);
            final double _tmpRightArmMuscleKg;
            _tmpRightArmMuscleKg = _cursor.getDouble(_cursorIndexOfRightArmMuscleKg);
            final double _tmpLeftLegMuscleKg;
            _tmpLeftLegMuscleKg = _cursor.getDouble(_cursorIndexOfLeftLegMuscleKg);
            final double _tmpRightLegMuscleKg;
            _tmpRightLegMuscleKg = _cursor.getDouble(_cursorIndexOfRightLegMuscleKg);
            final double _tmpAllBodyMuscleKg;
            _tmpAllBodyMuscleKg = _cursor.getDouble(_cursorIndexOfAllBodyMuscleKg);
            final double _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getDouble(_cursorIndexOfLeftArmMuscle);
            final double _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getDouble(_cursorIndexOfRightArmMuscle);
            final double _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getDouble(_cursorIndexOfLeftLegMuscle);
            final double _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getDouble(_cursorIndexOfRightLegMuscle);
            final double _tmpAllBodyMuscle;
            _tmpAllBodyMuscle = _cursor.getDouble(_cursorIndexOfAllBodyMuscle);
            final String _tmpF1ExtendData;
            if (_cursor.isNull(_cursorIndexOfF1ExtendData)) {
              _tmpF1ExtendData = null;
            } else {
              _tmpF1ExtendData = _cursor.getString(_cursorIndexOfF1ExtendData);
            }
            final int _tmpBfaType;
            _tmpBfaType = _cursor.getInt(_cursorIndexOfBfaType);
            final double _tmpMuscleMassMax;
            _tmpMuscleMassMax = _cursor.getDouble(_cursorIndexOfMuscleMassMax);
            final double _tmpMuscleMassMin;
            _tmpMuscleMassMin = _cursor.getDouble(_cursorIndexOfMuscleMassMin);
            final double _tmpBoneMax;
            _tmpBoneMax = _cursor.getDouble(_cursorIndexOfBoneMax);
            final double _tmpBoneMin;
            _tmpBoneMin = _cursor.getDouble(_cursorIndexOfBoneMin);
            final double _tmpWaterMassMax;
            _tmpWaterMassMax = _cursor.getDouble(_cursorIndexOfWaterMassMax);
            final double _tmpWaterMassMin;
            _tmpWaterMassMin = _cursor.getDouble(_cursorIndexOfWaterMassMin);
            final double _tmpProteinMassMax;
            _tmpProteinMassMax = _cursor.getDouble(_cursorIndexOfProteinMassMax);
            final double _tmpProteinMassMin;
            _tmpProteinMassMin = _cursor.getDouble(_cursorIndexOfProteinMassMin);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // Positional constructor call, identical in order to the other full-row reads.
            _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor once mapping ends or fails.
          _cursor.close();
          // Releases the query right away, since this one-shot read never reruns.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow of at most the four rows with the highest measureTime for one user and member, updated
  // after every change to the table.
  @Override
  public Flow<List<BodyFatData>> getLastBodyFatData(final String userId, final String memberId) {
    // LIMIT 4 applies after ORDER BY measureTime DESC, so it keeps the four highest values; with
    // fewer rows the list is shorter, for example two rows give a list of two and none gives an
    // empty list.
    final String _sql = "SELECT * FROM body_fat_data  WHERE userId= ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 4";
    // Two arguments, bound in the order userId then memberId.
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
    // Reruns on every body_fat_data change, so a new measurement can push the oldest of the four
    // out of the next emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"body_fat_data"}, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // Each rerun reads at most four rows because of the LIMIT.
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
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfIsFitbitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFitbitUploaded");
          final int _cursorIndexOfBabyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "babyFlag");
          final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
          final int _cursorIndexOfWeightLb = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLb");
          final int _cursorIndexOfWeightSt = CursorUtil.getColumnIndexOrThrow(_cursor, "weightSt");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfBodyFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent");
          final int _cursorIndexOfSubcutaneousFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "subcutaneousFatPercent");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "visceralFat");
          final int _cursorIndexOfMusclePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "musclePercent");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
          final int _cursorIndexOfMoisturePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturePercent");
          final int _cursorIndexOfPhysicalAge = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAge");
          final int _cursorIndexOfProteinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinPercent");
          final int _cursorIndexOfSmPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "smPercent");
          final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfImp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp");
          final int _cursorIndexOfImp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp2");
          final int _cursorIndexOfImp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp3");
          final int _cursorIndexOfImp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp4");
          final int _cursorIndexOfImp5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp5");
          final int _cursorIndexOfImp6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp6");
          final int _cursorIndexOfImp7 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp7");
          final int _cursorIndexOfImp8 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp8");
          final int _cursorIndexOfImp9 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp9");
          final int _cursorIndexOfImp10 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp10");
          final int _cursorIndexOfSmi = CursorUtil.getColumnIndexOrThrow(_cursor, "smi");
          final int _cursorIndexOfObesityDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "obesityDegree");
          final int _cursorIndexOfIdealWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "idealWeightKg");
          final int _cursorIndexOfCorrectMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "correctMeasurement");
          final int _cursorIndexOfBfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmControlKg");
          final int _cursorIndexOfFfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmControlKg");
          final int _cursorIndexOfWeightControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightControlKg");
          final int _cursorIndexOfWeightStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightStandardKg");
          final int _cursorIndexOfBfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmStandardKg");
          final int _cursorIndexOfSmmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "smmStandardKg");
          final int _cursorIndexOfFfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmStandardKg");
          final int _cursorIndexOfLeftArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmKg");
          final int _cursorIndexOfRightArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmKg");
          final int _cursorIndexOfLeftLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegKg");
          final int _cursorIndexOfRightLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegKg");
          final int _cursorIndexOfAllBodyKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyKg");
          final int _cursorIndexOfLeftArm = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArm");
          final int _cursorIndexOfRightArm = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArm");
          final int _cursorIndexOfLeftLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLeg");
          final int _cursorIndexOfRightLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLeg");
          final int _cursorIndexOfAllBody = CursorUtil.getColumnIndexOrThrow(_cursor, "allBody");
          final int _cursorIndexOfLeftArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscleKg");
          final int _cursorIndexOfRightArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscleKg");
          final int _cursorIndexOfLeftLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscleKg");
          final int _cursorIndexOfRightLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscleKg");
          final int _cursorIndexOfAllBodyMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscleKg");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscle");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscle");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscle");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscle");
          final int _cursorIndexOfAllBodyMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscle");
          final int _cursorIndexOfF1ExtendData = CursorUtil.getColumnIndexOrThrow(_cursor, "f1ExtendData");
          final int _cursorIndexOfBfaType = CursorUtil.getColumnIndexOrThrow(_cursor, "bfaType");
          final int _cursorIndexOfMuscleMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMax");
          final int _cursorIndexOfMuscleMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMin");
          final int _cursorIndexOfBoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMax");
          final int _cursorIndexOfBoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMin");
          final int _cursorIndexOfWaterMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMax");
          final int _cursorIndexOfWaterMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMin");
          final int _cursorIndexOfProteinMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMax");
          final int _cursorIndexOfProteinMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMin");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // The list capacity is at most 4, given the LIMIT.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BodyFatData _item;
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
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final boolean _tmpIsGoogleFitUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            _tmpIsGoogleFitUploaded = _tmp_3 != 0;
            final boolean _tmpIsFitbitUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFitbitUploaded);
            _tmpIsFitbitUploaded = _tmp_4 != 0;
            final int _tmpBabyFlag;
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            final int _tmpWeightSt;
            _tmpWeightSt = _cursor.getInt(_cursorIndexOfWeightSt);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final double _tmpBmi;
            _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            final double _tmpBodyFatPercent;
            _tmpBodyFatPercent = _cursor.getDouble(_cursorIndexOfBodyFatPercent);
            final double _tmpSubcutaneousFatPercent;
            _tmpSubcutaneousFatPercent = _cursor.getDouble(_cursorIndexOfSubcutaneousFatPercent);
            final double _tmpVisceralFat;
            _tmpVisceralFat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            final double _tmpMusclePercent;
            _tmpMusclePercent = _cursor.getDouble(_cursorIndexOfMusclePercent);
            final double _tmpBmr;
            _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            final double _tmpBoneMass;
            _tmpBoneMass = _cursor.getDouble(_cursorIndexOfBoneMass);
            final double _tmpMoisturePercent;
            _tmpMoisturePercent = _cursor.getDouble(_cursorIndexOfMoisturePercent);
            final double _tmpPhysicalAge;
            _tmpPhysicalAge = _cursor.getDouble(_cursorIndexOfPhysicalAge);
            final double _tmpProteinPercent;
            _tmpProteinPercent = _cursor.getDouble(_cursorIndexOfProteinPercent);
            final double _tmpSmPercent;
            _tmpSmPercent = _cursor.getDouble(_cursorIndexOfSmPercent);
            final double _tmpBodyScore;
            _tmpBodyScore = _cursor.getDouble(_cursorIndexOfBodyScore);
            final int _tmpBodyType;
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
            final double _tmpImp;
            _tmpImp = _cursor.getDouble(_cursorIndexOfImp);
            final double _tmpImp2;
            _tmpImp2 = _cursor.getDouble(_cursorIndexOfImp2);
            final double _tmpImp3;
            _tmpImp3 = _cursor.getDouble(_cursorIndexOfImp3);
            final double _tmpImp4;
            _tmpImp4 = _cursor.getDouble(_cursorIndexOfImp4);
            final double _tmpImp5;
            _tmpImp5 = _cursor.getDouble(_cursorIndexOfImp5);
            final double _tmpImp6;
            _tmpImp6 = _cursor.getDouble(_cursorIndexOfImp6);
            final double _tmpImp7;
            _tmpImp7 = _cursor.getDouble(_cursorIndexOfImp7);
            final double _tmpImp8;
            _tmpImp8 = _cursor.getDouble(_cursorIndexOfImp8);
            final double _tmpImp9;
            _tmpImp9 = _cursor.getDouble(_cursorIndexOfImp9);
            final double _tmpImp10;
            _tmpImp10 = _cursor.getDouble(_cursorIndexOfImp10);
            final double _tmpSmi;
            _tmpSmi = _cursor.getDouble(_cursorIndexOfSmi);
            final int _tmpObesityDegree;
            _tmpObesityDegree = _cursor.getInt(_cursorIndexOfObesityDegree);
            final double _tmpIdealWeightKg;
            _tmpIdealWeightKg = _cursor.getDouble(_cursorIndexOfIdealWeightKg);
            final String _tmpCorrectMeasurement;
            if (_cursor.isNull(_cursorIndexOfCorrectMeasurement)) {
              _tmpCorrectMeasurement = null;
            } else {
              _tmpCorrectMeasurement = _cursor.getString(_cursorIndexOfCorrectMeasurement);
            }
            final double _tmpBfmControlKg;
            _tmpBfmControlKg = _cursor.getDouble(_cursorIndexOfBfmControlKg);
            final double _tmpFfmControlKg;
            _tmpFfmControlKg = _cursor.getDouble(_cursorIndexOfFfmControlKg);
            final double _tmpWeightControlKg;
            _tmpWeightControlKg = _cursor.getDouble(_cursorIndexOfWeightControlKg);
            final double _tmpWeightStandardKg;
            _tmpWeightStandardKg = _cursor.getDouble(_cursorIndexOfWeightStandardKg);
            final double _tmpBfmStandardKg;
            _tmpBfmStandardKg = _cursor.getDouble(_cursorIndexOfBfmStandardKg);
            final double _tmpSmmStandardKg;
            _tmpSmmStandardKg = _cursor.getDouble(_cursorIndexOfSmmStandardKg);
            final double _tmpFfmStandardKg;
            _tmpFfmStandardKg = _cursor.getDouble(_cursorIndexOfFfmStandardKg);
            final double _tmpLeftArmKg;
            _tmpLeftArmKg = _cursor.getDouble(_cursorIndexOfLeftArmKg);
            final double _tmpRightArmKg;
            _tmpRightArmKg = _cursor.getDouble(_cursorIndexOfRightArmKg);
            final double _tmpLeftLegKg;
            _tmpLeftLegKg = _cursor.getDouble(_cursorIndexOfLeftLegKg);
            final double _tmpRightLegKg;
            _tmpRightLegKg = _cursor.getDouble(_cursorIndexOfRightLegKg);
            final double _tmpAllBodyKg;
            _tmpAllBodyKg = _cursor.getDouble(_cursorIndexOfAllBodyKg);
            final double _tmpLeftArm;
            _tmpLeftArm = _cursor.getDouble(_cursorIndexOfLeftArm);
            final double _tmpRightArm;
            _tmpRightArm = _cursor.getDouble(_cursorIndexOfRightArm);
            final double _tmpLeftLeg;
            _tmpLeftLeg = _cursor.getDouble(_cursorIndexOfLeftLeg);
            final double _tmpRightLeg;
            _tmpRightLeg = _cursor.getDouble(_cursorIndexOfRightLeg);
            final double _tmpAllBody;
            _tmpAllBody = _cursor.getDouble(_cursorIndexOfAllBody);
            final double _tmpLeftArmMuscleKg;
            _tmpLeftArmMuscleKg = _cursor.getDouble(_cursorIndexOfLeftArmMuscleKg);
            final double _tmpRightArmMuscleKg;
            _tmpRightArmMuscleKg = _cursor.getDouble(_cursorIndexOfRightArmMuscleKg);
            final double _tmpLeftLegMuscleKg;
            _tmpLeftLegMuscleKg = _cursor.getDouble(_cursorIndexOfLeftLegMuscleKg);
            final double _tmpRightLegMuscleKg;
            _tmpRightLegMuscleKg = _cursor.getDouble(_cursorIndexOfRightLegMuscleKg);
            final double _tmpAllBodyMuscleKg;
            _tmpAllBodyMuscleKg = _cursor.getDouble(_cursorIndexOfAllBodyMuscleKg);
            final double _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getDouble(_cursorIndexOfLeftArmMuscle);
            final double _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getDouble(_cursorIndexOfRightArmMuscle);
            final double _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getDouble(_cursorIndexOfLeftLegMuscle);
            final double _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getDouble(_cursorIndexOfRightLegMuscle);
            final double _tmpAllBodyMuscle;
            _tmpAllBodyMuscle = _cursor.getDouble(_cursorIndexOfAllBodyMuscle);
            final String _tmpF1ExtendData;
            if (_cursor.isNull(_cursorIndexOfF1ExtendData)) {
              _tmpF1ExtendData = null;
            } else {
              _tmpF1ExtendData = _cursor.getString(_cursorIndexOfF1ExtendData);
            }
            final int _tmpBfaType;
            _tmpBfaType = _cursor.getInt(_cursorIndexOfBfaType);
            final double _tmpMuscleMassMax;
            _tmpMuscleMassMax = _cursor.getDouble(_cursorIndexOfMuscleMassMax);
            final double _tmpMuscleMassMin;
            _tmpMuscleMassMin = _cursor.getDouble(_cursorIndexOfMuscleMassMin);
            final double _tmpBoneMax;
            _tmpBoneMax = _cursor.getDouble(_cursorIndexOfBoneMax);
            final double _tmpBoneMin;
            _tmpBoneMin = _cursor.getDouble(_cursorIndexOfBoneMin);
            final double _tmpWaterMassMax;
            _tmpWaterMassMax = _cursor.getDouble(_cursorIndexOfWaterMassMax);
            final double _tmpWaterMassMin;
            _tmpWaterMassMin = _cursor.getDouble(_cursorIndexOfWaterMassMin);
            final double _tmpProteinMassMax;
            _tmpProteinMassMax = _cursor.getDouble(_cursorIndexOfProteinMassMax);
            final double _tmpProteinMassMin;
            _tmpProteinMassMin = _cursor.getDouble(_cursorIndexOfProteinMassMin);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // The same 91-argument mapping as the other list reads.
            _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after each emission; the statement stays bound.
          _cursor.close();
        }
      }

      // The query is released only when the Callable is collected, because each rerun reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Flow of one user's and member's rows whose measureTime lies in a closed range, highest first.
  @Override
  public Flow<List<BodyFatData>> getDataByTimeInterval(final String userId, final String memberId,
      final long startDate, final long endDate) {
    // BETWEEN includes both ends: with startDate 1000 and endDate 2000, rows at 1000 and at 2000
    // are both returned. If startDate is greater than endDate the range is empty and the flow
    // emits empty lists.
    final String _sql = "SELECT * FROM body_fat_data  WHERE userId= ? AND memberId = ? AND isDeleted = 0 AND  measureTime BETWEEN ? AND ? ORDER BY measureTime DESC ";
    // Four arguments: two ids as text and two bounds as integers.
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
    // Index 3 is the lower bound; passing the bounds in reverse order at the call site gives the
    // empty-range case.
    _argIndex = 3;
    // Bound as an integer so it compares numerically with the stored measureTime.
    _statement.bindLong(_argIndex, startDate);
    // Index 4 is the upper bound, the last "?" in the SQL.
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    // A change anywhere in body_fat_data reruns the query, even for rows outside the range.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"body_fat_data"}, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // Reads the range with the bounds fixed at call time.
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
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfIsFitbitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFitbitUploaded");
          final int _cursorIndexOfBabyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "babyFlag");
          final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
          final int _cursorIndexOfWeightLb = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLb");
          final int _cursorIndexOfWeightSt = CursorUtil.getColumnIndexOrThrow(_cursor, "weightSt");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfBodyFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent");
          final int _cursorIndexOfSubcutaneousFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "subcutaneousFatPercent");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "visceralFat");
          final int _cursorIndexOfMusclePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "musclePercent");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
          final int _cursorIndexOfMoisturePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturePercent");
          final int _cursorIndexOfPhysicalAge = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAge");
          final int _cursorIndexOfProteinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinPercent");
          final int _cursorIndexOfSmPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "smPercent");
          final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfImp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp");
          final int _cursorIndexOfImp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp2");
          final int _cursorIndexOfImp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp3");
          final int _cursorIndexOfImp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp4");
          final int _cursorIndexOfImp5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp5");
          final int _cursorIndexOfImp6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp6");
          final int _cursorIndexOfImp7 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp7");
          final int _cursorIndexOfImp8 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp8");
          final int _cursorIndexOfImp9 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp9");
          final int _cursorIndexOfImp10 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp10");
          final int _cursorIndexOfSmi = CursorUtil.getColumnIndexOrThrow(_cursor, "smi");
          final int _cursorIndexOfObesityDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "obesityDegree");
          final int _cursorIndexOfIdealWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "idealWeightKg");
          final int _cursorIndexOfCorrectMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "correctMeasurement");
          final int _cursorIndexOfBfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmControlKg");
          final int _cursorIndexOfFfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmControlKg");
          final int _cursorIndexOfWeightControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightControlKg");
          final int _cursorIndexOfWeightStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightStandardKg");
          final int _cursorIndexOfBfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmStandardKg");
          final int _cursorIndexOfSmmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "smmStandardKg");
          final int _cursorIndexOfFfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmStandardKg");
          final int _cursorIndexOfLeftArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmKg");
          final int _cursorIndexOfRightArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmKg");
          final int _cursorIndexOfLeftLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegKg");
          final int _cursorIndexOfRightLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegKg");
          final int _cursorIndexOfAllBodyKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyKg");
          final int _cursorIndexOfLeftArm = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArm");
          final int _cursorIndexOfRightArm = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArm");
          final int _cursorIndexOfLeftLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLeg");
          final int _cursorIndexOfRightLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLeg");
          final int _cursorIndexOfAllBody = CursorUtil.getColumnIndexOrThrow(_cursor, "allBody");
          final int _cursorIndexOfLeftArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscleKg");
          final int _cursorIndexOfRightArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscleKg");
          final int _cursorIndexOfLeftLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscleKg");
          final int _cursorIndexOfRightLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscleKg");
          final int _cursorIndexOfAllBodyMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscleKg");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscle");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscle");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscle");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscle");
          final int _cursorIndexOfAllBodyMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscle");
          final int _cursorIndexOfF1ExtendData = CursorUtil.getColumnIndexOrThrow(_cursor, "f1ExtendData");
          final int _cursorIndexOfBfaType = CursorUtil.getColumnIndexOrThrow(_cursor, "bfaType");
          final int _cursorIndexOfMuscleMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMax");
          final int _cursorIndexOfMuscleMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMin");
          final int _cursorIndexOfBoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMax");
          final int _cursorIndexOfBoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMin");
          final int _cursorIndexOfWaterMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMax");
          final int _cursorIndexOfWaterMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMin");
          final int _cursorIndexOfProteinMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMax");
          final int _cursorIndexOfProteinMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMin");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // Capacity equals the number of rows inside the range.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BodyFatData _item;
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
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final boolean _tmpIsGoogleFitUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            _tmpIsGoogleFitUploaded = _tmp_3 != 0;
            final boolean _tmpIsFitbitUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFitbitUploaded);
            _tmpIsFitbitUploaded = _tmp_4 != 0;
            final int _tmpBabyFlag;
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            final int _tmpWeightSt;
            _tmpWeightSt = _cursor.getInt(_cursorIndexOfWeightSt);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final double _tmpBmi;
            _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            final double _tmpBodyFatPercent;
            _tmpBodyFatPercent = _cursor.getDouble(_cursorIndexOfBodyFatPercent);
            final double _tmpSubcutaneousFatPercent;
            _tmpSubcutaneousFatPercent = _cursor.getDouble(_cursorIndexOfSubcutaneousFatPercent);
            final double _tmpVisceralFat;
            _tmpVisceralFat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            final double _tmpMusclePercent;
            _tmpMusclePercent = _cursor.getDouble(_cursorIndexOfMusclePercent);
            final double _tmpBmr;
            _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            final double _tmpBoneMass;
            _tmpBoneMass = _cursor.getDouble(_cursorIndexOfBoneMass);
            final double _tmpMoisturePercent;
            _tmpMoisturePercent = _cursor.getDouble(_cursorIndexOfMoisturePercent);
            final double _tmpPhysicalAge;
            _tmpPhysicalAge = _cursor.getDouble(_cursorIndexOfPhysicalAge);
            final double _tmpProteinPercent;
            _tmpProteinPercent = _cursor.getDouble(_cursorIndexOfProteinPercent);
            final double _tmpSmPercent;
            _tmpSmPercent = _cursor.getDouble(_cursorIndexOfSmPercent);
            final double _tmpBodyScore;
            _tmpBodyScore = _cursor.getDouble(_cursorIndexOfBodyScore);
            final int _tmpBodyType;
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
            final double _tmpImp;
            _tmpImp = _cursor.getDouble(_cursorIndexOfImp);
            final double _tmpImp2;
            _tmpImp2 = _cursor.getDouble(_cursorIndexOfImp2);
            final double _tmpImp3;
            _tmpImp3 = _cursor.getDouble(_cursorIndexOfImp3);
            final double _tmpImp4;
            _tmpImp4 = _cursor.getDouble(_cursorIndexOfImp4);
            final double _tmpImp5;
            _tmpImp5 = _cursor.getDouble(_cursorIndexOfImp5);
            final double _tmpImp6;
            _tmpImp6 = _cursor.getDouble(_cursorIndexOfImp6);
            final double _tmpImp7;
            _tmpImp7 = _cursor.getDouble(_cursorIndexOfImp7);
            final double _tmpImp8;
            _tmpImp8 = _cursor.getDouble(_cursorIndexOfImp8);
            final double _tmpImp9;
            _tmpImp9 = _cursor.getDouble(_cursorIndexOfImp9);
            final double _tmpImp10;
            _tmpImp10 = _cursor.getDouble(_cursorIndexOfImp10);
            final double _tmpSmi;
            _tmpSmi = _cursor.getDouble(_cursorIndexOfSmi);
            final int _tmpObesityDegree;
            _tmpObesityDegree = _cursor.getInt(_cursorIndexOfObesityDegree);
            final double _tmpIdealWeightKg;
            _tmpIdealWeightKg = _cursor.getDouble(_cursorIndexOfIdealWeightKg);
            final String _tmpCorrectMeasurement;
            if (_cursor.isNull(_cursorIndexOfCorrectMeasurement)) {
              _tmpCorrectMeasurement = null;
            } else {
              _tmpCorrectMeasurement = _cursor.getString(_cursorIndexOfCorrectMeasurement);
            }
            final double _tmpBfmControlKg;
            _tmpBfmControlKg = _cursor.getDouble(_cursorIndexOfBfmControlKg);
            final double _tmpFfmControlKg;
            _tmpFfmControlKg = _cursor.getDouble(_cursorIndexOfFfmControlKg);
            final double _tmpWeightControlKg;
            _tmpWeightControlKg = _cursor.getDouble(_cursorIndexOfWeightControlKg);
            final double _tmpWeightStandardKg;
            _tmpWeightStandardKg = _cursor.getDouble(_cursorIndexOfWeightStandardKg);
            final double _tmpBfmStandardKg;
            _tmpBfmStandardKg = _cursor.getDouble(_cursorIndexOfBfmStandardKg);
            final double _tmpSmmStandardKg;
            _tmpSmmStandardKg = _cursor.getDouble(_cursorIndexOfSmmStandardKg);
            final double _tmpFfmStandardKg;
            _tmpFfmStandardKg = _cursor.getDouble(_cursorIndexOfFfmStandardKg);
            final double _tmpLeftArmKg;
            _tmpLeftArmKg = _cursor.getDouble(_cursorIndexOfLeftArmKg);
            final double _tmpRightArmKg;
            _tmpRightArmKg = _cursor.getDouble(_cursorIndexOfRightArmKg);
            final double _tmpLeftLegKg;
            _tmpLeftLegKg = _cursor.getDouble(_cursorIndexOfLeftLegKg);
            final double _tmpRightLegKg;
            _tmpRightLegKg = _cursor.getDouble(_cursorIndexOfRightLegKg);
            final double _tmpAllBodyKg;
            _tmpAllBodyKg = _cursor.getDouble(_cursorIndexOfAllBodyKg);
            final double _tmpLeftArm;
            _tmpLeftArm = _cursor.getDouble(_cursorIndexOfLeftArm);
            final double _tmpRightArm;
            _tmpRightArm = _cursor.getDouble(_cursorIndexOfRightArm);
            final double _tmpLeftLeg;
            _tmpLeftLeg = _cursor.getDouble(_cursorIndexOfLeftLeg);
            final double _tmpRightLeg;
            _tmpRightLeg = _cursor.getDouble(_cursorIndexOfRightLeg);
            final double _tmpAllBody;
            _tmpAllBody = _cursor.getDouble(_cursorIndexOfAllBody);
            final double _tmpLeftArmMuscleKg;
            _tmpLeftArmMuscleKg = _cursor.getDouble(_cursorIndexOfLeftArmMuscleKg);
            final double _tmpRightArmMuscleKg;
            _tmpRightArmMuscleKg = _cursor.getDouble(_cursorIndexOfRightArmMuscleKg);
            final double _tmpLeftLegMuscleKg;
            _tmpLeftLegMuscleKg = _cursor.getDouble(_cursorIndexOfLeftLegMuscleKg);
            final double _tmpRightLegMuscleKg;
            _tmpRightLegMuscleKg = _cursor.getDouble(_cursorIndexOfRightLegMuscleKg);
            final double _tmpAllBodyMuscleKg;
            _tmpAllBodyMuscleKg = _cursor.getDouble(_cursorIndexOfAllBodyMuscleKg);
            final double _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getDouble(_cursorIndexOfLeftArmMuscle);
            final double _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getDouble(_cursorIndexOfRightArmMuscle);
            final double _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getDouble(_cursorIndexOfLeftLegMuscle);
            final double _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getDouble(_cursorIndexOfRightLegMuscle);
            final double _tmpAllBodyMuscle;
            _tmpAllBodyMuscle = _cursor.getDouble(_cursorIndexOfAllBodyMuscle);
            final String _tmpF1ExtendData;
            if (_cursor.isNull(_cursorIndexOfF1ExtendData)) {
              _tmpF1ExtendData = null;
            } else {
              _tmpF1ExtendData = _cursor.getString(_cursorIndexOfF1ExtendData);
            }
            final int _tmpBfaType;
            _tmpBfaType = _cursor.getInt(_cursorIndexOfBfaType);
            final double _tmpMuscleMassMax;
            _tmpMuscleMassMax = _cursor.getDouble(_cursorIndexOfMuscleMassMax);
            final double _tmpMuscleMassMin;
            _tmpMuscleMassMin = _cursor.getDouble(_cursorIndexOfMuscleMassMin);
            final double _tmpBoneMax;
            _tmpBoneMax = _cursor.getDouble(_cursorIndexOfBoneMax);
            final double _tmpBoneMin;
            _tmpBoneMin = _cursor.getDouble(_cursorIndexOfBoneMin);
            final double _tmpWaterMassMax;
            _tmpWaterMassMax = _cursor.getDouble(_cursorIndexOfWaterMassMax);
            final double _tmpWaterMassMin;
            _tmpWaterMassMin = _cursor.getDouble(_cursorIndexOfWaterMassMin);
            final double _tmpProteinMassMax;
            _tmpProteinMassMax = _cursor.getDouble(_cursorIndexOfProteinMassMax);
            final double _tmpProteinMassMin;
            _tmpProteinMassMin = _cursor.getDouble(_cursorIndexOfProteinMassMin);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // Positional mapping identical to the other full-row reads.
            _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the flow's Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot count of rows whose userId equals the literal in the SQL text, whatever their
  // memberId.
  @Override
  public Object userEmptyCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) returns one row holding a number even when nothing matches, so the result is 0, not
    // null, in that case.
    final String _sql = "SELECT COUNT(*) FROM body_fat_data WHERE userId = \"\" AND isDeleted = 0";
    // No placeholders, hence 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine reach the pending query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read outside a transaction; the Integer arrives through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Opens a cursor holding the single count row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // For COUNT(*) moveToFirst succeeds, so the count branch is the one taken.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 because the SELECT returns a single column.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // getInt reads the count; a table with more rows than int range is far beyond what
              // this column type would then show.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // Null result only if the cursor had no row at all.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and then releases the query, as this read runs once.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like userEmptyCount but also requires memberId to match the same kind of literal, so on the
  // same data its count is never larger than userEmptyCount's.
  @Override
  public Object userAndMemberEmptyCount(final Continuation<? super Integer> $completion) {
    // Three conditions joined with AND; a row has to meet all of them to be counted.
    final String _sql = "SELECT COUNT(*) FROM body_fat_data WHERE userId = \"\" AND memberId = \"\" AND isDeleted = 0";
    // No placeholders, so 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row, so this branch reads the count.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The value read from column 0 becomes the result.
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Releases resources right after the single run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot list of one user's rows that have isUploaded 0 and isDeleted 0, across all members.
  @Override
  public Object getBodyFatDataByUpload(final String userId,
      final Continuation<? super List<BodyFatData>> $completion) {
    // There is no ORDER BY, so the list comes in whatever order SQLite returns. Rows flagged by
    // deleteByUserId have isUploaded reset to 0 but are still excluded here by isDeleted = 0.
    final String _sql = "SELECT * FROM body_fat_data WHERE isUploaded= 0 AND isDeleted = 0  AND userId = ?";
    // One argument, the userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL and yields an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Cancellation signal for the suspend call.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read outside a transaction, run once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // One cursor for the single run.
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
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfIsGoogleFitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isGoogleFitUploaded");
          final int _cursorIndexOfIsFitbitUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFitbitUploaded");
          final int _cursorIndexOfBabyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "babyFlag");
          final int _cursorIndexOfWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightKg");
          final int _cursorIndexOfWeightLb = CursorUtil.getColumnIndexOrThrow(_cursor, "weightLb");
          final int _cursorIndexOfWeightSt = CursorUtil.getColumnIndexOrThrow(_cursor, "weightSt");
          final int _cursorIndexOfHr = CursorUtil.getColumnIndexOrThrow(_cursor, "hr");
          final int _cursorIndexOfBmi = CursorUtil.getColumnIndexOrThrow(_cursor, "bmi");
          final int _cursorIndexOfBodyFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatPercent");
          final int _cursorIndexOfSubcutaneousFatPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "subcutaneousFatPercent");
          final int _cursorIndexOfVisceralFat = CursorUtil.getColumnIndexOrThrow(_cursor, "visceralFat");
          final int _cursorIndexOfMusclePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "musclePercent");
          final int _cursorIndexOfBmr = CursorUtil.getColumnIndexOrThrow(_cursor, "bmr");
          final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
          final int _cursorIndexOfMoisturePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "moisturePercent");
          final int _cursorIndexOfPhysicalAge = CursorUtil.getColumnIndexOrThrow(_cursor, "physicalAge");
          final int _cursorIndexOfProteinPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinPercent");
          final int _cursorIndexOfSmPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "smPercent");
          final int _cursorIndexOfBodyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyScore");
          final int _cursorIndexOfBodyType = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyType");
          final int _cursorIndexOfImp = CursorUtil.getColumnIndexOrThrow(_cursor, "imp");
          final int _cursorIndexOfImp2 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp2");
          final int _cursorIndexOfImp3 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp3");
          final int _cursorIndexOfImp4 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp4");
          final int _cursorIndexOfImp5 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp5");
          final int _cursorIndexOfImp6 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp6");
          final int _cursorIndexOfImp7 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp7");
          final int _cursorIndexOfImp8 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp8");
          final int _cursorIndexOfImp9 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp9");
          final int _cursorIndexOfImp10 = CursorUtil.getColumnIndexOrThrow(_cursor, "imp10");
          final int _cursorIndexOfSmi = CursorUtil.getColumnIndexOrThrow(_cursor, "smi");
          final int _cursorIndexOfObesityDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "obesityDegree");
          final int _cursorIndexOfIdealWeightKg = CursorUtil.getColumnIndexOrThrow(_cursor, "idealWeightKg");
          final int _cursorIndexOfCorrectMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "correctMeasurement");
          final int _cursorIndexOfBfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmControlKg");
          final int _cursorIndexOfFfmControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmControlKg");
          final int _cursorIndexOfWeightControlKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightControlKg");
          final int _cursorIndexOfWeightStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "weightStandardKg");
          final int _cursorIndexOfBfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "bfmStandardKg");
          final int _cursorIndexOfSmmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "smmStandardKg");
          final int _cursorIndexOfFfmStandardKg = CursorUtil.getColumnIndexOrThrow(_cursor, "ffmStandardKg");
          final int _cursorIndexOfLeftArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmKg");
          final int _cursorIndexOfRightArmKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmKg");
          final int _cursorIndexOfLeftLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegKg");
          final int _cursorIndexOfRightLegKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegKg");
          final int _cursorIndexOfAllBodyKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyKg");
          final int _cursorIndexOfLeftArm = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArm");
          final int _cursorIndexOfRightArm = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArm");
          final int _cursorIndexOfLeftLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLeg");
          final int _cursorIndexOfRightLeg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLeg");
          final int _cursorIndexOfAllBody = CursorUtil.getColumnIndexOrThrow(_cursor, "allBody");
          final int _cursorIndexOfLeftArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscleKg");
          final int _cursorIndexOfRightArmMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscleKg");
          final int _cursorIndexOfLeftLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscleKg");
          final int _cursorIndexOfRightLegMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscleKg");
          final int _cursorIndexOfAllBodyMuscleKg = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscleKg");
          final int _cursorIndexOfLeftArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftArmMuscle");
          final int _cursorIndexOfRightArmMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightArmMuscle");
          final int _cursorIndexOfLeftLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "leftLegMuscle");
          final int _cursorIndexOfRightLegMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "rightLegMuscle");
          final int _cursorIndexOfAllBodyMuscle = CursorUtil.getColumnIndexOrThrow(_cursor, "allBodyMuscle");
          final int _cursorIndexOfF1ExtendData = CursorUtil.getColumnIndexOrThrow(_cursor, "f1ExtendData");
          final int _cursorIndexOfBfaType = CursorUtil.getColumnIndexOrThrow(_cursor, "bfaType");
          final int _cursorIndexOfMuscleMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMax");
          final int _cursorIndexOfMuscleMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleMassMin");
          final int _cursorIndexOfBoneMax = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMax");
          final int _cursorIndexOfBoneMin = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMin");
          final int _cursorIndexOfWaterMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMax");
          final int _cursorIndexOfWaterMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMassMin");
          final int _cursorIndexOfProteinMassMax = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMax");
          final int _cursorIndexOfProteinMassMin = CursorUtil.getColumnIndexOrThrow(_cursor, "proteinMassMin");
          final int _cursorIndexOfStarFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "starFlag");
          // Capacity equals the number of rows waiting for upload.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          // Visits every matching row; an empty result gives an empty list.
          while (_cursor.moveToNext()) {
            final BodyFatData _item;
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
            // isDeleted is decoded as false for every row here because of the WHERE clause.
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
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final boolean _tmpIsGoogleFitUploaded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGoogleFitUploaded);
            _tmpIsGoogleFitUploaded = _tmp_3 != 0;
            final boolean _tmpIsFitbitUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFitbitUploaded);
            _tmpIsFitbitUploaded = _tmp_4 != 0;
            final int _tmpBabyFlag;
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            final int _tmpWeightSt;
            _tmpWeightSt = _cursor.getInt(_cursorIndexOfWeightSt);
            final int _tmpHr;
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
            final double _tmpBmi;
            _tmpBmi = _cursor.getDouble(_cursorIndexOfBmi);
            final double _tmpBodyFatPercent;
            _tmpBodyFatPercent = _cursor.getDouble(_cursorIndexOfBodyFatPercent);
            final double _tmpSubcutaneousFatPercent;
            _tmpSubcutaneousFatPercent = _cursor.getDouble(_cursorIndexOfSubcutaneousFatPercent);
            final double _tmpVisceralFat;
            _tmpVisceralFat = _cursor.getDouble(_cursorIndexOfVisceralFat);
            final double _tmpMusclePercent;
            _tmpMusclePercent = _cursor.getDouble(_cursorIndexOfMusclePercent);
            final double _tmpBmr;
            _tmpBmr = _cursor.getDouble(_cursorIndexOfBmr);
            final double _tmpBoneMass;
            _tmpBoneMass = _cursor.getDouble(_cursorIndexOfBoneMass);
            final double _tmpMoisturePercent;
            _tmpMoisturePercent = _cursor.getDouble(_cursorIndexOfMoisturePercent);
            final double _tmpPhysicalAge;
            _tmpPhysicalAge = _cursor.getDouble(_cursorIndexOfPhysicalAge);
            final double _tmpProteinPercent;
            _tmpProteinPercent = _cursor.getDouble(_cursorIndexOfProteinPercent);
            final double _tmpSmPercent;
            _tmpSmPercent = _cursor.getDouble(_cursorIndexOfSmPercent);
            final double _tmpBodyScore;
            _tmpBodyScore = _cursor.getDouble(_cursorIndexOfBodyScore);
            final int _tmpBodyType;
            _tmpBodyType = _cursor.getInt(_cursorIndexOfBodyType);
            final double _tmpImp;
            _tmpImp = _cursor.getDouble(_cursorIndexOfImp);
            final double _tmpImp2;
            _tmpImp2 = _cursor.getDouble(_cursorIndexOfImp2);
            final double _tmpImp3;
            _tmpImp3 = _cursor.getDouble(_cursorIndexOfImp3);
            final double _tmpImp4;
            _tmpImp4 = _cursor.getDouble(_cursorIndexOfImp4);
            final double _tmpImp5;
            _tmpImp5 = _cursor.getDouble(_cursorIndexOfImp5);
            final double _tmpImp6;
            _tmpImp6 = _cursor.getDouble(_cursorIndexOfImp6);
            final double _tmpImp7;
            _tmpImp7 = _cursor.getDouble(_cursorIndexOfImp7);
            final double _tmpImp8;
            _tmpImp8 = _cursor.getDouble(_cursorIndexOfImp8);
            final double _tmpImp9;
            _tmpImp9 = _cursor.getDouble(_cursorIndexOfImp9);
            final double _tmpImp10;
            _tmpImp10 = _cursor.getDouble(_cursorIndexOfImp10);
            final double _tmpSmi;
            _tmpSmi = _cursor.getDouble(_cursorIndexOfSmi);
            final int _tmpObesityDegree;
            _tmpObesityDegree = _cursor.getInt(_cursorIndexOfObesityDegree);
            final double _tmpIdealWeightKg;
            _tmpIdealWeightKg = _cursor.getDouble(_cursorIndexOfIdealWeightKg);
            final String _tmpCorrectMeasurement;
            if (_cursor.isNull(_cursorIndexOfCorrectMeasurement)) {
              _tmpCorrectMeasurement = null;
            } else {
              _tmpCorrectMeasurement = _cursor.getString(_cursorIndexOfCorrectMeasurement);
            }
            final double _tmpBfmControlKg;
            _tmpBfmControlKg = _cursor.getDouble(_cursorIndexOfBfmControlKg);
            final double _tmpFfmControlKg;
            _tmpFfmControlKg = _cursor.getDouble(_cursorIndexOfFfmControlKg);
            final double _tmpWeightControlKg;
            _tmpWeightControlKg = _cursor.getDouble(_cursorIndexOfWeightControlKg);
            final double _tmpWeightStandardKg;
            _tmpWeightStandardKg = _cursor.getDouble(_cursorIndexOfWeightStandardKg);
            final double _tmpBfmStandardKg;
            _tmpBfmStandardKg = _cursor.getDouble(_cursorIndexOfBfmStandardKg);
            final double _tmpSmmStandardKg;
            _tmpSmmStandardKg = _cursor.getDouble(_cursorIndexOfSmmStandardKg);
            final double _tmpFfmStandardKg;
            _tmpFfmStandardKg = _cursor.getDouble(_cursorIndexOfFfmStandardKg);
            final double _tmpLeftArmKg;
            _tmpLeftArmKg = _cursor.getDouble(_cursorIndexOfLeftArmKg);
            final double _tmpRightArmKg;
            _tmpRightArmKg = _cursor.getDouble(_cursorIndexOfRightArmKg);
            final double _tmpLeftLegKg;
            _tmpLeftLegKg = _cursor.getDouble(_cursorIndexOfLeftLegKg);
            final double _tmpRightLegKg;
            _tmpRightLegKg = _cursor.getDouble(_cursorIndexOfRightLegKg);
            final double _tmpAllBodyKg;
            _tmpAllBodyKg = _cursor.getDouble(_cursorIndexOfAllBodyKg);
            final double _tmpLeftArm;
            _tmpLeftArm = _cursor.getDouble(_cursorIndexOfLeftArm);
            final double _tmpRightArm;
            _tmpRightArm = _cursor.getDouble(_cursorIndexOfRightArm);
            final double _tmpLeftLeg;
            _tmpLeftLeg = _cursor.getDouble(_cursorIndexOfLeftLeg);
            final double _tmpRightLeg;
            _tmpRightLeg = _cursor.getDouble(_cursorIndexOfRightLeg);
            final double _tmpAllBody;
            _tmpAllBody = _cursor.getDouble(_cursorIndexOfAllBody);
            final double _tmpLeftArmMuscleKg;
            _tmpLeftArmMuscleKg = _cursor.getDouble(_cursorIndexOfLeftArmMuscleKg);
            final double _tmpRightArmMuscleKg;
            _tmpRightArmMuscleKg = _cursor.getDouble(_cursorIndexOfRightArmMuscleKg);
            final double _tmpLeftLegMuscleKg;
            _tmpLeftLegMuscleKg = _cursor.getDouble(_cursorIndexOfLeftLegMuscleKg);
            final double _tmpRightLegMuscleKg;
            _tmpRightLegMuscleKg = _cursor.getDouble(_cursorIndexOfRightLegMuscleKg);
            final double _tmpAllBodyMuscleKg;
            _tmpAllBodyMuscleKg = _cursor.getDouble(_cursorIndexOfAllBodyMuscleKg);
            final double _tmpLeftArmMuscle;
            _tmpLeftArmMuscle = _cursor.getDouble(_cursorIndexOfLeftArmMuscle);
            final double _tmpRightArmMuscle;
            _tmpRightArmMuscle = _cursor.getDouble(_cursorIndexOfRightArmMuscle);
            final double _tmpLeftLegMuscle;
            _tmpLeftLegMuscle = _cursor.getDouble(_cursorIndexOfLeftLegMuscle);
            final double _tmpRightLegMuscle;
            _tmpRightLegMuscle = _cursor.getDouble(_cursorIndexOfRightLegMuscle);
            final double _tmpAllBodyMuscle;
            _tmpAllBodyMuscle = _cursor.getDouble(_cursorIndexOfAllBodyMuscle);
            final String _tmpF1ExtendData;
            if (_cursor.isNull(_cursorIndexOfF1ExtendData)) {
              _tmpF1ExtendData = null;
            } else {
              _tmpF1ExtendData = _cursor.getString(_cursorIndexOfF1ExtendData);
            }
            final int _tmpBfaType;
            _tmpBfaType = _cursor.getInt(_cursorIndexOfBfaType);
            final double _tmpMuscleMassMax;
            _tmpMuscleMassMax = _cursor.getDouble(_cursorIndexOfMuscleMassMax);
            final double _tmpMuscleMassMin;
            _tmpMuscleMassMin = _cursor.getDouble(_cursorIndexOfMuscleMassMin);
            final double _tmpBoneMax;
            _tmpBoneMax = _cursor.getDouble(_cursorIndexOfBoneMax);
            final double _tmpBoneMin;
            _tmpBoneMin = _cursor.getDouble(_cursorIndexOfBoneMin);
            final double _tmpWaterMassMax;
            _tmpWaterMassMax = _cursor.getDouble(_cursorIndexOfWaterMassMax);
            final double _tmpWaterMassMin;
            _tmpWaterMassMin = _cursor.getDouble(_cursorIndexOfWaterMassMin);
            final double _tmpProteinMassMax;
            _tmpProteinMassMax = _cursor.getDouble(_cursorIndexOfProteinMassMax);
            final double _tmpProteinMassMin;
            _tmpProteinMassMin = _cursor.getDouble(_cursorIndexOfProteinMassMin);
            final int _tmpStarFlag;
            _tmpStarFlag = _cursor.getInt(_cursorIndexOfStarFlag);
            // Same positional mapping as the other full-row reads.
            _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor in finally so an exception during mapping does not leak it.
          _cursor.close();
          // Releases the query, since this read is not repeated.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read that returns which of the given serviceIds belong to this user's rows that are
  // marked read and not deleted; ids with no such row are left out of the result.
  @Override
  public List<Long> queryReadForServerId(final String userId, final List<Long> serviceIds) {
    // Built per call because the IN list length equals serviceIds.size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only serviceId is selected, so the cursor has one column, read by index 0 below.
    _stringBuilder.append("SELECT serviceId FROM body_fat_data WHERE  serviceId IN (");
    // serviceIds must not be null, since size() is called on it directly.
    final int _inputSize = serviceIds.size();
    // One "?" per id: two ids give "serviceId IN (?,?)". An empty list leaves "IN ()", which
    // matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The text ends with "userId =" and the next append supplies its single placeholder.
    _stringBuilder.append(") AND isRead = 1 AND isDeleted = 0 AND userId =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example: 2 ids give 3 arguments, ids at 1 and 2 and userId at 3.
    final int _argCount = 1 + _inputSize;
    // The pooled query is sized so that every index up to _argCount can be bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Long is unboxed into bindLong, in iteration order from index 1.
    for (Long _item : serviceIds) {
      // A null element binds NULL, which no row's serviceId matches through IN, while the other
      // ids still match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // userId takes the last index, 1 + _inputSize, after every id.
    _argIndex = 1 + _inputSize;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Rejects this blocking read when a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, with no coroutine or executor involved.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count so the list does not grow while filling.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      // The order follows SQLite's results, not the order of serviceIds, and a serviceId shared by
      // several matching rows appears once per row.
      while(_cursor.moveToNext()) {
        final Long _item_1;
        // The value is kept as a boxed Long so that a NULL in column 0 becomes null in the list.
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          // getLong reads the serviceId as stored by the insert's bindLong at index 1.
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      // Returns the collected ids to the caller once the cursor is exhausted.
      return _result;
    } finally {
      // Closes the cursor whether mapping finished or threw.
      _cursor.close();
      // Releases the pooled query right away, since this blocking read never reruns.
      _statement.release();
    }
  }

  // Returns an empty list because every column maps straight to a long, int, double or String,
  // with booleans converted inline, so Room needs no type converter for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
