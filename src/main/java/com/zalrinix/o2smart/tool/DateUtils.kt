/*
 * Converts between dates, timestamps and display strings for record names, durations, order times
 * and upload payloads. Most methods build a new SimpleDateFormat on each call, using either the
 * device locale for display or a fixed English/US locale for machine-read text. longToTimeStr and
 * testTimeStr instead reuse one formatter and one Date kept in the companion, and each call
 * re-applies its own pattern. The GMT helpers read or write server time, while the other methods
 * use the default time zone.
 */
package com.zalrinix.o2smart.tool

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class DateUtils {
    companion object {
        /**
         * Created lazily and shared by longToTimeStr and testTimeStr; both overwrite its pattern
         * and the Date's time on every call.
         */
        private var format: SimpleDateFormat? = null
        private var date: Date? = null

        /**
         * Expects exactly 14 digits in yyyyMMddHHmmss order, the same shape getRecordDateString
         * produces, and reads them in the local time zone. Non-digit characters make toInt throw a
         * NumberFormatException.
         */
        fun fileNameToDate(fileName: String): Date? {
            if (fileName.length != 14) {
                LogUtils.e(this, "字符串错误！")
                return null
            }
            val year = fileName.substring(0, 4).toInt()
            // GregorianCalendar months start at zero, so the two-digit month is lowered by one.
            val month = fileName.substring(4, 6).toInt() - 1
            val day = fileName.substring(6, 8).toInt()
            val hour = fileName.substring(8, 10).toInt()
            val minute = fileName.substring(10, 12).toInt()
            val second = fileName.substring(12, 14).toInt()
            return GregorianCalendar(year, month, day, hour, minute, second).time
        }

        /**
         * The caller supplies the pattern; Locale.US keeps month and day names in English whatever
         * the device language.
         */
        fun getYearSeconds(date: Date, pattern: String): String {
            val year = SimpleDateFormat(pattern, Locale.US)
            return year.format(date)
        }

        fun getMonthDay(date: Date): String {
            val MONTH_DAY = SimpleDateFormat("MMM dd", Locale.getDefault())
            return MONTH_DAY.format(date)
        }

        fun getYearMonthDay(date: Date): String {
            val YEAR_MONTH_DAY = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            return YEAR_MONTH_DAY.format(date)
        }

        /**
         * Rounds down to whole minutes. For example, 3725 s is 62 min and gives "1h2m", while 59 s
         * gives "0m".
         */
        fun getHourMinutes(second: Int): String {
            val minutes = second / 60
            return if (minutes < 60) {
                minutes.toString() + "m"
            } else {
                (minutes / 60).toString() + "h" + minutes % 60 + "m"
            }
        }

        /**
         * Seconds appear only under an hour: 125 s gives "2m5s", but 3725 s gives "1h2m" with the
         * 5 s dropped.
         */
        fun getHourMinutesSeconds(second: Int): String {
            val minutes = second / 60
            return if (minutes < 60) {
                val seconds = second % 60
                minutes.toString() + "m" + seconds + "s"
            } else {
                (minutes / 60).toString() + "h" + minutes % 60 + "m"
            }
        }

        fun getSyncUpdatedTime(date: Long): String {
            val YEAR_MONTH_DAY = SimpleDateFormat("HH:mm, MMM dd", Locale.getDefault())
            return YEAR_MONTH_DAY.format(Date(date))
        }

        fun bottomTimeStr(date: Date): String? {
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }


        /**
         * Formats in the local zone; the output can be parsed back by fileNameToDate.
         */
        fun getRecordDateString(date: Long): String {
            val formatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
            val recordDate = Date(date)
            return formatter.format(recordDate)
        }

        fun makeTimeStr(): String {
            return SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault()).format(Date())
        }

        /**
         * 时间戳转时间
         */
        fun longToTimeStr(time: Long): String {
            if (date == null) {
                date = Date()
            }
            date!!.time = time
            if (format == null) {
                format = SimpleDateFormat()
            }
            // The pattern must be applied on each call, because testTimeStr may have left the
            // shared formatter on a different pattern.
            format!!.applyPattern("HH:mm:ss")
            return format!!.format(date!!)
        }

        /**
         * 时间戳转时间
         */
        fun testTimeStr(time: Long): String {
            if (date == null) {
                date = Date()
            }
            date!!.time = time
            if (format == null) {
                format = SimpleDateFormat()
            }
            format!!.applyPattern("yyyy-MM-dd HH:mm:ss")
            return format!!.format(date!!)
        }

        /**
         * Returns 2000 only when the stored device type is 0, and 4000 for any other type.
         */
        fun getSeconds(context: Context): Int {
            return when(SpUtils.getDeviceType(context)) {
                0 -> 2000
                else -> 4000
            }
        }

        fun makeDataDateString(date: Date) : String {
            val week = SimpleDateFormat("EEE", Locale.getDefault())
            val monthDay = SimpleDateFormat("MMM dd", Locale.getDefault())

            return "${week.format(date)},${monthDay.format(date)}"
        }

        fun makeTimeString(date1: Date, date2: Date) : String {
            val start = SimpleDateFormat("HH:mm", Locale.getDefault())
            val end = SimpleDateFormat("HH:mm", Locale.getDefault())
            return "${start.format(date1)} - ${end.format(date2)}"
        }

        fun getPdfTime(date: Date): String {
            val TIME = SimpleDateFormat("HH:mm", Locale.getDefault())
            return TIME.format(date)
        }

        /**
         * Reads the input as GMT and prints it in the device's default zone, since localFormat has
         * no zone set.
         */
        fun getLocalOrderDate(date: String): String {
            //构造简单格式化日期的对象(格林威治)
            val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            //构造时区对象
            val timeZone = TimeZone.getTimeZone("GMT")
            serverFormat.setTimeZone(timeZone)
            //服务器日期
            var serverDate = Date()
            //转换成日期类型，在下面一步转换时区
            try {
                serverDate = serverFormat.parse(date)
            } catch (e: ParseException) {
                // If parsing fails, serverDate keeps its initial value of the current time, so the
                // method returns "now" and does not throw.
                e.printStackTrace()
            }

            //构造简单格式化的对象
            val localFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            //构造本地日期
            val localDate = Date()
            localDate.time = serverDate.time
            return localFormat.format(localDate).toString()
        }

        fun getExpireDate(date: String): String {
            //原时间格式
            val serverFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            //需要转换的时间格式
            val localFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            var expireDate = ""
            if (date.isNotEmpty()) {
                // An empty input returns "", but a non-empty string that does not parse as
                // yyyy-MM-dd throws ParseException to the caller.
                expireDate = localFormat.format(serverFormat.parse(date)).toString()
            }
            return expireDate
        }

        /**
         * Prints the timestamp as GMT wall-clock time, not local time; it is the reverse direction
         * of getLocalOrderDate.
         */
        fun makeOrderDateStr(purchaseTime: Long): String {
            //构造简单格式化日期的对象(格林威治)
            val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            //构造时区对象
            val timeZone = TimeZone.getTimeZone("GMT")
            serverFormat.setTimeZone(timeZone)

            //构造本地日期
            val localDate = Date()
            localDate.time = purchaseTime
            return serverFormat.format(localDate).toString()
        }

        fun makeRecordDateString(date: Date): String {
            // Z adds the local zone's numeric offset, for example +0800, so the receiver can
            // recover the exact instant; makeOneSleepData uses this for recordDate.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.ENGLISH)
            return sdf.format(date)
        }
    }
}
