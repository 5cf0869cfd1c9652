/*
 * Gathers stateless helpers for choosing the weight unit label from stored preferences or the
 * system language, converting between dp and pixels, measuring screen and text sizes, formatting
 * dates with SimpleDateFormat and rendering bytes as hex text. Each method builds its own
 * formatter, Calendar or DisplayMetrics per call, so calls share nothing except the top-level
 * HEX_ARRAY digit table, which both hex helpers read.
 */
package com.evvelor.lib.bodyfat.utils

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.DisplayMetrics
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Indexed by a nibble value from 0 to 15, giving that value's uppercase hex digit.
 */
val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

class Utils {
    companion object {
        /**
         * Returns the label string for the weight unit, and a stored CHANGE_WEIGHT_UNIT of 0
         * selects the language rule below.
         */
        fun changeUnitTag(context: Context): String {
            return if (BasePrefUtils.readIntPreferences(context, "CHANGE_WEIGHT_UNIT") == 0) {
                // The user never changed the weight unit, so it follows the system language
                if (Locale.getDefault().language == Locale.CHINESE.language) {
                    context.getString(R.string.bf_unit_weight_kg)
                } else {
                    context.getString(R.string.bf_unit_weight_lb)
                }
            } else {
                // Once the user has chosen, a stored CURRENT_BF_WEIGHT_UNIT of 1 gives kg and
                // every other value, including 0, falls back to lb.
                context.getString(
                    when (BasePrefUtils.readIntPreferences(
                        context,
                        "CURRENT_BF_WEIGHT_UNIT"
                    )) {
                        1 -> {
                            R.string.bf_unit_weight_kg
                        }
                        else -> {
                            R.string.bf_unit_weight_lb
                        }
                    }
                )
            }
        }

        /**
         *将一些特殊字符串编码,如","转换成"."
         * @param number String
         * @return String
         */
        fun changeNumberStr(number: String): String {
            // Every comma is replaced, so "1,5" becomes "1.5" and "1,234,5" becomes "1.234.5",
            // while input without commas is returned unchanged.
            if (number.contains(",")) return number.replace(",", ".")
            return number
        }

        fun convertDpToPixel(context: Context, dp: Float): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics
            // Scales by densityDpi over the 160 dpi baseline, so at 480 dpi, 10 dp gives 10 * 3 =
            // 30 px.
            return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun convertPixelsToDp(context: Context, px: Float): Float {
            val resources = context.resources
            val metrics = resources.displayMetrics
            // Inverse of convertDpToPixel, so at 480 dpi, 30 px gives 10 dp.
            return px / (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        }

        fun getScreenWidth(activity: Activity): Int {
            val dm = DisplayMetrics()
            // getMetrics fills dm with the default display's size in pixels.
            activity.windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

        fun getScreenHeight(activity: Activity): Int {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            return dm.heightPixels
        }

        fun getStringWidth(paint: Paint, str: String): Float {
            return paint.measureText(str)
        }

        fun getStringHeight(paint: Paint): Float {
            val fontMetrics = paint.fontMetrics
            // FontMetrics.top is negative above the baseline and bottom is positive below it, so a
            // top of -20 and a bottom of 5 give a height of 25.
            return abs(fontMetrics.top) + abs(fontMetrics.bottom)
        }

        fun getStringTopHeight(paint: Paint): Float {
            val fontMetrics = paint.fontMetrics
            return abs(fontMetrics.top)
        }

        fun getStringBottomHeight(paint: Paint): Float {
            val fontMetrics = paint.fontMetrics
            return abs(fontMetrics.bottom)
        }

        /**
         * Builds size date labels that step backwards from date, each formatted with pattern in
         * locale, which is US by default.
         */
        fun getDateList(
            date: Date,
            pattern: String,
            totalDay: Int = 30,
            size: Int = 7,
            locale: Locale = Locale.US
        ): ArrayList<String> {
            val dateList: ArrayList<Date> = arrayListOf()

            val df = SimpleDateFormat(pattern, locale)

            val startCal = Calendar.getInstance()
            startCal.time = date

            // Each further entry lies 5 days before the previous one
            for (i in 0 until size) {
                if (i != 0) {
                    // Calendar.add rolls across month and year boundaries, so one step back from
                    // March 3 gives February 26, or February 27 in a leap year.
                    startCal.add(Calendar.DAY_OF_MONTH, -5)
                }
                // With the default size of 7, the last entry is 30 days before date, for example
                // March 31 back to March 1.
                dateList.add(startCal.time)
            }

            val dateStringList: ArrayList<String> = arrayListOf()
            dateList.forEach {
                dateStringList.add(df.format(it))
            }
            return dateStringList
        }

        fun getDateStr(
            date: Date,
            pattern: String,
            locale: Locale = Locale.getDefault()
        ): String {
            val df = SimpleDateFormat(pattern, locale)
            return df.format(date)
        }

        fun getDateStr(
            time: Long,
            pattern: String,
            locale: Locale = Locale.getDefault()
        ): String {
            val df = SimpleDateFormat(pattern, locale)
            return df.format(Date(time))
        }

        fun getDateStr(
            date: Date,
            pattern: String,
            calendarField: Int,
            offset: Int = 0,
            locale: Locale = Locale.getDefault()
        ): String {
            val cal = Calendar.getInstance()
            cal.time = date
            // Shifts date by offset units of calendarField before formatting, and adding -1 MONTH
            // to March 31 gives the last day of February because Calendar clamps the day of month.
            cal.add(calendarField, offset)
            val newDate = cal.time
            return getDateStr(newDate, pattern, locale)
        }

        fun getVersionName(context: Context): String {
            var versionName = ""
            try {
                val manager = context.packageManager
                val info = manager.getPackageInfo(context.packageName, 0)
                // Any exception from the package lookup is caught, which leaves the initial value
                // as the result.
                versionName = info.versionName
            } catch (e: Exception) {
            }
            return versionName
        }

        fun getHexUppercase(b: Byte): String {
            // Masking with 0xF0 and 0x0F keeps negative bytes in range, so byte 0xFF gives index
            // 15 for both digits and returns "0xFF", while 0x3C returns "0x3C".
            val upper = b.toInt() and 0xF0
            val shiftUpper = upper shr 4
            val lower = b.toInt() and 0x0F
            return "0x" + HEX_ARRAY[shiftUpper] + HEX_ARRAY[lower]
        }

        // Every byte becomes two hex digits followed by a comma
        fun bytesToHex(bytes: ByteArray): String {
            // Each byte takes three characters, two digits plus the comma, so an empty array
            // yields an empty string.
            val hexChars = CharArray(bytes.size * 3)
            var j = 0
            var v: Int
            while (true) {
                if (j > bytes.size - 1) {
                    break
                }
                // Masking with 0xFF turns a negative byte into 128..255, so ushr 4 yields an index
                // of 8..15, and bytes 0x1A and 0xFF become "1A,FF," with a comma after the last
                // byte too.
                v = bytes[j].toInt() and 0xFF
                hexChars[j * 3] = HEX_ARRAY[v ushr 4]
                hexChars[j * 3 + 1] = HEX_ARRAY[v and 0x0F]
                hexChars[j * 3 + 2] = ','
                j++
            }
            return String(hexChars)
        }
    }
}
