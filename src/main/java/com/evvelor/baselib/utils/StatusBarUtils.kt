package com.evvelor.baselib.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController

object StatusBarUtils {

    /**
     * True when the status bar shows dark icons, i.e. the page has a light status bar.
     */
    @JvmStatic
    fun isLightStatusBars(activity: Activity): Boolean {
        val window = activity.window ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController ?: return false
            (controller.systemBarsAppearance and WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0
        } else {
            @Suppress("DEPRECATION")
            (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0
        }
    }
}
