package com.welsanex.blepro.utils

object HexString {
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String = com.welsanex.blepro.utils.bytesToHex(bytes)

    /** Cuts the text at the first NUL and drops blanks around it. */
    @JvmStatic
    fun trimStr(str: String): String {
        val end = str.indexOf('\u0000')
        return (if (end >= 0) str.substring(0, end) else str).trim()
    }
}
