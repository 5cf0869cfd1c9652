/*
 * Upgrades from version 18 to 19 by rebuilding blood_oxy_data and then sleep_data with the create,
 * copy, drop and rename sequence. blood_oxy_data keeps every column, and sleepCheckStatus is now
 * part of the copy. sleep_data's items column is renamed to sleepItems: the copy reads items from
 * the old table and writes the value into sleepItems in the new one. The spec's onPostMigrate hook
 * runs after both tables are swapped in.
 */
package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_18_19_Impl extends Migration {
  /**
   * Spec instance whose onPostMigrate is invoked at the end of migrate.
   */
  private final AutoMigrationSpec callback;

  public AppDB_AutoMigration_18_19_Impl() {
    // Registers the version pair 18 to 19, the last step in the chain that starts at 15_16.
    super(18, 19);
    this.callback = new AppDB.TenToElevenAutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Same schema as the blood_oxy_data built by the 17 to 18 step, including sleepCheckStatus and
    // its DEFAULT 0.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `percentSleep` INTEGER NOT NULL, `dropTime` INTEGER NOT NULL, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
    // sleepCheckStatus now appears on both sides. A row whose value was set after version 18, say
    // 2, therefore keeps 2 instead of being reset to the default 0.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus` FROM `blood_oxy_data`");
    // Drop before rename so the original name is free for the new table.
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    // Identical to the earlier sleep_data schema except that the last column is sleepItems instead
    // of items. sleepItems is NOT NULL with no default, so the insert below must supply it for
    // every row.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_sleep_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL, `startSleep` INTEGER NOT NULL, `endSleep` INTEGER NOT NULL, `wakingTimes` INTEGER NOT NULL, `awakeTime` INTEGER NOT NULL, `remTime` INTEGER NOT NULL, `deepTime` INTEGER NOT NULL, `lightTime` INTEGER NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `sleepScore` INTEGER NOT NULL, `ODI` REAL NOT NULL, `originalFileUrl` TEXT NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL, `sleepItems` TEXT NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    // The column lists match by position, not by name: the 36th target column, sleepItems, takes
    // the 36th selected column, items. A row whose items held some text ends with the same text in
    // sleepItems, and no items column remains. Selecting sleepItems from the old table would fail,
    // because that column does not exist there.
    db.execSQL("INSERT INTO `_new_sleep_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`fileName`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`startSleep`,`endSleep`,`wakingTimes`,`awakeTime`,`remTime`,`deepTime`,`lightTime`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`sleepScore`,`ODI`,`originalFileUrl`,`isGoogleFitUploaded`,`sleepItems`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`fileName`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`startSleep`,`endSleep`,`wakingTimes`,`awakeTime`,`remTime`,`deepTime`,`lightTime`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`sleepScore`,`ODI`,`originalFileUrl`,`isGoogleFitUploaded`,`items` FROM `sleep_data`");
    // Dropping the old sleep_data also discards the items column, since its values now live only
    // in sleepItems.
    db.execSQL("DROP TABLE `sleep_data`");
    db.execSQL("ALTER TABLE `_new_sleep_data` RENAME TO `sleep_data`");
    // Called only after both tables have been swapped in, so the hook sees the version 19 schema.
    callback.onPostMigrate(db);
  }
}
