package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.text
import com.welsanex.blepro.utils.u32
import com.welsanex.blepro.utils.u8

/** Ventilator (sleep therapy device) replies. */
class VentilatorBleResponse {

    /** One record: type, measure time (4, s), update time (4, s), 16-byte name. 25 bytes. */
    class Record(val bytes: ByteArray) {
        val type: Int = bytes.u8(0)
        val measureTime: Long = bytes.u32(1)
        val updateTime: Long = bytes.u32(5)
        val recordName: String = bytes.text(9, 16)

        companion object {
            const val SIZE = 25
        }
    }

    /** A 1-byte count, then the records. */
    class RecordList(val bytes: ByteArray) {
        val list: List<Record> = List(minOf(bytes.u8(0), (bytes.size - 1).coerceAtLeast(0) / Record.SIZE)) {
            Record(bytes.copyOfRange(1 + it * Record.SIZE, 1 + (it + 1) * Record.SIZE))
        }
    }
}
