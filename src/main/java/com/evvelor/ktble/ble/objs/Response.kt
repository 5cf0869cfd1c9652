/*
 * Rebuilds device frames from raw BLE bytes and hands each verified frame to listeners.
 * hasResponse picks a parser by model number. Each parser scans for a header, checks the length
 * and the check byte, delivers the frame, then recurses on the bytes that follow. The return value
 * is what was not consumed: null once every byte is used, the tail from an incomplete frame's
 * header onward, or the input unchanged when no frame verifies. The listeners are singleton state,
 * set through the setters and read on every parse.
 */
package com.evvelor.ktble.ble.objs

import android.util.Log

import com.evvelor.bpm.event.BpmCmdEvent
import com.evvelor.ktble.ble.BleCmd
import com.evvelor.ktble.ble.CrcUtil
import com.evvelor.ktble.ble.TAG
import com.evvelor.ktble.util.bytesToHex
import com.evvelor.ktble.util.toUInt

import org.greenrobot.eventbus.EventBus

object Response {

    /**
     * Receives each verified BP2 frame twice, first as a parsed BleResponse and then raw.
     */
    var listener: ReceivedListener? = null
    /**
     * Receives each verified BPM frame raw.
     */
    var dataListener: ReceivedDataListener? = null

    fun setReceivedListener(listener: ReceivedListener?) {
        this.listener = listener
    }

    fun setReceivedDataListener(listener: ReceivedDataListener?) {
        this.dataListener = listener
    }

    // device models sharing the BP2 frame format, and the BPM model
    fun hasResponse(bytes: ByteArray?, model: Int): ByteArray? = when (model) {
        // Models 19, 23, 31 and 32 share the BP2 framing and model 26 uses the BPM framing. Any
        // other model gets its bytes back untouched.
        19, 23, 31, 32 -> bp2(bytes)
        26 -> bpm(bytes)
        else -> bytes
    }


    /**
     * A BP2 frame is a 0xA5 header, a two-byte data length at offsets 5–6 inside seven header
     * bytes, the data, then a CRC byte. Fewer than 8 bytes cannot hold a frame, so they are
     * returned as is.
     */
    private fun bp2(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 8) {
            return bytes
        }
        // Stopping seven bytes before the end keeps the reads at i+5 and i+6 in bounds.
        val _len = bytes.size - 7

        for (i in 0 until _len) {
            if (bytes[i] == (0xA5).toByte()) {
                val dataLen = bytes.copyOfRange(i + 5, i + 7).toUInt()
                // For example, 0xA5 at index 2 with length 4 gives totalLen 14, so the frame is
                // bytes 2 to 13.
                val totalLen = i + 8 + dataLen
                if (totalLen > bytes.size) {
                    // A frame that runs past the buffer is kept from its header onward, and any
                    // bytes before it are dropped.
                    return bytes.copyOfRange(i, bytes.size)
                }

                val r = bytes.copyOfRange(i, totalLen)
                // A CRC mismatch does not stop the scan. The loop moves on to the next 0xA5, since
                // a data byte can equal the header value.
                if (r.last() == CrcUtil.calCRC8(r)) {
                    Log.d(TAG, "onReceived  BleResponse == ${bytesToHex(r)}")
                    listener?.onReceived(BleResponse(r))
                    listener?.onRaw(r)

                    // The recursion parses any further frames. A fully consumed buffer yields null
                    // through bp2(null).
                    return if (totalLen == bytes.size) {
                        bp2(null)
                    } else {
                        bp2(bytes.copyOfRange(totalLen, bytes.size))
                    }
                }
            }
        }
        // When no frame verifies, the input comes back whole.
        return bytes
    }


    /**
     * A BPM frame is the bytes 02 40 DD, a one-byte data length, the data, then a check byte
     * matched against BleCmd.calcNum.
     */
    private fun bpm(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 5) {
            return bytes
        }
        val _len = bytes.size - 4
        for (i in 0 until _len) {
            // The length byte must be non-negative as a signed byte, so only lengths 0 to 127 are
            // accepted.
            if (bytes[i] == (0x02).toByte() && bytes[i + 1] == (0x40).toByte() && bytes[i + 2] == (0xdd).toByte() && bytes[i + 3] >= 0) {
                val dataLen = bytes[i + 3]
                // Four header bytes plus one check byte: length 3 at index 0 gives totalLen 8.
                val totalLen = i + 5 + dataLen
                if (totalLen > bytes.size) {
                    return bytes.copyOfRange(i, bytes.size)
                }

                val r = bytes.copyOfRange(i, totalLen)
                if (r.last() == BleCmd.calcNum(r)) {
                    dataListener?.onReceived(r)
                    // Each frame also goes out as a sticky EventBus event, so the latest one stays
                    // available to subscribers that register later.
                    EventBus.getDefault().postSticky(BpmCmdEvent(r))
                    return if (totalLen == bytes.size) {
                        bpm(null)
                    } else {
                        bpm(bytes.copyOfRange(totalLen, bytes.size))
                    }
                }
            }
        }
        return bytes
    }

    /**
     * Parsed view of one BP2 frame. The companion holds negative error codes and the send and
     * response type values.
     */
    class BleResponse {

        companion object {
            const val ERROR_COMMON: Byte = -1
            const val ERROR_CMD_NOT_SUPPORT: Byte = -3
            const val ERROR_CMD: Byte = -4
            const val ERROR_DEVICE_UNAVAILABLE: Byte = -5
            const val FILE_OPEN_ERROR: Byte = -31
            const val FILE_WRITE_ERROR: Byte = -29
            const val FILE_READ_ERROR: Byte = -30
            const val FILE_NOT_EXIST: Byte = -32


            const val TYPE_SEND: Byte = 0
            const val TYPE_RESPONSE: Byte = 1
        }

        var cmd: Byte
        var type: Int
        var len: Int
        var content: ByteArray

        /**
         * Reads cmd from byte 1, type from byte 3, the length from bytes 5–6 and content from byte
         * 7 onward. For example, len 4 takes bytes 7 to 10, so the frame must hold 7+len bytes.
         */
        constructor(bytes: ByteArray) {
            cmd = bytes[1]
            type = bytes[3].toInt()
            len = bytes.copyOfRange(5, 7).toUInt()
            content =
                if (len == 0) byteArrayOf() else bytes.copyOfRange(7, 7 + len)
        }
    }
}
