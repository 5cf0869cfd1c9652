/*
 * Callback taking a DeviceInfo that turns the Bp2Config carried by the event into a database
 * config for info's name and MAC, stores it through the repository, publishes it in _bp2Config and
 * makes info the view model's current device.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertToDbConfig
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveBp2ConfigCallback(
    private val event: InterfaceEvent,
    private val info: DeviceInfo,
    private val bp2Device: Bp2DeviceInfo,
    private val viewModel: Bp2MainViewModel
) : (DeviceInfo) -> Unit {

    override fun invoke(res: DeviceInfo) {
        // The cast throws ClassCastException if event.data is not a Bp2Config.
        val config = (event.data as Bp2Config).convertToDbConfig(info.deviceName, info.mac, bp2Device)
        // Runs on the IO dispatcher, so the config is published with postValue; the log may still
        // print the old _bp2Config value because the posted one is applied later on the main
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.insertBpConfig(config)
            viewModel._bp2Config.postValue(config)
            viewModel.device = info
            LogUtils.d("device updated....${viewModel.device} config=${viewModel._bp2Config.value}")
        }
    }

}
