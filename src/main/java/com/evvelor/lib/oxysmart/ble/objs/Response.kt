/*
 * Splits raw Bluetooth byte buffers into device frames, choosing the frame layout by a numeric
 * model code. Each complete frame is wrapped in a response class and posted on the default
 * EventBus, except one pc100 message type, which goes to BaseWaveData.addWave. hasResponse picks a
 * parser. Each parser scans for a header and reads a length field. If the frame runs past the
 * buffer, the parser returns the bytes from that header onward. Otherwise it posts the frame and
 * recurses on the bytes after it. When no frame is found, the input comes back unchanged,
 * including any bytes scanned before the header.
 */
package com.evvelor.lib.oxysmart.ble.objs

import com.evvelor.lib.aoj20a.eventbus.AojEvent
import com.evvelor.lib.oxysmart.ble.BleCmd
import com.evvelor.lib.oxysmart.ble.CrcUtil
import com.evvelor.lib.oxysmart.eventbus.OxySmartBleResponseEvent
import com.evvelor.lib.oxysmart.eventbus.PODataEvent
import com.evvelor.lib.pc100.eventbus.PcEvent
import com.evvelor.lib.pc100.objs.wave.BaseWaveData
import org.greenrobot.eventbus.EventBus

object Response {
    /**
     * First two bytes of the oxysmart and pc100 frames; aoj20a frames reuse HEAD_0 followed by
     * 0x01.
     */
    const val HEAD_0: Byte = 0xAA.toByte()
    const val HEAD_1: Byte = 0x55.toByte()

    /**
     * The two token values OxySmartBleResponse accepts at byte 2 when it sets its valid flag.
     */
    const val TOKEN_EPI_F0: Byte = 0xF0.toByte()
    const val TOKEN_PO_0F: Byte = 0x0F

    var listener: ReceivedListener? = null

    fun setReceivedListener(listener: ReceivedListener?) {
        Response.listener = listener
    }

    /**
     * Dispatches on model: 17 goes to pc100, 14, 30 and 35 go to oxysmart, 15 goes to po, and 18
     * goes to aoj20a. Any other model returns bytes untouched, null included.
     */
    fun hasResponse(bytes: ByteArray?, model: Int): ByteArray? {
        when (model) {
            17 -> {
                return pc100(bytes)
            }
            14,
            30,
            35 -> {
                return oxysmart(bytes)
            }
            15 -> {
                return po(bytes)
            }
            18 -> {
                return aoj20a(bytes)
            }
        }
        return bytes
    }


    /**
     * Frame layout is AA 55, token, length byte L, then L more bytes, so the total is 4 + L; for
     * example, L = 3 gives a 7-byte frame. The loop only tries i up to size - 6, so a header in
     * the last five bytes is never matched and the whole input is returned.
     */
    private fun oxysmart(bytes: ByteArray?): ByteArray? {
        if (bytes != null && bytes.size >= 6) {
            val length = bytes.size
            for (i in 0 until length - 5) {
                if (bytes[i] == HEAD_0 && bytes[i + 1] == HEAD_1) {
                    // Byte comparison is signed, so length bytes of 0x80 and above count as
                    // negative and are skipped like L < 2. Scanning then moves on to the next
                    // index.
                    if (bytes[i + 3] >= 2) {
                        val card = 4 + bytes[i + 3]
                        // The frame is incomplete, so the bytes from this header to the end are
                        // returned without posting anything.
                        return if (i + card > bytes.size) {
                            bytes.copyOfRange(i, bytes.size)
                        } else {
                            val tmp = bytes.copyOfRange(i, i + card)
                            val rsp = OxySmartBleResponse(tmp)
                            EventBus.getDefault().post(OxySmartBleResponseEvent(rsp))
                            // Each posted frame shortens the input, and the deepest call's return
                            // value becomes the overall result.
                            return oxysmart(bytes.copyOfRange(i + card, bytes.size))
                        }
                    }
                }
            }
        }
        return bytes
    }

    /**
     * Frames start with 0xFE, and byte 1 holds the total frame length, header included, which must
     * be at least 4. For example, FE 08 ... is an 8-byte frame. Only types 0x55 and 0x56 are
     * posted; other complete frames are still consumed and dropped.
     */
    private fun po(bytes: ByteArray?): ByteArray? {
        if (bytes != null && bytes.size >= 8) {
            val length = bytes.size
            for (i in 0 until length - 7) {
                if (bytes[i] == 0xFE.toByte()) {
                    if (bytes[i + 1] >= 4) {
                        return if (i + bytes[i + 1] > bytes.size) {
                            bytes.copyOfRange(i, bytes.size)
                        } else {
                            val tmp = bytes.copyOfRange(i, i + bytes[i + 1])
                            val rsp = PoBleResponse(tmp)
                            if (rsp.type == PoBleResponse.TYPE_DATA
                                || rsp.type == PoBleResponse.TYPE_WAVE
                            ) {
                                EventBus.getDefault().post(PODataEvent(rsp))
                            }
                            return po(bytes.copyOfRange(i + bytes[i + 1], bytes.size))
                        }
                    }
                }
            }
        }
        return bytes
    }

