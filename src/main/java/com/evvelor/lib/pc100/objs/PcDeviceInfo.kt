/*
 * Reads software and hardware versions as nibble pairs, e.g. 0x21 becomes "2.1".
 */
package com.evvelor.lib.pc100.objs

data class PcDeviceInfo(val byteArray: ByteArray) {
    fun getSwVer(): String = "${byteArray[5].toInt() and 0xF0 shr 4}.${byteArray[5].toInt() and 0x0F}"
    fun getHwVer(): String = "${byteArray[6].toInt() and 0xF0 shr 4}.${byteArray[6].toInt() and 0x0F}"
}
