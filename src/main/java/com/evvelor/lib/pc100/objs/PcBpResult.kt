/*
 * Parses a final blood-pressure result frame: bit 7 of byte 5 is the arrhythmia flag, the other 7
 * bits of byte 5 with byte 6 form systolic pressure, and bytes 7 to 9 each give one unsigned
 * value.
 */
package com.evvelor.lib.pc100.objs

data class PcBpResult(val byteArray: ByteArray) {
    val hrFlag: Boolean     //心律标志      0:无心律失常   1:心律失常
    val sys: Int            //收缩压
    val map: Int            //平均压
    val dia: Int            //舒张压
    val bmp: Int            //脉率

    init {
        hrFlag = byteArray[5].toInt() and 0x80 shr 7 and 1 == 1
        // Masking with 0x7F drops the flag bit. Example: byte5 0x80, byte6 0x78 gives hrFlag true
        // and sys 120.
        sys = ((byteArray[5].toInt() and 0x7F) shl 8) + (byteArray[6].toInt() and 0xFF)
        // Each value is a single byte masked to 0..255; a frame shorter than 10 bytes throws here.
        map = byteArray[7].toInt() and 0xFF
        dia = byteArray[8].toInt() and 0xFF
        bmp = byteArray[9].toInt() and 0xFF
    }

    /**
     * Compares array contents so two results built from equal frames are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PcBpResult

        if (!byteArray.contentEquals(other.byteArray)) return false
        if (hrFlag != other.hrFlag) return false
        if (sys != other.sys) return false
        if (map != other.map) return false
        if (dia != other.dia) return false
        return bmp == other.bmp
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + hrFlag.hashCode()
        result = 31 * result + sys
        result = 31 * result + map
        result = 31 * result + dia
        result = 31 * result + bmp
        return result
    }
}
