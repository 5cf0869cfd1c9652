/*
 * Moves the Room database schema from version 24 to 25. It adds a starFlag column, defaulting to
 * 0, to eleven data tables and adds a sleepTags column to sleep_data. It creates the sleep_tag
 * table and then rebuilds blood_oxy_data with starFlag in its definition. The rebuild copies the
 * other columns by name and leaves starFlag to its default. The spec's onPostMigrate hook runs
 * after all statements.
 */
package com.jalrelia.db.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema version 24 -> 25
final class AppDB_AutoMigration_24_25_Impl extends Migration {

    /**
     * Spec whose onPostMigrate hook is called as the final step of migrate.
     */
    private final AutoMigrationSpec callback;

    public AppDB_AutoMigration_24_25_Impl() {
        // Room uses this step only for a database stored at version 24.
        super(24, 25);
        this.callback = new AppDB.TenToElevenAutoMigration();
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // Each ADD COLUMN needs its table to exist already and fails if the table has a column of
        // that name. monitor_data comes from the 22 to 23 step, so it is present at version 24.
        db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `baby_tone_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `temp_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `ecg_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `body_fat_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `bp_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `hr_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `blood_sugar_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `blood_lipids_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        // Existing sleep_data rows start with sleepTags as the empty string.
        db.execSQL("ALTER TABLE `sleep_data` ADD COLUMN `sleepTags` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `sleep_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `monitor_data` ADD COLUMN `starFlag` INTEGER NOT NULL DEFAULT 0");
        // sleep_tag holds one row per tag text; color and flag are plain values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sleep_tag` (`tag` TEXT NOT NULL, `color` TEXT NOT NULL, `flag` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        // Unlike the previous rebuilds, this definition ends with starFlag, defaulting to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, `starFlag` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // starFlag is absent from both column lists, so rebuilt rows take the default. Trace: the
        // first ALTER in migrate set starFlag to 0 on every row, the copy skips it, and the new
        // table fills in 0, so each row still ends with starFlag 0.
        db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval` FROM `blood_oxy_data`");
        // The drop must come before the rename so the name blood_oxy_data is free.
        db.execSQL("DROP TABLE `blood_oxy_data`");
        db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
        // Runs last so the hook sees all eleven starFlag columns and the new sleep_tag table.
        callback.onPostMigrate(db);
    }
}
