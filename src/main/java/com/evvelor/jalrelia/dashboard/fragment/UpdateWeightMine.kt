/*
 * Moves a weight record to the given user's member, then fetches that member's latest weight,
 * which WeightMineCallback passes to the fragment's doAfterSave.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.jalrelia.home.viewmodel.WlFatHomeViewModel
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData

internal suspend fun updateWeightMine(
    fragment: WlDashboardFragment,
    weightData: BodyFatData,
    user: UserData
){
    (fragment.homeVM as WlFatHomeViewModel).updateWeightDataMemberId(weightData, user)

    (fragment.homeVM as WlFatHomeViewModel).getLastWeightData(user.userId, user.memberId.toString(),
        WeightMineCallback(fragment, user)
    )
    // Posted with a 2000 ms delay and not awaited, so observers of this key receive true after the
    // function has returned.
    LiveEventBus.get<Boolean>("wl_to_upload_history").postDelay(true, 2000)
}
