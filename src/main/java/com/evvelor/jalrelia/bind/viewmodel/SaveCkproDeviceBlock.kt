/*
 * Replaces an old stored device with a new one once the bound-device update succeeds. On success
 * the old record is deleted locally, the new one is inserted, and then it is uploaded and made
 * current. An Error result reports a save failure for b, and a null or any other result does
 * nothing.
 */
package com.evvelor.jalrelia.bind.viewmodel

import android.app.Activity
import com.welsanex.blepro.objs.Bluetooth
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.delay

internal class SaveCkproDeviceBlock(
    private val viewModel: BindHomeViewModel,
    private val new: DeviceInfo,
    private val old: DeviceInfo,
    private val appShareViewModel: AppShareViewModel,
    private val b: Bluetooth,
    private val activity: Activity
) {
    suspend operator fun invoke() {
        viewModel.repository.updateBoundDeviceInfo(new)?.let {
            when (it) {
                is Response.Success -> {
                    viewModel.repository.deleteDevice(old)
                    delay(200)
                    viewModel.repository.insertDeviceInfo(new)
                    // Each call suspends in order, so upload and device switch start only after
                    // the local insert has finished.
                    viewModel.uploadDeviceAndChangeDevice(
                        appShareViewModel,
                        new,
                        b,
                        activity
                    )
                }

                is Response.Error -> {
                    it.exception
                    viewModel.saveFail(b)
                }

                else -> {}
            }
        }
    }
}
