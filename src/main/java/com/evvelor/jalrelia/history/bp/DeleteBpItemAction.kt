/*
 * Deletes the single BpData node at a list position, showing the loading view first.
 */
package com.evvelor.jalrelia.history.bp

import com.chad.library.adapter.base.entity.node.BaseNode
import com.jalrelia.db.room.BpData

internal class DeleteBpItemAction(
    private val position: Int,
    private val activity: BpListActivity,
    private val node: BaseNode
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when position is past the end of the adapter data; a node that is not a
        // BpData makes the cast throw.
        if (position < activity.adapter.data.size) {
            activity.showLoadingView(true)
            activity.viewModel.deleteBpData(node as BpData)
        }
    }
}
