/*
 * Publishes a given list of user members to the view model.
 */
package com.evvelor.jalrelia.history.lipids

import com.jalrelia.db.room.UserData

suspend fun LipidsHistoryViewModel.emitUserMembers(value: List<UserData>) {
    _userList.setValue(value)
}
