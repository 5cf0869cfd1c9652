/*
 * Loads the stored UserData for userDataId, or starts a fresh one when the id is empty or no
 * record is found. It then overwrites the fields with the given values and selections and saves
 * the result as a new or edited member.
 */
package com.jalrelia.user.mine.ui.manager

import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.UserData

internal suspend fun UserInformationActivity.saveUserInformation(userName: String, userGender: String, userBirthday: String, userHeight: String, userWeight: String) {
    val userData: UserData = if (userDataId.length <= 0) {
        UserData()
    } else {
        viewModel.getCurrentUserData(userDataId.toLong()) ?: UserData()
    }
    userData.userId = LoginHelper.getUserId()
    userData.memberId = userData.memberId
    userData.name = userName
    userData.gender = userGender
    userData.birthday = userBirthday
    userData.height = userHeight
    userData.weight = userWeight
    userData.targetWeight = selectTgWeight
    userData.isSportsman = selectWeightMode == 1
    userData.isBaby = selectWeightMode == 2
    // Member ids longer than 10 digits belong to members not yet saved
    if (userData.memberId.toString().length > 10) {
        saveNewMemberInfo(userData)
    } else {
        saveEditMemberInfo(userData)
    }
}
