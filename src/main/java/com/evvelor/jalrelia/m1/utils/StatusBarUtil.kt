package com.evvelor.jalrelia.m1.utils

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat

/**
 * 状态栏颜色: paints the status bar of the M1 screens.
 */
object StatusBarUtil {

    /** colorRes is a colour resource, e.g. R.color.color4A7ABF. */
    fun setColor(activity: Activity, colorRes: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }
}
