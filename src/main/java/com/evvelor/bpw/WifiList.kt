/*
 * Parses a count byte followed by that many Wifi records packed back to back, each starting at the
 * offset where the previous one's getLength ended.
 */
package com.evvelor.bpw

class WifiList {

    constructor(byteArray: ByteArray) {
        this.byteArray = byteArray
        size = byteArray[0].toInt()
        var wifis = ArrayList<Wifi>()
        var offset = 1
        for (i in 0 until size) {
            var wifi = Wifi(offset, byteArray)
            wifis.add(wifi)
            offset += wifi.getLength()
        }
        list = wifis
    }

    val byteArray: ByteArray

    val size: Int

    val list: List<Wifi>
}
