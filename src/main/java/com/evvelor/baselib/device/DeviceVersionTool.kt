package com.evvelor.baselib.device

import android.text.TextUtils

object DeviceVersionTool {

    fun isNewOxyLink(model: Int, softwareVer: String): Boolean {
        if (model != 10) return false
        if (TextUtils.isEmpty(softwareVer)) return false
        val stVersion = softwareVer
        if (!stVersion.contains(".")) return false
        // 1.1.1 is the minimum accepted.
        return isVersionAtLeast(stVersion, "1.1.1")
    }

    /** Compares dotted versions part by part as integers; missing parts count as 0, and any non-digit part throws. */
    fun isVersionAtLeast(versionString: String, minVersion: String): Boolean {
        val cur = versionString.split(".").map { it.toInt() }
        val min = minVersion.split(".").map { it.toInt() }
        for (i in 0 until maxOf(cur.size, min.size)) {
            val c = cur.getOrElse(i) { 0 }
            val m = min.getOrElse(i) { 0 }
            if (c != m) return c > m
        }
        return true
    }
}
