/*
 * Wraps the Room database and the nullable remote API service behind suspend functions and Flows
 * for devices, device configs, family members and many kinds of health measurements. Local reads
 * and writes mostly run inside withContext(Dispatchers.IO), and observed queries are returned as
 * DAO Flows, usually passed through distinctUntilChanged and moved upstream with flowOn. Many
 * local inserts cut measureTime down to whole seconds before storing, and the insertUpload methods
 * then call the upload workers for the record's user when its userId is non-empty. Remote calls
 * put their parameters into sorted maps or request objects, send them through api and wrap the
 * result with executeResponse or the private execute helpers; most return null when api is null.
 * The er3RtFlow state is the only mutable value the class holds, and er3RtFlow(rtData) is the only
 * method here that writes it.
 */
package com.evvelor.baselib.repository

import android.content.Context
import androidx.room.withTransaction
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.BaseRepository
import com.evvelor.baselib.net.CommonService
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.ble.lescale.data.WeightUnitData
import com.evvelor.baselib.buried.BuriedData
import com.evvelor.baselib.data.AppData
import com.evvelor.baselib.data.AppVersion
import com.evvelor.baselib.data.ad.AdInfo
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.data.ad.ExpireInfo
import com.evvelor.baselib.data.ad.VipAdInfo
import com.evvelor.baselib.data.ad.VipTopRightAd
import com.evvelor.baselib.data.bloodOxy.PopupData
import com.evvelor.baselib.data.bloodOxy.SleepOldData
import com.evvelor.baselib.data.bodyfat.BodyFat
import com.evvelor.baselib.data.bp.BeBpResultUM
import com.evvelor.baselib.data.ecgai.AiAnalysis
import com.evvelor.baselib.data.ecgai.EcgUploadRes
import com.evvelor.baselib.data.health.CalenderProgress
import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.data.health.DayClockRecord
import com.evvelor.baselib.data.health.DeepAnalysis
import com.evvelor.baselib.data.health.InviteRecord
import com.evvelor.baselib.data.health.TaskType
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.data.remote.AllLinkerInfoRes
import com.evvelor.baselib.data.remote.LinkerAcceptShareCodeRes
import com.evvelor.baselib.data.remote.LinkerBindStateRes
import com.evvelor.baselib.data.remote.LinkerCreatedRes
import com.evvelor.baselib.data.remote.LinkerShareCodeRes
import com.evvelor.baselib.data.remote.SharedLinkerInfoRes
import com.evvelor.baselib.data.upgrade.FirmwareUpgradeInfo
import com.evvelor.baselib.data.upgrade.UpgradeInfo
import com.evvelor.baselib.data.user.DeviceSnStatus
import com.evvelor.baselib.data.user.Membership
import com.evvelor.baselib.data.user.MembershipPopupConfig
import com.evvelor.baselib.data.user.NpsDto
import com.evvelor.baselib.data.user.OrderParam
import com.evvelor.baselib.net.RetrofitAsk
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.SyncRes
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.UploadBodyFatWorker
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.net.work.UploadFitWorker
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.FileUtils
import com.evvelor.common.util.kt.LocalFileType
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.kt.lang
import com.evvelor.common.util.kt.toDateString
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.EcgEventData
import com.jalrelia.db.room.EcgReportData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.ReportData
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepTag
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.TaskData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import com.jalrelia.db.room.config.BabyPatchConfig
import com.jalrelia.db.room.config.BabySleepClipConfig
import com.jalrelia.db.room.config.BloodConfig
import com.jalrelia.db.room.config.BpConfig
import com.jalrelia.db.room.config.DevicePersonalConfig
import com.jalrelia.db.room.config.DevicePersonalConfigDto
import com.jalrelia.db.room.config.DuoekConfig
import com.jalrelia.db.room.config.Er3Config
import com.jalrelia.db.room.config.IxnedexConfig
import com.jalrelia.db.room.config.M1Config
import com.jalrelia.db.room.config.O2Config
import com.jalrelia.db.user.bean.RealmUserListDto
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import com.evvelor.baselib.repository.checkDeviceBindInfo as checkDeviceBindInfoStep
import com.evvelor.baselib.repository.clockIn as clockInStep
import com.evvelor.baselib.repository.createTask as createTaskStep
import com.evvelor.baselib.repository.deleteTaskRemote as deleteTaskRemoteStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds three collaborators. db backs every local read and write. api is nullable, and most remote
 * methods skip the request and return null when it is missing. context is handed to the upload
 * workers and to the file helpers that write raw device bytes into the host directory.
 */
