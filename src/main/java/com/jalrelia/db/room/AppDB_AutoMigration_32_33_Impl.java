/*
 * Upgrades the database from version 32 to 33. It adds seven sleep-related integer columns to
 * blood_oxy_data, then rebuilds that table by creating a new one, copying the rows, dropping the
 * old one and renaming. The rebuilt table declares 43 columns, the 36 earlier ones plus the seven
 * new ones, under the same (userId, fileName) key. The spec's onPostMigrate hook runs last, after
 * the renamed table is in place.
 */
package com.jalrelia.db.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_32_33_Impl extends Migration {
  /**
   * Spec instance whose onPostMigrate is called at the end of migrate. It is the same spec type
   * the 31-to-32 migration uses.
   */
  private final AutoMigrationSpec callback;

  public AppDB_AutoMigration_32_33_Impl() {
    super(32, 33);
    this.callback = new AppDB.TenToElevenAutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Each ALTER needs DEFAULT 0 because a NOT NULL column added to a table that may hold rows
    // needs a non-null default. Every existing row reads 0 in each of the seven columns.
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `sleepStartTime` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `sleepEndTime` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `awakeDuration` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `deepSleepDuration` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `lightSleepDuration` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `wakeCount` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `sleepQualityScore` INTEGER NOT NULL DEFAULT 0");
    // The new definition repeats the seven columns just added, each with DEFAULT 0, so the rebuilt
    // table still has them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, `sleepStartTime` INTEGER NOT NULL DEFAULT 0, `sleepEndTime` INTEGER NOT NULL DEFAULT 0, `awakeDuration` INTEGER NOT NULL DEFAULT 0, `deepSleepDuration` INTEGER NOT NULL DEFAULT 0, `lightSleepDuration` INTEGER NOT NULL DEFAULT 0, `wakeCount` INTEGER NOT NULL DEFAULT 0, `sleepQualityScore` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // Only the first 36 columns are copied. The seven sleep columns are left out, so each copied
    // row gets their DEFAULT 0. For example, a row whose sleepStartTime is 0 after the ALTER still
    // reads 0 afterwards. Rows that repeat a userId and fileName pair abort the insert.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag` FROM `blood_oxy_data`");
    // The drop comes before the rename so that the name blood_oxy_data is free.
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    callback.onPostMigrate(db);
  }
}
