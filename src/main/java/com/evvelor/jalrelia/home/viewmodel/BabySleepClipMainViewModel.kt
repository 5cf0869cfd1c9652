/*
 * Mirrors the sleep clip's stored configuration into LiveData, stores settings and device info
 * sent over BLE, and saves downloaded files and live recordings into the repository. Downloaded
 * files are told apart by their first letter. An "R" file becomes a new clip row. An "E" file is
 * matched to the row whose name has E swapped for R, and fills in that row's event file name and
 * alarm count. Live recordings are reduced to averages, a duration and alarm events through
 * paresRecordingEvent, which drops repeats of one alarm type on adjacent samples. Writes started
 * from BLE callbacks run in viewModelScope coroutines, so those callbacks return before the data
 * is stored.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BbsmP1BleResponse
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.welsanex.blepro.ble.data.BbsmP1EventFile
import com.welsanex.blepro.ble.data.BbsmP1RecordFile
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertDbBabySleepClipConfig
import com.evvelor.baselib.mapper.ble2db.convertDbBbClipData
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mapper.ble2db.parseDataToRtParamList
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.device.sp.AppSettingReminderDSKey
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.lpble.download.SCENE
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.dashboard.fragment.BabySleepClipDashboardFragment
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.BabySleepClipConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import com.evvelor.baselib.data.monitor.MonitorEventUM

class BabySleepClipMainViewModel : BaseBleHomeViewModel() {

    /**
     * Fed by the flow collection started in init; the value is assigned directly, which works
     * because viewModelScope launches on the main dispatcher.
     */
    internal val _bbClipConfig = MediatorLiveData<BabySleepClipConfig>()

    val bbClipConfig: LiveData<BabySleepClipConfig>
        get() = _bbClipConfig


    init {
        initBabySleepClipConfig()
    }

    private fun initBabySleepClipConfig() {
        viewModelScope.launch {
            // collectLatest cancels the inner config collection whenever the current-device flow
            // emits again, so only the latest device's config reaches the LiveData; a null device
            // stops the old collection and leaves the last config in place.
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId).collectLatest {
                val deviceInfo = it ?: return@collectLatest
                repository.getBabySleepClipConfigFlow(deviceInfo.deviceName, deviceInfo.mac)
                    .collect{
                        LogUtils.d("initBabySleepClipConfig config=${it}")
                        _bbClipConfig.value = it
                    }
            }
        }

    }

    /**
     * Returns null when no device is set; otherwise gathers the non-empty record and event file
     * names of every clip row for the logged-in user and puts them under key 0 of the SparseArray,
     * keeping any duplicates.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        if (device == null) {
            LogUtils.d("device = $device")
            return null
        }
        var dbBbClipData = repository.getBbClipAllData(LoginHelper.userId)
        val recordNames = dbBbClipData.map {
            it.fileName
        }.filter { it.isNotEmpty() }

        val eventNames = dbBbClipData.map {
            it.eventFileName
        }.filter { it.isNotEmpty() }

        var fileNames = (recordNames + eventNames).toMutableList()
        // record files ("R...") first, then by name
        fileNames = fileNames.sortedWith(
            compareBy({ !it.startsWith("R") }, { it })
        ).toMutableList()

        val result = SparseArray<List<String>>()
        result.put(0, fileNames)
        return result
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }

    override fun clearMeasureCorrelation() {
        DataCache.clear()
    }

    override fun toUploadData(context: Context) {
        UploadWorker.run(context, LoginHelper.userId)
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    override fun setDashboardFragment(model: Int): Fragment {
        return BabySleepClipDashboardFragment()
    }

    /**
     * Builds a fresh DeviceInfo from the BLE payload but keeps type, name, mac and user id from
     * the stored device, marks it current and inserts it asynchronously; nothing happens when no
     * device is set.
     */
    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        var dbDevice = device ?: return
        val deviceInfo = event.data as LepuDevice
        val newDeviceInfo = deviceInfo.convertToDeviceInfo(
            dbDevice.deviceType, dbDevice.deviceName, dbDevice.mac, dbDevice.userId
        )
        newDeviceInfo.isCurrent = true
        viewModelScope.launch {
            repository.insertDeviceInfo(newDeviceInfo)
        }

    }

    /**
     * The config is stored by merging with the last setting; the two RR reminder switches are also
     * saved to the per-device data store, but only when RR monitoring is on, so a config with it
     * off leaves the earlier switch values untouched.
     */
    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
        var bbDevice = device ?: return
        LogUtils.d("BbsmP1Config ${event.data as BbsmP1Config}")
        val config = (event.data as BbsmP1Config).convertDbBabySleepClipConfig(bbDevice.deviceName,bbDevice.mac)
        viewModelScope.launch {
            repository.insertBabySleepClipConfigMergeLastSetting(config)
            // The device is read again after the suspending insert, and the data store writes are
            // skipped if it has been cleared meanwhile.
            var device = device ?: return@launch
            if (config.rrMonitoring) {
                dataStoreUtils.putData(
                    AppSettingReminderDSKey.BB_MONITOR_LAST_DEVICE_RR_LIGHT_SWITCH.buildKeyWithDeviceInfo(device),
                    config.lightSwitchRR
                )
                dataStoreUtils.putData(
                    AppSettingReminderDSKey.BB_MONITOR_LAST_DASH_RR_SWITCH.buildKeyWithDeviceInfo(device),
                    config.rrDashReminder
                )
            }
        }
    }

    /**
     * Runs on the IO dispatcher. A logged-in user without a current member ends the save without
     * calling onComplete; a user who is not logged in saves with a null member.
     */
    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (oldFileName: String) -> Unit
    ) {
        LogUtils.d("toSaveMeasureData")
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                val isLogin = LoginHelper.hasLogin()
                val curMember = repository.getCurMember(LoginHelper.userId).firstOrNull()
                if (isLogin && curMember == null) {
                    LogUtils.d("cur member is null")
                    return@withContext
                }
                saveBleData(model, data, curMember, onComplete)
            }
        }
    }

    private suspend fun <T> saveBleData(
        model: Int,
        data: T,
        curMember: UserData?,
        onComplete: (oldFileName: String) -> Unit
    ) {
        // The data must be a BbsmP1BleResponse.BleFile or this cast throws; past it, onComplete
        // gets the file name whether or not a device is set and whatever the name prefix.
        var bleFile = data as BbsmP1BleResponse.BleFile
        val fileName = bleFile.fileName
        LogUtils.d("saveBleData " + fileName)
        val currentDevice = device ?: return onComplete(fileName)

        if (fileName.startsWith("R")) {
            val dbBbClipData =
                BbsmP1RecordFile(bleFile.content).convertDbBbClipData(fileName, currentDevice, curMember)
            repository.insertBbClipData(dbBbClipData,bleFile.content)
        }

        // Names starting with neither R nor E are not stored.
        if (fileName.startsWith("E")) {
            val eventFile = BbsmP1EventFile(bleFile.content)
            // Only events with eventId 1 are counted as alarms.
            val alarmCount = eventFile.events.filter {
                it .eventId == 1
            }.size
            // This update runs in its own coroutine, so onComplete below fires before the record
            // row is looked up; if no row with the matching name exists, the event file is not
            // stored.
            viewModelScope.launch {
                // replace swaps every E in the name, so "E0012" maps to "R0012"; the record row
                // must already be in the database for the lookup to find it.
                val recordFileName = fileName.replace("E","R")
                val clipData = repository.getBbClipData(LoginHelper.userId,recordFileName)
                LogUtils.d("getBbClipData "+clipData)
                clipData?.let {
                    clipData.eventFileName = fileName
                    clipData.alarmTimes = alarmCount
                    repository.updateBbClipData(clipData,clipData.eventFileName,bleFile.content)
                }
            }
        }

        onComplete(fileName)

    }

    /**
     * Stores a live recording as a clip row sampled every 3 seconds and starts an upload. It
     * returns null without storing anything when no device is set, but only after the data has
     * been parsed.
     */
    suspend fun saveRecordingData(
        context: Context,
        measureTime: Long,
        data: ByteArray
    ): LiveData<WorkInfo>? {
        return withContext(Dispatchers.IO){
            var curMember = repository.getCurMember(LoginHelper.userId).firstOrNull()
            val rtParamList = data.parseDataToRtParamList()
            // The interval of 3 here must match the 3-second spacing used for the duration and the
            // interval field below.
            val events = rtParamList.paresRecordingEvent(measureTime, 3)
            val alarmTimes = events.filter { it.eventId == 1 }.size

            // The duration is in seconds: 100 samples give 300.
            val durationSecond = rtParamList.size * 3
            // Averages respiratoryRate over samples not listed in InvalidValue.RR; if none remain,
            // average() is NaN and toInt() yields 0.
            val spo2 = rtParamList.map {
                it.respiratoryRate
            }.filter {
                InvalidValue.RR.contains(it).not()
            }.average().toInt()
            // Temperature is scaled by ten before filtering and averaging, so 36.5 becomes 365 and
            // the InvalidValue.TEMP check applies to the scaled value.
            val temp = rtParamList.map {
                it.temp * 10
            }.filter {
                InvalidValue.TEMP.contains(it).not()
            }.average().toInt()
            val curDevice = device ?: return@withContext null
            val dbBbClipData = BbClipData(
                deviceName = curDevice.deviceName,
                deviceMacAddress = curDevice.mac,
                userId = curMember?.userId ?: "",
                memberId = curMember?.memberId?.toString() ?: "",
                deviceType = curDevice.deviceType,
                deviceSn = curDevice.deviceSn,
                branchCode = curDevice.branchCode,
                fileName = TimeUtils.getDateStr(measureTime),
                measureTime = measureTime,
                interval = 3,
                isRecording = 1,
                avgTemp = temp,
                measureDuration = durationSecond,
                avgRate = spo2,
                alarmTimes = alarmTimes
            )
            repository.insertBbClipData(dbBbClipData, data)
            // The result of the upload run is what the function returns.
            UploadWorker.run(context, LoginHelper.userId)
        }
    }


}

