@file:JvmName("WlDashboardFragmentKt")

package com.evvelor.jalrelia.dashboard.fragment

// Formats the value as a string with one decimal digit.
fun getICAlgCommonPoint(f: Float): String {
    // Example: 12.34f rounds to 12.3, scales to 123, then formats as "12.3".
    var str = icAlgCommonFixToInt(f).toString()
    if (str.length >= 2) {
        val substring = str.substring(0, str.length - 1)
        val lastDigit = str.substring(str.length - 1, str.length)
        str = "$substring.$lastDigit"
    } else if (str.length == 1) {
        // A single digit is under one, e.g. "7" becomes "0.7".
        str = "0.$str"
    }
    return str
}

// Scales the rounded value to tenths, compensating for float error just below the next integer.
private fun icAlgCommonFixToInt(f: Float): Int {
    val icAlgCommonCeil = icAlgCommonCeil(f)
    val pow = Math.pow(10.0, 1.0).toFloat()
    val f2 = icAlgCommonCeil * pow
    val i = f2.toInt()
    return if (f2 - i.toFloat() >= 0.99f) i + 1 else i
}


// Rounds the value to one decimal place.
private fun icAlgCommonCeil(f: Float): Float {
    val i = f.toInt()
    val pow = Math.pow(10.0, 1.0).toInt().toFloat()
    // Keeps only the fraction in tenths; the integer part is added back unrounded.
    var f2 = (f % 1.0f) * pow
    // Only strictly more than half rounds up: 3.6 becomes 4, 3.5 stays 3.
    if (f2 % 1.0f > 0.5f) {
        f2 += 1.0f
    }
    return (f2.toInt().toFloat() / pow) + i
}
