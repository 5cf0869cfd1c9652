/*
 * Converts a server member list into local user rows and writes them one by one in the caller's
 * coroutine, awaiting each repository call in turn. Deleted members are dropped before indexing,
 * so the main-user flag goes to the first member still present. Existing rows are modified in
 * place and written back through the same insert call used for new rows. `onComplete` runs once,
 * after every member has been handled.
 */
package com.evvelor.baselib.mvvm.home

import com.evvelor.baselib.utils.toUserData
import com.jalrelia.db.room.UserData
import com.jalrelia.db.user.bean.RealmUserListDto
import kotlinx.coroutines.flow.firstOrNull

/**
 *
 * 更新网络返回的成员数据列表到本地数据库
 *
 * 1. 把成员列表 convert 为UserData列表.
 * 2. 判断数据本地是否已经有该用户了.
 *    - 如果没有, 则直接插入
 *    - 如果有, 则只更新除uid, memberId, userId,name之外对的其他字段
 *
 */
class UpdateMemberList2DbBlock(private val members: List<RealmUserListDto>, private val model: BaseNewHomeViewModel, private val onComplete: () -> Unit) {

    suspend operator fun invoke() {
        // Filtering comes first, so a deleted first entry does not take the main-user index.
        val userDataList = members.filterNot { it.isDelete }.map { it.toUserData() }

        userDataList.forEachIndexed { index, userData ->
            // 第一个肯定就是当前用户了.
            if (index == 0) {
                userData.isMainUser = true
            }

            // The user id comes first and the member id is passed as a string; only the first
            // emission of the lookup is used.
            val userDataOld = model.repository.getUserDataByMemberIdAndUserId(userData.userId, userData.memberId.toString()).firstOrNull()
            if (userDataOld == null) {
                // 如果本地没有. 就直接插入
                model.repository.insertUserData(userData)
            } else {
                // 如果本地已经有了, 就对除了uid, memberId, userId, name之外的数据进行更新.
                userDataOld.let {
                    it.isMainUser = userData.isMainUser
                    it.gender = userData.gender
                    it.birthday = userData.birthday
                    it.height = userData.height
                    it.weight = userData.weight
                    it.avatar = userData.avatar
                    it.isAiDefault = userData.isAiDefault
                    it.isHostUser = userData.isHostUser
                    it.targetWeight = userData.targetWeight
                    it.isSportsman = userData.isSportsman

                    it.isBaby = userData.isBaby
                }
                // Writes the modified existing object, so its stored uid, `memberId`, `userId` and
                // name are kept.
                model.repository.insertUserData(userDataOld)
            }
        }

        // Not reached if any repository call above throws.
        onComplete.invoke()
    }
}
