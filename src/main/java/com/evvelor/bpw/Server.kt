/*
 * Parses a server block laid out as a state byte, an address-type byte, a length-prefixed address
 * string and a two-byte port. start and position bound the bytes read, and getLength reports that
 * span to callers such as Config. toData writes the same fields back in the same order.
 */
package com.evvelor.bpw

class Server {
    var start: Int = 0 // 起始位
    var position: Int = 0 // 当前位置

    var state: Byte = 0x00

    var addressType: Byte = 0x00

    /**
     *  返回数据的长度
     */
    fun getLength(): Int {
        return position - start
    }

    lateinit var serverAddress: Element
    var size = 0x00;

    var serverPort: Int = 0

    constructor()

    constructor(st: Int, byteArray: ByteArray) {
        start = st
        position = st
        // 获取状态 1 byte
        state = byteArray[st]
        position = start + 1
        // 获取 addressType 1 byte
        addressType = byteArray[position]
        position += 1
        // 获取 serverAddress 数据
        var byte = byteArray[position]
        size = byte.toInt()
        // The slice includes the prefix byte: with a prefix of 9 at index 2 it copies indices 2 to
        // 11.
        var bytes = byteArray.copyOfRange(position, position + byte + 1)
        serverAddress = Element(size, bytes)

        position += (size + 1)
        // 判断是否有端口信息
        if (byteArray.size > position && byteArray.size > position + 1) {
            var serverPortStart = byteArray[position]
            serverPort = toSignedShort(serverPortStart, byteArray[position + 1])
        } else {
            serverPort = 7200
        }

        // Advances by 2 even when the port was defaulted, so getLength always counts the two port
        // bytes that toData emits.
        position += 2


    }


    fun toData(): ByteArray{
        var serverData = serverAddress.toData()
        var serverPortData = serverPort.int2ByteArray()
        return byteArrayOf(state).plus(addressType).plus(serverData).plus(serverPortData)
    }
}
