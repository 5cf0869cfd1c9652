package com.welsanex.blepro.ble.data

/**
 * Upload server of the Wi-Fi devices: state, address type (0 IP, 1 domain), address length,
 * address, port (2, low first). [len] is the count of bytes the entry took.
 */
class Bp2Server() {
    /** 0 not connected, 1 connecting, 2 connected, 0xFF unreachable. */
    var state: Int = 0
    var addrType: Int = 1
    var addr: String = ""
    var port: Int = 0
    var len: Int = 0

    constructor(start: Int, bytes: ByteArray) : this() {
        var i = start
        state = bytes[i++].toInt() and 0xFF
        addrType = bytes[i++].toInt() and 0xFF
        val addrLen = bytes[i++].toInt() and 0xFF
        addr = String(bytes.copyOfRange(i, i + addrLen)).trim('\u0000')
        i += addrLen
        port = bytes.uIntAt(i, 2)
        i += 2
        len = i - start
    }

    fun getDataBytes(): ByteArray {
        val a = addr.toByteArray()
        return byteArrayOf(state.toByte(), addrType.toByte(), a.size.toByte()) + a +
                byteArrayOf(port.toByte(), (port shr 8).toByte())
    }

    override fun toString(): String = "Bp2Server(state=$state, addrType=$addrType, addr=$addr, port=$port)"
}
