package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.u32

/**
 * An ER1 event file: file version, 9 reserved bytes, then 8-byte events: wave position of the
 * tag (4), tag type, 3 reserved bytes.
 */
class Er1EventFile(val bytes: ByteArray) {
    val events: List<Event> = List((bytes.size - HEAD).coerceAtLeast(0) / Event.SIZE) {
        Event(bytes.copyOfRange(HEAD + it * Event.SIZE, HEAD + (it + 1) * Event.SIZE))
    }

    class Event(val bytes: ByteArray) {
        val tagIndex: Int = bytes.u32(0).toInt()

        companion object {
            const val SIZE = 8
        }
    }

    companion object {
        const val HEAD = 10
    }
}
