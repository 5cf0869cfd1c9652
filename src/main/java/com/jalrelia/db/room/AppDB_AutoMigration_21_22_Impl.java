/*
 * Moves the Room database schema from version 21 to 22. It adds a storageInterval column to
 * o2_config and creates the task_data, task_type and report_data tables. It then rebuilds
 * blood_oxy_data through a copy, so each row's old dropTime value lands in low90PercentDuration
 * and a new interval column appears. Room calls migrate once with the open database, the
 * statements run in the order written, and the spec's onPostMigrate hook runs last against the
 * finished schema.
 */
package com.jalrelia.db.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema version 21 -> 22
final class AppDB_AutoMigration_21_22_Impl extends Migration {

  /**
   * Spec whose onPostMigrate hook runs after every SQL step of migrate; the constructor creates
   * one for each migration object.
   */
  private final AutoMigrationSpec callback;

  public AppDB_AutoMigration_21_22_Impl() {
    // Room uses this migration only when the stored schema version is 21 and the target is 22 or
    // higher.
    super(21, 22);
    this.callback = new AppDB.TenToElevenAutoMigration();
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // SQLite needs a default when it adds a NOT NULL column to a table that may already hold rows,
    // so each existing o2_config row gets storageInterval 0.
    db.execSQL("ALTER TABLE `o2_config` ADD COLUMN `storageInterval` INTEGER NOT NULL DEFAULT 0");
    // With IF NOT EXISTS, this create does nothing when a table of that name already exists, and
    // that table's columns are left as they are.
    db.execSQL("CREATE TABLE IF NOT EXISTS `task_data` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `taskTypeId` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `encouragement` TEXT NOT NULL, `description` TEXT NOT NULL, `weeks` TEXT NOT NULL, `timeSelect` TEXT NOT NULL, `days` INTEGER NOT NULL, `processFlag` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `endDate` INTEGER, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `task_type` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // With the composite key, report_data rows are unique per id, startDate and endDate together,
    // so one id can appear once for each date range.
    db.execSQL("CREATE TABLE IF NOT EXISTS `report_data` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `oxygenMonitorDayProportion` TEXT NOT NULL, `averageSleepDuration` TEXT NOT NULL, `minOxygen` INTEGER NOT NULL, `odiMore5DayProportion` TEXT NOT NULL, `compareSleepScoreLast` TEXT, `sleepScores` TEXT NOT NULL, `compareSpo2ScoreLast` TEXT, `spo2Odis` TEXT NOT NULL, `isRead` INTEGER, `isDeleted` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isUploaded` INTEGER, PRIMARY KEY(`id`, `startDate`, `endDate`))");
    // The table is rebuilt rather than altered, in four steps: create the new table, copy the
    // rows, drop the old table, rename the new one into place.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // Columns pair up by position, not by name. The old dropTime feeds low90PercentDuration, and
    // interval is absent from both lists, so every copied row gets its default 0. Two old rows
    // sharing a userId and fileName would make this insert fail on the new primary key.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus` FROM `blood_oxy_data`");
    // The old table has to be dropped before the rename, because the rename needs the
    // blood_oxy_data name to be free.
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    // Runs after all SQL so the hook works on the final version 22 schema.
    callback.onPostMigrate(db);
  }
}
