/*
 * Moves the Room database schema from version 22 to 23. It adds aiEvent and dataFrom to ecg_data
 * and adds isEuroStandard and logo to er3_config. It creates the monitor_data and
 * baby_patch_config tables, then rebuilds blood_oxy_data by copy, drop and rename. The rebuilt
 * table has the same definition that the 21 to 22 step produced, and the copy names every column
 * on both sides, interval included, so each row's values carry across unchanged. The spec's
 * onPostMigrate hook runs after all statements.
 */
package com.jalrelia.db.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema version 22 -> 23
final class AppDB_AutoMigration_22_23_Impl extends Migration {

  /**
   * Spec whose onPostMigrate hook is called at the end of migrate; the other migrations in this
   * package build the same spec type.
   */
  private final AutoMigrationSpec callback;

  public AppDB_AutoMigration_22_23_Impl() {
    // Room chains migrations by these numbers, so a database stored at 21 runs the 21 to 22 step
    // first and then this one.
    super(22, 23);
    this.callback = new AppDB.TenToElevenAutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Existing ecg_data rows get aiEvent as the empty string and dataFrom as 0, which these NOT
    // NULL columns need when rows are already present.
    db.execSQL("ALTER TABLE `ecg_data` ADD COLUMN `aiEvent` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `ecg_data` ADD COLUMN `dataFrom` INTEGER NOT NULL DEFAULT 0");
    // Existing er3_config rows take these defaults. Either ALTER fails if er3_config already has a
    // column of that name.
    db.execSQL("ALTER TABLE `er3_config` ADD COLUMN `isEuroStandard` INTEGER NOT NULL DEFAULT false");
    db.execSQL("ALTER TABLE `er3_config` ADD COLUMN `logo` INTEGER NOT NULL DEFAULT 0");
    // monitor_data is keyed by userId and fileName, the same pair that keys blood_oxy_data.
    db.execSQL("CREATE TABLE IF NOT EXISTS `monitor_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `fileUrl` TEXT NOT NULL, `alarmTimes` INTEGER NOT NULL, `avgRate` INTEGER NOT NULL, `monitorItems` TEXT NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    // baby_patch_config holds at most one row per deviceName and mac pair.
    db.execSQL("CREATE TABLE IF NOT EXISTS `baby_patch_config` (`deviceName` TEXT NOT NULL, `mac` TEXT NOT NULL, `lightSwitchTempDrop` INTEGER NOT NULL, `lightSwitchTemp` INTEGER NOT NULL, `lightSwitchRR` INTEGER NOT NULL, `lightSwitchLieDown` INTEGER NOT NULL, `beepSwitchTempDrop` INTEGER NOT NULL, `beepSwitchTemp` INTEGER NOT NULL, `beepSwitchRR` INTEGER NOT NULL, `beepSwitchLieDown` INTEGER NOT NULL, `remindSwitchTempDrop` INTEGER NOT NULL, `remindSwitchTemp` INTEGER NOT NULL, `remindSwitchRR` INTEGER NOT NULL, `remindSwitchLieDown` INTEGER NOT NULL, `tempLow` INTEGER NOT NULL, `tempHigh` INTEGER NOT NULL, `rrLow` INTEGER NOT NULL, `rrHigh` INTEGER NOT NULL, `warningSensitive` INTEGER NOT NULL, `lampWorkTime` INTEGER NOT NULL, PRIMARY KEY(`deviceName`, `mac`))");
    // Each step of the rebuild depends on the previous one: create, copy, drop the old table,
    // rename.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // Both column lists are in the same order, so positional matching pairs each column with
    // itself. For example, the 27th entry on both sides is low90PercentDuration, where the 21 to
    // 22 copy read dropTime in that slot.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval` FROM `blood_oxy_data`");
    db.execSQL("DROP TABLE `blood_oxy_data`");
    // The rebuilt table takes the blood_oxy_data name that the drop has just freed.
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    // Called after the rename so the hook sees blood_oxy_data under its final name.
    callback.onPostMigrate(db);
  }
}
