package com.evvelor.jalrelia.dashboard.fragment

import com.evvelor.jalrelia.home.viewmodel.WlFatHomeViewModel
import com.jalrelia.db.bodyfat.bean.LescaleData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData

/**
 * Saving comes before reading the last record, so the callback can receive the newly stored
 * measurement.
 */
internal suspend fun saveBabyWeight(
    fragment: WlDashboardFragment,
    weightData: LescaleData, user: UserData, info: DeviceInfo
) {
    (fragment.getHomeVM() as WlFatHomeViewModel).saveWeightData(weightData, user, info)
    (fragment.getHomeVM() as WlFatHomeViewModel).getLastWeightData(
        user.userId,
        user.memberId.toString(),
        SaveBabyWeightCallback(fragment)
    )

}
