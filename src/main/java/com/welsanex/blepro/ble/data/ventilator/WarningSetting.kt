/*
 * Holds ventilator alarm thresholds. It parses them from a packed 10-byte block and writes them
 * back out as padded records, either all of them or the one selected by type. The bytes
 * constructor splits the input at fixed offsets into nine nested warning objects, and each object
 * decodes its own slice. getDataBytes walks the same objects in the same order to build the
 * outgoing payload. Reading and writing use different layouts: the input packs each value into one
 * byte (two for Vt), while the output starts with a four-byte header and pads most values to
 * four-byte slots.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.int2ByteArray
import com.welsanex.blepro.utils.toUInt

class WarningSetting() {
    /**
     * Selects what getDataBytes writes: 0 for all nine warnings, 1 to 9 for a single one. The
     * bytes constructor never sets it, so a parsed instance stays at 0.
     */
    var type = 0
    var warningApnea = WarningApnea()
    var warningLeak = WarningLeak()
    var warningVt = WarningVt()
    var warningVentilation = WarningVentilation()
    var warningRrHigh = WarningRrHigh()
    var warningRrLow = WarningRrLow()
    var warningSpo2Low = WarningSpo2Low()
    var warningHrHigh = WarningHrHigh()
    var warningHrLow = WarningHrLow()

    /**
     * Expects at least 10 bytes in this order: leak, ventilation, Vt (two bytes, offsets 2–3), RR
     * high, RR low, SpO2 low, HR high, HR low, apnea. A shorter array makes copyOfRange throw an
     * IndexOutOfBoundsException. Apnea is declared first but sits last in the input.
     */
    constructor(bytes: ByteArray) : this() {
        warningLeak = WarningLeak(bytes.copyOfRange(0, 1))
        warningVentilation = WarningVentilation(bytes.copyOfRange(1, 2))
        warningVt = WarningVt(bytes.copyOfRange(2, 4))
        warningRrHigh = WarningRrHigh(bytes.copyOfRange(4, 5))
        warningRrLow = WarningRrLow(bytes.copyOfRange(5, 6))
        warningSpo2Low = WarningSpo2Low(bytes.copyOfRange(6, 7))
        warningHrHigh = WarningHrHigh(bytes.copyOfRange(7, 8))
        warningHrLow = WarningHrLow(bytes.copyOfRange(8, 9))
        warningApnea = WarningApnea(bytes.copyOfRange(9, 10))
    }

    fun getDataBytes(): ByteArray {
        // The header is the type byte followed by three zero bytes. A type outside 0..9 falls to
        // the empty else branch, so only this 4-byte header is returned.
        var bytes = byteArrayOf(type.toByte()) + ByteArray(3)
        when(type) {
            // This order mirrors the parse order in the bytes constructor, not the order in which
            // the fields are declared.
            0 -> {
                bytes += warningLeak.getDataBytes()
                bytes += warningVentilation.getDataBytes()
                bytes += warningVt.getDataBytes()
                bytes += warningRrHigh.getDataBytes()
                bytes += warningRrLow.getDataBytes()
                bytes += warningSpo2Low.getDataBytes()
                bytes += warningHrHigh.getDataBytes()
                bytes += warningHrLow.getDataBytes()
                bytes += warningApnea.getDataBytes()
            }
            // Single-warning types append just one record; type 3, for example, yields the header
            // followed only by Vt's bytes.
            1 -> { bytes += warningLeak.getDataBytes() }
            2 -> { bytes += warningVentilation.getDataBytes() }
            3 -> { bytes += warningVt.getDataBytes() }
            4 -> { bytes += warningRrHigh.getDataBytes() }
            5 -> { bytes += warningRrLow.getDataBytes() }
            6 -> { bytes += warningSpo2Low.getDataBytes() }
            7 -> { bytes += warningHrHigh.getDataBytes() }
            8 -> { bytes += warningHrLow.getDataBytes() }
            9 -> { bytes += warningApnea.getDataBytes() }
            else -> {}
        }
        return bytes
    }

    override fun toString(): String {
        // Shows one threshold per warning, the same field each nested class encodes. The type is
        // not included.
        return """
            WarningSetting : 
            warningLeak : ${warningLeak.high}
            warningVentilation : ${warningVentilation.low}
            warningVt : ${warningVt.low}
            warningRrHigh : ${warningRrHigh.high}
            warningRrLow : ${warningRrLow.low}
            warningSpo2Low : ${warningSpo2Low.low}
            warningHrHigh : ${warningHrHigh.high}
            warningHrLow : ${warningHrLow.low}
            warningApnea : ${warningApnea.apnea}
        """.trimIndent()
    }

    /**
     * Each one-byte warning class keeps one threshold, reads it from the first byte of its slice,
     * and writes it as one byte plus three zero bytes.
     */
    class WarningLeak {
        var high = 0

        constructor()
        constructor(bytes: ByteArray) {
            high = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            // toByte keeps only the low 8 bits, so a threshold of 300 is written as 44.
            return byteArrayOf(high.toByte()) + ByteArray(3)
        }
    }

    class WarningVentilation {
        var low = 0

        constructor()
        constructor(bytes: ByteArray) {
            low = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(low.toByte()) + ByteArray(3)
        }
    }

    /**
     * The only threshold that spans two input bytes. It is decoded with the toUInt helper and
     * encoded with int2ByteArray, followed by two zero bytes.
     */
    class WarningVt {
        var low = 0

        constructor()
        constructor(bytes: ByteArray) {
            low = bytes.copyOfRange(0, 2).toUInt()
        }

        fun getDataBytes(): ByteArray {
            return low.int2ByteArray() + ByteArray(2)
        }
    }

    class WarningRrHigh {
        var high = 0

        constructor()
        constructor(bytes: ByteArray) {
            high = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(high.toByte()) + ByteArray(3)
        }
    }

    class WarningRrLow {
        var low = 0

        constructor()
        constructor(bytes: ByteArray) {
            low = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(low.toByte()) + ByteArray(3)
        }
    }

    class WarningSpo2Low {
        var low = 0

        constructor()
        constructor(bytes: ByteArray) {
            low = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(low.toByte()) + ByteArray(3)
        }
    }

    class WarningHrHigh {
        var high = 0

        constructor()
        constructor(bytes: ByteArray) {
            high = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(high.toByte()) + ByteArray(3)
        }
    }

    class WarningHrLow {
        var low = 0

        constructor()
        constructor(bytes: ByteArray) {
            low = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(low.toByte()) + ByteArray(3)
        }
    }

    class WarningApnea {
        var apnea = 0

        constructor()
        constructor(bytes: ByteArray) {
            apnea = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(apnea.toByte()) + ByteArray(3)
        }
    }
}
