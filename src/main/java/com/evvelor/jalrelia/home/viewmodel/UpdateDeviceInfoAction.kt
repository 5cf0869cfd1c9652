/*
 * Pushes the connected device's info to the repository's bound-device update and logs whether the
 * cloud update succeeded or failed.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo

class UpdateDeviceInfoAction(private val viewModel: CkProMainViewModel, private val connectDevice: DeviceInfo) {
    suspend operator fun invoke() {
        // A null result logs nothing.
        viewModel.repository.updateBoundDeviceInfo(connectDevice)?.run {
            when (this) {
                is Response.Success -> LogUtils.d("云上设备信息更新成功")
                is Response.Error -> LogUtils.d("云上设备信息更失败")
            }
        }
    }
}
