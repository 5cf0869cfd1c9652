/*
 * Unpacks one stored temperature record from fixed offsets 4 to 11 of a received frame, so the
 * array needs at least 12 bytes or construction throws. Equality and hashing follow the whole byte
 * array, so duplicate frames compare equal.
 */
package com.jalrelia.db.oxysmart.bean

data class AojTempRecord(val byteArray: ByteArray) {
    //RR  编号
    //MO  月  ：1 Byte
    //DD  日  ：1 Byte
    //HH  小时：1 Byte
    //MM  分钟：1 Byte
    //PX  温度：2 Byte
    val num: Byte = byteArray[4]
    val year: Byte = byteArray[5]
    val month: Byte = byteArray[6]
    val day: Byte = byteArray[7]
    val hour: Byte = byteArray[8]
    val minute: Byte = byteArray[9]
    val temp0: Byte = byteArray[10]
    val temp1: Byte = byteArray[11]

    /**
     * A zero year, month and day marks an empty record slot, whatever the other bytes hold.
     */
    fun isInvalid(): Boolean{
        return if (
            year == 0x00.toByte() &&
            month == 0x00.toByte() &&
            day == 0x00.toByte()
        ) {
            true
        } else {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this
        ) return true
        return if (other !is AojTempRecord) {
            false
        } else byteArray.contentEquals(other.byteArray)
    }

    override fun hashCode(): Int {
        return byteArray.contentHashCode()
    }
}
