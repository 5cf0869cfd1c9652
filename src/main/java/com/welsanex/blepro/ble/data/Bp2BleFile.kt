package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

/**
 * A file read from a BP2 device. The type is the content's second byte (1 BP, 2 ECG, 6 user
 * list ...).
 */
class Bp2BleFile(var name: String, var content: ByteArray, var deviceName: String = "") {
    var fileVersion: Int = if (content.isNotEmpty()) ByteUtils.byte2UInt(content[0]) else 0
    var type: Int = if (content.size > 1) ByteUtils.byte2UInt(content[1]) else 0

    override fun toString(): String =
        "Bp2BleFile(name=$name, type=$type, size=${content.size}, head=${content.copyOfRange(0, minOf(10, content.size)).bytesToHex()})"
}
