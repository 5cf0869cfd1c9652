package com.evvelor.baselib.data.device

/**
 * A device record as the server stores it; deviceJson holds the device's own settings.
 */
data class DeviceDetail(
    val deviceId: String = "",
    val deviceSn: String = "",
    val deviceJson: String = "",
    val deviceName: String = ""
)
