package com.welsanex.blepro.utils

/*
 * Bounds-safe little-endian readers for the response parsers: a field that lies past the end
 * of a short frame reads as 0 (or an empty text) instead of throwing.
 */

internal fun ByteArray.u8(i: Int): Int = if (i in indices) this[i].toInt() and 0xFF else 0

internal fun ByteArray.s8(i: Int): Int = if (i in indices) this[i].toInt() else 0

internal fun ByteArray.u16(i: Int): Int = u8(i) or (u8(i + 1) shl 8)

internal fun ByteArray.s16(i: Int): Int = u16(i).toShort().toInt()

internal fun ByteArray.u32(i: Int): Long =
    u16(i).toLong() or (u16(i + 2).toLong() shl 16)

/** Bytes [from, from + len) clipped to the array. */
internal fun ByteArray.part(from: Int, len: Int): ByteArray {
    val start = from.coerceIn(0, size)
    val end = (from + len).coerceIn(start, size)
    return copyOfRange(start, end)
}

/** Text of [from, from + len) up to the first zero byte, trimmed. */
internal fun ByteArray.text(from: Int, len: Int): String = toString(part(from, len)).trim()

/** Signed 16-bit samples, low byte first. */
internal fun ByteArray.shorts(from: Int = 0, to: Int = size): ShortArray {
    val end = to.coerceAtMost(size)
    if (end <= from) return ShortArray(0)
    return ShortArray((end - from) / 2) { bytesToSignedShort(this[from + it * 2], this[from + it * 2 + 1]) }
}
