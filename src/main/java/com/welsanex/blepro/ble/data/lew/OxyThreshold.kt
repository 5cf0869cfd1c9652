/*
 * Models a two-byte setting where the first byte is an on/off flag and the second a threshold; it
 * is parsed from bytes and re-encoded to bytes.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class OxyThreshold {
    var switch: Boolean = false
    var threshold: Int = 0

    constructor()

    /**
     * The array needs at least two bytes, and switch is true only when the first byte reads as 1.
     */
    constructor(bytes: ByteArray) : this() {
        switch = ByteUtils.byte2UInt(bytes[0]) == 1
        threshold = ByteUtils.byte2UInt(bytes[1])
    }

    fun getDataBytes(): ByteArray = byteArrayOf((if (switch) 1 else 0).toByte()) + threshold.toByte()

    override fun toString(): String {
        return """
            OxyThreshold : 
            bytes : ${getDataBytes().bytesToHex()}
            switch : $switch
            threshold : $threshold
        """.trimIndent()
    }
}
