/*
 * Converts a list of UserData into the device's LeBp2wUserList by passing it and the context to
 * UserInfoTool.leBp2wUserList.
 */
@file:JvmName("BpScanViewModelKt")

package com.evvelor.jalrelia.bind.viewmodel

import android.content.Context

import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.evvelor.baselib.user.UserInfoTool
import com.jalrelia.db.room.UserData

fun List<UserData>.convertToBp2wUserList(context: Context): LeBp2wUserList {
    return UserInfoTool.leBp2wUserList(this, context)
}
