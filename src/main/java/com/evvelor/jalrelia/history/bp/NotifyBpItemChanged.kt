/*
 * Refreshes one BpData row after it changes. On tab index 1, an item whose starFlag is 0 is
 * removed from its parent group; in every other case the row is only redrawn.
 */
package com.evvelor.jalrelia.history.bp

import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.jalrelia.db.room.BpData

internal class NotifyBpItemChanged(
    private val activity: BpListActivity,
    private val item: BpData,
    private val adapter: NodeTreeAdapter,
    private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        // Both conditions must hold; on any other tab an item with starFlag 0 stays in place and
        // is just redrawn.
        if (activity.binding.tabLayout.currentItemIndex == 1 && item.starFlag == 0) {
            val parentNode = activity.adapter.data[adapter.findParentNode(position)]
            val node = activity.adapter.data[position]
            adapter.nodeRemoveData(parentNode, node)
        } else {
            adapter.notifyItemChanged(position)
        }
    }
}
