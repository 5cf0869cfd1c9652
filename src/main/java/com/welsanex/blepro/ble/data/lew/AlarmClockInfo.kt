/*
 * Converts a list of alarm clocks to and from a byte layout: one count byte, then five bytes per
 * alarm. AlarmClockInfo parses and rebuilds the outer list and hands each five-byte slice to Item.
 * Item's weekRepeat byte packs seven day flags in bits 0–6 and a repeat flag in bit 7. Serializing
 * changes state: itemSize is reset from the list, and a non-repeating item gets all its day flags
 * set.
 */
package com.welsanex.blepro.ble.data.lew

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex

class AlarmClockInfo {
    var itemSize = 0
    var items:MutableList<Item> = mutableListOf()

    constructor()

    /**
     * Needs at least 1 + 5 × count bytes. Item i occupies offsets 1+5i through 5+5i, so the second
     * item reads bytes 6 to 10.
     */
    constructor(bytes: ByteArray) {
        itemSize = ByteUtils.byte2UInt(bytes[0])
        for (i in 0 until itemSize) {
            items.add(Item(bytes.copyOfRange(1 + i * 5, 1 + (i+1) * 5)))
        }
    }

    fun getDataBytes():ByteArray {
        // itemSize is overwritten from items.size so that the count byte matches the list. A count
        // above 255 is truncated by toByte.
        itemSize = items.size
        var bytes = byteArrayOf()
        for (i in 0 until itemSize) {
            bytes += items[i].getDataBytes()
        }
        return byteArrayOf(itemSize.toByte()) + bytes
    }

    /**
     * Because toString calls getDataBytes, printing can change itemSize and the items' day flags.
     */
    override fun toString(): String {
        return """
            AlarmClockInfo : 
            bytes : ${bytesToHex(getDataBytes())}
            itemSize : $itemSize
            items : $items
        """.trimIndent()
    }

    class Item {
        var type = 0
        var weekRepeat = 0
        var repeat = false
        var everySunday = false
        var everyMonday = false
        var everyTuesday = false
        var everyWednesday = false
        var everyThursday = false
        var everyFriday = false
        var everySaturday = false
        var hour = 0
        var minute = 0
        var switch = false

        constructor()
        constructor(bytes: ByteArray){
            type = ByteUtils.byte2UInt(bytes[0])
            weekRepeat = ByteUtils.byte2UInt(bytes[1])
            // For example, weekRepeat 0x83 gives repeat true, Sunday and Monday true, and every
            // other day false.
            repeat = (weekRepeat and 0x80).shr(7) == 1
            everySunday = (weekRepeat and 0x01) == 1
            everyMonday = (weekRepeat and 0x02).shr(1) == 1
            everyTuesday = (weekRepeat and 0x04).shr(2) == 1
            everyWednesday = (weekRepeat and 0x08).shr(3) == 1
            everyThursday = (weekRepeat and 0x10).shr(4) == 1
            everyFriday = (weekRepeat and 0x20).shr(5) == 1
            everySaturday = (weekRepeat and 0x40).shr(6) == 1
            hour = ByteUtils.byte2UInt(bytes[2])
            minute = ByteUtils.byte2UInt(bytes[3])
            // Only exactly 1 counts as on; any other byte value reads as off.
            switch = ByteUtils.byte2UInt(bytes[4]) == 1
        }

        fun getDataBytes():ByteArray {
            // When repeat is false, all seven day flags are forced true, so the day bits always
            // serialize as 0x7F and any parsed day flags are replaced.
            if (repeat) {}
            else {
                // 不重复： 设置7天为真
                everySunday = true
                everyMonday = true
                everyTuesday = true
                everyWednesday = true
                everyThursday = true
                everyFriday = true
                everySaturday = true
            }
            // weekRepeat is rebuilt from the current fields, so bits set earlier do not carry over.
            weekRepeat = if (everySunday) 0x01 else 0
            if (everyMonday) weekRepeat = weekRepeat or 0x02
            if (everyTuesday) weekRepeat = weekRepeat or 0x04
            if (everyWednesday) weekRepeat = weekRepeat or 0x08
            if (everyThursday) weekRepeat = weekRepeat or 0x10
            if (everyFriday) weekRepeat = weekRepeat or 0x20
            if (everySaturday) weekRepeat = weekRepeat or 0x40
            if (repeat) weekRepeat = weekRepeat or 0x80
            // This local shadows the Boolean property with its 0 or 1 value.
            val switch = if (switch) 1 else 0
            // hour and minute are written as raw bytes without any range check.
            return byteArrayOf(type.toByte(), weekRepeat.toByte(), hour.toByte(), minute.toByte(), switch.toByte())
        }

        override fun toString(): String {
            return """
            Item : 
            bytes : ${bytesToHex(getDataBytes())}
            type : $type
            weekRepeat : $weekRepeat
            repeat : $repeat
            everySunday : $everySunday
            everyMonday : $everyMonday
            everyTuesday : $everyTuesday
            everyWednesday : $everyWednesday
            everyThursday : $everyThursday
            everyFriday : $everyFriday
            everySaturday : $everySaturday
            hour : $hour
            minute : $minute
            switch : $switch
        """.trimIndent()
        }
    }
}
