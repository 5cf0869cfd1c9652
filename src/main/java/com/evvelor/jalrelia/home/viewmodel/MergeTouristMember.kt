/*
 * Creates one local tourist member on the server for the logged-in user, then moves the local
 * record and match data over to the id the server returns. On success, the old local row is
 * deleted and the member is reinserted under the current user id, marked as uploaded. Match
 * entries that point at the member's startMemberId are pointed at the new id. A shared counter,
 * guarded by a mutex, counts successes across calls, and UploadMergeDataWorker.updateData runs
 * once that count equals touristMembers.size. Failures are only logged and leave the counter
 * alone, so one failed member keeps the final update from running.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.UserMatchData
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.UploadMergeDataWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * 创建成员
 */
internal suspend fun HomeSelfViewModel.mergeTouristMember(
    member: UserData,
    userMatch: UserMatchData?,
    myMutex: Mutex,
    successCount: Ref.IntRef,
    touristMembers: List<UserData>,
    newMainMember: Ref.ObjectRef<UserData?>
) {
    repository.createMemberExtend(
        LoginHelper.userId,
        member.name,
        member.gender,
        member.birthday,
        member.height,
        member.weight,
        if (member.isAiDefault) 1 else 0,
        member.avatar,
        if (member.isHostUser) 1 else 0,
        member.targetWeight,
        if (member.isSportsman) 1 else 0,
        if (member.isBaby) 1 else 0
    )?.let { result ->
        when (result) {
            is Response.Success -> {
                result.data?.let {

                    // This delete uses the old userId and memberId, so it must run before the next
                    // lines reassign them.
                    repository.deleteByUserIdAndMemberId(
                        member.userId,
                        member.memberId.toString()
                    )
                    member.userId = LoginHelper.userId
                    member.isUploaded = true
                    member.memberId = it.id.toLong()
                    repository.insertUserData(member)
                    LogUtils.d("2.2.1服务器端新成员创建成功  ${member.toJson()}")
                    // 保存的时候，要检查数据，如果成员ID和旧的MemberId匹配上了，那么更新
                    userMatch?.data?.forEach { userMatchData ->
                        userMatchData.userId = member.userId
                        if (member.startMemberId == userMatchData.memberId1) {
                            userMatchData.memberId1 = member.memberId
                        }
                        if (member.startMemberId == userMatchData.memberId2) {
                            userMatchData.memberId2 = member.memberId
                        }
                    }
                    // The increment and the comparison happen together under the lock, so the call
                    // that reaches the total is the only one that runs updateData.
                    myMutex.withLock {
                        successCount.element += 1
                        if (successCount.element == touristMembers.size) {
                            LogUtils.d("全部本地成员已在云创建")
                            UploadMergeDataWorker.updateData(repository, LoginHelper.userId, newMainMember.element)
                            LogUtils.d("3 更新本地数据")
                        }
                    }
                } ?: LogUtils.d("2.2.1服务器端新成员创建失败")
            }

            is Response.Error -> {
                // Only a fixed message is logged here, and the success counter is left unchanged.
                result.exception
                LogUtils.e("创建成员失败")
            }
        }
    }
}
