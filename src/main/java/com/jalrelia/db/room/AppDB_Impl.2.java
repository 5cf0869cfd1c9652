package com.jalrelia.db.room;
import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalrelia.db.room.config.BabyPatchDao;
import com.jalrelia.db.room.config.BabyPatchDao_Impl;
import com.jalrelia.db.room.config.BabySleepClipDao;
import com.jalrelia.db.room.config.BabySleepClipDao_Impl;
import com.jalrelia.db.room.config.BabyToneConfigDao;
import com.jalrelia.db.room.config.BabyToneConfigDao_Impl;
import com.jalrelia.db.room.config.BloodConfigDao;
import com.jalrelia.db.room.config.BloodConfigDao_Impl;
import com.jalrelia.db.room.config.BpConfigDao;
import com.jalrelia.db.room.config.BpConfigDao_Impl;
import com.jalrelia.db.room.config.DevicePersonalConfigDao;
import com.jalrelia.db.room.config.DevicePersonalConfigDao_Impl;
import com.jalrelia.db.room.config.DuoEKConfigDao;
import com.jalrelia.db.room.config.DuoEKConfigDao_Impl;
import com.jalrelia.db.room.config.Er3Dao;
import com.jalrelia.db.room.config.Er3Dao_Impl;
import com.jalrelia.db.room.config.M1ConfigDao;
import com.jalrelia.db.room.config.M1ConfigDao_Impl;
import com.jalrelia.db.room.config.O2ConfigDao;
import com.jalrelia.db.room.config.O2ConfigDao_Impl;
import com.jalrelia.db.room.config.OxyConfigDao;
import com.jalrelia.db.room.config.OxyConfigDao_Impl;
import com.jalrelia.db.room.config.IxnedexConfigDao;
import com.jalrelia.db.room.config.IxnedexConfigDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Volatile so the lazy getters below can read it without locking and still see a fully built
  // DAO.
  private volatile DeviceInfoDao _deviceInfoDao;

  private volatile O2ConfigDao _o2ConfigDao;

  private volatile DuoEKConfigDao _duoEKConfigDao;


  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty: no table here has shadow tables and no view depends on them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here notify observers; every table also cleared in clearAllTables must be
    // listed, or queries on it will not refresh after changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info","o2_config","duoek_config","bp_config","oxy_config","baby_tone_config","ixnedex_config","m1_config","blood_oxy_data","baby_tone_data","temp_data","ecg_data","user_data","body_fat_data","bp_data","hr_data","device_personal_config","blood_sugar_data","blood_lipids_data","blood_config","er3_config","sub_device_info","sleep_data","task_data","task_type","report_data","monitor_data","baby_patch_config","ecg_event_data","sleep_tag","ecg_report_data","baby_sleep_clip_config","bb_clip_data","ventilator_statistics_daily_data");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, because clearing every table and vacuuming
    // can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All DELETEs share one transaction, so observers see either every table emptied or none.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_info`");
      _db.execSQL("DELETE FROM `o2_config`");
      _db.execSQL("DELETE FROM `duoek_config`");
      _db.execSQL("DELETE FROM `bp_config`");
      _db.execSQL("DELETE FROM `oxy_config`");
      _db.execSQL("DELETE FROM `baby_tone_config`");
      _db.execSQL("DELETE FROM `ixnedex_config`");
      _db.execSQL("DELETE FROM `m1_config`");
      _db.execSQL("DELETE FROM `blood_oxy_data`");
      _db.execSQL("DELETE FROM `baby_tone_data`");
      _db.execSQL("DELETE FROM `temp_data`");
      _db.execSQL("DELETE FROM `ecg_data`");
      _db.execSQL("DELETE FROM `user_data`");
      _db.execSQL("DELETE FROM `body_fat_data`");
      _db.execSQL("DELETE FROM `bp_data`");
      _db.execSQL("DELETE FROM `hr_data`");
      _db.execSQL("DELETE FROM `device_personal_config`");
      _db.execSQL("DELETE FROM `blood_sugar_data`");
      _db.execSQL("DELETE FROM `blood_lipids_data`");
      _db.execSQL("DELETE FROM `blood_config`");
      _db.execSQL("DELETE FROM `er3_config`");
      _db.execSQL("DELETE FROM `sub_device_info`");
      _db.execSQL("DELETE FROM `sleep_data`");
      _db.execSQL("DELETE FROM `task_data`");
      _db.execSQL("DELETE FROM `task_type`");
      _db.execSQL("DELETE FROM `report_data`");
      _db.execSQL("DELETE FROM `monitor_data`");
      _db.execSQL("DELETE FROM `baby_patch_config`");
      _db.execSQL("DELETE FROM `ecg_event_data`");
      _db.execSQL("DELETE FROM `sleep_tag`");
      _db.execSQL("DELETE FROM `ecg_report_data`");
      _db.execSQL("DELETE FROM `baby_sleep_clip_config`");
      _db.execSQL("DELETE FROM `bb_clip_data`");
      _db.execSQL("DELETE FROM `ventilator_statistics_daily_data`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, so if any DELETE throws, none of the tables is cleared.
      super.endTransaction();
      // Runs after endTransaction so the deletes are already committed; the FULL checkpoint copies
      // the write-ahead log back into the main file, and the cursor is closed at once because only
      // the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction on
      // this connection is still open; the tables are still empty, only the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs, so Room can check at build time that every
    // one of them was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(O2ConfigDao.class, O2ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DuoEKConfigDao.class, DuoEKConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BpConfigDao.class, BpConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OxyConfigDao.class, OxyConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabyToneConfigDao.class, BabyToneConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IxnedexConfigDao.class, IxnedexConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(M1ConfigDao.class, M1ConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodOxyDataDao.class, BloodOxyDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabyToneDataDao.class, BabyToneDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempDataDao.class, TempDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcgDataDao.class, EcgDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDataDao.class, UserDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BodyFatDataDao.class, BodyFatDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BpDataDao.class, BpDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HrDataDao.class, HrDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DevicePersonalConfigDao.class, DevicePersonalConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodSugarDataDao.class, BloodSugarDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodLipidsDataDao.class, BloodLipidsDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodConfigDao.class, BloodConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Er3Dao.class, Er3Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubDeviceInfoDao.class, SubDeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDataDao.class, SleepDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDataDao.class, TaskDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskTypeDao.class, TaskTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDataDao.class, ReportDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabyPatchDao.class, BabyPatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcgEventDataDao.class, EcgEventDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepTagDao.class, SleepTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EcgReportDataDao.class, EcgReportDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BabySleepClipDao.class, BabySleepClipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BbClipDataDao.class, BbClipDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VentilatorStatisticsDataDao.class, VentilatorStatisticsDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Stays empty because none of the automatic migrations takes a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room builds an upgrade path by chaining these one-version steps, e.g. 1 to 35 takes all 34
    // of them; a new schema version needs its step added at the end.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDB_AutoMigration_1_2_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_4_5_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_5_6_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_6_7_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_7_8_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_8_9_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_9_10_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_10_11_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_11_12_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_12_13_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_13_14_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_14_15_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_15_16_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_16_17_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_17_18_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_18_19_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_19_20_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_20_21_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_21_22_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_22_23_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_23_24_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_24_25_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_25_26_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_26_27_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_27_28_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_28_29_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_29_30_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_30_31_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_31_32_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_32_33_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_33_34_Impl());
    _autoMigrations.add(new AppDB_AutoMigration_34_35_Impl());
    return _autoMigrations;
  }

  // Creates the DAO once per database instance; the unlocked check keeps later calls cheap, and
  // the second check inside the lock stops two threads from each building one.
  @Override
  public DeviceInfoDao deviceInfoDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  // Same once-only lazy creation as deviceInfoDao.
  @Override
  public O2ConfigDao o2ConfigDao() {
    if (_o2ConfigDao != null) {
      return _o2ConfigDao;
    } else {
      synchronized(this) {
        if(_o2ConfigDao == null) {
          _o2ConfigDao = new O2ConfigDao_Impl(this);
        }
        return _o2ConfigDao;
      }
    }
  }

  // Same once-only lazy creation as deviceInfoDao; the DAO type is DuoEKConfigDao although the
  // method is named duoEKDao.
  @Override
  public DuoEKConfigDao duoEKDao() {
    if (_duoEKConfigDao != null) {
      return _duoEKConfigDao;
    } else {
      synchronized(this) {
        if(_duoEKConfigDao == null) {
          _duoEKConfigDao = new DuoEKConfigDao_Impl(this);
        }
        return _duoEKConfigDao;
      }
    }
  }

}
