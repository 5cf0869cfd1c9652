package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.OxyBleResponse
import com.welsanex.blepro.ble.cmd.OxyIIBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.ble.data.ResponseBytes
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.toUInt
import java.util.Date
import kotlin.experimental.inv

/**
 * O2 family (rings, sleep monitors). Frames: 0xAA, cmd, ~cmd, packet number (2), length (2, low
 * first), content, CRC8. Settings go as JSON text {"SetTIME":"..."}; settingType keeps the keys
 * of the setting in flight so the answer can be told apart.
 */
class OxyBleInterface(model: Int) : BleInterface(model) {

    private val tag = "OxyBleInterface"

    /** Keys of the settings last sent, e.g. ["SetTIME"]. */
    var settingType: Array<String> = arrayOf()

    private var piRt = false

    fun setPiRt(on: Boolean) {
        piRt = on
    }

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::OxyBleManager)
    }

    /** The phone's time once ready (the O2 pairing and info chains start from its answer); model 130 gets it after its encryption. */
    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        if (model != 130) syncTime()
    }

    /** Request frame: 0xAA, cmd, ~cmd, packet number (2, low first), length (2), data, CRC8. */
    private fun frame(cmd: Int, data: ByteArray = ByteArray(0), pkgNo: Int = 0): ByteArray {
        val f = ByteArray(8 + data.size)
        f[0] = 0xAA.toByte()
        f[1] = cmd.toByte()
        f[2] = cmd.inv().toByte()
        f[3] = pkgNo.toByte()
        f[4] = (pkgNo shr 8).toByte()
        f[5] = data.size.toByte()
        f[6] = (data.size shr 8).toByte()
        System.arraycopy(data, 0, f, 7, data.size)
        f[f.size - 1] = BleCRC.calCRC8(f)
        return f
    }

    /** Sends the request and keeps its cmd: the device's answer doesn't name the command. */
    private fun sendOxyCmd(cmd: Int, data: ByteArray = ByteArray(0), pkgNo: Int = 0) {
        curCmd = cmd
        sendCmd(frame(cmd, data, pkgNo))
    }

    // file being read
    private var curFileName = ""
    private var fileSize = 0
    private var fileContent = ByteArray(0)

    /** Real-time output the device sends by itself (oxyAutoSwitch). */
    private var autoRt = false

    /**
     * Answer frames: 0x55, ack (0 = done, 1 = refused), ~ack, packet number (2), length (2, low
     * first), content, CRC8.
     */
    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0 until bytes.size - 7) {
            if (bytes[i] != 0x55.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            val end = i + 8 + bytes.copyOfRange(i + 5, i + 7).toUInt()
            if (end > bytes.size) continue
            val f = bytes.copyOfRange(i, end)
            if (f.last() != BleCRC.calCRC8(f)) {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = curCmd
                    it.type = 2
                })
                return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
            }
            onResponseReceived(ByteUtils.byte2UInt(f[1]), f.copyOfRange(7, f.size - 1))
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    private fun post(key: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>(key).post(InterfaceEvent(model, data))
    }

    private fun onResponseReceived(ack: Int, content: ByteArray) {
        val cmd = curCmd
        LepuBleLog.d(tag, "model:$model, cmd:$cmd, ack:$ack")
        if (cmd == -1) {
            // the Sleep Sock Pro (BBSM S3) sends its parameters with the sleep state (BabySleepDashFragment)
            if (autoRt && ack == 0) post("com.welsanex.ble.oxy.rt.param.auto",
                if (model == 199) OxyIIBleResponse.RtParam(content) else OxyBleResponse.RtParam(content))
            return
        }
        curCmd = -1
        if (ack != 0) {
            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                it.model = model
                it.cmd = cmd
                it.type = ack
            })
            when (cmd) {
                CMD_READ_START, CMD_READ_CONTENT, CMD_READ_END -> readFileError()
                CMD_RT_DATA, CMD_RT_PARAM -> post("com.welsanex.ble.oxy.rtData.error", true)
            }
            return
        }
        when (cmd) {
            CMD_INFO -> {
                post("com.welsanex.ble.oxy.info", OxyBleResponse.OxyInfo(content))
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.response.bytes")
                    .post(InterfaceEvent(model, ResponseBytes(cmd, content)))
            }
            CMD_PARA_SYNC -> post("com.welsanex.ble.oxy.sync", true)
            CMD_FACTORY_RESET -> post("com.welsanex.ble.oxy.factory.reset", true)
            CMD_RESET -> post("com.welsanex.ble.oxy.reset", true)
            CMD_RT_PARAM -> post("com.welsanex.ble.oxy.rt.param.Data", OxyBleResponse.RtParam(content))
            CMD_RT_DATA -> post("com.welsanex.ble.oxy.rtData", OxyBleResponse.RtWave(content))
            CMD_BOX_INFO -> post("com.welsanex.ble.oxy.box.info", LepuDevice(content))
            CMD_AUTO_SWITCH -> Unit
            CMD_READ_START -> {
                fileSize = content.toUInt()
                fileContent = ByteArray(0)
                offset = 0
                if (fileSize <= 0) readFileError() else readNextPart()
            }
            CMD_READ_CONTENT -> {
                if (content.isEmpty()) {
                    readFileError()
                    return
                }
                fileContent += content
                offset += content.size
                post("com.welsanex.ble.oxy.reading.file.progress", offset * 1000 / fileSize)
                readNextPart()
            }
            CMD_READ_END -> {
                if (offset >= fileSize && fileSize > 0 && !isCancelRF && !isPausedRF) {
                    post("com.welsanex.ble.oxy.read.file.complete", OxyBleResponse.OxyFile(curFileName, fileContent))
                }
                fileContent = ByteArray(0)
            }
        }
    }

    /** Next part of the file (packet number = parts read so far), or the end of the read. */
    private fun readNextPart() {
        if (isCancelRF || isPausedRF || offset >= fileSize) {
            sendOxyCmd(CMD_READ_END)
        } else {
            sendOxyCmd(CMD_READ_CONTENT, pkgNo = offset / FILE_PART_SIZE)
        }
    }

    private fun readFileError() {
        fileContent = ByteArray(0)
        post("com.welsanex.ble.oxy.read.file.error", true)
    }

    fun updateSetting(type: String, value: Int) = updateSetting(arrayOf(type), intArrayOf(value))

    fun updateSetting(types: Array<String>, values: IntArray) {
        settingType = types
        val json = types.indices.joinToString(",", "{", "}") { "\"${types[it]}\":\"${values[it]}\"" }
        sendOxyCmd(CMD_PARA_SYNC, json.toByteArray())
    }

    fun getBoxInfo() = sendOxyCmd(CMD_BOX_INFO)

    /** Turns the device's own real-time output on or off. */
    fun autoSwitch(rtWave: Boolean, rtParam: Boolean, ppg: Boolean, pi: Boolean) {
        val flags = (if (rtWave) 1 else 0) or (if (rtParam) 2 else 0) or (if (ppg) 4 else 0) or (if (pi) 8 else 0)
        autoRt = flags != 0
        sendOxyCmd(CMD_AUTO_SWITCH, byteArrayOf(flags.toByte()))
    }

    override fun syncTime() {
        settingType = arrayOf("SetTIME")
        val time = DateUtil.stringFromDate(Date(), "yyyy-MM-dd,HH:mm:ss")
        sendOxyCmd(CMD_PARA_SYNC, "{\"SetTIME\":\"$time\"}".toByteArray())
    }

    override fun getInfo() = sendOxyCmd(CMD_INFO)
    override fun reset() = sendOxyCmd(CMD_RESET)
    override fun factoryReset() = sendOxyCmd(CMD_FACTORY_RESET)
    override fun factoryResetAll() = sendOxyCmd(CMD_FACTORY_RESET)

    /** PI models ask for the parameters, the others for the wave (one byte: the wave rate, 0 default). */
    override fun getRtData() = if (piRt) sendOxyCmd(CMD_RT_PARAM) else sendOxyCmd(CMD_RT_DATA, byteArrayOf(0))
    override fun getFileList() = getInfo()

    override fun dealReadFile(userId: String, fileName: String) {
        curFileName = fileName
        sendOxyCmd(CMD_READ_START, fileName.toByteArray() + ByteArray(1))
    }

    override fun dealContinueRF(userId: String, fileName: String) = dealReadFile(userId, fileName)

    companion object {
        /** Command words of the O2 protocol (the device's answers carry an ack, not the word). */
        const val CMD_READ_START = 0x03
        const val CMD_READ_CONTENT = 0x04
        const val CMD_READ_END = 0x05
        const val CMD_INFO = 0x14
        const val CMD_PING = 0x15
        const val CMD_PARA_SYNC = 0x16
        /** Instant parameters (RtParam). */
        const val CMD_RT_PARAM = 0x17
        const val CMD_FACTORY_RESET = 0x18
        /** Wave with its parameters (RtWave). */
        const val CMD_RT_DATA = 0x1B
        const val CMD_BOX_INFO = 0x1C
        const val CMD_AUTO_SWITCH = 0x1D
        const val CMD_RESET = 0x1E

        /** Bytes of file content in one READ_CONTENT answer. */
        const val FILE_PART_SIZE = 512
    }
}
