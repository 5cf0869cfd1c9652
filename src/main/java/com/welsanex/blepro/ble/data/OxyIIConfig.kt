/*
 * Holds the device's alarm and display settings in both directions. The byte constructor parses
 * the device's answer into the item objects, and getDataBytes turns the items back into a set
 * request for the item chosen by type. Callers change the mutable item objects, set type, then
 * call getDataBytes. The parsed answer is kept in bytes but is never read when building a request.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt

/**
 * Oxy II config. A set request is the type byte followed by the item of that type; type 0 (all)
 * is followed by every item in type order. The device answers with every item, no type byte:
 * 1 spo2Switch (bit 0 motor, bit 1 buzzer), 2 spo2Low, 3 hrSwitch (bit 0 motor, bit 1 buzzer),
 * 4 hrLow, 5 hrHi, 6 motor, 7 buzzer, 8 displayMode, 9 brightnessMode, 10 storageInterval (2).
 */
class OxyIIConfig {
    /**
     * The raw answer given to the byte constructor, kept for toString; it is empty for a config
     * built from scratch.
     */
    var bytes = byteArrayOf()
    /**
     * Only getDataBytes reads it: 0 asks for every item and 1..10 for one item. The byte
     * constructor leaves it at 0.
     */
    var type = 0
    var spo2Switch = Spo2Switch()
    var spo2Low = Spo2Low()
    var hrSwitch = HrSwitch()
    var hrLow = HrLow()
    var hrHi = HrHigh()
    var motor = Motor()
    var buzzer = Buzzer()
    var displayMode = DisplayMode()
    var brightnessMode = BrightnessMode()
    var storageInterval = StorageInterval()

    constructor()

    /**
     * Reads bytes[0] to bytes[8] without a size check, so an answer shorter than 9 bytes throws;
     * each item sits at its type number minus one.
     */
    constructor(bytes: ByteArray) {
        this.bytes = bytes
        spo2Switch = Spo2Switch().apply {
            val v = ByteUtils.byte2UInt(bytes[0])
            motorOn = (v and 0x01) != 0
            buzzerOn = (v and 0x02) != 0
        }
        spo2Low.low = ByteUtils.byte2UInt(bytes[1])
        hrSwitch = HrSwitch().apply {
            val v = ByteUtils.byte2UInt(bytes[2])
            motorOn = (v and 0x01) != 0
            buzzerOn = (v and 0x02) != 0
        }
        hrLow.low = ByteUtils.byte2UInt(bytes[3])
        hrHi.hi = ByteUtils.byte2UInt(bytes[4])
        motor.motor = ByteUtils.byte2UInt(bytes[5])
        buzzer.buzzer = ByteUtils.byte2UInt(bytes[6])
        displayMode.mode = ByteUtils.byte2UInt(bytes[7])
        brightnessMode.mode = ByteUtils.byte2UInt(bytes[8])
        // The interval is two bytes, low first, e.g. 0x2C 0x01 gives 300; a 9- or 10-byte answer
        // leaves it at 0.
        if (bytes.size >= 11) storageInterval.interval = bytes.copyOfRange(9, 11).toUInt()
    }

    /**
     * Encodes one item as it follows the type byte. Single-byte items keep only the low 8 bits of
     * their value, so 300 becomes 44, and an unknown type gives no bytes.
     */
    private fun itemBytes(t: Int): ByteArray = when (t) {
        1 -> byteArrayOf(switchByte(spo2Switch.motorOn, spo2Switch.buzzerOn))
        2 -> byteArrayOf(spo2Low.low.toByte())
        3 -> byteArrayOf(switchByte(hrSwitch.motorOn, hrSwitch.buzzerOn))
        4 -> byteArrayOf(hrLow.low.toByte())
        5 -> byteArrayOf(hrHi.hi.toByte())
        6 -> byteArrayOf(motor.motor.toByte())
        7 -> byteArrayOf(buzzer.buzzer.toByte())
        8 -> byteArrayOf(displayMode.mode.toByte())
        9 -> byteArrayOf(brightnessMode.mode.toByte())
        10 -> ByteUtils.int2Bytes(storageInterval.interval)
        else -> byteArrayOf()
    }

    /**
     * Packs the motor flag as bit 0 and the buzzer flag as bit 1, e.g. both on gives 0x03 and
     * buzzer only gives 0x02.
     */
    private fun switchByte(motorOn: Boolean, buzzerOn: Boolean): Byte =
        ((if (motorOn) 0x01 else 0) or (if (buzzerOn) 0x02 else 0)).toByte()

    /**
     * Starts with the type byte. Type 0 appends items 1 to 10 in order and any other type appends
     * its one item, so a type above 10 yields only the type byte.
     */
    fun getDataBytes(): ByteArray {
        var data = byteArrayOf(type.toByte())
        if (type == 0) {
            for (t in 1..10) data += itemBytes(t)
        } else {
            data += itemBytes(type)
        }
        return data
    }

    class Spo2Switch {
        var motorOn = false
        var buzzerOn = false
        override fun toString(): String = "Spo2Switch(motorOn=$motorOn, buzzerOn=$buzzerOn)"
    }

    class Spo2Low {
        var low = 0
        override fun toString(): String = "Spo2Low(low=$low)"
    }

    class HrSwitch {
        var motorOn = false
        var buzzerOn = false
        override fun toString(): String = "HrSwitch(motorOn=$motorOn, buzzerOn=$buzzerOn)"
    }

    class HrLow {
        var low = 0
        override fun toString(): String = "HrLow(low=$low)"
    }

    class HrHigh {
        var hi = 0
        override fun toString(): String = "HrHigh(hi=$hi)"
    }

    class Motor {
        var motor = 0
        override fun toString(): String = "Motor(motor=$motor)"
    }

    class Buzzer {
        var buzzer = 0
        override fun toString(): String = "Buzzer(buzzer=$buzzer)"
    }

    class DisplayMode {
        var mode = 0
        override fun toString(): String = "DisplayMode(mode=$mode)"
    }

    class BrightnessMode {
        var mode = 0
        override fun toString(): String = "BrightnessMode(mode=$mode)"
    }

    class StorageInterval {
        var interval = 0
        override fun toString(): String = "StorageInterval(interval=$interval)"
    }

    /**
     * The bytes line shows the raw answer in hex, not the request getDataBytes would build.
     */
    override fun toString(): String {
        return """
            OxyIIConfig : 
            bytes : ${bytes.bytesToHex()}
            type : $type
            spo2Switch : $spo2Switch
            spo2Low : $spo2Low
            hrSwitch : $hrSwitch
            hrLow : $hrLow
            hrHi : $hrHi
            motor : $motor
            buzzer : $buzzer
            displayMode : $displayMode
            brightnessMode : $brightnessMode
            storageInterval : $storageInterval
        """.trimIndent()
    }
}
