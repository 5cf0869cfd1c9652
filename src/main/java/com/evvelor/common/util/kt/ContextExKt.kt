/*
 * Returns the real size of the default display in pixels, with system bars included; getWidth
 * picks width or height.
 */
@file:JvmName("ContextExKt")

package com.evvelor.common.util.kt

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

fun Context.getScreen(getWidth: Boolean): Int {
    val w_manager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val p = Point()
    w_manager.defaultDisplay.getRealSize(p)
    return if (getWidth) p.x else p.y
}
