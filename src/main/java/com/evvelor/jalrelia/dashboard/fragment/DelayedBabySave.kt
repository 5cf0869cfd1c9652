/*
 * Waits half a second, then derives a baby weight as the absolute difference between the view
 * model's total and adult step weights, with each missing value counting as 0.0.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import com.jalrelia.db.bodyfat.bean.BFData
import com.jalrelia.db.room.DeviceInfo
import kotlinx.coroutines.delay
import kotlin.math.abs

suspend fun F1FatDashboardFragment.delayedBabySave(
    weightData: BFData,
    info: DeviceInfo
) {
    delay(500)
    val vm = homeVM as F1FatHomeViewModel
    val analWeight = abs((vm.stepAllWeight.value?.weight ?: 0.0) - (vm.stepAdultWeight.value?.weight ?: 0.0))
    // Only differences above 2.0 are saved automatically: 70.5 and 65.0 give 5.5, which is saved,
    // while 66.0 and 65.0 give 1.0, which goes to the save dialog instead.
    if (analWeight > 2.0) {
        // difference between the total and the adult weight is saved as the baby's weight
        weightData.weight = analWeight
        delay(2 * 1000)
        // With no current member, nothing is saved and the baby step stays unreset.
        val user = appShareVM.curMember.value ?: return
        vm.saveWeightData(
            weightData = weightData, userData = user,
            deviceInfo = info
        )
        vm.getLastWeightData(user.userId, user.memberId.toString())?.let {
            doAfterBabySave(it)
        }
        vm.resetBabyStep()
    } else {
        weightData.weight = analWeight
        activity?.let { showSaveBabyWeightDialog(it, appShareVM.curModel, weightData, info) }
    }
}
