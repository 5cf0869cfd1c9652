/*
 * Byte-array helpers for the BLE layer: hex formatting, building arrays from ints, concatenation,
 * and little-endian decoding to an int or a string.
 */
package com.evvelor.lib.oxysmart.ble.util

fun ByteArray.toHex(): String {
    return this.joinToString(separator = "") { String.format("%02X", (it.toInt() and 0xFF)) }
}

fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) { pos -> ints[pos].toByte() }

fun add(ori: ByteArray?, add: ByteArray): ByteArray{
    // A null first array returns add itself, not a copy.
    if(ori == null) return add

    var re: ByteArray = ByteArray(ori.size + add.size);
    for (i in ori.indices){
        re[i] = ori[i];
    }
    for (i in add.indices){
        re[i + ori.size] = add[i];
    }
    return re;
}
/**
 * Parse unsigned int (32 bits)
 * 高位在后
 */
fun toUInt(bytes: ByteArray): Int {
    // Gives the same result as toInt: byte i is shifted by 8*i, so index 0 is the least
    // significant byte.
    return bytes.foldRightIndexed(0) { i, b, acc -> acc or (0xFF and b.toInt() shl 8 * i) }
}

fun toInt(bytes: ByteArray): Int {
    return bytes.foldIndexed(0) { i, acc, b -> acc or (0xFF and b.toInt() shl 8 * i) }
}

fun toString(bytes: ByteArray): String {
    var re = "";
    for (b in bytes){
        re += b.toChar();
    }
    return re;
}
