/*
 * Gets a member id for a user and passes it to res. An existing user, or any user when not logged
 * in, is only stored locally and keeps its own memberId. A new user who is logged in is created
 * remotely first, then the converted record is stored and its id returned, or null on error or an
 * empty result.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.toUserData
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.UserData

internal suspend fun CkProMainViewModel.userGetMemberIdBlock(isNew:Boolean, userPair:UserData, res:(Long?) -> Unit) {
    // Existing member or not logged in: only store locally
    if (!isNew || !LoginHelper.hasLogin()) {
        repository.insertUserData(userPair)
        res(userPair.memberId)
        return
    }
    LogUtils.d("网络创建新成员 ${userPair.name}")
    // If createMemberExtend returns null, or the response is neither Success nor Error, res is
    // never called.
    createMemberExtend(userPair)?.let {
        when (it) {
            is Response.Success -> { it.data.let { dto ->
                if (dto == null) {
                    res(null)
                } else {
                    val userData = toUserData(dto)
                    // Copies the created id back onto the caller's userPair as well.
                    userPair.memberId = userData.memberId
                    LogUtils.d("本地创建新成员 ${userPair.name} ${userPair.memberId}")
                    repository.insertUserData(userData)
                    res(userPair.memberId)
                }
                            }
                        }
            is Response.Error -> { it.exception.run {
                res(null)
            }
            }
            else -> {}
        }
    }
}
