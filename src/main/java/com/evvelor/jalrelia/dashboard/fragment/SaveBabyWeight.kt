/*
 * Stores a weight record through the fragment's home view model, then looks up the member's latest
 * stored record and passes it on. The first function awaits that record and calls doAfterBabySave
 * with it, while the second gives the lookup a SaveBabyWeightCallback.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import com.jalrelia.db.bodyfat.bean.BFData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.evvelor.jalrelia.home.viewmodel.WlFatHomeViewModel
import com.jalrelia.db.bodyfat.bean.LescaleData

internal suspend fun F1FatDashboardFragment.saveBabyWeight(weightData: BFData, member: UserData, info: DeviceInfo){
    // This cast throws ClassCastException if homeVM holds any other view model type.
    val vm = homeVM as F1FatHomeViewModel
    vm.saveWeightData(weightData, member, info)
    val bfData =vm.getLastWeightData(member.userId, member.memberId.toString())
    bfData?.let {
        doAfterBabySave(it)
    }
}

internal suspend fun saveBabyWeight(
    fragment: WlDashboardFragment,
    weightData: LescaleData, user: UserData, info: DeviceInfo
) {
    (fragment.homeVM as WlFatHomeViewModel).saveWeightData(weightData, user, info)
    (fragment.homeVM as WlFatHomeViewModel).getLastWeightData(
        user.userId,
        user.memberId.toString(),
        SaveBabyWeightCallback(fragment)
    )

}
