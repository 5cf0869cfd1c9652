/*
 * Parses an Er3 device configuration from at least four received bytes and builds an outgoing
 * block with getDataBytes; toString prints the stored bytes beside that block.
 */
package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt

/* Er3 Device Config */
class Er3Config {
    var bytes = byteArrayOf() // read to 4 Bytes
    var isEuroStandard = false
    var logo = 0
    var flashLut = 0

    constructor()

    constructor(bytes: ByteArray) {
        this.bytes = bytes
        this.isEuroStandard = (ByteUtils.byte2UInt(bytes[0]) and 0x01) == 1
        this.logo = ByteUtils.byte2UInt(bytes[1])
        // Bytes 2 and 3 form flashLut.
        this.flashLut = bytes.copyOfRange(2, 4).toUInt()
    }

    /**
     * Output is 19 bytes: logo in byte 0, then 18 zero bytes; isEuroStandard and flashLut are not
     * written.
     */
    fun getDataBytes(): ByteArray {
        var data = byteArrayOf()
        data += logo.toByte()
        data += ByteArray(18)

        return data
    }

    override fun toString(): String {
        return """
            Er3Config : 
            bytes : ${bytes.bytesToHex()}
            getDataBytes : ${getDataBytes().bytesToHex()}
            isEuroStandard : $isEuroStandard
            logo : $logo
            flashLut : $flashLut
        """.trimIndent()
    }
}
