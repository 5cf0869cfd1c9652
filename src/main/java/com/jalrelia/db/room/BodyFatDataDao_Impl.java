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

/**
 * Room DAO for the body_fat_data table. Seen from Java, each suspend method takes a Continuation
 * and returns Object. Every write runs in its own transaction.
 */
public final class BodyFatDataDao_Impl implements BodyFatDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BodyFatData> __insertionAdapterOfBodyFatData;

  private final EntityDeletionOrUpdateAdapter<BodyFatData> __deletionAdapterOfBodyFatData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOwnerUnknownData;

  public BodyFatDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBodyFatData = new EntityInsertionAdapter<BodyFatData>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that collides on a unique or primary key is deleted and the new
        // one is inserted, instead of the insert failing. The 91 column names and placeholders
        // must stay in the same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `body_fat_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`fileName`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`gender`,`age`,`isGoogleFitUploaded`,`isFitbitUploaded`,`babyFlag`,`weightKg`,`weightLb`,`weightSt`,`hr`,`bmi`,`bodyFatPercent`,`subcutaneousFatPercent`,`visceralFat`,`musclePercent`,`bmr`,`boneMass`,`moisturePercent`,`physicalAge`,`proteinPercent`,`smPercent`,`bodyScore`,`bodyType`,`imp`,`imp2`,`imp3`,`imp4`,`imp5`,`imp6`,`imp7`,`imp8`,`imp9`,`imp10`,`smi`,`obesityDegree`,`idealWeightKg`,`correctMeasurement`,`bfmControlKg`,`ffmControlKg`,`weightControlKg`,`weightStandardKg`,`bfmStandardKg`,`smmStandardKg`,`ffmStandardKg`,`leftArmKg`,`rightArmKg`,`leftLegKg`,`rightLegKg`,`allBodyKg`,`leftArm`,`rightArm`,`leftLeg`,`rightLeg`,`allBody`,`leftArmMuscleKg`,`rightArmMuscleKg`,`leftLegMuscleKg`,`rightLegMuscleKg`,`allBodyMuscleKg`,`leftArmMuscle`,`rightArmMuscle`,`leftLegMuscle`,`rightLegMuscle`,`allBodyMuscle`,`f1ExtendData`,`bfaType`,`muscleMassMax`,`muscleMassMin`,`boneMax`,`boneMin`,`waterMassMax`,`waterMassMin`,`proteinMassMax`,`proteinMassMin`,`starFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BodyFatData value) {
        // Each index is the column's 1-based position in the INSERT list above. Adding a column
        // there shifts every later index.
        stmt.bindLong(1, value.getServiceId());
        // Nullable strings are written as SQL NULL rather than as an empty string.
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
        if (value.getMemberId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberId());
        }
        stmt.bindLong(6, value.getDeviceType());
        // Booleans are stored as integers, 1 for true and 0 for false.
        final int _tmp = value.isUploaded() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getFileName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileName());
        }
        stmt.bindLong(10, value.getMeasureTime());
        stmt.bindLong(11, value.getMeasureDuration());
        if (value.getRemark() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRemark());
        }
        final int _tmp_2 = value.isRead() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getCreateTime());
        stmt.bindLong(15, value.getUpdateTime());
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
        if (value.getGender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGender());
        }
        if (value.getAge() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAge());
        }
        final int _tmp_3 = value.isGoogleFitUploaded() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4 = value.isFitbitUploaded() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        stmt.bindLong(22, value.getBabyFlag());
        stmt.bindDouble(23, value.getWeightKg());
        stmt.bindDouble(24, value.getWeightLb());
        stmt.bindLong(25, value.getWeightSt());
        stmt.bindLong(26, value.getHr());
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
        stmt.bindLong(39, value.getBodyType());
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
        stmt.bindLong(51, value.getObesityDegree());
        stmt.bindDouble(52, value.getIdealWeightKg());
        if (value.getCorrectMeasurement() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getCorrectMeasurement());
        }
        stmt.bindDouble(54, value.getBfmControlKg());
        stmt.bindDouble(55, value.getFfmControlKg());
        stmt.bindDouble(56, value.getWeightControlKg());
        stmt.bindDouble(57, value.getWeightStandardKg());
        stmt.bindDouble(58, value.getBfmStandardKg());
        stmt.bindDouble(59, value.getSmmStandardKg());
        stmt.bindDouble(60, value.getFfmStandardKg());
        stmt.bindDouble(61, value.getLeftArmKg());
        stmt.bindDouble(62, value.getRightArmKg());
        stmt.bindDouble(63, value.getLeftLegKg());
        stmt.bindDouble(64, value.getRightLegKg());
        stmt.bindDouble(65, value.getAllBodyKg());
        stmt.bindDouble(66, value.getLeftArm());
        stmt.bindDouble(67, value.getRightArm());
        stmt.bindDouble(68, value.getLeftLeg());
        stmt.bindDouble(69, value.getRightLeg());
        stmt.bindDouble(70, value.getAllBody());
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
        if (value.getF1ExtendData() == null) {
          stmt.bindNull(81);
        } else {
          stmt.bindString(81, value.getF1ExtendData());
        }
        stmt.bindLong(82, value.getBfaType());
        stmt.bindDouble(83, value.getMuscleMassMax());
        stmt.bindDouble(84, value.getMuscleMassMin());
        stmt.bindDouble(85, value.getBoneMax());
        stmt.bindDouble(86, value.getBoneMin());
        stmt.bindDouble(87, value.getWaterMassMax());
        stmt.bindDouble(88, value.getWaterMassMin());
        stmt.bindDouble(89, value.getProteinMassMax());
        stmt.bindDouble(90, value.getProteinMassMin());
        stmt.bindLong(91, value.getStarFlag());
      }
    };
    this.__deletionAdapterOfBodyFatData = new EntityDeletionOrUpdateAdapter<BodyFatData>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on userId and fileName, not on a single key. Because NULL = NULL is not
        // true in SQL, an entity with a null userId or fileName deletes nothing. Every row that
        // shares both values is removed together.
        return "DELETE FROM `body_fat_data` WHERE `userId` = ? AND `fileName` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BodyFatData value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: rows stay in the table with isDeleted set, and isUploaded is cleared so
        // they count as not uploaded. This matches every row for the user, across all members and
        // files.
        final String _query = "UPDATE body_fat_data SET isDeleted = 1 , isUploaded = 0  WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Also a soft delete, but unlike deleteByUserId it leaves isUploaded unchanged.
        final String _query = "UPDATE body_fat_data SET isDeleted = 1  WHERE memberId =? AND fileName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOwnerUnknownData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds memberId to placeholder 1 and userId to placeholder 2, the reverse of the method's
        // parameter order. Swapping the binding below would write each id into the other column.
        // Rows whose userId or memberId is NULL never satisfy these equality tests and stay
        // unchanged.
        final String _query = "UPDATE body_fat_data SET memberId =? , userId = ? WHERE userId = \"\" AND memberId = \"\"";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final BodyFatData bf,
      Continuation<? super Long> continuation) {
    // The true flag makes Room run the callable inside a transaction, off the caller's thread. The
    // returned Object is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the inserted row. After a REPLACE, this is the id of the
          // new row.
          long _result = __insertionAdapterOfBodyFatData.insertAndReturnId(bf);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<BodyFatData> bFs,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted under one transaction. If any insert throws,
          // setTransactionSuccessful is skipped and the entire list is rolled back. An empty list
          // writes nothing.
          __insertionAdapterOfBodyFatData.insert(bFs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final BodyFatData bf,
      Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // This is the number of rows the DELETE removed, or 0 when nothing matched.
          _total +=__deletionAdapterOfBodyFatData.handle(bf);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByUserId(final String userId,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is compiled once and reused. Each acquire must be paired with a
        // release, which the outer finally provides.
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
    }, continuation);
  }

  @Override
  public Object deleteByMemberId(final String memberId, final String fileName,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  @Override
  public void updateOwnerUnknownData(final String userId, final String memberId) {
    // Blocking call that runs on the caller's thread. It throws IllegalStateException if called
    // from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwnerUnknownData.acquire();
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
    // endTransaction rolls the update back unless setTransactionSuccessful was reached. The outer
    // finally releases the shared statement either way, so it can be reused.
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
}
