/*
 * Splits raw bytes into frames only for model 22 and returns other input unchanged. For each frame
 * whose CRC8 matches, a non-empty payload is posted as a sticky BleRTDataEvent. checkPod returns
 * the bytes it cannot consume yet: an incomplete trailing frame, or the whole input when no frame
 * is recognised.
 */
package com.evvelor.checkpod.ble

import com.ixnedex.bluetooth.Logger
import com.evvelor.checkpod.event.BleRTDataEvent
import com.evvelor.checkpod.objs.BleRTData
import com.evvelor.checkpod.ble.utils.toUInt
import com.evvelor.ixnedex.utils.CRCUtils
import org.greenrobot.eventbus.EventBus

object Response {
    fun processData(bytes: ByteArray?, model: Int): ByteArray? {
        return when (model) {
            22 -> {
                checkPod(bytes)
            }
            else -> {
                bytes
            }
        }
    }

    private fun checkPod(bytes: ByteArray?): ByteArray? {
        var left: ByteArray? = bytes
        // Fewer than 8 bytes cannot hold even an empty frame, which is 7 header bytes plus 1
        // trailing byte.
        if (left == null || left.size < 8) {
            return bytes
        }
        left.let {
            // Stopping 7 bytes before the end keeps the header read at i+6 inside the array.
            for (i in 0 until it.size - 7) {
                if(it[i].toShort() == 0x55.toShort()) {
                    val cmd = it[i + 1]
                    // Frame layout is 0x55 at i, cmd at i+1, a little-endian length at i+5..i+6,
                    // then the payload, then one final byte. The whole frame is 8+len bytes, so
                    // len 3 gives 11 bytes.
                    val len = it.copyOfRange(i + 5, i + 7).toUInt()
                    if (len >= 0) {
                        if (i + 8 + len > it.size) {
                            // A frame that runs past the end is returned from its 0x55 byte
                            // onward, with the bytes before it dropped.
                            return it.copyOfRange(i, it.size)
                        }
                        val temp = it.copyOfRange(i, i + 8 + len)
                        Logger.d(Response.javaClass, "Response checkPod cmd == $cmd len == $len")
                        val crc8 = CRCUtils.calCRC8(temp)
                        Logger.d(Response.javaClass, "Response checkPod temp.last() == ${temp.last()} crc8 == $crc8")
                        // The last byte is compared with CRCUtils.calCRC8 of the frame; on a
                        // mismatch the scan moves on to the next byte.
                        if (temp.last() == CRCUtils.calCRC8(temp)) {
                            val response = BleResponse(temp)
                            if (response.content.isNotEmpty()) {
                                val bleRTData = BleRTData(response.content)
                                EventBus.getDefault().postSticky(BleRTDataEvent(bleRTData))
                            }
                            // The remainder after the frame becomes null when the frame ends
                            // exactly at the array end, and the recursion then parses the rest.
                            left =
                                if (i + 8 + len == it.size) null else it.copyOfRange(i + 8 + len, it.size)
                            return checkPod(left)
                        }
                    }
                }
            }
        }
        return left
    }

    /**
     * Reads cmd from byte 1, the length from bytes 5-6, and the payload from byte 7 for len bytes;
     * the payload is empty when len is 0.
     */
    class BleResponse(bytes: ByteArray) {
        var cmd: Byte = bytes[1]
        var len: Int = bytes.copyOfRange(5, 7).toUInt()
        var content: ByteArray = if (len == 0) {
            ByteArray(0)
        } else {
            bytes.copyOfRange(7, len + 7)
        }

        fun isValid() {

        }
    }
}
