/*
 * Collects lists of UserData from a flow and stores each emission in the view model's _userList.
 */
package com.evvelor.jalrelia.history.bp

import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.FlowCollector

class UserMembersCollector(
    private val model: BPHistoryViewModel
) : FlowCollector<List<UserData>> {
    override suspend fun emit(value: List<UserData>) {
        model._userList.value = value
    }
}
