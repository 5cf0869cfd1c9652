/*
 * Upgrades the app's Room database from schema version 25 to 26 in one migrate pass. It adds two
 * NOT NULL columns to existing tables and creates an ECG report table if it is absent. It then
 * rebuilds blood_oxy_data: rows are copied into a newly defined table, the old table is dropped,
 * and the new one is renamed into place. After all SQL steps, the callback spec's post-migration
 * hook runs on the same database.
 */
package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_25_26_Impl extends Migration {
  /**
   * Hook object whose onPostMigrate is called once, as the last step of migrate.
   */
  private final AutoMigrationSpec callback = new AppDB.TenToElevenAutoMigration();

  public AppDB_AutoMigration_25_26_Impl() {
    // Room picks migrations by these start and end versions, so this one runs only on a database
    // at version 25.
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite needs a default to add a NOT NULL column, so every existing row gets 0.
    db.execSQL("ALTER TABLE `ecg_data` ADD COLUMN `isPremiumReport` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `sleep_data` ADD COLUMN `dataSampleInterval` INTEGER NOT NULL DEFAULT 0");
    // The key is the triple id, startDate and endDate, so one id may repeat across periods. isRead
    // and isUploaded are the only nullable columns.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ecg_report_data` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `measureCount` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `lastWeekMeasureCount` INTEGER NOT NULL, `lastWeekMeasureDuration` INTEGER NOT NULL, `maxHr` INTEGER NOT NULL, `minHr` INTEGER NOT NULL, `lastWeekEvents` TEXT NOT NULL, `dayEvents` TEXT NOT NULL, `isRead` INTEGER, `isDeleted` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isUploaded` INTEGER, PRIMARY KEY(`id`, `startDate`, `endDate`))");
    // SQLite's ALTER TABLE cannot redefine columns or the key, so the table is rebuilt under a
    // temporary name first.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // Fails if the old table lacks any listed column, or if two rows share a userId and fileName
    // pair.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag` FROM `blood_oxy_data`");
    db.execSQL("DROP TABLE `blood_oxy_data`");
    // The drop must come first, because the rename fails while the target name is taken.
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    callback.onPostMigrate(db);
  }
}