class Repository(
    val context: Context, val api: CommonService?, val db: AppDB
) : BaseRepository() {
    /**
     * Extension form of executeResponse(res), so a chain such as
     * service.deleteBpDatas(map).executeResponse() reads from left to right. The out T projection
     * lets a RetrofitRes of any subtype of T be turned into a Response<T>.
     */
    private suspend fun <T> RetrofitRes<out T>.executeResponse(): Response<T> = executeResponse(this)



    /**
     * Shared hot state for real-time events: er3RtFlow(rtData) writes the newest event here and
     * collectors read it. It starts at null and keeps only the latest value. Because it is a
     * StateFlow, it does not emit again when the new value equals the current one.
     */
    var er3RtFlow: MutableStateFlow<InterfaceEvent?> = MutableStateFlow(null)

    // deviceInfo
    suspend fun insertDeviceInfo(deviceInfo: DeviceInfo) {
        // Guard for the single-record insert. A record with deviceType 0 or an empty deviceName is
        // logged and dropped, and the caller gets no return value or exception telling it so.
        if (deviceInfo.deviceType == 0 || deviceInfo.deviceName.isEmpty()) {
            LogUtils.e("拒绝添加设备")
            return
        }
        // An empty uploadDeviceId is only logged, and the record is still inserted.
        // updateBoundDeviceInfo later refuses a record whose uploadDeviceId is empty, so such a
        // device cannot be updated on the server until that id is filled in.
        if (deviceInfo.uploadDeviceId.isEmpty()) {
            LogUtils.e("保存的设备没有ID ${deviceInfo.deviceName}")
        }
        withContext(Dispatchers.IO) {
            db.deviceInfoDao().insert(deviceInfo)
        }
    }

    /**
     * Writes the whole record through the DAO update on IO. Unlike insertDeviceInfo, it makes no
     * deviceType or deviceName check.
     */
    suspend fun updateDeviceInfo(deviceInfo: DeviceInfo) {
        withContext(Dispatchers.IO) {
            db.deviceInfoDao().update(deviceInfo)
        }
    }

    /**
     * Batch form of the same guard as the single insert: records with deviceType 0 or an empty
     * deviceName are filtered out, and no log line is written for them. Example: of three records,
     * one with deviceType 0, two reach insertDeviceInfoBatch. When nothing survives the filter,
     * the method returns without touching the database.
     */
    suspend fun insertDeviceInfo(deviceInfoList: List<DeviceInfo>) {
        val filterDataList = deviceInfoList.filter { it.deviceType != 0 && it.deviceName.length > 0 }
        withContext(Dispatchers.IO) {
            if (filterDataList.isEmpty()) {
                return@withContext
            }
            insertDeviceInfoBatch(filterDataList)
        }
    }

    /**
     * Looks up one device of the user by its server-side upload id. The result is nullable, so
     * callers must handle an id that matches no row.
     */
    suspend fun getDeviceInfoByUploadId(userId: String, id: String): DeviceInfo? {
        return withContext(Dispatchers.IO) {
            db.deviceInfoDao().getDeviceInfoByUploadId(userId, id)
        }
    }

    suspend fun getDeviceInfoList(userId: String, deviceName: String, mac: String): List<DeviceInfo> {
        return withContext(Dispatchers.IO) {
            db.deviceInfoDao().getDeviceInfoList(userId, deviceName, mac)
        }
    }

    /**
     * isRemote picks between two DAO queries for the same userId and sn: getRemoteDeviceInfoBySn
     * when true, and getDeviceInfoBySn otherwise. Both run on IO and may return null.
     */
    suspend fun getDeviceInfoBySn(userId: String, sn: String, isRemote: Boolean = false): DeviceInfo? {
        return if (isRemote) {
            withContext(Dispatchers.IO) {
                db.deviceInfoDao().getRemoteDeviceInfoBySn(userId, sn)
            }
        } else {
            withContext(Dispatchers.IO) {
                db.deviceInfoDao().getDeviceInfoBySn(userId, sn)
            }
        }
    }

    /**
     * Observed form of getCurrentDeviceInfo. The DAO Flow re-emits on table changes.
     * distinctUntilChanged drops emissions equal to the previous one, so a write that leaves the
     * current device unchanged does not wake collectors, and flowOn moves the upstream work to IO.
     */
    fun getCurrentDeviceInfoFlow(userId: String): Flow<DeviceInfo?> {
        return db.deviceInfoDao().getCurrentDeviceInfoFlow(userId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun getCurrentDeviceInfo(userId: String): DeviceInfo? {
        return withContext(Dispatchers.IO) {
            db.deviceInfoDao().getCurrentDeviceInfo(userId)
        }
    }

    /**
     * Runs setCurrentDeviceInfoTransaction inside db.withTransaction, so all of its writes commit
     * together. If it throws, Room rolls the transaction back and the exception reaches the
     * caller.
     */
    suspend fun setCurrentDeviceInfo(userId: String, deviceInfo: DeviceInfo) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                setCurrentDeviceInfoTransaction(userId, deviceInfo)
            }
        }
    }

    /**
     * Same transaction pattern as setCurrentDeviceInfo. The branch-code change for the device
     * named by deviceName and deviceSn is either committed or rolled back as one unit.
     */
    suspend fun setDeviceBranchCode(userId: String, deviceName: String, deviceSn: String, branchCode: String) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                setDeviceBranchCodeTransaction(userId, deviceName, deviceSn, branchCode)
            }
        }
    }

    /**
     * List form of the device flow: it emits the user's device list whenever it changes and skips
     * equal consecutive lists. The element type is nullable, so collectors must handle a null
     * list.
     */
    fun queryDeviceByUserIdFlow(userId: String): Flow<List<DeviceInfo>?> {
        return db.deviceInfoDao().getDeviceInfoByUserIdFlow(userId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }


    /**
     * queryDeviceInfoList and queryAllDeviceInfoList call two different DAO queries,
     * getDeviceInfoList and getAllDeviceInfoList. Which rows each one includes is decided in the
     * DAO.
     */
    suspend fun queryDeviceInfoList(userId: String): List<DeviceInfo> = withContext(Dispatchers.IO) {
        db.deviceInfoDao().getDeviceInfoList(userId)
    }

    suspend fun queryAllDeviceInfoList(userId: String): List<DeviceInfo> = withContext(Dispatchers.IO) {
        db.deviceInfoDao().getAllDeviceInfoList(userId)
    }



    /**
     * Calls the DAO's getDeviceInfoByUnUpload for the user on IO and returns its list.
     */
    suspend fun getDeviceInfoByUpload(userId: String): List<DeviceInfo> {
        return withContext(Dispatchers.IO){
            db.deviceInfoDao().getDeviceInfoByUnUpload(userId)
        }
    }



    /**
     * Deletes by the entity passed in and returns the Int result of the DAO delete.
     */
    suspend fun deleteDevice(deviceInfo: DeviceInfo): Int = withContext(Dispatchers.IO) {
        db.deviceInfoDao().delete(deviceInfo)
    }


    /**
     * Removes the user's device rows that match remoteId, the server-side id, instead of deleting
     * by a local entity.
     */
    suspend fun deleteRemoteDevice(userId: String, remoteId: Int) {
        withContext(Dispatchers.IO) {
            db.deviceInfoDao().deleteByRemoteId(userId, remoteId)
        }
    }



    /**
     * The DAO result is cast to a non-null Flow type. withContext only covers creating the Flow
     * object; the query runs when the returned Flow is collected.
     */
    suspend fun queryDevicePerConfig(branchCode: String): Flow<DevicePersonalConfig> =withContext(Dispatchers.IO) {
        return@withContext db.devicePerConfigDao().getPersonalConfigByBranchCode(branchCode) as Flow<DevicePersonalConfig>
    }




    suspend fun insertDevicePerConfig(config: DevicePersonalConfig) = withContext(Dispatchers.IO) {
        db.devicePerConfigDao().insert(config)
    }

    /**
     * Despite the name, this returns a Flow of DeviceInfo rather than a Boolean. Callers decide
     * existence from what the Flow emits for the user and the given deviceType list.
     */
    fun isDeviceExist(userId: String, types: List<Int>): Flow<DeviceInfo> {
        return db.deviceInfoDao()
            .getDeviceInfoList(userId, types)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Same as isDeviceExist, with an extra branchCodes list passed to the DAO's getNotViBeatDevice
     * query.
     */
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
     * Returns the DAO Flow as it is, without distinctUntilChanged or flowOn, so collectors may see
     * equal consecutive configs.
     */
    fun getBabyPatchConfig(deviceName: String, mac: String): Flow<BabyPatchConfig?> {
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



    /**
     * The config is keyed by deviceName and mac. distinctUntilChanged suppresses repeats, and no
     * flowOn is applied here.
     */
    fun getBp2ConfigFlow(deviceName: String, mac: String): Flow<BpConfig?> {
        return  db.bpConfigDao().getConfigFlow(deviceName, mac).distinctUntilChanged()
    }



    suspend fun updateBp2Config(bpConfig: BpConfig){
        withContext(Dispatchers.IO) {
            val bpConfigDao = db.bpConfigDao()
            bpConfigDao.update(bpConfig)
        }
    }

    /**
     * Merges before writing. The four app-side switches are copied from the stored row with the
     * same deviceName and mac into the incoming object, and that object is then inserted. The
     * incoming object is mutated, so callers holding it see the copied values. Example: a stored
     * figureSwitch of true and an incoming false give an inserted row with true.
     */
    suspend fun saveOrUpdateO2Config(config: O2Config){
        withContext(Dispatchers.IO) {
            val oldConfig = db.o2ConfigDao().getConfig(config.deviceName, config.mac)
            LogUtils.d("old config = $oldConfig")
            // Switch settings come from the stored config, or are off when none exists
            config.offlineSwitch = if(oldConfig == null) false else oldConfig.offlineSwitch
            config.figureSwitch = if(oldConfig == null) false else oldConfig.figureSwitch
            config.appSpo2Switch = if(oldConfig == null) false else oldConfig.appSpo2Switch
            config.appPrSwitch = if(oldConfig == null) false else oldConfig.appPrSwitch
            db.o2ConfigDao().insert(config)
            LogUtils.d("saveOrUpdateO2Config=$config")
        }
    }

    /**
     * DuoEK config flow keyed by deviceName and mac, with equal consecutive values dropped and no
     * flowOn.
     */
    fun getDuoEkConfigFlow(deviceName: String, mac: String): Flow<DuoekConfig?> {
        return  db.duoEKDao().getConfigFlow(deviceName, mac).distinctUntilChanged()
    }

    suspend fun insertDuoEKConfig(duoEKConfig: DuoekConfig) {
        withContext(Dispatchers.IO) {
            db.duoEKDao().insert(duoEKConfig)
        }
    }

    /**
     * List overload: it passes all configs to the DAO in one insert call.
     */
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
    /**
     * List overload for BP configs, stored with a single DAO insert.
     */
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

    /**
     * Emits the M1 config for the device, drops equal consecutive values and runs the upstream on
     * IO.
     */
    fun getM1Config(
        deviceName:String,
        mac:String
    ):Flow<M1Config>{
        return db.m1ConfigDao().getConfig(deviceName,mac).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getO2ConfigFlow(
        deviceName:String,
        mac:String
    ):Flow<O2Config?> = db.o2ConfigDao().getConfigFlow(deviceName,mac).distinctUntilChanged().flowOn(Dispatchers.IO)

    /**
     * One-shot read of the stored O2 config, using the same DAO lookup that saveOrUpdateO2Config
     * uses for merging. The return type is inferred from the DAO call.
     */
    suspend fun getO2Config(
        deviceName:String,
        mac:String
    ) = withContext(Dispatchers.IO){
        db.o2ConfigDao().getConfig(deviceName,mac)
    }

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

    /**
     * One-shot, nullable counterpart of getBloodConfigFlow, keyed by deviceName and mac.
     */
    suspend fun getBloodConfig(deviceName: String, mac: String): BloodConfig? =
        withContext(Dispatchers.IO) {
            db.bloodConfigDao().getConfig(deviceName, mac)
        }

    /**
     * The DAO Flow is forced non-null with !!, which throws NullPointerException if the DAO
     * returns null. Equal consecutive configs are dropped.
     */
    fun getBloodConfigFlow(deviceName: String, mac: String): Flow<BloodConfig?> =
        db.bloodConfigDao().getConfigFlow(deviceName, mac)!!.distinctUntilChanged()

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

    /**
     * If a stored config exists for the same deviceName and mac, its four heart-rate alarm fields
     * overwrite the incoming ones. Otherwise the incoming values are inserted unchanged. Example:
     * a stored highHr of 120 with highHrSwitch on, and an incoming highHr of 100 with the switch
     * off, insert highHr 120 with the switch on.
     */
    suspend fun insertEr3ConfigMergeHrSetting(config: Er3Config) {
        // Keep the heart-rate alarm settings already stored for this device
        withContext(Dispatchers.IO) {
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

    /**
     * Returns the DAO Flow directly, without distinctUntilChanged or flowOn.
     */
    fun getEr3Config(deviceName: String, mac: String): Flow<Er3Config?> =
        db.er3Dao().getConfigFlow(deviceName, mac)

    /**
     * Logs the whole sub-device before inserting it on IO.
     */
    suspend fun insertSubDevice(device: SubDeviceInfo) {
        LogUtils.d("insertSubDevice $device")
        withContext(Dispatchers.IO) {
            db.subDeviceDao().insert(device)
        }
    }

    /**
     * The return type is inferred from the DAO's getSubDeviceByUserId.
     */
    suspend fun querySubDeviceByUserId(userId: String) =
        withContext(Dispatchers.IO) {
            db.subDeviceDao().getSubDeviceByUserId(userId)
        }


    /**
     * A null device returns an empty list without a query, and a null DAO result is also mapped to
     * an empty list, so the caller always gets a non-null list. The lookup key is the main
     * device's userId, deviceName and deviceSn.
     */
    suspend fun querySubDeviceByMainDevice(device: DeviceInfo?): List<SubDeviceInfo> =
        withContext(Dispatchers.IO) {
            if (device == null) return@withContext listOf()

            db.subDeviceDao().getSubDeviceInfoByMainDevice(device.userId, device.deviceName, device.deviceSn) ?: listOf()
        }

    /**
     * Returns the Int result of the DAO delete for the given entity.
     */
    suspend fun deleteSubDevice(subDeviceInfo: SubDeviceInfo): Int = withContext(Dispatchers.IO) {
        db.subDeviceDao().delete(subDeviceInfo)
    }

    /**
     * Merges, then derives. After the stored reminder fields are copied, rrMonitoring is forced on
     * when rrDashReminder or lightSwitchRR is set. The result is written through
     * saveBabySleepClipConfig, and the incoming object is mutated in place.
     */
    suspend fun insertBabySleepClipConfigMergeLastSetting(config: BabySleepClipConfig) {
        // Keep the reminder settings from the stored config for the same device
        withContext(Dispatchers.IO) {
            val lastConfig = db.babySleepClipConfigDao().getConfig(config.deviceName, config.mac)
            lastConfig?.let {
                config.offlineReminder = it.offlineReminder
                config.rrDashReminder = it.rrDashReminder
                config.lieDownDashReminder = it.lieDownDashReminder
                config.tempDashReminder = it.tempDashReminder
                config.rrMonitoring = it.rrMonitoring
            }
        }
        LogUtils.d("BabySleepClipConfig $config")
        // Example: a stored rrMonitoring of false with rrDashReminder true gives a saved config
        // with rrMonitoring true. lightSwitchRR is not copied from the stored row, so its value
        // always comes from the incoming config.
        if (config.rrDashReminder || config.lightSwitchRR) {
            config.rrMonitoring = true
        }

        withContext(Dispatchers.IO) {
            saveBabySleepClipConfig(config)
        }
    }


    /**
     * The !! throws NullPointerException if the DAO returns no Flow. withContext only covers
     * creating the Flow object.
     */
    suspend fun getBabySleepClipConfigFlow(deviceName: String, mac: String): Flow<BabySleepClipConfig?> = withContext(Dispatchers.IO) {
        db.babySleepClipConfigDao().getConfigFlow(deviceName, mac)!!
    }

    /**
     * Returns the Int that updateBabySleepClipConfigOnIo gives back, run on IO.
     */
    suspend fun updateBabySleepClipConfig(config: BabySleepClipConfig): Int = withContext(Dispatchers.IO) {
        updateBabySleepClipConfigOnIo(config)
    }

    /**
     * Every deletion done by deleteUserDataInTransaction commits as one Room transaction. If any
     * step throws, the whole deletion is rolled back and the exception propagates to the caller.
     */
    suspend fun deleteUserAllData(userId: String) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                deleteUserDataInTransaction(userId)
            }
        }
    }

    // Runs eleven counting tasks concurrently on the IO dispatcher and sums their results.
    suspend fun getTouristsDataCount(): Int {
        // Each async child receives the withContext scope as its argument. The children belong to
        // that scope, so if one count throws, the rest are cancelled and withContext rethrows.
        // Otherwise the awaits add the eleven results in a fixed order.
        return withContext(Dispatchers.IO) {
            val one: Deferred<Int> = async { touristsOne(this) }
            val two: Deferred<Int> = async { touristsTwo(this) }
            val three: Deferred<Int> = async { touristsThree(this) }
            val four: Deferred<Int> = async { touristsFour(this) }
            val five: Deferred<Int> = async { touristsFive(this) }
            val six: Deferred<Int> = async { touristsSix(this) }
            val sev: Deferred<Int> = async { touristsSev(this) }
            val eight: Deferred<Int> = async { touristsEight(this) }
            val nine: Deferred<Int> = async { touristsNine(this) }
            val ten: Deferred<Int> = async { touristsTen(this) }
            val ele: Deferred<Int> = async { touristsEle(this) }

            one.await() + two.await() + three.await() +
                    four.await() + five.await() + six.await() +
                    sev.await() + eight.await() + nine.await() +
                    ten.await() + ele.await()
        }
    }

    /**
     * Every database call is switched to Dispatchers.IO here, so callers may invoke these suspend
     * functions from the main thread.
     */
    //data user
    // Runs the per-range counts in parallel on IO and adds them up
    suspend fun getOwnerUnknownDataCount(): Int {
        // If any of the nine children throws, the others are cancelled and the exception is
        // rethrown from withContext, so no partial sum is ever returned.
        return withContext(Dispatchers.IO) {
            val three = async {
                ownerUnknownDataCountThree()
            }
            val four = async {
                ownerUnknownDataCountFour()
            }
            val five = async {
                ownerUnknownDataCountFive()
            }
            val six = async {
                ownerUnknownDataCountSix()
            }
            val sev = async {
                ownerUnknownDataCountSev()
            }
            val eight = async {
                ownerUnknownDataCountEight()
            }
            val nine = async {
                ownerUnknownDataCountNine()
            }
            val ten = async {
                ownerUnknownDataCountTen()
            }
            val ele = async {
                ownerUnknownDataCountEle()
            }
            val count = three.await() + four.await() + five.await() + six.await() +
                    sev.await() + eight.await() + nine.await() + ten.await() +
                    ele.await()
            return@withContext count
        }
    }

    suspend fun insertUsers(users: List<UserData>) {
        withContext(Dispatchers.IO) {
            db.userDataDao().insert(users)
        }
    }

    suspend fun insertUserData(userData: UserData) {
        withContext(Dispatchers.IO) {
            db.userDataDao().insert(userData)
        }
    }


    suspend fun deleteByUserIdAndMemberId(userId: String, memberId: String) {
        withContext(Dispatchers.IO) {
            db.userDataDao().deleteByUserIdAndMemberId(userId, memberId)
        }
    }

    /**
     * memberIds are Long values here, while the single-member delete above takes its id as a
     * String.
     */
    suspend fun deleteByUserIdAndMemberIds(userId: String, memberIds: List<Long>) {
        withContext(Dispatchers.IO) {
            db.userDataDao().deleteByMemberIds(userId, memberIds)
        }
    }

    /**
     * Unlike the other user flows, no distinctUntilChanged is applied here. The flowOn result is
     * cast to the declared Flow type.
     */
    fun getTouristsUserData(): Flow<List<UserData>> =
        db.userDataDao().getTouristsUserData().flowOn(Dispatchers.IO) as Flow<List<UserData>>


    // Queries and writes for users and blood oxygen records. Database access runs
    // on the IO dispatcher; observed reads are exposed as distinct flows.
    suspend fun getTouristsUserCount() = withContext(Dispatchers.IO) { db.userDataDao().getTouristsUserCount() }

    /**
     * Looks up the user by the Long row id. The cast narrows the DAO Flow to a non-null element
     * type.
     */
    fun getUserById(id: Long): Flow<UserData> {
        return db.userDataDao().getUserById(id).distinctUntilChanged().flowOn(Dispatchers.IO) as Flow<UserData>
    }

    suspend fun getUserByName(name: String): UserData? {
        return withContext(Dispatchers.IO) {
            db.userDataDao().getUserByName(name)
        }
    }

    /**
     * Returns the DAO's isExists answer for the userId and member name, read on IO.
     */
    suspend fun isUserExist(userId: String, name: String): Boolean {
        return withContext(Dispatchers.IO) {
            db.userDataDao().isExists(userId,name)
        }
    }

    fun getUserDataByMemberIdAndUserId(userId: String, memberId: String):Flow<UserData?>{
        return db.userDataDao().getUserDataByMemberIdAndUserId(memberId, userId).distinctUntilChanged().flowOn(
            Dispatchers.IO)
    }

    /**
     * Selects the user's member row by startMemberId, with repeats suppressed and the upstream on
     * IO.
     */
    fun getUserDataByStartIdAndUserId(userId: String, startMemberId: String):Flow<UserData?>{
        return db.userDataDao().getUserDataByStartIdAndUserId(userId, startMemberId).distinctUntilChanged().flowOn(
            Dispatchers.IO)
    }

    fun getMaster(userId: String): Flow<UserData?> {
        return db.userDataDao().getMaster(userId).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getMasterUser(userId: String): UserData? {
        return withContext(Dispatchers.IO) {
            db.userDataDao().getMasterUser(userId)
        }
    }

    fun getCurMember(userId: String): Flow<UserData?> {
        return db.userDataDao().getCurMember(userId).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getUserDataByUserId(userId: String) : Flow<List<UserData>> {
        return db.userDataDao().getUserDataByUserId(userId).distinctUntilChanged().flowOn(Dispatchers.IO) as Flow<List<UserData>>
    }

    /**
     * One-shot read of the user's rows through the DAO's getServerUserData.
     */
    suspend fun getServerUserData(userId: String): List<UserData> {
        return withContext(Dispatchers.IO) { db.userDataDao().getServerUserData(userId) }
    }

    /**
     * Records of one member between start and end, as given to the DAO's getDataByTimeInterval.
     * Whether the bounds are inclusive is set by the DAO query.
     */
    fun getBloodOxyData(userId: String, memberId: String, start: Long, end: Long): Flow<List<BloodOxyData>> {
        return db.bloodOxyDataDao().getDataByTimeInterval(userId, memberId, start, end).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getAllBloodOxyData(userId: String, memberIds: List<String>):Flow<List<BloodOxyData>> {
        return db.bloodOxyDataDao().getAllBloodOxyData(userId, memberIds).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getLastBloodOxyData(userId: String, memberId:String = ""): Flow<List<BloodOxyData>> {
        return db.bloodOxyDataDao().getLastBloodOxyData(userId,memberId).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getLastOxySleepEndTimeData(userId: String, memberId:String = ""): BloodOxyData? {
        return withContext(Dispatchers.IO) {
            db.bloodOxyDataDao().getLastSleepEndTimeData(userId, memberId)
        }
    }

    /**
     * measureTime defaults to 0 and is passed to the DAO unchanged.
     */
    fun getBloodOxyDataByMeasureTime(userId: String, measureTime: Long = 0): Flow<BloodOxyData?> {
        return db.bloodOxyDataDao().getBloodOxyDataByMeasureTime(userId,measureTime).distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getBloodOxyDataByFileName(userId: String, fileName: String): BloodOxyData? {
        return withContext(Dispatchers.IO) { db.bloodOxyDataDao().getBloodOxyDataByFileName(userId, fileName) }
    }

    /**
     * Counts the user's blood oxygen rows that have one deviceType.
     */
    suspend fun queryDataCountByDeviceType(userId: String, deviceType: Int): Int {
        return withContext(Dispatchers.IO) { db.bloodOxyDataDao().queryDataCountByDeviceType(userId, deviceType) }
    }

    suspend fun insertBloodOxyData(bloodOxyData: BloodOxyData) {
        withContext(Dispatchers.IO) { db.bloodOxyDataDao().insert(bloodOxyData) }
    }

    // The DAO's insert is INSERT OR REPLACE on (userId, fileName), so it rewrites the stored row.
    suspend fun updateBloodOxyData(bloodOxyData: BloodOxyData) = insertBloodOxyData(bloodOxyData)

    /**
     * Deletes by the record's memberId and fileName through deleteByMemberId rather than by
     * entity. Any stored row with that pair is removed, even if other fields differ.
     */
    suspend fun deleteBloodOxyData(bloodOxyData: BloodOxyData) {
        withContext(Dispatchers.IO) { db.bloodOxyDataDao().deleteByMemberId(bloodOxyData.memberId, bloodOxyData.fileName)}
    }

    // Suspending helpers that read, write and upload blood oxygen and baby tone
    // records through the Room database, most of them running the database work
    // on the IO dispatcher.
    suspend fun updateBloodOxyDataMemberId(userId:String, memberId:String, fileName:String): Unit = withContext(Dispatchers.IO){
        // Passes userId, memberId and fileName to the DAO's member-id update.
        db.bloodOxyDataDao().updateBloodOxyDataMemberId(userId, memberId, fileName)
    }

    suspend fun getBloodOxyByDeviceType(deviceType:Int, userId: String) = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().getByDeviceTypeAndUserId(deviceType, userId)
    }

    /**
     * Builds an InsertUploadBloodOxyDataCoroutine from the record, the raw bytes, this repository,
     * the deviceType and the fileName. It then calls that object at once through its invoke
     * operator, all inside the IO context.
     */
    suspend fun insertUploadBloodOxyData(deviceType:Int,fileName:String,original:ByteArray,bloodOxyData: BloodOxyData): Unit = withContext(Dispatchers.IO) {
        InsertUploadBloodOxyDataCoroutine(bloodOxyData, original, this@Repository, deviceType, fileName)()
    }

    /**
     * Mutates every record in the list before one batch insert. Example: a measureTime of 12345
     * becomes 12 seconds and then 12000 ms.
     */
    suspend fun insertBloodOxyData(bos: List<BloodOxyData>): Unit = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().apply {
            bos.forEach {
                // 将毫秒时间戳转成秒后再次转回毫秒
                it.measureTime = TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(it.measureTime))
            }
            insert(bos)
        }
    }

    suspend fun getBloodOxyDataByUserId(userId: String) = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().getBloodOxyDataByUserId(userId)
    }

    suspend fun getBloodOxyDataByVisitor() = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().getBloodOxyDataByVisitor()
    }

    suspend fun getBODataByDeviceSnAndUserId(deviceSn: String, userId: String) = withContext(Dispatchers.IO) {
        db.bloodOxyDataDao().getByDeviceSnAndUserId(deviceSn, userId)
    }

    suspend fun getBloodOxyDataByUpload(userId: String) =
        db.bloodOxyDataDao().getBloodOxyDataByUpload(userId)

    /**
     * Filters the user's records by a caller-supplied list of sleep algorithm status values.
     */
    suspend fun queryBloodOxyBySleepAlgStatus(userId: String, status:List<Int>) = withContext(Dispatchers.IO){
        db.bloodOxyDataDao().queryBloodOxyBySleepAlgStatus(userId, status)
    }

    /**
     * Hands the server ids to the DAO's queryReadForServerId and returns its list of Long. Every
     * *ReadForServer method below follows the same pattern for its own table.
     */
    suspend fun queryBloodOxyDataReadForServer(userId: String, serverIds:List<Long>) = withContext(Dispatchers.IO){
        db.bloodOxyDataDao().queryReadForServerId(userId, serverIds)
    }

    suspend fun getSleepBoData(userId: String, fileNameList: List<String>) = db.bloodOxyDataDao().getSleepBoData(userId, fileNameList)

    /**
     * Cuts measureTime to whole seconds and inserts the record. Then, only for a non-empty userId,
     * it calls UploadWorker.run and UploadFitWorker.run, so records without a user id stay local.
     * The insert finishes before the workers are started.
     */
    suspend fun insertUploadBabyToneData(babyToneData: BabyToneData): Unit = withContext(Dispatchers.IO) {
        db.babyToneDataDao().apply {
            babyToneData.measureTime = TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(babyToneData.measureTime))
            insert(babyToneData)
            if (babyToneData.userId.isNotEmpty()) {
                UploadWorker.run(context, babyToneData.userId)
                UploadFitWorker.run(context, babyToneData.userId)
            }
        }
    }

    /**
     * Local delete by the given record's memberId and fileName.
     */
    suspend fun deleteBabyToneData(babyToneData: BabyToneData) {
        withContext(Dispatchers.IO){
            db.babyToneDataDao().deleteByMemberId(babyToneData.memberId,babyToneData.fileName)
        }
    }
    suspend fun updateBabyToneData(babyToneData: BabyToneData) = withContext(Dispatchers.IO) { db.babyToneDataDao().insert(babyToneData) }

    /**
     * Mutates each passed record before one batch insert. The arithmetic matches the TimeUnit
     * round trip used elsewhere; for example, 12999 becomes 12000.
     */
    suspend fun insertBabyToneData(babyTones: List<BabyToneData>) {
        withContext(Dispatchers.IO){
            val dao = db.babyToneDataDao()
            // Truncate the measure time to whole seconds
            babyTones.forEach { data ->
                data.measureTime = TimeUnit.MILLISECONDS.toSeconds(data.measureTime) * 1000
            }
            dao.insert(babyTones)
        }
    }
    fun getAllBabyToneData(
        userId: String,
        memberId: String = ""
    ): Flow<List<BabyToneData>> {
        return db.babyToneDataDao().getAllBabyToneData(userId,memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
    fun getLastBabyToneData(
        userId: String,
        memberId: String
    ): Flow<List<BabyToneData>> {
        return db.babyToneDataDao().getLastBabyToneData(userId,memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
    fun getBabyToneData(
        userId: String,
        memberId: String,
        start :Long,
        end :Long
    ): Flow<List<BabyToneData>> {
        return db.babyToneDataDao().getDataByTimeInterval(userId,memberId,start,end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }
    /**
     * measureTime defaults to 0L. The cast narrows the DAO Flow to a non-null element type.
     */
    fun getBabyToneDataByMeasureTime(
        userId: String,
        measureTime : Long = 0L
    ): Flow<BabyToneData> {
        return db.babyToneDataDao().getBabyToneDataByMeasureTime(userId,measureTime)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO) as Flow<BabyToneData>
    }
    suspend fun getBabyToneDataByUserId(userId: String): List<BabyToneData> {
        return withContext(Dispatchers.IO){
            db.babyToneDataDao().getBabyToneDataByUserId(userId)
        }
    }
    suspend fun getBabyToneDataByVisitor(): List<BabyToneData> {
        return withContext(Dispatchers.IO){
            db.babyToneDataDao().getBabyToneDataByVisitor()
        }
    }
    suspend fun getBabyToneDataByUpload(userId: String): List<BabyToneData> {
        return db.babyToneDataDao().getBabyToneDataByUpload(userId)
    }

    suspend fun queryBabyToneDataReadForServer(userId :String,serverIds : List<Long>): List<Long> {
        return withContext(Dispatchers.IO){
            db.babyToneDataDao().queryReadForServerId(userId,serverIds)
        }
    }

    suspend fun updateBabyToneDataMemberId(userId: String,memberId: String,fileName:String) {
        withContext(Dispatchers.IO){
            db.babyToneDataDao().updateBabyToneDataMemberId(userId,memberId,fileName)
        }
    }

    /**
     * Optionally derives statistics from raw samples before storing. When array is given and
     * non-empty, temp, maximumTemp and minimumTemp are overwritten with the average, maximum and
     * minimum of its bytes. When array is null, the record is stored as passed. Afterwards
     * UploadWorker.run is called for a non-empty userId.
     */
    suspend fun insertUploadTempData(
        tempData: TempData,
        array: ByteArray? = null
    ) {
        LogUtils.d("insertUploadTempData ${tempData.measureTime}")
        withContext(Dispatchers.IO) {
            //进行计算
            array?.let {
                // maxTemp starts at 0.0, so it is never below 0; minTemp starts at Double.MAX_VALUE.
                // Bytes are read as signed, -128..127. For example, [36, 37] gives max 37, min 36,
                // avg 36.5.
                var maxTemp = 0.0
                var minTemp = Double.MAX_VALUE
                var avgTemp = 0.0
                var avg = 0.0
                val measureTime = tempData.measureTime
                array.forEach {
                    val temp = it.toDouble()
                    if (temp > maxTemp) maxTemp = temp
                    if (temp < minTemp) minTemp = temp
                    avg += temp
                }
                // For an empty array this is 0.0 divided by 0, which gives NaN. The isNotEmpty
                // check below keeps that NaN out of the record.
                avg /= array.size
                avgTemp = avg
                if (array.isNotEmpty()){
                    tempData.temp = avgTemp.toFloat()
                    tempData.maximumTemp = maxTemp.toFloat()
                    tempData.minimumTemp = minTemp.toFloat()
                }
            }
            // measureTime is stored as given here, without the whole-second cut used by the list
            // insert.
            db.tempDataDao().insert(tempData)
            if (tempData.userId.isNotEmpty()) UploadWorker.run(context, tempData.userId)
        }
    }

    /**
     * Sets only the read flag of the row that matches userId and fileName; isRead defaults to
     * true.
     */
    suspend fun updateTempData(userId: String,fileName:String, isRead: Boolean =true) {
        withContext(Dispatchers.IO){
            db.tempDataDao().updateTempDataIsRead(userId,fileName,isRead)
        }
    }
    /**
     * Overload that rewrites the whole record through the DAO insert.
     */
    suspend fun updateTempData(tempData: TempData) = withContext(Dispatchers.IO) { db.tempDataDao().insert(tempData) }

    suspend fun updateTempDataMemberId(userId: String,memberId: String,fileName: String) {
        withContext(Dispatchers.IO){
            db.tempDataDao().updateTempDataMemberId(userId,memberId,fileName)
        }
    }

    /**
     * The !! throws NullPointerException if the DAO returns null instead of a list. The same holds
     * for the other TempData list reads below that use !!.
     */
    suspend fun getTempByDeviceType(deviceType: Int, userId: String): List<TempData> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().getByDeviceTypeAndUserId(deviceType, userId)!!
        }
    }

    suspend fun deleteTempData(tempData: TempData) {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().deleteByMemberId(tempData.memberId, tempData.fileName)
        }
    }

    suspend fun insertTempData(temps: List<TempData>) {
        return withContext(Dispatchers.IO) {
            // Truncate measure times to whole seconds before storing
            temps.forEach {
                // Example: 59999 ms gives 59 seconds, stored as 59000.
                it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
            }
            db.tempDataDao().insert(temps)
        }
    }

    suspend fun getTempDataByUpload(userId: String): List<TempData> {
        return db.tempDataDao().getTempDataByUpload(userId)!!
    }

    fun getTempData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long
    ): Flow<List<TempData>> {
        return db.tempDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * The return type is inferred from the DAO Flow. memberId defaults to an empty string, which
     * is passed through unchanged.
     */
    fun getAllTempData(userId: String, memberId: String ="") = db.tempDataDao().getAllTempData(userId,memberId)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)


    fun getLastTempData(userId: String, memberId: String): Flow<List<TempData>> {
        return db.tempDataDao().getLastTempData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }


    /**
     * Despite the name, the lookup key is fileName, passed to the DAO's getTempDataByMeasureTime.
     */
    fun getTempDataByMeasureTime(userId: String, fileName: String): Flow<TempData> {
        return db.tempDataDao().getTempDataByMeasureTime(userId, fileName)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }


    suspend fun getTempDataByUserId(userId: String): List<TempData> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().getTempDataByUserId(userId)!!
        }
    }


    suspend fun getTempDataByVisitor(): List<TempData> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().getTempDataByVisitor()!!
        }
    }

    suspend fun getTempDataByDeviceNameAndUserId(
        deviceName: String,
        userId: String
    ): List<TempData> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().getTempDataByDeviceNameAndUserId(deviceName, userId)!!
        }
    }

    suspend fun queryTempDataReadForServer(
        userId: String,
        serverIds: List<Long>
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            db.tempDataDao().queryReadForServerId(userId, serverIds)
        }
    }


    /**
     * Cuts measureTime to whole seconds before the insert. It then calls UploadWorker.run and
     * UploadFitWorker.run, but only for a non-empty userId.
     */
    suspend fun insertUploadBpData(bpData: BpData) {
        withContext(Dispatchers.IO) {
            bpData.measureTime = TimeUnit.MILLISECONDS.toSeconds(bpData.measureTime) * 1000
            db.bpDataDao().insert(bpData)

            if (bpData.userId.isNotEmpty()) {
                UploadWorker.run(context, bpData.userId)
                UploadFitWorker.run(context, bpData.userId)
            }
        }
    }

    /**
     * Local delete by the record's memberId and fileName. The Long overload further down deletes
     * on the server instead.
     */
    suspend fun deleteBpData(bpData: BpData) {
        return withContext(Dispatchers.IO) {
            db.bpDataDao().deleteByMemberId(bpData.memberId, bpData.fileName)
        }
    }


    /**
     * Every DAO call either runs under withContext(Dispatchers.IO) or returns a Flow moved to IO with
     * flowOn.
     */
    // ==================== 血压数据 ====================
    // The DAO inserts are INSERT OR REPLACE on (userId, fileName), so they rewrite the stored row.
    suspend fun updateBpData(bpData: BpData) = withContext(Dispatchers.IO) { db.bpDataDao().insert(bpData) }

    /**
     * All records are mutated in the loop first, then stored with one DAO insert.
     */
    suspend fun insertBpData(bps: List<BpData>)  {
        withContext(Dispatchers.IO){
            val bpDataDao = db.bpDataDao()
            // truncate the measure time to whole seconds
            for(bp in bps){
                bp.measureTime = (TimeUnit.MILLISECONDS.toSeconds(bp.measureTime.toLong())*1000)
            }
            bpDataDao.insert(bps)
        }
    }

    fun getBpData(userId: String, memberId: String, start: Long, end: Long): Flow<List<BpData>> {
        return db.bpDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getAllBpData(userId: String, memberIds: List<String>): Flow<List<BpData>> {
        return db.bpDataDao().getAllBpData(userId, memberIds)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getLastBpData(userId: String, memberId: String): Flow<List<BpData>> {
        return db.bpDataDao().getLastBpData(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * measureTime defaults to 0 and goes to the DAO by name.
     */
    fun getBpDataByMeasureTime(userId: String, measureTime:Long = 0): Flow<BpData?> {
        return db.bpDataDao().getBpDataByMeasureTime(userId = userId,
            measureTime = measureTime)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Runs exactly the same query as getBpDataByMeasureTime: the value passed is a measureTime,
     * not a file name.
     */
    fun getBpDataByFileName(userId: String, measureTime:Long = 0): Flow<BpData?> {
        return db.bpDataDao().getBpDataByMeasureTime(userId = userId,
            measureTime = measureTime)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }
    suspend fun getBpDataByUserId(userId: String):List<BpData>{
        return withContext(Dispatchers.IO){
            db.bpDataDao().getBpDataByUserId(userId)
        }
    }

    suspend fun getBpDataByVisitor():List<BpData>{
        return withContext(Dispatchers.IO) {
            db.bpDataDao().getBpDataByVisitor()
        }
    }

    suspend fun getBpDataByUpload(userId: String): List<BpData> {
        return db.bpDataDao().getBpDataByUpload(userId)
    }

    /**
     * The deviceName argument is passed to the DAO as its deviceSn parameter.
     */
    suspend fun getBpDataByDeviceSnAndUserId(
        deviceName:String,  userId: String):List<BpData>{
        return withContext(Dispatchers.IO) {
            db.bpDataDao().getBpDataByDeviceSnAndUserId(
                deviceSn = deviceName, userId = userId
            )
        }
    }

    suspend fun queryBpDataReadForServer(userId: String, serverIds: List<Long>): List<Long>{
        return withContext(Dispatchers.IO){
            db.bpDataDao().queryReadForServerId(userId,serverIds)
        }
    }

    suspend fun updateBpDataMemberId(userId: String, memberId: String, fileName: String){
        return withContext(Dispatchers.IO){
            db.bpDataDao().updateBpDataMemberId(userId, memberId, fileName)
        }
    }

    suspend fun getBpByDeviceType(deviceType:Int, userId:String):List<BpData>{
        return withContext(Dispatchers.IO){
            db.bpDataDao().getByDeviceTypeAndUserId(deviceType, userId)
        }
    }

    // ==================== HrData ====================
    suspend fun deleteHrData(hrData: com.jalrelia.db.room.HrData){
        // Deletes by the given record's memberId and fileName.
        withContext(Dispatchers.IO){
            val hrDataDao = db.hrDataDao()
            hrDataDao.deleteByMemberId(hrData.memberId, hrData.fileName)
        }
    }

    // The single insert ignores conflicts; the list insert replaces the stored row.
    suspend fun updateHrData(hrData: HrData) = withContext(Dispatchers.IO) { db.hrDataDao().insert(listOf(hrData)) }

    suspend fun insertHrData(hrs: List<HrData>)  {
        withContext(Dispatchers.IO){
            val hrDataDao = db.hrDataDao()
            // truncate the measure time to whole seconds
            for(hr in hrs){
                hr.measureTime = (TimeUnit.MILLISECONDS.toSeconds(hr.measureTime.toLong())*1000)
            }
            hrDataDao.insert(hrs)
        }
    }


    /**
     * HrData
     */
    suspend fun insertUploadHrData(
        deviceType: Int,
        fileName: String,
        array: ByteArray,
        hrData: HrData
    ) = withContext(IO) {
        // Writes the raw bytes to the host directory of deviceType, under fileName plus .dat,
        // before the database insert. The insert runs whatever writeHostDirFile returns.
        FileUtils.writeHostDirFile(
            context,
            deviceType,
            "$fileName.dat",
            array
        )
        // apply cuts measureTime in place on the passed record, so the caller's object changes
        // too. Example: 1500 ms becomes 1000.
        db.hrDataDao().insert(hrData.apply {
            measureTime = TimeUnit.MILLISECONDS.toSeconds(measureTime) * 1000L
        })
        // The two upload workers start only for a non-empty userId, and only after the insert.
        if (hrData.userId.isNotEmpty()) {
            UploadWorker.run(context, hrData.userId)
            UploadFitWorker.run(context,hrData.userId)
        }
    }

    /**
     * The DAO Flow is cast to Flow<MutableList<HrData>>, matching the other HrData flows.
     */
    fun getHrData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long
    ): Flow<MutableList<HrData>> {
        return db.hrDataDao()
            .getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged().flowOn(IO) as Flow<MutableList<HrData>>
    }

    fun getAllHrData(userId: String, memberId: String = ""): Flow<MutableList<HrData>> {
        return db.hrDataDao().getAllHrData(userId, memberId)
            .distinctUntilChanged().flowOn(IO)
    }

    fun getLastHrData(userId: String, memberId: String): Flow<MutableList<HrData>> {
        return db.hrDataDao().getLastHrData(userId, memberId)
            .distinctUntilChanged().flowOn(IO)
    }

    fun getHrDataByMeasureTime(userId: String, measureTime: Long = 0): Flow<HrData> {
        return db.hrDataDao().getHrDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged().flowOn(IO)
    }

    suspend fun getHrDataByUserId(userId: String): MutableList<HrData> {
        return withContext(IO) {
            db.hrDataDao().getHrDataByUserId(userId)
        }
    }

    suspend fun getHrDataByVisitor(): MutableList<HrData> {
        return withContext(IO) {
            db.hrDataDao().getHrDataByVisitor()
        }
    }

    suspend fun getHrDataByUpload(userId: String): MutableList<HrData> {
        return db.hrDataDao().getHrDataByUpload(userId)
    }

    suspend fun getHrDataByUserIdAndDeviceName(
        userId: String,
        deviceName: String
    ): MutableList<HrData> {
        return withContext(IO) {
            db.hrDataDao().getHrDataByUserIdAndDeviceName(userId, deviceName)
        }
    }

    suspend fun queryHrDataReadForServer(userId: String, serverIds: List<Long>): List<Long> {
        return withContext(IO) {
            db.hrDataDao().queryReadForServerId(userId, serverIds)
        }
    }

    suspend fun updateHrDataMemberId(userId: String, memberId: String, fileName: String) {
        withContext(IO) {
            db.hrDataDao().updateHrDataMemberId(userId, memberId, fileName)
        }
    }

    /**
     * Single-record ECG insert: it cuts measureTime on the passed object and inserts it. Unlike
     * insertUploadEcgData, it writes no files and starts no workers.
     */
    suspend fun insertEcgData(ecgData: EcgData) {
        withContext(IO) {
            db.ecgDataDao().insert(ecgData.apply {
                measureTime = TimeUnit.MILLISECONDS.toSeconds(measureTime) * 1000L
            })
        }
    }

    suspend fun deleteEcgData(ecgData: EcgData) {
        withContext(IO) {
            db.ecgDataDao().deleteByMemberId(ecgData.memberId,ecgData.fileName)
        }
    }

    /**
     * ecgs.apply mutates every element and then hands the same list to the DAO.
     */
    suspend fun insertEcgData(ecgs: List<EcgData>) {
        withContext(IO) {
            db.ecgDataDao().insert(ecgs.apply {
                forEach {
                    it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000L
                }
            })
        }
    }


    /**
     * Stores the events with one DAO insert, without changing them.
     */
    suspend fun insertEcgEventData(events: List<EcgEventData>) {
        withContext(Dispatchers.IO) {
            val dao = db.ecgEventDataDao()
            dao.insert(events)
        }
    }


    /**
     * Stores the ECG record first, then saves the optional raw .dat bytes and waveform text
     * through AIFileUtils. The file name used is fileName up to its first dot, trimmed. A failed
     * or throwing file save does not undo the insert; it is only logged.
     */
    suspend fun insertUploadEcgData(
        array: ByteArray? = null,
        waveArray: Any?,
        ecgData: EcgData,
        samplingRate: String,
        isRecordData: Boolean = false
    ) {
        LogUtils.d("insertUploadEcgData ${ecgData.fileName}")
        withContext(Dispatchers.IO) {
            val dao = db.ecgDataDao()
            // 測定時刻を秒単位に切り捨てる
            ecgData.measureTime = TimeUnit.MILLISECONDS.toSeconds(ecgData.measureTime) * 1000
            // The insert happens before any file work, so the row exists even when the file saves
            // below fail.
            dao.insert(ecgData)

            try {
                // A null array counts as success, so only the files actually given can block the
                // upload. Example: fileName "rec01.dat" is saved under "rec01", and "a.b.c" under
                // "a".
                val datSuccess = array?.let {
                    AIFileUtils.saveAiDatFile(
                        ecgData.deviceType,
                        ecgData.fileName.split(".")[0].trim(),
                        it
                    ) != null
                } ?: true

                // waveArray is typed Any? and handed to saveAiTxtFile together with samplingRate.
                // A null waveArray also counts as success.
                val txtSuccess = waveArray?.let {
                    AIFileUtils.saveAiTxtFile(
                        ecgData.deviceType,
                        ecgData.fileName.split(".")[0].trim(),
                        it,
                        samplingRate
                    ) != null
                } ?: true

                if (!datSuccess || !txtSuccess) {
                    LogUtils.e("ECG", "Failed to save ECG data files")
                }

                // 両方のファイル保存が成功した場合のみ処理
                if (datSuccess && txtSuccess) {
                    // isRecordData defaults to false, so callers must pass true for
                    // UploadECGWorker.run to be called.
                    if (ecgData.userId.isNotEmpty() && isRecordData) {
                        UploadECGWorker.run(context, ecgData.userId)
                    }
                }
            } catch (e: Exception) {
                // Any Exception from the file helpers is logged and swallowed. The caller is not
                // told, and the record inserted above stays stored.
                LogUtils.e("ECG", "Error saving ECG data files", e)
            }



        }
    }


    // ECGデータを取得するためのFlow
    fun getAllEcgData(userId: String, memberIds: List<String>): Flow<List<EcgData>> {
        // No distinctUntilChanged is applied here, so collectors may receive equal consecutive
        // lists.
        return db.ecgDataDao().getAllEcgData(userId, memberIds).flowOn(Dispatchers.IO)
    }

    // ECGイベントを取得するためのFlow
    fun getEcgEventData(fileName: String): Flow<List<EcgEventData>> {
        // Events are looked up by fileName alone.
        return db.ecgEventDataDao().getEventDataList(fileName).flowOn(Dispatchers.IO)
    }

    // アップロード用ECGイベントデータを取得するためのサスペンド関数
    suspend fun getUploadEventData(): List<EcgEventData> {
        return withContext(Dispatchers.IO) {
            db.ecgEventDataDao().getUploadEventData()
        }
    }

    // AllECGイベントデータを取得するためのサスペンド関数
    suspend fun getAllEventData(): List<EcgEventData> {
        return withContext(Dispatchers.IO) {
            db.ecgEventDataDao().getAllEventData()
        }
    }


    // ECGデータを取得するためのサスペンド関数
    suspend fun getEcgByFileName(userId: String, fileName: String): EcgData? {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgByFileName(userId, fileName)
        }
    }

    // ECGデータをデバイスのシリアル番号とユーザーIDで取得するためのサスペンド関数
    suspend fun getEcgDataByDeviceSnAndUserId(deviceSn: String, userId: String): List<EcgData> {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().getByDeviceSnAndUserId(deviceSn, userId)
        }
    }


    // ECGデータを取得するためのFlow
    fun getEcgDataByMeasureTime(userId: String, measureTime: Long = 0L): Flow<EcgData> {
        return db.ecgDataDao().getEcgDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getEcgDataByFileName(userId: String, fileName: String): Flow<EcgData> {
        return db.ecgDataDao().getEcgDataByFileName(userId, fileName).distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }


    // ECGデータを取得するためのサスペンド関数
    suspend fun getEcgDataByUserId(userId: String): List<EcgData> {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataByUserId(userId)
        }
    }

    // ECGデータを取得するためのサスペンド関数
    suspend fun getEcgDataByVisitor(): List<EcgData> {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataByVisitor()
        }
    }

    // 获取数据
    suspend fun getEcgDataByMeasureTime(
        memberId: String,
        userId: String,
        measureTime: Long
    ) =
        withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataByMeasureTime(memberId, userId, measureTime)
        }

    suspend fun getEcgDataFlowByMeasureTime(
        memberId: String,
        userId: String,
        measureTime: Long
    ) =
        withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataFlowByMeasureTime(userId, memberId, measureTime)
        }

    /**
     * Selects by userId and fileName through getEcgDataByUserIdAndFileName; no device name is
     * involved.
     */
    suspend fun getEcgDataByDeviceNameAndFileName(
        userId: String,
        fileName: String
    ) =
        withContext(Dispatchers.IO) {
            db.ecgDataDao().getEcgDataByUserIdAndFileName(userId, fileName)
        }

    /**
     * Entity update on IO that returns the DAO result.
     */
    suspend fun updateEcgData(ecgData: EcgData) =
        withContext(Dispatchers.IO) {
            db.ecgDataDao().update(ecgData)
        }

    // 获取未上传数据
    suspend fun getEcgDataByUpload(userId: String) = db.ecgDataDao().getEcgDataByUpload(userId)

    // 获取已上传数据
    suspend fun getEcgDataByUploaded(userId: String) = db.ecgDataDao().getEcgDataByUploaded(userId)

    // 会一直更新
    fun getLastEcgData(userId: String, memberId: String): Flow<List<EcgData>> {
        // No distinctUntilChanged is applied, so every table change the DAO Flow reports reaches
        // collectors.
        return db.ecgDataDao().getLastEcgData(userId, memberId)
            .flowOn(Dispatchers.IO)
    }

    private fun getTableColumnsWithPragma(tableName: String): List<String> {
        val cursor = db.openHelper.writableDatabase.query("PRAGMA table_info($tableName)")
        val columnNames = mutableListOf<String>()
        while (cursor.moveToNext()) {
            val columnName = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            columnNames.add(columnName)
        }
        cursor.close()
        return columnNames
    }

    suspend fun queryEcgDataReadForServer(
        userId: String,
        serverIds: List<Long>
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            db.ecgDataDao().queryReadForServerId(userId, serverIds)
        }
    }

    /**
     * The body-fat write runs in a Room transaction through insertUploadBodyFatDataTransaction.
     * The two workers are started only after that transaction has committed, and only for a
     * non-empty userId.
     */
    suspend fun insertUploadBodyFatData(bodyFatData: BodyFatData) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                insertUploadBodyFatDataTransaction(bodyFatData)
            }
            if (bodyFatData.userId.isNotEmpty()) {
                UploadBodyFatWorker.run(context, bodyFatData.userId)
                UploadFitWorker.run(context, bodyFatData.userId)
            }
        }
    }

    /**
     * Deletes by memberId and fileName; deleteBodyFatDataObj below deletes by entity instead.
     */
    suspend fun deleteBodyFatData(bodyFatData: BodyFatData) {
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().deleteByMemberId(bodyFatData.memberId, bodyFatData.fileName)
        }
    }

    suspend fun deleteBodyFatDataObj(bodyFatData: BodyFatData) {
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().delete(bodyFatData)
        }
    }

    /**
     * Rewrites the record through the DAO insert.
     */
    suspend fun updateBodyFatData(bodyFatData: BodyFatData) = withContext(Dispatchers.IO) { db.bodyFatDataDao().insert(bodyFatData) }

    /**
     * Each record's measureTime is cut to whole seconds. A record with an empty fileName then gets
     * the cut measureTime as its fileName, so every stored row has a name. Example: a measureTime
     * of 12345 with an empty name becomes 12000 with fileName "12000".
     */
    suspend fun insertBodyFatData(bfs: List<BodyFatData>) {
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().also {dao ->
                bfs.forEach { data ->
                    data.measureTime = TimeUnit.MILLISECONDS.toSeconds(data.measureTime) * 1000
                    // The double negation is a test for an empty fileName.
                    if (!data.fileName.isNotEmpty()) {
                        data.fileName = data.measureTime.toString()
                    }
                }
                dao.insert(bfs)
            }

        }
    }

    /**
     * Takes a list of member ids, unlike the single-member time-range queries.
     */
    fun getBodyFatDataByMemberId(userId: String, memberIds: List<String>): Flow<List<BodyFatData>> {
        return db.bodyFatDataDao().getBodyFatDataByMemberId(userId, memberIds).distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * 根据某一条测量数据的 measureTime 查询 BodyFatData
     */
    fun getBodyFatDataByMeasureTime(
        userId: String,
        measureTime: Long
    ): Flow<BodyFatData?> =
        db.bodyFatDataDao().getBodyFatDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * 根据某一用户 id 查询 BodyFatData
     */
    suspend fun getBodyFatDataByUserId(
        userId: String,
    ): List<BodyFatData> =
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().getBodyFatDataByUserId(userId)
        }

    suspend fun getBodyFatDataByVisitor(): List<BodyFatData> =
        withContext(Dispatchers.IO) {
            db.bodyFatDataDao().getBodyFatDataByVisitor()
        }

    /**
     * 查询某一时间区间内的 BodyFatData
     */
    fun getBodyFatData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long,
    ): Flow<List<BodyFatData>> =
        db.bodyFatDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    fun getAllBodyFatData(userId: String, memberId: String): Flow<List<BodyFatData>> =
        db.bodyFatDataDao().getAllBodyFatData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    fun getLastBodyFatData(
        userId: String,
        memberId: String,
    ):
            Flow<List<BodyFatData>> =
        db.bodyFatDataDao().getLastBodyFatData(userId, memberId).distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    suspend fun getBodyFatDataByUpload(
        userId: String,
    ): List<BodyFatData> {
        return db.bodyFatDataDao().getBodyFatDataByUpload(userId)
    }

    suspend fun queryBodyFatDataReadForServer(
        userId: String,
        serverIds: List<Long>,
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            db.bodyFatDataDao().queryReadForServerId(userId, serverIds)
        }
    }

    /**
     * The single record is wrapped in a list for the DAO insert, which runs inside a Room
     * transaction. UploadWorker.run follows for a non-empty userId. measureTime is stored here
     * without the whole-second cut.
     */
    suspend fun insertUploadBloodSugarData(
        bloodSugarData: BloodSugarData,
    ) {
        withContext(Dispatchers.IO) {
            db.withTransaction {
                db.bloodSugarDataDao().insert(listOf(bloodSugarData))
            }
            // 立即进行上传
            if (bloodSugarData.userId.isNotEmpty()) {
                UploadWorker.run(context, bloodSugarData.userId)
            }
        }
    }

    /**
     * Local delete by memberId and fileName; the Long overload further down deletes on the server.
     */
    suspend fun deleteBloodSugarData(
        bloodSugarData: BloodSugarData,
    ) {
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().deleteByMemberId(bloodSugarData.memberId, bloodSugarData.fileName)
        }
    }

    suspend fun updateBloodSugarData(bloodSugarData: BloodSugarData) = withContext(Dispatchers.IO) { db.bloodSugarDataDao().insert(bloodSugarData) }

    /**
     * Same normalisation as insertBodyFatData: each measureTime is cut to whole seconds with
     * times(1000), then an empty fileName is filled from the cut value.
     */
    suspend fun insertBloodSugarData(
        bss: List<BloodSugarData>,
    ) {
        withContext(Dispatchers.IO) {

            bss.forEach {
                it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime).times(1000)
                // Uses the already cut value, so a measureTime of 12345 yields the fileName
                // "12000".
                if (it.fileName.isEmpty()) it.fileName = it.measureTime.toString()
            }

            db.bloodSugarDataDao().insert(bss)
        }
    }


    fun getBloodSugarDataByMeasureTime(
        userId: String,
        measureTime: Long = 0L
    ): Flow<BloodSugarData?> =
        db.bloodSugarDataDao().getBloodSugarDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * 根据某一用户 id 查询 BloodSugarData
     */
    suspend fun getBloodSugarDataByUserId(
        userId: String,
    ): List<BloodSugarData> =
        withContext(Dispatchers.IO) {
            // !! throws NullPointerException if the DAO returns null.
            db.bloodSugarDataDao().getBloodSugarDataByUserId(userId)!!
        }

    /**
     * 查询游客模式的 BloodSugarData
     */
    suspend fun getBloodSugarDataByVisitor(): List<BloodSugarData> =
        withContext(Dispatchers.IO) {
            // The cast fixes the DAO result to List<BloodSugarData>; a null result would fail the
            // cast with an exception.
            db.bloodSugarDataDao().getBloodSugarDataByVisitor() as List<BloodSugarData>
        }

    /**
     * type narrows the query to one blood sugar type. Equal consecutive lists are dropped.
     */
    fun getAllBloodSugarData(
        userId: String,
        memberId: String,
        type: Int
    ): Flow<List<BloodSugarData>> =
        db.bloodSugarDataDao().getAllBloodSugarData(userId, memberId, type)
            .distinctUntilChanged()
            .flowOn(
                Dispatchers.IO
            ) as Flow<List<BloodSugarData>>


    /**
     * 查询某一时间区间内的 BloodSugarData
     */
    fun getBloodSugarData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long,
    ): Flow<List<BloodSugarData>> =
        db.bloodSugarDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO) as Flow<List<BloodSugarData>>


    /**
     * Latest records of one type for the member, with repeats suppressed.
     */
    fun getLastTypeBloodSugarData(
        userId: String,
        memberId: String,
        type: Int
    ): Flow<List<BloodSugarData>> =
        db.bloodSugarDataDao().getLastTypeBloodSugarData(userId, memberId, type)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO) as Flow<List<BloodSugarData>>


    fun getLastBloodSugarData(
        userId: String,
        memberId: String,
    ):
            Flow<List<BloodSugarData>> =
        db.bloodSugarDataDao().getLastBloodSugarData(userId, memberId).distinctUntilChanged()
            .flowOn(Dispatchers.IO) as Flow<List<BloodSugarData>>


    // Database access for blood sugar and blood lipids records, run on the IO dispatcher where needed.
    suspend fun getBloodSugarDataByUpload(userId: String): List<BloodSugarData> =
        db.bloodSugarDataDao().getBloodSugarDataByUpload(userId) as List<BloodSugarData>

    suspend fun queryBloodSugarDataReadForServer(userId: String, serverIds: List<Long>) =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().queryReadForServerId(userId, serverIds)
        }

    suspend fun updateBloodSugarDataMemberId(userId: String, memberId: String, fileName: String): Unit =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().updateBloodSugarDataMemberId(userId, memberId, fileName)
        }

    /**
     * Sets an Int state on the row that matches userId and fileName.
     */
    suspend fun updateBloodSugarState(userId: String, fileName: String, state: Int): Unit =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().updateBloodSugarState(userId, fileName, state)
        }

    /**
     * The parameter order is fileName then userId, while the DAO's getData takes userId first.
     */
    suspend fun getBloodSugarData(fileName: String, userId: String) =
        withContext(Dispatchers.IO) {
            return@withContext db.bloodSugarDataDao().getData(userId, fileName)
        }

    suspend fun getBloodSugarByDeviceType(deviceType: Int, userId: String) =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().getByDeviceTypeAndUserId(deviceType, userId)
        }

    suspend fun getBloodSugarByDeviceSn(deviceSn: String, userId: String) =
        withContext(Dispatchers.IO) {
            db.bloodSugarDataDao().getByDeviceSnAndUserId(deviceSn, userId)
        }

    /**
     * The record is inserted as a one-element list inside a Room transaction. UploadWorker.run
     * follows for a non-empty userId.
     */
    suspend fun insertUploadBloodLipidsData(bloodSugarData: BloodLipidsData): Unit =
        withContext(Dispatchers.IO) {
            db.withTransaction {
                db.bloodLipidsDataDao().insert(listOf(bloodSugarData))
            }
            if (bloodSugarData.userId.isNotEmpty()) {
                UploadWorker.run(context, bloodSugarData.userId)
            }
        }

    suspend fun deleteBloodLipidsData(bloodSugarData: BloodLipidsData): Unit =
        withContext(Dispatchers.IO) {
            db.bloodLipidsDataDao()
                .deleteByMemberId(bloodSugarData.memberId, bloodSugarData.fileName)
        }


    /**
     * Cuts each measureTime to whole seconds and fills an empty fileName from it, then stores the
     * list with one batch insert.
     */
    suspend fun insertBloodLipidsData(bss: List<BloodLipidsData>): Unit = withContext(Dispatchers.IO) {
        val dao = db.bloodLipidsDataDao()
        bss.forEach {
            it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
            if (it.fileName.isEmpty()) {
                it.fileName = it.measureTime.toString()
            }
        }
        dao.insert(bss)
    }

    fun getBloodLipidsDataByMeasureTime(
        userId: String, measureTime: Long = 0
    ) =
        db.bloodLipidsDataDao().getBloodLipidsDataByMeasureTime(userId, measureTime)
            .distinctUntilChanged()
            .flowOn(
                Dispatchers.IO
            )


    suspend fun getBloodLipidsDataByUserId(userId: String) = withContext(Dispatchers.IO) {
        db.bloodLipidsDataDao().getBloodLipidsDataByUserId(userId)
    }

    fun getAllBloodLipidsData(userId: String, memberId: String): Flow<List<BloodLipidsData>> {
        return db.bloodLipidsDataDao().getAllBloodLipidsData(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getBloodLipidsData(
        userId: String, memberId: String, start: Long,
        end: Long
    ): Flow<List<BloodLipidsData>> {
        return db.bloodLipidsDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Passes memberId and deviceType through to the DAO's onlyPc300Data query.
     */
    fun onlyPc300Data(
        userId: String,
        memberId: String,
        deviceType: Int
    ): Flow<List<BloodLipidsData>> {
        return db.bloodLipidsDataDao().onlyPc300Data(userId, memberId, deviceType)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getLastBloodLipidsData(
        userId: String,
        memberId: String
    ): Flow<List<BloodLipidsData>> {
        return db.bloodLipidsDataDao().getLastBloodLipidsData(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    suspend fun getBloodLipidsDataByUpload(userId: String) =
        db.bloodLipidsDataDao().getBloodLipidsDataByUpload(userId)

    suspend fun queryBloodLipidsDataReadForServer(
        userId: String,
        serverIds: List<Long>
    ): List<Long> =
        withContext(Dispatchers.IO) {
            db.bloodLipidsDataDao().queryReadForServerId(userId, serverIds)

        }

    suspend fun updateBloodLipidsDataMemberId(userId: String, memberId: String, fileName: String) {
        withContext(Dispatchers.IO) {
            db.bloodLipidsDataDao().updateBloodLipidsDataMemberId(userId, memberId, fileName);
        }
    }

    suspend fun getBloodLipidsDataByVisitor() = withContext(Dispatchers.IO) {
        db.bloodLipidsDataDao().getBloodLipidsDataByVisitor()
    }

    /* ************************************* Sleep data ************************************************/
    suspend fun insertUploadSleepData(
        deviceType: Int,
        fileName: String,
        original: ByteArray,
        sleepData: SleepData
    ) {
        // Cuts measureTime on the passed record to whole seconds and inserts it as a one-element
        // mutable list.
        withContext(Dispatchers.IO) {
            // Stored measure times are truncated to whole seconds
            sleepData.measureTime = TimeUnit.MILLISECONDS.toSeconds(sleepData.measureTime) * 1000
            db.sleepDataDao().insert(mutableListOf(sleepData))
        }
    }

    suspend fun deleteSleepData(sleepData: SleepData) {
        withContext(Dispatchers.IO) {
            db.sleepDataDao().deleteByMemberId(sleepData.memberId, sleepData.fileName)
        }
    }

    suspend fun updateSleepData(sleepData: SleepData) = withContext(Dispatchers.IO) { db.sleepDataDao().insert(sleepData) }

    /**
     * Every record is cut to whole seconds first, then the list is copied with toMutableList for
     * the DAO.
     */
    suspend fun insertSleepData(sps: List<SleepData>) {
        withContext(Dispatchers.IO) {
            sps.forEach {
                it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
            }
            db.sleepDataDao().insert(sps.toMutableList())
        }
    }

    fun getSleepData(
        userId: String, memberId: String, start: Long,
        end: Long
    ): Flow<List<SleepData>> {
        return db.sleepDataDao().getDataByTimeInterval(userId, memberId, start, end)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getAllSleepData(userId: String, memberIds: List<String>): Flow<List<SleepData>> {
        return db.sleepDataDao().getAllSleepData(userId, memberIds)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getLastSleepData(userId: String, memberId: String): Flow<List<SleepData>> {
        return db.sleepDataDao().getLastSleepData(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Emits the member's unread count and re-emits only when the count changes.
     */
    fun getUnreadSleepCount(userId: String, memberId: String): Flow<Int> {
        return db.sleepDataDao().getUnreadSleepCount(userId, memberId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    fun getSleepDataSize(userId: String): Flow<Int> {
        return db.sleepDataDao().getSleepDataSize(userId)
            .distinctUntilChanged().flowOn(Dispatchers.IO)
    }

    /**
     * Looks up by the startSleep value. The cast narrows to a non-null SleepData Flow.
     */
    fun getSleepDataByStartSleep(userId: String, startSleep: Long): Flow<SleepData> {
        return db.sleepDataDao().getSleepDataByStartSleep(userId, startSleep)
            .distinctUntilChanged().flowOn(Dispatchers.IO) as Flow<SleepData>
    }

    suspend fun getSleepDataByUpload(userId: String): List<SleepData> =
        db.sleepDataDao().getSleepDataByUpload(userId)!!

    /**
     * !! throws NullPointerException if the DAO returns null.
     */
    suspend fun querySleepDataReadForServer(userId: String, serverIds: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.sleepDataDao().queryReadForServerId(userId, serverIds)!!
        }

    suspend fun getSleepDataFileName(userId: String) = withContext(Dispatchers.IO) {
        db.sleepDataDao().getSleepDataFileName(userId)
    }

    suspend fun getSleepDataTags(userId: String): List<SleepData> = withContext(Dispatchers.IO) {
        db.sleepDataDao().getSleepDataTags(userId)!!
    }

    suspend fun addSleepTag(tags: List<SleepTag>) {
        withContext(Dispatchers.IO) {
            db.sleepTagDao().insert(tags)
        }
    }

    /**
     * Deletes sleep tags by their String values.
     */
    suspend fun deleteSleepTag(tags: List<String>) {
        withContext(Dispatchers.IO) {
            db.sleepTagDao().deleteTags(tags)
        }
    }

    fun getAllSleepTag(): Flow<List<SleepTag>> = db.sleepTagDao().getAllSleepTag().distinctUntilChanged()
        .flowOn(Dispatchers.IO)

    /**
     * Report reads take an Int userId, unlike the String ids used by the measurement tables.
     */
    suspend fun getAllSleepReportData(userId: Int): List<ReportData> = withContext(Dispatchers.IO) {
        db.reportDataDao().getAllSleepReportData(userId)
    }

    suspend fun getAllEcgReportData(userId: Int): List<EcgReportData> = withContext(Dispatchers.IO) {
        db.ecgReportDataDao().getAllEcgReportData(userId)
    }

    /**
     * Returns the list of Long that the DAO's querySleepWeekReportDataRead gives for these ids.
     * The ECG and monthly variants below have the same shape.
     */
    suspend fun querySleepWeekReportDataRead(userId: Int, ids: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.reportDataDao().querySleepWeekReportDataRead(userId, ids)
        }

    suspend fun queryEcgWeekReportDataRead(userId: Int, ids: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.ecgReportDataDao().queryEcgWeekReportDataRead(userId, ids)
        }

    suspend fun querySleepMonthReportDataRead(userId: Int, ids: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.reportDataDao().querySleepMonthReportDataRead(userId, ids)
        }

    suspend fun queryEcgMonthReportDataRead(userId: Int, ids: List<Long>): List<Long> =
        withContext(Dispatchers.IO) {
            db.ecgReportDataDao().queryEcgMonthReportDataRead(userId, ids)
        }

    /**
     * Stores the whole report list with one DAO insert.
     */
    suspend fun insertSleepReportData(reports: List<ReportData>) {
        withContext(Dispatchers.IO) {
            db.reportDataDao().insert(reports)
        }
    }

    suspend fun insertEcgReportData(reports: List<EcgReportData>) {
        withContext(Dispatchers.IO) {
            db.ecgReportDataDao().insert(reports)
        }
    }

    fun newSleepReportData(userId: Int): Flow<List<ReportData>> {
        return db.reportDataDao().newSleepReportData(userId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    fun newEcgReportData(userId: Int): Flow<List<EcgReportData>> {
        return db.ecgReportDataDao().newEcgReportData(userId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun querySleepReport(id: Long): ReportData? {
        return withContext(Dispatchers.IO) {
            db.reportDataDao().querySleepReport(id)
        }
    }

    suspend fun queryEcgReport(id: Long): EcgReportData? {
        return withContext(Dispatchers.IO) {
            db.ecgReportDataDao().queryEcgReport(id)
        }
    }

    // ------------------ ventilator ------------------
    // Writes the raw bytes to the device's host directory first; the record is only stored when the file was written.
    suspend fun insertVentilatorData(data: VentilatorStatisticsDailyData, array: ByteArray) {
        // The file type passed to writeHostDirFileAsync is LocalFileType.NULL, while the BB clip
        // inserts further down pass LocalFileType.DAT.
        val fileType = LocalFileType.NULL
        val file = FileUtils.writeHostDirFileAsync(
            context, data.deviceType, data.fileName, fileType, array
        )
        // When no file comes back, the record is dropped without any error reaching the caller.
        if (file != null) {
            LogUtils.d("insertVentilatorData ${file.path}, $data")
            withContext(Dispatchers.IO) {
                db.ventilatorDao().insert(data)
            }
        }
    }

    /**
     * List overload that inserts without any file write or time cut.
     */
    suspend fun insertVentilatorData(list: List<VentilatorStatisticsDailyData>) {
        withContext(Dispatchers.IO) {
            db.ventilatorDao().insert(list)
        }
    }

    suspend fun getVentilatorDataByUnUpload(userId: String): List<VentilatorStatisticsDailyData> {
        return withContext(Dispatchers.IO) {
            db.ventilatorDao().getDataByUnUpload(userId)
        }
    }

    suspend fun getAllVentilatorData(userId: String, sn: String): List<VentilatorStatisticsDailyData> {
        return withContext(Dispatchers.IO) {
            db.ventilatorDao().getAllDataBySn(userId, sn)
        }
    }

    suspend fun getAllVentilatorDataMoreThan5Min(userId: String, memberId: String): List<VentilatorStatisticsDailyData> {
        return withContext(Dispatchers.IO) {
            db.ventilatorDao().getAllDataMoreThan5Min(userId, memberId)
        }
    }

    fun getAllVentilatorDataMoreThan5MinFlow(userId: String, memberId: String): Flow<List<VentilatorStatisticsDailyData>> {
        return db.ventilatorDao().getAllDataMoreThan5MinFlow(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Updates all given entities with one DAO call.
     */
    suspend fun updateVentilatorDataData(list: List<VentilatorStatisticsDailyData>) {
        withContext(Dispatchers.IO) {
            db.ventilatorDao().update(list)
        }
    }


    /**
     * Update Ventilator Data
     *
     * @param data A {@link VentilatorStatisticsDailyData} object representing the data to be updated
     */
    suspend fun updateVentilatorDataData(
        data: VentilatorStatisticsDailyData
    ) {
        withContext(Dispatchers.IO) {
            db.ventilatorDao().update(data)
        }
    }

    suspend fun queryVentilatorDataReadForServer(userId: String, serverIds: List<Long>): List<Long>{
        return withContext(Dispatchers.IO) {
            db.ventilatorDao().queryReadForServerId(userId,serverIds)
        }
    }

    fun getLastVentilatorData(
        userId: String,
        memberId: String
    ): Flow<List<VentilatorStatisticsDailyData>> {
        return db.ventilatorDao().getLastData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Get ventilator data within a time interval
     *
     * @param userId A String representing the user ID
     * @param memberId A String representing the member ID
     * @param start Start of the time interval
     * @param end End of the time interval
     */
    fun getVentilatorData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long
    ): Flow<List<VentilatorStatisticsDailyData>> {
        return db.ventilatorDao().getDataByTimeInterval(userId, memberId,start,end)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Delete local ventilatorDaily data
     *
     * @param userId A String representing the user ID
     * @param data The daily data entries to delete
     */
    suspend fun deleteLocalVentilatorDailyData(
        userId: String,
        data: List<VentilatorStatisticsDailyData>
    ){
        // Only the fileName of each entry is used, together with userId, to select the rows to
        // delete.
        withContext(Dispatchers.IO){
            db.ventilatorDao().deleteData(userId, data.map { it.fileName }) // Deletes by the file name of each entry.
        }
    }

    /**
     * Get ventilatorDaily data for a device
     *
     * @param sn A String representing the device SN
     * @param userId A String representing the user ID
     * @param memberId A String representing the member ID
     */
    fun getVentilatorDailyDataWithSn(
        sn: String,
        userId: String,
        memberId: String
    ): Flow<VentilatorStatisticsDailyData> {
        // The cast narrows the DAO Flow to a non-null element type.
        return db.ventilatorDao().getDataWithSn(sn, userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO) as Flow<VentilatorStatisticsDailyData>
    }

    /**
     * Get all ventilatorDaily data
     *
     * @param userId A String representing the user ID
     * @param memberId A String representing the member ID
     */
    fun getVentilatorDailyData(
        userId: String,
        memberId: String
    ): Flow<List<VentilatorStatisticsDailyData>> {
        return db.ventilatorDao().getData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Creates an extended member object with the given parameters.
     *
     * @param userId The ID of the user
     * @param name The name of the member
     * @param gender The gender of the member
     * @param dateBirth The date of birth of the member
     * @param height The height of the member
     * @param weight The weight of the member
     * @param aiDefault The AI default value of the member
     * @param avatar The avatar of the member
     * @param isHostUser 1 if the member is the host user
     * @return A Response containing the extended member object, or null if no API service is available
     */
    suspend fun createMemberExtend(userId: String, name: String, gender: String = "", dateBirth: String = "",
                                   height: String = "", weight: String = "", aiDefault: Int = 0, avatar: String = "", isHostUser: Int = 0, targetWeight: String?, sportFlag: Int?, babyFlag: Int?)
            : Response<RealmUserListDto>? {
        // Logs the current thread id before building the request. When api is null, the let block
        // is skipped and null is returned.
        return withContext(Dispatchers.IO) {
            LogUtils.d("user",
                "Thread:" + Thread.currentThread().id)
           api?.let{
                // TreeMap keeps the parameters ordered by key, so the map's order does not depend
                // on the order of the puts below.
                val map = TreeMap<String, String>()
                map["userId"] = userId
                map["name"] = name
                map["gender"] = gender
               // dateBirth is left out when empty; every other field is sent, empty strings
               // included.
               if (dateBirth.length > 0) {
                   map["dateBirth"] = dateBirth
               }
               map["height"] = height
               map["weight"] = weight
               map["aiDefault"] = aiDefault.toString()
               map["avatar"] = avatar
               map["isHostUser"] = isHostUser.toString()
               // Nullable inputs are sent as empty strings: a null targetWeight, sportFlag or
               // babyFlag becomes "", and an Int such as a sportFlag of 1 becomes "1".
               map["targetWeight"] = targetWeight ?: ""
               map["sportFlag"] = sportFlag?.toString()?: ""
               map["babyFlag"] = babyFlag?.toString()?: ""
             val res =  it.createMemberExtend(map)
            // The labelled return leaves withContext with the wrapped response, so the null return
            // below is reached only without a service.
            return@withContext executeResponse(res)

           }
            return@withContext null

        }
    }

    /**
     * Paged member list: pageIndex defaults to 1 and pageSize to 50, both sent as strings. A null
     * api gives null, because the let block is then the value of withContext.
     */
    suspend fun getMemberExtend(userId: String, pageIndex: Int = 1, pageSize: Int = 50)
            : Response<List<RealmUserListDto>>? {
        return withContext(Dispatchers.IO) {
            // Check if the API service exists.
            api?.let{
                val map = TreeMap<String, String>()
                map["userId"] = userId
                map["pageIndex"] = pageIndex.toString()
                map["pageSize"] = pageSize.toString()

                // Get the API response.
                val res = it.getMemberExtend(map)

                // Execute the API call and return the response.
                return@withContext executeResponse(res)
            }
        }

    }

    /**
     * 完善添加用户信息
     */
    suspend fun updateMemberExtend(
        userId: String,//用户id
        name: String,//用户姓名
        gender: String,//用户性别
        dateBirth: String,//用户生日
        height: String,//用户身高
        weight: String,//用户体重
        aiDefault: Int?,//是否为默认家庭成员
        avatar: String?,//头像
        id: String?,//用户扩展id,有传是更新没有传是新增
        targetWeight: String,//用户目标体重
        sportFlag: Int?,//是否为运动员
        babyFlag: Int?//是否为宝宝
    ): Response<RealmUserListDto>? {
        return withContext(Dispatchers.IO) {
            // api?.run makes the service the receiver, so updateMemberExtend(map) inside this
            // block calls the service's method, not this repository function.
            api?.run {
                val map = TreeMap<String, String>().apply {
                    put("userId", userId)
                    put("name", name)
                    // gender and dateBirth are sent only when non-empty, while height, weight and
                    // targetWeight are always sent.
                    if (gender.isNotEmpty()) put("gender", gender)
                    if (dateBirth.isNotEmpty()) put("dateBirth", dateBirth)
                    put("height", height)
                    put("weight", weight)
                    // A null aiDefault, avatar, sportFlag or babyFlag is sent as an empty string.
                    put("aiDefault", aiDefault?.run { this.toString() } ?: "")
                    put("avatar", avatar ?: "")
                    // id is added only when it is both non-null and non-empty.
                    id?.run {
                        if (this.isNotEmpty()) {
                            put("id", this)
                        }
                    }
                    put("targetWeight", targetWeight)
                    put("sportFlag", sportFlag?.run { this.toString() } ?: "")
                    put("babyFlag", babyFlag?.run { this.toString() } ?: "")
                }
                return@withContext executeResponse(updateMemberExtend(map))
            }
            return@withContext null
        }
    }


    /**
     * 删除添加用户
     */
    suspend fun deleteMemberExtend(
        userId: String,//用户id
        usersExtendId: String,//用户扩展id
    ): Response<String>? {
        // Sends userId and usersExtendId. Inside run, deleteMemberExtend(map) resolves to the
        // service's method.
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, String>().apply {
                    put("userId", userId)
                    put("usersExtendId", usersExtendId)
                }
                return@withContext executeResponse(deleteMemberExtend(map))
            }
            return@withContext null
        }
    }

    /**
     * Sends only userId to the service's deleteUser, and returns null without a service.
     */
    suspend fun deleteUser(
        userId: String
    ): Response<String>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, String>().apply {
                    put("userId", userId)
                }
                return@withContext executeResponse(deleteUser(map))
            }
            return@withContext null
        }
    }

    /**
     * Unlike most remote calls here, the return type is non-null. The work, including the file
     * list, is delegated to sendSuggestionInner with this repository.
     */
    suspend fun sendSuggestion(
        problemType: Int,
        deviceType: Long,
        suggestion: String,
        email: String,
        branchCode: String,
        deviceSn: String,
        fileList: List<File>
    ): Response<String> {
        return withContext(Dispatchers.IO) {
            sendSuggestionInner(
                fileList,
                this@Repository,
                problemType,
                deviceType,
                suggestion,
                email,
                branchCode,
                deviceSn
            )
        }
    }

    /**
     * Sends no parameters, and returns null without a service.
     */
    suspend fun getUpgrade(): Response<UpgradeInfo>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                return@withContext executeResponse(getUpgrade())
            }
            return@withContext null
        }
    }

    /**
     * Builds the event map before checking api, then sends it through setBuried. Without a service
     * it returns null.
     */
    suspend fun setBuried(
        eventType: String, userId: String?, phoneId: String, requestTime: Date,
        version: String, versionCode: Int, buriedData: BuriedData
    ): Response<String>? {
        return withContext(Dispatchers.IO) {
            val map = TreeMap<String, String>().apply {
                put("eventType", eventType)
                put("phoneId", phoneId)
                // requestTime is formatted as yyyy-MM-dd HH:mm:ss through toDateString.
                put("requestTime", requestTime.time.toDateString("yyyy-MM-dd HH:mm:ss"))
                // platform and systemPlatform are both sent as the fixed string "1".
                put("platform", "1")
                put("systemPlatform", "1")
                put("version", version)
                put("versionCode", versionCode.toString())
                // userId is optional: a null userId leaves the key out.
                if (null != userId) put("userId", userId)
                // Each optional BuriedData field is added only when non-null, so a missing value
                // never reaches the server as an empty string.
                buriedData.phoneModel?.let { put("phoneModel", it) }
                buriedData.phoneSystem?.let { put("phoneSystem", it) }
                buriedData.deviceType?.let { put("deviceType", it) }
                buriedData.isLogin?.let { put("isLogin", it) }
                buriedData.phoneLocation?.let { put("phoneLocation", it) }
                buriedData.deviceId?.let { put("deviceId", it) }
                buriedData.branchCode?.let { put("branchCode", it) }
                // measureTime is a Date, formatted the same way as requestTime.
                buriedData.measureTime?.let {
                    put("measureTime", it.time.toDateString("yyyy-MM-dd HH:mm:ss"))
                }
                buriedData.measureLength?.let { put("measureLength", it) }
            }
            api?.run {
                return@withContext executeResponse(setBuried(map))
            }
            return@withContext null
        }
    }

    /**
     * The vararg eventType arrives as an IntArray and is passed with the other fields to
     * setBuriedNewInner. The return type is non-null.
     */
    suspend fun setBuriedNew(
        userId: String, phoneId: String, requestTime: Date, version: String,
        versionCode: Int, buriedData: BuriedData, vararg eventType: Int
    ): Response<String> {
        return withContext(Dispatchers.IO) {
            setBuriedNewInner(
                eventType,
                this@Repository,
                userId,
                phoneId,
                requestTime,
                buriedData,
                version,
                versionCode
            )
        }
    }

    /////////////  device manager/////////////////////////////
    suspend fun delDevice(userId: String, deviceId: String) = withContext(Dispatchers.IO) {
        // The device's server id is sent under the key id. Without a service the result is null.
        api?.let {
            val params: MutableMap<String, String> = TreeMap()
            params["userId"] = userId
            params["id"] = deviceId
            executeResponse(it.delDevice(params))
        }
    }

    /**
     * isAvailable is sent as a string; for example, 1 becomes "1".
     */
    suspend fun uploadWifiInfo(userId: String, deviceSn: String, wifi: String, isAvailable: Int) =
        withContext(Dispatchers.IO) {
            api?.let {
                val params: MutableMap<String, String> = TreeMap()
                params["userId"] = userId
                params["deviceSn"] = deviceSn
                params["wifi"] = wifi
                params["isAvailable"] = isAvailable.toString()
                executeResponse(it.uploadWifiInfo(params))
            }
        }

    suspend fun getBoundDeviceList(userId: String) = withContext(Dispatchers.IO) {
        api?.let {
            val params: MutableMap<String, String> = TreeMap()
            params["userId"] = userId
            executeResponse(it.getBoundDeviceList(params))
        }
    }

    /**
     * Both download calls return the service result as it is, not wrapped by executeResponse.
     * Without a service they return null.
     */
    suspend fun downloadDeviceInfo() = withContext(Dispatchers.IO) {
        api?.downloadDeviceInfo()
    }

    suspend fun downloadDeviceDetail(deviceId: String) = withContext(Dispatchers.IO) {
        api?.downloadDeviceDetail(deviceId)
    }


    /**
     * Validation runs before the thread switch and before the service check. An empty userId or a
     * deviceType of 0 returns Response.Error at once; only after that does a null api yield null.
     */
    suspend fun bindDeviceWithUser(deviceInfo: DeviceInfo): Response<String>? {
        if (deviceInfo.userId.isEmpty()) {
            LogUtils.e("error:bind device, userId can not empty!!")
            return Response.Error(Exception("userId can not empty!!"))
        }
        if (deviceInfo.deviceType == 0) {
            LogUtils.e("error:bind device, deviceType = 0")
            return Response.Error(Exception(""))
        }
        return withContext(Dispatchers.IO) {
            api?.let {
                val params: MutableMap<String, String> = TreeMap()
                params["userId"] = deviceInfo.userId
                params["deviceSn"] = deviceInfo.deviceSn
                params["mac"] = deviceInfo.mac
                // The key bluetooth carries the device name.
                params["bluetooth"] = deviceInfo.deviceName
                params["deviceType"] = deviceInfo.deviceType.toString()
                params["branchCode"] = deviceInfo.branchCode
                params["hardwareVersion"] = deviceInfo.hardwareVer
                params["softwareVersion"] = deviceInfo.softwareVer
                params["protocolVersion"] = deviceInfo.protocolVer
                params["bootloaderVersion"] = deviceInfo.bootloaderVer
                params["fileParsingProtocol"] = deviceInfo.fileParsingProtocol
                params["fileParsingProtocol"] = deviceInfo.fileParsingProtocol
                params["doNotAsyncDate"] = deviceInfo.doNotAsyncDate
                executeResponse(it.bindDevice(params))
            }
        }
    }

    /**
     * Needs both userId and uploadDeviceId; if either is empty, Response.Error is returned before
     * any request. uploadDeviceId is sent under the key id.
     */
    suspend fun updateBoundDeviceInfo(deviceInfo: DeviceInfo): Response<String>? {
        if (deviceInfo.userId.isEmpty() || deviceInfo.uploadDeviceId.isEmpty()) {
            LogUtils.e("error:bind device, userId can not empty!!")
            return Response.Error(Exception("userId  uploadDeviceId can not empty!!"))
        }
        if (deviceInfo.deviceType == 0) {
            LogUtils.e("error:bind device, deviceType = 0")
            return Response.Error(Exception(""))
        }
        return withContext(Dispatchers.IO) {
            api?.let {
                val params: MutableMap<String, String> = TreeMap()
                params["id"] = deviceInfo.uploadDeviceId
                params["userId"] = deviceInfo.userId
                params["deviceSn"] = deviceInfo.deviceSn
                params["mac"] = deviceInfo.mac
                params["bluetooth"] = deviceInfo.deviceName
                params["deviceType"] = deviceInfo.deviceType.toString()
                params["branchCode"] = deviceInfo.branchCode
                params["hardwareVersion"] = deviceInfo.hardwareVer
                params["softwareVersion"] = deviceInfo.softwareVer
                params["protocolVersion"] = deviceInfo.protocolVer
                params["bootloaderVersion"] = deviceInfo.bootloaderVer
                params["fileParsingProtocol"] = deviceInfo.fileParsingProtocol
                executeResponse(it.updateBoundDevice(params))
            }
        }
    }


    // Heart rate and fetal heart data requests, each sent through the API service on the IO dispatcher.
    // Every request returns null when no service is available.
    suspend fun uploadHeartRate(hr: List<HrData>): Response<out List<HrData>>?
    {
        // Returns null without a service. The user id for the whole upload is taken from the first
        // record, so an empty list throws IndexOutOfBoundsException at hr[0].
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val ask = RetrofitAsk(hr, hr[0].userId)
            val res = api!!.uploadHeartRate(ask)
            executeResponse(res)
        }
    }

    /**
     * The Long id is converted to a String for the service call.
     */
    suspend fun deleteHeartRate(id: Long): Response<Any>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val res = api!!.deleteHeartRate(id.toString())
            executeResponse(res)
        }
    }

    /**
     * Paged sync query: current defaults to -1 and size to 50. Both are sent as Int values in a
     * TreeMap<String, Any>, together with userId and asyncTime.
     */
    suspend fun getHeartRateList(userId: String, asyncTime: String, current: Int = -1, pageSize: Int = 50): Response<SyncRes<HrData>>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val map = TreeMap<String, Any>()
            map["current"] = current
            map["size"] = pageSize
            map["userId"] = userId
            map["asyncTime"] = asyncTime

            val res = api!!.getHeartRateList(map)
            executeResponse(res)
        }
    }

    suspend fun remarkHeartRate(id: Long, remark: String): Response<Any>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val map = TreeMap<String, Any>()
            map["id"] = id
            map["remark"] = remark

            val res = api!!.remarkHeartRate(map)
            executeResponse(res)
        }
    }

    /**
     * Sends userId, memberId and the list of Int record ids in one map.
     */
    suspend fun distributionHeartRate(userId: String, memberId: String, idList: List<Int>): Response<Any>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val map = TreeMap<String, Any>()
            map["userId"] = userId
            map["memberId"] = memberId
            map["idList"] = idList

            val res = api!!.distributionHeartRate(map)
            executeResponse(res)
        }
    }

    suspend fun deleteHeartRates(userId: String, idList: List<Int>): Response<Any>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val map = TreeMap<String, Any>()
            map["userId"] = userId
            map["idList"] = idList

            val res = api!!.deleteHeartRates(map)
            executeResponse(res)
        }
    }


    /**
     * Same shape as uploadHeartRate: the first record's userId is used for the whole request, so
     * the list must not be empty.
     */
    suspend fun uploadFetalHeartData(bts: List<BabyToneData>): Response<out List<BabyToneData>>?
    {
        return withContext(Dispatchers.IO)
        {
            if (null == api)
            {
                return@withContext null
            }

            val ask = RetrofitAsk(bts, bts[0].userId)
            val res = api!!.uploadFetalHeartData(ask)
            executeResponse(res)
        }
    }


    /**
     * Params
     * id  Long
     */
    suspend fun deleteFetalHeartData(id: Long): Response<Any>? {
        // The elvis return leaves withContext with null when there is no service.
        return withContext(Dispatchers.IO) {
            val res = api?.deleteFetalHeartData(id.toString())
                ?: return@withContext null
            executeResponse(res)
        }
    }

    suspend fun getFetalHeartDataList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<BabyToneData>>? {
        return withContext(Dispatchers.IO) {
            // The local val shadows the property, so the calls below use a non-null service.
            val api = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["current"] = current
            params["size"] = pageSize
            params["userId"] = userId
            params["asyncTime"] = asyncTime
            val res = api.getFetalHeartDataList(params)
            executeResponse(res)
        }
    }

    suspend fun remarkFetalHeartData(id: Long, remark: String): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val api = api ?: return@withContext null
            val map = TreeMap<String, Any>()
            map["id"] = id
            map["remark"] = remark
            val res = api.remarkFetalHeartData(map)
            executeResponse(res)
        }
    }

    suspend fun distributionFetalHeart(
        userId: String,
        memberId: String,
        idList: List<Int>
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val api = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["userId"] = userId
            params["memberId"] = memberId
            params["idList"] = idList
            val res = api.distributionFetalHeart(params)
            executeResponse(res)
        }
    }

    suspend fun deleteFetalHearts(
        userId: String,
        idList: List<Int>
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val api = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["userId"] = userId
            params["idList"] = idList
            val res = api.deleteFetalHearts(params)
            executeResponse(res)
        }
    }

    /**
     * Takes the user id from temp[0], so an empty list throws before any request.
     */
    suspend fun uploadTemperatureData(temp: List<TempData>): Response<List<TempData>>? {
        return withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val ask = RetrofitAsk(temp, temp[0].userId)
            val res = service.uploadTemperatureData(ask)
            executeResponse(res)
        }
    }

    suspend fun deleteTemperatureData(id: Long): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val res = service.deleteTemperatureData(id.toString())
            executeResponse(res)
        }
    }



    /**
     * 体温贴数据
     */
    suspend fun getTemperatureDataList(
        userId: String,
        asyncTime: String,
        current: Int,
        pageSize: Int = 50
    ): Response<SyncRes<TempData>>? = withContext(Dispatchers.IO) {
        // A null api makes the whole chain null. Otherwise the result is wrapped by
        // executeResponse, with its type given explicitly.
        api?.getTemperatureDataList(TreeMap<String, Any>().apply {
            this["current"] = current
            this["size"] = pageSize
            this["userId"] = userId
            this["asyncTime"] = asyncTime
        })?.let {
            executeResponse<SyncRes<TempData>>(it)
        }
    }

    suspend fun remarkTemperatureData(id: Long, remark: String) =
        withContext(Dispatchers.IO) {
            api?.remarkTemperatureData(TreeMap<String, Any>().apply {
                this["id"] = id
                this["remark"] = remark
            })?.let {
                executeResponse<Any>(it)
            }
        }

    suspend fun distributionTemperatureData(userId: String, memberId: String, idList: List<Int>) =
        withContext(Dispatchers.IO) {
            api?.distributionTemperatureData(TreeMap<String, Any>().apply {
                this["userId"] = userId
                this["memberId"] = memberId
                this["idList"] = idList
            })?.let {
                executeResponse<Any>(it)
            }
        }

    suspend fun deleteTemperatureDatas(userId: String, idList: List<Int>) =
        withContext(Dispatchers.IO) {
            api?.deleteTemperatureDatas(TreeMap<String, Any>().apply {
                this["userId"] = userId
                this["idList"] = idList
            })?.let {
                executeResponse<Any>(it)
            }
        }

    /**
     * Sends all files in one multipart form request, each as a part named fileList with the
     * content type application/octet-stream. asRequestBody reads each file when the request body
     * is written, not here.
     */
    suspend fun fileUpload(uploadFiles: List<File>) = withContext(Dispatchers.IO) {
        api?.fileUpload(MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .apply {
                for (file in uploadFiles) {
                    addFormDataPart(
                        "fileList",
                        file.name,
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                }
                // Logs each file's name with its length in bytes while the body is being built.
                LogUtils.d("数据文件上传开始 ${uploadFiles.map { it.name to it.length() }}")
            }
            .build())?.let {
            // The response is typed as a list of String-to-String maps.
            executeResponse<List<Map<String, String>>>(it)
        }
    }

    suspend fun downloadSleepData(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<SleepOldData>>? = withContext(Dispatchers.IO) {
        // Same paged query shape as the other sync lists, answered with SleepOldData records.
        api?.downloadSleepData(TreeMap<String, Any>().apply {
            this["current"] = current
            this["size"] = pageSize
            this["userId"] = userId
            this["asyncTime"] = asyncTime
        })?.let {
            executeResponse<SyncRes<SleepOldData>>(it)
        }
    }

    // Blood oxygen data requests call the remote service on the IO dispatcher and wrap each result;
    // they return null when no service is available.
    suspend fun getOxygenDataList(userId: String, asyncTime: String, current: Int, pageSize: Int = 50): Response<SyncRes<BloodOxyData>>? {
        // current has no default here, unlike most sync lists; pageSize defaults to 50.
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["current"] = current
                reqMap["size"] = pageSize
                reqMap["userId"] = userId
                reqMap["asyncTime"] = asyncTime
                executeResponse(getOxygenDataList(reqMap))
            }
        }
    }

    suspend fun uploadOxygenData(bo: List<BloodOxyData>): Response<List<BloodOxyData>>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                // The request body is the JSON of a RetrofitAsk holding the list and the first
                // record's userId, built through toJson and getRequestBody. An empty list throws
                // at bo[0].
                executeResponse(
                    uploadOxygenData(
                        getRequestBody(
                            RetrofitAsk<List<BloodOxyData>>(
                                list = bo,
                                userId = bo[0].userId
                            ).toJson()
                        )
                    )
                )
            }
        }
    }

    suspend fun deleteOxygenData(id: Long): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                executeResponse(
                    deleteOxygenData(id.toString())
                )
            }
        }
    }

    suspend fun remarkOxygenData(id: Long, remark: String): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["id"] = id
                reqMap["remark"] = remark
                executeResponse(
                    remarkOxygenData(reqMap)
                )
            }
        }
    }

    suspend fun distributionOxygenData(userId: String, memberId: String, idList: List<Int>): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["userId"] = userId
                reqMap["memberId"] = memberId
                reqMap["idList"] = idList
                executeResponse(
                    distributionOxygenData(reqMap)
                )
            }
        }
    }

    suspend fun deleteOxygenDatas(userId: String, idList: List<Int>): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["userId"] = userId
                reqMap["idList"] = idList
                executeResponse(deleteOxygenDatas(reqMap))
            }
        }
    }

    /**
     * Sends the record id with its new sleepCheckStatus, both as Int values.
     */
    suspend fun updateOxygenData(id: Int, sleepCheckStatus: Int): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val reqMap = TreeMap<String, Any>()
                reqMap["id"] = id
                reqMap["sleepCheckStatus"] = sleepCheckStatus
                executeResponse(updateOxygenData(reqMap))
            }
        }
    }


    // TODO bp http
    // Each call runs on the IO dispatcher and yields null when no service is available.
    suspend fun getDevicePersonalConfig(
        branchCode: String,
        bleName: String,
        snLength: Int
    ): Response<DevicePersonalConfigDto>? {
        // branchCode is sent only when non-empty, while blueToothName and snLength are always
        // sent; snLength is converted to a String. The result is cast to the declared response
        // type.
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.getDevicePersonalConfig(TreeMap<String, Any>().apply {
                    if (branchCode.isNotEmpty()) put("branchCode", branchCode)
                    put("blueToothName", bleName)
                    put("snLength", snLength.toString())
                }))
            } as Response<DevicePersonalConfigDto>?
        }
    }

    suspend fun getBpDataList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<BpData>>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.getBpDataList(TreeMap<String, Any>().apply {
                    put("current", current)
                    put("size", pageSize)
                    put("userId", userId)
                    put("asyncTime", asyncTime)
                }))
            }
        }
    }

    /**
     * Sent as a multipart form rather than a map. measureTime goes through toDateString with the
     * pattern yyyy-MM-dd'T'HH:mm:ss'Z', in which Z is a literal character. isRead becomes "1" or
     * "0", and fileName is sent under both fileId and fileName.
     */
    suspend fun uploadBpData(bpData: BpData): Response<BeBpResultUM>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.uploadBpData(MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("userId", bpData.userId)
                    .addFormDataPart("deviceSn", bpData.deviceSn)
                    .addFormDataPart("branchCode", bpData.branchCode)
                    .addFormDataPart("dataType", bpData.dataType.toString())
                    .addFormDataPart("dia", bpData.dia.toString())
                    .addFormDataPart("sys", bpData.sys.toString())
                    .addFormDataPart("fileId", bpData.fileName)
                    .addFormDataPart("fileName", bpData.fileName)
                    .addFormDataPart("map", bpData.map.toString())
                    .addFormDataPart("pulseRate", bpData.pulseRate.toString())
                    .addFormDataPart(
                        "measureTime",
                        bpData.measureTime.toDateString("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    )
                    .addFormDataPart("memberId", bpData.memberId)
                    .addFormDataPart("remark", bpData.remark)
                    .addFormDataPart("isRead", if (bpData.isRead) "1" else "0")
                    .addFormDataPart("deviceType", bpData.deviceType.toString())
                    .addFormDataPart("deviceName", bpData.deviceName)
                    .addFormDataPart("deviceMacAddress", bpData.deviceMacAddress)
                    .build()
                ))
            }
        }
    }

    /**
     * Remote delete by server id; the overload that takes a BpData deletes locally.
     */
    suspend fun deleteBpData(id: Long): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.deleteBpData(TreeMap<String, String>().apply {
                    put("id", id.toString())
                }))
            }
        }
    }

    suspend fun remarkBpData(id: Long, remark: String): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.remarkBpData(TreeMap<String, Any>().apply {
                    put("id", id)
                    put("remark", remark)
                }))
            }
        }
    }

    suspend fun distributionBpData(
        userId: String,
        memberId: String,
        idList: List<Int>
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let { service: CommonService ->
                executeResponse(service.distributionBpData(TreeMap<String, Any>().apply {
                    put("userId", userId)
                    put("memberId", memberId)
                    put("idList", idList)
                }))
            }
        }
    }


    /**
     * Returns null early without a service; otherwise the extension executeResponse wraps the
     * result.
     */
    suspend fun deleteBpDatas(userId: String, idList: List<Int>) = withContext(Dispatchers.IO) {
        api ?: return@withContext null
        val map = TreeMap<String, Any?>().apply {
            put("userId", userId)
            put("idList", idList)
        }
        api!!.deleteBpDatas(map).executeResponse()
    }

    suspend fun getBodyFatList(userId: String, asyncTime: String, current: Int = -1, pageSize: Int = 50)
            = withContext(Dispatchers.IO) {
        api ?: return@withContext null
        val map = TreeMap<String, Any>().apply {
            put("current", current)
            put("size", pageSize)
            put("userId", userId)
            put("asyncTime", asyncTime)
        }
        api!!.getBodyFatList(map).executeResponse()
    }

    /**
     * Builds the full body-fat map for upload. Numeric fields are mostly sent as strings, the
     * three weights with six decimals, and several kg values as WeightUnitData JSON.
     */
    suspend fun uploadBodFatData(bodyFatData: BodyFatData) = withContext(Dispatchers.IO) {
        api ?: return@withContext null
        val map = TreeMap<String, Any?>().apply {
            put("isRead", if (bodyFatData.isRead) "1" else "0")
            put("f1ExtendData", bodyFatData.f1ExtendData)
            put("age", if (bodyFatData.age.isNotEmpty()) bodyFatData.age.toDouble().toInt() else 0)
            put("gender",
                if (bodyFatData.gender.isNotEmpty()) bodyFatData.gender.toDouble().toInt() else 0)
            put("memberId", bodyFatData.memberId)
            put("userId", bodyFatData.userId)
            put("deviceName", bodyFatData.deviceName)
            put("deviceMacAddress", bodyFatData.deviceMacAddress)
            put("deviceSn", bodyFatData.deviceSn)
            put("branchCode", bodyFatData.branchCode)
            put("deviceType", bodyFatData.deviceType)
            put("fileName", bodyFatData.fileName)
            put("measureTime", bodyFatData.measureTime.toDateString("yyyy-MM-dd HH:mm:ss"))
            // The two third-party upload flags are sent as 1 or 0.
            put("googleFitUploadFlag", if (bodyFatData.isGoogleFitUploaded) 1 else 0)
            put("fitbitUploadFlag", if (bodyFatData.isFitbitUploaded) 1 else 0)
            // toInt() drops the fraction toward zero: a bmr of 1523.9 is sent as "1523".
            put("basalMetabolicRate", bodyFatData.bmr.toInt().toString())
            put("bmi", bodyFatData.bmi.toString())
            // physicalAge is sent as an Int, with its fraction dropped the same way.
            put("bodyAge", bodyFatData.physicalAge.toInt())
            put("bodyFat", bodyFatData.bodyFatPercent.toString())
            put("boneMass", bodyFatData.boneMass.toString())
            put("moisture", bodyFatData.moisturePercent.toString())
            put("muscleMass", bodyFatData.musclePercent.toString())
            put("protein", bodyFatData.proteinPercent.toString())
            put("skeletalMuscle", bodyFatData.smPercent.toString())
            put("subcutaneousFat", bodyFatData.subcutaneousFatPercent.toString())
            put("visceralFat", bodyFatData.visceralFat.toString())
            put("points", bodyFatData.bodyScore.toString())

            put("heartRate", bodyFatData.hr.toString())

            put("babyFlag", bodyFatData.babyFlag.toString())
            // Locale.ENGLISH fixes the decimal separator to a dot, whatever the device locale. The
            // pattern always gives six decimals; for example, 70.5 becomes "70.500000".
            val decimalFormat = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.ENGLISH))
            put("stWeight", decimalFormat.format(bodyFatData.weightSt))
            put("weight", decimalFormat.format(bodyFatData.weightKg))
            put("lbWeight", decimalFormat.format(bodyFatData.weightLb))

            // These kg values are wrapped in WeightUnitData and serialised with toJson, so the
            // server receives a JSON string rather than a number.
            put("weightControl", WeightUnitData(bodyFatData.weightControlKg.toString()).toJson())
            put("fatControl", WeightUnitData(bodyFatData.bfmControlKg.toString()).toJson())
            put("muscleControl", WeightUnitData(bodyFatData.ffmControlKg.toString()).toJson())

            put("bfmStandard", WeightUnitData(bodyFatData.bfmStandardKg.toString()).toJson())
            put("smmStandard", WeightUnitData(bodyFatData.smmStandardKg.toString()).toJson())
            // ffmStandard is sent as a plain string, not wrapped like the neighbouring standards.
            put("ffmStandard", bodyFatData.ffmStandardKg.toString())

            put("idealBodyWeight", WeightUnitData(bodyFatData.idealWeightKg.toString()).toJson())
            put("bodyTypeAssessment", bodyFatData.bodyType.toString())
            put("weightTrunkImpedance", bodyFatData.imp.toString())
            put("weightLeftHandImpedance", bodyFatData.imp2.toString())
            put("weightRightHandImpedance", bodyFatData.imp3.toString())
            put("weightLeftFootImpedance", bodyFatData.imp4.toString())
            put("weightRightFootImpedance", bodyFatData.imp5.toString())
            put("fatTrunkImpedance", bodyFatData.imp6.toString())
            put("fatLeftHandImpedance", bodyFatData.imp7.toString())
            put("fatRightHandImpedance", bodyFatData.imp8.toString())
            put("fatLeftFootImpedance", bodyFatData.imp9.toString())
            put("fatRightFootImpedance", bodyFatData.imp10.toString())
            put("obesityLevel", bodyFatData.obesityDegree.toString())
            put("smi", bodyFatData.smi.toString())

            put("leftArm", bodyFatData.leftArm.toString())
            put("rightArm", bodyFatData.rightArm.toString())
            put("leftLeg", bodyFatData.leftLeg.toString())
            put("rightLeg", bodyFatData.rightLeg.toString())
            put("allBody", bodyFatData.allBody.toString())
            put("leftArmData", WeightUnitData(bodyFatData.leftArmKg.toString()).toJson())
            put("rightArmData", WeightUnitData(bodyFatData.rightArmKg.toString()).toJson())
            put("leftLegData", WeightUnitData(bodyFatData.leftLegKg.toString()).toJson())
            put("rightLegData", WeightUnitData(bodyFatData.rightLegKg.toString()).toJson())
            put("allBodyData", WeightUnitData(bodyFatData.allBodyKg.toString()).toJson())

            put("leftArmMuscle", bodyFatData.leftArmMuscle.toString())
            put("rightArmMuscle", bodyFatData.rightArmMuscle.toString())
            put("leftLegMuscle", bodyFatData.leftLegMuscle.toString())
            put("rightLegMuscle", bodyFatData.rightLegMuscle.toString())
            put("allBodyMuscle", bodyFatData.allBodyMuscle.toString())
            put("leftArmMuscleData", WeightUnitData(bodyFatData.leftArmMuscleKg.toString()).toJson())
            put("rightArmMuscleData", WeightUnitData(bodyFatData.rightArmMuscleKg.toString()).toJson())
            put("leftLegMuscleData", WeightUnitData(bodyFatData.leftLegMuscleKg.toString()).toJson())
            put("rightLegMuscleData", WeightUnitData(bodyFatData.rightLegMuscleKg.toString()).toJson())
            put("allBodyMuscleData", WeightUnitData(bodyFatData.allBodyMuscleKg.toString()).toJson())

            // The remaining values are put with their own types, without conversion to strings.
            put("correctMeasurement", bodyFatData.correctMeasurement)
            put("bfaType", bodyFatData.bfaType)
            put("muscleMassMax", bodyFatData.muscleMassMax)
            put("muscleMassMin", bodyFatData.muscleMassMin)
            put("boneMax", bodyFatData.boneMax)
            put("boneMin", bodyFatData.boneMin)
            put("waterMassMax", bodyFatData.waterMassMax)
            put("waterMassMin", bodyFatData.waterMassMin)
            put("proteinMassMax", bodyFatData.proteinMassMax)
            put("proteinMassMin", bodyFatData.proteinMassMin)

        }
        api!!.uploadBodFatData(map).executeResponse()
    }

    /**
     * Sends the list together with the userId as a RetrofitAsk; null without a service.
     */
    suspend fun updateBodFatData(userId: String, bfs: MutableList<BodyFat>) =
        withContext(Dispatchers.IO) {
            api ?: return@withContext null
            api!!.updateBodyFat(RetrofitAsk(bfs, userId)).executeResponse()
        }


    // Body fat and ECG requests: each one calls the remote API or the local ECG database
    // on the IO dispatcher. Remote calls return null when no network service is set.
    suspend fun deleteBodyFat(id: Long): Response<Any>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        val params = TreeMap<String, String>()
        // bodyFatIds carries the single id as a String.
        params["bodyFatIds"] = id.toString()
        executeResponse(service.deleteBodyFat(params))
    }

    suspend fun deleteBodyFats(userId: String, idList: List<Int>) = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        val params = TreeMap<String, Any>()
        // userId is converted with toInt(), which throws NumberFormatException for an id that is
        // not a decimal integer.
        params["userId"] = userId.toInt()
        params["idList"] = idList
        executeResponse(service.deleteBodyFats(params))
    }

    suspend fun uploadEcgEvent(events: List<EcgEventData>): Response<List<EcgEventData>>? {
        return withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            // The events list is sent as it is, under ecgEventList.
            params["ecgEventList"] = events
            executeResponse(service.uploadEcgEvent(params))
        }
    }

    suspend fun getEcgEvent(id: Long): Response<List<EcgEventData>>? {
        return withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(service.getEcgEvent(params))
        }
    }

    /**
     * Delegates to uploadEcgRequest with this repository; uploadEcgTxt below follows the same
     * pattern with uploadEcgTxtRequest.
     */
    suspend fun uploadEcg(ecgData: EcgData): Response<EcgUploadRes>? {
        return withContext(Dispatchers.IO) {
            uploadEcgRequest(ecgData, this@Repository)
        }
    }

    suspend fun uploadEcgTxt(ecgData: EcgData): Response<String>? {
        return withContext(Dispatchers.IO) {
            uploadEcgTxtRequest(ecgData, this@Repository)
        }
    }

    suspend fun updateEcgDataMemberId(userId: String, memberId: String, fileName: String) {
        withContext(Dispatchers.IO) {
            db.ecgDataDao().updateEcgDataMemberId(userId, memberId, fileName)
        }
    }

    suspend fun getEcgByDeviceType(deviceType: Int, userId: String) = withContext(Dispatchers.IO) {
        db.ecgDataDao().getByDeviceTypeAndUserId(deviceType, userId)
    }

    /**
     * Sends userId, memberId and the Int idList in one map; null without a service.
     */
    suspend fun distributionEcgData(userId: String, memberId: String, idList: List<Int>): Response<Any>? =
        withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["userId"] = userId
            params["memberId"] = memberId
            params["idList"] = idList
            executeResponse(service.distributionEcg(params))
        }

    /**
     * Sends only the record id, as a Long in the map.
     */
    suspend fun updateEcgHr(id: Long): Response<Int>? =
        withContext(Dispatchers.IO) {
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(service.updateEcgHr(params))
        }

    suspend fun getEcgList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<EcgData>?>? {
        return withContext(Dispatchers.IO) {
            // After this check the code calls api directly, relying on Kotlin's smart cast of the
            // val property.
            api ?: return@withContext null
            val params = TreeMap<String, Any?>().apply {
                put("current", current)
                put("size", pageSize)
                put("userId", userId)
                put("asyncTime", asyncTime)
            }
            api.getEcgList(params).executeResponse()
        }
    }

    suspend fun deleteEcgData(
        id: Long
    ): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, String>().apply {
                put("id", id.toString())
            }
            api.deleteEcgData(params).executeResponse()
        }
    }

    suspend fun deleteEcgDatas(
        userId: String, idList: List<Int>
    ): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, Any>().apply {
                put("userId", userId)
                put("idList", idList)
            }
            api.deleteEcgDatas(params).executeResponse()
        }
    }

    /**
     * Returns the raw RetrofitRes, not a Response, so the caller must unwrap it. The app locale's
     * language picks a language tag: fr maps to fr-FR, zh becomes zh-TW when the country is TW and
     * zh-CN otherwise, and any unlisted language falls back to en-US.
     */
    suspend fun aiAnalyse(
        userId: String, id: String, memberId: String
    ): RetrofitRes<String>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val language = TimeUtils.getLocale().language
            val country = TimeUtils.getLocale().country
            val params = TreeMap<String, String>().apply {
                put("id", id)
                put("language", when (language) {
                    "fr" -> "fr-FR"
                    "de" -> "de-DE"
                    "es" -> "es-ES"
                    "it" -> "it-IT"
                    "pt" -> "pt-PT"
                    "ja" -> "ja-JP"
                    "zh" -> if (country == "TW") "zh-TW" else "zh-CN"
                    "nl" -> "nl-NL"
                    "ro" -> "ro-RO"
                    "hu" -> "hu-HU"
                    "cs" -> "cs-CZ"
                    else -> "en-US"
                })
                put("memberId", memberId)
                put("userId", userId)
                // expireLanguage carries the bare language code, such as "de", while language
                // carries the mapped tag.
                put("expireLanguage", language)
            }
            api.aiAnalyse(params)
        }
    }

    suspend fun queryEcgDataStatusList(
        ids: LongArray
    ): Response<List<AiAnalysis>?>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            // The id array is sent under idList in a TreeMap typed for LongArray values.
            val params = TreeMap<String, LongArray>().apply {
                put("idList", ids)
            }
            api.queryEcgDataStatusList(params).executeResponse()
        }
    }

    suspend fun remarkEcg(
        id: Long, remark: String
    ): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, Any>().apply {
                put("id", id)
                put("remark", remark)
            }
            api.remarkEcg(params).executeResponse()
        }
    }

    /**
     * All four values are sent as strings, and remark defaults to empty. The result is cast to
     * Response<String>.
     */
    suspend fun assignedMemberForData(
        id: Long, memberId: String, member: String, remark: String = ""
    ): Response<String>? {
        return withContext(Dispatchers.IO) {
            api ?: return@withContext null
            val params = TreeMap<String, String>().apply {
                put("id", id.toString())
                put("memberId", memberId)
                put("member", member)
                put("remark", remark)
            }
            api.assignedMemberForData(params).executeResponse() as Response<String>
        }
    }

    // Suspend network calls that upload, fetch, remark, distribute and delete blood lipids
    // and blood sugar records. Each call runs on the IO dispatcher and is passed through
    // executeResponse; a missing service yields null.
    suspend fun uploadBloodLipidsData(temp: List<BloodLipidsData>?) = withContext(Dispatchers.IO) {
        // temp!! throws NullPointerException for a null list, and temp[0] throws for an empty one,
        // both before any request. The first record's userId is used for the whole upload.
        api?.run {
            executeResponse(this.uploadBloodLipidsData(RetrofitAsk(temp!!, temp[0].userId)))
        }
    }

    /**
     * Remote delete by server id; the overload that takes BloodLipidsData deletes locally.
     */
    suspend fun deleteBloodLipidsData(id: Long) = withContext(Dispatchers.IO) {
        api?.run { executeResponse(this.deleteBloodLipidsData(id.toString())) }
    }

    /**
     * userId and asyncTime are nullable and are stored as null values in the map when missing.
     */
    suspend fun getBloodLipidsDataList(
        userId: String?, asyncTime: String?, current: Int = -1, pageSize: Int = 50
    ) = withContext(Dispatchers.IO) {
        api?.run {
            val params = TreeMap<String, Any?>()
            params["current"] = current
            params["size"] = pageSize
            params["userId"] = userId
            params["asyncTime"] = asyncTime
            executeResponse(this.getBloodLipidsDataList(params))
        }
    }

    suspend fun remarkBloodLipidsData(id: Long, remark: String?) = withContext(Dispatchers.IO) {
        api?.run {
            val params = TreeMap<String, Any?>()
            params["id"] = id
            params["remark"] = remark
            executeResponse(this.remarkBloodLipidsData(params))
        }
    }

    suspend fun distributionBloodLipidsData(
        userId: String?, memberId: String?, idList: List<Int>?
    ) = withContext(Dispatchers.IO) {
        api?.run {
            val params = TreeMap<String, Any?>()
            params["userId"] = userId
            params["memberId"] = memberId
            params["idList"] = idList
            executeResponse(this.distributionBloodLipidsData(params))
        }
    }

    suspend fun deleteBloodLipidsDatas(userId: String?, idList: List<Int>?) =
        withContext(Dispatchers.IO) {
            api?.run {
                val params = TreeMap<String, Any?>()
                params["userId"] = userId
                params["idList"] = idList
                executeResponse(this.deleteBloodLipidsDatas(params))
            }
        }

    /**
     * Same rules as uploadBloodLipidsData: a null or empty list throws before any request.
     */
    suspend fun uploadBloodSugarData(temp: List<BloodSugarData>?) = withContext(Dispatchers.IO) {
        api?.run {
            executeResponse(this.uploadBloodSugarData(RetrofitAsk(temp!!, temp[0].userId)))
        }
    }


    /**
     * Remote delete by server id; the overload that takes a BloodSugarData record deletes locally.
     */
    suspend fun deleteBloodSugarData(id: Long): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val response = it.deleteBloodSugarData(id.toString())
                executeResponse(response)
            }

        }
    }

    suspend fun getBloodSugarDataList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<BloodSugarData>>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["current"] = current
                params["size"] = pageSize
                params["userId"] = userId
                params["asyncTime"] = asyncTime
                val response = it.getBloodSugarDataList(params)
                executeResponse(response)
            }

        }
    }

    suspend fun remarkBloodSugarData(
        id: Long,
        remark: String
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["id"] = id
                params["remark"] = remark
                val response = it.remarkBloodSugarData(params)
                executeResponse(response)
            }

        }
    }

    suspend fun distributionBloodSugarData(
        userId: String, memberId: String, idList: List<Int>
    ): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["userId"] = userId
                params["memberId"] = memberId
                params["idList"] = idList
                val response = it.distributionBloodSugarData(params)
                executeResponse(response)
            }

        }
    }

    suspend fun deleteBloodSugarDatas(userId: String, idList: List<Int>): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["userId"] = userId
                params["idList"] = idList
                val response = it.deleteBloodSugarDatas(params)
                executeResponse(response)
            }

        }
    }

    /**
     * An empty list throws at temp[0] before any request.
     */
    suspend fun uploadSleepData(temp: List<SleepData>): Response<List<SleepData>>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                // the upload is attributed to the user of the first record
                val params = RetrofitAsk(temp, temp[0].userId)
                val response = it.uploadSleepData(params)
                executeResponse(response)
            }
        }
    }

    suspend fun getSleepDataList(
        userId: String,
        asyncTime: String,
        current: Int = -1,
        pageSize: Int = 50
    ): Response<SyncRes<SleepData>>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any?>()
                params["current"] = current
                params["size"] = pageSize
                params["userId"] = userId
                params["asyncTime"] = asyncTime
                val response = it.getSleepDataList(params)
                executeResponse(response)
            }

        }
    }



    /**
     * When api is null, every call here returns null without sending a request, so callers cannot tell
     * a missing service from an empty server reply.
     */
    // 睡眠数据备注
    suspend fun remarkSleepData(id: Long, remark: String): Response<Any?>? {
        // With a TreeMap<String, Any>, id is sent as a Long, not as a String.
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.remarkSleepData(TreeMap<String, Any>().apply {
                    put("id", id)
                    put("remark", remark)
                }))
            }
        }
    }

    // 删除睡眠数据
    suspend fun deleteSleepDatas(userId: String, idList: List<Int>): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.deleteSleepDatas(TreeMap<String, Any>().apply {
                    put("userId", userId)
                    put("idList", idList)
                }))
            }
        }
    }

    /**
     * userId is an Int here; selection and suggestion are sent with it.
     */
    suspend fun submitSleepFeedback(userId: Int, selection: Int, suggestion: String): Response<String?>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.submitSleepFeedback(TreeMap<String, Any>().apply {
                    put("userId", userId)
                    put("selection", selection)
                    put("suggestion", suggestion)
                }))
            }
        }
    }

    // 更新睡眠标签 sleep tag update
    suspend fun updateSleepTags(id: Int, tags: List<SleepTag>): Response<Any?>? {
        // The tags go out as a list under tagList, together with the record id.
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.updateSleepTags(TreeMap<String, Any>().apply {
                    put("id", id)
                    put("tagList", tags)
                }))
            }
        }
    }

    // 删除睡眠标签 sleep tag delete
    suspend fun deleteSleepTags(tags: List<String>): Response<Any?>? {
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.deleteSleepTags(TreeMap<String, Any>().apply {
                    // joinToString() uses its default separator ", ", so ["a", "b"] is sent as "a,
                    // b".
                    put("tag", tags.joinToString())
                }))
            }
        }
    }

    // 上传呼吸机每日统计数据
    suspend fun uploadVentilatorData(data: VentilatorStatisticsDailyData, userId: String): Response<VentilatorStatisticsDailyData?>? {
        // userId comes from the parameter and everything else from the record. measureTime is
        // formatted as yyyy-MM-dd HH:mm:ss, and every other value is put with its own type.
        return withContext(Dispatchers.IO) {
            api?.let {
                executeResponse(it.uploadVentilatorData(TreeMap<String, Any>().apply {
                    put("userId", userId)
                    put("memberId", data.memberId)
                    put("branchCode", data.branchCode)
                    put("deviceSn", data.deviceSn)
                    put("deviceName", data.deviceName)
                    put("deviceType", data.deviceType)
                    put("fileName", data.fileName)
                    put("measureTime", data.measureTime.toDateString("yyyy-MM-dd HH:mm:ss"))
                    put("recordType", data.recordType)
                    put("removeNumber", data.removeNumber)
                    put("todayScore", data.todayScore)
                    put("usageDate", data.usageDate)
                    put("recordingTime", data.recordingTime)
                    put("ahiCount", data.ahiCount)
                    put("aiCount", data.aiCount)
                    put("hiCount", data.hiCount)
                    put("autonomyBreathPro", data.autonomyBreathPro)
                    put("oaiCount", data.oaiCount)
                    put("caiCount", data.caiCount)
                    // The server key reraCount is filled from the record's rearCount field.
                    put("reraCount", data.rearCount)
                    put("snoresNum", data.snoresNum)
                    put("periodicBreathPro", data.periodicBreathPro)
                    put("largeLeak", data.largeLeak)
                    put("leak", data.leak)
                    put("spo2Value", data.spo2Value)
                    put("pulseRate", data.pulseRate)
                    put("heartRate", data.heartRate)
                    put("pressure", data.pressure)
                    put("exhalePressure", data.exhalePressure)
                    put("inhalePressure", data.inhalePressure)
                    put("tidalVolume", data.tidalVolume)
                    put("minuteVentilation", data.minuteVentilation)
                    put("breathRate", data.breathRate)
                    put("inhaleTime", data.inhaleTime)
                    put("subsectionBreathPro", data.subsectionBreathPro)
                    put("fileLastUpdate", data.fileLastUpdate)
                }))
            }
        }
    }

    // Sets the flag of a ventilator daily record through the shared execute helper
    suspend fun ventilatorDailyDataStar(serviceId: Long, flag: Int): Response<Any?>? =
        api?.let {
            // No withContext is used here. The request lambda goes to the private execute helper,
            // whose showToast flag defaults to LoginHelper.hasLogin(); null without a service.
            execute(it) { service ->
                service.ventilatorDailyDataStar(TreeMap<String, Any>().apply {
                    put("id", serviceId)
                    put("flag", flag)
                })
            }
        }

    suspend fun deleteVentilatorDailyData(userId:String,idList: List<Int>) =
        withContext(Dispatchers.IO) {
            api?.let {
                val map = TreeMap<String,Any>()
                map["userId"]=userId
                map["idList"]=idList
                // The labelled return yields the wrapped response; a null api falls through to
                // null.
                return@withContext executeResponse(it.deleteVentilatorDailyData(map))
            }
        }
    suspend fun getVentilatorControl(id:Long) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,String>()
            map["id"]=id.toString()
            return@withContext executeResponse(it.getVentilatorControl(map))
        }
    }

    suspend fun getVentilatorDailyChartFile(id:Long) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,String>()
            map["id"]=id.toString()
            return@withContext executeResponse(it.getVentilatorDailyChartFile(map))
        }
    }


    suspend fun getVentilatorConsumablesInfoGet(deviceSn:String) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,String>()
            map["deviceSn"]=deviceSn
            return@withContext executeResponse(it.getVentilatorConsumablesInfoGet(map))
        }
    }

    /**
     * Only non-null life cycles are sent. Example: with only a faceShieldLifeCycle of 30, the map
     * holds deviceSn plus faceShieldLifeCycle "30".
     */
    suspend fun ventilatorConsumablesUpload(deviceSn:String,filterCottonLifeCycle:Int?,faceShieldLifeCycle:Int?,respiratoryTubingLifeCycle:Int?) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,String>()
            map["deviceSn"]=deviceSn
            // only the life cycles that were given are sent
            filterCottonLifeCycle?.let {filterCottonLifeCycle.apply {
                map["filterCottonLifeCycle"]=filterCottonLifeCycle.toString()
            } }
            faceShieldLifeCycle?.let { faceShieldLifeCycle.apply {
                map["faceShieldLifeCycle"]=faceShieldLifeCycle.toString()
            } }
            respiratoryTubingLifeCycle?.let { respiratoryTubingLifeCycle.apply {
                map["respiratoryTubingLifeCycle"]=respiratoryTubingLifeCycle.toString()
            } }
            return@withContext executeResponse(it.ventilatorConsumablesUpload(map))
        }
    }


    suspend fun remarkMonitor(id:Long,remark:String) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,Any>()
            map["id"]=id
            map["remark"]=remark
            return@withContext executeResponse(it.remarkMonitor(map))
        }
    }

    suspend fun distributionMonitorData(userId:String,memberId:String,idList:List<Int>) = withContext(Dispatchers.IO) {
        api?.let {
            val map = TreeMap<String,Any>()
            map["userId"]=userId
            map["memberId"]=memberId
            map["idList"]=idList
            return@withContext executeResponse(it.distributionMonitor(map))
        }
    }


    suspend fun deleteMonitorDatas(userId: String, idList: List<Int>): Response<Any>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val map = TreeMap<String, Any>()
            map["userId"] = userId
            map["idList"] = idList
            val res = repos.deleteMonitorDatas(map)
            executeResponse(res)
        }
    }

    suspend fun uploadMonitorData(monitors: List<BbClipData>): Response<List<BbClipData>>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            // The first monitor's userId is used, so an empty list throws at monitors[0].
            val data = RetrofitAsk(monitors, monitors[0].userId)
            val res = repos.uploadMonitorData(data)
            executeResponse(res)
        }
    }

    suspend fun getMonitorList(userId: String, asyncTime: String, current: Int = -1, pageSize: Int = 50)
            : Response<SyncRes<BbClipData>>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val map = TreeMap<String, Any>()
            map["current"] = current
            map["size"] = pageSize
            map["userId"] = userId
            map["asyncTime"] = asyncTime
            val res = repos.getMonitorList(map)
            executeResponse(res)
        }
    }

    suspend fun getVentilatorDailyList(
        userId: String, asyncTime: String, current: Int = -1, pageSize: Int = 50
    ): Response<SyncRes<VentilatorStatisticsDailyData>>? {
        return withContext(Dispatchers.IO) {
            LogUtils.d("getVentilatorDataList 11111")
            val repos = api ?: return@withContext null
            val map = TreeMap<String, Any>()
            map["current"] = current
            map["size"] = pageSize
            map["userId"] = userId
            map["asyncTime"] = asyncTime
            val res = repos.getVentilatorDailyList(map)
            executeResponse(res)
        }
    }

    /**
     * The userId is passed to the service directly rather than in a map.
     */
    suspend fun freezeMember(userId: String): Response<Boolean>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val res = repos.freezeMember(userId)
            executeResponse(res)
        }
    }

    suspend fun createLinkShareCode(userId: String, linkId: Int)
            : Response<LinkerShareCodeRes>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val map = TreeMap<String, String>()
            map["userId"] = userId
            // linkId is converted to a String, like every value in this TreeMap<String, String>.
            map["linkId"] = linkId.toString()
            val res = repos.createLinkShareCode(map)
            executeResponse(res)
        }
    }

    suspend fun acceptLinkShareCode(userId: String, code: String)
            : Response<LinkerAcceptShareCodeRes>? {
        return withContext(Dispatchers.IO) {
            val repos = api ?: return@withContext null
            val map = TreeMap<String, String>()
            map["userId"] = userId
            map["code"] = code
            val res = repos.acceptLinkShareCode(map)
            executeResponse(res)
        }
    }


    // Suspend calls that fetch and change shared links, linkers, device bind state
    // and ad information through the API service, each run on the IO dispatcher.
    // 获取分享与被分享的链接
    suspend fun getAllSharedLink(
        userId: String,
        linkId: Int
    ): Response<List<SharedLinkerInfoRes>>? = withContext(Dispatchers.IO) {
        // Inside run, getAllSharedLink(map) resolves to the service's method, not to this
        // function. The same holds for the other wrappers in this group.
        api?.run {
            val map: MutableMap<String, String> = TreeMap()
            map["userId"] = userId
            map["linkId"] = linkId.toString()
            val response = getAllSharedLink(map)
            executeResponse(response)
        }
    }

    // 删除分享
    suspend fun deleteSharedLink(
        userId: String,
        shareId: Int
    ): Response<Boolean>? = withContext(Dispatchers.IO) {
        api?.run {
            val map: MutableMap<String, String> = TreeMap()
            map["userId"] = userId
            map["shareId"] = shareId.toString()
            val response = deleteSharedLink(map)
            executeResponse(response)
        }
    }

    // 创建Linker
    suspend fun createLinker(
        userId: String,
        deviceName: String,
        deviceSn: String,
        branchCode: Int
    ): Response<LinkerCreatedRes>? = withContext(Dispatchers.IO) {
        api?.run {
            val map: MutableMap<String, Any> = TreeMap()
            map["userId"] = userId
            map["deviceName"] = deviceName
            map["deviceSn"] = deviceSn
            // branchCode stays an Int because the map holds Any values.
            map["branchCode"] = branchCode
            val response = createLinker(map)
            executeResponse(response)
        }
    }

    /** 删除连接
     * @param userId
     * @param linkId linker id
     */
    suspend fun deleteLinker(
        userId: String,
        linkId: Int
    ): Response<Boolean>? = withContext(Dispatchers.IO) {
        api?.run {
            val map: MutableMap<String, String> = TreeMap()
            map["userId"] = userId
            // The linker id is sent under the key id.
            map["id"] = linkId.toString()
            val response = deleteLinker(map)
            executeResponse(response)
        }
    }

    /** 获取设备状态
     */
    suspend fun checkDeviceStateByBindLink(
        deviceName: String,
        sn: String,
        branchCode: Int
    ): Response<LinkerBindStateRes>? = withContext(Dispatchers.IO) {
        // No user id is sent: the state is requested by deviceName, deviceSn and an Int
        // branchCode.
        api?.run {
            val map: MutableMap<String, Any> = TreeMap()
            map["deviceName"] = deviceName
            map["deviceSn"] = sn
            map["branchCode"] = branchCode
            val response = checkDeviceStateByBindLink(map)
            executeResponse(response)
        }
    }

    suspend fun getAllUserLinker(userId: String): Response<AllLinkerInfoRes>? =
        withContext(Dispatchers.IO) {
            api?.run {
                val response = getAllUserLinker(userId)
                executeResponse(response)
            }
        }

    suspend fun checkAd(): Response<AdInfo>? = withContext(Dispatchers.IO) {
        api?.run {
            val response = checkAd()
            executeResponse(response)
        }
    }

    // Coroutine-based API calls that fetch video guides,
    // firmware upgrade information, NPS survey data and popup content.
    /**
     * Fetches operation guide video configurations.
     *
     * @param type Video category.
     * @param caseId Optional case filter.
     * @return Server [Response] with the list of video configs.
     */
    suspend fun getVideoConfig(
        type: Int,
        caseId: Int?,
    ): Response<List<OperationGuideVideoConfig>>? = withContext(Dispatchers.IO) {
        // Returns null without a service; type is always sent.
        val service = api ?: return@withContext null
        // Merge optional parameters into a sorted map used for the HTTP query
        val params = TreeMap<String, Any>()
        params["type"] = type
        caseId?.let { params["caseId"] = it }
        executeResponse(service.getVideoConfig(params))
    }

    /**
     * Checks available firmware upgrades for the provided versions.
     *
     * @param type Device type.
     * @param nowBlVersion Current bootloader version.
     * @param nowFwVersion Current firmware version.
     * @param branchCode Optional branch code.
     * @param deviceSn Optional device serial number.
     * @param bluetoothName Optional Bluetooth name.
     * @return Server [Response] carrying [FirmwareUpgradeInfo].
     */
    suspend fun getFirmwareUpgrade(
        type: Int,
        nowBlVersion: String,
        nowFwVersion: String,
        branchCode: String?,
        deviceSn: String?,
        bluetoothName: String?,
    ): Response<FirmwareUpgradeInfo>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        // Build parameter map. Both versions and language are always sent,
        // while optional identifiers are added only when available.
        val params = TreeMap<String, Any>()
        params["type"] = type
        params["nowBootLoaderVersion"] = nowBlVersion
        params["nowFirmwareVersion"] = nowFwVersion
        params["language"] = lang
        branchCode?.let { params["branchCode"] = it }
        deviceSn?.let { params["deviceSn"] = it }
        bluetoothName?.let { params["bluetoothName"] = it }
        // ignoreEmptyData = true is passed to executeResponse; getFirmwareUpgradeForUpdater below
        // does the same.
        executeResponse(service.checkFirmwareUpgrade(params), ignoreEmptyData = true)
    }

    suspend fun getFirmwareUpgradeForUpdater(
        updaterBleName: String?,
    ): Response<FirmwareUpgradeInfo>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        // Only the updater's Bluetooth name is sent.
        val params = TreeMap<String, Any?>()
        // A null updaterBleName is still put, as a null value, in the map of Any? values.
        params["upgradeBluetoothName"] = updaterBleName
        executeResponse(service.checkFirmwareUpgrade(params), ignoreEmptyData = true)
    }

    /**
     * Retrieves NPS survey data for the current language.
     */
    suspend fun getNps(): Response<NpsDto>? = withContext(Dispatchers.IO) {
        // Sends only the current language; null without a service.
        val service = api ?: return@withContext null
        val params = TreeMap<String, Any>()
        params["language"] = lang
        executeResponse(service.getNps(params))
    }

    /**
     * Submits NPS score and comments to the server.
     */
    suspend fun submitNps(userId: Int, score: Int, options: String?, suggestion: String?): Response<String>? =
        withContext(Dispatchers.IO) {
            // options and suggestion may be null and are put as null values. The result is cast to
            // Response<String>.
            val service = api ?: return@withContext null
            val params = TreeMap<String, Any?>()
            params["userId"] = userId
            params["score"] = score
            params["options"] = options
            params["suggestion"] = suggestion
            executeResponse(service.submitNps(params)) as Response<String>
        }

    suspend fun getPopup(): Response<PopupData>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        val params = TreeMap<String, Any>()

        // Prefer the locale country; fallback to the application's country ISO code when
        // empty; then fallback to language-based heuristic.
        val countryFromLocale = TimeUtils.getLocale().country
        val countryFromAppInfo = BaseApplication.countryISOCode
        // Example: a locale with an empty country and a countryISOCode of "DE" sends "DE". When
        // both are empty and the default language is zh, "CN" is sent. The last fallback reads
        // Locale.getDefault(), not TimeUtils.getLocale().
        val country = when {
            !countryFromLocale.isNullOrEmpty() -> countryFromLocale
            !countryFromAppInfo.isNullOrEmpty() -> countryFromAppInfo
            else -> if (Locale.getDefault().language == "zh") "CN" else "US"
        }
        params["country"] = country

        executeResponse(service.getPopup(params))
    }

    suspend fun closePopup(): Response<String>? = withContext(Dispatchers.IO) {
        val service = api ?: return@withContext null
        executeResponse(service.closePopup())
    }

    suspend fun setFcmToken(userId: String, token: String): Response<out Any>? =
        withContext(Dispatchers.IO) {
            api?.let {
                val params = TreeMap<String, Any>()
                params["userId"] = userId
                params["token"] = token
                // The cast widens the result to Response<out Any>.
                executeResponse(it.setFcmToken(params)) as Response<out Any>
            }
        }

    /**
     * api?.let returns null without a service. Otherwise the request lambda runs through the
     * private execute overload whose last parameter is request, with showToast defaulting to
     * LoginHelper.hasLogin().
     */
    suspend fun getAllTaskType(userID: String, memberId: Long): Response<List<TaskType>>? = api?.let {
        execute(it) { service -> getAllTaskType(service, userID, memberId) }
    }

    suspend fun createTask(
        userID: String,
        memberId: Long,
        taskType: Int,
        weeks: String,
        timeString: Array<String>,
        encourage: String,
        timeOffset: Int
    ): Response<Int>? = api?.let {
        // Passes false as showToast instead of the login-state default. The request comes from the
        // package-level createTask, imported as createTaskStep so that the call does not resolve
        // to this member.
        execute(it, false) { service ->
            createTaskStep(userID, memberId, taskType, weeks, timeString, encourage, timeOffset) as RetrofitRes<Int>
        }
    }

    suspend fun updateTask(
        taskId: Int,
        userID: String,
        memberId: Long,
        taskType: Int,
        weeks: String,
        timeString: Array<String>,
        encourage: String,
        timeOffsetMill: Int

    ): Response<Any>? = api?.let {
        // Also passes false as showToast. The result of updateTaskRequest is cast to
        // RetrofitRes<Any>.
        execute(it, false) { service ->
            service.updateTaskRequest(taskId, userID, memberId, taskType, weeks, timeString, encourage, timeOffsetMill) as RetrofitRes<Any>
        }
    }

    suspend fun deleteTaskRemote(taskId: Int): Response<Any>? = api?.let {
        // deleteTaskRemoteStep is the package-level deleteTaskRemote under an import alias;
        // without the alias, the call would resolve to this member function.
        execute(it) { deleteTaskRemoteStep(taskId) as RetrofitRes<Any> }
    }

    suspend fun stopTask(taskId: Int): Response<Any>? = api?.let {
        execute(it) { service -> service.stopTaskRequest(taskId) as RetrofitRes<Any> }
    }

    suspend fun getMyAllTask(
        current: Int,
        size: Int,
        userID: String,
        memberId: Long,
        taskType: Int,
        asyncTime: String? = null
    ): Response<SyncRes<TaskData>>? = api?.let {
        execute(it) { service -> service.requestMyAllTask(current, size, userID, memberId, taskType) }
    }

    suspend fun getCalenderProgress(
        userID: String,
        memberId: Long,
        begin: String,
        end: String
    ): Response<List<CalenderProgress>>? = api?.let {
        execute(it) { service -> getCalenderProgress(service, userID, memberId, begin, end) }
    }

    suspend fun getDayClockRecord(userId: String, memberId: Long, date: Long): Response<List<DayClockRecord>>? =
        api?.let {
            execute(it) { service -> getDayClockRecord(service, userId, memberId, date) }
        }

    suspend fun clockIn(id: Int, check: Boolean): Response<Any>? = api?.let {
        // clockInStep is the package-level clockIn under an import alias. It is called with check
        // first and id second, the reverse of this function's parameters.
        execute(it) { clockInStep(check, id) as RetrofitRes<Any> }
    }

    suspend fun getTaskDetail(userId: String, memberId: Long, taskId: Int): Response<TaskData>? = api?.let {
        execute(it) { service -> taskDetailFetch(service, userId, memberId, taskId) }
    }

    suspend fun insertTaskData(taskData: List<TaskData>) {
        db.taskDataDao().insert(taskData)
    }

    suspend fun deleteRunningTaskData() {
        db.taskDataDao().deleteRunningTask()
    }

    suspend fun deleteStopTaskData() {
        db.taskDataDao().deleteStopTask()
    }

    suspend fun deleteTaskData(id: Int) {
        db.taskDataDao().deleteTaskById(id)
    }

    suspend fun queryTaskData(id: Int): TaskData? {
        return db.taskDataDao().queryTaskList(id)
    }

    /**
     * Returns the Long that the DAO insert gives back.
     */
    suspend fun insertTaskData(taskData: TaskData): Long {
        return db.taskDataDao().insert(taskData)
    }

    fun queryTaskList(userId: String, memberId: String): Flow<List<TaskData>> {
        return db.taskDataDao().queryTaskList(userId, memberId)
            .distinctUntilChanged()
            .flowOn(
                Dispatchers.IO
            )
    }

