/*
 * Publishes the given users unchanged to the view model's user list state.
 */
package com.evvelor.jalrelia.history.bloodOxy

import com.jalrelia.db.room.UserData

internal suspend fun bloodOxyHistoryViewModelGetBoUserMembers(
    users: List<UserData>,
    model: BloodOxyHistoryViewModel
) {
    model._userList.value = users
}
