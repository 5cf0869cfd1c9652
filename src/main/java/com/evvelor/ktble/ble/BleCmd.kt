package com.evvelor.ktble.ble

import java.util.Calendar

/**
 * Message-driven commands for models that do not use the BP2 frames. Only the BPM (model 26) is
 * known here; its frames are 02 40 DD, a length byte counting the type byte and data, the type
 * byte, the data, and a checksum last. Other models get empty commands and no message types.
 */
object BleCmd {

    object BPMCmd {
        const val MSG_TYPE_GET_INFO = 3
        const val MSG_TYPE_SET_TIME = 4
        const val MSG_TYPE_START_BP = 21
        const val MSG_TYPE_STOP_BP = 22
        const val MSG_TYPE_GET_MEMORY = 23
        const val MSG_TYPE_GET_BP_STATE = 24

        /** Type bytes of the requests; the device answers with the same type byte. */
        const val TYPE_START_BP: Byte = 0x01
        const val TYPE_STOP_BP: Byte = 0x02
        const val TYPE_GET_BP_STATE: Byte = 0x03
        const val TYPE_GET_INFO: Byte = 0x04
        const val TYPE_SET_TIME: Byte = 0x05
        const val TYPE_GET_MEMORY: Byte = 0xB0.toByte()

        fun frame(type: Byte, data: ByteArray = byteArrayOf()): ByteArray {
            val bytes = ByteArray(6 + data.size)
            bytes[0] = 0x02
            bytes[1] = 0x40
            bytes[2] = 0xDD.toByte()
            bytes[3] = (data.size + 1).toByte()
            bytes[4] = type
            System.arraycopy(data, 0, bytes, 5, data.size)
            bytes[bytes.size - 1] = calcNum(bytes)
            return bytes
        }

        fun getCmd(msgType: Int): ByteArray = when (msgType) {
            MSG_TYPE_GET_INFO -> frame(TYPE_GET_INFO)
            MSG_TYPE_SET_TIME -> {
                val c = Calendar.getInstance()
                frame(
                    TYPE_SET_TIME, byteArrayOf(
                        (c.get(Calendar.YEAR) - 2000).toByte(),
                        (c.get(Calendar.MONTH) + 1).toByte(),
                        c.get(Calendar.DAY_OF_MONTH).toByte(),
                        c.get(Calendar.HOUR_OF_DAY).toByte(),
                        c.get(Calendar.MINUTE).toByte(),
                        c.get(Calendar.SECOND).toByte()
                    )
                )
            }
            MSG_TYPE_START_BP -> frame(TYPE_START_BP)
            MSG_TYPE_STOP_BP -> frame(TYPE_STOP_BP)
            MSG_TYPE_GET_MEMORY -> frame(TYPE_GET_MEMORY)
            MSG_TYPE_GET_BP_STATE -> frame(TYPE_GET_BP_STATE)
            else -> byteArrayOf()
        }

        fun getMsgType(bytes: ByteArray): Int {
            if (bytes.size < 5) return -1
            return when (bytes[4]) {
                TYPE_GET_INFO -> MSG_TYPE_GET_INFO
                TYPE_SET_TIME -> MSG_TYPE_SET_TIME
                TYPE_START_BP -> MSG_TYPE_START_BP
                TYPE_STOP_BP -> MSG_TYPE_STOP_BP
                TYPE_GET_MEMORY -> MSG_TYPE_GET_MEMORY
                TYPE_GET_BP_STATE -> MSG_TYPE_GET_BP_STATE
                else -> -1
            }
        }
    }

    /**
     * The command for a message type of the given model; empty when the model has none.
     */
    fun getCmd(model: Int, msgType: Int): ByteArray = when (model) {
        26 -> BPMCmd.getCmd(msgType)
        else -> byteArrayOf()
    }

    /**
     * The message type a received frame answers, or -1.
     */
    fun getMsgType(model: Int, bytes: ByteArray): Int = when (model) {
        26 -> BPMCmd.getMsgType(bytes)
        else -> -1
    }

    /**
     * Checksum: the sum of every byte but the last, modulo 256.
     */
    fun calcNum(bytes: ByteArray): Byte {
        var sum = 0
        for (i in 0 until bytes.size - 1) {
            sum += bytes[i].toInt() and 0xFF
        }
        return sum.toByte()
    }
}
