package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.config.BloodConfig
import com.jalrelia.db.room.config.DuoekConfig
import com.jalrelia.db.room.config.Er3Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Wraps the AppDB DAOs. Most calls switch to Dispatchers.IO, so they can be called from the main
 * thread.
 */
class Repository(private val db: AppDB) : BaseRepository() {


    suspend fun getDuoEkConfig(deviceName: String, mac: String): DuoekConfig? =
        withContext(Dispatchers.IO) {
            db.duoEKDao().getConfig(deviceName, mac)
        }

    suspend fun updateDuoEkConfig(duoEkConfig: DuoekConfig) {
        db.duoEKDao().update(duoEkConfig)
    }

    suspend fun updateEr3Config(er3Config: Er3Config) {
        db.er3Dao().update(er3Config)
    }

    suspend fun getBloodConfig(deviceName: String, mac: String): BloodConfig? =
        withContext(Dispatchers.IO) {
            db.bloodConfigDao().getConfig(deviceName, mac)
        }

    /**
     * distinctUntilChanged drops any emission equal (by equals) to the previous one, so collectors
     * only react when the stored values differ.
     */
    fun getBloodConfigFlow(deviceName: String, mac: String): Flow<BloodConfig> =
        db.bloodConfigDao().getConfigFlow(deviceName, mac).distinctUntilChanged()

    suspend fun updateBloodConfig(bloodConfig: BloodConfig) {
        withContext(Dispatchers.IO) {
            db.bloodConfigDao().update(bloodConfig)
        }
    }

    suspend fun insertBloodConfig(bloodConfig: List<BloodConfig>) {
        withContext(Dispatchers.IO) {
            db.bloodConfigDao().insert(bloodConfig)
        }
    }


    suspend fun insertEr3Config(config: Er3Config) {
        withContext(Dispatchers.IO) {
            db.er3Dao().insert(config)
        }
    }

    suspend fun insertEr3ConfigMergeHrSetting(config: Er3Config) {
        // Keep the heart-rate alarm settings already stored for this device
        withContext(Dispatchers.IO) {
            // If a config is already stored for this device name and MAC, its four heart-rate
            // alarm fields overwrite those on the passed object itself, so the caller sees the
            // stored values afterwards. With nothing stored, the config is inserted unchanged.
            db.er3Dao().getConfig(config.deviceName, config.mac)?.let {
                config.highHrSwitch = it.highHrSwitch
                config.highHr = it.highHr
                config.lowHrSwitch = it.lowHrSwitch
                config.lowHr = it.lowHr
            }
        }
        withContext(Dispatchers.IO) {
            db.er3Dao().insert(config)
        }
    }

    fun getEr3Config(deviceName: String, mac: String): Flow<Er3Config?> =
        db.er3Dao().getConfigFlow(deviceName, mac)

    suspend fun insertSubDevice(device: SubDeviceInfo) {
        LogUtils.d("insertSubDevice $device")
        withContext(Dispatchers.IO) {
            db.subDeviceDao().insert(device)
        }
    }

    suspend fun querySubDeviceByUserId(userId: String) =
        withContext(Dispatchers.IO) {
            db.subDeviceDao().getSubDeviceByUserId(userId)
        }


    suspend fun querySubDeviceByMainDevice(device: DeviceInfo?): List<SubDeviceInfo> =
        withContext(Dispatchers.IO) {
            // A null main device yields an empty list without querying the database.
            if (device == null) return@withContext listOf()

            db.subDeviceDao().getSubDeviceByMainDevice(device.deviceName, device.mac)
        }
}
