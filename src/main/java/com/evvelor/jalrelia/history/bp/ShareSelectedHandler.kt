/*
 * Shares the selected BpData children, gathered from all adapter groups, as a PDF for index 0 or
 * as CSV for index 1.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

internal class ShareSelectedHandler(
    private val activity: BpListActivity
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Loading is shown only when a share starts.
        val selectedList = activity.adapter.data.flatMap { it.childNode ?: mutableListOf() }
            .map { it as BpData }
            .filter { it.isSelect }
            
        // With nothing selected, or with an index other than 0 or 1, nothing happens and the
        // loading view is never shown.
        if (selectedList.isNotEmpty()) {
            when (index) {
                0 -> {
                    activity.showLoadingView(true)
                    activity.sharePdf(selectedList)
                }
                1 -> {
                    activity.showLoadingView(true)
                    activity.shareCsv(selectedList)
                }
            }
        }
    }
}
