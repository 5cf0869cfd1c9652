/*
 * Saves one Bp2BleFile read from a device, with the save path chosen by login state and model
 * type. Logged-out users and logged-in non-Bp3 models go through saveData with the first emitted
 * current member. Logged-in Bp3 models go through saveBp2ProBpData with the member ids mapped from
 * getServerUserData and the view model's device. On that path onComplete is wrapped so a debug
 * line is logged first.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.welsanex.blepro.ble.data.Bp2BleFile
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.control.BleControl
import kotlinx.coroutines.flow.firstOrNull

class SaveReadDataAction(
    private val modelType: Int,
    private val viewModel: Bp2MainViewModel,
    private val data: Bp2BleFile,
    private val onComplete: (Any) -> Unit
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        if (!LoginHelper.hasLogin()) {
            val member = viewModel.repository.getCurMember(LoginHelper.userId).firstOrNull()
            viewModel.saveData(data, member, onComplete)
        } else if (BleControl.isBp3(modelType)) {
            // When device is null, nothing is saved and this action never invokes onComplete.
            viewModel.device?.also { deviceInfo ->
                viewModel.saveBp2ProBpData(
                    viewModel.repository.getServerUserData(LoginHelper.userId)
                        .map { member ->
                            member.memberId
                        },
                    data,
                    null,
                    deviceInfo, {},
                    SaveLastBpRecordCallback(onComplete)
                )
            }
        } else {
            val member = viewModel.repository.getCurMember(LoginHelper.userId).firstOrNull()
            viewModel.saveData(data, member, onComplete)
        }

    }
}
