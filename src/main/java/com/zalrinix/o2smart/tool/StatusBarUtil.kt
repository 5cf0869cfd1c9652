/*
 * Gives an activity's status bar a solid colour.
 */
package com.zalrinix.o2smart.tool

import android.app.Activity
import android.view.WindowManager

/**
 * 状态栏颜色
 */
class StatusBarUtil {
    companion object {

        fun setColor(activity: Activity, color: Int) {
            val window = activity.window
            // The colour only shows once translucency is cleared and the window draws the system
            // bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }
}
