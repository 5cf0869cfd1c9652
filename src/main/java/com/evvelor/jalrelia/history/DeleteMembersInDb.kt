/*
 * Logs the given member ids, then deletes those members for one user from the local repository.
 */
package com.evvelor.jalrelia.history

import com.blankj.utilcode.util.LogUtils

internal suspend fun BaseHistoryViewModel.deleteMembersInDb(
    memberIds: Set<Long>,
    userId: String
) {
    LogUtils.d("本地删除服务器已不存在的成员, ${memberIds.joinToString()}")
    repository.deleteByUserIdAndMemberIds(userId, memberIds.toList())
}
