/*
 * Publishes each lipid-record list the repository emits for one member between start and end.
 */
package com.evvelor.jalrelia.history.lipids

import kotlinx.coroutines.flow.collectLatest

suspend fun LipidsHistoryViewModel.collectBloodLipidsData(userId: String, memberId: String, start: Long, end: Long) {
    repository.getBloodLipidsData(userId, memberId, start, end).collectLatest {
        _bloodLipidsData.setValue(it)
    }
}
