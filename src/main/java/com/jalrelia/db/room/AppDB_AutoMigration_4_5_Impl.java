/*
 * Moves a Room database from schema version 4 to 5 by rebuilding the blood_oxy_data and
 * baby_tone_data tables in place, then handing the database to a post-migration spec. Each table
 * goes through the same four steps. A _new_ table is created with the target columns and a
 * composite primary key of userId and fileName. Rows are copied across by explicit column list,
 * the old table is dropped, and the copy is renamed. The spec runs last, once both tables carry
 * their final names.
 */
package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_4_5_Impl extends Migration {
  /**
   * Spec object whose onPostMigrate hook is called once, at the end of migrate; each instance of
   * this migration creates its own.
   */
  private final AutoMigrationSpec callback = new AppDB.TenToElevenAutoMigration();

  public AppDB_AutoMigration_4_5_Impl() {
    // Registers this step for the 4 to 5 version pair. Room chains it with the other steps when a
    // database opens several versions behind, so an upgrade from 4 to 8 runs the 4_5, 5_6, 6_7 and
    // 7_8 steps in turn.
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Every column is NOT NULL with no default. The copy below therefore fails if an old row holds
    // NULL in a copied column, or if two rows share the same userId and fileName pair.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `percentSleep` INTEGER NOT NULL, `dropTime` INTEGER NOT NULL, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `spo2` INTEGER NOT NULL, `pr` INTEGER NOT NULL, `pi` INTEGER NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    // Both column lists are named explicitly. Each listed column must already exist in
    // blood_oxy_data, and any old column left off the list is not carried over.
    db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`o2Score`,`originalFileUrl`,`lead`,`spo2`,`pr`,`pi`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`o2Score`,`originalFileUrl`,`lead`,`spo2`,`pr`,`pi` FROM `blood_oxy_data`");
    // The drop must come before the rename because the target name has to be free; the rename then
    // makes the copy the live table.
    db.execSQL("DROP TABLE `blood_oxy_data`");
    db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_baby_tone_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `kicks` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `soundFileUrl` TEXT NOT NULL, `averageHr` INTEGER NOT NULL, `maxHr` INTEGER NOT NULL, `minHr` INTEGER NOT NULL, `hasSound` INTEGER NOT NULL, `dataRecords` TEXT NOT NULL, `kickRecords` TEXT NOT NULL, PRIMARY KEY(`userId`, `fileName`))");
    db.execSQL("INSERT INTO `_new_baby_tone_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`kicks`,`fileName`,`soundFileUrl`,`averageHr`,`maxHr`,`minHr`,`hasSound`,`dataRecords`,`kickRecords`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`kicks`,`fileName`,`soundFileUrl`,`averageHr`,`maxHr`,`minHr`,`hasSound`,`dataRecords`,`kickRecords` FROM `baby_tone_data`");
    db.execSQL("DROP TABLE `baby_tone_data`");
    db.execSQL("ALTER TABLE `_new_baby_tone_data` RENAME TO `baby_tone_data`");
    // Reached only after both rebuilds succeed; an exception from any execSQL above skips it.
    callback.onPostMigrate(db);
  }
}
