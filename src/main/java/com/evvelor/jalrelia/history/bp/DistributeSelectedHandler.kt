/*
 * Assigns every selected BpData child, gathered from all adapter groups, to the chosen user. It
 * shows loading, passes the user's id and the member id as a string to the view model, and then
 * sets the list state to 0.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.UserData

internal class DistributeSelectedHandler(
    private val activity: BpListActivity
) : Function1<UserData, Unit> {
    override fun invoke(userData: UserData) {
        val selectedItems = activity.adapter.data.flatMap { it.childNode ?: mutableListOf() }
            .map { it as BpData }
            .filter { it.isSelect }
            
        activity.showLoadingView(true)
        activity.viewModel.distributionBpData(
            userData.userId, 
            userData.memberId.toString(), 
            selectedItems
        )
        activity.updateListState(0)
    }
}
