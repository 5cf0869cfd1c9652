/*
 * Runs the DAO update for the user first, then inserts the given device with isCurrent set to
 * true.
 */
package com.evvelor.baselib.repository

import com.jalrelia.db.room.DeviceInfo

suspend fun Repository.setCurrentDeviceInfoInTransaction(userId: String, deviceInfo: DeviceInfo) {
    db.deviceInfoDao().updateCurrentDeviceInfo(userId)
    deviceInfo.isCurrent = true
    insertDeviceInfo(deviceInfo)
}
