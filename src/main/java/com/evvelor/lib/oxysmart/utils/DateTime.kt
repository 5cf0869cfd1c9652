/*
 * Formats a duration given in seconds as clock-style text, in either a zero-padded or a compact
 * form.
 */
package com.evvelor.lib.oxysmart.utils

/**
 * For example, 3725 gives hour 1, min 2 and sec 5, which yields "01:02:05". Hours above 99 print
 * in full without being cut.
 */
fun getFormatTime(recordingTime: Int, hSep: String = ":", mSep: String = ":", sSep: String = ""): String {
    val hour = recordingTime / 3600
    val min = recordingTime % 3600 / 60
    val sec = recordingTime % 3600 % 60
    return (if(hour > 9) "$hour" else "0$hour") + hSep +
            (if(min > 9) "$min" else "0$min") + mSep +
            (if(sec > 9) "$sec" else "0$sec") + sSep
}

/**
 * Leading zero parts are dropped and nothing is padded. For example, 65 gives "1:5", and 3605
 * keeps the zero minutes as "1:0:5" because the hour is non-zero. Seconds are always shown.
 */
fun getShortFormatTime(recordingTime: Int, hSep: String = ":", mSep: String = ":", sSep: String = ""): String {
    val hour = recordingTime / 3600
    val min = recordingTime % 3600 / 60
    val sec = recordingTime % 3600 % 60
    val tFh = if(hour > 0) "$hour$hSep" else ""
    val tFm = if(min > 0) {
        "$min$mSep"
    } else {
        if(hour > 0) {
            "0$mSep"
        } else {
            ""
        }
    }

    val tFs = "$sec$sSep"

    return tFh + tFm + tFs
}
