/*
 * Holds ER1 alarm settings and converts them to and from the 4-byte config block. The byte
 * constructor unpacks the switch bits and the thresholds. getDataBytes packs the current fields
 * back in the same order, so a parsed config can be edited and sent back.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

/**
 * ER1 config: switches (1; bit 0 high-HR vibration, bit 1 low-HR vibration, bit 2 event mark),
 * hrHigh1 (1), hrHigh2 (1), hrLow (1).
 */
class Er1Config {
    var bytes = byteArrayOf()
    var hrHighSwitch = false
    var hrLowSwitch = false
    var eventSwitch = false
    var hrHigh1 = 0
    var hrHigh2 = 0
    var hrLow = 0

    constructor()

    constructor(bytes: ByteArray) {
        this.bytes = bytes
        val switches = ByteUtils.byte2UInt(bytes[0])
        hrHighSwitch = (switches and 0x01) != 0
        hrLowSwitch = (switches and 0x02) != 0
        eventSwitch = (switches and 0x04) != 0
        hrHigh1 = ByteUtils.byte2UInt(bytes[1])
        hrHigh2 = ByteUtils.byte2UInt(bytes[2])
        // A 3-byte block leaves hrLow at 0. bytes[0] to bytes[2] are required.
        if (bytes.size > 3) hrLow = ByteUtils.byte2UInt(bytes[3])
    }

    /**
     * Rebuilds the switch byte from the three flags: high on and event on give 0x01 or 0x04 =
     * 0x05. A threshold above 255 keeps only its low byte.
     */
    fun getDataBytes(): ByteArray {
        var switches = 0
        if (hrHighSwitch) switches = switches or 0x01
        if (hrLowSwitch) switches = switches or 0x02
        if (eventSwitch) switches = switches or 0x04
        return byteArrayOf(switches.toByte(), hrHigh1.toByte(), hrHigh2.toByte(), hrLow.toByte())
    }

    override fun toString(): String {
        return """
            Er1Config : 
            bytes : ${bytes.bytesToHex()}
            hrHighSwitch : $hrHighSwitch
            hrLowSwitch : $hrLowSwitch
            eventSwitch : $eventSwitch
            hrHigh1 : $hrHigh1
            hrHigh2 : $hrHigh2
            hrLow : $hrLow
        """.trimIndent()
    }
}
