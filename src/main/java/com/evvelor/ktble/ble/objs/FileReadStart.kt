/*
 * Takes the file size from the first four bytes of the reply, so the reply must hold at least four
 * bytes.
 */
package com.evvelor.ktble.ble.objs

import com.evvelor.ktble.util.toUInt

class FileReadStart(byteArray: ByteArray) {
    var fileSize = byteArray.copyOfRange(0, 4).toUInt()
}
