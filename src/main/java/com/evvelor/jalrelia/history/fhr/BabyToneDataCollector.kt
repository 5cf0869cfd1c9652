/*
 * Feeds baby tone records for one user, member and time window into the view model's fetal heart
 * rate list.
 */
package com.evvelor.jalrelia.history.fhr

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FetalHrHistoryViewModel.collectBabyToneData(
    userId: String,
    memberId: String,
    startTime: Long,
    endTime: Long,
) {
    // collectLatest suspends until the flow completes, so the caller's coroutine stays busy.
    repository.getBabyToneData(userId, memberId, startTime, endTime).collectLatest {
        updateFetalHrData(it)
    }
}
