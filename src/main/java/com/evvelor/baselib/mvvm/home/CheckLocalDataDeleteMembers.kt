/*
 * Passes the ids of list entries flagged as deleted to the view model, which removes them from the
 * local database for the logged-in user.
 */
package com.evvelor.baselib.mvvm.home

import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.user.bean.RealmUserListDto

internal class CheckLocalDataDeleteMembers(
    private val model: BaseNewHomeViewModel,
    private val list: List<RealmUserListDto>,
) {
    suspend fun run() {
        val userId = LoginHelper.getUserId()
        // Ids are widened to Long, and duplicates collapse in the set passed on below.
        val deletedIds = list.filter { it.isDelete }.map { it.id.toLong() }
        model.deleteMembersInDb(userId, deletedIds.toSet())
    }
}
