/*
 * Collects each emitted list of user records and publishes it as the view model's user list.
 */
package com.evvelor.jalrelia.history.bbclip

import com.jalrelia.db.room.UserData

import kotlinx.coroutines.flow.FlowCollector

class UserMembersCollector(
    private val viewModel: BbMonitorHistoryViewModel
) : FlowCollector<List<UserData>> {
    override suspend fun emit(value: List<UserData>) {
        viewModel._userList.value = value
    }
}
