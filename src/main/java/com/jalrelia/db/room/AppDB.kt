/*
 * Declares the Room database for the app's records and device configurations and hands out one
 * shared instance of it. The annotation lists every entity table, sets schema version 11 and
 * exports the schema. Each abstract accessor returns the DAO that Room generates for one group of
 * tables. Callers go through getInstance, which builds the database once and then returns that
 * same object. An existing version 10 file is brought to 11 by Room's automatic migration, using
 * the nested spec.
 */
package com.jalrelia.db.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.jalrelia.db.room.config.BabyPatchConfig
import com.jalrelia.db.room.config.BabyPatchDao
import com.jalrelia.db.room.config.BabySleepClipConfig
import com.jalrelia.db.room.config.BabySleepClipDao
import com.jalrelia.db.room.config.BabyToneConfig
import com.jalrelia.db.room.config.BabyToneConfigDao
import com.jalrelia.db.room.config.BloodConfig
import com.jalrelia.db.room.config.BloodConfigDao
import com.jalrelia.db.room.config.BpConfig
import com.jalrelia.db.room.config.BpConfigDao
import com.jalrelia.db.room.config.DevicePersonalConfig
import com.jalrelia.db.room.config.DevicePersonalConfigDao
import com.jalrelia.db.room.config.DuoEKConfigDao
import com.jalrelia.db.room.config.DuoekConfig
import com.jalrelia.db.room.config.Er3Config
import com.jalrelia.db.room.config.Er3Dao
import com.jalrelia.db.room.config.M1Config
import com.jalrelia.db.room.config.M1ConfigDao
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.db.room.config.O2ConfigDao
import com.jalrelia.db.room.config.OxyConfig
import com.jalrelia.db.room.config.OxyConfigDao
import com.jalrelia.db.room.config.IxnedexConfig
import com.jalrelia.db.room.config.IxnedexConfigDao

/**
 * Room creates a table for each listed class. Changing one requires raising version and supplying
 * a migration from the old number, since the builder sets no destructive fallback and Room fails
 * when it opens an older file.
 */
@Database(
  entities = [
    TaskData::class,
    TaskType::class,
    TempData::class,
    MonitorData::class,
    HrData::class,
    BpData::class,

    EcgData::class,
    EcgEventData::class,
    EcgReportData::class,

    BodyFatData::class,
    BpConfig::class,
    BloodConfig::class,
    OxyConfig::class,
    IxnedexConfig::class,
    M1Config::class,
    O2Config::class,
    DuoekConfig::class,
    Er3Config::class,

    BabyToneConfig::class,
    BabyToneData::class,
    BabyPatchConfig::class,
    BabySleepClipConfig::class,
    BbClipData::class,

    DevicePersonalConfig::class,

    SleepTag::class,
    SleepData::class,

    BloodLipidsData::class,
    BloodSugarData::class,
    BloodOxyData::class,

    DeviceInfo::class,
    SubDeviceInfo::class,
    ReportData::class,
    UserData::class,
    VentilatorStatisticsDailyData::class
  ],
  exportSchema = true,
  version = 11,
  autoMigrations = [
    AutoMigration(from = 10, to = 11, spec = AppDB.TenToElevenAutoMigration::class)
  ]
)
abstract class AppDB : RoomDatabase() {

  abstract fun userDataDao(): UserDataDao

  abstract fun taskDataDao(): TaskDataDao

  abstract fun taskTypeDao(): TaskTypeDao

  abstract fun tempDataDao(): TempDataDao

  abstract fun ecgDataDao(): EcgDataDao

  abstract fun ecgEventDataDao(): EcgEventDataDao

  abstract fun ecgReportDataDao(): EcgReportDataDao

  abstract fun er3Dao(): Er3Dao

  abstract fun babyToneDataDao(): BabyToneDataDao

  abstract fun babyToneConfigDao(): BabyToneConfigDao

  abstract fun babyPatchConfigDao(): BabyPatchDao

  abstract fun bodyFatDataDao(): BodyFatDataDao

  abstract fun bpDataDao(): BpDataDao

  abstract fun bloodSugarDataDao(): BloodSugarDataDao

  abstract fun bbClipDataDao(): BbClipDataDao

  abstract fun hrDataDao(): HrDataDao

  abstract fun sleepDataDao(): SleepDataDao

  abstract fun duoEKDao(): DuoEKConfigDao

  abstract fun devicePerConfigDao(): DevicePersonalConfigDao

  abstract fun oxyConfigDao(): OxyConfigDao

  abstract fun ixnedexConfigDao(): IxnedexConfigDao

  abstract fun bloodConfigDao(): BloodConfigDao

  abstract fun bloodLipidsDataDao(): BloodLipidsDataDao

  abstract fun bloodOxyDataDao(): BloodOxyDataDao

  abstract fun bpConfigDao(): BpConfigDao

  abstract fun deviceInfoDao(): DeviceInfoDao

  abstract fun subDeviceDao(): SubDeviceInfoDao

  abstract fun reportDataDao(): ReportDataDao

  abstract fun ventilatorDao(): VentilatorStatisticsDataDao

  abstract fun babySleepClipConfigDao(): BabySleepClipDao

  abstract fun sleepTagDao(): SleepTagDao

  abstract fun m1ConfigDao(): M1ConfigDao

  abstract fun o2ConfigDao(): O2ConfigDao

  companion object {

    // For Singleton instantiation
    @Volatile
    private var INSTANCE: AppDB? = null

    /**
     * Double-checked locking: the read outside the lock returns a cached instance cheaply, and the
     * check again inside it stops two threads that both saw null from building two databases.
     */
    fun getInstance(context: Context): AppDB {
      return INSTANCE ?: synchronized(this) {
        // The non-local return leaves getInstance with the instance another thread stored while
        // this one waited for the lock.
        INSTANCE?.let { return it }
        // The application context keeps the singleton from holding an activity or service passed
        // in. TRUNCATE journal mode has SQLite use a rollback journal that is cut to zero length
        // after each commit, rather than write-ahead logging.
        val instance =
          Room.databaseBuilder(
            context.applicationContext,
            AppDB::class.java,
            "app.db"
          )
            .setJournalMode(JournalMode.TRUNCATE)
            .build()
        // Stored before the lock is released; @Volatile makes this reference visible to threads
        // that read INSTANCE without locking.
        INSTANCE = instance
        instance
      }
    }
  }

  /**
   * Tells Room that column suc was removed from table woo, so the 10 to 11 auto-migration drops it
   * instead of failing on the schema difference.
   */
  @DeleteColumn(tableName = "woo", columnName = "suc")
  class TenToElevenAutoMigration : AutoMigrationSpec
}
