/*
 * Sends the user's profile, with the target weight trimmed, through updateMemberExtend and mirrors
 * the outcome in _updateTargetWeight. A null result leaves that flag untouched.
 */
package com.evvelor.jalrelia.history.weight

import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.UserData

internal suspend fun WeightHistoryViewModel.runUpdateTargetWeight(userData: UserData) {
    repository.updateMemberExtend(
        userData.userId,
        userData.name,
        userData.gender,
        userData.birthday,
        userData.height,
        userData.weight,
        if (userData.isAiDefault) 1 else 0,
        userData.avatar,
        userData.memberId.toString(),
        userData.targetWeight.trim(),
        if (userData.isSportsman) 1 else 0,
        if (userData.isBaby) 1 else 0
    )?.also { result ->
        when (result) {
            is Response.Success -> {
                // The local user row is replaced only on success, so a failed update leaves the
                // stored row unchanged.
                repository.insertUserData(userData)
                _updateTargetWeight.value = true
            }

            is Response.Error -> {
                _updateTargetWeight.value = false
            }
        }
    }
}
