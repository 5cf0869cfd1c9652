/*
 * Callback taking a DeviceInfo that converts the event's Bp2Config, together with the LepuDevice,
 * into a database config keyed by info's name and MAC, then saves it, publishes it and sets info
 * as the view model's device.
 */
package com.evvelor.jalrelia.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.mapper.ble2db.convertToDbBpwConfig
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveBpwConfigCallback(
    private val event: InterfaceEvent,
    private val info: DeviceInfo,
    private val lepuDevice: LepuDevice,
    private val viewModel: Bp2MainViewModel
) : (DeviceInfo) -> Unit {

    override fun invoke(res: DeviceInfo) {
        // The cast throws ClassCastException when event.data holds anything other than a
        // Bp2Config.
        val config = convertToDbBpwConfig(event.data as Bp2Config, info.deviceName, info.mac, lepuDevice)
        // Insert, publish and device update happen in this order off the main thread, which is why
        // postValue is used and the logged value can lag behind.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.insertBpConfig(config)
            viewModel._bp2Config.postValue(config)
            viewModel.device = info
            LogUtils.d("device updated....${viewModel.device} config=${viewModel._bp2Config.value}")
        }
    }

}
