/*
 * Logs both users; only when an old user exists does it copy the new userId onto it, move the
 * current-member flag to the new user and save both in one insert.
 */
package com.evvelor.jalrelia.history

import com.blankj.utilcode.util.LogUtils
import com.jalrelia.db.room.UserData

internal suspend fun setCurMemberUpdate(
    oldUser: UserData?,
    newUser: UserData,
    viewModel: BaseHistoryViewModel
) {
    LogUtils.e("old userId == ${oldUser?.userId} | memberId == ${oldUser?.memberId}")
    LogUtils.e("new userId == ${newUser.userId} | memberId == ${newUser.memberId}")
    oldUser?.apply {
        userId = newUser.userId
        isCurMember = false
        newUser.isCurMember = true
        viewModel.repository.insertUsers(listOf(this, newUser))
    }
}
