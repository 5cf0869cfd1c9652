package com.jalrelia.db.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads all non-deleted body fat records for a user and member as a flow,
 * mapping each cursor row onto a BodyFatData object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BodyFatDataDao_Impl implements BodyFatDataDao {
  // This database handle is used both to register the flow's table observer and to run each query,
  // so both must refer to the same database.
  private final RoomDatabase __db;

  // Returns a flow that emits the current non-deleted records for one user and member, newest
  // first. It emits again after every change to body_fat_data. Null arguments match no rows. The
  // query runs when the flow is collected, not when this method is called.
  @Override
  public kotlinx.coroutines.flow.Flow<List<BodyFatData>> getAllBodyFatData(String userId,
      String memberId) {
    // The isDeleted = 0 filter drops soft-deleted rows, so deleting a record from this list means
    // setting the flag rather than removing the row. Results come newest first by measureTime, so
    // index 0 of the emitted list is the latest measurement. With SELECT *, every column of the
    // table is returned and located by name below.
    final String _sql = "SELECT * FROM body_fat_data  WHERE userId= ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC ";
    // The argument count of 2 must equal the number of ? placeholders in the SQL. Bind indices run
    // from 1 to that count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Index 1 corresponds to the first ? in the SQL (userId), and index 2 below to memberId.
    // Reordering the WHERE clause requires swapping these bindings.
    int _argIndex = 1;
    // A null userId is bound as SQL NULL. Because "userId = NULL" is never true in SQL, a null
    // argument gives an empty list rather than all users' rows. The same rule holds for memberId.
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
    // The flow reruns call() whenever Room marks any table in this array as changed. Here that is
    // only body_fat_data, so any write to that table re-queries, even a write for another user or
    // member. If the query ever reads from another table, that table must be added here or its
    // changes will not reach collectors. The false flag means the read does not run inside a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"body_fat_data"}, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // Each rerun opens a fresh cursor over the shared statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor even when a column lookup or row mapping throws. The
        // exception then propagates to the flow's collector.
        try {
          // Column positions are looked up once per query, not once per row. getColumnIndexOrThrow
          // throws if a name is absent, so renaming or dropping a column in the table without
          // updating these names fails the whole query. A silent misread cannot happen.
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
          // The list is pre-sized from the row count. With no matching rows, the flow emits an
          // empty list, never null.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and skips
          // entirely on an empty cursor.
          while(_cursor.moveToNext()) {
            final BodyFatData _item;
            final long _tmpServiceId;
            // Primitive columns are read without a null check, so a NULL stored in one of them
            // does not come back as null. Only the String fields are null-checked.
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            // String columns are tested with isNull first, so a database NULL stays null in the
            // object instead of being turned into some other value.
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
            // deviceType is read as a plain int, and any value is passed through without a range
            // check.
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            // Booleans are stored as integers, and any non-zero value counts as true. For example,
            // 1 or 2 gives true and 0 gives false. The other flag columns below follow the same
            // rule.
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            // Because the query keeps only rows where isDeleted = 0, this value is always false in
            // the emitted objects.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final long _tmpMeasureTime;
            // measureTime is the column the SQL sorts on, so rows arrive here already in
            // descending measureTime order. The list keeps that order because items are only
            // appended.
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
            // age is stored and read as text, not as a number, so numeric comparisons on it need
            // parsing by the caller.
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
            // babyFlag, bodyType, obesityDegree, bfaType and starFlag are kept as raw integers. No
            // boolean conversion is applied to them, unlike the is* columns.
            final int _tmpBabyFlag;
            _tmpBabyFlag = _cursor.getInt(_cursorIndexOfBabyFlag);
            final double _tmpWeightKg;
            _tmpWeightKg = _cursor.getDouble(_cursorIndexOfWeightKg);
            final double _tmpWeightLb;
            _tmpWeightLb = _cursor.getDouble(_cursorIndexOfWeightLb);
            // weightSt is read as an int while weightKg and weightLb are doubles, so any
            // fractional part stored in this column is dropped on read.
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
            // correctMeasurement is a nullable string, not a boolean flag, and is passed on as
            // read.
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
            // f1ExtendData is passed through as an unparsed string and may be null.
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
            // The arguments are passed by position and must match the parameter order of the
            // BodyFatData constructor exactly. Many neighbouring parameters are doubles, so
            // swapping two of them still compiles and silently stores values in the wrong fields.
            // A new column has to be read above and inserted here at its constructor position.
            _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            // Items are appended in cursor order, so the list matches the SQL ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor for every run, including reruns triggered by table
          // changes. Only the statement outlives a single run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage-collected, not after each
        // query. The flow reruns call() every time the table changes and rebinds nothing, so every
        // rerun reuses the same bound statement. Releasing it inside call() or in the finally
        // block would leave later reruns without their query or arguments.
        _statement.release();
      }
    });
  }
}
