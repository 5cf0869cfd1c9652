/*
 * Parses an in-progress blood-pressure frame: bit 4 of byte 5 becomes the flag, and the low nibble
 * of byte 5 joined with byte 6 becomes a 12-bit cuff pressure.
 */
package com.evvelor.lib.pc100.objs

data class PcBpData(val byteArray: ByteArray) {
    val flag: Boolean       //压停标志(PR Flag：脉搏标志)    0:正在测量中   1:测量完成
    val bpValue: Int        //压停时袖带内压力值

    init {
        // Needs at least 7 bytes or init throws. Example: byte5 0x13, byte6 0x20 gives flag true
        // and bpValue (3 shl 8) + 32 = 800.
        flag = byteArray[5].toInt() and 0x10 shr 4 and 1 == 1
        bpValue = ((byteArray[5].toInt() and 0x0F) shl 8) + (byteArray[6].toInt() and 0xFF)
    }

    /**
     * Compares array contents, since the default data-class equality would compare the arrays by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PcBpData

        if (!byteArray.contentEquals(other.byteArray)) return false
        if (bpValue != other.bpValue) return false
        return flag == other.flag
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + bpValue
        result = 31 * result + flag.hashCode()
        return result
    }
}
