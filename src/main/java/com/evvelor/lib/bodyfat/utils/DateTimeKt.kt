/*
 * Formats a count of seconds as hours, minutes and seconds joined by the given separators.
 */
package com.evvelor.lib.bodyfat.utils

fun getFormatTime(
    recordingTime: Int,
    hSep: String = ":",
    mSep: String = ":",
    sSep: String = "",
): String {
    val h: Int = recordingTime / 3600
    val m: Int = recordingTime % 3600 / 60
    val s: Int = recordingTime % 3600 % 60

    val sb = StringBuilder()
    // Each part is zero-padded to two digits, e.g. 3725 gives 01:02:05; hours above 99 keep all
    // their digits.
    val recordingTimeFormat =
        sb.append(if (h > 9) "$h" else "0$h").append(hSep).append(if (m > 9) "$m" else "0$m")
            .append(mSep).append(if (s > 9) "$s" else "0$s").append(sSep).toString()
    return recordingTimeFormat
}

fun getShortFormatTime(
    recordingTime: Int,
    hSep: String = ":",
    mSep: String = ":",
    sSep: String = "",
): String {
    val h: Int = recordingTime / 3600
    val m: Int = recordingTime % 3600 / 60
    val s: Int = recordingTime % 3600 % 60

    // Nothing is padded and leading zero parts are dropped, but minutes print as 0 when hours are
    // nonzero: 3605 gives 1:0:5 and 65 gives 1:5.
    val recordingTimeFormat = ((if (h > 0) "$h$hSep" else "") +
            (if (m > 0) "$m$mSep" else if (h > 0) "0$mSep" else "") +
            "$s$sSep")
    return recordingTimeFormat
}
