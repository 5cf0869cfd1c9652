package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.config.BpConfig
import com.jalrelia.db.room.config.DuoekConfig
import com.jalrelia.db.room.config.M1Config
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.db.room.config.IxnedexConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class Repository(
    private val db: AppDB,
) : BaseRepository() {

    fun getBp2ConfigFlow(deviceName: String, mac: String): Flow<BpConfig?> {
        // distinctUntilChanged drops consecutive equal emissions, so collectors are not notified
        // again when the query re-reads an unchanged row.
        return  db.bpConfigDao().getConfigFlow(deviceName, mac).distinctUntilChanged()
    }



    /**
     * DAO calls run on Dispatchers.IO, so callers may invoke these suspend methods from the main
     * thread.
     */
    suspend fun updateBp2Config(bpConfig: BpConfig){
        withContext(Dispatchers.IO) {
            val bpConfigDao = db.bpConfigDao()
            bpConfigDao.update(bpConfig)
        }
    }

    suspend fun saveOrUpdateO2Config(config: O2Config){
        withContext(Dispatchers.IO) {
            // Incoming switch values are ignored: the four switches below always come from the row
            // stored for the same deviceName and mac, so this method cannot change them.
            val oldConfig = db.o2ConfigDao().getConfig(config.deviceName, config.mac)
            LogUtils.d("old config = $oldConfig")
            // Switch settings come from the stored config, or are off when none exists
            config.offlineSwitch = if(oldConfig == null) false else oldConfig.offlineSwitch
            config.figureSwitch = if(oldConfig == null) false else oldConfig.figureSwitch
            config.appSpo2Switch = if(oldConfig == null) false else oldConfig.appSpo2Switch
            config.appPrSwitch = if(oldConfig == null) false else oldConfig.appPrSwitch
            // config is changed in place before the insert, so the caller's object also ends up
            // holding the stored switch values.
            db.o2ConfigDao().insert(config)
            LogUtils.d("saveOrUpdateO2Config=$config")
        }
    }

    fun getDuoEkConfigFlow(deviceName: String, mac: String): Flow<DuoekConfig?> {
        return  db.duoEKDao().getConfigFlow(deviceName, mac).distinctUntilChanged()
    }

    suspend fun insertDuoEKConfig(duoEKConfig: DuoekConfig) {
        withContext(Dispatchers.IO) {
            db.duoEKDao().insert(duoEKConfig)
        }
    }

    suspend fun insertDuoEKConfig(duoEKConfigs: List<DuoekConfig>) {
        withContext(Dispatchers.IO) {
            db.duoEKDao().insert(duoEKConfigs)
        }
    }

    suspend fun insertIxnedexConfig(ixnedexConfig: List<IxnedexConfig>) {
        withContext(Dispatchers.IO) {
            db.ixnedexConfigDao().insert(ixnedexConfig)
        }
    }

    suspend fun insertBpConfig(bpConfig: BpConfig) {
        withContext(Dispatchers.IO) {
            db.bpConfigDao().insert(bpConfig)
        }
    }
    suspend fun insertBpConfig(bpConfigs: List<BpConfig>) {
        withContext(Dispatchers.IO) {
            db.bpConfigDao().insert(bpConfigs)
        }
    }
    suspend fun insertM1Configs(m1Config:M1Config){
        withContext(Dispatchers.IO) {
            db.m1ConfigDao().insert(m1Config)
        }
    }

    fun getM1Config(
        deviceName:String,
        mac:String
    ):Flow<M1Config>{
        // flowOn moves the upstream query and equality checks onto Dispatchers.IO, while
        // collection stays in the caller's context.
        return db.m1ConfigDao().getConfig(deviceName,mac).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getO2ConfigFlow(
        deviceName:String,
        mac:String
    ):Flow<O2Config?> = db.o2ConfigDao().getConfigFlow(deviceName,mac).distinctUntilChanged().flowOn(Dispatchers.IO)

    /**
     * Returns null when no config is stored for this deviceName and mac.
     */
    suspend fun getO2Config(
        deviceName:String,
        mac:String
    ) = withContext(Dispatchers.IO){
        db.o2ConfigDao().getConfig(deviceName,mac)
    }
}
