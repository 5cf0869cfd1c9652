/*
 * Static helpers that measure text with a Paint, convert between dp and pixels, read the window
 * size on old and new Android versions, and format dates.
 */
package com.evvelor.baselib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.util.DisplayMetrics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs

class Utils {
    companion object {
        fun getStringWidth(paint: Paint, str: String): Float {
            return paint.measureText(str)
        }

        fun getStringHeight(paint: Paint): Float {
            val fm = paint.fontMetrics
            // fontMetrics.top is negative above the baseline and bottom is positive below it, so
            // their absolute values are summed; top -30 and bottom 8 give 38.
            return abs(fm.top) + abs(fm.bottom)
        }

        fun getStringTopHeight(paint: Paint): Float {
            return abs(paint.fontMetrics.top)
        }

        fun getStringBottomHeight(paint: Paint): Float {
            return abs(paint.fontMetrics.bottom)
        }

        fun convertDpToPixel(context: Context, dp: Float): Float {
            // Scale is densityDpi / 160; for example, 10 dp at 480 dpi gives 10 * 3 = 30 px.
            return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun convertPixelsToDp(context: Context, px: Float): Float {
            // Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
            return px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun getScreenWidth(activity: Activity): Int {

            // Below API 30 the display metrics give the app's display area; from API 30 the window
            // bounds include system bars, so the two branches can differ on the same device.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            } else {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                windowMetrics.bounds.width()
            }
        }

        fun getDateStr(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String {
            // A new SimpleDateFormat on each call keeps this formatter, which is not thread-safe,
            // from being shared between threads.
            return SimpleDateFormat(pattern, locale).format(date)
        }

        @Suppress("DEPRECATION")
        fun getScreenHeight(activity: Activity): Int {
            // Same version split as getScreenWidth, returning the height instead.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            } else {
                activity.windowManager.currentWindowMetrics.bounds.height()
            }
        }

    }

}
