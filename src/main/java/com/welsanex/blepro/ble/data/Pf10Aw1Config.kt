/*
 * Parses the oximeter's alarm settings answer into item objects and builds set requests from them.
 * Callers adjust the items, set type, then call getDataBytes.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * PF-10AW/BW config. A set request is the type byte followed by the item of that type; type 0
 * (all) is followed by every item in type order. The device answers with every item, no type
 * byte: 1 spo2Low, 2 prHi, 3 prLow, 4 alarmSwitch, 5 (reserved), 6 beepSwitch.
 */
class Pf10Aw1Config {
    var bytes = byteArrayOf()
    var type = 0
    var spo2Low = Spo2Low()
    var prHi = PrHigh()
    var prLow = PrLow()
    var alarmSwitch = AlarmSwitch()
    var beepSwitch = BeepSwitch()

    constructor()

    /**
     * Needs at least 4 bytes or it throws. Byte 4 is reserved and skipped, and beepSwitch is read
     * only when byte 5 exists, staying off otherwise. A switch is on only when its byte is exactly
     * 1, so 2 reads as off.
     */
    constructor(bytes: ByteArray) {
        this.bytes = bytes
        spo2Low.low = ByteUtils.byte2UInt(bytes[0])
        prHi.hi = ByteUtils.byte2UInt(bytes[1])
        prLow.low = ByteUtils.byte2UInt(bytes[2])
        alarmSwitch.on = ByteUtils.byte2UInt(bytes[3]) == 1
        if (bytes.size > 5) beepSwitch.on = ByteUtils.byte2UInt(bytes[5]) == 1
    }

    /**
     * Item 5 is always a zero byte, which keeps item 6 at its place in the all request.
     */
    private fun itemBytes(t: Int): ByteArray = when (t) {
        1 -> byteArrayOf(spo2Low.low.toByte())
        2 -> byteArrayOf(prHi.hi.toByte())
        3 -> byteArrayOf(prLow.low.toByte())
        4 -> byteArrayOf((if (alarmSwitch.on) 1 else 0).toByte())
        5 -> byteArrayOf(0)
        6 -> byteArrayOf((if (beepSwitch.on) 1 else 0).toByte())
        else -> byteArrayOf()
    }

    /**
     * Type 0 gives seven bytes: 0, spo2Low, prHi, prLow, alarm, 0, beep. A type above 6 gives just
     * the type byte.
     */
    fun getDataBytes(): ByteArray {
        var data = byteArrayOf(type.toByte())
        if (type == 0) {
            for (t in 1..6) data += itemBytes(t)
        } else {
            data += itemBytes(type)
        }
        return data
    }

    class Spo2Low {
        var low = 0
        override fun toString(): String = "Spo2Low(low=$low)"
    }

    class PrHigh {
        var hi = 0
        override fun toString(): String = "PrHigh(hi=$hi)"
    }

    class PrLow {
        var low = 0
        override fun toString(): String = "PrLow(low=$low)"
    }

    class AlarmSwitch {
        var on = false
        override fun toString(): String = "AlarmSwitch(on=$on)"
    }

    class BeepSwitch {
        var on = false
        override fun toString(): String = "BeepSwitch(on=$on)"
    }

    override fun toString(): String =
        "Pf10Aw1Config(type=$type, spo2Low=$spo2Low, prHi=$prHi, prLow=$prLow, alarmSwitch=$alarmSwitch, beepSwitch=$beepSwitch)"
}
