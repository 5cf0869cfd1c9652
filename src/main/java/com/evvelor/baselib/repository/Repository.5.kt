package com.evvelor.baselib.repository

import androidx.room.withTransaction
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.config.BabySleepClipConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class Repository : BaseRepository() {
    private lateinit var db: AppDB

    /**
     * Returns the number of rows deleted, which is 0 when no row matches.
     */
    suspend fun deleteSubDevice(subDeviceInfo: SubDeviceInfo): Int = withContext(Dispatchers.IO) {
        db.subDeviceDao().delete(subDeviceInfo)
    }

    suspend fun insertBabySleepClipConfigMergeLastSetting(config: BabySleepClipConfig) {
        // Keep the reminder settings from the stored config for the same device
        withContext(Dispatchers.IO) {
            val lastConfig = db.babySleepClipConfigDao().getConfig(config.deviceName, config.mac)
            // With no stored config for this deviceName and mac, the incoming reminder flags are
            // saved unchanged.
            lastConfig?.let {
                config.offlineReminder = it.offlineReminder
                config.rrDashReminder = it.rrDashReminder
                config.lieDownDashReminder = it.lieDownDashReminder
                config.tempDashReminder = it.tempDashReminder
                config.rrMonitoring = it.rrMonitoring
            }
        }
        LogUtils.d("BabySleepClipConfig $config")
        // Runs after the merge, so a stored rrDashReminder also turns RR monitoring on, overriding
        // the rrMonitoring value just copied.
        if (config.rrDashReminder || config.lightSwitchRR) {
            config.rrMonitoring = true
        }

        withContext(Dispatchers.IO) {
            saveBabySleepClipConfig(config)
        }
    }


    suspend fun getBabySleepClipConfigFlow(deviceName: String, mac: String): Flow<BabySleepClipConfig?> = withContext(Dispatchers.IO) {
        db.babySleepClipConfigDao().getConfigFlow(deviceName, mac)
    }

    suspend fun updateBabySleepClipConfig(config: BabySleepClipConfig): Int = withContext(Dispatchers.IO) {
        updateBabySleepClipConfigOnIo(config)
    }

    suspend fun deleteUserAllData(userId: String) {
        withContext(Dispatchers.IO) {
            // The transaction makes the user's data deletion all-or-nothing: a failure rolls back
            // every delete.
            db.withTransaction {
                deleteUserDataInTransaction(userId)
            }
        }
    }
}
