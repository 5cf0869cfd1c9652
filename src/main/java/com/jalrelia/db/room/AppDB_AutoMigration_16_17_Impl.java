/*
 * Upgrades from version 16 to 17 in two independent steps. First it adds an empty sleep_data
 * table, then it rebuilds blood_oxy_data with the create, copy, drop and rename sequence.
 * onPostMigrate is called only after both steps have run. Any SQL error thrown by execSQL leaves
 * migrate and stops the upgrade.
 */
package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_16_17_Impl extends Migration {
  /**
   * Spec instance that supplies the onPostMigrate hook called at the end of migrate.
   */
  private final AutoMigrationSpec callback;

  public AppDB_AutoMigration_16_17_Impl() {
    // Registers the version pair 16 to 17. When an upgrade crosses both steps, Room runs this
    // after the 15 to 16 migration.
    super(16, 17);
    this.callback = new AppDB.TenToElevenAutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // sleep_data is only created here, never filled, so it holds no rows after this step. IF NOT
    // EXISTS leaves any existing table of that name untouched, whatever its columns. The key is
    // (userId, fileName), and items is a required text column.
    db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `startSleep` INTEGER NOT NULL, `endSleep` INTEGER NOT NULL, `wakingTimes` INTEGER NOT NULL, `awakeTime` INTEGER NOT NULL, `remTime` INTEGER NOT NULL, `deepTime` INTEGER NOT NULL, `lightTime` INTEGER NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `sleepScore` INTEGER NOT NULL, `ODI` REAL NOT NULL, `originalFileUrl` TEXT NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    // Same columns, defaults and key as the table built by the 15 to 16 step, low90Count included.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `percentSleep` INTEGER NOT NULL, `dropTime` INTEGER NOT NULL, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // Unlike the 15 to 16 step, low90Count is now on both sides, so every column is copied under
    // its own name. A low90Count of 3, for example, carries over as 3. A NULL in any NOT NULL
    // column, or a repeated (userId, fileName) pair, makes the insert fail.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded` FROM `blood_oxy_data`");
    // The drop comes before the rename so that the target name is free.
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    callback.onPostMigrate(db);
  }
}
