package com.welsanex.blepro.ble.data

/**
 * Wi-Fi settings of the BP2 Wi-Fi family: option (what the set request changes), the network,
 * then the upload server.
 */
class Bp2WifiConfig() {
    var option: Int = 0
    var wifi: Bp2Wifi = Bp2Wifi()
    var server: Bp2Server = Bp2Server()

    constructor(bytes: ByteArray) : this() {
        option = bytes[0].toInt() and 0xFF
        wifi = Bp2Wifi(bytes, 1)
        server = Bp2Server(1 + wifi.len, bytes)
    }

    fun getDataBytes(): ByteArray = byteArrayOf(option.toByte()) + wifi.getDataBytes() + server.getDataBytes()

    override fun toString(): String = "Bp2WifiConfig(option=$option, wifi=$wifi, server=$server)"
}