    /**
     * Same AA 55 layout as oxysmart with a total of 4 + L, but L may be 1. A frame is only
     * consumed when its last byte matches CrcUtil.calCRC8ByCCITT of the frame and BleCmd knows its
     * message type.
     */
    private fun pc100(bytes: ByteArray?): ByteArray? {
        if (bytes != null && bytes.size >= 6) {
            val length = bytes.size
            for (i in 0 until length - 5) {

                if (bytes[i] == HEAD_0 && bytes[i + 1] == HEAD_1) {
                    // frames with token 0x10 are skipped
                    if (bytes[i + 2] == 0x10.toByte()) {
                        continue
                    }
                    if (bytes[i + 3] >= 1) {
                        val card = 4 + bytes[i + 3]
                        // A length that overruns the buffer returns the tail even before the CRC
                        // is checked.
                        if (i + card > bytes.size) {
                            return bytes.copyOfRange(i, bytes.size)
                        }
                        val tmp = bytes.copyOfRange(i, i + card)
                        // If the CRC or the type check fails, the loop continues at the next
                        // index, so the header is passed over and later bytes are searched for
                        // another frame.
                        if (tmp[tmp.size - 1] == CrcUtil.calCRC8ByCCITT(tmp)
                        ) {
                            if (BleCmd.getMsgType(17, tmp) != -1) {
                                val rsp = PcBleResponse(tmp)
                                // Message type 35 goes to BaseWaveData.addWave. Every other type
                                // is posted sticky, so the latest PcEvent is also delivered to
                                // subscribers that register later.
                                if (BleCmd.getMsgType(
                                        17,
                                        rsp.bytes
                                    ) == 35
                                ) {
                                    BaseWaveData.addWave(rsp)
                                } else {
                                    EventBus.getDefault().postSticky(PcEvent(rsp))
                                }
                                return pc100(bytes.copyOfRange(i + card, bytes.size))
                            }
                        }
                    }
                }
            }
        }
        return bytes
    }


    /**
     * Frames are AA 01, a command byte, a length byte, realLength content bytes and a trailing
     * check byte, so the total is 5 + realLength. The command byte must be known to
     * BleCmd.AojCmd.getMsgType.
     */
    private fun aoj20a(bytes: ByteArray?): ByteArray? {
        if (bytes != null && bytes.size >= 5) {
            val length = bytes.size
            for (i in 0 until length - 4) {
                if (bytes[i] == HEAD_0 && bytes[i + 1] == 0x01.toByte()) {
                    if (BleCmd.AojCmd.getMsgType(bytes[i + 2]) == -1) {
                        continue
                    }
                    var realLength: Byte = bytes[i + 3]
                    // Commands 0xC1 and 0xCE use fixed content lengths of 3 and 1 instead of byte
                    // 3. For example, a 0xC1 frame is always 8 bytes.
                    if (bytes[i + 2] == 0xC1.toByte()) {
                        realLength = 0x03
                    } else if (bytes[i + 2] == 0xCE.toByte()) {
                        realLength = 0x01
                    }
                    if (realLength < 0) {
                        continue
                    }
                    // Equivalent to i + 5 + realLength > size, meaning the frame would run past
                    // the buffer.
                    if (i + 4 + realLength > bytes.size - 1) {
                        return bytes.copyOfRange(i, bytes.size)
                    } else {
                        val tmp = bytes.copyOfRange(i, i + 5 + realLength)
                        // The last byte must equal BleCmd.AojCmd.getLastByte of the frame. A
                        // mismatch or unknown message type leaves the loop to keep scanning.
                        if (tmp[tmp.size - 1] == BleCmd.AojCmd.getLastByte(tmp)) {
                            if (BleCmd.getMsgType(18, tmp) != -1) {
                                val rsp = Aoj20aResponse(tmp)
                                EventBus.getDefault().postSticky(AojEvent(rsp))
                                return aoj20a(bytes.copyOfRange(i + 5 + realLength, bytes.size))
                            }
                        }
                    }
                }
            }
        }
        return bytes
    }

    /**
     * Parses the same AA 01 layout as aoj20a and wraps frames in Aoj20aResponse. Unlike aoj20a, it
     * has no check for a negative length, and it passes the remaining bytes to aoj20a rather than
     * to itself.
     */
    private fun oxyfit(bytes: ByteArray?): ByteArray? {
        if (bytes != null && bytes.size >= 5) {
            val length = bytes.size
            for (i in 0 until length - 4) {
                if (bytes[i] == HEAD_0 && bytes[i + 1] == 0x01.toByte()) {
                    if (BleCmd.AojCmd.getMsgType(bytes[i + 2]) == -1) {
                        continue
                    }
                    var realLength: Byte = bytes[i + 3]
                    if (bytes[i + 2] == 0xC1.toByte()) {
                        realLength = 0x03
                    } else if (bytes[i + 2] == 0xCE.toByte()) {
                        realLength = 0x01
                    }
                    if (i + 4 + realLength > bytes.size - 1) {
                        return bytes.copyOfRange(i, bytes.size)
                    } else {
                        val tmp = bytes.copyOfRange(i, i + 5 + realLength)
                        if (tmp[tmp.size - 1] == BleCmd.AojCmd.getLastByte(tmp)) {
                            if (BleCmd.getMsgType(18, tmp) != -1) {
                                val rsp = Aoj20aResponse(tmp)
                                EventBus.getDefault().postSticky(AojEvent(rsp))
                                return aoj20a(bytes.copyOfRange(i + 5 + realLength, bytes.size))
                            }
                        }
                    }
                }
            }
        }
        return bytes
    }

