/*
 * A view model for the baby patch home screen that reacts to BLE interface events. Device-info
 * events are converted and saved as the current device. Config events are published through
 * LiveData and stored. Both handlers do nothing when device is null, and they write to repository
 * inside viewModelScope coroutines. Most other overrides are empty or return fixed values.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertBabyPatchConfig
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.BabyPatchDashboardFragment
import com.jalrelia.db.room.DeviceInfo

import kotlinx.coroutines.launch

class BabyPatchMainViewModel : BaseBleHomeViewModel() {


    /**
     * Written only by onReceiveDeviceConfig; observers read it through bbsmP1Config.
     */
    private val _bbsmP1Config = MutableLiveData<BbsmP1Config>()
    val bbsmP1Config: LiveData<BbsmP1Config> = _bbsmP1Config
    override fun clearMeasureCorrelation() {
    }

    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        // No stored file names are reported for this device.
        return null
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {
    }


    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        // Type, name, MAC and user id come from the current device rather than from the event.
        device?.let { preDeviceInfo ->
            val bleDeviceInfo = event.data as LepuDevice
            val deviceInfo = bleDeviceInfo.convertToDeviceInfo(
                preDeviceInfo.deviceType,
                preDeviceInfo.deviceName,
                preDeviceInfo.mac,
                preDeviceInfo.userId
            ).apply {
                // The saved record is flagged as the current device.
                isCurrent = true
            }
            viewModelScope.launch {
                repository.updateDeviceInfo(deviceInfo)
            }
        }
    }
    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
        device?.let {
            viewModelScope.launch {
                val data = event.data
                // Payloads of any other type are dropped without storing or publishing anything.
                if (data !is BbsmP1Config) {
                    return@launch
                }
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                _bbsmP1Config.value = data
                LogUtils.d("bbsmp1 Config  $data")
                // The stored config is tied to the current device's name and MAC.
                val babyPatchConfig = data.convertBabyPatchConfig(it.deviceName, it.mac)
                repository.insertBabyPatchConfig(babyPatchConfig)
                LogUtils.d("bbsmp1 Config $babyPatchConfig")
            }
        }
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {

    }

    override fun setDashboardFragment(model: Int): Fragment {
        // model is ignored, so every call gets a new dashboard of the same type.
        return BabyPatchDashboardFragment()
    }

    override fun <T> toSaveMeasureData(model: Int, data: T, scene: SCENE, onComplete: (String) -> Unit) {
    }

    override fun toUploadData(context: Context) {

    }


}
