/*
 * Sends the given device info to the repository's bound-device update and writes a debug log on
 * success. Any other response is dropped without logging or retrying.
 */
package com.evvelor.baselib.mvvm.home

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo

internal class UpdateBoundDeviceInfoAction(
    private val model: BaseNewHomeViewModel,
    private val newInfo: DeviceInfo,
) {
    public suspend fun run() {
        when (model.repository.updateBoundDeviceInfo(newInfo)) {
            is Response.Success -> {
                LogUtils.d("云上设备更新成功")
            }
            else -> {}
        }
    }
}
