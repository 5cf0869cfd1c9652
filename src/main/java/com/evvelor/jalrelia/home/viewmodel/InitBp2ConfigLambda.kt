/*
 * Collects the stored Bp2 config flow for the device's name and MAC into the view model; a null
 * device does nothing.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.DeviceInfo

suspend fun Bp2AiActivityViewModel.initBp2ConfigLambda(device: DeviceInfo?) {
    LogUtils.d("initBp2Config device=$device")
    device?.let { dev ->
        repository.getBp2ConfigFlow(dev.deviceName, dev.mac).collect(Bp2ConfigCollector(this))
    }
}
