/*
 * Upgrades the database from version 34 to 35. It adds two real-valued setting columns to
 * temp_data, then rebuilds blood_oxy_data with the same statements used for 33 to 34: create a new
 * table, copy the rows, drop the old table, rename. The blood_oxy_data layout stays at 43 columns
 * keyed on (userId, fileName), and every column is copied across. The spec's onPostMigrate hook
 * runs after the rename.
 */
package com.jalrelia.db.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_34_35_Impl extends Migration {
  /**
   * Spec whose onPostMigrate is the last step of migrate. It is built once in the constructor.
   */
  private final AutoMigrationSpec callback;

  public AppDB_AutoMigration_34_35_Impl() {
    super(34, 35);
    this.callback = new AppDB.TenToElevenAutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // SQLite needs a non-null default to add a NOT NULL column, so each existing temp_data row
    // gets 0.0 for both minSettingTemp and maxSettingTemp.
    db.execSQL("ALTER TABLE `temp_data` ADD COLUMN `minSettingTemp` REAL NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `temp_data` ADD COLUMN `maxSettingTemp` REAL NOT NULL DEFAULT 0");
    // Because of IF NOT EXISTS, a leftover _new_blood_oxy_data table would be kept as it is and
    // filled, not recreated from this definition.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, `sleepStartTime` INTEGER NOT NULL DEFAULT 0, `sleepEndTime` INTEGER NOT NULL DEFAULT 0, `awakeDuration` INTEGER NOT NULL DEFAULT 0, `deepSleepDuration` INTEGER NOT NULL DEFAULT 0, `lightSleepDuration` INTEGER NOT NULL DEFAULT 0, `wakeCount` INTEGER NOT NULL DEFAULT 0, `sleepQualityScore` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // The copy names all 43 columns in the same order on both sides. If any of them is absent from
    // the old table, the statement fails and the drop below never runs, so the old table stays in
    // place.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag`,`sleepStartTime`,`sleepEndTime`,`awakeDuration`,`deepSleepDuration`,`lightSleepDuration`,`wakeCount`,`sleepQualityScore`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag`,`sleepStartTime`,`sleepEndTime`,`awakeDuration`,`deepSleepDuration`,`lightSleepDuration`,`wakeCount`,`sleepQualityScore` FROM `blood_oxy_data`");
    // The old table is dropped first so that its name is free for the rename that follows.
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    callback.onPostMigrate(db);
  }
}
