package com.evvelor.ktble.ble

import com.evvelor.bpw.Bp2wConfig
import com.evvelor.bpw.Config
import java.util.Calendar

/**
 * Command frames of the BP2 family: 0xA5, cmd, ~cmd, type (0 = request), sequence number,
 * payload length (16 bits, low byte first), payload, CRC8 of everything before it. Replies use
 * the same layout and carry the request's cmd byte, which is what the listeners match on.
 */
object KtBleCmd {

    /** Get config; also the reply cmd of the BP2W config request. */
    const val CMD_CONFIG: Byte = 0x00

    /** Set config: the reply cmd that the set-config and set-BP2W-config listeners wait for. */
    const val CMD_INFO: Byte = 0x02

    const val CMD_BP2_RT_STATE: Byte = 0x06
    const val CMD_BP2_RT_DATA: Byte = 0x08
    const val CMD_DEL_FILES: Byte = 0xF8.toByte()
    const val CMD_GET_INFO: Byte = 0xE1.toByte()
    const val CMD_RESET: Byte = 0xE2.toByte()
    const val CMD_FACTORY_RESET: Byte = 0xE3.toByte()
    const val CMD_LOCK_FLASH: Byte = 0xEB.toByte()
    const val CMD_SET_TIME: Byte = 0xEC.toByte()
    const val CMD_FILE_LIST: Byte = 0xF1.toByte()
    const val CMD_FILE_READ_START: Byte = 0xF2.toByte()
    const val CMD_FILE_READ_PKG: Byte = 0xF3.toByte()
    const val CMD_FILE_READ_END: Byte = 0xF4.toByte()

    /**
     * Shared by every builder; each frame takes the current value, then it advances, wrapping
     * from 254 back to 0.
     */
    private var seqNo = 0

    private fun addNo() {
        seqNo++
        if (seqNo >= 255) {
            seqNo = 0
        }
    }

    @JvmStatic
    @Synchronized
    fun getReq(cmd: Byte, payload: ByteArray = byteArrayOf()): ByteArray {
        val frame = ByteArray(8 + payload.size)
        frame[0] = 0xA5.toByte()
        frame[1] = cmd
        frame[2] = cmd.toInt().inv().toByte()
        frame[3] = 0
        frame[4] = seqNo.toByte()
        frame[5] = payload.size.toByte()
        frame[6] = (payload.size shr 8).toByte()
        System.arraycopy(payload, 0, frame, 7, payload.size)
        frame[frame.size - 1] = CrcUtil.calCRC8(frame)
        addNo()
        return frame
    }

    private fun int4(value: Int): ByteArray = byteArrayOf(
        value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()
    )

    fun getInfo(): ByteArray = getReq(CMD_GET_INFO)

    /**
     * Local time: year (2 bytes, low first), month, day, hour, minute, second.
     */
    fun setTime(): ByteArray {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val payload = byteArrayOf(
            year.toByte(), (year shr 8).toByte(),
            (c.get(Calendar.MONTH) + 1).toByte(),
            c.get(Calendar.DAY_OF_MONTH).toByte(),
            c.get(Calendar.HOUR_OF_DAY).toByte(),
            c.get(Calendar.MINUTE).toByte(),
            c.get(Calendar.SECOND).toByte()
        )
        return getReq(CMD_SET_TIME, payload)
    }

    fun getConfig(): ByteArray = getReq(CMD_CONFIG)

    /**
     * The payload is the single switch byte: 1 on, 0 off.
     */
    fun setConfig(switchState: Boolean): ByteArray =
        getReq(CMD_INFO, byteArrayOf(if (switchState) 1 else 0))

    fun resetAll(): ByteArray = getReq(CMD_RESET)

    fun factoryReset(): ByteArray = getReq(CMD_FACTORY_RESET)

    fun lockFlash(): ByteArray = getReq(CMD_LOCK_FLASH)

    fun getFileList(): ByteArray = getReq(CMD_FILE_LIST)

    /**
     * The name fills a 16-byte field (cut or zero-padded), followed by the 4-byte offset.
     */
    fun fileReadStart(fileName: ByteArray, offset: Int): ByteArray {
        val payload = ByteArray(20)
        System.arraycopy(fileName, 0, payload, 0, minOf(fileName.size, 16))
        System.arraycopy(int4(offset), 0, payload, 16, 4)
        return getReq(CMD_FILE_READ_START, payload)
    }

    /**
     * Asks for the package starting at the given offset of the open file.
     */
    fun fileReadPkg(offset: Int): ByteArray = getReq(CMD_FILE_READ_PKG, int4(offset))

    fun fileReadEnd(): ByteArray = getReq(CMD_FILE_READ_END)

    fun getRtData(): ByteArray = getReq(CMD_BP2_RT_DATA)

    fun getRtState(): ByteArray = getReq(CMD_BP2_RT_STATE)

    /**
     * Commands of the Wi-Fi model (BP2W).
     */
    object BP2WifiCmd {
        const val CMD_GET_WIFI_LIST: Byte = 0x11
        const val CMD_SET_WIFI_CONFIG: Byte = 0x12
        const val CMD_GET_WIFI_CONFIG: Byte = 0x13

        /**
         * The payload is the number of networks to list.
         */
        fun getWifiList(count: Int): ByteArray = getReq(CMD_GET_WIFI_LIST, byteArrayOf(count.toByte()))

        fun setWifiConfig(config: Config): ByteArray = getReq(CMD_SET_WIFI_CONFIG, config.toData())

        fun getWifiConfig(): ByteArray = getReq(CMD_GET_WIFI_CONFIG)

        fun getBp2wConfig(): ByteArray = getReq(CMD_CONFIG)

        /**
         * Payload: switch (1), average measure mode (1), target pressure (2, low byte first).
         */
        fun setBp2wConfig(config: Bp2wConfig): ByteArray = getReq(
            CMD_INFO,
            byteArrayOf(
                if (config.switcherState) 1 else 0,
                config.avgMeasureMode,
                config.bpTestTargetPressure.toByte(),
                (config.bpTestTargetPressure shr 8).toByte()
            )
        )

        fun delBp2wFiles(): ByteArray = getReq(CMD_DEL_FILES)
    }
}
