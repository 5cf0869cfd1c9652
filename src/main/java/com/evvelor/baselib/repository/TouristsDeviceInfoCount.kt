/*
 * The count comes straight from deviceInfoDao's userEmptyCount, with no filtering added here.
 */
package com.evvelor.baselib.repository

/**
 * 游客模式下的设备信息数量
 */
suspend fun Repository.touristsDeviceInfoCount(): Int {
    return db.deviceInfoDao().userEmptyCount()

}
