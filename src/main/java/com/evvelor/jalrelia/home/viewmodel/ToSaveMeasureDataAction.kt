/*
 * Saves a measurement of any type for a scene, with the save path chosen by login state and model
 * type. Logged-out users go through saveData with the first current member emitted, which may be
 * null. So do logged-in users whose model is neither Bp2Pro nor Bp3. Logged-in Bp2Pro or Bp3
 * models go through saveBp2ProMeasureData with the server member ids.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.download.SCENE
import kotlinx.coroutines.flow.firstOrNull

class ToSaveMeasureDataAction(
    private val modelType: Int,
    private val viewModel: Bp2MainViewModel,
    private val data: Any?,
    private val scene: SCENE,
    private val onComplete: (String) -> Unit,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        if (!LoginHelper.hasLogin()) {
            val newMember = viewModel.repository.getCurMember(LoginHelper.userId).firstOrNull()
            viewModel.saveData(
                modelType,
                data,
                newMember,
                onComplete
            )
        } else {
            // Scene is only forwarded on this branch, because the saveData calls take no scene.
            if (BleControl.isBp2Pro(modelType) || BleControl.isBp3(modelType)) {
                viewModel.saveBp2ProMeasureData(
                    viewModel.repository.getServerUserData(LoginHelper.userId)
                        .map { member ->
                            member.memberId
                        }, data, scene, onComplete
                )
            } else {
                // When logged in with no current member, null is passed, as in the logged-out
                // branch.
                val newMember = viewModel.repository.getCurMember(LoginHelper.userId).firstOrNull()
                // This only logs, and the null member still reaches saveData.
                if (newMember == null) LogUtils.d("cur member is null")
                viewModel.saveData(
                    modelType,
                    data,
                    newMember,
                    onComplete
                )
            }
        }
    }
}
