package com.welsanex.blepro.utils

object ByteUtils {

    @JvmStatic
    fun byte2UInt(b: Byte): Int = b.toInt() and 0xFF

    /** Big-endian unsigned 16-bit value of two bytes. */
    @JvmStatic
    fun bytes2UIntBig(high: Byte, low: Byte): Int = (byte2UInt(high) shl 8) or byte2UInt(low)

    /** Two bytes, low first. */
    @JvmStatic
    fun int2Bytes(value: Int): ByteArray = byteArrayOf(value.toByte(), (value shr 8).toByte())

    /** Four bytes, low first. */
    @JvmStatic
    fun int4Bytes(value: Int): ByteArray = byteArrayOf(
        value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()
    )

    @JvmStatic
    fun int4Bytes(value: Long): ByteArray = int4Bytes(value.toInt())

    /** Signed 16-bit value, low byte first. */
    @JvmStatic
    fun toSignedShort(low: Byte, high: Byte): Short =
        ((byte2UInt(low)) or (byte2UInt(high) shl 8)).toShort()

    /** The float whose IEEE 754 bits are the value. */
    @JvmStatic
    fun intToFloat(bits: Int): Float = java.lang.Float.intBitsToFloat(bits)
}
