/*
 * Logs the given BabySleepClipConfig at debug level, then passes it to the config DAO's update and
 * returns that Int.
 */
package com.evvelor.baselib.repository

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.config.BabySleepClipConfig

suspend fun Repository.updateBabySleepClipConfigRequest(
    data: BabySleepClipConfig
): Int {
    LogUtils.d("BabySleepClipConfig $data")
    return db.babySleepClipConfigDao().update(data)
}
