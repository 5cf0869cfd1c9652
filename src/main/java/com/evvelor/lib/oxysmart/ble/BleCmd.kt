package com.evvelor.lib.oxysmart.ble

/**
 * Message types of the frames received from the PC-100 (model 17) and the AOJ-20A (model 18).
 *
 * PC-100 frames: AA 55, token, length, type, data, CRC8. The message type groups them: 0x0_
 * device, 0x1_ blood pressure, 0x2_ SpO2.
 * AOJ-20A frames: AA 01, command, length, data, checksum; the message type is the command byte.
 */
object BleCmd {

    object PcCmd {
        const val TOKEN_DEVICE: Byte = 0x51
        const val TOKEN_BP_STATE: Byte = 0x40
        const val TOKEN_BP_PRESSURE: Byte = 0x42
        const val TOKEN_BP_RESULT: Byte = 0x43
        const val TOKEN_SPO2_WAVE: Byte = 0x52
        const val TOKEN_SPO2_PARAM: Byte = 0x53
        const val TOKEN_SPO2_FINGER_OUT: Byte = 0x54

        const val MSG_DEVICE_INFO = 0x02
        const val MSG_BP_START = 0x11
        const val MSG_BP_END = 0x12
        const val MSG_BP_RESULT = 0x13
        const val MSG_BP_PRESSURE = 0x14
        const val MSG_SPO2_PARAM = 0x21
        const val MSG_DEVICE_STATUS = 0x22
        const val MSG_SPO2_WAVE = 0x23
        const val MSG_SPO2_FINGER_OUT = 0x25

        /** Request frame of a message type: AA 55, token, length (type + CRC), type, CRC8. */
        fun getCmd(msgType: Int): ByteArray {
            val (token, type) = when (msgType) {
                MSG_DEVICE_INFO -> Pair(TOKEN_DEVICE, 0x01.toByte())
                MSG_DEVICE_STATUS -> Pair(TOKEN_DEVICE, 0x02.toByte())
                MSG_BP_START -> Pair(TOKEN_BP_STATE, 0x01.toByte())
                MSG_BP_END -> Pair(TOKEN_BP_STATE, 0x02.toByte())
                MSG_BP_PRESSURE -> Pair(TOKEN_BP_PRESSURE, 0x01.toByte())
                else -> return byteArrayOf()
            }
            val bytes = byteArrayOf(0xAA.toByte(), 0x55, token, 0x02, type, 0)
            bytes[bytes.size - 1] = CrcUtil.calCRC8ByCCITT(bytes)
            return bytes
        }

        fun getMsgType(bytes: ByteArray): Int {
            if (bytes.size < 5) return -1
            val type = bytes[4]
            return when (bytes[2]) {
                TOKEN_DEVICE -> if (type == 0x01.toByte()) MSG_DEVICE_INFO else MSG_DEVICE_STATUS
                TOKEN_BP_STATE -> if (type == 0x01.toByte()) MSG_BP_START else MSG_BP_END
                TOKEN_BP_PRESSURE -> MSG_BP_PRESSURE
                TOKEN_BP_RESULT -> MSG_BP_RESULT
                TOKEN_SPO2_WAVE -> MSG_SPO2_WAVE
                TOKEN_SPO2_PARAM -> MSG_SPO2_PARAM
                TOKEN_SPO2_FINGER_OUT -> MSG_SPO2_FINGER_OUT
                else -> -1
            }
        }
    }

    object AojCmd {
        const val CMD_TEMP: Byte = 0xC1.toByte()
        const val CMD_USER: Byte = 0xC2.toByte()
        const val CMD_HISTORY: Byte = 0xC3.toByte()
        const val CMD_VERSION: Byte = 0xC5.toByte()
        const val CMD_ERROR: Byte = 0xCE.toByte()

        private val commands = byteArrayOf(CMD_TEMP, CMD_USER, CMD_HISTORY, CMD_VERSION, CMD_ERROR)

        /** The command byte as an unsigned value, or -1 when it is no AOJ-20A command. */
        fun getMsgType(cmd: Byte): Int = if (commands.contains(cmd)) cmd.toInt() and 0xFF else -1

        /** Request frame of a command: AA 01, command, length 0, checksum. */
        fun getCmd(cmd: Byte): ByteArray {
            val bytes = byteArrayOf(0xAA.toByte(), 0x01, cmd, 0x00, 0)
            bytes[bytes.size - 1] = getLastByte(bytes)
            return bytes
        }

        /** Checksum: the sum of every byte but the last, modulo 256. */
        fun getLastByte(bytes: ByteArray): Byte {
            var sum = 0
            for (i in 0 until bytes.size - 1) {
                sum += bytes[i].toInt() and 0xFF
            }
            return sum.toByte()
        }
    }

    /** The request frame of a message type of the given model; empty when the model has none. */
    fun getCmd(model: Int, msgType: Int): ByteArray = when (model) {
        17 -> PcCmd.getCmd(msgType)
        18 -> AojCmd.getCmd(msgType.toByte())
        else -> byteArrayOf()
    }

    /** The message type of a received frame of the given model, or -1. */
    fun getMsgType(model: Int, bytes: ByteArray): Int = when (model) {
        17 -> PcCmd.getMsgType(bytes)
        18 -> if (bytes.size > 2) AojCmd.getMsgType(bytes[2]) else -1
        else -> -1
    }
}
