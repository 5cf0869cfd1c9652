/*
 * Suspending Repository extension that hands all four arguments unchanged to
 * deviceInfoDao().updateDeviceCode.
 */
package com.evvelor.baselib.repository

suspend fun Repository.setDeviceBranchCodeRequest(
    userId : String,
    deviceName : String,
    deviceSn : String,
    branchCode : String
) {
    db.deviceInfoDao().updateDeviceCode(userId, deviceName, deviceSn, branchCode)
}
