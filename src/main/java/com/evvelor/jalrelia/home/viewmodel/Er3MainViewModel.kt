/*
 * Exposes the ER3 config stored for the current device as LiveData and saves device info and
 * config received over BLE. The first read of er3Config starts a coroutine that follows the
 * current user's device, then that device's stored config, and pushes each config to observers.
 * onReceiveDeviceConfig only caches the config event; onReceiveDeviceInfo later reads it. A config
 * event must therefore arrive before the info event for anything to be written to the database.
 */
package com.evvelor.jalrelia.home.viewmodel

import android.content.Context
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertToDeviceInfo
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE
import com.evvelor.jalrelia.dashboard.fragment.Er3DashboardFragment
import com.evvelor.jalrelia.home.base.BaseEcgMainViewModel
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.Er3Config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Er3MainViewModel :BaseEcgMainViewModel() {

    private val _er3Config : MediatorLiveData<Er3Config> by lazy {
        // initEr3Config runs inside the lazy initializer, so database collection starts only when
        // er3Config is first read.
        MediatorLiveData<Er3Config>().also { initEr3Config() }
    }
    val er3Config : LiveData<Er3Config> get() = _er3Config

    private fun initEr3Config() {
        viewModelScope.launch {
            // collectLatest cancels the inner config collection whenever the current device
            // changes, so only the newest device's config is emitted; a null device emits nothing
            // and keeps the last value.
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId).collectLatest { device->
                LogUtils.d("initDuoEkConfig device=${device}")
                device?.let {
                    repository.getEr3Config(it.deviceName, it.mac).collectLatest { config->
                        LogUtils.d("initDuoEkConfig config=${config}")
                        _er3Config.value = config
                    }
                }
            }
        }
    }

    override fun clearMeasureCorrelation() {
        clearMeasureCorrelation?.invoke()
    }

    override suspend fun dbAllMeasureDataFileNames(): SparseArray<List<String>>? {
        return null
    }

    override fun <T> toSaveMeasureData(
        model: Int,
        data: T,
        scene: SCENE,
        onComplete: (String) -> Unit
    ) {

    }

    override fun toUploadData(context: Context) {

    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }

    override fun setDashboardFragment(model: Int): Fragment {
        return Er3DashboardFragment()
    }

    /**
     * The clearMeasureCorrelation override forwards to this callback and does nothing while it is
     * null.
     */
    var clearMeasureCorrelation: (()->Unit)? = null

    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo,
        event: InterfaceEvent
    ) {

    }

    override fun onReceiveDeviceInfo(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceInfo")
        // Nothing is saved unless a previous device is known; its type, name, mac and user id are
        // copied into the new record.
        device?.let { preDevice->
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val deviceInfo = (event.data as com.welsanex.blepro.ble.data.LepuDevice).convertToDeviceInfo(
                        preDevice.deviceType, preDevice.deviceName, preDevice.mac, preDevice.userId)
                    deviceInfo.isCurrent = true
                    val data = configEvent?.let {
                        val configData = it.data as com.welsanex.blepro.ble.data.Er3Config
                        Er3Config(deviceInfo.deviceName, deviceInfo.mac,
                        0, configData.isEuroStandard, configData.logo)
                    }?: return@withContext
                    repository.updateDeviceInfo(deviceInfo)
                    repository.insertEr3ConfigMergeHrSetting(data)
                    LogUtils.d("${"er3"} device=${deviceInfo} config=${data}")
                }
            }
        }
    }

    override fun onReceiveDeviceConfig(event: InterfaceEvent) {
        LogUtils.d("onReceiveDeviceConfig model=${model}" +
                " configEvent=${event}")
        // Only cached here; the next onReceiveDeviceInfo persists it.
        configEvent = event
    }

    /**
     * 恢复出厂设置后关闭自动重连，等待10秒后由APP主动重连
     */
    fun reconnectByFactoryReset(model: Int, toConnect: ()->Unit) {
        // Returns at once for models where isLepodPro is false.
        if (!BleControl.isLepodPro(model)) return
        viewModelScope.launch {
            LpBleUtil.setAutoConnect(model, false)
            // Suspends for 10000 ms without blocking. If the ViewModel is cleared first, the
            // coroutine is cancelled and toConnect never runs.
            delay(10000)
            LogUtils.d("恢复出厂设置后，关闭自动重连，等待10S后，APP主动重连")
            toConnect()
        }
    }
}
