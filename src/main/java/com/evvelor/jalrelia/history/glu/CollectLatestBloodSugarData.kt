/*
 * Streams one user's and member's blood sugar records between start and end into
 * getBloodSugarDataCollector, restarting on each newer emission.
 */
package com.evvelor.jalrelia.history.glu

import kotlinx.coroutines.flow.collectLatest

suspend fun GlucoseHistoryViewModel.collectLatestBloodSugarData(user: String, member: String, start: Long, end: Long) {
    repository.getBloodSugarData(userId = user, memberId = member, start = start, end = end).collectLatest {
        getBloodSugarDataCollector(it)
    }
}
