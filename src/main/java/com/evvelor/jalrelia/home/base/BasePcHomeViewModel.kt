/*
 * Keeps the blood-pressure config for the logged-in user's current device in LiveData. On
 * construction it collects the current-device flow. Each non-null device restarts a second
 * collection of that device's config flow, so pc300Config follows the device that is current now.
 * The three overrides at the end have empty bodies.
 */
package com.evvelor.jalrelia.home.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mvvm.home.BaseBleHomeViewModel
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.BloodConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BasePcHomeViewModel : BaseBleHomeViewModel() {

    val _pc300Config = MutableLiveData<BloodConfig?>()
    val pc300Config: LiveData<BloodConfig?>
        get() = _pc300Config

    init{
        initBloodConfig()
    }

    /**
     * 初始化血压配置
     */
    private fun initBloodConfig() {
        viewModelScope.launch {
            repository.getCurrentDeviceInfoFlow(LoginHelper.userId).collect { info ->

                info ?: return@collect

                resetConfigFlow(info)
            }
        }
    }

    var configJob: Job? = null
    fun resetConfigFlow(info: DeviceInfo){
        // Cancelling the previous collection first stops a device that was selected earlier from
        // overwriting the new device's config with late emissions.
        configJob?.cancel()
        configJob = viewModelScope.launch {
            repository.getBloodConfigFlow(info.deviceName, info.mac).collect {
                LogUtils.d("pc300 config  $it")
                _pc300Config.value = it
            }
        }
    }


    override fun jumpToDetailOnBleDownloadFinish(fileName: String) {

    }

    override fun parseEventToCheckDeviceInfo(preDeviceInfo: DeviceInfo, event: InterfaceEvent) {

    }

    override fun toUploadData(context: Context) {

    }

}
