/*
 * Publishes true while the repository's onlyPc300Data query, called with 68, returns an empty
 * list.
 */
package com.evvelor.jalrelia.history.lipids

import kotlinx.coroutines.flow.collectLatest

suspend fun LipidsHistoryViewModel.observeOnlyPc300Data(userId: String, memberId: String) {
    repository.onlyPc300Data(userId, memberId, 68).collectLatest {
        _onlyPc300Data.setValue(it.isEmpty())
    }
}
