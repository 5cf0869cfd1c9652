/*
 * Forwards each emitted user list into the view model's _userList, replacing the previous list.
 */
package com.evvelor.jalrelia.history.ecg

import com.jalrelia.db.room.UserData

import kotlinx.coroutines.flow.FlowCollector

internal class UserMembersCollector(private val viewModel: EcgHistoryViewModel): FlowCollector<List<UserData>> {

    override suspend fun emit(value: List<UserData>) {
        viewModel._userList.value = value
    }
}
