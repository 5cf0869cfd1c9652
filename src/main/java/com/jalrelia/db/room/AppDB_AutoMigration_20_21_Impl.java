/*
 * Upgrades a Room database from schema version 20 to 21. It adds eight range columns to
 * body_fat_data, then rebuilds blood_oxy_data by copying its rows into a newly created table,
 * dropping the old one and renaming the copy. The spec's onPostMigrate hook runs last, on the
 * finished schema.
 */
package com.jalrelia.db.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
final class AppDB_AutoMigration_20_21_Impl extends Migration {
    // The spec's only use here is its post-migrate hook, called at the end of migrate.
    private final AutoMigrationSpec callback = new AppDB.TenToElevenAutoMigration();

    public AppDB_AutoMigration_20_21_Impl() {
        // Room picks this migration only for an upgrade from stored version 20 to version 21.
        super(20, 21);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // SQLite needs a non-null default to add a NOT NULL column, so every existing row gets 0.0
        // in each new column.
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `muscleMassMax` REAL NOT NULL DEFAULT 0.0");
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `muscleMassMin` REAL NOT NULL DEFAULT 0.0");
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `boneMax` REAL NOT NULL DEFAULT 0.0");
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `boneMin` REAL NOT NULL DEFAULT 0.0");
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `waterMassMax` REAL NOT NULL DEFAULT 0.0");
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `waterMassMin` REAL NOT NULL DEFAULT 0.0");
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `proteinMassMax` REAL NOT NULL DEFAULT 0.0");
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `proteinMassMin` REAL NOT NULL DEFAULT 0.0");
        // SQLite's ALTER TABLE cannot change a primary key or column constraints, so the table is
        // rebuilt, keyed on the (userId, fileName) pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `percentSleep` INTEGER NOT NULL, `dropTime` INTEGER NOT NULL, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // Columns are copied by name in matching order. A duplicate (userId, fileName) pair or a
        // NULL in a NOT NULL column makes this insert throw.
        db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`percentSleep`,`dropTime`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus` FROM `blood_oxy_data`");
        // The old table is dropped only after the copy, freeing its name for the rename.
        db.execSQL("DROP TABLE `blood_oxy_data`");
        db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
        // Runs after every statement, so the hook sees the final schema.
        callback.onPostMigrate(db);
    }
}
