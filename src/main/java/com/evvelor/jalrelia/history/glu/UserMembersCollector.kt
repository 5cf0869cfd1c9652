/*
 * Collects user lists from a flow and publishes each one directly into the view model's _userList.
 */
package com.evvelor.jalrelia.history.glu

import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.FlowCollector

class UserMembersCollector(private val model: GlucoseHistoryViewModel): FlowCollector<List<UserData>> {
    override suspend fun emit(value: List<UserData>) {
        model._userList.value = value
    }
}
