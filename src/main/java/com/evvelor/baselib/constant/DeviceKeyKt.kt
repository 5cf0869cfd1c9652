package com.evvelor.baselib.constant

import com.jalrelia.db.room.DeviceInfo

/**
 * A per-device settings key: "k" for userId "u" and serial "s" gives "k_u_s".
 */
fun buildKeyWithDeviceInfo(deviceInfo: DeviceInfo, key: String): String {
    return "${key}_${deviceInfo.userId}_${deviceInfo.deviceSn}"
}

@JvmName("buildKeyWithDeviceInfoOf")
fun DeviceInfo.buildKeyWithDeviceInfo(key: String): String = buildKeyWithDeviceInfo(this, key)
