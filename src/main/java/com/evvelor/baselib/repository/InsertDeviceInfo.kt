/*
 * Logs the names of deviceInfos entries with an empty uploadDeviceId, then stores only the
 * separate insert list through deviceInfoDao.
 */
package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.DeviceInfo

suspend fun Repository.insertDeviceInfo(deviceInfos: List<DeviceInfo>, insert: List<DeviceInfo>) {
    val filter = deviceInfos.filter { it.uploadDeviceId == "" }
    LogUtils.e("保存的设备没有ID  " + filter.map { it.deviceName })
    db.deviceInfoDao().insert(insert)
}
