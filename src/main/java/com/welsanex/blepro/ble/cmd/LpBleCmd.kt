/*
 * Builds the common 0xA5 request frame. getReq encrypts the payload when a key is given, writes
 * the header, payload and CRC8, and then advances a shared sequence number. The named methods only
 * choose the command and payload.
 */
package com.welsanex.blepro.ble.cmd

import com.welsanex.blepro.ble.data.TimeData
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The common frame: 0xA5, cmd, ~cmd, 0 (request), seqNo, length (low, high), payload, CRC8.
 * With a non-empty AES key the payload is sent encrypted (AES/ECB/PKCS5Padding).
 */
object LpBleCmd {
    const val GET_INFO = 0xE1
    const val RESET = 0xE2
    const val FACTORY_RESET = 0xE3
    const val BURN_FACTORY_INFO = 0xEA
    const val SET_TIME = 0xEC
    const val FACTORY_RESET_ALL = 0xEE

    /**
     * Counts from 0 to 254 and wraps, so 255 is never sent. It is shared by every request built by
     * this object.
     */
    private var seqNo = 0

    private fun addNo() {
        seqNo++
        if (seqNo >= 255) seqNo = 0
    }

    @JvmStatic
    fun encrypt(data: ByteArray, key: ByteArray?): ByteArray {
        // Empty payloads are never encrypted, so a command with no data keeps length 0 even when a
        // key is given.
        if (key == null || key.isEmpty() || data.isEmpty()) return data
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The key must be 16, 24 or 32 bytes for AES, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        // PKCS5 padding rounds up to a multiple of 16: a 20-byte payload becomes 32 bytes, and a
        // 16-byte one also becomes 32.
        return cipher.doFinal(data)
    }

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray?): ByteArray {
        if (key == null || key.isEmpty() || data.isEmpty()) return data
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return cipher.doFinal(data)
    }

    @JvmStatic
    fun getReq(cmd: Int, data: ByteArray, key: ByteArray?): ByteArray {
        val payload = encrypt(data, key)
        val frame = ByteArray(8 + payload.size)
        frame[0] = 0xA5.toByte()
        frame[1] = cmd.toByte()
        frame[2] = cmd.inv().toByte()
        frame[3] = 0
        frame[4] = seqNo.toByte()
        // The length bytes carry the encrypted size, not the plain one.
        frame[5] = payload.size.toByte()
        frame[6] = (payload.size shr 8).toByte()
        System.arraycopy(payload, 0, frame, 7, payload.size)
        frame[frame.size - 1] = BleCRC.calCRC8(frame)
        // The number is raised after the frame is written, so this frame carries the value from
        // before the increment.
        addNo()
        return frame
    }

    @JvmStatic
    fun getReq(cmd: Int, data: ByteArray): ByteArray = getReq(cmd, data, null)

    @JvmStatic
    fun setTime(key: ByteArray?): ByteArray = getReq(SET_TIME, TimeData(Date()).convert2Data(), key)

    @JvmStatic
    fun getInfo(key: ByteArray?): ByteArray = getReq(GET_INFO, ByteArray(0), key)

    @JvmStatic
    fun burnFactoryInfo(info: ByteArray, key: ByteArray?): ByteArray = getReq(BURN_FACTORY_INFO, info, key)

    @JvmStatic
    fun reset(key: ByteArray?): ByteArray = getReq(RESET, ByteArray(0), key)

    @JvmStatic
    fun factoryReset(key: ByteArray?): ByteArray = getReq(FACTORY_RESET, ByteArray(0), key)

    @JvmStatic
    fun factoryResetAll(key: ByteArray?): ByteArray = getReq(FACTORY_RESET_ALL, ByteArray(0), key)
}
