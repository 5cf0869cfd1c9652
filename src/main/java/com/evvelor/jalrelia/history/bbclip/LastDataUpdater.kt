/*
 * Publishes a list of clip records as the view model's latest data.
 */
package com.evvelor.jalrelia.history.bbclip

import com.jalrelia.db.room.BbClipData

class LastDataUpdater(private val viewModel: BbMonitorHistoryViewModel) {
    suspend fun run(it: List<BbClipData>) {
        viewModel._dataLast.value = it
    }
}
