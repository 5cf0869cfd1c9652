package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.BabyPatchConfig
import com.jalrelia.db.room.config.DevicePersonalConfig
import com.jalrelia.db.room.config.O2Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class Repository : BaseRepository() {

    /**
     * The database handle is fetched once, when the repository is built, so ContextModule.context
     * must already be set by then.
     */
    private val db = AppDB.getInstance(ContextModule.context)

    suspend fun queryDeviceInfoList(userId: String): List<DeviceInfo> = withContext(Dispatchers.IO) {
        db.deviceInfoDao().getDeviceInfoList(userId)
    }

    suspend fun queryAllDeviceInfoList(userId: String): List<DeviceInfo> = withContext(Dispatchers.IO) {
        db.deviceInfoDao().getAllDeviceInfoList(userId)
    }



    suspend fun getDeviceInfoByUpload(userId: String): List<DeviceInfo> {
        return withContext(Dispatchers.IO){
            db.deviceInfoDao().getDeviceInfoByUnUpload(userId)
        }
    }



    suspend fun deleteDevice(deviceInfo: DeviceInfo): Int = withContext(Dispatchers.IO) {
        db.deviceInfoDao().delete(deviceInfo)
    }


    suspend fun deleteRemoteDevice(userId: String, remoteId: Int) {
        withContext(Dispatchers.IO) {
            db.deviceInfoDao().deleteByRemoteId(userId, remoteId)
        }
    }



    /**
     * Only the call that returns the Flow runs on IO; collecting it runs in the collector's
     * context, since no flowOn is applied here.
     */
    suspend fun queryDevicePerConfig(branchCode: String): Flow<DevicePersonalConfig> =withContext(Dispatchers.IO) {
        return@withContext db.devicePerConfigDao().getPersonalConfigByBranchCode(branchCode)
    }




    suspend fun insertDevicePerConfig(config: DevicePersonalConfig) = withContext(Dispatchers.IO) {
        db.devicePerConfigDao().insert(config)
    }

    /**
     * distinctUntilChanged drops an emission equal to the one before it, so collectors react only
     * to changed rows; flowOn moves upstream work onto IO.
     */
    fun isDeviceExist(userId: String, types: List<Int>): Flow<DeviceInfo> {
        return db.deviceInfoDao()
            .getDeviceInfoList(userId, types)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    fun isNotViBeatDeviceExist(
        userId: String,
        types: List<Int>,
        branchCodes: List<String>
    ): Flow<DeviceInfo> {
        return db.deviceInfoDao()
            .getNotViBeatDevice(userId, types, branchCodes)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }


    suspend fun insertBabyPatchConfig(config: BabyPatchConfig) {
        withContext(Dispatchers.IO) {
            db.babyPatchConfigDao().insert(config)
        }
    }

    /**
     * With no flowOn here, this flow's upstream runs on whatever dispatcher the collector uses.
     */
    fun getBabyPatchConfig(deviceName: String, mac: String): Flow<BabyPatchConfig> {
        return db.babyPatchConfigDao().getConfigFlow(deviceName, mac)
    }

    suspend fun insertO2Config(o2Config: O2Config) {
        withContext(Dispatchers.IO) {
            db.o2ConfigDao().insert(o2Config)
        }
    }
    suspend fun updateO2Config(o2Config: O2Config) {
        withContext(Dispatchers.IO) {
            db.o2ConfigDao().update(o2Config)
        }
    }


}
