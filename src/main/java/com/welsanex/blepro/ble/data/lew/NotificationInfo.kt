/*
 * Builds the byte payload for a notification. The payload is one byte of appId, then the bytes of
 * time from ByteUtils.int4Bytes, then the body of a nested record chosen by appId: 0 selects
 * NotiPhone, 1 selects NotiMessage and any other value selects NotiOther. Each nested record
 * writes its strings as a one-byte length followed by the bytes. Reading dataBytes also sets that
 * record's length fields, so those fields are stale until it is read. Each toString interpolates
 * dataBytes before the lengths, which refreshes them before they are printed.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import java.nio.charset.StandardCharsets
import java.util.Date

class NotificationInfo {
    var appId: Int = 0
    /**
     * Treated as seconds, since toString multiplies it by 1000 to build a Date.
     */
    var time: Long = 0
    var info: Any? = null

    val dataBytes: ByteArray
        get() {
            // toByte keeps only the low 8 bits of appId.
            var dataBytes = byteArrayOf(appId.toByte())
            dataBytes += ByteUtils.int4Bytes(time)
            // info must hold the class matching appId; a null or a different class makes the cast
            // throw.
            dataBytes += when (appId) {
                0 -> (info as NotiPhone).dataBytes
                1 -> (info as NotiMessage).dataBytes
                else -> (info as NotiOther).dataBytes
            }
            return dataBytes
        }

    override fun toString(): String {
        return """
            NotificationInfo : 
            bytes : ${bytesToHex(dataBytes)}
            appId : $appId
            time : $time
            timeStr : ${DateUtil.stringFromDate(Date(time * 1000), "yyyy-MM-dd HH:mm:ss")}
            info : ${when (appId) {
            0 -> info as NotiPhone
            1 -> info as NotiMessage
            else -> info as NotiOther
        }}
        """.trimIndent()
    }

    class NotiPhone {
        var status: Int = 0
        var nameLen: Int = 0
        var name: String = ""
        var phoneLen: Int = 0
        var phone: String = ""

        val dataBytes: ByteArray
            get() {
                // Only NotiPhone starts with a status byte; the other bodies begin directly with
                // the name length.
                var dataBytes = byteArrayOf(status.toByte())

                // name
                name.toByteArray(StandardCharsets.UTF_8).also {
                    nameLen = it.size
                    // The length goes into a single byte, so only sizes 0 to 255 are carried
                    // exactly; the name itself is not capped.
                    dataBytes += nameLen.toByte()
                    dataBytes += it
                }

                // phone
                phone.toByteArray(StandardCharsets.US_ASCII).also {
                    phoneLen = it.size
                    dataBytes += phoneLen.toByte()
                    dataBytes += it
                }

                return dataBytes
            }

        override fun toString(): String {
            return """
                NotiPhone : 
                bytes : ${bytesToHex(dataBytes)}
                status : $status
                nameLen : $nameLen
                name : $name
                phoneLen : $phoneLen
                phone : $phone
            """.trimIndent()
        }
    }

    class NotiMessage {
        var nameLen: Int = 0
        var name: String = ""
        var phoneLen: Int = 0
        var phone: String = ""
        var textLen: Int = 0

        // Cuts UTF-8 bytes to at most max without splitting a character.
        private fun fitUtf8(bytes: ByteArray, max: Int): ByteArray {
            if (bytes.size <= max) return bytes
            var end = max
            // bytes[end] is in range because size > max. For example, with max 255 and a 3-byte
            // character at indices 254 to 256, bytes[255] is a continuation byte, so end drops to
            // 254. bytes[254] is a lead byte, so the loop stops, and copyOf(254) omits the whole
            // character.
            while (end > 0 && (bytes[end].toInt() and 0xC0) == 0x80) end--
            return bytes.copyOf(end)
        }
        var text: String = ""

        val dataBytes: ByteArray
            get() {
                var dataBytes = byteArrayOf()

                // name
                name.toByteArray(StandardCharsets.UTF_8).also {
                    nameLen = it.size
                    dataBytes += nameLen.toByte()
                    dataBytes += it
                }

                // phone
                phone.toByteArray(StandardCharsets.US_ASCII).also {
                    phoneLen = it.size
                    dataBytes += phoneLen.toByte()
                    dataBytes += it
                }

                // text
                fitUtf8(text.toByteArray(StandardCharsets.UTF_8), 255).also {
                    textLen = it.size
                    dataBytes += textLen.toByte()
                    dataBytes += it
                }

                return dataBytes
            }

        override fun toString(): String {
            return """
                NotiMessage : 
                bytes : ${bytesToHex(dataBytes)}
                nameLen : $nameLen
                name : $name
                phoneLen : $phoneLen
                phone : $phone
                textLen : $textLen
                text : $text
            """.trimIndent()
        }
    }

    class NotiOther {
        var nameLen: Int = 0
        var name: String = ""
        var textLen: Int = 0
        var text: String = ""

        val dataBytes: ByteArray
            get() {
                var dataBytes = byteArrayOf()

                // name
                name.toByteArray(StandardCharsets.UTF_8).also {
                    nameLen = it.size
                    dataBytes += nameLen.toByte()
                    dataBytes += it
                }

                // text
                text.toByteArray(StandardCharsets.UTF_8).also {
                    textLen = it.size
                    dataBytes += textLen.toByte()
                    dataBytes += it
                }

                return dataBytes
            }

        override fun toString(): String {
            return """
                NotiOther : 
                bytes : ${bytesToHex(dataBytes)}
                nameLen : $nameLen
                name : $name
                textLen : $textLen
                text : $text
            """.trimIndent()
        }
    }
}
