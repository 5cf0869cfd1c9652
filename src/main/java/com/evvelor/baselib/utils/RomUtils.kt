/*
 * Maker checks lower-case Build.MANUFACTURER and Build.BRAND and look for substrings; a listed
 * name found in either field answers true.
 */
package com.evvelor.baselib.utils

import android.os.Build

/**
 * The phone maker, read from Build.MANUFACTURER and Build.BRAND.
 */
object RomUtils {

    private fun isBrand(vararg names: String): Boolean {
        val maker = Build.MANUFACTURER?.lowercase() ?: ""
        val brand = Build.BRAND?.lowercase() ?: ""
        return names.any { maker.contains(it) || brand.contains(it) }
    }

    @JvmStatic
    fun isXiaoMi(): Boolean = isBrand("xiaomi", "redmi")

    /**
     * Realme and OnePlus devices also count as Oppo.
     */
    @JvmStatic
    fun isOppo(): Boolean = isBrand("oppo", "realme", "oneplus")

    @JvmStatic
    fun isVivo(): Boolean = isBrand("vivo")
}
