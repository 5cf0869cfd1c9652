package com.rensavik.t31sdk.response.data

import com.rensavik.t31sdk.utils.FormatUtil
import com.rensavik.t31sdk.utils.McuResponseType
import com.rensavik.t31sdk.utils.getTemp
import java.util.Locale

/**
 * Parses a message given as hex text. The type is the third byte; the values follow from the
 * fourth byte on (see the McuResponseType codes).
 */
class T31DataCenter {

    fun t31ParseMessage(message: String): ParseMessage {
        val msg = message.uppercase(Locale.ROOT)
        if (msg.length < 6) return ParseMessage("", emptyMap())
        val type = msg.substring(4, 6)
        val map = HashMap<String, Any>()
        try {
            when (McuResponseType.entries.firstOrNull { it.code == type }) {
                McuResponseType.Temperature ->
                    map["bodyTemperature"] = getTemp(msg.substring(10, 12), msg.substring(12, 14))
                McuResponseType.Connect ->
                    map["conn"] = msg.substring(6, 8) == "00"
                McuResponseType.Battery ->
                    map["percentageOfBatteryCharge"] = FormatUtil.hexStringToDecimal(msg.substring(8, 10))
                else -> {}
            }
        } catch (e: StringIndexOutOfBoundsException) {
            // a short message keeps only its type
        }
        return ParseMessage(type, map)
    }
}
