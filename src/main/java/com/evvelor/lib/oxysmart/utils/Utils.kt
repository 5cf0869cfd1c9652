/*
 * Provides stateless helpers for drawing and display: scaling dp to pixels, measuring text with a
 * `Paint`, formatting dates with an optional calendar shift, and reading the app's version name.
 * The shifting date formatter moves the date and then passes it to the plain one.
 */
package com.evvelor.lib.oxysmart.utils

import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

class Utils {
    companion object {
        fun convertDpToPixel(context: Context, dp: Float): Float {
            val metrics = context.resources.displayMetrics
            // DENSITY_DEFAULT is 160, so at densityDpi 480 the factor is 3.
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun getStringWidth(paint: Paint, str: String): Float {
            return paint.measureText(str)
        }

        /**
         * `top` is negative because it lies above the baseline, and `bottom` is positive, so their
         * absolute values add up to the full line extent. For example, a top of -20 and a bottom
         * of 5 give 25.
         */
        fun getStringHeight(paint: Paint): Float {
            val fontMetrics = paint.fontMetrics
            return abs(fontMetrics.top) + abs(fontMetrics.bottom)
        }

        fun getStringTopHeight(paint: Paint): Float {
            return abs(paint.fontMetrics.top)
        }

        fun getStringBottomHeight(paint: Paint): Float {
            return abs(paint.fontMetrics.bottom)
        }

        fun getDateStr(
            date: Date,
            pattern: String,
            locale: Locale = Locale.getDefault()
        ): String {
            // A new `SimpleDateFormat` is built on each call, so no formatter instance is shared
            // between calls.
            return SimpleDateFormat(pattern, locale).format(date)
        }

        /**
         * The date moved by offset units of calendarField (a Calendar field), then formatted.
         */
        fun getDateStr(
            date: Date,
            pattern: String,
            calendarField: Int,
            offset: Int = 0,
            locale: Locale = Locale.getDefault()
        ): String {
            val cal = Calendar.getInstance()
            cal.time = date
            // For example, `Calendar.DAY_OF_MONTH` with an offset of -1 formats the previous day,
            // while an offset of 0 leaves the date unchanged. The calendar uses the default time
            // zone.
            cal.add(calendarField, offset)
            return getDateStr(cal.time, pattern, locale)
        }

        fun getVersionName(context: Context): String {
            var versionName = ""
            try {
                // Any exception, such as the package not being found, leaves the empty string in
                // place, and a null `versionName` also becomes "".
                versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
            }
            return versionName
        }
    }
}
