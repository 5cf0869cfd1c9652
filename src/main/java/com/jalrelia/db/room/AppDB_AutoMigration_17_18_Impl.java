/*
 * Upgrades from version 17 to 18 by rebuilding two tables in turn, blood_oxy_data and then
 * sleep_data. Each rebuild uses the same four statements: create a temporary table with the target
 * schema, copy the rows across, drop the original and rename the copy. The blood_oxy_data rebuild
 * adds one column, while the sleep_data rebuild keeps every column as it is. The spec's
 * onPostMigrate hook runs once both tables are done.
 */
package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_17_18_Impl extends Migration {
  /**
   * Spec instance whose onPostMigrate is invoked after both table rebuilds.
   */
  private final AutoMigrationSpec callback;

  public AppDB_AutoMigration_17_18_Impl() {
    // Registers the version pair 17 to 18, following the 16 to 17 step in a chained upgrade.
    super(17, 18);
    this.callback = new AppDB.TenToElevenAutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Adds sleepCheckStatus as NOT NULL with DEFAULT 0. Without that default, the insert below,
    // which leaves the column out, would fail the NOT NULL constraint for any existing row.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `percentSleep` INTEGER NOT NULL, `dropTime` INTEGER NOT NULL, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // sleepCheckStatus is absent from both column lists, so each existing row comes out with 0
    // there. All other columns, low90Count included, are copied by position under the same names.
    // For example, a row with isGoogleFitUploaded 1 keeps 1 and gains sleepCheckStatus 0.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded` FROM `blood_oxy_data`");
    // Dropping frees the name blood_oxy_data for the rename. This must finish before the
    // sleep_data rebuild reuses the same pattern.
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    // Same columns and key as the sleep_data table created in the 16 to 17 step, items included.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_sleep_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `startSleep` INTEGER NOT NULL, `endSleep` INTEGER NOT NULL, `wakingTimes` INTEGER NOT NULL, `awakeTime` INTEGER NOT NULL, `remTime` INTEGER NOT NULL, `deepTime` INTEGER NOT NULL, `lightTime` INTEGER NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `sleepScore` INTEGER NOT NULL, `ODI` REAL NOT NULL, `originalFileUrl` TEXT NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    // All 36 columns are copied under their own names, so rows written since the 16 to 17 step
    // survive unchanged. The insert fails on a NULL in a NOT NULL column or on a duplicate
    // (userId, fileName) pair.
    db.execSQL("INSERT INTO `_new_sleep_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`fileName`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`startSleep`,`endSleep`,`wakingTimes`,`awakeTime`,`remTime`,`deepTime`,`lightTime`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`sleepScore`,`ODI`,`originalFileUrl`,`isGoogleFitUploaded`,`items`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`fileName`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`startSleep`,`endSleep`,`wakingTimes`,`awakeTime`,`remTime`,`deepTime`,`lightTime`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`sleepScore`,`ODI`,`originalFileUrl`,`isGoogleFitUploaded`,`items` FROM `sleep_data`");
    // Drop before rename, for the same name-collision reason as the blood_oxy_data swap above.
    db.execSQL("DROP TABLE `sleep_data`");
    db.execSQL("ALTER TABLE `_new_sleep_data` RENAME TO `sleep_data`");
    // Runs after both rebuilds, so the hook sees the final version 18 tables.
    callback.onPostMigrate(db);
  }
}
