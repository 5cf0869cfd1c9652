/*
 * Moves a body-fat record to another member, then runs follow-up work on that member's latest
 * record and schedules a history upload.
 */
package com.evvelor.jalrelia.dashboard.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData

internal suspend  fun F1FatDashboardFragment.saveWeightMember(weightData: BodyFatData, newMember: UserData) {
    (homeVM as F1FatHomeViewModel).updateWeightUserMember(weightData, newMember)
    (homeVM as F1FatHomeViewModel).getLastWeightData(newMember.userId, newMember.memberId.toString())?.let {
        doAfterSave(newMember, it)
    }

    (homeVM as F1FatHomeViewModel).curMeasureState.value = 0

    // The event is delivered after 2000 ms.
    LiveEventBus.get<Boolean>("wl_to_upload_history").postDelay(true, 2000)
}
