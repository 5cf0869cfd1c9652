/*
 * Moves the database from schema version 7 to 8 by adding a fileId column to ecg_data and bp_data,
 * rebuilding blood_oxy_data through a temporary _new_ table, and then calling the post-migration
 * spec. The two ALTER statements change their tables in place, while the rebuild copies rows into
 * a fresh table.
 */
package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_7_8_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDB.TenToElevenAutoMigration();

  public AppDB_AutoMigration_7_8_Impl() {
    // Covers 7 to 8 and follows the 6 to 7 step on a longer upgrade.
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite requires a non-null default when ADD COLUMN declares NOT NULL. Existing rows
    // therefore receive the default value, and no data copy is needed.
    db.execSQL("ALTER TABLE `ecg_data` ADD COLUMN `fileId` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `bp_data` ADD COLUMN `fileId` TEXT NOT NULL DEFAULT ''");
    // Same columns and key as in the 6 to 7 step, so the copy below leaves each row's values
    // unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `percentSleep` INTEGER NOT NULL, `dropTime` INTEGER NOT NULL, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`o2Score`,`originalFileUrl`,`lead`,`pi`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`o2Score`,`originalFileUrl`,`lead`,`pi` FROM `blood_oxy_data`");
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    // Runs after the added columns and the rebuilt table are in place.
    callback.onPostMigrate(db);
  }
}
