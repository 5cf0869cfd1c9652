/*
 * Moves the Room database from schema version 28 to 29. Heart-rate switch and threshold columns
 * are added to duoek_config and er3_config, and every new column carries a default so existing
 * rows remain valid. As in the previous steps, blood_oxy_data is then rebuilt by creating a
 * temporary table, copying rows across, dropping the old table and renaming. The spec's
 * onPostMigrate runs after all statements.
 */
package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_28_29_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDB.TenToElevenAutoMigration();

  public AppDB_AutoMigration_28_29_Impl() {
    // Room applies this only to a database at version 28, after the 27-to-28 step when upgrading
    // from older versions.
    super(28, 29);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite accepts a NOT NULL column added with ALTER TABLE only when it has a default, so
    // existing rows get 0.
    db.execSQL("ALTER TABLE `duoek_config` ADD COLUMN `hrLowSwitch` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `duoek_config` ADD COLUMN `lowHr` INTEGER NOT NULL DEFAULT 0");
    // Here the default is written as false rather than 0, and existing er3_config rows take that
    // value.
    db.execSQL("ALTER TABLE `er3_config` ADD COLUMN `highHrSwitch` INTEGER NOT NULL DEFAULT false");
    db.execSQL("ALTER TABLE `er3_config` ADD COLUMN `lowHrSwitch` INTEGER NOT NULL DEFAULT false");
    // The threshold columns default to 0, so a stored row reads lowHr and highHr as 0 until they
    // are written.
    db.execSQL("ALTER TABLE `er3_config` ADD COLUMN `lowHr` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `er3_config` ADD COLUMN `highHr` INTEGER NOT NULL DEFAULT 0");
    // Creates the rebuilt table under a temporary name because SQLite's ALTER TABLE cannot replace
    // column definitions or the primary key.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // Every column is named on both sides. The copy fails if the old table lacks one, or if two
    // rows share a userId and fileName pair.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`,`starFlag` FROM `blood_oxy_data`");
    db.execSQL("DROP TABLE `blood_oxy_data`");
    // Renaming after the drop leaves exactly one blood_oxy_data table with the new definition.
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    // Runs last, against the finished version 29 schema.
    callback.onPostMigrate(db);
  }
}
