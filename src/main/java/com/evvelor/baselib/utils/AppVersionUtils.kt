package com.evvelor.baselib.utils

import android.content.Context

object AppVersionUtils {

    /**
     * The app's version name, "" when it cannot be read.
     */
    @JvmStatic
    fun getVersionName(context: Context): String = SystemUtils.getAppVersion(context)
}
