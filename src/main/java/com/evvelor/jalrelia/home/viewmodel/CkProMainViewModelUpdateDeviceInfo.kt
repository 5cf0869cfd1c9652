/*
 * Sends the connected device's info to the cloud repository only when the current device is
 * already marked uploaded. The outcome is only logged, whether success, error, or the failure
 * lambda passed to launch.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo

internal fun CkProMainViewModel.updateDeviceInfoIfUploaded(curDevice: DeviceInfo, connectDevice: DeviceInfo) {
    if (curDevice.isUploaded) launch({
        // The update sends connectDevice, not curDevice; curDevice only decides whether any update
        // happens.
        when (val res = repository.updateBoundDeviceInfo(connectDevice)) {
            is Response.Success -> res.data.run {
                LogUtils.d("云上设备信息更新成功")
            }

            is Response.Error -> res.exception.run {
                LogUtils.d("云上设备信息更失败")
            }

            else -> {}
        }
    }, { LogUtils.d("云上设备信息更失败") })
}
