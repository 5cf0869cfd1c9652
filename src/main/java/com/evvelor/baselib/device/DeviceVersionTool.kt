package com.evvelor.baselib.device

import android.text.TextUtils

object DeviceVersionTool {

    fun isNewOxyLink(model: Int, softwareVer: String): Boolean {
        if (model != 10) return false
        if (TextUtils.isEmpty(softwareVer)) return false
        val stVersion = softwareVer
        if (!stVersion.contains(".")) return false
        // Compared part by part as integers against 1.1.1, the minimum accepted; missing parts
        // count as 0, and any non-digit part makes parseInt throw.
        val parts = stVersion.split(".").map { Integer.parseInt(it) }
        for ((i, min) in listOf(1, 1, 1).withIndex()) {
            val part = parts.getOrElse(i) { 0 }
            if (part != min) return part > min
        }
        return true
    }
}
