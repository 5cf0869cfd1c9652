/*
 * Holds a string with a one-byte length prefix. The parsing constructor keeps the raw bytes and
 * the prefix count, and decodes the bytes after the prefix. toData rebuilds the prefix from the
 * current content.
 */
package com.evvelor.bpw

import com.evvelor.ktble.util.toCharStr
import java.nio.charset.Charset

/**
 *
 * function: Element 数据类
 *     由 Pascal string 标准 即数据前有一个字节表示数据长度
 */

class Element {
    var num: Int = 0

    constructor(byteNum: Int, byteArray: ByteArray) {
        num = byteNum
        content = toCharStr(byteArray.copyOfRange(1, byteArray.size))
        this.byteArray = byteArray
    }

    constructor()

    lateinit var byteArray: ByteArray

    lateinit var content: String

    fun toData(): ByteArray{
        // 计算字符串长度，执行转换位byte数组
        var byte = content.toByteArray(Charset.defaultCharset())
        var byteCount = byte.count().toByte()
        // The prefix is recomputed from content in the default charset, so num and byteArray play
        // no part in the output.
        return byteArrayOf(byteCount).plus(byte)
    }
}
