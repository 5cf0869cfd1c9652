/*
 * Handles a freshly loaded BpData list: it hides loading, replaces the activity's data and
 * reapplies the current filter.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

internal class BpListLoadedHandler(
    private val model: BPHistoryViewModel,
    private val activity: BpListActivity
) : Function1<List<BpData>, Unit> {
    override fun invoke(bpDataList: List<BpData>) {
        model.showLoadingView(false)
        // Clearing before adding replaces the list, so repeated loads never duplicate rows.
        activity.data.clear()
        activity.data.addAll(bpDataList)
        activity.updateFilter(activity.days, activity.start, activity.end)
    }
}
