/*
 * Holds the BP2 settings as fields. The byte constructor reads them at fixed offsets, getDataBytes
 * writes them back in the same order, and toString dumps them for logs. The no-argument
 * constructor leaves every field at zero or false, and getDataBytes builds only from the fields,
 * never from bytes.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt

/**
 * BP2 family config (little-endian):
 * prevCalibZero (4), lastCalibZero (4), calibSlope (4), slopePressure (2), calibTicks (4),
 * sleepTicks (4), bpTestTargetPressure (2), switches (1, bit 0 beep), avgMeasureMode (1),
 * volume (1), language (1).
 */
class Bp2Config {
    var bytes = byteArrayOf()
    var prevCalibZero = 0
    var lastCalibZero = 0
    var calibSlope = 0
    var slopePressure = 0
    var calibTicks = 0
    var sleepTicks = 0
    var bpTestTargetPressure = 0
    var beepSwitch = false
    var avgMeasureMode = 0
    var volume = 0
    var language = 0

    constructor()

    /**
     * Needs at least 27 bytes, since indexes 0 to 26 are read without a size check; a shorter
     * array throws.
     */
    constructor(bytes: ByteArray) {
        this.bytes = bytes
        prevCalibZero = bytes.copyOfRange(0, 4).toUInt()
        lastCalibZero = bytes.copyOfRange(4, 8).toUInt()
        calibSlope = bytes.copyOfRange(8, 12).toUInt()
        slopePressure = bytes.copyOfRange(12, 14).toUInt()
        calibTicks = bytes.copyOfRange(14, 18).toUInt()
        sleepTicks = bytes.copyOfRange(18, 22).toUInt()
        bpTestTargetPressure = bytes.copyOfRange(22, 24).toUInt()
        // Only bit 0 is read, and getDataBytes writes back 1 or 0, so the other bits of this byte
        // are not kept.
        beepSwitch = (ByteUtils.byte2UInt(bytes[24]) and 0x01) == 1
        avgMeasureMode = ByteUtils.byte2UInt(bytes[25])
        volume = ByteUtils.byte2UInt(bytes[26])
        // The language byte is optional: a 27-byte input leaves language at 0.
        if (bytes.size > 27) language = ByteUtils.byte2UInt(bytes[27])
    }

    /**
     * Always 28 bytes: 4+4+4+2+4+4+2 for the numbers, then the switches, averaging mode, volume
     * and language, even when the input had only 27 bytes.
     */
    fun getDataBytes(): ByteArray {
        return ByteUtils.int4Bytes(prevCalibZero) + ByteUtils.int4Bytes(lastCalibZero) +
                ByteUtils.int4Bytes(calibSlope) + ByteUtils.int2Bytes(slopePressure) +
                ByteUtils.int4Bytes(calibTicks) + ByteUtils.int4Bytes(sleepTicks) +
                ByteUtils.int2Bytes(bpTestTargetPressure) +
                byteArrayOf((if (beepSwitch) 1 else 0).toByte(), avgMeasureMode.toByte(), volume.toByte(), language.toByte())
    }

    override fun toString(): String {
        return """
            Bp2Config : 
            bytes : ${bytes.bytesToHex()}
            prevCalibZero : $prevCalibZero
            lastCalibZero : $lastCalibZero
            calibSlope : $calibSlope
            slopePressure : $slopePressure
            calibTicks : $calibTicks
            sleepTicks : $sleepTicks
            bpTestTargetPressure : $bpTestTargetPressure
            beepSwitch : $beepSwitch
            avgMeasureMode : $avgMeasureMode
            volume : $volume
            language : $language
        """.trimIndent()
    }
}
