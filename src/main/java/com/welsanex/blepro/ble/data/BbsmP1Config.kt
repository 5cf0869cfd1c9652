/*
 * Models a device configuration record and converts it between raw bytes and typed values. The
 * parsing constructor splits a packed 12-byte array across ten nested classes, and each one
 * decodes its own slice. getDataBytes goes the other way: it writes a type byte and three zero
 * bytes, then the blocks that type selects. Every nested class offers the same pair, a constructor
 * from its slice and getDataBytes returning a zero-padded block. Objects built without bytes keep
 * the nested no-argument defaults.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.int2ByteArray
import com.welsanex.blepro.utils.toUInt

/**
 * 配置信息
 */
class BbsmP1Config() {
    // 配置类型
    var type: Int = 0 // 0 所有 1 灯光开关 2 蜂鸣开关 3 提醒翻身开关 4 低体动告警温度 5 高体动告警温度 6 低呼吸告警阈值 7 高呼吸告警阈值 8 预警灵敏度 9 灯光工作时间 10 掉电关灯阈值

    /**
     * Keeps the array passed to the parsing constructor as it was given; it stays empty for
     * objects built with no arguments.
     */
    var bytes: ByteArray = byteArrayOf()
    // 灯光开关
    var lampSwitch = LampSwitch()
    // 蜂鸣开关
    var beepSwitch = BeepSwitch()
    // 提醒翻身开关
    var remindSwitch = RemindSwitch()
    // 低体动告警阈值
    var tempLow = TempLow()
    // 高体动告警阈值
    var tempHigh = TempHigh()
    // 低呼吸告警阈值
    var rrLow = RrLow()
    // 高呼吸告警阈值
    var rrHigh = RrHigh()
    // 预警灵敏度
    var warningSensitive = WarningSensitive()
    // 灯光工作时间
    var lampWorkTime = LampWorkTime()
    // 掉电关灯阈值
    var dropTemp = DropTemp()

    /**
     * Expects at least 12 bytes. Offsets 0 to 2 hold the three switch bitmasks, 3-4 and 5-6 hold
     * the two temperature thresholds in tenths, and 7 to 11 hold one byte for each remaining
     * setting. A shorter array makes copyOfRange throw IndexOutOfBoundsException, and bytes past
     * offset 11 are ignored.
     */
    constructor(bytes: ByteArray) : this() {
        this.bytes = bytes
        lampSwitch = LampSwitch(bytes.copyOfRange(0, 1))
        beepSwitch = BeepSwitch(bytes.copyOfRange(1, 2))
        remindSwitch = RemindSwitch(bytes.copyOfRange(2, 3))
        tempLow = TempLow(bytes.copyOfRange(3, 5))
        tempHigh = TempHigh(bytes.copyOfRange(5, 7))
        rrLow = RrLow(bytes.copyOfRange(7, 8))
        rrHigh = RrHigh(bytes.copyOfRange(8, 9))
        warningSensitive = WarningSensitive(bytes.copyOfRange(9, 10))
        lampWorkTime = LampWorkTime(bytes.copyOfRange(10, 11))
        dropTemp = DropTemp(bytes.copyOfRange(11, 12))
    }

    /**
     * The header is four bytes: the type byte, then three zero bytes. Type 0 appends every block
     * in the constructor's field order, types 1 to 10 append only the matching block, and any
     * other type yields just the header. Each block is zero-padded after its value, so this layout
     * is wider than the packed 12-byte layout the constructor reads.
     */
    fun getDataBytes(): ByteArray {
        var data = byteArrayOf(type.toByte()) // 0 所有 1 灯光开关 2 蜂鸣开关 3 提醒翻身开关 4 低体动告警温度 5 高体动告警温度 6 低呼吸告警阈值 7 高呼吸告警阈值 8 预警灵敏度 9 灯光工作时间 10 掉电关灯阈值
        data += ByteArray(3)
        if (type == 0) {
            data += lampSwitch.getDataBytes()
            data += beepSwitch.getDataBytes()
            data += remindSwitch.getDataBytes()
            data += tempLow.getDataBytes()
            data += tempHigh.getDataBytes()
            data += rrLow.getDataBytes()
            data += rrHigh.getDataBytes()
            data += warningSensitive.getDataBytes()
            data += lampWorkTime.getDataBytes()
            data += dropTemp.getDataBytes()
        }
        else {
            when (type) {
                1 -> data += lampSwitch.getDataBytes()
                2 -> data += beepSwitch.getDataBytes()
                3 -> data += remindSwitch.getDataBytes()
                4 -> data += tempLow.getDataBytes()
                5 -> data += tempHigh.getDataBytes()
                6 -> data += rrLow.getDataBytes()
                7 -> data += rrHigh.getDataBytes()
                8 -> data += warningSensitive.getDataBytes()
                9 -> data += lampWorkTime.getDataBytes()
                10 -> data += dropTemp.getDataBytes()
            }
        }
        return data
    }

