/*
 * When invoked, stores the given list of body-fat records in the view model's all-weight-data
 * state.
 */
package com.evvelor.jalrelia.history.weight

import com.jalrelia.db.room.BodyFatData

class WeightAllDataUpdater(private val viewModel: WeightHistoryViewModel) {
    suspend operator fun invoke(list: List<BodyFatData>) {
        viewModel._weightAllData.value = (list)
    }
}
