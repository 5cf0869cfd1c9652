/*
 * Moves the database from schema version 5 to 6 by rebuilding device_info, blood_oxy_data and
 * baby_tone_data with the create-copy-drop-rename sequence, then calling the post-migration spec.
 * device_info gets a primary key spanning deviceName, deviceSn and userId. blood_oxy_data is
 * recreated without the spo2 and pr columns that the 4 to 5 step added, so the values held there
 * are discarded. baby_tone_data is rebuilt with the same columns it had after the previous step.
 */
package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_5_6_Impl extends Migration {
  /**
   * Hook object for onPostMigrate; every step from 4 to 8 uses this same spec type.
   */
  private final AutoMigrationSpec callback = new AppDB.TenToElevenAutoMigration();

  public AppDB_AutoMigration_5_6_Impl() {
    // Covers only the 5 to 6 transition. A database at version 4 reaches this step after
    // AppDB_AutoMigration_4_5_Impl has run.
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The three-column key allows one row per name, serial and user. Two old rows sharing all
    // three values make the copy below fail, while rows that differ only in userId are both kept.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_device_info` (`deviceName` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `hardwareVer` TEXT NOT NULL, `softwareVer` TEXT NOT NULL, `mac` TEXT NOT NULL, `protocolVer` TEXT NOT NULL, `bootloaderVer` TEXT NOT NULL, `uploadDeviceId` TEXT NOT NULL, `fileParsingProtocol` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `userId` TEXT NOT NULL, `remoteId` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `shareFromLinkId` INTEGER NOT NULL, `shareAt` TEXT NOT NULL, `shareFromUserId` TEXT NOT NULL, `shareFromUserName` TEXT NOT NULL, `shareFromUserEmail` TEXT NOT NULL, PRIMARY KEY(`deviceName`, `deviceSn`, `userId`))");
    // All 22 columns are copied one to one, by name and position. Any old column not listed here
    // is lost.
    db.execSQL("INSERT INTO `_new_device_info` (`deviceName`,`deviceType`,`deviceSn`,`branchCode`,`hardwareVer`,`softwareVer`,`mac`,`protocolVer`,`bootloaderVer`,`uploadDeviceId`,`fileParsingProtocol`,`isCurrent`,`isUploaded`,`isDeleted`,`userId`,`remoteId`,`isOwner`,`shareFromLinkId`,`shareAt`,`shareFromUserId`,`shareFromUserName`,`shareFromUserEmail`) SELECT `deviceName`,`deviceType`,`deviceSn`,`branchCode`,`hardwareVer`,`softwareVer`,`mac`,`protocolVer`,`bootloaderVer`,`uploadDeviceId`,`fileParsingProtocol`,`isCurrent`,`isUploaded`,`isDeleted`,`userId`,`remoteId`,`isOwner`,`shareFromLinkId`,`shareAt`,`shareFromUserId`,`shareFromUserName`,`shareFromUserEmail` FROM `device_info`");
    db.execSQL("DROP TABLE `device_info`");
    db.execSQL("ALTER TABLE `_new_device_info` RENAME TO `device_info`");
    // The column list ends with lead and then pi. spo2 and pr from version 5 are absent, so the
    // SELECT below cannot name them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `percentSleep` INTEGER NOT NULL, `dropTime` INTEGER NOT NULL, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    // A row holding spo2 98 and pr 60 at version 5 arrives here with every other value intact and
    // those two readings gone. Dropping the old table on the next line makes that loss permanent.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`o2Score`,`originalFileUrl`,`lead`,`pi`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`o2Score`,`originalFileUrl`,`lead`,`pi` FROM `blood_oxy_data`");
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    // Same definition as the table created by the 4 to 5 step, so this rebuild copies each listed
    // column unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_baby_tone_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `kicks` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `soundFileUrl` TEXT NOT NULL, `averageHr` INTEGER NOT NULL, `maxHr` INTEGER NOT NULL, `minHr` INTEGER NOT NULL, `hasSound` INTEGER NOT NULL, `dataRecords` TEXT NOT NULL, `kickRecords` TEXT NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    db.execSQL("INSERT INTO `_new_baby_tone_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`kicks`,`fileName`,`soundFileUrl`,`averageHr`,`maxHr`,`minHr`,`hasSound`,`dataRecords`,`kickRecords`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`kicks`,`fileName`,`soundFileUrl`,`averageHr`,`maxHr`,`minHr`,`hasSound`,`dataRecords`,`kickRecords` FROM `baby_tone_data`");
    db.execSQL("DROP TABLE `baby_tone_data`");
    db.execSQL("ALTER TABLE `_new_baby_tone_data` RENAME TO `baby_tone_data`");
    // Invoked once, after all three tables carry their final names.
    callback.onPostMigrate(db);
  }
}
