package com.evvelor.common.util.gson

import android.text.TextUtils
import java.util.regex.Pattern

object NumberUtils {

    //判断是否为 Int或者Long
    fun isIntOrLong(str: String): Boolean {
        if (str.isEmpty()) return false
        // Only digits pass, so "-5" is false, and length is not checked against Long.
        return TextUtils.isDigitsOnly(str)
    }

    //判断是否为 Float或者Double
    fun isFloatOrDouble(str: String): Boolean {
        if (str.isEmpty()) return false
        // Optional sign, then digits with at most one dot and at least one digit.
        val pattern = "^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$"
        return Pattern.compile(pattern).matcher(str).matches()
    }
}
