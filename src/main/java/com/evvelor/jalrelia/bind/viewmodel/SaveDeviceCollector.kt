/*
 * Handles each result emitted by the save-device flow. It first clears the view model's pending
 * configEvent. On success it uploads the saved DeviceInfo and switches to it, and on error it logs
 * the message and reports a save failure for b.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.flow.FlowCollector

internal class SaveDeviceCollector(
    private val viewModel: BindHomeViewModel,
    private val appShareViewModel: AppShareViewModel,
    private val b: Bluetooth,
    private val activity: Activity
) : FlowCollector<Response<DeviceInfo>> {
    override suspend fun emit(value: Response<DeviceInfo>) {
        // Cleared for every emission, including results that are neither Success nor Error.
        viewModel.configEvent = null
        if (value is Response.Success)
            viewModel.uploadDeviceAndChangeDevice(
                appShareViewModel,
                value.data, b, activity
            )
        if (value is Response.Error) {
            LogUtils.e("${value.exception.message}")
            viewModel.saveFail(b)
        }
    }
}
