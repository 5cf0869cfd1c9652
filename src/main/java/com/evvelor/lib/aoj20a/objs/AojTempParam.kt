/*
 * Exposes the bytes at offsets 3 to 6 of a temperature-parameter packet as fields.
 */
package com.evvelor.lib.aoj20a.objs

data class AojTempParam(val byteArray: ByteArray) {
    val num = byteArray[3]
    val temp0 = byteArray[4]
    val temp1 = byteArray[5]
    val mode = byteArray[6]
}
