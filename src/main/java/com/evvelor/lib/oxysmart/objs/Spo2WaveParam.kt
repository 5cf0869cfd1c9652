/*
 * Extracts five wave samples from a raw packet and compares instances by array content.
 */
package com.evvelor.lib.oxysmart.objs

data class Spo2WaveParam(
    val byteArray: ByteArray
) {
    /**
     * Takes bytes 5 to 9 (the end index is exclusive) and masks each to seven bits, so the packet
     * needs at least ten bytes.
     */
    val waveData = byteArray
        .copyOfRange(5,10)
        .toList()
        .asSequence()
        .map { (it.toInt() and 0x7F).toByte() }
        .toList()
        .toByteArray()

    /**
     * Array contents are compared here, which the generated data class equality would not do.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Spo2WaveParam

        if (!byteArray.contentEquals(other.byteArray)) return false
        if (!waveData.contentEquals(other.waveData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        result = 31 * result + waveData.contentHashCode()
        return result
    }
}
