/*
 * When invoked, stores the given list of body-fat records in the view model's latest-records
 * state.
 */
package com.evvelor.jalrelia.history.weight

import com.jalrelia.db.room.BodyFatData

class LastBodyFatDataUpdater(private val viewModel: WeightHistoryViewModel) {
    suspend operator fun invoke(it: List<BodyFatData>) {
        viewModel._bodyFatDataLast.value = (it)
    }
}