/**
 * Turns per-sample alarm flags into events. Sample i is timestamped at measureTime +
 * i*interval*1000 ms, so with interval 3 the sample at index 4 is at +12000 ms.
 */
fun List<BbsmP1BleResponse.RtParam>.paresRecordingEvent(measureTime:Long,interval:Int):List<MonitorEventUM>{
    val eventList = mutableListOf<MonitorEventUM>()
    //时间(毫秒)  type
    val rsList = mutableListOf<Pair<Long,Int>>()
    this.forEachIndexed { index, rtParam ->
        val temp = rtParam.temp
        // A temperature alarm alone counts only with temp from 4 to 45, but once a sample passes
        // through an attitude, breath or kick-quilt alarm, its temperature alarm is also recorded
        // whatever the temp.
        val isValid = if(rtParam.attitudeAlarm || rtParam.breathAlarm != 0 ){
            true
        }else if(rtParam.tempAlarm != 0 && temp >= 4.0f && temp <= 45.0f){
            true
        }else{
            rtParam.kickQuiltAlarm
        }

        val secondTime = measureTime + index*interval*1000
        // Type codes: attitude gives 1, breath alarm 1 and 2 give 5 and 6, temperature alarm 1 and
        // 2 give 2 and 3, and kick quilt gives 4; other breath or temp alarm values add nothing.
        if (isValid){
            if (rtParam.attitudeAlarm) {
                rsList += Pair(secondTime,1)
            }
            if(rtParam.breathAlarm == 1){
                rsList += Pair(secondTime,5)
            }
            if(rtParam.breathAlarm == 2){
                rsList += Pair(secondTime,6)
            }
            if(rtParam.tempAlarm == 1){
                rsList += Pair(secondTime,2)
            }
            if(rtParam.tempAlarm == 2){
                rsList += Pair(secondTime,3)
            }
            if(rtParam.kickQuiltAlarm){
                rsList += Pair(secondTime,4)
            }
        }

    }
    LogUtils.d("所有event $rsList")
    //  按类型进行分类
    // 1. 首先按 type 分组
    val groupedByType = rsList.groupBy { it.second }

    // 2. 对每组移除与前一项间隔不超过一个采样间隔的项
    val filteredGroups = groupedByType.values.map { group ->
        LogUtils.d("分组 $group")

        val result = mutableListOf<Pair<Long,Int>>()

        val sortedGroup = group

        for (i in sortedGroup.indices) {
            // 总是添加第一项
            if (i == 0) {
                LogUtils.d("满足间隔 ${sortedGroup[i]}")
                result.add(sortedGroup[i])
            } else {
                // 计算与组内上一项的时间差
                val prevIndex = sortedGroup[i-1].first
                val currentIndex = sortedGroup[i].first

                // Each item is compared with the previous raw item, not the last kept one, so a
                // continuous run collapses to its first sample: with interval 3, times 0, 3000,
                // 6000 and 15000 keep 0 and 15000.
                val isValid = currentIndex - prevIndex > interval * 1000
                // 如果差值大于一个采样间隔，则添加到结果
                if (isValid) {
                    LogUtils.d("满足间隔 ${sortedGroup[i]}")
                    result.add(sortedGroup[i])
                }
                // 否则视为连续事件，跳过
            }
        }

        result
    }
    filteredGroups.flatten().forEach {
        LogUtils.d("平铺 $it")
        eventList.add(MonitorEventUM(it.second,it.first))
    }
    // Events from all types are merged and returned newest first by startTime.
    return eventList.sortedByDescending{
        it.startTime
    }.toMutableList()
}
