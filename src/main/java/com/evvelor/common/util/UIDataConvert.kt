package com.evvelor.common.util

import android.content.Context
import android.content.res.Resources

/**
 * dp to pixel conversion; without a context the system display metrics are used.
 */
object UIDataConvert {

    private fun density(context: Context?): Float =
        (context?.resources ?: Resources.getSystem()).displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Float = dp * density(context)

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = (dp * density(context) + 0.5f).toInt()
}
