/*
 * Parses a length-prefixed byte record into language, volume and interval fields, and writes those
 * fields back as a three-byte payload without the length byte.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class TmbConfig{
    var bytes: ByteArray = byteArrayOf(0.toByte())
    var len = 0

    var language = 0
    var volume = 0
    var interval = 0

    constructor()

    constructor(bytes: ByteArray) {
        this.bytes = bytes

        // Byte 0 holds the payload length, which decides below whether an interval byte is
        // present.
        len = ByteUtils.byte2UInt(bytes[0])

        language = ByteUtils.byte2UInt(bytes[1])
        volume = ByteUtils.byte2UInt(bytes[2])
        // A length of 2 or less leaves interval at 0, yet getDataBytes still emits three bytes.
        if (len > 2) interval = ByteUtils.byte2UInt(bytes[3])
    }

    fun getDataBytes(): ByteArray {
        return byteArrayOf(language.toByte()) + volume.toByte() +  interval.toByte()
    }

    override fun toString(): String {
        return """
            TmbConfig : 
            bytes : ${bytes.bytesToHex()}
            getDataBytes : ${getDataBytes().bytesToHex()}
            len : $len
            language : $language
            volume : $volume
            interval : $interval
        """.trimIndent()
    }
}
