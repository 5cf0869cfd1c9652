/*
 * Deletes every selected BpData child from all adapter groups for the current user, then sets the
 * list state to 0.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData

internal class DeleteSelectedBp(
    private val activity: BpListActivity
) : Function0<Unit> {
    override fun invoke() {
        // A group with a null childNode contributes nothing; every child must be a BpData, or the
        // cast throws.
        val selectedItem = activity.adapter.data.flatMap { it.childNode ?: mutableListOf() }
            .map { it as BpData }
            .filter { it.isSelect }
            
        activity.showLoadingView(true)
        val currentUserId = activity.userData?.userId ?: ""
        activity.viewModel.deleteBpDatas(currentUserId, selectedItem)
        activity.updateListState(0)
    }
}
