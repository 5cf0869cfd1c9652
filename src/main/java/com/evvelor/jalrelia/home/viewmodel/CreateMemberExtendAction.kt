/*
 * Sends a stored user's profile to the repository's createMemberExtend call, turning each boolean
 * flag into 1 or 0 for the request.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.jalrelia.db.room.UserData

class CreateMemberExtendAction(private val userData: UserData,private val viewModel: CkProMainViewModel) {
    suspend operator fun invoke() = userData.run {
        viewModel.repository.createMemberExtend(
            userId,name,gender,birthday,height,weight, if (isAiDefault) 1 else 0,avatar, if(isHostUser) 1 else 0,targetWeight,
            if (isSportsman) 1 else 0, if (isBaby) 1 else 0
        )
    }
}
