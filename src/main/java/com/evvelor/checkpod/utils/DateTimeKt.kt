/*
 * Formats a duration in seconds as text: one form pads hours, minutes and seconds to two digits,
 * the other drops leading zero units and pads nothing.
 */
@file:JvmName("DateTimeKt")

package com.evvelor.checkpod.utils

fun getFormatTime(
    recordingTime: Int,
    hSep: String = ":",
    mSep: String = ":",
    sSep: String = ""
): String {
    // Hours are not capped at 24, e.g. 3725 gives "01:02:05" and 90000 gives "25:00:00".
    var hh = recordingTime / 3600
    var mm = recordingTime % 3600 / 60
    var ss = recordingTime % 3600 % 60
    var timeStr: String
    var hour = ""
    var minute = ""
    var second = ""
    hour =
        if (hh > 9) hh.toString() else ("0$hh")
    minute =
        if (mm > 9) mm.toString() else ("0$mm")
    second =
        if (ss > 9) ss.toString() else ("0$ss")
    timeStr = hour + hSep + minute + mSep + second + sSep
    return timeStr
}

fun getShortFormatTime(
    recordingTime: Int,
    hSep: String = ":",
    mSep: String = ":",
    sSep: String = ""
): String {
    var hh = recordingTime / 3600
    val mm = recordingTime % 3600 / 60
    val ss = recordingTime % 3600 % 60
    var timeStr: String
    var hour = ""
    var minute = ""
    var second = ""
    hour =
        if (hh > 0) hh.toString() + hSep else ""
    // Minutes print as 0 only when hours are shown, e.g. 3605 gives "1:0:5" and 65 gives "1:5".
    minute =
        if (mm > 0) mm.toString() + mSep else if (hh > 0) "0$mSep" else ""
    second =
        "$ss$sSep"
    timeStr = hour + minute + second
    return timeStr
}
