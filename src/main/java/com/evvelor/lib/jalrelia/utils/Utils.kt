/*
 * Shared formatting helpers: a hex digit table, and a date formatter that builds a new
 * SimpleDateFormat on every call.
 */
package com.evvelor.lib.jalrelia.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val HEX_ARRAY = "0123456789ABCDEF".toCharArray()

class Utils {
    companion object {
        @JvmOverloads
        fun getDateStr(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String {
            return SimpleDateFormat(pattern, locale).format(date)
        }
    }
}
