/*
 * Static helpers on one companion: dp and pixel conversion from the display density, text extents
 * from a Paint's font metrics, chart axis date labels, date formatting in local time or UTC, and
 * the app's version name. Each call builds its own SimpleDateFormat, so no formatter is shared
 * between calls.
 */
package com.evvelor.bp.utils

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class Utils {
    companion object {
        fun convertDpToPixel(context: Context, dp: Float): Float {
            val metrics = context.resources.displayMetrics
            // DENSITY_DEFAULT is 160 dpi, so on a 480 dpi screen 10 dp gives 10 * 3 = 30 px;
            // convertPixelsToDp divides by the same factor.
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun convertPixelsToDp(context: Context, px: Float): Float {
            val metrics = context.resources.displayMetrics
            return px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun getScreenWidth(activity: Activity): Int {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

        fun getStringWidth(paint: Paint, str: String): Float {
            return paint.measureText(str)
        }

        fun getStringHeight(paint: Paint): Float {
            val fontMetrics = paint.fontMetrics
            // The top is negative (above the baseline) and the bottom positive, so their absolute
            // values add up to the full line height.
            return abs(fontMetrics.top) + abs(fontMetrics.bottom)
        }

        fun getStringTopHeight(paint: Paint): Float {
            return abs(paint.fontMetrics.top)
        }

        /**
         * size labels for a chart's x axis: the first is [date], each further one lies [span]
         * days before the previous. totalDay is the number of days the chart shows.
         */
        fun getDateList(
            date: Date,
            pattern: String,
            totalDay: Int,
            size: Int,
            span: Int,
            locale: Locale
        ): ArrayList<String> {
            val df = SimpleDateFormat(pattern, locale)
            val cal = Calendar.getInstance()
            cal.time = date
            val dateStringList: ArrayList<String> = arrayListOf()
            // The calendar is shifted in place, so the steps add up: size 5, span 7, totalDay 30
            // gives labels 0, 7, 14, 21 and 28 days back, while totalDay 20 stops after 0, 7 and
            // 14.
            for (i in 0 until size) {
                // no label beyond the chart's left edge
                if (i * span >= totalDay) {
                    break
                }
                // The first label is the given date itself; only later ones step back.
                if (i != 0) {
                    cal.add(Calendar.DAY_OF_MONTH, -span)
                }
                dateStringList.add(df.format(cal.time))
            }
            return dateStringList
        }

        fun getDateStr(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String {
            return SimpleDateFormat(pattern, locale).format(date)
        }

        fun getDateStr(time: Long, pattern: String, locale: Locale = Locale.getDefault()): String {
            return SimpleDateFormat(pattern, locale).format(Date(time))
        }

        /** Formats a time in UTC, as the device stores its record times. */
        fun getDateStrGMT0(time: Long, pattern: String, locale: Locale = Locale.US): String {
            return getDateStrGMT0(Date(time), pattern, locale)
        }

        fun getDateStrGMT0(date: Date, pattern: String, locale: Locale = Locale.US): String {
            val format = SimpleDateFormat(pattern, locale)
            format.timeZone = TimeZone.getTimeZone("GMT+0")
            return format.format(date)
        }

        fun getVersionName(context: Context): String {
            var versionName = ""
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // Any exception, a missing package included, leaves the result empty.
                versionName = info.versionName ?: ""
            } catch (e: Exception) {
            }
            return versionName
        }
    }
}
