package com.evvelor.baselib.realm.dto

/**
 * Include Extensions：[checkUserInfoComplete] 校验用户 性别、出生日期、高度、体重等信息是否完善
 *                     [fitResValue] 处理各项值为空
 */

fun RealmUserListDto.checkUserInfoComplete(): Boolean {
    // Any blank field makes the profile incomplete. The first three are non-null, so only
    // emptiness is checked.
    if (id.isEmpty()) {
        return false
    }
    if (userId.isEmpty()) {
        return false
    }
    if (name.isEmpty()) {
        return false
    }
    if (gender.isNullOrEmpty()) {
        return false
    }
    if (dateBirth.isNullOrEmpty()) {
        return false
    }
    if (height.isNullOrEmpty()) {
        return false
    }
    if (weight.isNullOrEmpty()) {
        return false
    }
    return true
}

/**
 * Changes this object in place and returns it. The text "null" counts as missing. Height and
 * weight fall back to "0", which then passes checkUserInfoComplete.
 */
fun RealmUserListDto.fitResValue(): RealmUserListDto {
    if (avatar.isNullOrEmpty() || avatar == "null") {
        avatar = ""
    }
    if (dateBirth.isNullOrEmpty() || dateBirth == "null") {
        dateBirth = ""
    }
    if (gender.isNullOrEmpty() || gender == "null") {
        gender = ""
    }
    if (height.isNullOrEmpty() || height == "null") {
        height = "0"
    }
    if (weight.isNullOrEmpty() || weight == "null") {
        weight = "0"
    }

    return this
}
