/*
 * Moves the Room database schema from version 23 to 24. It creates the ecg_event_data table. It
 * then rebuilds blood_oxy_data: every row is copied by name into a table with the same definition
 * as before, the old table is dropped and the copy is renamed. The spec's onPostMigrate hook runs
 * after the SQL.
 */
package com.jalrelia.db.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Schema version 23 -> 24
final class AppDB_AutoMigration_23_24_Impl extends Migration {

    /**
     * Spec called through onPostMigrate once the schema changes are done.
     */
    private final AutoMigrationSpec callback;

    public AppDB_AutoMigration_23_24_Impl() {
        // Room uses this step only for a database stored at version 23.
        super(23, 24);
        this.callback = new AppDB.TenToElevenAutoMigration();
    }

    @Override
    public void migrate(final SupportSQLiteDatabase db) {
        // ecg_event_data is keyed by fileName and markPosition, so a file holds at most one event
        // per mark position. eventId and ecgId are outside the key and may repeat across rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ecg_event_data` (`eventId` INTEGER NOT NULL, `ecgId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `markPosition` INTEGER NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`fileName`, `markPosition`))");
        // This definition matches the one the 22 to 23 step created, so the rebuild keeps the
        // column set and key of blood_oxy_data as they were.
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_blood_oxy_data` (`serviceId` INTEGER NOT NULL, `deviceName` TEXT NOT NULL, `deviceMacAddress` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `measureTime` INTEGER NOT NULL, `measureDuration` INTEGER NOT NULL, `remark` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `deviceSn` TEXT NOT NULL, `branchCode` TEXT NOT NULL DEFAULT '', `fileName` TEXT NOT NULL, `sleepDuration` INTEGER NOT NULL, `averageSpo2` INTEGER NOT NULL, `lowestSpo2` INTEGER NOT NULL, `maxSpo2` INTEGER NOT NULL, `averagePr` INTEGER NOT NULL, `minPr` INTEGER NOT NULL, `maxPr` INTEGER NOT NULL, `m3PercentOdi` INTEGER NOT NULL, `m4PercentOdi` INTEGER NOT NULL, `low90PercentDuration` INTEGER NOT NULL DEFAULT 0, `low90Count` INTEGER NOT NULL DEFAULT 0, `o2Score` TEXT NOT NULL, `originalFileUrl` TEXT NOT NULL, `lead` INTEGER NOT NULL, `pi` INTEGER NOT NULL, `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0, `sleepCheckStatus` INTEGER NOT NULL DEFAULT 0, `interval` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`, `fileName`))");
        // Every column is named on both sides in the same order, so no value is defaulted or moved
        // to another column.
        db.execSQL("INSERT INTO `_new_blood_oxy_data` (`serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval`) SELECT `serviceId`,`deviceName`,`deviceMacAddress`,`userId`,`memberId`,`deviceType`,`isUploaded`,`isDeleted`,`measureTime`,`measureDuration`,`remark`,`isRead`,`createTime`,`updateTime`,`deviceSn`,`branchCode`,`fileName`,`sleepDuration`,`averageSpo2`,`lowestSpo2`,`maxSpo2`,`averagePr`,`minPr`,`maxPr`,`m3PercentOdi`,`m4PercentOdi`,`low90PercentDuration`,`low90Count`,`o2Score`,`originalFileUrl`,`lead`,`pi`,`isGoogleFitUploaded`,`sleepCheckStatus`,`interval` FROM `blood_oxy_data`");
        // Dropping first frees the name for the rename that follows.
        db.execSQL("DROP TABLE `blood_oxy_data`");
        db.execSQL("ALTER TABLE `_new_blood_oxy_data` RENAME TO `blood_oxy_data`");
        // The hook runs only after the renamed table is in place.
        callback.onPostMigrate(db);
    }
}
