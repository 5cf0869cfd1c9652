/*
 * Parses one Wi-Fi record from a shared buffer starting at a given offset. The fields come in a
 * fixed order: state, length-prefixed SSID, type, rssi, length-prefixed password, a six-byte MAC,
 * ipType, then length-prefixed IP, mask and gateway strings. position advances past each field,
 * and getLength reports the total consumed, which lets WifiList and Config locate the next block.
 * toData writes the fields back in the same order.
 */
package com.evvelor.bpw

class Wifi {
    var start: Int = 0
    var position: Int = 0

    /**
     *  返回数据的长度
     */
    fun getLength(): Int {
        return position - start
    }

    var state: Byte = 0x00

    lateinit var ssid: Element

    var type: Byte = 0x00

    var rssi: Byte = 0x00


    /**
     * 返回信号等级
     */
    fun getSignalLevel(): Int {
        // Maps the rssi magnitude to 0–2: below 60 gives 2, below 80 gives 1, anything else 0. For
        // example, -45 gives 2 and -70 gives 1.
        val abs = Math.abs(rssi.toInt())
        if (abs < 40) {
            return 2
        }
        if (abs < 60) {
            return 2
        }
        if (abs < 80) {
            return 1
        }
        return 0
    }

    lateinit var password: Element

    lateinit var macAddress: ByteArray

    var ipType: Byte = 0x00

    lateinit var ipAddress: Element

    lateinit var maskAddress: Element

    lateinit var gatewayAddress: Element

    constructor()

    constructor(st: Int, byteArray: ByteArray) {
        start = st
        position = st
        // 获取状态 byte
        state = byteArray[st]
        position = start + 1
        val ssidBytes = byteArray[position]
        // Each string slice includes its prefix byte, so Element receives the prefix followed by
        // the content.
        val ssidByteArray = byteArray.copyOfRange(position, position + ssidBytes + 1)
        ssid = Element(ssidBytes.toInt(), ssidByteArray)
        position = position + (ssidBytes + 1)
        // 获取type数据
        type = byteArray[position]
        position += 1
        rssi = byteArray[position]
        position += 1

        val passwordByte = byteArray[position]
        val passwordByteArray =
            byteArray.copyOfRange(position, position + passwordByte + 1)
        password = Element(passwordByte.toInt(), passwordByteArray)
        position += passwordByte + 1

        // The MAC address has a fixed length with no prefix and is copied raw.
        val macBytes = byteArray.copyOfRange(position, position + 6)
        macAddress = macBytes
        position += 6

        ipType = byteArray[position]
        position += 1

        val ipByte = byteArray[position]
        val ipBytes =
            byteArray.copyOfRange(position, position + ipByte + 1)
        ipAddress = Element(ipByte.toInt(), ipBytes)
        position += ipByte + 1

        val maskByte = byteArray[position]
        val maskBytes =
            byteArray.copyOfRange(position, position + maskByte + 1)
        maskAddress = Element(maskByte.toInt(), maskBytes)
        position += maskByte + 1

        val gatewayByte = byteArray[position]
        val gatewayBytes =
            byteArray.copyOfRange(position, position + gatewayByte + 1)
        gatewayAddress = Element(gatewayByte.toInt(), gatewayBytes)
        position += gatewayByte + 1
    }


    fun toData(): ByteArray {
        val ssidData = ssid.toData()
        val passwordData = password.toData()
        val ipAddressData = ipAddress.toData()
        val maskAddressData = maskAddress.toData()
        val gatewayAddressData = gatewayAddress.toData()
        // The write order mirrors the constructor's read order.
        return byteArrayOf(state).plus(ssidData)
            .plus(type).plus(rssi)
            .plus(passwordData)
            .plus(macAddress).plus(ipType)
            .plus(ipAddressData).plus(maskAddressData)
            .plus(gatewayAddressData)
    }
}
