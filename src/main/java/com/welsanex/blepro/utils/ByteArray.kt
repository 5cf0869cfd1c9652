package com.welsanex.blepro.utils

import java.util.Locale

/**
 * Hex text of the bytes, two lower-case digits per byte, e.g. [0xA5, 0x01] gives "a501".
 */
fun bytesToHex(bytes: ByteArray): String {
    val sb = StringBuilder(bytes.size * 2)
    for (b in bytes) {
        sb.append(byteToHex(b))
    }
    return sb.toString()
}

@JvmName("bytesToHexExt")
fun ByteArray.bytesToHex(): String = bytesToHex(this)

/** Two lower-case hex digits of one byte. */
fun byteToHex(b: Byte): String {
    val v = b.toInt() and 0xFF
    return String.format(Locale.ENGLISH, "%02x", v)
}

/** Hex text of the bytes separated by blanks, for logs. */
fun ByteArray.toLogString(): String = joinToString(" ") { byteToHex(it) }

fun toHex(bytes: ByteArray): String = bytesToHex(bytes)

/** Little-endian unsigned value, e.g. [0x34, 0x12] gives 0x1234. */
fun ByteArray.toUInt(): Int {
    var result = 0
    for (i in indices) {
        result = result or ((this[i].toInt() and 0xFF) shl (8 * i))
    }
    return result
}

/** Little-endian value read as a signed number of this array's width. */
fun ByteArray.toInt(): Int {
    return when (size) {
        1 -> this[0].toInt()
        2 -> ((this[0].toInt() and 0xFF) or (this[1].toInt() shl 8)).toShort().toInt()
        else -> toUInt()
    }
}

/** Little-endian unsigned value as a Long, so four bytes never turn negative. */
fun ByteArray.toLong(): Long {
    var result = 0L
    for (i in indices) {
        result = result or ((this[i].toLong() and 0xFF) shl (8 * i))
    }
    return result
}

/** Big-endian unsigned value, e.g. [0x12, 0x34] gives 0x1234. */
fun toIntBig(bytes: ByteArray): Int {
    var result = 0
    for (b in bytes) {
        result = (result shl 8) or (b.toInt() and 0xFF)
    }
    return result
}

/** Low byte first, high byte second, read as a signed 16-bit value. */
fun bytesToSignedShort(low: Byte, high: Byte): Short {
    return ((low.toInt() and 0xFF) or ((high.toInt() and 0xFF) shl 8)).toShort()
}

@JvmName("bytesToSignedShortExt")
fun Byte.bytesToSignedShort(high: Byte): Short = bytesToSignedShort(this, high)

/** Two bytes, low first. */
fun Int.int2ByteArray(): ByteArray = byteArrayOf(this.toByte(), (this shr 8).toByte())

/** Text of the bytes up to the first zero byte. */
fun toString(bytes: ByteArray): String {
    var end = bytes.indexOf(0.toByte())
    if (end < 0) end = bytes.size
    return String(bytes.copyOfRange(0, end))
}

/** The first array followed by the second; a null one counts as empty. */
fun add(ori: ByteArray?, add: ByteArray?): ByteArray {
    if (ori == null) return add?.copyOf() ?: ByteArray(0)
    if (add == null) return ori
    return ori + add
}

fun byteArrayOfInts(vararg ints: Int): ByteArray = ByteArray(ints.size) { i -> ints[i].toByte() }

/**
 * "yyyy-MM-dd HH:mm:ss" with two digits for every part but the year.
 */
fun getTimeString(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): String {
    return String.format(Locale.ENGLISH, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second)
}

/** Little-endian unsigned value of the bytes (the same as bytes.toUInt()). */
@JvmName("toUIntOf")
fun toUInt(bytes: ByteArray): Int = bytes.toUInt()

/** Little-endian value of the bytes, signed for one and two bytes (the same as bytes.toInt()). */
@JvmName("toIntOf")
fun toInt(bytes: ByteArray): Int = bytes.toInt()

/** Little-endian unsigned value of the bytes as a Long (the same as bytes.toLong()). */
@JvmName("toLongOf")
fun toLong(bytes: ByteArray): Long = bytes.toLong()
