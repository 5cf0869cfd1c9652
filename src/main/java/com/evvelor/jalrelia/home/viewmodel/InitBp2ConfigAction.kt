/*
 * Looks up the stored config flow for a device by its name and MAC and hands every emission to
 * InitBp2ConfigCollector; a null device is only logged.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.DeviceInfo

class InitBp2ConfigAction(private val viewModel : Bp2MainViewModel) {

    internal suspend operator fun invoke(device: DeviceInfo?) {
        LogUtils.d("initBp2Config device=$device")
        device?.let {
            // collect suspends the caller for as long as the repository flow keeps emitting.
            viewModel.repository.getBp2ConfigFlow(it.deviceName, it.mac).collect(InitBp2ConfigCollector(viewModel))
        }
    }
}
