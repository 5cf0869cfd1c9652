/*
 * Stores a device shared from remote locally, marks it as the current device in the shared view
 * model, and then finishes binding on the activity, in that order.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.AppShareViewModel
import com.jalrelia.db.room.DeviceInfo

internal class SaveRemoteSharedDeviceBlock(
    private val deviceInfo: DeviceInfo,
    private val viewModel: BindHomeViewModel,
    private val appShareViewModel: AppShareViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        LogUtils.d("remote device: ${deviceInfo}")
        viewModel.repository.insertDeviceInfo(deviceInfo)
        appShareViewModel.updateDBCurrentDevice(deviceInfo, true)
        viewModel.onBindFinish(activity)
    }
}
