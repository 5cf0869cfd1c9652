/*
 * Parses a file listing. Byte 0 holds the count, and each name then fills a 16-byte slot, trimmed
 * of indentation.
 */
package com.evvelor.ktble.ble.objs

import com.evvelor.ktble.util.toString

class KtBleFileList(bytes: ByteArray, var deviceName: String) {
    var fileNum = bytes[0].toInt()
    var fileNameList = Array(fileNum) { "" }

    init {
        // each file name takes 16 bytes after the count byte
        if (fileNum != 0 && fileNum > 0) {
            repeat(fileNum) {
                // Name i spans bytes 16i+1 through 16i+16, so the second name (i=1) reads bytes 17
                // to 32.
                fileNameList[it] = toString(bytes.copyOfRange(it * 16 + 1, it * 16 + 16 + 1)).trimIndent()
            }
        }
    }

    /**
     * Joins the names as "[a, b, ]", which leaves a separator after the last name.
     */
    override fun toString(): String {
        var s = "["
        fileNameList.forEach {
            s += "$it, "
        }
        return "$s]"
    }
}
