/*
 * Defines the 34-table SQLite schema of the app database and connects it to Room's open cycle.
 * createOpenHelper wraps a delegate in RoomOpenHelper. On a new file that helper runs
 * createAllTables. On an older file it runs the chained auto migrations and then onValidateSchema.
 * On every open it checks the stored identity hash and calls onOpen. Validation builds the
 * expected shape of each table and compares it with what TableInfo.read finds in the file,
 * stopping at the first table that differs. The same 34 table names appear in five places:
 * creation, drops, validation, invalidation tracking and clearAllTables. Adding or renaming a
 * table means editing all five together. DAO instances are built on first request under a lock on
 * this object and cached.
 */
package com.jalrelia.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalrelia.db.room.config.BabyPatchDao;
import com.jalrelia.db.room.config.BabySleepClipDao;
import com.jalrelia.db.room.config.BabyToneConfigDao;
import com.jalrelia.db.room.config.BloodConfigDao;
import com.jalrelia.db.room.config.BpConfigDao;
import com.jalrelia.db.room.config.DevicePersonalConfigDao;
import com.jalrelia.db.room.config.DuoEKConfigDao;
import com.jalrelia.db.room.config.Er3Dao;
import com.jalrelia.db.room.config.M1ConfigDao;
import com.jalrelia.db.room.config.O2ConfigDao;
import com.jalrelia.db.room.config.OxyConfigDao;
import com.jalrelia.db.room.config.IxnedexConfigDao;
import java.util.HashMap;
import java.util.HashSet;
import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.jalrelia.db.room.config.BabyPatchDao_Impl;
import com.jalrelia.db.room.config.BabySleepClipDao_Impl;
import com.jalrelia.db.room.config.BabyToneConfigDao_Impl;
import com.jalrelia.db.room.config.BloodConfigDao_Impl;
import com.jalrelia.db.room.config.BpConfigDao_Impl;
import com.jalrelia.db.room.config.DevicePersonalConfigDao_Impl;
import com.jalrelia.db.room.config.DuoEKConfigDao_Impl;
import com.jalrelia.db.room.config.Er3Dao_Impl;
import com.jalrelia.db.room.config.IxnedexConfigDao_Impl;
import com.jalrelia.db.room.config.M1ConfigDao_Impl;
import com.jalrelia.db.room.config.O2ConfigDao_Impl;
import com.jalrelia.db.room.config.OxyConfigDao_Impl;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Room database implementation that holds the cached DAO instances and creates the open helper,
// which creates, drops and validates the database schema.
/**
 * Lazily created, double-checked accessors that return each DAO implementation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Builds the helper that Room uses for every connection to the file. The delegate supplies the
  // schema steps, and RoomOpenHelper wraps it with version 35 and two hash strings. The first hash
  // must equal the value createAllTables writes into room_master_table. The second is also
  // accepted when the stored identity is checked on open. The wrapped callback goes into a
  // SupportSQLiteOpenHelper configuration with the context and file name taken from config.
  // Nothing is opened here; the file opens on the first getWritableDatabase or getReadableDatabase
  // call.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 35 is the schema version this delegate describes, and it matches the last target of the auto
    // migration chain, 34 to 35. When the file reports a lower version, RoomOpenHelper first needs
    // a path of migrations up to 35. It then validates the result against onValidateSchema. With
    // no path, it falls back to dropAllTables and createAllTables only if destructive migration is
    // allowed by the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(35) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // device_info is keyed by three text columns, deviceName, deviceSn and userId. The same
        // device name and serial can therefore appear once for each user, and a second row with
        // the same three values is rejected as a key conflict. All 23 columns are NOT NULL. Only
        // doNotAsyncDate carries a default, the empty-string literal. SQLite's ALTER TABLE ADD
        // COLUMN rejects a NOT NULL column without a non-null default, so any column added to an
        // existing table needs one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`deviceName` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `hardwareVer` TEXT NOT NULL, `softwareVer` TEXT NOT NULL, `mac` TEXT NOT NULL, `protocolVer` TEXT NOT NULL, `bootloaderVer` TEXT NOT NULL, `uploadDeviceId` TEXT NOT NULL, `fileParsingProtocol` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `userId` TEXT NOT NULL, `remoteId` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `shareFromLinkId` INTEGER NOT NULL, `shareAt` TEXT NOT NULL, `shareFromUserId` TEXT NOT NULL, `shareFromUserName` TEXT NOT NULL, `shareFromUserEmail` TEXT NOT NULL, `doNotAsyncDate` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`deviceName`, `deviceSn`, `userId`))");
        // o2_config holds one row per pair of deviceName and mac. Every column from region through
        // spo2Switch is declared TEXT, while offlineSwitch, figureSwitch, appSpo2Switch,
        // appPrSwitch and storageInterval are INTEGER. The validation block for o2_config repeats
        // exactly these types, so changing a column's type here without changing it there makes
        // every open fail validation. storageInterval is the only column with a default, 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `o2_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `region` TEXT NOT NULL, `model` TEXT NOT NULL, `time` TEXT NOT NULL, `battery` TEXT NOT NULL, `batteryState` TEXT NOT NULL, `oxyThr` TEXT NOT NULL, `motor` TEXT NOT NULL, `buzzer` TEXT NOT NULL, `pedtar` TEXT NOT NULL, `mode` TEXT NOT NULL, `fileList` TEXT NOT NULL, `lightStrength` TEXT NOT NULL, `lightingMode` TEXT NOT NULL, `heartRateHighThr` TEXT NOT NULL, `heartRateLowThr` TEXT NOT NULL, `heartRateSwitch` TEXT NOT NULL, `oxySwitch` TEXT NOT NULL, `state` TEXT NOT NULL, `motionSwitch` TEXT NOT NULL, `motionThr` TEXT NOT NULL, `noValueSwitch` TEXT NOT NULL, `noValueThr` TEXT NOT NULL, `spo2Switch` TEXT NOT NULL, `offlineSwitch` INTEGER NOT NULL, `figureSwitch` INTEGER NOT NULL, `appSpo2Switch` INTEGER NOT NULL, `appPrSwitch` INTEGER NOT NULL, `storageInterval` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`deviceName`, `mac`))");
        // duoek_config is keyed by deviceName and mac, like the other config tables. The last four
        // columns, eventSwitch, hrHighSwitch, hrLowSwitch and lowHr, default to 0 while the
        // thirteen before them have no default. A new NOT NULL column appended to this table
        // should follow the same pattern so existing rows can be filled.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `duoek_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `productTypeName` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `curTime` TEXT NOT NULL, `protocolDataMaxLen` INTEGER NOT NULL, `snLength` INTEGER NOT NULL, `switcher` INTEGER NOT NULL, `vector` INTEGER NOT NULL, `motionCount` INTEGER NOT NULL, `motionWindows` INTEGER NOT NULL, `hr1` INTEGER NOT NULL, `hr2` INTEGER NOT NULL, `eventSwitch` INTEGER NOT NULL DEFAULT 0, `hrHighSwitch` INTEGER NOT NULL DEFAULT 0, `hrLowSwitch` INTEGER NOT NULL DEFAULT 0, `lowHr` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`deviceName`, `mac`))");
        // bp_config stores time as INTEGER, whereas o2_config and oxy_config store a column of the
        // same name as TEXT. Code copying values between these tables has to convert between the
        // two. language is the single column with a default, 0. The primary key is again the pair
        // deviceName and mac.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bp_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `protocolMaxLen` INTEGER NOT NULL, `snLen` INTEGER NOT NULL, `heartSoundSwitch` INTEGER NOT NULL, `prevCalibZero` INTEGER NOT NULL, `lastCalibZero` INTEGER NOT NULL, `calibSlope` INTEGER NOT NULL, `slopePressure` INTEGER NOT NULL, `calibTicks` INTEGER NOT NULL, `sleepTicks` INTEGER NOT NULL, `bpTestTargetPressure` INTEGER NOT NULL, `avgMeasureMode` INTEGER NOT NULL, `volume` INTEGER NOT NULL, `language` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`deviceName`, `mac`))");
        // oxy_config mixes TEXT columns (region, model, time, batteryValue, modeMsg) with INTEGER
        // switches and thresholds. Unlike o2_config, none of its 19 columns has a default. A row
        // insert must therefore supply every column, or SQLite rejects it for violating NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `oxy_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `region` TEXT NOT NULL, `model` TEXT NOT NULL, `pedTar` INTEGER NOT NULL, `time` TEXT NOT NULL, `batteryState` INTEGER NOT NULL, `batteryValue` TEXT NOT NULL, `oxiThr` INTEGER NOT NULL, `motor` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `modeMsg` TEXT NOT NULL, `oxiSwitch` INTEGER NOT NULL, `hrSwitch` INTEGER NOT NULL, `hrLowThr` INTEGER NOT NULL, `hrHighThr` INTEGER NOT NULL, `state` INTEGER NOT NULL, `lightingMode` INTEGER NOT NULL, `lightStrength` INTEGER NOT NULL, PRIMARY KEY(`deviceName`, `mac`))");
        // baby_tone_config is the smallest config table. It has the deviceName and mac key plus
        // three INTEGER columns, volume, strength and battery, all NOT NULL and without defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_tone_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `volume` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `battery` INTEGER NOT NULL, PRIMARY KEY(`deviceName`, `mac`))");
        // ixnedex_config keeps languageVer as INTEGER but language and mode as TEXT. The
        // validation block must record the same split, because TableInfo compares column type
        // affinity. An INTEGER declared here but TEXT there counts as a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ixnedex_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `region` TEXT NOT NULL, `model` TEXT NOT NULL, `languageVer` INTEGER NOT NULL, `language` TEXT NOT NULL, `mode` TEXT NOT NULL, PRIMARY KEY(`deviceName`, `mac`))");
        // m1_config has seven columns, all NOT NULL with no defaults. Besides the deviceName and
        // mac key, the other five columns are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `m1_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `battery` INTEGER NOT NULL, `isHeating` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `strength` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`deviceName`, `mac`))");
        // blood_oxy_data is keyed by userId and fileName, so a file name can repeat across users
        // but only once per user. Its 43 columns start with the same header block used by the
        // other measurement tables (serviceId, device fields, userId, memberId, flags and times).
        // Every column from low90PercentDuration onward that carries a default uses 0, and
        // branchCode defaults to the empty-string literal. o2Score and originalFileUrl are TEXT
        // with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, `sleepStartTime` INTEGER NOT NULL DEFAULT 0, `sleepEndTime` INTEGER NOT NULL DEFAULT 0, `awakeDuration` INTEGER NOT NULL DEFAULT 0, `deepSleepDuration` INTEGER NOT NULL DEFAULT 0, `lightSleepDuration` INTEGER NOT NULL DEFAULT 0, `wakeCount` INTEGER NOT NULL DEFAULT 0, `sleepQualityScore` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // baby_tone_data shares the userId plus fileName key and the common header columns. It
        // names its length column testDuration where most data tables use measureDuration.
        // dataRecords and kickRecords are TEXT columns with no default. The trailing two INTEGER
        // columns default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_tone_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `testDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `deviceSn` TEXT NOT NULL, `kicks` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `soundFileUrl` TEXT NOT NULL, `averageHr` INTEGER NOT NULL, `maxHr` INTEGER NOT NULL, `minHr` INTEGER NOT NULL, `hasSound` INTEGER NOT NULL, `dataRecords` TEXT NOT NULL, `kickRecords` TEXT NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // temp_data is the first table here with REAL columns: temp, celDegree, fahDegree,
        // maximumTemp, minimumTemp, minSettingTemp and maxSettingTemp. The REAL defaults are
        // written as 0 in SQL and as "0" in validation, and those two texts must stay identical.
        // fileUrl defaults to the empty-string literal. The key is again userId and fileName.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `temp_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `temp` REAL NOT NULL, `tempUnit` INTEGER NOT NULL, `celDegree` REAL NOT NULL, `fahDegree` REAL NOT NULL, `mode` INTEGER NOT NULL, `tempArray` TEXT NOT NULL, `maximumTemp` REAL NOT NULL DEFAULT 0, `minimumTemp` REAL NOT NULL DEFAULT 0, `fileUrl` TEXT NOT NULL DEFAULT '', `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, `minSettingTemp` REAL NOT NULL DEFAULT 0, `maxSettingTemp` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // ecg_data has 44 columns keyed by userId and fileName. terminalType defaults to 1, the
        // only default in this table that is neither 0 nor the empty-string literal. A row
        // inserted without that column gets 1. fileId, aiEvent and branchCode default to the
        // empty-string literal. The remaining TEXT analysis and diagnosis columns have no default
        // and must be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecg_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `fileId` TEXT NOT NULL DEFAULT '', `analysisUrl` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `analysisState` INTEGER NOT NULL, `measureMode` INTEGER NOT NULL, `filterMode` INTEGER NOT NULL, `connectMode` INTEGER NOT NULL, `analysisReport` TEXT NOT NULL, `member` TEXT NOT NULL, `avatar` TEXT NOT NULL, `aiDiagnosisCode` TEXT NOT NULL, `aiDiagnosis` TEXT NOT NULL, `aiSuggestion` TEXT NOT NULL, `diagnosisResult` TEXT NOT NULL, `aiEvent` TEXT NOT NULL DEFAULT '', `hr` INTEGER NOT NULL, `minHr` INTEGER NOT NULL, `maxHr` INTEGER NOT NULL, `avgHr` INTEGER NOT NULL, `age` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `terminalType` INTEGER NOT NULL DEFAULT 1, `analysisTime` TEXT NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `dataFrom` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, `isPremiumReport` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // user_data is the only table with a rowid-style key. id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so inserting NULL assigns the next number, and numbers of deleted rows
        // are not reused. SQLite keeps that counter in sqlite_sequence, which DELETE does not
        // reset. After clearAllTables, new ids therefore continue above the highest id ever given.
        // memberId and startMemberId are INTEGER here although the measurement tables hold
        // memberId as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `memberId` INTEGER NOT NULL, `startMemberId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `name` TEXT NOT NULL, `gender` TEXT NOT NULL, `birthday` TEXT NOT NULL, `height` TEXT NOT NULL, `weight` TEXT NOT NULL, `avatar` TEXT NOT NULL, `remark` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isAiDefault` INTEGER NOT NULL, `isHostUser` INTEGER NOT NULL, `isMainUser` INTEGER NOT NULL, `locationBase64Path` TEXT NOT NULL, `targetWeight` TEXT NOT NULL, `isSportsman` INTEGER NOT NULL, `googleFit` INTEGER NOT NULL, `isBaby` INTEGER NOT NULL, `fitbit` INTEGER NOT NULL, `isCurMember` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL)");
        // body_fat_data is the widest table, with 91 columns keyed by userId and fileName. gender
        // and age are TEXT here, while ecg_data stores them as INTEGER. bfaType defaults to 6. The
        // nine min and max mass columns default to 0.0, written with the decimal point. Validation
        // records that default text as "0.0", so rewriting it as 0 on one side alone breaks the
        // default comparison for these columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `body_fat_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `gender` TEXT NOT NULL, `age` TEXT NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL, `isFitbitUploaded` INTEGER NOT NULL, `babyFlag` INTEGER NOT NULL, `weightKg` REAL NOT NULL, `weightLb` REAL NOT NULL, `weightSt` INTEGER NOT NULL, `hr` INTEGER NOT NULL, `bmi` REAL NOT NULL, `bodyFatPercent` REAL NOT NULL, `subcutaneousFatPercent` REAL NOT NULL, `visceralFat` REAL NOT NULL, `musclePercent` REAL NOT NULL, `bmr` REAL NOT NULL, `boneMass` REAL NOT NULL, `moisturePercent` REAL NOT NULL, `physicalAge` REAL NOT NULL, `proteinPercent` REAL NOT NULL, `smPercent` REAL NOT NULL, `bodyScore` REAL NOT NULL, `bodyType` INTEGER NOT NULL, `imp` REAL NOT NULL, `imp2` REAL NOT NULL, `imp3` REAL NOT NULL, `imp4` REAL NOT NULL, `imp5` REAL NOT NULL, `imp6` REAL NOT NULL, `imp7` REAL NOT NULL, `imp8` REAL NOT NULL, `imp9` REAL NOT NULL, `imp10` REAL NOT NULL, `smi` REAL NOT NULL, `obesityDegree` INTEGER NOT NULL, `idealWeightKg` REAL NOT NULL, `correctMeasurement` TEXT NOT NULL, `bfmControlKg` REAL NOT NULL, `ffmControlKg` REAL NOT NULL, `weightControlKg` REAL NOT NULL, `weightStandardKg` REAL NOT NULL, `bfmStandardKg` REAL NOT NULL, `smmStandardKg` REAL NOT NULL, `ffmStandardKg` REAL NOT NULL, `leftArmKg` REAL NOT NULL, `rightArmKg` REAL NOT NULL, `leftLegKg` REAL NOT NULL, `rightLegKg` REAL NOT NULL, `allBodyKg` REAL NOT NULL, `leftArm` REAL NOT NULL, `rightArm` REAL NOT NULL, `leftLeg` REAL NOT NULL, `rightLeg` REAL NOT NULL, `allBody` REAL NOT NULL, `leftArmMuscleKg` REAL NOT NULL, `rightArmMuscleKg` REAL NOT NULL, `leftLegMuscleKg` REAL NOT NULL, `rightLegMuscleKg` REAL NOT NULL, `allBodyMuscleKg` REAL NOT NULL, `leftArmMuscle` REAL NOT NULL, `rightArmMuscle` REAL NOT NULL, `leftLegMuscle` REAL NOT NULL, `rightLegMuscle` REAL NOT NULL, `allBodyMuscle` REAL NOT NULL, `f1ExtendData` TEXT NOT NULL, `bfaType` INTEGER NOT NULL DEFAULT 6, `muscleMassMax` REAL NOT NULL DEFAULT 0.0, `muscleMassMin` REAL NOT NULL DEFAULT 0.0, `boneMax` REAL NOT NULL DEFAULT 0.0, `boneMin` REAL NOT NULL DEFAULT 0.0, `waterMassMax` REAL NOT NULL DEFAULT 0.0, `waterMassMin` REAL NOT NULL DEFAULT 0.0, `proteinMassMax` REAL NOT NULL DEFAULT 0.0, `proteinMassMin` REAL NOT NULL DEFAULT 0.0, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // bp_data keeps the userId and fileName key. It adds fileId with an empty-string default
        // and five INTEGER readings: sys, dia, map, pulseRate and dataType. Only fileId,
        // branchCode and the last two INTEGER columns carry defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bp_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `fileId` TEXT NOT NULL DEFAULT '', `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `sys` INTEGER NOT NULL, `dia` INTEGER NOT NULL, `map` INTEGER NOT NULL, `pulseRate` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // In hr_data, avgHr is the one column declared without NOT NULL, so it can hold NULL while
        // maxHr and minHr cannot. Validation marks it with notNull false to match. Reading code
        // has to allow for a missing average.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hr_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `waveDataUrl` TEXT NOT NULL, `maxHr` INTEGER NOT NULL, `minHr` INTEGER NOT NULL, `avgHr` INTEGER, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // device_personal_config is keyed by the pair id and branchCode, not by device name. The
        // same id may therefore exist once per branch code. createTime and updateTime are TEXT
        // here, while the measurement tables store them as INTEGER. None of its 21 columns has a
        // default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_personal_config` (`id` INTEGER NOT NULL, `branchCode` TEXT NOT NULL, `brandSubject` TEXT NOT NULL, `productType` INTEGER NOT NULL, `deviceMode` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `blueToothName` TEXT NOT NULL, `materialNo` TEXT NOT NULL, `snLength` TEXT NOT NULL, `remark` TEXT NOT NULL, `realTimeLogoFlag` INTEGER NOT NULL, `realTimeLogoUrl` TEXT NOT NULL, `myPageHelpFlag` INTEGER NOT NULL, `myPageHelpUrl` TEXT NOT NULL, `visitWebsiteFlag` INTEGER NOT NULL, `websiteUrl` TEXT NOT NULL, `memberCenterFlag` INTEGER NOT NULL, `afterSaleEmail` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, PRIMARY KEY(`id`, `branchCode`))");
        // blood_sugar_data stores value as REAL and unit as TEXT defaulting to the empty-string
        // literal. blood_lipids_data, by contrast, keeps unit as INTEGER. fileName comes before
        // branchCode in this table's column list. Column order does not affect validation, which
        // compares by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blood_sugar_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `fileName` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `type` INTEGER NOT NULL, `value` REAL NOT NULL, `state` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `unit` TEXT NOT NULL DEFAULT '', `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // blood_lipids_data holds five REAL readings (chol, trig, hdl, ldl, cholhdl) and an
        // INTEGER unit with no default. Only branchCode and starFlag carry defaults. The key is
        // userId and fileName.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blood_lipids_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `fileName` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `chol` REAL NOT NULL, `trig` REAL NOT NULL, `hdl` REAL NOT NULL, `ldl` REAL NOT NULL, `cholhdl` REAL NOT NULL, `unit` INTEGER NOT NULL, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // blood_config has four columns. Both non-key columns, glucometerType and ecgType, default
        // to 0, so a row can be created from the deviceName and mac key alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blood_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `glucometerType` INTEGER NOT NULL DEFAULT 0, `ecgType` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`deviceName`, `mac`))");
        // er3_config requires er3Mode on every insert, since it has no default. The other six
        // non-key columns all declare defaults, and validation lists the same default texts. The
        // key is deviceName and mac.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `er3_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `er3Mode` INTEGER NOT NULL, `isEuroStandard` INTEGER NOT NULL DEFAULT false, `logo` INTEGER NOT NULL DEFAULT 0, `highHrSwitch` INTEGER NOT NULL DEFAULT false, `lowHrSwitch` INTEGER NOT NULL DEFAULT false, `lowHr` INTEGER NOT NULL DEFAULT 0, `highHr` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`deviceName`, `mac`))");
        // sub_device_info has the longest key in the schema: deviceName, deviceSn, userId,
        // mainDeviceName and mainDeviceSn, in that order. The same sub-device can be recorded
        // under several main devices for the same user. mainDeviceMac and mainDeviceType are not
        // part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sub_device_info` (`userId` TEXT NOT NULL, `mainDeviceName` TEXT NOT NULL, `mainDeviceSn` TEXT NOT NULL, `mainDeviceMac` TEXT NOT NULL, `mainDeviceType` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceSn` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `branchCode` TEXT NOT NULL, `hardwareVer` TEXT NOT NULL, `softwareVer` TEXT NOT NULL, `mac` TEXT NOT NULL, `protocolVer` TEXT NOT NULL, `bootloaderVer` TEXT NOT NULL, `fileParsingProtocol` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, PRIMARY KEY(`deviceName`, `deviceSn`, `userId`, `mainDeviceName`, `mainDeviceSn`))");
        // sleep_data keeps branchCode NOT NULL with no default, unlike most data tables, where it
        // defaults to the empty-string literal. Inserts must therefore give it a value. odi is
        // REAL. sleepItems is TEXT with no default, and sleepTags defaults to the empty-string
        // literal. starFlag and dataSampleInterval default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `startSleep` INTEGER NOT NULL, `endSleep` INTEGER NOT NULL, `wakingTimes` INTEGER NOT NULL, `awakeTime` INTEGER NOT NULL, `remTime` INTEGER NOT NULL, `deepTime` INTEGER NOT NULL, `lightTime` INTEGER NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `sleepScore` INTEGER NOT NULL, `odi` REAL NOT NULL, `originalFileUrl` TEXT NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL, `sleepItems` TEXT NOT NULL, `sleepTags` TEXT NOT NULL DEFAULT '', `starFlag` INTEGER NOT NULL DEFAULT 0, `dataSampleInterval` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // task_data is keyed by id alone. id is NOT NULL, so each row must carry its own id.
        // endDate is the only nullable column. weeks and timeSelect are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_data` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `taskTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `encouragement` TEXT NOT NULL, `description` TEXT NOT NULL, `weeks` TEXT NOT NULL, `timeSelect` TEXT NOT NULL, `days` INTEGER NOT NULL, `processFlag` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `endDate` INTEGER, PRIMARY KEY(`id`))");
        // task_type is a four-column lookup table keyed by id, with three TEXT columns and no
        // defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `task_type` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // report_data is keyed by id, startDate and endDate, so one id can repeat for different
        // date ranges. userId and memberId are INTEGER here rather than TEXT.
        // compareSleepScoreLast, compareSpo2ScoreLast, isRead and isUploaded are nullable. The
        // other columns are NOT NULL without defaults.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report_data` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `oxygenMonitorDayProportion` TEXT NOT NULL, `averageSleepDuration` TEXT NOT NULL, `minOxygen` INTEGER NOT NULL, `odiMore5DayProportion` TEXT NOT NULL, `compareSleepScoreLast` TEXT, `sleepScores` TEXT NOT NULL, `compareSpo2ScoreLast` TEXT, `spo2Odis` TEXT NOT NULL, `isRead` INTEGER, `isDeleted` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isUploaded` INTEGER, PRIMARY KEY(`id`, `startDate`, `endDate`))");
        // monitor_data has the common measurement header plus fileUrl, alarmTimes, avgRate and
        // monitorItems. Its key is userId and fileName. starFlag is the only column with a
        // default. branchCode has none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `monitor_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `alarmTimes` INTEGER NOT NULL, `avgRate` INTEGER NOT NULL, `monitorItems` TEXT NOT NULL, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // baby_patch_config has 20 INTEGER or TEXT columns and no defaults. Every switch and
        // threshold must be supplied on insert. tempLow and tempHigh are INTEGER here, while
        // baby_sleep_clip_config stores columns of the same names as REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_patch_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `lightSwitchTempDrop` INTEGER NOT NULL, `lightSwitchTemp` INTEGER NOT NULL, `lightSwitchRR` INTEGER NOT NULL, `lightSwitchLieDown` INTEGER NOT NULL, `beepSwitchTempDrop` INTEGER NOT NULL, `beepSwitchTemp` INTEGER NOT NULL, `beepSwitchRR` INTEGER NOT NULL, `beepSwitchLieDown` INTEGER NOT NULL, `remindSwitchTempDrop` INTEGER NOT NULL, `remindSwitchTemp` INTEGER NOT NULL, `remindSwitchRR` INTEGER NOT NULL, `remindSwitchLieDown` INTEGER NOT NULL, `tempLow` INTEGER NOT NULL, `tempHigh` INTEGER NOT NULL, `rrLow` INTEGER NOT NULL, `rrHigh` INTEGER NOT NULL, `warningSensitive` INTEGER NOT NULL, `lampWorkTime` INTEGER NOT NULL, PRIMARY KEY(`deviceName`, `mac`))");
        // ecg_event_data is keyed by fileName and markPosition, so a file holds at most one event
        // per mark position. eventId and ecgId are outside the key and can repeat freely.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecg_event_data` (`eventId` INTEGER NOT NULL, `ecgId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `markPosition` INTEGER NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`fileName`, `markPosition`))");
        // sleep_tag uses the tag text itself as the primary key, so each tag string appears at
        // most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_tag` (`tag` TEXT NOT NULL, `color` TEXT NOT NULL, `flag` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        // ecg_report_data shares report_data's three-part key of id, startDate and endDate, and
        // also leaves isRead and isUploaded nullable. Its last three columns, the lastMonth
        // fields, are the only ones with defaults: 0, 0 and the empty-string literal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecg_report_data` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `measureCount` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `lastWeekMeasureCount` INTEGER NOT NULL, `lastWeekMeasureDuration` INTEGER NOT NULL, `maxHr` INTEGER NOT NULL, `minHr` INTEGER NOT NULL, `lastWeekEvents` TEXT NOT NULL, `dayEvents` TEXT NOT NULL, `isRead` INTEGER, `isDeleted` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isUploaded` INTEGER, `lastMonthMeasureCount` INTEGER NOT NULL DEFAULT 0, `lastMonthMeasureDuration` INTEGER NOT NULL DEFAULT 0, `lastMonthEvents` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`, `startDate`, `endDate`))");
        // baby_sleep_clip_config stores tempLow and tempHigh as REAL. Every other non-key column
        // is INTEGER, and none of the 17 columns has a default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_sleep_clip_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `offlineReminder` INTEGER NOT NULL, `rrMonitoring` INTEGER NOT NULL, `rrDashReminder` INTEGER NOT NULL, `lightSwitchRR` INTEGER NOT NULL, `rrLow` INTEGER NOT NULL, `rrHigh` INTEGER NOT NULL, `lieDownDashReminder` INTEGER NOT NULL, `lightSwitchLieDown` INTEGER NOT NULL, `lieDownWarningSensitive` INTEGER NOT NULL, `tempDashReminder` INTEGER NOT NULL, `lightSwitchTemp` INTEGER NOT NULL, `tempLow` REAL NOT NULL, `tempHigh` REAL NOT NULL, `lightSwitchKickOff` INTEGER NOT NULL, `lampWorkTime` INTEGER NOT NULL, PRIMARY KEY(`deviceName`, `mac`))");
        // bb_clip_data uses a column named isStar where most data tables use starFlag. None of its
        // 26 columns declares a default. branchCode and interval must be supplied on insert.
        // avgTemp is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bb_clip_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `fileName` TEXT NOT NULL, `interval` INTEGER NOT NULL, `fileUrl` TEXT NOT NULL, `eventFileName` TEXT NOT NULL, `eventFileUrl` TEXT NOT NULL, `isRecording` INTEGER NOT NULL, `alarmTimes` INTEGER NOT NULL, `avgRate` INTEGER NOT NULL, `avgTemp` INTEGER NOT NULL, `isStar` INTEGER NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
        // ventilator_statistics_daily_data is keyed by userId, fileName and deviceSn. The same
        // file name can be stored once per device serial for the same user. starFlag here has no
        // default. Many per-day series, such as leak, pressure and breathRate, are kept as TEXT,
        // while the counts and scores are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ventilator_statistics_daily_data` (`serviceId` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `starFlag` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `fileLastUpdate` INTEGER NOT NULL, `fileUrl` TEXT NOT NULL, `recordingTime` INTEGER NOT NULL, `removeNumber` INTEGER NOT NULL, `usageDate` INTEGER NOT NULL, `ahiCount` INTEGER NOT NULL, `aiCount` INTEGER NOT NULL, `hiCount` INTEGER NOT NULL, `leak` TEXT NOT NULL, `spo2Value` TEXT NOT NULL, `pulseRate` TEXT NOT NULL, `heartRate` TEXT NOT NULL, `pressure` TEXT NOT NULL, `exhalePressure` TEXT NOT NULL, `inhalePressure` TEXT NOT NULL, `tidalVolume` TEXT NOT NULL, `minuteVentilation` TEXT NOT NULL, `breathRate` TEXT NOT NULL, `inhaleTime` TEXT NOT NULL, `subsectionBreathPro` TEXT NOT NULL, `autonomyBreathPro` INTEGER NOT NULL, `oaiCount` INTEGER NOT NULL, `caiCount` INTEGER NOT NULL, `rearCount` INTEGER NOT NULL, `snoresNum` INTEGER NOT NULL, `periodicBreathPro` INTEGER NOT NULL, `largeLeak` INTEGER NOT NULL, `todayScore` INTEGER NOT NULL, `useTimeScore` INTEGER NOT NULL, `ahiScore` INTEGER NOT NULL, `removeNumberScore` INTEGER NOT NULL, `leakP95Score` INTEGER NOT NULL, PRIMARY KEY(`userId`, `fileName`, `deviceSn`))");
        // Room's bookkeeping table holds a single row. Its id column is a plain INTEGER PRIMARY
        // KEY, so the fixed id written below always refers to the same row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with id 42 if it exists, so running this again
        // leaves exactly one identity row. The string must be identical to the first hash passed
        // to RoomOpenHelper. On every open, RoomOpenHelper reads this value back and throws if it
        // matches neither of the two hashes it was given.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '850083acd9c1c407168f237587047f18')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `device_info`");
        _db.execSQL("DROP TABLE IF EXISTS `o2_config`");
        _db.execSQL("DROP TABLE IF EXISTS `duoek_config`");
        _db.execSQL("DROP TABLE IF EXISTS `bp_config`");
        _db.execSQL("DROP TABLE IF EXISTS `oxy_config`");
        _db.execSQL("DROP TABLE IF EXISTS `baby_tone_config`");
        _db.execSQL("DROP TABLE IF EXISTS `ixnedex_config`");
        _db.execSQL("DROP TABLE IF EXISTS `m1_config`");
        _db.execSQL("DROP TABLE IF EXISTS `blood_oxy_data`");
        _db.execSQL("DROP TABLE IF EXISTS `baby_tone_data`");
        _db.execSQL("DROP TABLE IF EXISTS `temp_data`");
        _db.execSQL("DROP TABLE IF EXISTS `ecg_data`");
        _db.execSQL("DROP TABLE IF EXISTS `user_data`");
        _db.execSQL("DROP TABLE IF EXISTS `body_fat_data`");
        _db.execSQL("DROP TABLE IF EXISTS `bp_data`");
        _db.execSQL("DROP TABLE IF EXISTS `hr_data`");
        _db.execSQL("DROP TABLE IF EXISTS `device_personal_config`");
        _db.execSQL("DROP TABLE IF EXISTS `blood_sugar_data`");
        _db.execSQL("DROP TABLE IF EXISTS `blood_lipids_data`");
        _db.execSQL("DROP TABLE IF EXISTS `blood_config`");
        _db.execSQL("DROP TABLE IF EXISTS `er3_config`");
        _db.execSQL("DROP TABLE IF EXISTS `sub_device_info`");
        _db.execSQL("DROP TABLE IF EXISTS `sleep_data`");
        _db.execSQL("DROP TABLE IF EXISTS `task_data`");
        _db.execSQL("DROP TABLE IF EXISTS `task_type`");
        _db.execSQL("DROP TABLE IF EXISTS `report_data`");
        _db.execSQL("DROP TABLE IF EXISTS `monitor_data`");
        _db.execSQL("DROP TABLE IF EXISTS `baby_patch_config`");
        _db.execSQL("DROP TABLE IF EXISTS `ecg_event_data`");
        _db.execSQL("DROP TABLE IF EXISTS `sleep_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `ecg_report_data`");
        _db.execSQL("DROP TABLE IF EXISTS `baby_sleep_clip_config`");
        _db.execSQL("DROP TABLE IF EXISTS `bb_clip_data`");
        _db.execSQL("DROP TABLE IF EXISTS `ventilator_statistics_daily_data`");
        // Room builder callbacks are optional, so the list may be null. Each registered callback
        // is told about the destructive migration after the tables are gone, in registration
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes its name, declared type, notNull flag, primary key position, default
        // SQL text and source. Position 0 means the column is outside the key. Positions from 1
        // follow the order inside PRIMARY KEY(...): here deviceName is 1, deviceSn 2 and userId 3.
        // The map is sized for the 23 columns added below, one entry per column.
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(23);
        _columnsDeviceInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("hardwareVer", new TableInfo.Column("hardwareVer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("softwareVer", new TableInfo.Column("softwareVer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("protocolVer", new TableInfo.Column("protocolVer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("bootloaderVer", new TableInfo.Column("bootloaderVer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("uploadDeviceId", new TableInfo.Column("uploadDeviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("fileParsingProtocol", new TableInfo.Column("fileParsingProtocol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("shareFromLinkId", new TableInfo.Column("shareFromLinkId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("shareAt", new TableInfo.Column("shareAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("shareFromUserId", new TableInfo.Column("shareFromUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("shareFromUserName", new TableInfo.Column("shareFromUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInfo.put("shareFromUserEmail", new TableInfo.Column("shareFromUserEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the SQL literal from the CREATE statement, quote characters
        // included. When an expected column carries a default, it is compared with the default
        // SQLite reports for the real column. A column declared here with null default is not
        // checked for its default.
        _columnsDeviceInfo.put("doNotAsyncDate", new TableInfo.Column("doNotAsyncDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are declared for any table in this schema, so each empty
        // set must compare equal to the empty set read from the file. An index added to an entity
        // needs both its CREATE statement and a matching entry in the corresponding indices set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(_db, "device_info");
        // The comparison covers the table name, the column map keyed by name, foreign keys and
        // indices. Map order does not matter, but any difference counts as a mismatch: a missing
        // or extra column, a different type affinity, a changed NOT NULL flag, or a shifted key
        // position.
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "device_info(com.jalrelia.db.room.DeviceInfo).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        // o2_config expects 30 columns, matching the 30 puts that follow. The key positions are
        // deviceName 1 and mac 2. Every other column has position 0, so it stays outside the key.
        final HashMap<String, TableInfo.Column> _columnsO2Config = new HashMap<String, TableInfo.Column>(30);
        _columnsO2Config.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("battery", new TableInfo.Column("battery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("batteryState", new TableInfo.Column("batteryState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("oxyThr", new TableInfo.Column("oxyThr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("motor", new TableInfo.Column("motor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("buzzer", new TableInfo.Column("buzzer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("pedtar", new TableInfo.Column("pedtar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("fileList", new TableInfo.Column("fileList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("lightStrength", new TableInfo.Column("lightStrength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("lightingMode", new TableInfo.Column("lightingMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("heartRateHighThr", new TableInfo.Column("heartRateHighThr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("heartRateLowThr", new TableInfo.Column("heartRateLowThr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("heartRateSwitch", new TableInfo.Column("heartRateSwitch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("oxySwitch", new TableInfo.Column("oxySwitch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("motionSwitch", new TableInfo.Column("motionSwitch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("motionThr", new TableInfo.Column("motionThr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("noValueSwitch", new TableInfo.Column("noValueSwitch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("noValueThr", new TableInfo.Column("noValueThr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("spo2Switch", new TableInfo.Column("spo2Switch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("offlineSwitch", new TableInfo.Column("offlineSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("figureSwitch", new TableInfo.Column("figureSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("appSpo2Switch", new TableInfo.Column("appSpo2Switch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsO2Config.put("appPrSwitch", new TableInfo.Column("appPrSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default text "0" has to equal what SQLite reports for storageInterval,
        // which is the literal 0 from its CREATE statement.
        _columnsO2Config.put("storageInterval", new TableInfo.Column("storageInterval", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysO2Config = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesO2Config = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoO2Config = new TableInfo("o2_config", _columnsO2Config, _foreignKeysO2Config, _indicesO2Config);
        final TableInfo _existingO2Config = TableInfo.read(_db, "o2_config");
        // A failure here means the o2_config file schema differs from the 30 expected columns.
        // Tables checked after this one are skipped.
        if (!_infoO2Config.equals(_existingO2Config)) {
          return new RoomOpenHelper.ValidationResult(false, "o2_config(com.jalrelia.db.room.config.O2Config).\n"
                  + " Expected:\n" + _infoO2Config + "\n"
                  + " Found:\n" + _existingO2Config);
        }
        // duoek_config expects 17 columns. The last four carry the default "0", matching the
        // DEFAULT 0 clauses in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDuoekConfig = new HashMap<String, TableInfo.Column>(17);
        _columnsDuoekConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("productTypeName", new TableInfo.Column("productTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("curTime", new TableInfo.Column("curTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("protocolDataMaxLen", new TableInfo.Column("protocolDataMaxLen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("snLength", new TableInfo.Column("snLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("switcher", new TableInfo.Column("switcher", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("vector", new TableInfo.Column("vector", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("motionCount", new TableInfo.Column("motionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("motionWindows", new TableInfo.Column("motionWindows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("hr1", new TableInfo.Column("hr1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("hr2", new TableInfo.Column("hr2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("eventSwitch", new TableInfo.Column("eventSwitch", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("hrHighSwitch", new TableInfo.Column("hrHighSwitch", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("hrLowSwitch", new TableInfo.Column("hrLowSwitch", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDuoekConfig.put("lowHr", new TableInfo.Column("lowHr", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDuoekConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDuoekConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDuoekConfig = new TableInfo("duoek_config", _columnsDuoekConfig, _foreignKeysDuoekConfig, _indicesDuoekConfig);
        final TableInfo _existingDuoekConfig = TableInfo.read(_db, "duoek_config");
        if (!_infoDuoekConfig.equals(_existingDuoekConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "duoek_config(com.jalrelia.db.room.config.DuoekConfig).\n"
                  + " Expected:\n" + _infoDuoekConfig + "\n"
                  + " Found:\n" + _existingDuoekConfig);
        }
        // bp_config expects 16 columns with the deviceName and mac key. language is the only entry
        // with a default text.
        final HashMap<String, TableInfo.Column> _columnsBpConfig = new HashMap<String, TableInfo.Column>(16);
        _columnsBpConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // time is expected as INTEGER in bp_config. The TEXT column of the same name belongs to
        // o2_config and oxy_config, and each table is validated on its own.
        _columnsBpConfig.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("protocolMaxLen", new TableInfo.Column("protocolMaxLen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("snLen", new TableInfo.Column("snLen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("heartSoundSwitch", new TableInfo.Column("heartSoundSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("prevCalibZero", new TableInfo.Column("prevCalibZero", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("lastCalibZero", new TableInfo.Column("lastCalibZero", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("calibSlope", new TableInfo.Column("calibSlope", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("slopePressure", new TableInfo.Column("slopePressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("calibTicks", new TableInfo.Column("calibTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("sleepTicks", new TableInfo.Column("sleepTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("bpTestTargetPressure", new TableInfo.Column("bpTestTargetPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("avgMeasureMode", new TableInfo.Column("avgMeasureMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpConfig.put("language", new TableInfo.Column("language", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBpConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBpConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBpConfig = new TableInfo("bp_config", _columnsBpConfig, _foreignKeysBpConfig, _indicesBpConfig);
        final TableInfo _existingBpConfig = TableInfo.read(_db, "bp_config");
        if (!_infoBpConfig.equals(_existingBpConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "bp_config(com.jalrelia.db.room.config.BpConfig).\n"
                  + " Expected:\n" + _infoBpConfig + "\n"
                  + " Found:\n" + _existingBpConfig);
        }
        // oxy_config expects 19 columns, none with a default. Each Column here therefore passes
        // null in the default slot.
        final HashMap<String, TableInfo.Column> _columnsOxyConfig = new HashMap<String, TableInfo.Column>(19);
        _columnsOxyConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("pedTar", new TableInfo.Column("pedTar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("batteryState", new TableInfo.Column("batteryState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("batteryValue", new TableInfo.Column("batteryValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("oxiThr", new TableInfo.Column("oxiThr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("motor", new TableInfo.Column("motor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("modeMsg", new TableInfo.Column("modeMsg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("oxiSwitch", new TableInfo.Column("oxiSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("hrSwitch", new TableInfo.Column("hrSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("hrLowThr", new TableInfo.Column("hrLowThr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("hrHighThr", new TableInfo.Column("hrHighThr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("lightingMode", new TableInfo.Column("lightingMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOxyConfig.put("lightStrength", new TableInfo.Column("lightStrength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOxyConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOxyConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOxyConfig = new TableInfo("oxy_config", _columnsOxyConfig, _foreignKeysOxyConfig, _indicesOxyConfig);
        final TableInfo _existingOxyConfig = TableInfo.read(_db, "oxy_config");
        if (!_infoOxyConfig.equals(_existingOxyConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "oxy_config(com.jalrelia.db.room.config.OxyConfig).\n"
                  + " Expected:\n" + _infoOxyConfig + "\n"
                  + " Found:\n" + _existingOxyConfig);
        }
        // baby_tone_config expects 5 columns, the smallest column map in the config group after
        // blood_config.
        final HashMap<String, TableInfo.Column> _columnsBabyToneConfig = new HashMap<String, TableInfo.Column>(5);
        _columnsBabyToneConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneConfig.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneConfig.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneConfig.put("strength", new TableInfo.Column("strength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneConfig.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBabyToneConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBabyToneConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBabyToneConfig = new TableInfo("baby_tone_config", _columnsBabyToneConfig, _foreignKeysBabyToneConfig, _indicesBabyToneConfig);
        final TableInfo _existingBabyToneConfig = TableInfo.read(_db, "baby_tone_config");
        if (!_infoBabyToneConfig.equals(_existingBabyToneConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "baby_tone_config(com.jalrelia.db.room.config.BabyToneConfig).\n"
                  + " Expected:\n" + _infoBabyToneConfig + "\n"
                  + " Found:\n" + _existingBabyToneConfig);
        }
        // ixnedex_config expects 7 columns. languageVer is INTEGER while language and mode are
        // TEXT, and that split must match the file.
        final HashMap<String, TableInfo.Column> _columnsIxnedexConfig = new HashMap<String, TableInfo.Column>(7);
        _columnsIxnedexConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxnedexConfig.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxnedexConfig.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxnedexConfig.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxnedexConfig.put("languageVer", new TableInfo.Column("languageVer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxnedexConfig.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIxnedexConfig.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIxnedexConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIxnedexConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIxnedexConfig = new TableInfo("ixnedex_config", _columnsIxnedexConfig, _foreignKeysIxnedexConfig, _indicesIxnedexConfig);
        final TableInfo _existingIxnedexConfig = TableInfo.read(_db, "ixnedex_config");
        if (!_infoIxnedexConfig.equals(_existingIxnedexConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "ixnedex_config(com.jalrelia.db.room.config.IxnedexConfig).\n"
                  + " Expected:\n" + _infoIxnedexConfig + "\n"
                  + " Found:\n" + _existingIxnedexConfig);
        }
        // m1_config expects 7 columns: the deviceName and mac key plus five INTEGER values.
        final HashMap<String, TableInfo.Column> _columnsM1Config = new HashMap<String, TableInfo.Column>(7);
        _columnsM1Config.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM1Config.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM1Config.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM1Config.put("isHeating", new TableInfo.Column("isHeating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM1Config.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM1Config.put("strength", new TableInfo.Column("strength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsM1Config.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysM1Config = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesM1Config = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoM1Config = new TableInfo("m1_config", _columnsM1Config, _foreignKeysM1Config, _indicesM1Config);
        final TableInfo _existingM1Config = TableInfo.read(_db, "m1_config");
        if (!_infoM1Config.equals(_existingM1Config)) {
          return new RoomOpenHelper.ValidationResult(false, "m1_config(com.jalrelia.db.room.config.M1Config).\n"
                  + " Expected:\n" + _infoM1Config + "\n"
                  + " Found:\n" + _existingM1Config);
        }
        // blood_oxy_data expects 43 columns. In this table, and in the other tables keyed by user
        // and file, userId takes key position 1 and fileName position 2. All other header columns
        // are 0.
        final HashMap<String, TableInfo.Column> _columnsBloodOxyData = new HashMap<String, TableInfo.Column>(43);
        _columnsBloodOxyData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId is key position 1 even though serviceId, deviceName and deviceMacAddress come
        // before it in the map. The position follows the PRIMARY KEY clause, not the column order.
        _columnsBloodOxyData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("sleepDuration", new TableInfo.Column("sleepDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("averageSpo2", new TableInfo.Column("averageSpo2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("lowestSpo2", new TableInfo.Column("lowestSpo2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("maxSpo2", new TableInfo.Column("maxSpo2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("averagePr", new TableInfo.Column("averagePr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("minPr", new TableInfo.Column("minPr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("maxPr", new TableInfo.Column("maxPr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("m3PercentOdi", new TableInfo.Column("m3PercentOdi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("m4PercentOdi", new TableInfo.Column("m4PercentOdi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here to the end of the blood_oxy_data map, every entry except o2Score,
        // originalFileUrl, lead and pi carries the default "0". This matches the DEFAULT 0 clauses
        // in the CREATE statement.
        _columnsBloodOxyData.put("low90PercentDuration", new TableInfo.Column("low90PercentDuration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("low90Count", new TableInfo.Column("low90Count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("o2Score", new TableInfo.Column("o2Score", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("originalFileUrl", new TableInfo.Column("originalFileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("lead", new TableInfo.Column("lead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("pi", new TableInfo.Column("pi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("sleepCheckStatus", new TableInfo.Column("sleepCheckStatus", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("sleepStartTime", new TableInfo.Column("sleepStartTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("sleepEndTime", new TableInfo.Column("sleepEndTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("awakeDuration", new TableInfo.Column("awakeDuration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("deepSleepDuration", new TableInfo.Column("deepSleepDuration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("lightSleepDuration", new TableInfo.Column("lightSleepDuration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("wakeCount", new TableInfo.Column("wakeCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxyData.put("sleepQualityScore", new TableInfo.Column("sleepQualityScore", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodOxyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodOxyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodOxyData = new TableInfo("blood_oxy_data", _columnsBloodOxyData, _foreignKeysBloodOxyData, _indicesBloodOxyData);
        final TableInfo _existingBloodOxyData = TableInfo.read(_db, "blood_oxy_data");
        if (!_infoBloodOxyData.equals(_existingBloodOxyData)) {
          return new RoomOpenHelper.ValidationResult(false, "blood_oxy_data(com.jalrelia.db.room.BloodOxyData).\n"
                  + " Expected:\n" + _infoBloodOxyData + "\n"
                  + " Found:\n" + _existingBloodOxyData);
        }
        // baby_tone_data expects 27 columns. testDuration replaces measureDuration, so shared code
        // that validates or queries the common header must allow for that name.
        final HashMap<String, TableInfo.Column> _columnsBabyToneData = new HashMap<String, TableInfo.Column>(27);
        _columnsBabyToneData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("testDuration", new TableInfo.Column("testDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("kicks", new TableInfo.Column("kicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("soundFileUrl", new TableInfo.Column("soundFileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("averageHr", new TableInfo.Column("averageHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("minHr", new TableInfo.Column("minHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("hasSound", new TableInfo.Column("hasSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("dataRecords", new TableInfo.Column("dataRecords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("kickRecords", new TableInfo.Column("kickRecords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyToneData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBabyToneData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBabyToneData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBabyToneData = new TableInfo("baby_tone_data", _columnsBabyToneData, _foreignKeysBabyToneData, _indicesBabyToneData);
        final TableInfo _existingBabyToneData = TableInfo.read(_db, "baby_tone_data");
        if (!_infoBabyToneData.equals(_existingBabyToneData)) {
          return new RoomOpenHelper.ValidationResult(false, "baby_tone_data(com.jalrelia.db.room.BabyToneData).\n"
                  + " Expected:\n" + _infoBabyToneData + "\n"
                  + " Found:\n" + _existingBabyToneData);
        }
        // temp_data expects 30 columns. The REAL entries with a default use the text "0", not
        // "0.0", matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTempData = new HashMap<String, TableInfo.Column>(30);
        _columnsTempData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("temp", new TableInfo.Column("temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("tempUnit", new TableInfo.Column("tempUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("celDegree", new TableInfo.Column("celDegree", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("fahDegree", new TableInfo.Column("fahDegree", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("tempArray", new TableInfo.Column("tempArray", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("maximumTemp", new TableInfo.Column("maximumTemp", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("minimumTemp", new TableInfo.Column("minimumTemp", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("minSettingTemp", new TableInfo.Column("minSettingTemp", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTempData.put("maxSettingTemp", new TableInfo.Column("maxSettingTemp", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempData = new TableInfo("temp_data", _columnsTempData, _foreignKeysTempData, _indicesTempData);
        final TableInfo _existingTempData = TableInfo.read(_db, "temp_data");
        if (!_infoTempData.equals(_existingTempData)) {
          return new RoomOpenHelper.ValidationResult(false, "temp_data(com.jalrelia.db.room.TempData).\n"
                  + " Expected:\n" + _infoTempData + "\n"
                  + " Found:\n" + _existingTempData);
        }
        // ecg_data expects 44 columns. fileName takes key position 2 and userId key position 1, as
        // in the other measurement tables.
        final HashMap<String, TableInfo.Column> _columnsEcgData = new HashMap<String, TableInfo.Column>(44);
        _columnsEcgData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("analysisUrl", new TableInfo.Column("analysisUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("analysisState", new TableInfo.Column("analysisState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("measureMode", new TableInfo.Column("measureMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("filterMode", new TableInfo.Column("filterMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("connectMode", new TableInfo.Column("connectMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("analysisReport", new TableInfo.Column("analysisReport", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("member", new TableInfo.Column("member", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("aiDiagnosisCode", new TableInfo.Column("aiDiagnosisCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("aiDiagnosis", new TableInfo.Column("aiDiagnosis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("aiSuggestion", new TableInfo.Column("aiSuggestion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("diagnosisResult", new TableInfo.Column("diagnosisResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("aiEvent", new TableInfo.Column("aiEvent", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("hr", new TableInfo.Column("hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("minHr", new TableInfo.Column("minHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("avgHr", new TableInfo.Column("avgHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // terminalType is expected with default text "1". A file whose column defaults to 0 would
        // fail this comparison.
        _columnsEcgData.put("terminalType", new TableInfo.Column("terminalType", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("analysisTime", new TableInfo.Column("analysisTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("dataFrom", new TableInfo.Column("dataFrom", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgData.put("isPremiumReport", new TableInfo.Column("isPremiumReport", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcgData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcgData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcgData = new TableInfo("ecg_data", _columnsEcgData, _foreignKeysEcgData, _indicesEcgData);
        final TableInfo _existingEcgData = TableInfo.read(_db, "ecg_data");
        if (!_infoEcgData.equals(_existingEcgData)) {
          return new RoomOpenHelper.ValidationResult(false, "ecg_data(com.jalrelia.db.room.EcgData).\n"
                  + " Expected:\n" + _infoEcgData + "\n"
                  + " Found:\n" + _existingEcgData);
        }
        // user_data expects 24 columns. Its key is the single column id.
        final HashMap<String, TableInfo.Column> _columnsUserData = new HashMap<String, TableInfo.Column>(24);
        // id is expected with notNull false. SQLite reports an INTEGER PRIMARY KEY column as
        // nullable, since inserting NULL asks SQLite to generate the value.
        _columnsUserData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("startMemberId", new TableInfo.Column("startMemberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("height", new TableInfo.Column("height", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("isAiDefault", new TableInfo.Column("isAiDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("isHostUser", new TableInfo.Column("isHostUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("isMainUser", new TableInfo.Column("isMainUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("locationBase64Path", new TableInfo.Column("locationBase64Path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("targetWeight", new TableInfo.Column("targetWeight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("isSportsman", new TableInfo.Column("isSportsman", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("googleFit", new TableInfo.Column("googleFit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("isBaby", new TableInfo.Column("isBaby", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("fitbit", new TableInfo.Column("fitbit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("isCurMember", new TableInfo.Column("isCurMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserData = new TableInfo("user_data", _columnsUserData, _foreignKeysUserData, _indicesUserData);
        final TableInfo _existingUserData = TableInfo.read(_db, "user_data");
        if (!_infoUserData.equals(_existingUserData)) {
          return new RoomOpenHelper.ValidationResult(false, "user_data(com.jalrelia.db.room.UserData).\n"
                  + " Expected:\n" + _infoUserData + "\n"
                  + " Found:\n" + _existingUserData);
        }
        // body_fat_data expects 91 columns, one put for each column in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBodyFatData = new HashMap<String, TableInfo.Column>(91);
        _columnsBodyFatData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("age", new TableInfo.Column("age", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("isFitbitUploaded", new TableInfo.Column("isFitbitUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("babyFlag", new TableInfo.Column("babyFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("weightKg", new TableInfo.Column("weightKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("weightLb", new TableInfo.Column("weightLb", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("weightSt", new TableInfo.Column("weightSt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("hr", new TableInfo.Column("hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("bmi", new TableInfo.Column("bmi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("bodyFatPercent", new TableInfo.Column("bodyFatPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("subcutaneousFatPercent", new TableInfo.Column("subcutaneousFatPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("visceralFat", new TableInfo.Column("visceralFat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("musclePercent", new TableInfo.Column("musclePercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("bmr", new TableInfo.Column("bmr", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("boneMass", new TableInfo.Column("boneMass", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("moisturePercent", new TableInfo.Column("moisturePercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("physicalAge", new TableInfo.Column("physicalAge", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("proteinPercent", new TableInfo.Column("proteinPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("smPercent", new TableInfo.Column("smPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("bodyScore", new TableInfo.Column("bodyScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("bodyType", new TableInfo.Column("bodyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp", new TableInfo.Column("imp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp2", new TableInfo.Column("imp2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp3", new TableInfo.Column("imp3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp4", new TableInfo.Column("imp4", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp5", new TableInfo.Column("imp5", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp6", new TableInfo.Column("imp6", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp7", new TableInfo.Column("imp7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp8", new TableInfo.Column("imp8", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp9", new TableInfo.Column("imp9", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("imp10", new TableInfo.Column("imp10", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("smi", new TableInfo.Column("smi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("obesityDegree", new TableInfo.Column("obesityDegree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("idealWeightKg", new TableInfo.Column("idealWeightKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("correctMeasurement", new TableInfo.Column("correctMeasurement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("bfmControlKg", new TableInfo.Column("bfmControlKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("ffmControlKg", new TableInfo.Column("ffmControlKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("weightControlKg", new TableInfo.Column("weightControlKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("weightStandardKg", new TableInfo.Column("weightStandardKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("bfmStandardKg", new TableInfo.Column("bfmStandardKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("smmStandardKg", new TableInfo.Column("smmStandardKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("ffmStandardKg", new TableInfo.Column("ffmStandardKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("leftArmKg", new TableInfo.Column("leftArmKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("rightArmKg", new TableInfo.Column("rightArmKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("leftLegKg", new TableInfo.Column("leftLegKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("rightLegKg", new TableInfo.Column("rightLegKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("allBodyKg", new TableInfo.Column("allBodyKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("leftArm", new TableInfo.Column("leftArm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("rightArm", new TableInfo.Column("rightArm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("leftLeg", new TableInfo.Column("leftLeg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("rightLeg", new TableInfo.Column("rightLeg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("allBody", new TableInfo.Column("allBody", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("leftArmMuscleKg", new TableInfo.Column("leftArmMuscleKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("rightArmMuscleKg", new TableInfo.Column("rightArmMuscleKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("leftLegMuscleKg", new TableInfo.Column("leftLegMuscleKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("rightLegMuscleKg", new TableInfo.Column("rightLegMuscleKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("allBodyMuscleKg", new TableInfo.Column("allBodyMuscleKg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("leftArmMuscle", new TableInfo.Column("leftArmMuscle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("rightArmMuscle", new TableInfo.Column("rightArmMuscle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("leftLegMuscle", new TableInfo.Column("leftLegMuscle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("rightLegMuscle", new TableInfo.Column("rightLegMuscle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("allBodyMuscle", new TableInfo.Column("allBodyMuscle", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("f1ExtendData", new TableInfo.Column("f1ExtendData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bfaType expects default text "6", the only 6 in the schema.
        _columnsBodyFatData.put("bfaType", new TableInfo.Column("bfaType", "INTEGER", true, 0, "6", TableInfo.CREATED_FROM_ENTITY));
        // These nine defaults are "0.0". They must stay textually equal to the DEFAULT 0.0 in the
        // CREATE statement, whereas temp_data's REAL defaults are written "0".
        _columnsBodyFatData.put("muscleMassMax", new TableInfo.Column("muscleMassMax", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("muscleMassMin", new TableInfo.Column("muscleMassMin", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("boneMax", new TableInfo.Column("boneMax", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("boneMin", new TableInfo.Column("boneMin", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("waterMassMax", new TableInfo.Column("waterMassMax", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("waterMassMin", new TableInfo.Column("waterMassMin", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("proteinMassMax", new TableInfo.Column("proteinMassMax", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("proteinMassMin", new TableInfo.Column("proteinMassMin", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBodyFatData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBodyFatData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBodyFatData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBodyFatData = new TableInfo("body_fat_data", _columnsBodyFatData, _foreignKeysBodyFatData, _indicesBodyFatData);
        final TableInfo _existingBodyFatData = TableInfo.read(_db, "body_fat_data");
        if (!_infoBodyFatData.equals(_existingBodyFatData)) {
          return new RoomOpenHelper.ValidationResult(false, "body_fat_data(com.jalrelia.db.room.BodyFatData).\n"
                  + " Expected:\n" + _infoBodyFatData + "\n"
                  + " Found:\n" + _existingBodyFatData);
        }
        // bp_data expects 25 columns. fileId carries a default, while the five readings that
        // follow it do not.
        final HashMap<String, TableInfo.Column> _columnsBpData = new HashMap<String, TableInfo.Column>(25);
        _columnsBpData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("fileId", new TableInfo.Column("fileId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("sys", new TableInfo.Column("sys", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("dia", new TableInfo.Column("dia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("map", new TableInfo.Column("map", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("pulseRate", new TableInfo.Column("pulseRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBpData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBpData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBpData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBpData = new TableInfo("bp_data", _columnsBpData, _foreignKeysBpData, _indicesBpData);
        final TableInfo _existingBpData = TableInfo.read(_db, "bp_data");
        if (!_infoBpData.equals(_existingBpData)) {
          return new RoomOpenHelper.ValidationResult(false, "bp_data(com.jalrelia.db.room.BpData).\n"
                  + " Expected:\n" + _infoBpData + "\n"
                  + " Found:\n" + _existingBpData);
        }
        // hr_data expects 23 columns with the usual userId and fileName key.
        final HashMap<String, TableInfo.Column> _columnsHrData = new HashMap<String, TableInfo.Column>(23);
        _columnsHrData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("waveDataUrl", new TableInfo.Column("waveDataUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("minHr", new TableInfo.Column("minHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // avgHr is expected with notNull false, matching the only column in hr_data declared
        // without NOT NULL.
        _columnsHrData.put("avgHr", new TableInfo.Column("avgHr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsHrData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHrData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHrData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHrData = new TableInfo("hr_data", _columnsHrData, _foreignKeysHrData, _indicesHrData);
        final TableInfo _existingHrData = TableInfo.read(_db, "hr_data");
        if (!_infoHrData.equals(_existingHrData)) {
          return new RoomOpenHelper.ValidationResult(false, "hr_data(com.jalrelia.db.room.HrData).\n"
                  + " Expected:\n" + _infoHrData + "\n"
                  + " Found:\n" + _existingHrData);
        }
        // device_personal_config expects 21 columns. id takes key position 1 and branchCode
        // position 2, and neither column has a default.
        final HashMap<String, TableInfo.Column> _columnsDevicePersonalConfig = new HashMap<String, TableInfo.Column>(21);
        _columnsDevicePersonalConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("brandSubject", new TableInfo.Column("brandSubject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("productType", new TableInfo.Column("productType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("deviceMode", new TableInfo.Column("deviceMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("blueToothName", new TableInfo.Column("blueToothName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("materialNo", new TableInfo.Column("materialNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("snLength", new TableInfo.Column("snLength", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("realTimeLogoFlag", new TableInfo.Column("realTimeLogoFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("realTimeLogoUrl", new TableInfo.Column("realTimeLogoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("myPageHelpFlag", new TableInfo.Column("myPageHelpFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("myPageHelpUrl", new TableInfo.Column("myPageHelpUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("visitWebsiteFlag", new TableInfo.Column("visitWebsiteFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("memberCenterFlag", new TableInfo.Column("memberCenterFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("afterSaleEmail", new TableInfo.Column("afterSaleEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevicePersonalConfig.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicePersonalConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevicePersonalConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevicePersonalConfig = new TableInfo("device_personal_config", _columnsDevicePersonalConfig, _foreignKeysDevicePersonalConfig, _indicesDevicePersonalConfig);
        final TableInfo _existingDevicePersonalConfig = TableInfo.read(_db, "device_personal_config");
        if (!_infoDevicePersonalConfig.equals(_existingDevicePersonalConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "device_personal_config(com.jalrelia.db.room.config.DevicePersonalConfig).\n"
                  + " Expected:\n" + _infoDevicePersonalConfig + "\n"
                  + " Found:\n" + _existingDevicePersonalConfig);
        }
        // blood_sugar_data expects 23 columns. unit is TEXT with default text "''".
        final HashMap<String, TableInfo.Column> _columnsBloodSugarData = new HashMap<String, TableInfo.Column>(23);
        _columnsBloodSugarData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugarData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodSugarData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodSugarData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodSugarData = new TableInfo("blood_sugar_data", _columnsBloodSugarData, _foreignKeysBloodSugarData, _indicesBloodSugarData);
        final TableInfo _existingBloodSugarData = TableInfo.read(_db, "blood_sugar_data");
        if (!_infoBloodSugarData.equals(_existingBloodSugarData)) {
          return new RoomOpenHelper.ValidationResult(false, "blood_sugar_data(com.jalrelia.db.room.BloodSugarData).\n"
                  + " Expected:\n" + _infoBloodSugarData + "\n"
                  + " Found:\n" + _existingBloodSugarData);
        }
        // blood_lipids_data expects 24 columns. unit is INTEGER with no default, unlike the TEXT
        // unit in blood_sugar_data.
        final HashMap<String, TableInfo.Column> _columnsBloodLipidsData = new HashMap<String, TableInfo.Column>(24);
        _columnsBloodLipidsData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("chol", new TableInfo.Column("chol", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("trig", new TableInfo.Column("trig", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("hdl", new TableInfo.Column("hdl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("ldl", new TableInfo.Column("ldl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("cholhdl", new TableInfo.Column("cholhdl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("unit", new TableInfo.Column("unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodLipidsData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodLipidsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodLipidsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodLipidsData = new TableInfo("blood_lipids_data", _columnsBloodLipidsData, _foreignKeysBloodLipidsData, _indicesBloodLipidsData);
        final TableInfo _existingBloodLipidsData = TableInfo.read(_db, "blood_lipids_data");
        if (!_infoBloodLipidsData.equals(_existingBloodLipidsData)) {
          return new RoomOpenHelper.ValidationResult(false, "blood_lipids_data(com.jalrelia.db.room.BloodLipidsData).\n"
                  + " Expected:\n" + _infoBloodLipidsData + "\n"
                  + " Found:\n" + _existingBloodLipidsData);
        }
        // blood_config expects 4 columns. Both non-key columns carry the default "0".
        final HashMap<String, TableInfo.Column> _columnsBloodConfig = new HashMap<String, TableInfo.Column>(4);
        _columnsBloodConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodConfig.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodConfig.put("glucometerType", new TableInfo.Column("glucometerType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodConfig.put("ecgType", new TableInfo.Column("ecgType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodConfig = new TableInfo("blood_config", _columnsBloodConfig, _foreignKeysBloodConfig, _indicesBloodConfig);
        final TableInfo _existingBloodConfig = TableInfo.read(_db, "blood_config");
        if (!_infoBloodConfig.equals(_existingBloodConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "blood_config(com.jalrelia.db.room.config.BloodConfig).\n"
                  + " Expected:\n" + _infoBloodConfig + "\n"
                  + " Found:\n" + _existingBloodConfig);
        }
        // er3_config expects 9 columns. Every non-key entry except er3Mode has a default text that
        // mirrors its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEr3Config = new HashMap<String, TableInfo.Column>(9);
        _columnsEr3Config.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEr3Config.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEr3Config.put("er3Mode", new TableInfo.Column("er3Mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEr3Config.put("isEuroStandard", new TableInfo.Column("isEuroStandard", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsEr3Config.put("logo", new TableInfo.Column("logo", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEr3Config.put("highHrSwitch", new TableInfo.Column("highHrSwitch", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsEr3Config.put("lowHrSwitch", new TableInfo.Column("lowHrSwitch", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsEr3Config.put("lowHr", new TableInfo.Column("lowHr", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEr3Config.put("highHr", new TableInfo.Column("highHr", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEr3Config = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEr3Config = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEr3Config = new TableInfo("er3_config", _columnsEr3Config, _foreignKeysEr3Config, _indicesEr3Config);
        final TableInfo _existingEr3Config = TableInfo.read(_db, "er3_config");
        if (!_infoEr3Config.equals(_existingEr3Config)) {
          return new RoomOpenHelper.ValidationResult(false, "er3_config(com.jalrelia.db.room.config.Er3Config).\n"
                  + " Expected:\n" + _infoEr3Config + "\n"
                  + " Found:\n" + _existingEr3Config);
        }
        // sub_device_info expects 17 columns. The map order differs from the key order: userId is
        // listed first but takes key position 3.
        final HashMap<String, TableInfo.Column> _columnsSubDeviceInfo = new HashMap<String, TableInfo.Column>(17);
        // The key positions read deviceName 1, deviceSn 2, userId 3, mainDeviceName 4 and
        // mainDeviceSn 5, following the PRIMARY KEY clause.
        _columnsSubDeviceInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("mainDeviceName", new TableInfo.Column("mainDeviceName", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("mainDeviceSn", new TableInfo.Column("mainDeviceSn", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("mainDeviceMac", new TableInfo.Column("mainDeviceMac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("mainDeviceType", new TableInfo.Column("mainDeviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("hardwareVer", new TableInfo.Column("hardwareVer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("softwareVer", new TableInfo.Column("softwareVer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("protocolVer", new TableInfo.Column("protocolVer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("bootloaderVer", new TableInfo.Column("bootloaderVer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("fileParsingProtocol", new TableInfo.Column("fileParsingProtocol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubDeviceInfo.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubDeviceInfo = new TableInfo("sub_device_info", _columnsSubDeviceInfo, _foreignKeysSubDeviceInfo, _indicesSubDeviceInfo);
        final TableInfo _existingSubDeviceInfo = TableInfo.read(_db, "sub_device_info");
        if (!_infoSubDeviceInfo.equals(_existingSubDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_device_info(com.jalrelia.db.room.SubDeviceInfo).\n"
                  + " Expected:\n" + _infoSubDeviceInfo + "\n"
                  + " Found:\n" + _existingSubDeviceInfo);
        }
        // sleep_data expects 39 columns. branchCode here has no default text, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsSleepData = new HashMap<String, TableInfo.Column>(39);
        _columnsSleepData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("startSleep", new TableInfo.Column("startSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("endSleep", new TableInfo.Column("endSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("wakingTimes", new TableInfo.Column("wakingTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("awakeTime", new TableInfo.Column("awakeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("remTime", new TableInfo.Column("remTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("deepTime", new TableInfo.Column("deepTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("lightTime", new TableInfo.Column("lightTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("sleepDuration", new TableInfo.Column("sleepDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("averageSpo2", new TableInfo.Column("averageSpo2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("lowestSpo2", new TableInfo.Column("lowestSpo2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("maxSpo2", new TableInfo.Column("maxSpo2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("averagePr", new TableInfo.Column("averagePr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("minPr", new TableInfo.Column("minPr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("maxPr", new TableInfo.Column("maxPr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("sleepScore", new TableInfo.Column("sleepScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("odi", new TableInfo.Column("odi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("originalFileUrl", new TableInfo.Column("originalFileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("isGoogleFitUploaded", new TableInfo.Column("isGoogleFitUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("sleepItems", new TableInfo.Column("sleepItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("sleepTags", new TableInfo.Column("sleepTags", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepData.put("dataSampleInterval", new TableInfo.Column("dataSampleInterval", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepData = new TableInfo("sleep_data", _columnsSleepData, _foreignKeysSleepData, _indicesSleepData);
        final TableInfo _existingSleepData = TableInfo.read(_db, "sleep_data");
        if (!_infoSleepData.equals(_existingSleepData)) {
          return new RoomOpenHelper.ValidationResult(false, "sleep_data(com.jalrelia.db.room.SleepData).\n"
                  + " Expected:\n" + _infoSleepData + "\n"
                  + " Found:\n" + _existingSleepData);
        }
        // task_data expects 14 columns keyed by id alone.
        final HashMap<String, TableInfo.Column> _columnsTaskData = new HashMap<String, TableInfo.Column>(14);
        _columnsTaskData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("taskTypeId", new TableInfo.Column("taskTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("encouragement", new TableInfo.Column("encouragement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("weeks", new TableInfo.Column("weeks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("timeSelect", new TableInfo.Column("timeSelect", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("processFlag", new TableInfo.Column("processFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // endDate is expected nullable, the only such column in task_data.
        _columnsTaskData.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskData = new TableInfo("task_data", _columnsTaskData, _foreignKeysTaskData, _indicesTaskData);
        final TableInfo _existingTaskData = TableInfo.read(_db, "task_data");
        if (!_infoTaskData.equals(_existingTaskData)) {
          return new RoomOpenHelper.ValidationResult(false, "task_data(com.jalrelia.db.room.TaskData).\n"
                  + " Expected:\n" + _infoTaskData + "\n"
                  + " Found:\n" + _existingTaskData);
        }
        // task_type expects 4 columns with id as the single key column.
        final HashMap<String, TableInfo.Column> _columnsTaskType = new HashMap<String, TableInfo.Column>(4);
        _columnsTaskType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskType.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskType.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskType = new TableInfo("task_type", _columnsTaskType, _foreignKeysTaskType, _indicesTaskType);
        final TableInfo _existingTaskType = TableInfo.read(_db, "task_type");
        if (!_infoTaskType.equals(_existingTaskType)) {
          return new RoomOpenHelper.ValidationResult(false, "task_type(com.jalrelia.db.room.TaskType).\n"
                  + " Expected:\n" + _infoTaskType + "\n"
                  + " Found:\n" + _existingTaskType);
        }
        // report_data expects 19 columns. id, startDate and endDate hold key positions 1, 2 and 3.
        final HashMap<String, TableInfo.Column> _columnsReportData = new HashMap<String, TableInfo.Column>(19);
        _columnsReportData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // userId and memberId are expected as INTEGER here, whereas most other tables with these
        // columns expect TEXT.
        _columnsReportData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("oxygenMonitorDayProportion", new TableInfo.Column("oxygenMonitorDayProportion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("averageSleepDuration", new TableInfo.Column("averageSleepDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("minOxygen", new TableInfo.Column("minOxygen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("odiMore5DayProportion", new TableInfo.Column("odiMore5DayProportion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // compareSleepScoreLast, compareSpo2ScoreLast, isRead and isUploaded are the four nullable
        // columns of report_data, each passed with notNull false.
        _columnsReportData.put("compareSleepScoreLast", new TableInfo.Column("compareSleepScoreLast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("sleepScores", new TableInfo.Column("sleepScores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("compareSpo2ScoreLast", new TableInfo.Column("compareSpo2ScoreLast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("spo2Odis", new TableInfo.Column("spo2Odis", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportData = new TableInfo("report_data", _columnsReportData, _foreignKeysReportData, _indicesReportData);
        final TableInfo _existingReportData = TableInfo.read(_db, "report_data");
        if (!_infoReportData.equals(_existingReportData)) {
          return new RoomOpenHelper.ValidationResult(false, "report_data(com.jalrelia.db.room.ReportData).\n"
                  + " Expected:\n" + _infoReportData + "\n"
                  + " Found:\n" + _existingReportData);
        }
        // monitor_data expects 22 columns. starFlag is the only entry with a default text.
        final HashMap<String, TableInfo.Column> _columnsMonitorData = new HashMap<String, TableInfo.Column>(22);
        _columnsMonitorData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("alarmTimes", new TableInfo.Column("alarmTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("avgRate", new TableInfo.Column("avgRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("monitorItems", new TableInfo.Column("monitorItems", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMonitorData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMonitorData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMonitorData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMonitorData = new TableInfo("monitor_data", _columnsMonitorData, _foreignKeysMonitorData, _indicesMonitorData);
        final TableInfo _existingMonitorData = TableInfo.read(_db, "monitor_data");
        if (!_infoMonitorData.equals(_existingMonitorData)) {
          return new RoomOpenHelper.ValidationResult(false, "monitor_data(com.jalrelia.db.room.MonitorData).\n"
                  + " Expected:\n" + _infoMonitorData + "\n"
                  + " Found:\n" + _existingMonitorData);
        }
        // baby_patch_config expects 20 columns, none with a default, so every Column passes null
        // in the default slot.
        final HashMap<String, TableInfo.Column> _columnsBabyPatchConfig = new HashMap<String, TableInfo.Column>(20);
        _columnsBabyPatchConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("lightSwitchTempDrop", new TableInfo.Column("lightSwitchTempDrop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("lightSwitchTemp", new TableInfo.Column("lightSwitchTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("lightSwitchRR", new TableInfo.Column("lightSwitchRR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("lightSwitchLieDown", new TableInfo.Column("lightSwitchLieDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("beepSwitchTempDrop", new TableInfo.Column("beepSwitchTempDrop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("beepSwitchTemp", new TableInfo.Column("beepSwitchTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("beepSwitchRR", new TableInfo.Column("beepSwitchRR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("beepSwitchLieDown", new TableInfo.Column("beepSwitchLieDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("remindSwitchTempDrop", new TableInfo.Column("remindSwitchTempDrop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("remindSwitchTemp", new TableInfo.Column("remindSwitchTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("remindSwitchRR", new TableInfo.Column("remindSwitchRR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("remindSwitchLieDown", new TableInfo.Column("remindSwitchLieDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("tempLow", new TableInfo.Column("tempLow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("tempHigh", new TableInfo.Column("tempHigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("rrLow", new TableInfo.Column("rrLow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("rrHigh", new TableInfo.Column("rrHigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("warningSensitive", new TableInfo.Column("warningSensitive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabyPatchConfig.put("lampWorkTime", new TableInfo.Column("lampWorkTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBabyPatchConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBabyPatchConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBabyPatchConfig = new TableInfo("baby_patch_config", _columnsBabyPatchConfig, _foreignKeysBabyPatchConfig, _indicesBabyPatchConfig);
        final TableInfo _existingBabyPatchConfig = TableInfo.read(_db, "baby_patch_config");
        if (!_infoBabyPatchConfig.equals(_existingBabyPatchConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "baby_patch_config(com.jalrelia.db.room.config.BabyPatchConfig).\n"
                  + " Expected:\n" + _infoBabyPatchConfig + "\n"
                  + " Found:\n" + _existingBabyPatchConfig);
        }
        // ecg_event_data expects 5 columns. fileName takes key position 1 and markPosition 2;
        // eventId and ecgId stay at 0.
        final HashMap<String, TableInfo.Column> _columnsEcgEventData = new HashMap<String, TableInfo.Column>(5);
        _columnsEcgEventData.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgEventData.put("ecgId", new TableInfo.Column("ecgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgEventData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgEventData.put("markPosition", new TableInfo.Column("markPosition", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgEventData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcgEventData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcgEventData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcgEventData = new TableInfo("ecg_event_data", _columnsEcgEventData, _foreignKeysEcgEventData, _indicesEcgEventData);
        final TableInfo _existingEcgEventData = TableInfo.read(_db, "ecg_event_data");
        if (!_infoEcgEventData.equals(_existingEcgEventData)) {
          return new RoomOpenHelper.ValidationResult(false, "ecg_event_data(com.jalrelia.db.room.EcgEventData).\n"
                  + " Expected:\n" + _infoEcgEventData + "\n"
                  + " Found:\n" + _existingEcgEventData);
        }
        // sleep_tag expects 3 columns with tag as the single key column.
        final HashMap<String, TableInfo.Column> _columnsSleepTag = new HashMap<String, TableInfo.Column>(3);
        _columnsSleepTag.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepTag.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleepTag.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSleepTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSleepTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSleepTag = new TableInfo("sleep_tag", _columnsSleepTag, _foreignKeysSleepTag, _indicesSleepTag);
        final TableInfo _existingSleepTag = TableInfo.read(_db, "sleep_tag");
        if (!_infoSleepTag.equals(_existingSleepTag)) {
          return new RoomOpenHelper.ValidationResult(false, "sleep_tag(com.jalrelia.db.room.SleepTag).\n"
                  + " Expected:\n" + _infoSleepTag + "\n"
                  + " Found:\n" + _existingSleepTag);
        }
        // ecg_report_data expects 22 columns. isRead and isUploaded are nullable, and the last
        // three entries carry defaults.
        final HashMap<String, TableInfo.Column> _columnsEcgReportData = new HashMap<String, TableInfo.Column>(22);
        _columnsEcgReportData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("measureCount", new TableInfo.Column("measureCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("lastWeekMeasureCount", new TableInfo.Column("lastWeekMeasureCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("lastWeekMeasureDuration", new TableInfo.Column("lastWeekMeasureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("minHr", new TableInfo.Column("minHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("lastWeekEvents", new TableInfo.Column("lastWeekEvents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("dayEvents", new TableInfo.Column("dayEvents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("isRead", new TableInfo.Column("isRead", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("lastMonthMeasureCount", new TableInfo.Column("lastMonthMeasureCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("lastMonthMeasureDuration", new TableInfo.Column("lastMonthMeasureDuration", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEcgReportData.put("lastMonthEvents", new TableInfo.Column("lastMonthEvents", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEcgReportData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEcgReportData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEcgReportData = new TableInfo("ecg_report_data", _columnsEcgReportData, _foreignKeysEcgReportData, _indicesEcgReportData);
        final TableInfo _existingEcgReportData = TableInfo.read(_db, "ecg_report_data");
        if (!_infoEcgReportData.equals(_existingEcgReportData)) {
          return new RoomOpenHelper.ValidationResult(false, "ecg_report_data(com.jalrelia.db.room.EcgReportData).\n"
                  + " Expected:\n" + _infoEcgReportData + "\n"
                  + " Found:\n" + _existingEcgReportData);
        }
        // baby_sleep_clip_config expects 17 columns. tempLow and tempHigh are REAL, and no entry
        // has a default.
        final HashMap<String, TableInfo.Column> _columnsBabySleepClipConfig = new HashMap<String, TableInfo.Column>(17);
        _columnsBabySleepClipConfig.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("mac", new TableInfo.Column("mac", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("offlineReminder", new TableInfo.Column("offlineReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("rrMonitoring", new TableInfo.Column("rrMonitoring", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("rrDashReminder", new TableInfo.Column("rrDashReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("lightSwitchRR", new TableInfo.Column("lightSwitchRR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("rrLow", new TableInfo.Column("rrLow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("rrHigh", new TableInfo.Column("rrHigh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("lieDownDashReminder", new TableInfo.Column("lieDownDashReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("lightSwitchLieDown", new TableInfo.Column("lightSwitchLieDown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("lieDownWarningSensitive", new TableInfo.Column("lieDownWarningSensitive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("tempDashReminder", new TableInfo.Column("tempDashReminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("lightSwitchTemp", new TableInfo.Column("lightSwitchTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("tempLow", new TableInfo.Column("tempLow", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("tempHigh", new TableInfo.Column("tempHigh", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("lightSwitchKickOff", new TableInfo.Column("lightSwitchKickOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBabySleepClipConfig.put("lampWorkTime", new TableInfo.Column("lampWorkTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBabySleepClipConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBabySleepClipConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBabySleepClipConfig = new TableInfo("baby_sleep_clip_config", _columnsBabySleepClipConfig, _foreignKeysBabySleepClipConfig, _indicesBabySleepClipConfig);
        final TableInfo _existingBabySleepClipConfig = TableInfo.read(_db, "baby_sleep_clip_config");
        if (!_infoBabySleepClipConfig.equals(_existingBabySleepClipConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "baby_sleep_clip_config(com.jalrelia.db.room.config.BabySleepClipConfig).\n"
                  + " Expected:\n" + _infoBabySleepClipConfig + "\n"
                  + " Found:\n" + _existingBabySleepClipConfig);
        }
        // bb_clip_data expects 26 columns, and none has a default. isStar appears here in place of
        // starFlag.
        final HashMap<String, TableInfo.Column> _columnsBbClipData = new HashMap<String, TableInfo.Column>(26);
        _columnsBbClipData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("measureDuration", new TableInfo.Column("measureDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("eventFileName", new TableInfo.Column("eventFileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("eventFileUrl", new TableInfo.Column("eventFileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("isRecording", new TableInfo.Column("isRecording", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("alarmTimes", new TableInfo.Column("alarmTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("avgRate", new TableInfo.Column("avgRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("avgTemp", new TableInfo.Column("avgTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbClipData.put("isStar", new TableInfo.Column("isStar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBbClipData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBbClipData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBbClipData = new TableInfo("bb_clip_data", _columnsBbClipData, _foreignKeysBbClipData, _indicesBbClipData);
        final TableInfo _existingBbClipData = TableInfo.read(_db, "bb_clip_data");
        if (!_infoBbClipData.equals(_existingBbClipData)) {
          return new RoomOpenHelper.ValidationResult(false, "bb_clip_data(com.jalrelia.db.room.BbClipData).\n"
                  + " Expected:\n" + _infoBbClipData + "\n"
                  + " Found:\n" + _existingBbClipData);
        }
        // ventilator_statistics_daily_data expects 50 columns. Its three-part key puts userId at
        // position 1, fileName at 2 and deviceSn at 3.
        final HashMap<String, TableInfo.Column> _columnsVentilatorStatisticsDailyData = new HashMap<String, TableInfo.Column>(50);
        _columnsVentilatorStatisticsDailyData.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("deviceMacAddress", new TableInfo.Column("deviceMacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deviceSn sits in the fifth slot of the map but holds key position 3. Only the position
        // number matters for the comparison.
        _columnsVentilatorStatisticsDailyData.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // starFlag has no default in this table, so its Column passes null rather than "0".
        _columnsVentilatorStatisticsDailyData.put("starFlag", new TableInfo.Column("starFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("measureTime", new TableInfo.Column("measureTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("fileLastUpdate", new TableInfo.Column("fileLastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("recordingTime", new TableInfo.Column("recordingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("removeNumber", new TableInfo.Column("removeNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("usageDate", new TableInfo.Column("usageDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("ahiCount", new TableInfo.Column("ahiCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("aiCount", new TableInfo.Column("aiCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("hiCount", new TableInfo.Column("hiCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("leak", new TableInfo.Column("leak", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("spo2Value", new TableInfo.Column("spo2Value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("pulseRate", new TableInfo.Column("pulseRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("heartRate", new TableInfo.Column("heartRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("pressure", new TableInfo.Column("pressure", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("exhalePressure", new TableInfo.Column("exhalePressure", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("inhalePressure", new TableInfo.Column("inhalePressure", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("tidalVolume", new TableInfo.Column("tidalVolume", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("minuteVentilation", new TableInfo.Column("minuteVentilation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("breathRate", new TableInfo.Column("breathRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("inhaleTime", new TableInfo.Column("inhaleTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("subsectionBreathPro", new TableInfo.Column("subsectionBreathPro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("autonomyBreathPro", new TableInfo.Column("autonomyBreathPro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("oaiCount", new TableInfo.Column("oaiCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("caiCount", new TableInfo.Column("caiCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("rearCount", new TableInfo.Column("rearCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("snoresNum", new TableInfo.Column("snoresNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("periodicBreathPro", new TableInfo.Column("periodicBreathPro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("largeLeak", new TableInfo.Column("largeLeak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("todayScore", new TableInfo.Column("todayScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("useTimeScore", new TableInfo.Column("useTimeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("ahiScore", new TableInfo.Column("ahiScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("removeNumberScore", new TableInfo.Column("removeNumberScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVentilatorStatisticsDailyData.put("leakP95Score", new TableInfo.Column("leakP95Score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVentilatorStatisticsDailyData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVentilatorStatisticsDailyData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVentilatorStatisticsDailyData = new TableInfo("ventilator_statistics_daily_data", _columnsVentilatorStatisticsDailyData, _foreignKeysVentilatorStatisticsDailyData, _indicesVentilatorStatisticsDailyData);
        final TableInfo _existingVentilatorStatisticsDailyData = TableInfo.read(_db, "ventilator_statistics_daily_data");
        if (!_infoVentilatorStatisticsDailyData.equals(_existingVentilatorStatisticsDailyData)) {
          return new RoomOpenHelper.ValidationResult(false, "ventilator_statistics_daily_data(com.jalrelia.db.room.VentilatorStatisticsDailyData).\n"
                  + " Expected:\n" + _infoVentilatorStatisticsDailyData + "\n"
                  + " Found:\n" + _existingVentilatorStatisticsDailyData);
        }
        // Reached only when all 34 tables matched. RoomOpenHelper then accepts the migration or
        // creation and goes on to record the identity hash.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "850083acd9c1c407168f237587047f18", "0baa3ca442b0679cd44be201bb9f894b");
    // The configuration names the file from config.name and attaches the RoomOpenHelper callback.
    // Creation, upgrade and open events on that file therefore reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room builder configuration. Whichever SQLite implementation it
    // wraps, it receives the same callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is returned unopened. Room stores it and opens the file lazily on first use.
    return _helper;
  }

  /**
   * Cached DAO instances, one per field, null until assigned. volatile makes a reference written
   * by one thread visible to readers on other threads.
   * Every DAO field is volatile because the accessors read it outside any lock. Without volatile,
   * a thread could see a non-null reference before the object's constructor had finished, and use
   * a half-built DAO. Each field starts null, is set at most once per database instance, and is
   * never cleared here.
   */
  // Volatile so the lazy getters below can read it without locking and still see a fully built
  // DAO.
  private volatile DeviceInfoDao _deviceInfoDao;

  // Read by o2ConfigDao(), under the same double-checked pattern as the other cached DAOs.
  private volatile O2ConfigDao _o2ConfigDao;

  // Returned by the accessor duoEKDao(), whose name differs from both this field and its type.
  private volatile DuoEKConfigDao _duoEKConfigDao;

  private volatile BpConfigDao _bpConfigDao;

  private volatile OxyConfigDao _oxyConfigDao;

  private volatile BabyToneConfigDao _babyToneConfigDao;

  private volatile IxnedexConfigDao _ixnedexConfigDao;

  private volatile M1ConfigDao _m1ConfigDao;

  private volatile BloodOxyDataDao _bloodOxyDataDao;

  private volatile BabyToneDataDao _babyToneDataDao;

  private volatile TempDataDao _tempDataDao;

  private volatile EcgDataDao _ecgDataDao;

  private volatile UserDataDao _userDataDao;

  private volatile BodyFatDataDao _bodyFatDataDao;

  private volatile BpDataDao _bpDataDao;

  private volatile HrDataDao _hrDataDao;

  // Returned by devicePerConfigDao(), a shorter name than the field's.
  private volatile DevicePersonalConfigDao _devicePersonalConfigDao;

  private volatile BloodSugarDataDao _bloodSugarDataDao;

  private volatile BloodLipidsDataDao _bloodLipidsDataDao;

  private volatile BloodConfigDao _bloodConfigDao;

  private volatile Er3Dao _er3Dao;

  // Returned by subDeviceDao(), which drops the Info part of the type name.
  private volatile SubDeviceInfoDao _subDeviceInfoDao;

  private volatile SleepDataDao _sleepDataDao;

  private volatile TaskDataDao _taskDataDao;

  private volatile TaskTypeDao _taskTypeDao;

  private volatile ReportDataDao _reportDataDao;

  // Returned by babyPatchConfigDao(), although the type itself is BabyPatchDao.
  private volatile BabyPatchDao _babyPatchDao;

  private volatile EcgEventDataDao _ecgEventDataDao;

  private volatile SleepTagDao _sleepTagDao;

  private volatile EcgReportDataDao _ecgReportDataDao;

  // Returned by babySleepClipConfigDao(), although the type itself is BabySleepClipDao.
  private volatile BabySleepClipDao _babySleepClipDao;

  private volatile BbClipDataDao _bbClipDataDao;

  // Returned by ventilatorDao(). The type name uses StatisticsData while the table is
  // ventilator_statistics_daily_data.
  private volatile VentilatorStatisticsDataDao _ventilatorStatisticsDataDao;


  // Lists every table whose changes Room should track. Observers and observable queries on a table
  // missing from this list get no change notifications for it. The two empty maps mean no FTS
  // shadow tables and no views.
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 34 names follow the same order as the CREATE statements. Each name must match a real
    // table, or setting up the tracker fails when the database opens.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info","o2_config","duoek_config","bp_config","oxy_config","baby_tone_config","ixnedex_config","m1_config","blood_oxy_data","baby_tone_data","temp_data","ecg_data","user_data","body_fat_data","bp_data","hr_data","device_personal_config","blood_sugar_data","blood_lipids_data","blood_config","er3_config","sub_device_info","sleep_data","task_data","task_type","report_data","monitor_data","baby_patch_config","ecg_event_data","sleep_tag","ecg_report_data","baby_sleep_clip_config","bb_clip_data","ventilator_statistics_daily_data");
  }

  // Deletes every row from the 34 tables inside one transaction. Either all tables end up empty,
  // or a failing DELETE rolls all of them back. room_master_table is left untouched, so the
  // identity hash survives.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    // Clearing every table can take long enough to block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database object's own transaction methods rather than the raw connection's. This
      // lets Room's invalidation tracker refresh once the outermost transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_info`");
      _db.execSQL("DELETE FROM `o2_config`");
      _db.execSQL("DELETE FROM `duoek_config`");
      _db.execSQL("DELETE FROM `bp_config`");
      _db.execSQL("DELETE FROM `oxy_config`");
      _db.execSQL("DELETE FROM `baby_tone_config`");
      _db.execSQL("DELETE FROM `ixnedex_config`");
      _db.execSQL("DELETE FROM `m1_config`");
      _db.execSQL("DELETE FROM `blood_oxy_data`");
      _db.execSQL("DELETE FROM `baby_tone_data`");
      _db.execSQL("DELETE FROM `temp_data`");
      _db.execSQL("DELETE FROM `ecg_data`");
      _db.execSQL("DELETE FROM `user_data`");
      _db.execSQL("DELETE FROM `body_fat_data`");
      _db.execSQL("DELETE FROM `bp_data`");
      _db.execSQL("DELETE FROM `hr_data`");
      _db.execSQL("DELETE FROM `device_personal_config`");
      _db.execSQL("DELETE FROM `blood_sugar_data`");
      _db.execSQL("DELETE FROM `blood_lipids_data`");
      _db.execSQL("DELETE FROM `blood_config`");
      _db.execSQL("DELETE FROM `er3_config`");
      _db.execSQL("DELETE FROM `sub_device_info`");
      _db.execSQL("DELETE FROM `sleep_data`");
      _db.execSQL("DELETE FROM `task_data`");
      _db.execSQL("DELETE FROM `task_type`");
      _db.execSQL("DELETE FROM `report_data`");
      _db.execSQL("DELETE FROM `monitor_data`");
      _db.execSQL("DELETE FROM `baby_patch_config`");
      _db.execSQL("DELETE FROM `ecg_event_data`");
      _db.execSQL("DELETE FROM `sleep_tag`");
      _db.execSQL("DELETE FROM `ecg_report_data`");
      _db.execSQL("DELETE FROM `baby_sleep_clip_config`");
      _db.execSQL("DELETE FROM `bb_clip_data`");
      _db.execSQL("DELETE FROM `ventilator_statistics_daily_data`");
      // Marks success only after the last DELETE. If any statement throws, this line is skipped
      // and endTransaction rolls back every table.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether success was marked. Because this sits in
      // finally, the checkpoint and VACUUM below run in both cases.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When clearAllTables is called from within an outer
      // transaction, the rows are still deleted as part of that transaction, but the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares as required. Room
  // uses the map to match converter instances supplied to the builder with the DAOs that need
  // them. A new DAO needs an entry here.
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry calls the static getRequiredConverters of the matching _Impl class, so the list
    // stays correct even if that DAO's converters change. There are 33 entries, one per cached
    // DAO.
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(O2ConfigDao.class, O2ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DuoEKConfigDao.class, DuoEKConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BpConfigDao.class, BpConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OxyConfigDao.class, OxyConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabyToneConfigDao.class, BabyToneConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IxnedexConfigDao.class, IxnedexConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(M1ConfigDao.class, M1ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodOxyDataDao.class, BloodOxyDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabyToneDataDao.class, BabyToneDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempDataDao.class, TempDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcgDataDao.class, EcgDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDataDao.class, UserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BodyFatDataDao.class, BodyFatDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BpDataDao.class, BpDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HrDataDao.class, HrDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DevicePersonalConfigDao.class, DevicePersonalConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodSugarDataDao.class, BloodSugarDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodLipidsDataDao.class, BloodLipidsDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodConfigDao.class, BloodConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Er3Dao.class, Er3Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubDeviceInfoDao.class, SubDeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDataDao.class, SleepDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDataDao.class, TaskDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskTypeDao.class, TaskTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDataDao.class, ReportDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabyPatchDao.class, BabyPatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcgEventDataDao.class, EcgEventDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepTagDao.class, SleepTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcgReportDataDao.class, EcgReportDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabySleepClipDao.class, BabySleepClipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BbClipDataDao.class, BbClipDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VentilatorStatisticsDataDao.class, VentilatorStatisticsDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because none of the auto migrations below needs a spec class. Room
  // therefore requires no spec instances from the builder.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns one migration per version step, from 1 to 2 through 34 to 35. Room chains these to
  // upgrade an older file. A file at version 30, for example, runs the five steps 30_31, 31_32,
  // 32_33, 33_34 and 34_35 in order, then onValidateSchema checks the result.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // A gap in this chain leaves files below the gap without a path to 35. Such files then fail to
    // open, or are wiped if destructive fallback is enabled.
    _autoMigrations.add(new AppDB_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_4_5_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_5_6_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_6_7_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_7_8_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_8_9_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_9_10_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_10_11_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_11_12_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_12_13_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_13_14_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_14_15_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_15_16_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_16_17_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_17_18_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_18_19_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_19_20_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_20_21_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_21_22_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_22_23_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_23_24_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_24_25_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_25_26_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_26_27_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_27_28_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_28_29_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_29_30_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_30_31_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_31_32_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_32_33_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_33_34_Impl());
    // The final step must end at 35, the version passed to the delegate in createOpenHelper.
    _autoMigrations.add(new AppDB_AutoMigration_34_35_Impl());
    return _autoMigrations;
  }

  // Returns the one DeviceInfoDao for this database. The unlocked read of the volatile field
  // serves every call once the DAO exists. When the field is null, the caller locks this object
  // and reads again, because another thread may have created the DAO between the two reads. Only a
  // thread that still sees null constructs it. If threads A and B both see null, A assigns inside
  // the lock, and B then finds the value and returns A's instance.
  @Override
  public DeviceInfoDao deviceInfoDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      // The lock is this database object itself, shared by all 33 accessors. A first call for one
      // DAO can therefore wait briefly behind a first call for another. Once every DAO exists,
      // none of the accessors takes the lock.
      synchronized(this) {
        if(_deviceInfoDao == null) {
          // If the constructor throws, the assignment never happens and the field stays null, so
          // the next call tries again. The lock is released on the way out of the block.
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  // Once the O2ConfigDao exists, this fast path costs a single volatile read and no lock.
  @Override
  public O2ConfigDao o2ConfigDao() {
    if (_o2ConfigDao != null) {
      return _o2ConfigDao;
    } else {
      synchronized(this) {
        if(_o2ConfigDao == null) {
          _o2ConfigDao = new O2ConfigDao_Impl(this);
        }
        // The return inside the lock reads the field after the second check. A caller that waited
        // for the lock therefore returns the instance the earlier thread stored.
        return _o2ConfigDao;
      }
    }
  }

  // Callers reach the DuoEKConfigDao through this method name; neither the field nor the type uses
  // the shorter duoEK spelling alone.
  @Override
  public DuoEKConfigDao duoEKDao() {
    if (_duoEKConfigDao != null) {
      return _duoEKConfigDao;
    } else {
      synchronized(this) {
        if(_duoEKConfigDao == null) {
          // The second null check keeps at most one instance per field. Without it, every thread
          // that queued on the lock while the field was null would build its own DAO and overwrite
          // the last one.
          _duoEKConfigDao = new DuoEKConfigDao_Impl(this);
        }
        return _duoEKConfigDao;
      }
    }
  }

  // The BpConfigDao accessor follows the same read, lock and re-read sequence. Its field is
  // written only inside the synchronized block.
  @Override
  public BpConfigDao bpConfigDao() {
    if (_bpConfigDao != null) {
      return _bpConfigDao;
    } else {
      synchronized(this) {
        if(_bpConfigDao == null) {
          _bpConfigDao = new BpConfigDao_Impl(this);
        }
        return _bpConfigDao;
      }
    }
  }

  // Each AppDB_Impl object keeps its own fields. Two database objects opened on the same file
  // therefore hand out separate OxyConfigDao instances, each tied to its own database.
  @Override
  public OxyConfigDao oxyConfigDao() {
    if (_oxyConfigDao != null) {
      return _oxyConfigDao;
    } else {
      synchronized(this) {
        if(_oxyConfigDao == null) {
          _oxyConfigDao = new OxyConfigDao_Impl(this);
        }
        return _oxyConfigDao;
      }
    }
  }

  // Creating the database object builds no DAO. The BabyToneConfigDao is constructed only when
  // this accessor is first called.
  @Override
  public BabyToneConfigDao babyToneConfigDao() {
    if (_babyToneConfigDao != null) {
      return _babyToneConfigDao;
    } else {
      synchronized(this) {
        if(_babyToneConfigDao == null) {
          _babyToneConfigDao = new BabyToneConfigDao_Impl(this);
        }
        return _babyToneConfigDao;
      }
    }
  }

  // The new IxnedexConfigDao_Impl receives this database as its only constructor argument.
  // Building it needs no state other than the database object.
  @Override
  public IxnedexConfigDao ixnedexConfigDao() {
    if (_ixnedexConfigDao != null) {
      return _ixnedexConfigDao;
    } else {
      synchronized(this) {
        if(_ixnedexConfigDao == null) {
          _ixnedexConfigDao = new IxnedexConfigDao_Impl(this);
        }
        return _ixnedexConfigDao;
      }
    }
  }

  // The M1ConfigDao follows the same pattern. Any later call reads the cached reference and never
  // builds a second instance.
  @Override
  public M1ConfigDao m1ConfigDao() {
    if (_m1ConfigDao != null) {
      return _m1ConfigDao;
    } else {
      synchronized(this) {
        if(_m1ConfigDao == null) {
          _m1ConfigDao = new M1ConfigDao_Impl(this);
        }
        return _m1ConfigDao;
      }
    }
  }

  // The BloodOxyDataDao is the DAO interface paired with the blood_oxy_data entry in
  // getRequiredTypeConverters.
  @Override
  public BloodOxyDataDao bloodOxyDataDao() {
    if (_bloodOxyDataDao != null) {
      return _bloodOxyDataDao;
    } else {
      synchronized(this) {
        if(_bloodOxyDataDao == null) {
          _bloodOxyDataDao = new BloodOxyDataDao_Impl(this);
        }
        return _bloodOxyDataDao;
      }
    }
  }

  // When the field is null, the synchronized block both creates and returns the BabyToneDataDao.
  // The lock is released on exit, whether the constructor returns or throws.
  @Override
  public BabyToneDataDao babyToneDataDao() {
    if (_babyToneDataDao != null) {
      return _babyToneDataDao;
    } else {
      synchronized(this) {
        if(_babyToneDataDao == null) {
          _babyToneDataDao = new BabyToneDataDao_Impl(this);
        }
        return _babyToneDataDao;
      }
    }
  }

  // TempDataDao is cached like the others. Repeated calls return the same object, so callers need
  // not hold on to it themselves.
  @Override
  public TempDataDao tempDataDao() {
    if (_tempDataDao != null) {
      return _tempDataDao;
    } else {
      synchronized(this) {
        if(_tempDataDao == null) {
          _tempDataDao = new TempDataDao_Impl(this);
        }
        return _tempDataDao;
      }
    }
  }

  // EcgDataDao creation waits only for other first-time DAO creations on this database. Calls made
  // after creation never wait.
  @Override
  public EcgDataDao ecgDataDao() {
    if (_ecgDataDao != null) {
      return _ecgDataDao;
    } else {
      synchronized(this) {
        if(_ecgDataDao == null) {
          _ecgDataDao = new EcgDataDao_Impl(this);
        }
        return _ecgDataDao;
      }
    }
  }

  // UserDataDao follows the same pattern. No accessor in this class sets a cached DAO field back
  // to null.
  @Override
  public UserDataDao userDataDao() {
    if (_userDataDao != null) {
      return _userDataDao;
    } else {
      synchronized(this) {
        if(_userDataDao == null) {
          _userDataDao = new UserDataDao_Impl(this);
        }
        return _userDataDao;
      }
    }
  }

  // BodyFatDataDao is built against this database, like every other DAO here.
  @Override
  public BodyFatDataDao bodyFatDataDao() {
    if (_bodyFatDataDao != null) {
      return _bodyFatDataDao;
    } else {
      synchronized(this) {
        if(_bodyFatDataDao == null) {
          _bodyFatDataDao = new BodyFatDataDao_Impl(this);
        }
        return _bodyFatDataDao;
      }
    }
  }

  // BpDataDao uses the same pattern. Its fast path returns before any lock is touched.
  @Override
  public BpDataDao bpDataDao() {
    if (_bpDataDao != null) {
      return _bpDataDao;
    } else {
      synchronized(this) {
        if(_bpDataDao == null) {
          _bpDataDao = new BpDataDao_Impl(this);
        }
        return _bpDataDao;
      }
    }
  }

  // HrDataDao is created lazily. A thread arriving while another constructs it waits on the shared
  // lock and then returns that instance.
  @Override
  public HrDataDao hrDataDao() {
    if (_hrDataDao != null) {
      return _hrDataDao;
    } else {
      synchronized(this) {
        if(_hrDataDao == null) {
          _hrDataDao = new HrDataDao_Impl(this);
        }
        return _hrDataDao;
      }
    }
  }

  // Exposed under the name devicePerConfigDao, which callers must use even though the type and
  // field spell out Personal.
  @Override
  public DevicePersonalConfigDao devicePerConfigDao() {
    if (_devicePersonalConfigDao != null) {
      return _devicePersonalConfigDao;
    } else {
      synchronized(this) {
        if(_devicePersonalConfigDao == null) {
          _devicePersonalConfigDao = new DevicePersonalConfigDao_Impl(this);
        }
        return _devicePersonalConfigDao;
      }
    }
  }

  // BloodSugarDataDao follows the same double read. A null field only reaches the locked path
  // once; later calls take the fast return.
  @Override
  public BloodSugarDataDao bloodSugarDataDao() {
    if (_bloodSugarDataDao != null) {
      return _bloodSugarDataDao;
    } else {
      synchronized(this) {
        if(_bloodSugarDataDao == null) {
          _bloodSugarDataDao = new BloodSugarDataDao_Impl(this);
        }
        return _bloodSugarDataDao;
      }
    }
  }

  // BloodLipidsDataDao is built at most once per database object, the assignment happening inside
  // the lock.
  @Override
  public BloodLipidsDataDao bloodLipidsDataDao() {
    if (_bloodLipidsDataDao != null) {
      return _bloodLipidsDataDao;
    } else {
      synchronized(this) {
        if(_bloodLipidsDataDao == null) {
          _bloodLipidsDataDao = new BloodLipidsDataDao_Impl(this);
        }
        return _bloodLipidsDataDao;
      }
    }
  }

  // BloodConfigDao is the DAO interface paired with the blood_config entry in
  // getRequiredTypeConverters.
  @Override
  public BloodConfigDao bloodConfigDao() {
    if (_bloodConfigDao != null) {
      return _bloodConfigDao;
    } else {
      synchronized(this) {
        if(_bloodConfigDao == null) {
          _bloodConfigDao = new BloodConfigDao_Impl(this);
        }
        return _bloodConfigDao;
      }
    }
  }

  // Er3Dao keeps the short type name. Its accessor, field and type all use the same Er3 spelling.
  @Override
  public Er3Dao er3Dao() {
    if (_er3Dao != null) {
      return _er3Dao;
    } else {
      synchronized(this) {
        if(_er3Dao == null) {
          _er3Dao = new Er3Dao_Impl(this);
        }
        return _er3Dao;
      }
    }
  }

  // Exposed as subDeviceDao. The type SubDeviceInfoDao and its field carry the fuller name.
  @Override
  public SubDeviceInfoDao subDeviceDao() {
    if (_subDeviceInfoDao != null) {
      return _subDeviceInfoDao;
    } else {
      synchronized(this) {
        if(_subDeviceInfoDao == null) {
          _subDeviceInfoDao = new SubDeviceInfoDao_Impl(this);
        }
        return _subDeviceInfoDao;
      }
    }
  }

  // SleepDataDao uses the same pattern. A constructor failure leaves the field null for a retry on
  // the next call.
  @Override
  public SleepDataDao sleepDataDao() {
    if (_sleepDataDao != null) {
      return _sleepDataDao;
    } else {
      synchronized(this) {
        if(_sleepDataDao == null) {
          _sleepDataDao = new SleepDataDao_Impl(this);
        }
        return _sleepDataDao;
      }
    }
  }

  // TaskDataDao is built against this database, like the other DAOs.
  @Override
  public TaskDataDao taskDataDao() {
    if (_taskDataDao != null) {
      return _taskDataDao;
    } else {
      synchronized(this) {
        if(_taskDataDao == null) {
          _taskDataDao = new TaskDataDao_Impl(this);
        }
        return _taskDataDao;
      }
    }
  }

  // TaskTypeDao is the DAO interface paired with the task_type entry in getRequiredTypeConverters.
  @Override
  public TaskTypeDao taskTypeDao() {
    if (_taskTypeDao != null) {
      return _taskTypeDao;
    } else {
      synchronized(this) {
        if(_taskTypeDao == null) {
          _taskTypeDao = new TaskTypeDao_Impl(this);
        }
        return _taskTypeDao;
      }
    }
  }

  // ReportDataDao creation is serialized on this object, so at most one ReportDataDao_Impl exists
  // per database object.
  @Override
  public ReportDataDao reportDataDao() {
    if (_reportDataDao != null) {
      return _reportDataDao;
    } else {
      synchronized(this) {
        if(_reportDataDao == null) {
          _reportDataDao = new ReportDataDao_Impl(this);
        }
        return _reportDataDao;
      }
    }
  }

  // Exposed as babyPatchConfigDao while the type is BabyPatchDao. Callers should search for the
  // accessor name, not the type.
  @Override
  public BabyPatchDao babyPatchConfigDao() {
    if (_babyPatchDao != null) {
      return _babyPatchDao;
    } else {
      synchronized(this) {
        if(_babyPatchDao == null) {
          _babyPatchDao = new BabyPatchDao_Impl(this);
        }
        return _babyPatchDao;
      }
    }
  }

  // EcgEventDataDao follows the same read, lock and re-read sequence, with the write made only
  // under the lock.
  @Override
  public EcgEventDataDao ecgEventDataDao() {
    if (_ecgEventDataDao != null) {
      return _ecgEventDataDao;
    } else {
      synchronized(this) {
        if(_ecgEventDataDao == null) {
          _ecgEventDataDao = new EcgEventDataDao_Impl(this);
        }
        return _ecgEventDataDao;
      }
    }
  }

  // SleepTagDao is created lazily and then returned from the cached field on every later call.
  @Override
  public SleepTagDao sleepTagDao() {
    if (_sleepTagDao != null) {
      return _sleepTagDao;
    } else {
      synchronized(this) {
        if(_sleepTagDao == null) {
          _sleepTagDao = new SleepTagDao_Impl(this);
        }
        return _sleepTagDao;
      }
    }
  }

  // EcgReportDataDao is the DAO interface paired with the ecg_report_data entry in
  // getRequiredTypeConverters.
  @Override
  public EcgReportDataDao ecgReportDataDao() {
    if (_ecgReportDataDao != null) {
      return _ecgReportDataDao;
    } else {
      synchronized(this) {
        if(_ecgReportDataDao == null) {
          _ecgReportDataDao = new EcgReportDataDao_Impl(this);
        }
        return _ecgReportDataDao;
      }
    }
  }

  // Exposed as babySleepClipConfigDao while the type is BabySleepClipDao, matching the naming used
  // for the baby patch accessor.
  @Override
  public BabySleepClipDao babySleepClipConfigDao() {
    if (_babySleepClipDao != null) {
      return _babySleepClipDao;
    } else {
      synchronized(this) {
        if(_babySleepClipDao == null) {
          _babySleepClipDao = new BabySleepClipDao_Impl(this);
        }
        return _babySleepClipDao;
      }
    }
  }

  // BbClipDataDao uses the same pattern. Later calls return the cached instance without locking.
  @Override
  public BbClipDataDao bbClipDataDao() {
    if (_bbClipDataDao != null) {
      return _bbClipDataDao;
    } else {
      synchronized(this) {
        if(_bbClipDataDao == null) {
          _bbClipDataDao = new BbClipDataDao_Impl(this);
        }
        return _bbClipDataDao;
      }
    }
  }

  // Exposed as ventilatorDao, the shortest accessor name here, for the VentilatorStatisticsDataDao
  // type. It is the last of the 33 cached DAOs and uses the same double-checked creation under the
  // lock on this object.
  @Override
  public VentilatorStatisticsDataDao ventilatorDao() {
    if (_ventilatorStatisticsDataDao != null) {
      return _ventilatorStatisticsDataDao;
    } else {
      synchronized(this) {
        if(_ventilatorStatisticsDataDao == null) {
          _ventilatorStatisticsDataDao = new VentilatorStatisticsDataDao_Impl(this);
        }
        return _ventilatorStatisticsDataDao;
      }
    }
  }
}
