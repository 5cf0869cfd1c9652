/*
 * Reads the count, then cuts fixed 16-byte name slots, stripping the zero padding and spaces from
 * each name.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils

/** A file list: count (1), then 16-byte names (zero padded). */
class KtBleFileList(val bytes: ByteArray) {
    var fileNum: Int = if (bytes.isEmpty()) 0 else ByteUtils.byte2UInt(bytes[0])
    var fileNameList: MutableList<String> = mutableListOf()

    init {
        for (i in 0 until fileNum) {
            val start = 1 + i * 16
            // A short buffer stops the loop early, so fileNameList can hold fewer names than
            // fileNum states.
            if (start + 16 > bytes.size) break
            fileNameList.add(String(bytes.copyOfRange(start, start + 16)).trim('\u0000').trim())
        }
    }

    override fun toString(): String = "KtBleFileList(fileNum=$fileNum, fileNameList=$fileNameList)"
}
