/*
 * Upgrades the app's Room database from version 31 to 32 by running fixed SQL on the open
 * SupportSQLiteDatabase. It adds a text column to device_info, creates
 * ventilator_statistics_daily_data, and rebuilds blood_oxy_data by creating a new table, copying
 * the rows, dropping the old table and renaming. After the last statement succeeds, the database
 * goes to the onPostMigrate hook of the spec built in the constructor. A statement that throws
 * stops migrate before the later steps and the hook.
 */
package com.jalrelia.db.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_31_32_Impl extends Migration {
  /**
   * Spec whose onPostMigrate runs as the final step of migrate. Each migration object builds its
   * own instance.
   */
  private final AutoMigrationSpec callback;

  public AppDB_AutoMigration_31_32_Impl() {
    // Room picks this migration for an upgrade from version 31 to 32, so the SQL below assumes the
    // version-31 table layout.
    super(31, 32);
    this.callback = new AppDB.TenToElevenAutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // SQLite will not add a NOT NULL column without a non-null default, so the DEFAULT clause is
    // needed and also fills each existing device_info row.
    db.execSQL("ALTER TABLE `device_info` ADD COLUMN `doNotAsyncDate` TEXT NOT NULL DEFAULT ''");
    // With the three-part key, a user can keep two rows with the same fileName only if their
    // deviceSn values differ. IF NOT EXISTS leaves an existing table of this name as it is,
    // columns included.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ventilator_statistics_daily_data` (`serviceId` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `starFlag` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `fileLastUpdate` INTEGER NOT NULL, `fileUrl` TEXT NOT NULL, `recordingTime` INTEGER NOT NULL, `removeNumber` INTEGER NOT NULL, `usageDate` INTEGER NOT NULL, `ahiCount` INTEGER NOT NULL, `aiCount` INTEGER NOT NULL, `hiCount` INTEGER NOT NULL, `leak` TEXT NOT NULL, `spo2Value` TEXT NOT NULL, `pulseRate` TEXT NOT NULL, `heartRate` TEXT NOT NULL, `pressure` TEXT NOT NULL, `exhalePressure` TEXT NOT NULL, `inhalePressure` TEXT NOT NULL, `tidalVolume` TEXT NOT NULL, `minuteVentilation` TEXT NOT NULL, `breathRate` TEXT NOT NULL, `inhaleTime` TEXT NOT NULL, `subsectionBreathPro` TEXT NOT NULL, `autonomyBreathPro` INTEGER NOT NULL, `oaiCount` INTEGER NOT NULL, `caiCount` INTEGER NOT NULL, `rearCount` INTEGER NOT NULL, `snoresNum` INTEGER NOT NULL, `periodicBreathPro` INTEGER NOT NULL, `largeLeak` INTEGER NOT NULL, `todayScore` INTEGER NOT NULL, `useTimeScore` INTEGER NOT NULL, `ahiScore` INTEGER NOT NULL, `removeNumberScore` INTEGER NOT NULL, `leakP95Score` INTEGER NOT NULL, PRIMARY KEY(`userId`, `fileName`, `deviceSn`))");
    // The replacement is built under a temporary name because SQLite cannot redefine an existing
    // table's columns in place. blood_oxy_data keeps its (userId, fileName) key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // All 36 columns are copied by name, so each one must exist in the old table or the statement
    // fails. Old rows that repeat a userId and fileName pair break the new key and abort the
    // insert. Old columns not named here are not carried over.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag` FROM `blood_oxy_data`");
    // The drop comes before the rename because the name blood_oxy_data must be free before the new
    // table can take it.
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    callback.onPostMigrate(db);
  }
}
