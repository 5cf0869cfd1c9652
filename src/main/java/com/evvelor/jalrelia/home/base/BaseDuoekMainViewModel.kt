/*
 * Serves as the shared view model for ECG main screens that use the Duoek config table, sitting on
 * top of BaseEcgMainViewModel and its repository, device, model and configEvent members.
 * duoEkConfig follows the current user's device in the database and re-subscribes to that device's
 * config when the device changes. A config event must be stored by onReceiveDeviceConfig before
 * onReceiveDeviceInfo can persist anything. Saving measurements looks up the current member off
 * the main thread and hands off to saveData, which subclasses override.
 */
package com.evvelor.jalrelia.home.base

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.SwitcherConfig
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mapper.ble2db.convertToDuoekConfig
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.ecg.hr.HrDataConst
import com.evvelor.measure.ecg.hr.HrTaskHelper
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.dashboard.fragment.DuoekEcgDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.Er1EcgDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.Pc80EcgDashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.room.config.DuoekConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

abstract class BaseDuoekMainViewModel : BaseEcgMainViewModel() {


    /**
     * Built lazily, so the database subscription in initDuoEkConfig starts only on the first read
     * of duoEkConfig.
     */
    private val _duoEkConfig by lazy {
        MediatorLiveData<DuoekConfig>().apply {
            // 触发加载数据的方法
            initDuoEkConfig()
        }
    }
    val duoEkConfig: LiveData<DuoekConfig>
        get() = _duoEkConfig

    /**
     * Starts as true before anything posts to it.
     */
    val _is30sStart = MutableLiveData<Boolean>().apply {
        value = true
    }
    var is30sStart: LiveData<Boolean> = _is30sStart

    /**
     * collectLatest cancels the inner config collection whenever a new current device is emitted,
     * so only the latest device's config reaches _duoEkConfig. A null device emits nothing and
     * leaves the last value in place.
     */
    private fun initDuoEkConfig() {
        viewModelScope.launch {
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId).collectLatest {
                LogUtils.d("initDuoEkConfig device=$it")
                it?.let {
                    repository.getDuoEkConfigFlow(it.deviceName, it.mac).collect {
                        LogUtils.d("initDuoEkConfig config=$it")
                        _duoEkConfig.value = it
                    }
                }
            }
        }
    }

    /**
     * Returns null when no device is set, otherwise one list under key 0. Rows with measureTime 0
     * or less are dropped. For device type 8, a name "R12" yields ["R12", "a12"], while types 85
     * and 86 keep only "R12". replace swaps every "R" in the name, not just the first.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        val info = device ?: return null
        LogUtils.d("userId = ${LoginHelper.userId}")
        val list = repository.getEcgDataByDeviceSnAndUserId(info.deviceSn, LoginHelper.userId)
        val fileNames = ArrayList<String>()
        list.filter { it.measureTime > 0L }.map { it.fileName }.forEach {
            fileNames.add(it)
            // R 开头的文件同时加入把 R 换成 a 的文件名（85、86 类型除外）
            if (it.startsWith("R") && info.deviceType != 85 && info.deviceType != 86) {
                fileNames.add(it.replace("R", "a"))
            }
        }
        return SparseArray<List<String>>().apply {
            put(0, fileNames)
        }
    }

    /**
     * Models 8, 33, 149 and 165 map to the Duoek dashboard. Any other model goes to the PC80
     * dashboard if BleControl.isPc80B accepts it, otherwise to the Er1 dashboard.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        LogUtils.d("setDashboardFragment $model")
        return when (model) {
            8, 33, 149, 165 -> DuoekEcgDashboardFragment()
            else -> if (BleControl.isPc80B(model)) Pc80EcgDashboardFragment() else Er1EcgDashboardFragment()
        }
    }

    /**
     * Does nothing without a current device. The payload cast follows BleControl.isEr2(model), so
     * a payload of the other type throws a ClassCastException inside the coroutine.
     */
    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
        device?.let { deviceInfo ->
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    if (!BleControl.isEr2(model)) {
                        val lepuDevice = event.data as LepuDevice
                        val info = lepuDevice.convertToDeviceInfo(
                            deviceInfo.deviceType, deviceInfo.deviceName, deviceInfo.mac, deviceInfo.userId
                        )
                        info.isCurrent = true
                        // If no config event has arrived yet, it returns before updateDeviceInfo,
                        // so the device info is not saved either.
                        val currentConfigEvent = configEvent ?: return@withContext
                        val config = (currentConfigEvent.data as Er1Config).convertToDuoekConfig(
                            info.deviceName, info.mac, lepuDevice
                        )
                        repository.updateDeviceInfo(info)
                        repository.insertDuoEKConfig(config)
                        LogUtils.d("duoek device=$info config=$config")
                    } else {
                        val er2DeviceInfo = event.data as Er2DeviceInfo
                        val info = er2DeviceInfo.convertToDeviceInfo(
                            deviceInfo.deviceType, deviceInfo.deviceName, deviceInfo.mac, deviceInfo.userId
                        )
                        info.isCurrent = true
                        val currentConfigEvent = configEvent ?: return@withContext
                        // The ER2 config is repacked into a SwitcherConfig with four fields copied
                        // across, so both branches produce a DuoekConfig through
                        // convertToDuoekConfig.
                        val switcherConfig = SwitcherConfig()
                        val er2Config = currentConfigEvent.data as Er2Config
                        switcherConfig.switcher = er2Config.hrSwitch
                        switcherConfig.vector = er2Config.vector
                        switcherConfig.motionCount = er2Config.motion_count
                        switcherConfig.motionWindows = er2Config.motion_windows
                        val config = switcherConfig.convertToDuoekConfig(info.deviceName, info.mac, er2DeviceInfo)
                        repository.updateDeviceInfo(info)
                        repository.insertDuoEKConfig(config)
                        LogUtils.d("duoek device=$info config=$config")
                    }
                }
            }
        }
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig model=$model configEvent=${event.data}")
        // Only keeps the event. It is read later by onReceiveDeviceInfo, so the config must arrive
        // before the device info.
        configEvent = event
    }

    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, onComplete: (String) -> Unit) {

        LogUtils.d("toSaveMeasureData")
        // 保存数据
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Without login, saveData still runs and may get a null member. With login, a null
                // member skips saving and only logs. firstOrNull takes just the first emission of
                // the member flow.
                if (!LoginHelper.hasLogin()) {
                    saveData(model, data, repository.getCurMember(LoginHelper.userId).firstOrNull(), onComplete)
                } else {
                    repository.getCurMember(LoginHelper.userId).firstOrNull()?.let {
                        saveData(model, data, it, onComplete)
                    } ?: LogUtils.d("cur member is null")
                }
            }
        }
    }

    /**
     * Does nothing by default. Subclasses supply the actual saving and call onComplete themselves.
     */
    open suspend fun <T> saveData(
        model: Int, data: T, userData: UserData?, onComplete: (String) -> Unit
    ) {}

    /**
     * Resets the ECG, heart-rate, cache and heart-rate timer state together so the next
     * measurement starts empty.
     */
    override fun clearMeasureCorrelation() {
        EcgDataController.clear()
        HrTaskHelper.clearHrData()
        DataCache.clear()
        HrDataConst.clearHrTimer()
    }

    override fun toUploadData(context: Context) {
        UploadECGWorker.run(context, LoginHelper.userId)
    }

    /**
     * These three overrides are left empty in this class.
     */
    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {}

    override fun onEnterWithAddNewDevice(device: DeviceInfo?) {}

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {}

}