    /**
     * Prints every setting whatever type is set, unlike getDataBytes.
     */
    override fun toString(): String {
        var s = """
            BbsmP1Config : 
            lampSwitch : ${lampSwitch?.kickQuiltOn}, ${lampSwitch?.tempOn}, ${lampSwitch?.rrOn}, ${lampSwitch?.lieDownSleepOn}
            beepSwitch : ${beepSwitch?.kickQuiltOn}, ${beepSwitch?.tempOn}, ${beepSwitch?.rrOn}, ${beepSwitch?.lieDownSleepOn}
            remindSwitch : ${remindSwitch?.kickQuiltOn}, ${remindSwitch?.tempOn}, ${remindSwitch?.rrOn}, ${remindSwitch?.lieDownSleepOn}
            tempLow : ${tempLow?.low}
            tempHigh : ${tempHigh?.high}
            rrLow : ${rrLow?.low}
            rrHigh : ${rrHigh?.high}
            warningSensitive : ${warningSensitive?.sensitive}
            lampWorkTime : ${lampWorkTime?.time}
            dropTemp : ${dropTemp?.temp}
        """.trimIndent()
        return s
    }

    /**
     * Packs four on/off flags into the low four bits of one byte. Bit 0 is kickQuiltOn, bit 1 is
     * tempOn, bit 2 is rrOn and bit 3 is lieDownSleepOn.
     */
    class LampSwitch {
        var lieDownSleepOn: Boolean = true
        var kickQuiltOn: Boolean = false
        var tempOn: Boolean = false
        var rrOn: Boolean =false
        constructor()

