/*
 * Parses a BLE config payload: byte 0 holds the name length, the name sits in a
 * MAX_BLE_DEVICE_NAME_LEN-byte field from byte 1, then come an SN length byte and the SN.
 */
package com.evvelor.r1adapterlib

class BLEConfigOrder(data: ByteArray) {
    var ble_name_len: Int = toUInt(data.copyOfRange(0, 1))
    var ble_name: String = BleCmd.getStringByBytes(bytesAt(data, 1, ble_name_len, ParamUtils.MAX_BLE_DEVICE_NAME_LEN))
    var sn_len: Int = toUInt(data.copyOfRange(1 + ParamUtils.MAX_BLE_DEVICE_NAME_LEN, 2 + ParamUtils.MAX_BLE_DEVICE_NAME_LEN))
    var sn: String = BleCmd.getStringByBytes(bytesAt(data, 2 + ParamUtils.MAX_BLE_DEVICE_NAME_LEN, sn_len, Int.MAX_VALUE))

    /**
     * Copies len bytes, capped by max and by the bytes left, never below zero; for example size
     * 10, start 8 and len 5 copy 2 bytes.
     */
    private fun bytesAt(data: ByteArray, start: Int, len: Int, max: Int): ByteArray =
        data.copyOfRange(start, start + minOf(len, max, data.size - start).coerceAtLeast(0))
}
