/*
 * Upgrades version 3 to 4 by adding a vibrationRecords text column to blood_oxy_data, and existing
 * rows take its declared default.
 */
package com.jalrelia.db.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDB_AutoMigration_3_4_Impl extends Migration {
  public AppDB_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `blood_oxy_data` ADD COLUMN `vibrationRecords` TEXT NOT NULL DEFAULT ''");
  }
}
