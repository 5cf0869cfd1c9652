/*
 * Keeps pc300Config following the blood config of whichever device is current for the logged-in
 * user. On construction it collects the current-device flow, and each non-null device restarts a
 * second collection that reads that device's config by name and MAC. The upload, device-check and
 * download-finish hooks do nothing here.
 */
package com.evvelor.jalrelia.home.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.BloodConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseBloodHomeViewModel : BaseBleHomeViewModel() {
    /**
     * Holds the running config collection so it can be cancelled when the device changes.
     */
    var configJob: Job? = null
    val _pc300Config = MutableLiveData<BloodConfig?>()
    val pc300Config: LiveData<BloodConfig?>
        get() = _pc300Config

    init {
        // Collection starts as soon as the view model exists and ends when viewModelScope is
        // cancelled.
        initBloodConfig()
    }

    private fun initBloodConfig() {
        viewModelScope.launch {
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId)
                .collect { deviceInfo ->
                    deviceInfo?.let { resetConfigFlow(it) }
                }
        }
    }

    private fun resetConfigFlow(deviceInfo: DeviceInfo) {
        // Without this cancel, the previous device's config flow could keep overwriting the value.
        configJob?.cancel()
        configJob = viewModelScope.launch {
            repository.getBloodConfigFlow(deviceInfo.deviceName, deviceInfo.mac)
                .collect {
                    // Setting value requires the main thread, which viewModelScope uses by
                    // default.
                    _pc300Config.value = it
                }
        }
    }

    override fun toUploadData(context: Context) {

    }

    override fun parseEventToCheckDeviceInfo(
        preDeviceInfo: DeviceInfo,
        event: InterfaceEvent
    ) {
    }

    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }
}