        /**
         * Reads only bits 0 to 3 of bytes[0] and ignores the higher bits. For example, 0x0B
         * (binary 1011) sets kickQuiltOn, tempOn and lieDownSleepOn to true and rrOn to false.
         */
        constructor(bytes: ByteArray) : this() {
            kickQuiltOn = (ByteUtils.byte2UInt(bytes[0]) and 0x01) == 1
            tempOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x02) shr 1) == 1
            rrOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x04) shr 2) == 1
            lieDownSleepOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x08) shr 3) == 1
        }

        /**
         * Rebuilds the mask with the same bit positions and appends three zero bytes, giving a
         * four-byte block. The defaults produce 0x08, because only lieDownSleepOn starts true.
         */
        fun getDataBytes(): ByteArray {
            var data: Int = 0
            if (kickQuiltOn) {
                data = data or 1
            }
            if (tempOn) {
                data = data or 2
            }
            if (rrOn) {
                data = data or 4
            }
            if (lieDownSleepOn) {
                data = data or 8
            }
            return byteArrayOf(data.toByte()) + ByteArray(3)
        }
    }

    /**
     * Uses the same bit layout, parsing and four-byte output as LampSwitch.
     */
    class BeepSwitch {
        var lieDownSleepOn: Boolean = true
        var kickQuiltOn: Boolean = false
        var tempOn: Boolean = false
        var rrOn: Boolean = false
        constructor()

        constructor(bytes: ByteArray) : this() {
            kickQuiltOn = (ByteUtils.byte2UInt(bytes[0]) and 0x01) == 1
            tempOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x02) shr 1) == 1
            rrOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x04) shr 2) == 1
            lieDownSleepOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x08) shr 3) == 1
        }

        fun getDataBytes(): ByteArray {
            var data: Int = 0
            if (kickQuiltOn) {
                data = data or 1
            }
            if (tempOn) {
                data = data or 2
            }
            if (rrOn) {
                data = data or 4
            }
            if (lieDownSleepOn) {
                data = data or 8
            }
            return byteArrayOf(data.toByte()) + ByteArray(3)
        }
    }

    /**
     * Uses the same bit layout, parsing and four-byte output as LampSwitch and BeepSwitch.
     */
    class RemindSwitch {
        var lieDownSleepOn: Boolean = true
        var kickQuiltOn: Boolean = false
        var tempOn: Boolean = false
        var rrOn: Boolean =false
        constructor()

        constructor(bytes: ByteArray) : this() {
            kickQuiltOn = (ByteUtils.byte2UInt(bytes[0]) and 0x01) == 1
            tempOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x02) shr 1) == 1
            rrOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x04) shr 2) == 1
            lieDownSleepOn = ((ByteUtils.byte2UInt(bytes[0]) and 0x08) shr 3) == 1
        }

        fun getDataBytes(): ByteArray {
            var data: Int = 0
            if (kickQuiltOn) {
                data = data or 1
            }
            if (tempOn) {
                data = data or 2
            }
            if (rrOn) {
                data = data or 4
            }
            if (lieDownSleepOn) {
                data = data or 8
            }
            return byteArrayOf(data.toByte()) + ByteArray(3)
        }
    }

    /**
     * The value is stored as a Float but carried as a two-byte count of tenths, so a raw value of
     * 215 parses to 21.5.
     */
    class TempLow {
        var low: Float = 20f
        constructor()

        constructor(bytes: ByteArray) : this() {
            low = bytes.copyOfRange(0, 2).toUInt() / 10f
        }

        /**
         * Scales back to tenths and truncates with toInt(), which drops any digits beyond one
         * decimal place: 21.57 is written as 215. Two zero bytes follow the int2ByteArray output.
         */
        fun getDataBytes(): ByteArray {
            return (low*10).toInt().int2ByteArray() + ByteArray(2)
        }
    }

    /**
     * Uses the same tenths encoding and two-byte slice as TempLow, with a default of 36.0.
     */
    class TempHigh {
        var high: Float = 36f
        constructor()

        constructor(bytes: ByteArray): this() {
            high = bytes.copyOfRange(0, 2).toUInt() / 10f
        }

        /**
         * Truncates like TempLow.getDataBytes, then appends two zero bytes.
         */
        fun getDataBytes(): ByteArray {
            return (high*10).toInt().int2ByteArray() + ByteArray(2)
        }
    }

    /**
     * Reads a single byte through ByteUtils.byte2UInt and writes it back as one byte plus three
     * zero bytes.
     */
    class RrLow {
        var low: Int = 25
        constructor()

        constructor(bytes: ByteArray): this() {
            low = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            // toByte() keeps only the low 8 bits, so a value above 255 wraps around: 300 is sent
            // as 44.
            return byteArrayOf(low.toByte()) + ByteArray(3)
        }
    }

    /**
     * Uses the same one-byte read and four-byte write as RrLow, with a default of 60.
     */
    class RrHigh {
        var high: Int = 60
        constructor()

        constructor(bytes: ByteArray):this() {
            high = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(high.toByte()) + ByteArray(3)
        }
    }

    /**
     * Takes one byte through ByteUtils.byte2UInt and writes it back padded to four bytes.
     */
    class WarningSensitive {
        var sensitive: Int = 0
        constructor()

        constructor(bytes: ByteArray) : this() {
            sensitive = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            // Like the other one-byte settings, toByte() wraps any value outside 0 to 255.
            return byteArrayOf(sensitive.toByte()) + ByteArray(3)
        }
    }

    /**
     * Uses the same one-byte encoding as the other single-byte settings, with a default of 0.
     */
    class LampWorkTime {
        var time: Int = 0
        constructor()

        constructor(bytes: ByteArray) : this() {
            time = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(time.toByte()) + ByteArray(3)
        }
    }

    /**
     * Takes the last byte of the packed layout, offset 11, and writes it back as one byte plus
     * three zero bytes.
     */
    class DropTemp {
        var temp: Int = 0
        constructor()

        constructor(bytes: ByteArray) : this() {
            temp = ByteUtils.byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(temp.toByte()) + ByteArray(3)
        }
    }
}
