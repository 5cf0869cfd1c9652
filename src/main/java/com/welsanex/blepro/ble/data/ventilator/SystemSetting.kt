/*
 * Holds a ventilator's system settings and converts them to and from bytes: pressure unit,
 * language, screen brightness and auto-off, four replacement counts, and volume. The byte-array
 * constructor splits a packed block into the five nested settings by fixed offsets. getDataBytes
 * goes the other way. It writes a 4-byte header whose first byte is type, then either all five
 * blocks or only the one that type selects, each padded to 4 bytes. Set type before calling
 * getDataBytes, because parsing leaves it at 0.
 */
package com.welsanex.blepro.ble.data.ventilator

import com.welsanex.blepro.utils.ByteUtils.byte2UInt

class SystemSetting {

    /**
     * Selects what getDataBytes emits: 0 for all blocks, 1 to 5 for the single block numbered
     * beside each field below. Any other value yields only the 4-byte header.
     */
    var type = 0
    var unitSetting = UnitSetting()             // 0x01
    var languageSetting = LanguageSetting()     // 0x02
    var screenSetting = ScreenSetting()         // 0x03
    var replacements = Replacements()           // 0x04
    var volumeSetting = VolumeSetting()         // 0x05

    constructor() {}

    @ExperimentalUnsignedTypes
    constructor(bytes: ByteArray) {
        unitSetting = UnitSetting(bytes.copyOfRange(0,1))
        languageSetting = LanguageSetting(bytes.copyOfRange(1,2))
        screenSetting = ScreenSetting(bytes.copyOfRange(2,4))
        replacements = Replacements(bytes.copyOfRange(4,8))
        volumeSetting = VolumeSetting(bytes.copyOfRange(8,9))
    }

    @ExperimentalUnsignedTypes
    fun getDataBytes(): ByteArray {
        // The header is type in byte 0 followed by three zero bytes.
        var bs = byteArrayOf(type.toByte()) + ByteArray(3)
        when (type) {
            // Each block is 4 bytes, so type 0 gives 4 + 5*4 = 24 bytes and types 1 to 5 give 8
            // bytes.
            0 -> bs = bs + unitSetting.getDataBytes() + languageSetting.getDataBytes() + screenSetting.getDataBytes() +
                    replacements.getDataBytes() + volumeSetting.getDataBytes()
            1 -> bs += unitSetting.getDataBytes()
            2 -> bs += languageSetting.getDataBytes()
            3 -> bs += screenSetting.getDataBytes()
            4 -> bs += replacements.getDataBytes()
            5 -> bs += volumeSetting.getDataBytes()
        }
        return bs
    }

    override fun toString(): String {
        return """
            SystemSetting : 
            unitSetting : ${unitSetting.pressureUnit}
            languageSetting : ${languageSetting.language}
            screenSetting.pressureUnit : ${screenSetting.brightness}
            screenSetting.autoOff : ${screenSetting.autoOff}
            replacements.tank : ${replacements.tank}
            replacements.filter : ${replacements.filter}
            replacements.mask : ${replacements.mask}
            replacements.tube : ${replacements.tube}
            volumeSetting : ${volumeSetting.volume}
        """.trimIndent()
    }


    class UnitSetting {
        var pressureUnit = 0
        constructor() {}

        @ExperimentalUnsignedTypes
        constructor(bytes: ByteArray) {
            pressureUnit = byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            // toByte keeps only the low 8 bits, so values above 255 wrap; for example, 256 is
            // written as 0.
            return byteArrayOf(pressureUnit.toByte()) + ByteArray(3)
        }

    }

    class LanguageSetting {
        var language = 0
        constructor() {}

        @ExperimentalUnsignedTypes
        constructor(bytes: ByteArray) {
            language = byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(language.toByte()) + ByteArray(3)
        }
    }

    class ScreenSetting {
        var brightness = 60
        var autoOff = 30

        constructor() {}

        @ExperimentalUnsignedTypes
        constructor(bytes: ByteArray) {
            brightness = byte2UInt(bytes[0])
            autoOff = byte2UInt(bytes[1])
        }

        fun getDataBytes(): ByteArray {
            // Two data bytes plus two zero bytes keep this block at the shared 4-byte width.
            return byteArrayOf(brightness.toByte(), autoOff.toByte()) + ByteArray(2)
        }
    }

    class Replacements {
        var filter = 1
        var mask = 3
        var tube = 3
        var tank = 6

        constructor() {}

        @ExperimentalUnsignedTypes
        constructor(bytes: ByteArray) {
            filter = byte2UInt(bytes[0])
            mask = byte2UInt(bytes[1])
            tube = byte2UInt(bytes[2])
            tank = byte2UInt(bytes[3])
        }

        fun getDataBytes(): ByteArray {
            // These four bytes already fill the block, so no padding is added; the order is
            // filter, mask, tube, tank.
            return byteArrayOf(filter.toByte(), mask.toByte(), tube.toByte(), tank.toByte())
        }
    }

    class VolumeSetting {
        var volume = 30

        constructor() {}

        @ExperimentalUnsignedTypes
        constructor(bytes: ByteArray) {
            volume = byte2UInt(bytes[0])
        }

        fun getDataBytes(): ByteArray {
            return byteArrayOf(volume.toByte()) + ByteArray(3)
        }
    }

}
