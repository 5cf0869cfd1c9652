/*
 * Keeps the Lem device's stored M1Config observable, and writes the device info and its config to
 * the database when the device reports its info. lemConfig is backed by a lazily created
 * MediatorLiveData. Creating it starts a coroutine that collects the repository's config flow for
 * the current device. onReceiveDeviceInfo updates the DeviceInfo row and then inserts the
 * converted config.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.LemBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertToLemConfig
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.LemDashboardFragment
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.M1Config
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LemMainViewModel() : BaseBleHomeViewModel() {

    /**
     * Created on the first read of lemConfig, and that read is what starts the collecting
     * coroutine.
     */
    private val _lemConfig by lazy {
        MediatorLiveData<M1Config>().apply {
            initLemConfig()
        }
    }
    val lemConfig: LiveData<M1Config>
        get() = _lemConfig

    override fun toUploadData(context: Context) {}

    override fun clearMeasureCorrelation() {
    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {
    }

    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        return null
    }

    override fun setDashboardFragment(model: Int): Fragment {
        return LemDashboardFragment()
    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        // The cast below throws ClassCastException if event.data is not a
        // LemBleResponse.DeviceInfo.
        LogUtils.d("onReceiveDeviceInfo device=$device")
        //将设备信息和设备本地配置写入到数据库
        device?.let { device ->
            val info = event.data as LemBleResponse.DeviceInfo

            val deviceInfo = DeviceInfo(
                deviceName = device.deviceName,
                deviceType = device.deviceType,
                mac = device.mac,
                userId = device.userId,
            )
            // Marks this device as the current one in the row passed to updateDeviceInfo.
            deviceInfo.isCurrent = true
            // The device row is updated before the config insert, because both run in order in one
            // coroutine.
            viewModelScope.launch {
                repository.updateDeviceInfo(deviceInfo)

                // The config is keyed by the same name and MAC that initLemConfig passes to
                // getM1Config.
                val config = info.convertToLemConfig(deviceInfo.deviceName, deviceInfo.mac)
                  repository.insertM1Configs(config)

            }
        }

    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig")
    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {

    }

    private fun initLemConfig() {

        viewModelScope.launch {
            // The device is read once, when the coroutine starts; if it is null then, no config is
            // ever collected and lemConfig stays without a value.
            device?.let { device ->
                val m1Config =
                    repository.getM1Config(device.deviceName, device.mac)
                // collectLatest keeps running until viewModelScope is cancelled, writing each
                // emitted config to _lemConfig.
                m1Config.collectLatest {
                    _lemConfig.value = it
                }
            }
        }
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }
}
