/*
 * Models a two-byte setting where the first byte is an on/off flag and the second an interval; it
 * is parsed from bytes and re-encoded to bytes.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class OxyDetect {
    var switch: Boolean = false
    var interval: Int = 10

    constructor()

    constructor(bytes: ByteArray) : this() {
        switch = ByteUtils.byte2UInt(bytes[0]) == 1
        interval = ByteUtils.byte2UInt(bytes[1])
    }

    /**
     * Only the low 8 bits of interval are kept, so an interval of 300 is written as 44.
     */
    fun getDataBytes(): ByteArray = byteArrayOf((if (switch) 1 else 0).toByte()) + interval.toByte()

    override fun toString(): String {
        return """
            OxyDetect : 
            bytes : ${getDataBytes().bytesToHex()}
            switch : $switch
            interval : $interval
        """.trimIndent()
    }
}
