/*
 * Reads the list's count byte and takes up to that many 16-byte names, stopping at the end of the
 * array.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.utils.ByteUtils

/** The ER2 file list: count (1), then 16-byte names (zero padded). */
class Er2FileList(val bytes: ByteArray) {
    var size: Int = if (bytes.isEmpty()) 0 else ByteUtils.byte2UInt(bytes[0])
    var fileNames: MutableList<String> = mutableListOf()

    init {
        for (i in 0 until size) {
            val start = 1 + i * 16
            if (start + 16 > bytes.size) break
            // Names are stripped of NULs, then of whitespace. Blank names are skipped, so
            // fileNames can be shorter than size.
            val name = String(bytes.copyOfRange(start, start + 16)).trim('\u0000').trim()
            if (name.isNotEmpty()) fileNames.add(name)
        }
    }

    override fun toString(): String = "Er2FileList(size=$size, fileNames=$fileNames)"
}
