/*
 * Turns BLE events from a Bioland glucose meter into stored records and home-screen updates.
 * Device-info events refresh the stored device row and battery. Each reading goes through
 * toSaveMeasureData, which may start the base file-list read, then saveSugarData, which finds the
 * current member, then saveData, which converts and inserts the record. Live readings
 * (isSendGetFile false) are also pushed to rtData and end the download flow, while readings
 * fetched from files are only stored.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse.GluData
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.mapper.ble2db.convertDeviceInfo
import com.evvelor.baselib.mapper.ble2db.convertSugarData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.BiolandBgmBleDownloadListener
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.BiolandBgmDashboardFragment
import com.evvelor.jalrelia.home.base.BaseBloodSugarHomeViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData

import java.util.Date

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class BiolandBGMHomeViewModel : BaseBloodSugarHomeViewModel(), BiolandBgmBleDownloadListener {

    /**
     * Written only for live readings in toSaveMeasureData, from viewModelScope on the main thread.
     */
    var _rtData = MutableLiveData<GluData>()
    val rtData: LiveData<GluData> = _rtData

    /**
     * The model argument is ignored, and every call builds a new BiolandBgmDashboardFragment.
     */
    override fun setDashboardFragment(model: Int): Fragment {
        return BiolandBgmDashboardFragment()
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        // Nothing is stored without a connected device, and the event data must be a
        // BiolandBgmBleResponse.DeviceInfo.
        device?.let { device ->
            val deviceInfo = event.data as BiolandBgmBleResponse.DeviceInfo
            deviceInfo.run {
                val deviceInfo = deviceInfo.convertDeviceInfo(device.deviceType, device.deviceName, device.mac, device.userId)
                deviceInfo.battery = battery
                // The meter's battery goes into the record and is reported with 0 as the second
                // BatteryInfo value. The record is marked current and then written asynchronously.
                batteryInfoChanged(BatteryInfo(battery, 0))
                deviceInfo.isCurrent = true

                viewModelScope.launch {
                    repository.updateDeviceInfo(deviceInfo)
                }
            }
        }
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {

    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {

    }


    /**
     * Returns null without a device. Otherwise every file name of this device's stored readings
     * for the logged-in user goes under key 0, so two stored records give one entry, key 0,
     * holding both names. If the repository returns null, key 0 holds null.
     */
    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        val device = device ?: return null
        val fileList = repository.getBloodSugarByDeviceSn(device.deviceSn, LoginHelper.userId)?.map {
            it.fileName
        }?.toMutableList()

        val sparseArray = SparseArray<List<String>>()
        sparseArray.put(0, fileList)
        return sparseArray
    }

    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, onComplete: (String) -> Unit) {
    }

    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, isSendGetFile: Boolean, onComplete: (String?) -> Unit) {
        LogUtils.d("bioland isSendGetFile :$isSendGetFile")
        val globalLoading = DialogUtils.getGlobalLoading()
        // The base file-list read starts unless a global loading dialog is already showing. Super
        // is called directly because this class's own onStartReadFileList does nothing.
        if (globalLoading == null) {
            super.onStartReadFileList(scene)
        } else if (!globalLoading.isShow) {
            super.onStartReadFileList(scene)
        }
        viewModelScope.launch {
            if (data is GluData) {
                // The range 19 until 707 accepts 19 to 706 inclusive. For example, 706 is saved
                // normally, while 707 or 18 is still inserted but flagged deleted.
                if (data.resultMg in 19 until 707) {
                    saveSugarData(data, isSendGetFile)
                } else {

                    saveSugarData(data, isSendGetFile, true)
                }

                // saveSugarData only launches a coroutine, so this success callback does not wait
                // for the insert.
                if (!isSendGetFile) {
                    _rtData.value = data
                    onBleDownloadFinish(true, scene, null)
                }
            }
        }
    }

    fun saveSugarData(data: GluData, isSendGetFile: Boolean, isErrorData: Boolean = false) {
        //保存数据到数据库
        viewModelScope.launch {
            // firstOrNull takes only the first value of the member flow. When logged in, a missing
            // member skips the save with only a log. When logged out, the save goes ahead even
            // with a null member.
            val curMember = repository.getCurMember(LoginHelper.userId).firstOrNull()
            if (LoginHelper.hasLogin()) {
                if (curMember != null) {
                    saveData(data, isSendGetFile, curMember, isErrorData)
                } else {
                    LogUtils.d("cur member is null")
                }
            } else {
                saveData(data, isSendGetFile, curMember, isErrorData)
            }
        }
    }

    private fun saveData(data: GluData, isSendGetFile: Boolean, curMember: UserData?, isErrorData: Boolean) {
        device?.let { device ->
            viewModelScope.launch {
                val sugarData = data.convertSugarData(device,curMember) // 根据需要转换为 BloodSugarData 类
                if (isErrorData) {
                    sugarData.isDeleted = true
                }
                // Live readings take the meal state currently chosen, while readings from files
                // keep the state set by the conversion.
                if (!isSendGetFile) {
                    sugarData.state = currentGluState //设置空腹,饭后
                }
                repository.insertUploadBloodSugarData(sugarData)
                // This is set only after the insert returns, and then the measure time and
                // duration are sent through requestBuried.
                lastSaveSugarData = sugarData
                LogUtils.d("bioland lastSaveSugarData :${lastSaveSugarData}")
                requestBuried(device, 4, Date(sugarData.measureTime), sugarData.measureDuration.toString())
            }
        } ?: LogUtils.d("cur device is null")

    }

    override fun onDisconnectedByMainDevice() {
        super.onDisconnectedByMainDevice()
        // Runs after the base disconnect handling, so this model's file-read state in BleControl
        // is reset for the next connection.
        BleControl.resetBiolandBgmGetFileState(model)

    }


    override fun onStartReadFileList(scene: SCENE) {
        // Reading is started from toSaveMeasureData through the base implementation.
    }
}
