/*
 * Holds one measurement record: the phone, device and login fields are nullable strings defaulting
 * to empty, while measureTime has no default.
 */
package com.evvelor.baselib.buried

import java.util.Date

data class BuriedData(
    val isLogin: String? = "",
    val phoneLocation: String? = "",
    val phoneModel: String? = "",
    val phoneSystem: String? = "",
    val deviceType: String? = "",
    val deviceId: String? = "",
    val branchCode: String? = "",
    val measureTime: Date?,
    val measureLength: String? = "",
)
