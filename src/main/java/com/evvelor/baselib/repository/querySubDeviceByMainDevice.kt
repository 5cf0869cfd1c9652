/*
 * Reads from the Room database the sub devices stored under a main device, matched on its user id,
 * device name and serial number.
 */
package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SubDeviceInfo

fun Repository.querySubDeviceByMainDevice(device: DeviceInfo): List<SubDeviceInfo> {
    LogUtils.d("${device.userId},${device.deviceName},${device.deviceSn}")
    // A null DAO result becomes an empty list, so callers never receive null.
    return db.subDeviceDao().getSubDeviceInfoByMainDevice(device.userId, device.deviceName, device.deviceSn) ?: listOf()
}
