package com.welsanex.blepro.ble.data

import com.welsanex.blepro.utils.toUInt

/**
 * One Wi-Fi network as the BP2 family reports or receives it:
 * state, type, rssi (signed), ssid length, ssid, password length, password, mac address (6).
 * [len] is the count of bytes the entry took.
 */
class Bp2Wifi() {
    /** 0 not connected, 1 connecting, 2 connected, 0xFF wrong password, 0xFD not found. */
    var state: Int = 0
    var type: Int = 0
    var rssi: Int = 0
    var ssid: String = ""
    var pwd: String = ""
    var macAddr: String = ""
    var len: Int = 0

    constructor(bytes: ByteArray, start: Int = 0) : this() {
        var i = start
        state = bytes[i++].toInt() and 0xFF
        type = bytes[i++].toInt() and 0xFF
        rssi = bytes[i++].toInt()
        val ssidLen = bytes[i++].toInt() and 0xFF
        ssid = String(bytes.copyOfRange(i, i + ssidLen)).trim('\u0000')
        i += ssidLen
        val pwdLen = bytes[i++].toInt() and 0xFF
        pwd = String(bytes.copyOfRange(i, i + pwdLen)).trim('\u0000')
        i += pwdLen
        if (i + 6 <= bytes.size) {
            macAddr = bytes.copyOfRange(i, i + 6).joinToString(":") { String.format("%02X", it.toInt() and 0xFF) }
            i += 6
        }
        len = i - start
    }

    fun getDataBytes(): ByteArray {
        val s = ssid.toByteArray()
        val p = pwd.toByteArray()
        return byteArrayOf(state.toByte(), type.toByte(), rssi.toByte(), s.size.toByte()) + s +
                byteArrayOf(p.size.toByte()) + p
    }

    override fun toString(): String = "Bp2Wifi(state=$state, type=$type, rssi=$rssi, ssid=$ssid, macAddr=$macAddr)"
}

/** Little-endian reading helper shared by the Wi-Fi classes. */
internal fun ByteArray.uIntAt(from: Int, count: Int): Int = copyOfRange(from, from + count).toUInt()
