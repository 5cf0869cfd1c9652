/*
 * Reads body-fat records for one user and member between start and end from the view model's
 * repository, and stores each list the flow emits in the view model's body-fat state.
 */
package com.evvelor.jalrelia.history.weight

import kotlinx.coroutines.flow.collectLatest

class GetBodyFatDataBlock(
    private val viewModel: WeightHistoryViewModel,
    private val userId: String,
    private val memberId: String,
    private val start: Long,
    private val end: Long
) {
    suspend operator fun invoke() {
        viewModel.repository.getBodyFatData(userId, memberId, start, end)
            .collectLatest {
                viewModel._bodyFatData.value = (it)
            }
    }
}
