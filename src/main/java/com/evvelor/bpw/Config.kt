/*
 * Parses and rebuilds a configuration record laid out as one option byte, then a Wifi block, then
 * a Server block. All three share the one offset in position, so each block starts where the
 * previous one ended.
 */
package com.evvelor.bpw

class Config {
    var position: Int = 0

    var option: Byte = 0x00

    lateinit var wifi: Wifi

    lateinit var server: Server

    constructor()

    constructor(byteArray: ByteArray) {

        var byte = byteArray[position]

        option = byte
        position += +1

        wifi = Wifi(position, byteArray)

        // Moves position past however many bytes the Wifi parse consumed, including its
        // variable-length strings.
        position += wifi.getLength()

        server = Server(position, byteArray)
    }

    fun toData(): ByteArray {
        return byteArrayOf(option).plus(wifi.toData()).plus(server.toData())
    }
}
