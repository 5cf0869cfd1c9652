/*
 * Writes a given temperature list into the view model's main temperature-data state when invoked.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.TempData

class TempDataUpdater(private val viewModel: TempHistoryViewModel) {
    suspend operator fun invoke(list: List<TempData>) {
        viewModel._tempData.value = list
    }
}
