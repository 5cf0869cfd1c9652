/*
 * Parses a WiFi config payload: byte 0 is the cipher type, byte 1 the SSID length, the SSID fills
 * a MAX_SSID_LEN field from byte 2, then come a password length byte and the password.
 */
package com.evvelor.r1adapterlib

class WIFIConfigOrder(data: ByteArray) {
    var cipher_type: Int = toUInt(data.copyOfRange(0, 1))
    var ssid_len: Int = toUInt(data.copyOfRange(1, 2))
    var ssid: String = BleCmd.getStringByBytes(bytesAt(data, 2, ssid_len, ParamUtils.MAX_SSID_LEN))
    var pwd_len: Int = toUInt(data.copyOfRange(2 + ParamUtils.MAX_SSID_LEN, 3 + ParamUtils.MAX_SSID_LEN))
    var pwd: String = BleCmd.getStringByBytes(bytesAt(data, 3 + ParamUtils.MAX_SSID_LEN, pwd_len, Int.MAX_VALUE))

    /**
     * Copies len bytes capped by max and by the bytes left; with size 40, start 35 and len 10 it
     * copies 5.
     */
    private fun bytesAt(data: ByteArray, start: Int, len: Int, max: Int): ByteArray =
        data.copyOfRange(start, start + minOf(len, max, data.size - start).coerceAtLeast(0))

}
