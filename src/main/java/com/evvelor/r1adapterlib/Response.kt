package com.evvelor.r1adapterlib

import com.blankj.utilcode.util.LogUtils

/**
 * Splits received bytes into frames: 0xA5, cmd, ~cmd, package type, sequence number, payload
 * length (16 bits, low byte first), payload, CRC8 last. One listener receives every valid frame.
 */
object Response {

    private var listener: ReceiveListener? = null

    fun setReceiveListener(listener: ReceiveListener?) {
        this.listener = listener
    }

    /**
     * Delivers every complete frame whose cmd bytes and CRC check out and returns what is left:
     * an incomplete frame from its header on, to be joined with the next notification, or null
     * when nothing is left. Bytes before a header are dropped.
     */
    fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.isEmpty()) return null
        var i = 0
        while (i < bytes.size) {
            if (bytes[i] != Head.NormalHead) {
                i++
                continue
            }
            // header found but length not received yet
            if (bytes.size - i < 8) return bytes.copyOfRange(i, bytes.size)
            val len = toUInt(bytes.copyOfRange(i + 5, i + 7))
            val end = i + 8 + len
            if (end > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val frame = bytes.copyOfRange(i, end)
            if (frame[2] == frame[1].toInt().inv().toByte() && frame.last() == CrcUtil.calCRC8(frame)) {
                LogUtils.i("response: " + toHex(frame))
                listener?.onReceived(BleResponse(frame))
                i = end
            } else {
                i++
            }
        }
        return null
    }

    class BleResponse(bytes: ByteArray) {
        var cmd: Int = bytes[1].toInt() and 0xFF
        var pkgType: Int = bytes[3].toInt()
        var seqNo: Int = bytes[4].toInt() and 0xFF
        var len: Int = toUInt(bytes.copyOfRange(5, 7))
        var content: ByteArray? = if (len == 0) byteArrayOf() else bytes.copyOfRange(7, 7 + len)
    }

    interface ReceiveListener {
        fun onReceived(bleResponse: BleResponse?)
    }
}