////////////////////////////////////////////////////////////////////////
// Bb Clip
////////////////////////////////////////////////////////////////////////
    suspend fun insertBbClipData(data: BbClipData, array: ByteArray) {
        // The raw bytes are written first, as a DAT file named fileName in the host directory of
        // the device type. The record is changed and stored only when a file comes back, so a
        // failed write leaves both the database and data.measureTime untouched.
        val file = FileUtils.writeHostDirFileAsync(context, data.deviceType, data.fileName, LocalFileType.DAT, array)
        if (file != null) {
            LogUtils.d("insertBbClipData ${file.name}, $data")
            // drop the sub-second part of the measure time
            data.measureTime = TimeUnit.MILLISECONDS.toSeconds(data.measureTime) * 1000
            withContext(Dispatchers.IO) {
                db.bbClipDataDao().insert(data)
            }
        }
    }

    /**
     * List overload: cuts every measureTime to whole seconds and inserts, without writing files.
     */
    suspend fun insertBbClipData(monitors: List<BbClipData>) {
        withContext(Dispatchers.IO) {
            val bbClipDataDao = db.bbClipDataDao()
            monitors.forEach {
                it.measureTime = TimeUnit.MILLISECONDS.toSeconds(it.measureTime) * 1000
            }
            bbClipDataDao.insert(monitors)
        }
    }

    suspend fun updateBbClipData(data: BbClipData, eventFileName: String, event: ByteArray) {
        // eventFileName is set on the object before the write, so it changes even when the write
        // fails and the row is not updated.
        data.eventFileName = eventFileName
        val file = FileUtils.writeHostDirFileAsync(context, data.deviceType, eventFileName, LocalFileType.DAT, event)
        if (file != null) {
            LogUtils.d("updateBbClipData ${file.name}")
            withContext(Dispatchers.IO) {
                // Delegates to the single-entity updateBbClipData, which itself switches to IO.
                updateBbClipData(data)
            }
        }
    }

    /**
     * There are two delete overloads: one takes memberId and fileName explicitly, the other reads
     * those fields from a record.
     */
    suspend fun deleteBbClipData(memberId: String, fileName: String) {
        withContext(Dispatchers.IO) {
            val bbClipDataDao = db.bbClipDataDao()
            bbClipDataDao.delete(memberId, fileName)
        }
    }

    suspend fun deleteBbClipData(data: BbClipData) {
        withContext(Dispatchers.IO) {
            val bbClipDataDao = db.bbClipDataDao()
            bbClipDataDao.delete(data.memberId, data.fileName)
        }
    }



    /**
     * 仓库类对数据的获取
     */
    suspend fun updateBbClipData(data: BbClipData) = withContext(Dispatchers.IO) {
        db.bbClipDataDao().update(data)
    }

    suspend fun updateBbClipData(monitors: List<BbClipData>) =
        withContext(Dispatchers.IO) {
            db.bbClipDataDao().update(monitors)
        }

    suspend fun getBbClipAllData(userId: String) = withContext(Dispatchers.IO) {
        db.bbClipDataDao().getBbClipAllData(userId)
    }

    fun getBbClipAllData(userId: String, memberId: String): Flow<List<BbClipData>> {
        return db.bbClipDataDao().getBbClipData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun getBbClipData(userId: String, fileName: String) = withContext(Dispatchers.IO) {
        db.bbClipDataDao().getDataByFileName(userId, fileName)
    }

    fun getBbClipDataFlow(userId: String, fileName: String): Flow<BbClipData?> {
        return db.bbClipDataDao().getDataByFileNameFlow(userId, fileName)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    suspend fun getMonitorDataByVisitor() = withContext(Dispatchers.IO) {
        db.bbClipDataDao().getMonitorDataByVisitor()
    }

    fun getLastMonitorData(userId: String, memberId: String) =
        db.bbClipDataDao().getLastData(userId, memberId)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    suspend fun updateMonitorDataMemberId(userId: String, memberId: String, fileName: String) =
        withContext(Dispatchers.IO) {
            db.bbClipDataDao().updateMonitorDataMemberId(userId, memberId, fileName)
        }

    suspend fun getMonitorDataByUpload(userId: String) = withContext(Dispatchers.IO) {
        db.bbClipDataDao().getMonitorDataByUpload(userId)
    }

    suspend fun queryMonitorDataReadForServer(userId: String, serverIds: List<Long>) =
        withContext(Dispatchers.IO) {
            db.bbClipDataDao().queryReadForServerId(userId, serverIds)
        }

    /**
     * 消息邀请关怀组
     * @return Response, or null when there is no service
     */
    suspend fun careGroupInvite(userId: Int, email: String): Response<Any>? = api?.execute {
        // execute is called on the service itself here, not through the private execute helpers of
        // this class, which take the service as an argument. Null without a service.
        careGroupInviteRequest(userId, email)
    }

    /**
     * 关怀组被关注列表
     * @return Response with a list of [CareGroupFollowed]
     */
    suspend fun careGroupFollowed(): Response<List<CareGroupFollowed>>? = api?.execute {
        careGroupFollowedRequest()
    }


    /**
     * 取消关怀组关注
     * @return Response
     */
    suspend fun careGroupFollowedCancel(userId: Int): Response<Any>? = api?.execute {
        careGroupFollowedCancelRequest(userId)
    }

    /**
     * 邀请记录
     * @return Response with a list of [InviteRecord]
     */
    suspend fun getInvitedRecord(): Response<List<InviteRecord>>? = api?.execute {
        getInvitedRecordRequest()
    }

    /**
     * 获取深度分析链接
     * @return Response with [DeepAnalysis]
     */
    suspend fun getDeepAnalysisLink(): Response<DeepAnalysis>? = api?.execute {
        getDeepAnalysisLinkRequest()
    }

    /**
     * 历史弹窗
     * @return Response with [VipAdInfo]
     */
    suspend fun getHistoryPop(userId: Int): Response<VipAdInfo>? = api?.execute {
        getHistoryPopRequest(userId)
    }

    /**
     * web扫码登录
     * @return Response
     */
    suspend fun webLogin(qrData: String, userId: Int): Response<Any>? = api?.execute {
        webLoginRequest(qrData, userId)
    }

    /**
     * 详情弹窗
     * @return Response with [DetailAdInfo]
     */
    suspend fun detailPopup(
        userId: Int,
        dataType: Int,
        dataId: Int
    ): Response<DetailAdInfo>? = api?.execute {
        detailPopupRequest(userId, dataType, dataId)
    }

    /**
     * 详情弹窗关闭
     * @return Response
     */
    suspend fun detailPopupClose(userId: Int): Response<Any>? = api?.execute {
        detailPopupCloseRequest(userId)
    }

    /**
     * 右上角弹窗
     * @return Response with [VipTopRightAd]
     */
    suspend fun topRightAd(userId: Int): Response<VipTopRightAd>? = api?.execute {
        topRightAdRequest(userId)
    }

    /**
     * 设备弹窗
     * @return Response with [VipAdInfo]
     */
    suspend fun devicePopup(
        userId: Int,
        branchCode: String
    ): Response<VipAdInfo>? = api?.execute {
        devicePopupRequest(userId, branchCode)
    }

    /**
     * VIP会员到期信息
     * @return Response with [ExpireInfo]
     */
    suspend fun vipExpireInfo(userId: Int): Response<ExpireInfo>? = api?.execute {
        vipExpireInfoRequest(userId)
    }


    /**
     * current has no default here; the other values match the paged sync queries.
     */
    suspend fun getWeekReportDataList(userId:String,asyncTime:String,current:Int,pageSize:Int = 50): Response<SyncRes<ReportData>>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["current"] = current
            params["size"] = pageSize
            params["userId"] = userId
            params["asyncTime"] = asyncTime
            executeResponse(getWeekReportDataList(params))
        }
    }

    /**
     * Fetches a single weekly sleep report by its Int id.
     */
    suspend fun getSleepWeekReportData(id:Int): Response<ReportData>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(getSleepWeekReportData(params))
        }
    }

    suspend fun getEcgWeekReportData(id:Int): Response<EcgReportData>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(getEcgWeekReportData(params))
        }
    }

    suspend fun getSleepMonthReportDataList(userId:String,asyncTime:String,current:Int = -1,pageSize:Int = 50): Response<SyncRes<ReportData>>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["current"] = current
            params["size"] = pageSize
            params["userId"] = userId
            // reportTypeList is fixed to the values 1 and 2.
            params["reportTypeList"] = intArrayOf(1,2)
            params["asyncTime"] = asyncTime
            executeResponse(getSleepMonthReportDataList(params))
        }
    }

    suspend fun getSleepMonthReportData(id:Int): Response<ReportData>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(getSleepMonthReportData(params))
        }
    }

    suspend fun getEcgMonthReportData(id:Int): Response<EcgReportData>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            params["id"] = id
            executeResponse(getEcgMonthReportData(params))
        }
    }

    suspend fun getOtherApp(): Response<SyncRes<AppData>>? = withContext(Dispatchers.IO){
        api?.run {
            val params = TreeMap<String, Any>()
            // Asks for a fixed first page of 100 entries.
            params["current"] = 1
            params["size"] = 100
            executeResponse(getOtherApp(params)) as Response<SyncRes<AppData>>
        }
    }

    suspend fun getAppVersion(): Response<AppVersion>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any>()
                // platform is fixed to 1.
                map["platform"] = 1
                val res = this.getAppVersion(
                     map
                )
                // return@run leaves the run block with the response; without a service,
                // withContext yields null.
                return@run executeResponse(res)

            }

        }
    }

    suspend fun getMembershipCode(): Response<MembershipPopupConfig>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any>()
                map["language"] = lang
                val res = this.getMembershipCode(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    /**
     * A null orderParam sends experienceFlag 1 instead of an orderParam. The user id comes from
     * LoginHelper.getUserId(), not from a parameter.
     */
    suspend fun purchase(orderParam: OrderParam?): Response<Membership>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any>()
                map["platform"] = 1
                if (orderParam == null){
                    map["experienceFlag"] = 1
                }else {
                    map["orderParam"] = orderParam
                }
                map["userId"] = LoginHelper.getUserId()
                val res = this.purchase(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun queryProductDetail(): Response<MembershipPopupConfig>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val res = this.queryProductDetail(

                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun closeHealthPageFlag(flag: Int): Response<String>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any>()
                // userId comes from LoginHelper.getUserId(), and flag is sent as switchFlag.
                map["userId"] = LoginHelper.getUserId()
                map["switchFlag"] = flag
                val res = this.closeHealthPageFlag(
                     map
                )
                return@run executeResponse(res)

            }

        }
    }

    suspend fun revokeApp(id: Int): Response<Any>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any>()
                map["id"] = id
                val res = this.revokeApp(
                     map
                )
                return@run executeResponse(res) as Response<Any>

            }

        }
    }

    suspend fun deviceRedemptionQuery(sn: String?): Response<DetailAdInfo>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any?>()
                // A null sn is put as a null value, and the map is cast to Map<String, Any> for
                // the service call.
                map["sn"] = sn
                val res = this.deviceRedemptionQuery(
                     map as Map<String, Any>
                )
                return@run executeResponse(res)

            }

        }
    }

    /**
     * Both nullable values are put as they are, and the map is cast to Map<String, Any>.
     */
    suspend fun deviceRedemptionExchange(userId: String?, sn: String?): Response<Membership>? {
        return withContext(Dispatchers.IO) {
            api?.run {
                val map = TreeMap<String, Any?>()
                map["userId"] = userId
                map["sn"] = sn
                val res = this.deviceRedemptionExchange(
                     map as Map<String, Any>
                )
                return@run executeResponse(res)

            }

        }
    }


    /**
     * deviceSn 绑定查询
     */
    suspend fun deviceSnQuery(userId: String, deviceSns: List<String>) =
            withContext(Dispatchers.IO) {
                // sortedMapOf builds a sorted map, so keys are ordered as in the TreeMap-based
                // calls. The result type is given explicitly as List<DeviceSnStatus>.
                api?.let { service ->
                    val map = sortedMapOf<String, Any>()
                    map["userId"] = userId
                    map["deviceSns"] = deviceSns
                    executeResponse<List<DeviceSnStatus>>(service.deviceSnQuery(map))
                }
            }

    /**
     *  卡密兑换会员
     */
    suspend fun cardPwdRedemptionExchange(userId: String, cardKey: String) =
            withContext(Dispatchers.IO) {
                api?.let { service ->
                    val map = sortedMapOf<String, Any>()
                    map["userId"] = userId
                    map["cardKey"] = cardKey
                    // the card key is a secret, so only the user is logged
                    LogUtils.d("cardPwdRedemptionExchange, userId: $userId")
                    executeResponse<Membership>(service.cardPwdRedemptionExchange(map))
                }
            }

    suspend fun getMembershipInfo() = api?.let { execute(it, request = { s -> s.getMembershipInfoRequest() }) }

    /**
     * Shares its name with the er3RtFlow property; Kotlin keeps them apart because one is a
     * function. It replaces the StateFlow's value, so collectors see only the newest event.
     */
    fun er3RtFlow(rtData: InterfaceEvent) {
        er3RtFlow.value = rtData
    }

    /**
     * 获取授权机构列表
     */
    suspend fun getAuthorizeOrganization() = api?.let { execute(it, request = { s -> s.getAuthorizeOrganizationRequest() }) }

    /**
     * Each of these one-line wrappers passes a named request lambda to the private execute
     * overload, so showToast defaults to LoginHelper.hasLogin(). Null without a service.
     */
    suspend fun isAuthOrg(serviceID: Int, orgId: Long, userId: Int) = api?.let { execute(it, request = { s -> s.isAuthOrgRequest(serviceID, orgId, userId) }) }

    suspend fun agreeAuthOrg(serviceID: Int, orgId: Long, userId: Int) = api?.let { execute(it, request = { s -> s.agreeAuthOrgRequest(serviceID, orgId, userId) }) }
    
    suspend fun cancelDataAuth(serveId: Int, dataId: Int, userId: Int) = api?.let { execute(it, request = { s -> s.cancelDataAuthRequest(serveId, dataId, userId) }) }

    /**
     * userId moves to third position in the request call: serviceId, dataList, userId, time.
     */
    suspend fun changeDataAuth(userId: Int, serviceId: Int, dataList: List<Int>, time: String) = api?.let { execute(it, request = { s -> s.changeDataAuthRequest(serviceId, dataList, userId, time) }) }

    /**
     * checkDeviceBindInfoStep is the package-level checkDeviceBindInfo under an import alias, so
     * this call does not recurse into the member of the same name.
     */
    suspend fun checkDeviceBindInfo(deviceType: Int, deviceName: String, sn: String) = api?.let { execute(it, request = { checkDeviceBindInfoStep(deviceType, deviceName, sn) }) }

    /**
     * 收藏、取消收藏: BP
     */
    suspend fun bpStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.bpStarRequest(serviceId, flag) }) }

    /**
     * 收藏、取消收藏: BO
     */
    suspend fun boStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.boStarRequest(serviceId, flag) }) }

    /**
     * 收藏、取消收藏: BF
     */
    suspend fun bfStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.bfStarRequest(serviceId, flag) }) }

    /**
     * The star wrappers share one shape: the server record id and a flag are handed to the
     * matching *StarRequest through execute.
     */
    suspend fun tempStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.tempStarRequest(serviceId, flag) }) }

    suspend fun fhrStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.fhrStarRequest(serviceId, flag) }) }

    suspend fun hrStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.hrStarRequest(serviceId, flag) }) }

    suspend fun glucoseStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.glucoseStarRequest(serviceId, flag) }) }

    suspend fun lipidsStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.lipidsStarRequest(serviceId, flag) }) }

    suspend fun ecgStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.ecgStarRequest(serviceId, flag) }) }

    suspend fun sleepStar(serviceId: Long, flag: Int) = api?.let { execute(it, request = { s -> s.sleepStarRequest(serviceId, flag) }) }

    /**
     * The two sample arrays and the four Int settings are passed unchanged to
     * sleepAnalysisRequest.
     */
    suspend fun sleepAnalysis(pr: IntArray, move: IntArray, motion: Int, interval: Int, type: Int, timestamp: Int) = api?.let { execute(it, request = { s -> s.sleepAnalysisRequest(pr, move, motion, interval, type, timestamp) }) }

    suspend fun uploadBp2pCrc(crc: Int, path: String) = api?.let { execute(it, request = { s -> s.uploadBp2pCrcRequest(crc, path) }) }

    suspend fun o2MaxQuestion(enough: Int, selectIndex: Int, otherSize: String, userId: String) = api?.let { execute(it, request = { s -> s.o2MaxQuestionRequest(userId, enough, selectIndex, otherSize) }) }

    /**
     * Overload that forwards optional successBlock and errorBlock callbacks and noShowFailCode to
     * executeResponse. It is chosen only when the lambda is passed by position or by the name
     * response, since its last parameter is not a function.
     */
    private suspend fun <T> execute(service: CommonService, response: suspend (CommonService) -> RetrofitRes<T>, successBlock: (suspend CoroutineScope.() -> Unit)? = null, errorBlock: (suspend CoroutineScope.() -> Unit)? = null, noShowFailCode: Int = 0): Response<out T> {
        return executeResponse(response(service), successBlock, errorBlock, noShowFailCode)
    }

    /**
     * Overload used by the wrappers above. request is the last parameter, so a trailing lambda or
     * request = binds to it. The showToast default is evaluated at each call, so the login state
     * at that moment decides the value passed as showFailToast.
     */
    private suspend fun <T> execute(service: CommonService, showToast: Boolean = LoginHelper.hasLogin(), request: suspend (CommonService) -> RetrofitRes<out T>): Response<out T> {
        return executeResponse(request(service), showFailToast = showToast)
    }

}
