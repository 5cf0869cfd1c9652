/*
 * Holds a one-bit screen setting parsed from device bytes and re-encodes it as an outgoing
 * payload.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

class Pc300Config() {
    var screen: Int = 0

    constructor(bytes: ByteArray): this() {
        screen = ByteUtils.byte2UInt(bytes[0]) and 0x01
    }

    fun getDataBytes(): ByteArray {
        // The screen byte followed by seven zero bytes, 8 bytes in total.
        return byteArrayOf(screen.toByte()) + ByteArray(7)
    }

    override fun toString(): String {
        return """
            Pc300Config : 
            screen : $screen
        """.trimIndent()
    }
}
