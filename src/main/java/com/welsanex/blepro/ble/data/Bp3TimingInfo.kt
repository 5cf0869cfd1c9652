package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/**
 * Measure reminders of the BP3 family: switch (1), item count (1), then per item hour (1) and
 * minute (1).
 */
class Bp3TimingInfo {
    var switchOn = false
    var itemSize = 0
    var items: MutableList<Item> = mutableListOf()

    constructor()

    constructor(bytes: ByteArray) {
        switchOn = ByteUtils.byte2UInt(bytes[0]) == 1
        itemSize = ByteUtils.byte2UInt(bytes[1])
        for (i in 0 until itemSize) {
            val index = 2 + i * 2
            if (index + 2 > bytes.size) break
            items.add(Item().apply {
                hour = ByteUtils.byte2UInt(bytes[index])
                minute = ByteUtils.byte2UInt(bytes[index + 1])
            })
        }
        itemSize = items.size
    }

    fun getDataBytes(): ByteArray {
        var data = byteArrayOf((if (switchOn) 1 else 0).toByte(), items.size.toByte())
        items.forEach { data += byteArrayOf(it.hour.toByte(), it.minute.toByte()) }
        return data
    }

    class Item {
        var hour = 0
        var minute = 0
        // Repeat settings the app keeps with a reminder; the bytes above carry hour and minute only.
        var repeatOn = false
        var everySunday = false
        var everyMonday = false
        var everyTuesday = false
        var everyWednesday = false
        var everyThursday = false
        var everyFriday = false
        var everySaturday = false

        override fun toString(): String = "Item(hour=$hour, minute=$minute)"
    }

    override fun toString(): String = "Bp3TimingInfo(switchOn=$switchOn, itemSize=$itemSize, items=$items)"
}
