/*
 * Loads BpData for one user, member and start-to-end range from the view model's repository,
 * passing each emitted list to a BpDataSetter.
 */
package com.evvelor.jalrelia.history.bp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BpDataLoader(
    private val model: BPHistoryViewModel,
    private val userId: String,
    private val memberId: String,
    private val start: Long,
    private val end: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val setter = BpDataSetter(model)
        // collectLatest cancels a setter call still running when a newer list arrives.
        model.repository.getBpData(userId, memberId, start, end).collectLatest { list -> setter(list) }
    }
}