    /**
     * Fields are read by fixed offset from a complete AA 01 frame. length is the raw byte 3, even
     * for 0xC1 and 0xCE frames whose parsed length was overridden.
     */
    class Aoj20aResponse(var bytes: ByteArray) {
        val cmd: Byte
        val length: Int
        val content: ByteArray

        init {
            cmd = bytes[2]
            length = bytes[3].toInt()

            content = if (length == 0) ByteArray(0) else {
                // Content runs from byte 4 up to, but not including, the trailing check byte.
                bytes.copyOfRange(4, bytes.size - 1)
            }
        }

        /**
         * Two responses are equal when their full frame bytes match element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) {
                return false
            }
            if (this === other) {
                return true
            }
            if (other !is Aoj20aResponse) {
                return false
            }
            return bytes.contentEquals(other.bytes)
        }
    }

    /**
     * Wraps one AA 55 frame. Byte 4 is a type code, such as SpO2 parameters, wave, battery level
     * or working status, and the payload follows it.
     */
    class OxySmartBleResponse(var bytes: ByteArray) {
        companion object {
            const val TYPE_SPO2_PARAM: Byte = 0x01
            const val TYPE_SPO2_WAVE: Byte = 0x02
            const val TYPE_BATTERY_LEVEL: Byte = 0x03
            const val TYPE_WORKING_STATUS: Byte = 0x21
        }

        val token: Byte
        val length: Int
        val type: Byte
        val content: ByteArray

        /**
         * Set to false when either header byte differs or the token is neither 0xF0 nor 0x0F; set
         * to true otherwise.
         */
        private var valid = true

        init {
            token = bytes[2]
            length = bytes[3].toInt()
            type = bytes[4]
            content = if (length == 0) ByteArray(0) else {
                // Content starts after the type byte and leaves out the final byte of the frame.
                bytes.copyOfRange(5, bytes.size - 1)
            }

            when {
                this.bytes[0] != HEAD_0 -> {
                    this.valid = false
                }
                this.bytes[1] != HEAD_1 -> {
                    this.valid = false
                }
                token != TOKEN_EPI_F0 && token != TOKEN_PO_0F -> {
                    this.valid = false
                }
                else -> {
                    this.valid = true
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OxySmartBleResponse) {
                return false
            }
            return bytes.contentEquals(other.bytes)
        }
    }

    /**
     * Wraps one checked pc100 frame, reading fields from the same offsets as OxySmartBleResponse.
     */
    class PcBleResponse(var bytes: ByteArray) {
        val token: Byte
        val length: Int
        val type: Byte
        val content: ByteArray

        init {
            token = bytes[2]
            length = bytes[3].toInt()
            type = bytes[4]

            // A length of 1 covers only the type byte, so there is no payload; otherwise the
            // payload runs from byte 5 up to, but not including, the CRC byte.
            content = if (length == 1) ByteArray(0) else {
                bytes.copyOfRange(5, bytes.size - 1)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PcBleResponse) {
                return false
            }
            return bytes.contentEquals(other.bytes)
        }
    }

    /**
     * Wraps one 0xFE frame whose byte 1 is the total frame length and whose byte 2 is the type.
     */
    class PoBleResponse(var bytes: ByteArray) {
        companion object {
            const val TYPE_DATA: Byte = 0x55
            const val TYPE_WAVE: Byte = 0x56
        }

        val length: Int
        val type: Byte
        val content: ByteArray

        private var valid = true

        init {
            length = bytes[1].toInt()
            type = bytes[2]
            // Content runs from byte 3 up to, but not including, the last byte. Because length is
            // the total frame length, it is never 0 for frames cut by po.
            content = if (length == 0) ByteArray(0) else {
                bytes.copyOfRange(3, bytes.size - 1)
            }

            when {
                // valid only checks the 0xFE start byte; the length and type are not checked here.
                this.bytes[0] != 0xFE.toByte() -> {
                    this.valid = false
                }
                else -> {
                    this.valid = true
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PoBleResponse) {
                return false
            }
            return bytes.contentEquals(other.bytes)
        }
    }

    /**
     * Callback type stored in listener through setReceivedListener and passed the received bytes.
     */
    interface ReceivedListener {
        fun onReceived(bytes: ByteArray)
    }

}
