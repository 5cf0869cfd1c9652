/*
 * Converts an on flag and a time value to and from bytes: parsing sets on only when byte 0 reads 1
 * and takes time from bytes 1 to 2, so it needs at least three bytes; getDataBytes writes the flag
 * byte, time.int2ByteArray() and one zero byte.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.int2ByteArray
import com.welsanex.blepro.utils.toUInt

class BbsmP1BuzzerInfo() {
    var on: Boolean = false
    var time: Int = 60

    constructor(bytes: ByteArray): this() {
        on = ByteUtils.byte2UInt(bytes[0]) == 1
        time = bytes.copyOfRange(1, 3).toUInt()
    }

    fun getDataBytes(): ByteArray {
        var data = byteArrayOf()
        data += (if (on) 1.toByte() else 0.toByte())
        data += time.int2ByteArray()
        data += ByteArray(1)
        return data
    }

    override fun toString(): String {
        val s = """
            BbsmP1BuzzerInfo : 
            on : $on
            time : $time
        """.trimIndent()
        return s
    }
}
