/*
 * Parses an Er2 device configuration from received bytes and rebuilds it with getDataBytes;
 * toString shows the stored and rebuilt bytes together. The empty constructor keeps the defaults
 * for building a config to send.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.int2ByteArray
import com.welsanex.blepro.utils.toUInt

/* Er2 Device Config */
class Er2Config {
    var bytes = byteArrayOf()
    var hrSwitch = false
    var vector = 1
    var motion_count = 1
    var motion_windows = 1

    constructor()

    /**
     * Needs at least five bytes, as bytes 3 to 4 hold motion_windows; shorter input throws.
     */
    constructor(bytes: ByteArray) {
        this.bytes = bytes
        // Only bit 0 counts, so 0x03 gives true.
        this.hrSwitch = (ByteUtils.byte2UInt(bytes[0]) and 0x01) == 1
        this.vector = ByteUtils.byte2UInt(bytes[1])
        this.motion_count = ByteUtils.byte2UInt(bytes[2])
        this.motion_windows = bytes.copyOfRange(3, 5).toUInt()
    }

    fun getDataBytes(): ByteArray {
        var data = byteArrayOf()
        data += (if (hrSwitch) 1 else 0).toByte()
        // toByte keeps the low eight bits, so 300 becomes 44.
        data += vector.toByte()
        data += motion_count.toByte()
        data += motion_windows.int2ByteArray()

        return data
    }

    override fun toString(): String {
        return """
            Er2Config : 
            bytes : ${bytes.bytesToHex()}
            getDataBytes : ${getDataBytes().bytesToHex()}
            hrSwitch : $hrSwitch
            vector : $vector
            motion_count : $motion_count
            motion_windows : $motion_windows
        """.trimIndent()
    }
}
