package com.evvelor.common.util.string

import java.util.regex.Pattern

/**
 * The first run of digits in [str]: "a12b34" gives "12", "5'11\"" gives "5". A string without
 * digits gives "".
 */
fun patternNumber(str: String): String {
    val matcher = Pattern.compile("\\d+").matcher(str)
    return if (matcher.find()) matcher.group() else ""
}

/** The first run of digits in this string, as [patternNumber]. */
@JvmName("patternNumberOf")
fun String.patternNumber(): String = patternNumber(this)

/**
 * The number in this string, also when it was formatted with a decimal comma ("1,5" gives 1.5);
 * 0.0 for null, empty or unreadable text.
 */
fun String?.toDoubleX(): Double {
    if (this.isNullOrBlank()) return 0.0
    return trim().replace(',', '.').toDoubleOrNull() ?: 0.0
}
