/*
 * Builds a new UserData from the form fields and the activity's selections, then passes it to
 * saveNewMemberInfo.
 */
package com.jalrelia.user.mine.ui.manager

import com.blankj.utilcode.util.LogUtils
import com.evvelor.common.R
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.db.room.UserData

internal suspend fun UserInformationActivity.saveNewUserInformation() {
    val userModel = UserData()
    userModel.name = binding.userName.text.toString().trim()
    val gender = binding.userGender.text.toString()
    // Empty gender text stays empty, the male label maps to "1" and any other text maps to "2".
    userModel.gender = if (gender.isEmpty()) "" else if (gender == getString(R.string.male)) "1" else "2"
    val utcDate = TimeUtils.getUTCDate("${binding.userDateOfBirth.text} 00:00:00")
    // Midnight is appended to the shown date before it is converted to UTC. A null result stores
    // an empty birthday.
    userModel.birthday = utcDate ?: ""
    userModel.height = selectHeight.toString()
    val weight: String = if (selectWeight.toString().isEmpty() || selectWeight == 0.0f) {
        "0.0"
    } else {
        selectWeight.toString()
    }
    userModel.weight = weight
    userModel.targetWeight = selectTgWeight
    // Mode 1 marks a sportsman and mode 2 a baby. Mode 0 sets neither flag.
    userModel.isSportsman = selectWeightMode == 1
    userModel.isBaby = selectWeightMode == 2
    LogUtils.d("userAddSave avatar == " + userModel.avatar)
    saveNewMemberInfo(userModel)
}
