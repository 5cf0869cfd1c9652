/*
 * Deletes locally each record of data that is not in list, passing onDelete through to the view
 * model.
 */
package com.evvelor.jalrelia.history.ventilator

import com.jalrelia.db.room.VentilatorStatisticsDailyData

internal class VentilatorHistoryViewModelDeleteDataExcept(
    private val data: List<VentilatorStatisticsDailyData>,
    private val list: List<VentilatorStatisticsDailyData>,
    private val model: VentilatorHistoryViewModel,
    private val onDelete: (Boolean) -> Unit,
) {
    operator fun invoke() {
        // Records equal to an entry of list are kept; an empty list deletes all of data.
        model.localDelete(data - list.toSet(), onDelete)
    }
}
