/*
 * Persists received device info and its BpConfig through the repository, then posts the config and
 * records the device on the view model.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.config.BpConfig

suspend fun Bp2AiActivityViewModel.onReceiveDeviceInfo(
    deviceInfo: DeviceInfo,
    config: BpConfig,
) {
    repository.updateDeviceInfo(deviceInfo)
    repository.insertBpConfig(config)
    _bp2Config.postValue(config)
    device = deviceInfo
}
