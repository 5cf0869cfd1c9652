/*
 * Parses a network scan answer into wifiList. The leading count bounds the loop, and each entry's
 * own length moves the read position, because entries differ in size.
 */
package com.welsanex.blepro.ble.data

/** Networks the device found: count, then that many Bp2Wifi entries. */
class Bp2WifiDevice(val bytes: ByteArray) {
    var num: Int = if (bytes.isEmpty()) 0 else bytes[0].toInt() and 0xFF
    var wifiList: MutableList<Bp2Wifi> = mutableListOf()

    init {
        var index = 1
        for (i in 0 until num) {
            if (index >= bytes.size) break
            val wifi = Bp2Wifi(bytes, index)
            wifiList.add(wifi)
            // Entries are read back to back, so the next one starts right after the bytes this one
            // took.
            index += wifi.len
        }
    }

    override fun toString(): String = "Bp2WifiDevice(num=$num, wifiList=$wifiList)"
}
