package com.evvelor.baselib.device

import android.text.TextUtils

object DeviceVersionTool {

    fun isNewOxyLink(model: Int, softwareVer: String): Boolean {
        if (model != 10) return false
        if (TextUtils.isEmpty(softwareVer)) return false
        val stVersion = softwareVer
        if (!stVersion.contains(".")) return false
        // Dots removed: "1.1.1" reads as 111, the minimum accepted; any non-digit makes parseInt
        // throw.
        val compareVersionStr = stVersion.replace(".", "")
        val compareVersion: Int = Integer.parseInt(compareVersionStr)
        return compareVersion >= 111
    }
}
