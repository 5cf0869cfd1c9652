package com.rensavik.t31sdk.response.code

import com.rensavik.t31sdk.helper.T31OptionHelper
import com.rensavik.t31sdk.utils.FormatUtil
import com.rensavik.t31sdk.utils.McuResponseType
import java.util.Calendar
import java.util.Locale

/**
 * Answers the messages in which the thermometer asks the app for something. Today that is the
 * time request ("38"), answered with the phone's date and time (year - 2000, month, day, hour,
 * minute, second) in a frame A6, length, type, data, checksum (sum of length, type and data),
 * 6A like the connect command A602A500A76A.
 */
fun responseCode(helper: T31OptionHelper, value: ByteArray) {
    val msg = FormatUtil.bytesToHex(value).uppercase(Locale.ROOT)
    if (msg.length < 6) return
    if (msg.substring(4, 6) == McuResponseType.SyncTime.code) {
        val c = Calendar.getInstance()
        val data = intArrayOf(
            c[Calendar.YEAR] - 2000, c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH],
            c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], c[Calendar.SECOND]
        )
        val type = FormatUtil.hexStringToDecimal(McuResponseType.SyncTime.code)
        val len = data.size + 1
        val sum = (len + type + data.sum()) and 0xFF
        val frame = StringBuilder("A6")
        (intArrayOf(len, type) + data + intArrayOf(sum)).forEach {
            frame.append(String.format(Locale.ROOT, "%02X", it))
        }
        frame.append("6A")
        helper.sendData(frame.toString())
    }
}
