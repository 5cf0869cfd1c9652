/*
 * Writes a given temperature list into the view model's latest-data state when invoked.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

class LastTempDataUpdater(private val viewModel: TempHistoryViewModel) {
    suspend operator fun invoke(list: List<TempData>) {
        viewModel._tempDataLast.value = list
    }
}
