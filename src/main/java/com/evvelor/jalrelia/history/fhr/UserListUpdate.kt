/*
 * Publishes the given user list to the view model's _userList state.
 */
package com.evvelor.jalrelia.history.fhr

import com.jalrelia.db.room.UserData

internal fun FetalHrHistoryViewModel.updateUserList(list: List<UserData>) {
    _userList.value = list
}
