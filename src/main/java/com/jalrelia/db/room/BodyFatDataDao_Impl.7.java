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
 * Implements BodyFatDataDao on top of __db. Queries here are read from a SQLite cursor and mapped
 * column by column onto BodyFatData.
 */
public final class BodyFatDataDao_Impl implements BodyFatDataDao {
  /**
   * Used both to run queries and to track invalidation of tables, which drives the Flow returned
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Emits the latest four live measurements for one user and member, newest first, and emits again
   * whenever body_fat_data changes.
   */
  @Override
  public Flow<List<BodyFatData>> getLastBodyFatData(final String userId, final String memberId) {
    // Rows with isDeleted set are left out. With LIMIT 4 the list holds 0 to 4 items. In SQL, "=
    // NULL" is never true, so a null userId or memberId gives an empty list rather than matching
    // rows whose column is NULL.
    final String _sql = "SELECT * FROM body_fat_data  WHERE userId= ? AND memberId = ? AND isDeleted = 0 ORDER BY measureTime DESC LIMIT 4";
    // The argument count 2 must equal the number of "?" placeholders in _sql. Adding a filter
    // means raising this count and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indices are 1-based and follow the order of the placeholders: userId is 1 and memberId
    // is 2.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than throwing. Because of the "=" comparison,
    // such a query matches no rows.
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
    // The table array lists what the Flow observes. Any write to body_fat_data re-runs the query,
    // even a write for another user. If the query ever reads another table, that table must be
    // added here or its changes will not cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"body_fat_data"}, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // Every emission runs this query again with the same bound statement. That is why the
        // statement is only released in finalize and not after each call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // From here on the cursor must be closed on every path, including when a column lookup or
        // row read throws.
        try {
          // Each lookup throws if the named column is missing from the result. "SELECT *"
          // therefore has to match the columns read here. A renamed or removed column fails on the
          // first emission, not at build time.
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
          // getCount sizes the list, which holds at most 4 items because of LIMIT 4. With no
          // matching rows, an empty list is returned, not null.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          // Rows arrive in measureTime DESC order. The list keeps that order, so index 0 is the
          // latest measurement.
          while (_cursor.moveToNext()) {
            final BodyFatData _item;
            final long _tmpServiceId;
            // Primitive columns are read without a null check. A NULL stored there comes back as 0
            // under SQLite's type conversion.
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            // Text columns check isNull first so that a NULL becomes a Java null instead of
            // another value.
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
            // Booleans are stored as integers, and any nonzero value reads as true. For example, 1
            // or 2 gives true and 0 gives false.
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            // This column is the same one the query filters on. Every row reaching this point has
            // 0 here, so the flag is always false.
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
            // Age is kept as text, not a number. It may be null, and callers must parse it
            // themselves.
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
            // weightSt is read as an int, while weightKg and weightLb are read as doubles.
            // Changing its type means changing both the getter here and the field type in
            // BodyFatData.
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
            // The ten imp columns are read one by one, each into its own constructor argument,
            // from imp through imp10.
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
            // correctMeasurement is a nullable text column placed among numeric columns. Keep its
            // null check if it is moved.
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
            // f1ExtendData is held as raw text. Any structure inside it is parsed elsewhere.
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
            // Arguments are passed by position and must follow the parameter order of the
            // BodyFatData constructor exactly. Most of them are doubles, so swapping two of them
            // still compiles and silently stores values in the wrong fields. Add, remove or
            // reorder columns in this call and in the constructor together.
            _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor window even if a getter or the constructor
          // throws partway through the rows.
          _cursor.close();
        }
      }

      // The statement is shared by every re-run of call(). It is returned to the RoomSQLiteQuery
      // pool only once this Callable is garbage collected, after the Flow no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
