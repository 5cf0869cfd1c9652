package com.evvelor.baselib.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build

object SystemUtils {

    /**
     * A large or larger screen counts as a pad.
     */
    @JvmStatic
    fun isPad(context: Context): Boolean {
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @JvmStatic
    fun getAppVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getAppVersionCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
        } catch (e: Exception) {
            0
        }
    }

    /**
     * True when [current] is at least [required]; versions are compared part by part as numbers
     * ("1.1.10" is newer than "1.1.3"), and a part that is not a number counts as 0.
     */
    @JvmStatic
    fun isUpdateAvailable(current: String, required: String): Boolean {
        val cur = current.trim().split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val req = required.trim().split(".").map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(cur.size, req.size)) {
            val c = cur.getOrElse(i) { 0 }
            val r = req.getOrElse(i) { 0 }
            if (c != r) return c > r
        }
        return true
    }
}
