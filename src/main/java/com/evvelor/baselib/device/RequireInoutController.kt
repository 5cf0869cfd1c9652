/*
 * Allows the heart-rate alarm only for model 147 with a qualifying branch code and a dotted
 * version that reads as at least 1030.
 */
package com.evvelor.baselib.device

import com.blankj.utilcode.util.LogUtils

object RequireInoutController {


    fun isSupportEr1WHrAlarm(model: Int, branchCode: String, softVersion: String): Boolean {
        LogUtils.d("branchCode = $branchCode,softVersion = $softVersion ")
        if (model != 147) return false
        if (!BranchCodeUtil.supportEr1WHrAlarm(branchCode)) return false
        if (!softVersion.contains(".")) return false
        val compareVersion: Int = Integer.parseInt(softVersion.replace(".", ""))
        LogUtils.d("it = $compareVersion")
        return compareVersion >= 1030
    }

}
