/*
 * Ventilator home-screen view model that saves downloaded daily records, tells the BLE layer which
 * files are already stored, keeps device info current, manages reminders for three consumables,
 * and drops a device locally once the server no longer lists it as bound. Each item has a type
 * code (0 filter cotton, 1 mask, 2 tubing), and every type switch sends unknown codes to filter
 * cotton. The shared supplyInfo LiveData is filled by getVentilatorConsumablesInfo, edited by
 * onChangeRecycleDays, and read by replacedSupplyInfo, which does nothing useful until it holds a
 * value. Most methods return early when the inherited device is null.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.DateUtil
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.data.ventilator.VentilatorConsumablesInfo
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mapper.ble2db.convertVentilatorStatisticsData
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.net.work.UploadWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.device.sp.buildKeyWithDeviceInfo
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.data.VentilatorDailyData
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.VentilatorDashboardFragment
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VentilatorMainViewModel : BaseBleHomeViewModel() {

    /**
     * Latest consumables state for the current device; the edit methods change this object in
     * place and then reassign it so observers are notified.
     */
    val supplyInfo: MutableLiveData<VentilatorConsumablesInfo> by lazy { MutableLiveData() }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: ((String) -> Unit)
    ) {
        // The cast throws if a caller passes any other data type.
        val td = data as VentilatorDailyData
        // The offset is used only in the log lines below.
        val timezoneOffset = DateUtil.getTimeZoneOffset() / 1000

        LogUtils.d("通气记录 ${td.record.measureTime}")
        LogUtils.d("通气记录 0时区 ${td.record.measureTime + timezoneOffset}")
        LogUtils.d("通气记录 updateTime 时区${td.record.updateTime}")
        LogUtils.d("通气记录 updateTime 时区 ${td.record.updateTime + timezoneOffset}")
        LogUtils.d("通气记录 $td")

        // Nothing is stored when no one is logged in or no device is selected.
        if (LoginHelper.hasLogin().not()) return
        if (device == null) return

        // 当登录时候
        viewModelScope.launch {
            val flow = repository.getMaster(LoginHelper.userId)
            // collectLatest runs once per emission of the user flow, so each non-null user emitted
            // saves the record and calls onComplete again.
            flow.collectLatest { user ->
                if (user != null) {
                    // 将蓝牙数据转换后存入数据库
                    val measureData = td.convertVentilatorStatisticsData(device!!, user)
                    LogUtils.d("db data = ${measureData}")
                    val jsonData = td.data.bytes
                    repository.insertVentilatorData(measureData, jsonData)
                    // onComplete receives the downloaded file name and runs only after the insert
                    // returns.
                    onComplete.invoke(td.data.fileName)
                }
            }
        }
    }


    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        return null
    }


    suspend fun dbAllMeasureData(): List<Pair<String, Long>>? {
        // Gives null when no device is selected, so the BLE request then gets no stored list.
        return device?.run {
            return repository.getAllVentilatorData(LoginHelper.userId, deviceSn)
                .map {
                    // Deleted records report a time of 0, and others report fileLastUpdate divided
                    // by 1000; for example, 1700000000123 becomes 1700000000.
                    it.isDeleted.let { isDeleted ->
                        if (isDeleted) {
                            Pair(it.fileName, 0L)
                        } else {
                            Pair(it.fileName, it.fileLastUpdate / 1000)
                        }
                    }
                }
        }
    }

    override suspend fun startBleControlGetFile(scene: SCENE, fetchDataType: List<Int>, onClickAction: Boolean) {
        // The stored file list is built first so the device can be asked only for the file list
        // alongside what is already saved.
        device?.run {
            BleControl.startVentilatorGetFileList(
                model,
                doNotAsyncDate,
                dbAllMeasureData()
            )
        }
    }


    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }

    override fun clearMeasureCorrelation() {
    }


    override fun toUploadData(context: Context) {
        // Starts the upload job for the logged-in user's id.
        UploadWorker.run(context, LoginHelper.userId)
        LogUtils.d("toUploadData")
    }


    override fun setDashboardFragment(model: Int): Fragment {
        // The same fragment is returned whatever model is passed.
        return VentilatorDashboardFragment()
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        // The new info keeps type, name, mac, userId and doNotAsyncDate from the current device,
        // takes everything else from the received device, and is marked current before it is
        // saved.
        device?.let { preInfo ->
            val data = event.data as LepuDevice

            val deviceInfo = data.convertToDeviceInfo(
                preInfo.deviceType,
                preInfo.deviceName,
                preInfo.mac,
                preInfo.userId,
                preInfo.doNotAsyncDate
            ).apply {
                isCurrent = true
            }
            viewModelScope.launch {
                repository.updateDeviceInfo(deviceInfo)
            }
        }
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
    }

    fun getVentilatorConsumablesInfo(res: (VentilatorConsumablesInfo) -> Unit) {
        device?.run {
            // The result is handled only on Success; an Error, a null response or a thrown error
            // leaves supplyInfo and the callback untouched.
            launch(
                block = {
                    repository.getVentilatorConsumablesInfoGet(deviceSn)?.let { response ->
                        when (response) {
                            is Response.Success -> {
                                // supplyInfo is updated before res is called, so the callback sees
                                // the new value.
                                supplyInfo.value = response.data
                                res.invoke(response.data)
                                LogUtils.d("supplyInfo ${supplyInfo.value}")
                            }
                            is Response.Error -> {
                            }
                        }
                    }
                },
                onError = {
                }
            )
        }
    }

    /**
     * 耗材：0-过滤棉，1-口罩，2-管道
     */
    fun onChangeRecycleDays(type: Int, day: Int, d: DeviceInfo) {
        // When nothing was loaded, a new info object for this device is created, and only the
        // chosen item is set on it.
        val info = supplyInfo.value ?: d.deviceSn.let {
            VentilatorConsumablesInfo(it)
        }
        // Life cycle and remaining days get the same value; for example, type 1 with day 30 sets
        // both mask fields to 30. The change stays local until replacedSupplyInfo uploads it.
        when (type) {
            1 -> {
                info.faceShieldLifeCycle = day
                info.faceShieldExpiredDays = day
            }
            2 -> {
                info.respiratoryTubingLifeCycle = day
                info.respiratoryTubingExpiredDays = day
            }
            else -> {
                info.filterCottonLifeCycle = day
                info.filterCottonExpiredDays = day
            }
        }
        supplyInfo.value = info
        LogUtils.d("supplyInfo ${supplyInfo.value}")
    }

    fun onChangeSupplySwitch(type: Int, d: DeviceInfo, switch: Boolean) {
        // Each item's switch is stored under a key built from its name and the device, so every
        // device keeps its own settings.
        when (type) {
            1 -> {
                dataStoreUtils.putData(buildKeyWithDeviceInfo("ventilator_supply_mask_switch", d), switch)
            }
            2 -> {
                dataStoreUtils.putData(buildKeyWithDeviceInfo("ventilator_supply_tube_switch", d), switch)
            }
            else -> {
                dataStoreUtils.putData(buildKeyWithDeviceInfo("ventilator_supply_filter_switch", d), switch)
            }
        }
    }

    fun replacedSupplyInfo(type: Int, res: (Boolean) -> Unit) {
        // Both a device and loaded supplyInfo are required; otherwise the callback gets false at
        // once.
        if (device == null || supplyInfo.value == null) {
            LogUtils.d("${device == null} ${supplyInfo.value == null}")
            res.invoke(false)
            return
        }
        // Only the replaced item's life cycle is sent and the other two are null; for type 1 only
        // faceShieldLifeCycle is sent.
        val filterCottonLifeCycle = if (type == 0) {
            supplyInfo.value!!.filterCottonLifeCycle
        } else {
            null
        }
        val faceShieldLifeCycle = if (type == 1) {
            supplyInfo.value!!.faceShieldLifeCycle
        } else {
            null
        }
        val respiratoryTubingLifeCycle = if (type == 2) {
            supplyInfo.value!!.respiratoryTubingLifeCycle
        } else {
            null
        }
        // An Error response or a thrown error reports false; a null response reports nothing.
        launch(
            block = {
                repository.ventilatorConsumablesUpload(
                    deviceSn = device!!.deviceSn,
                    filterCottonLifeCycle,
                    faceShieldLifeCycle,
                    respiratoryTubingLifeCycle
                )?.let { response ->
                    when (response) {
                        is Response.Success -> {
                            // On success the current supplyInfo is kept. Only the replaced
                            // item's remaining days are set, equal to its life cycle, or 0 when
                            // none is known.
                            val info = supplyInfo.value ?: VentilatorConsumablesInfo(device!!.deviceSn)
                            when (type) {
                                1 -> {
                                    info.faceShieldExpiredDays = supplyInfo.value?.faceShieldLifeCycle?: 0
                                }
                                2 -> {
                                    info.respiratoryTubingExpiredDays = supplyInfo.value?.respiratoryTubingLifeCycle ?: 0
                                }
                                else -> {
                                    info.filterCottonExpiredDays = supplyInfo.value?.filterCottonLifeCycle ?: 0
                                }
                            }
                            supplyInfo.value = info
                            LogUtils.d("supplyInfo ${supplyInfo}")
                            res.invoke(true)
                        }
                        is Response.Error -> {
                            res.invoke(false)
                        }
                    }
                }
            },
            onError = {
                res.invoke(false)
            }
        )
    }

    /**
     * Checks filter cotton, mask and tubing in that order, so res can be called up to three times,
     * with the item code and then 1 when 1 to 7 days remain or 0 when none remain.
     */
    fun checkShowSupplyReminder(info: VentilatorConsumablesInfo, d: DeviceInfo, res: (Boolean, Int, Int) -> Unit) {
        // 过滤棉
        val filterSwitchKey = buildKeyWithDeviceInfo("ventilator_supply_filter_switch", d)
        // A switch that was never stored reads false, so that item is skipped.
        if (dataStoreUtils.getData(filterSwitchKey, false)) {
            // For example, with 5 days left and an ignore date earlier than today, res gets (true,
            // 0, 1); if today's date was stored, it gets nothing.
            if (info.filterCottonExpiredDays in 1..7) {
                val ignoreTimeKey = buildKeyWithDeviceInfo("ventilator_supply_filter_ignore_time", d)
                val ignoreTime = dataStoreUtils.getData(ignoreTimeKey, "")
                val time = TimeUtils.getDateStrYmd(System.currentTimeMillis(), TimeUtils.YMD_DATE)
                LogUtils.d("过滤棉 ignoreTime = $ignoreTime, time = $time")
                // The two dates are compared as strings, so the order follows the date only if the
                // format keeps a fixed width with the year first.
                if (time > ignoreTime) {
                    res.invoke(true, 0, 1)
                } else {
                    LogUtils.d("过滤棉当天已经忽略提醒， ignore = $ignoreTime")
                }
            } else {
                // Remaining days below 0 or above 7 give no reminder.
                if (info.filterCottonExpiredDays == 0) {
                    res.invoke(true, 0, 0)
                }
            }
        }
        // 面罩
        val maskSwitchKey = buildKeyWithDeviceInfo("ventilator_supply_mask_switch", d)
        // Same checks as filter cotton, using the mask keys and code 1.
        if (dataStoreUtils.getData(maskSwitchKey, false)) {
            if (info.faceShieldExpiredDays in 1..7) {
                val ignoreTimeKey = buildKeyWithDeviceInfo("ventilator_supply_mask_ignore_time", d)
                val ignoreTime = dataStoreUtils.getData(ignoreTimeKey, "")
                val time = TimeUtils.getDateStrYmd(System.currentTimeMillis(), TimeUtils.YMD_DATE)
                LogUtils.d("面罩 ignoreTime = $ignoreTime, time = $time")
                if (time > ignoreTime) {
                    res.invoke(true, 1, 1)
                } else {
                    LogUtils.d("面罩当天已经忽略提醒， ignore = $ignoreTime")
                }
            } else {
                if (info.faceShieldExpiredDays == 0) {
                    res.invoke(true, 1, 0)
                }
            }
        }
        // 管道
        val tubeSwitchKey = buildKeyWithDeviceInfo("ventilator_supply_tube_switch", d)
        // Same checks again, using the tubing keys and code 2.
        if (dataStoreUtils.getData(tubeSwitchKey, false)) {
            if (info.respiratoryTubingExpiredDays in 1..7) {
                val ignoreTimeKey = buildKeyWithDeviceInfo("ventilator_supply_tube_ignore_time", d)
                val ignoreTime = dataStoreUtils.getData(ignoreTimeKey, "")
                val time = TimeUtils.getDateStrYmd(System.currentTimeMillis(), TimeUtils.YMD_DATE)
                LogUtils.d("管道 ignoreTime = $ignoreTime, time = $time")
                if (time > ignoreTime) {
                    res.invoke(true, 2, 1)
                } else {
                    LogUtils.d("呼吸管道当天已经忽略提醒， ignore = $ignoreTime")
                }
            } else {
                if (info.respiratoryTubingExpiredDays == 0) {
                    res.invoke(true, 2, 0)
                }
            }
        }
    }

    fun syncVentilatorDeviceForUser(appShareVM: AppShareViewModel) {
        LogUtils.d("syncVentilatorDeviceForUser")
        // Does nothing when no current device is set.
        appShareVM.curDevice.value?.let { curDevice ->
            LogUtils.d("当前设备 ${curDevice.deviceName}")
            launch(
                block = {
                    repository.getBoundDeviceList(LoginHelper.userId)?.let { response ->
                        when (response) {
                            is Response.Success -> {
                                // A bound device matches only when both serial number and type
                                // agree.
                                val findDevice = response.data?.filter { data ->
                                    data.deviceSn == curDevice.deviceSn && data.deviceType == curDevice.deviceType
                                }
                                // A null list gives null here and keeps the device, so only a
                                // non-null list without a match triggers the local delete; errors
                                // are ignored.
                                if (findDevice?.isEmpty() == true) {
                                    localDeleteDeviceAndChangeCurDevice(appShareVM, curDevice)
                                }
                            }
                            is Response.Error -> {}
                        }
                    }
                },
                onError = {}
            )
        }
    }

    private fun localDeleteDeviceAndChangeCurDevice(appShareVM: AppShareViewModel, curDevice: DeviceInfo) {
        LogUtils.d("localDeleteDeviceAndChangeCurDevice")
        // 删除数据库的设备数据
        // 读取数据库，有其它设备数据，就选另一个作为当前设备，全部删除，就清除当前设备数据
        viewModelScope.launch {
            val deviceList = repository.queryDeviceInfoList(LoginHelper.userId)
            // Devices marked current sort first, then any device with the removed serial number is
            // dropped, so the next current device is the first remaining one, or null if none
            // remain.
            val nextDevice = deviceList.sortedByDescending { device ->
                device.isCurrent
            }.filter {
                it.deviceSn != curDevice.deviceSn
            }.firstOrNull()
            LogUtils.d("next Device = $nextDevice")
            // 切换使用设备
            appShareVM.updateDBCurrentDevice(nextDevice)
            // 删除设备缓存
            repository.deleteDevice(curDevice)
        }
    }

}
