/*
 * Pushes each user list emitted by the flow it collects into the view model's user-list state.
 */
package com.evvelor.jalrelia.history.temp

import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.FlowCollector

class UserMembersCollector(private val viewModel: TempHistoryViewModel) : FlowCollector<List<UserData>> {
    override suspend fun emit(value: List<UserData>) {
        viewModel._userList.value = value
    }
}
