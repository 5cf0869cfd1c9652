package com.jalrelia.db.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 14 to 15 adds branchCode and isGoogleFitUploaded to blood_oxy_data, the two columns the 15 to 16 copy
 * reads that version 8 did not have.
 */
final class AppDB_AutoMigration_14_15_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDB.TenToElevenAutoMigration();

  public AppDB_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `branchCode` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `isGoogleFitUploaded` INTEGER NOT NULL DEFAULT 0");
    callback.onPostMigrate(db);
  }
}
