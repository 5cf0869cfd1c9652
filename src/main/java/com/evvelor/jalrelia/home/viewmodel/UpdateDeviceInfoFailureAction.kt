/*
 * Logs a fixed failure message for the device-info update and ignores the throwable.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils

class UpdateDeviceInfoFailureAction() {
    suspend operator fun invoke(e: Throwable) {
        LogUtils.d("云上设备信息更失败")
    }
}
