package com.jalrelia.db.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation that maps each body_fat_data row onto a BodyFatData through its full
 * positional constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BodyFatDataDao_Impl implements BodyFatDataDao {
  // Database that both opens the cursor and schedules the coroutine work for every query in this
  // class.
  private final RoomDatabase __db;

  // Java view of a suspend function. The Continuation is the caller's coroutine, and the Object
  // returned is either the finished list or the coroutine suspension marker.
  @Override
  public Object getBodyFatDataByUserId(final String userId,
      final Continuation<? super List<BodyFatData>> $completion) {
    // Rows with isDeleted set are left out. Results come newest measureTime first, and rows with
    // equal measureTime come back in no guaranteed order.
    final String _sql = "SELECT * FROM body_fat_data WHERE userId = ? AND isDeleted = 0  ORDER BY measureTime DESC ";
    // The argument count of 1 must match the single "?" in the SQL. Adding a placeholder means
    // raising this count and binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null userId binds SQL NULL, and "userId = NULL" is never true in SQLite, so a null id
    // returns an empty list rather than the rows whose userId is NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument false runs this without a transaction, which is enough for one SELECT.
    // The cancellation signal lets Room stop the work when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BodyFatData>>() {
      @Override
      public List<BodyFatData> call() throws Exception {
        // The query runs against the same database the coroutine was started on. The cursor is
        // only valid inside this call, which is why every value is copied into the entity before
        // returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column index is resolved once, before the loop, instead of per row.
          // getColumnIndexOrThrow throws if a name is absent, so renaming an entity column without
          // renaming it here fails on the first query, not silently.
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
          // The list is sized from the row count up front. A user with no matching rows gets an
          // empty list, never null.
          final List<BodyFatData> _result = new ArrayList<BodyFatData>(_cursor.getCount());
          // Each loop pass builds one BodyFatData from the current row, in the cursor's order, so
          // the list keeps the newest-first ordering from the SQL.
          while(_cursor.moveToNext()) {
            final long _tmpServiceId;
            // serviceId is read as a long, so a NULL there becomes 0 like the other primitive
            // columns.
            _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            final String _tmpDeviceName;
            // String columns are checked with isNull first, so a NULL stays null in the entity
            // instead of being read as text.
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
            // Primitive columns are read without an isNull check, so a NULL stored in any int,
            // long or double column comes back as 0 or 0.0 and cannot be told apart from a real
            // zero.
            _tmpDeviceType = _cursor.getInt(_cursorIndexOfDeviceType);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            // Booleans are stored as integers and any nonzero value counts as true. A stored 1 or
            // 2 both give true, and only 0 gives false.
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
            // measureTime is the sort key of the query. It is read as a long with no null check,
            // so a row missing it reads as 0.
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
            // age is stored and read as text, not as a number, so callers must parse it themselves
            // and may receive null.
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
            // weightSt is read as an int while weightKg and weightLb are doubles, so any
            // fractional part stored in that column is dropped here.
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
            // correctMeasurement is a nullable text column, unlike the numeric measurement fields
            // around it, which read NULL as 0.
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
            // f1ExtendData is read as raw text and passed through unparsed. It may be null.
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
            // Arguments are positional and must follow the BodyFatData constructor's parameter
            // order exactly. Many neighbours share a type, such as imp through imp10 or the arm
            // and leg doubles, so swapping two of them still compiles and silently puts values in
            // the wrong fields.
            final BodyFatData _item = new BodyFatData(_tmpServiceId,_tmpDeviceName,_tmpDeviceMacAddress,_tmpUserId,_tmpMemberId,_tmpDeviceType,_tmpIsUploaded,_tmpIsDeleted,_tmpFileName,_tmpMeasureTime,_tmpMeasureDuration,_tmpRemark,_tmpIsRead,_tmpCreateTime,_tmpUpdateTime,_tmpDeviceSn,_tmpBranchCode,_tmpGender,_tmpAge,_tmpIsGoogleFitUploaded,_tmpIsFitbitUploaded,_tmpBabyFlag,_tmpWeightKg,_tmpWeightLb,_tmpWeightSt,_tmpHr,_tmpBmi,_tmpBodyFatPercent,_tmpSubcutaneousFatPercent,_tmpVisceralFat,_tmpMusclePercent,_tmpBmr,_tmpBoneMass,_tmpMoisturePercent,_tmpPhysicalAge,_tmpProteinPercent,_tmpSmPercent,_tmpBodyScore,_tmpBodyType,_tmpImp,_tmpImp2,_tmpImp3,_tmpImp4,_tmpImp5,_tmpImp6,_tmpImp7,_tmpImp8,_tmpImp9,_tmpImp10,_tmpSmi,_tmpObesityDegree,_tmpIdealWeightKg,_tmpCorrectMeasurement,_tmpBfmControlKg,_tmpFfmControlKg,_tmpWeightControlKg,_tmpWeightStandardKg,_tmpBfmStandardKg,_tmpSmmStandardKg,_tmpFfmStandardKg,_tmpLeftArmKg,_tmpRightArmKg,_tmpLeftLegKg,_tmpRightLegKg,_tmpAllBodyKg,_tmpLeftArm,_tmpRightArm,_tmpLeftLeg,_tmpRightLeg,_tmpAllBody,_tmpLeftArmMuscleKg,_tmpRightArmMuscleKg,_tmpLeftLegMuscleKg,_tmpRightLegMuscleKg,_tmpAllBodyMuscleKg,_tmpLeftArmMuscle,_tmpRightArmMuscle,_tmpLeftLegMuscle,_tmpRightLegMuscle,_tmpAllBodyMuscle,_tmpF1ExtendData,_tmpBfaType,_tmpMuscleMassMax,_tmpMuscleMassMin,_tmpBoneMax,_tmpBoneMin,_tmpWaterMassMax,_tmpWaterMassMin,_tmpProteinMassMax,_tmpProteinMassMin,_tmpStarFlag);
            _result.add(_item);
          }
          // Returned only after the loop reads every row; the finally block below still runs after
          // this return.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
