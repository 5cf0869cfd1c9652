package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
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
        if (!isManagerInitialized || manager.bluetoothDevice == null) {
            manager = OxyBleManager(context)
        }
        manager.isUpdater = isUpdater
        manager.connectionObserver = this
        manager.notifyListener = this
        manager.connect(device).useAutoConnect(false).timeout(10000).retry(3, 100)
            .done { LepuBleLog.d(tag, "manager.connect done") }.enqueue()
    }

    private fun frame(cmd: Int, data: ByteArray = ByteArray(0)): ByteArray {
        val f = ByteArray(8 + data.size)
        f[0] = 0xAA.toByte()
        f[1] = cmd.toByte()
        f[2] = cmd.inv().toByte()
        f[5] = data.size.toByte()
        f[6] = (data.size shr 8).toByte()
        System.arraycopy(data, 0, f, 7, data.size)
        f[f.size - 1] = BleCRC.calCRC8(f)
        return f
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0 until bytes.size - 7) {
            if (bytes[i] != 0x55.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            val end = i + 8 + bytes.copyOfRange(i + 5, i + 7).toUInt()
            if (end > bytes.size) continue
            val f = bytes.copyOfRange(i, end)
            if (f.last() != BleCRC.calCRC8(f)) continue
            onResponseReceived(ByteUtils.byte2UInt(f[1]), f.copyOfRange(7, f.size - 1))
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    private fun onResponseReceived(cmd: Int, content: ByteArray) {
        LepuBleLog.d(tag, "model:$model, cmd:$cmd")
        when (cmd) {
            CMD_PARA_SYNC -> LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.sync").post(InterfaceEvent(model, true))
            CMD_FACTORY_RESET -> LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.factory.reset").post(InterfaceEvent(model, true))
            else -> LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.oxy.response.bytes").post(InterfaceEvent(model, content))
        }
    }

    fun updateSetting(type: String, value: Int) = updateSetting(arrayOf(type), intArrayOf(value))

    fun updateSetting(types: Array<String>, values: IntArray) {
        settingType = types
        val json = types.indices.joinToString(",", "{", "}") { "\"${types[it]}\":\"${values[it]}\"" }
        sendCmd(frame(CMD_PARA_SYNC, json.toByteArray()))
    }

    fun getBoxInfo() = sendCmd(frame(CMD_BOX_INFO))

    /** Turns the device's own real-time output on or off. */
    fun autoSwitch(rtWave: Boolean, rtParam: Boolean, ppg: Boolean, pi: Boolean) {
        val flags = (if (rtWave) 1 else 0) or (if (rtParam) 2 else 0) or (if (ppg) 4 else 0) or (if (pi) 8 else 0)
        sendCmd(frame(CMD_AUTO_SWITCH, byteArrayOf(flags.toByte())))
    }

    override fun syncTime() {
        settingType = arrayOf("SetTIME")
        val time = DateUtil.stringFromDate(Date(), "yyyy-MM-dd,HH:mm:ss")
        sendCmd(frame(CMD_PARA_SYNC, "{\"SetTIME\":\"$time\"}".toByteArray()))
    }

    override fun getInfo() = sendCmd(frame(CMD_INFO))
    override fun reset() = sendCmd(frame(CMD_RESET))
    override fun factoryReset() = sendCmd(frame(CMD_FACTORY_RESET))
    override fun factoryResetAll() = sendCmd(frame(CMD_FACTORY_RESET))
    override fun getRtData() = sendCmd(frame(if (piRt) CMD_RT_PARAM else CMD_RT_DATA))
    override fun getFileList() = getInfo()

    override fun dealReadFile(userId: String, fileName: String) {
        sendCmd(frame(CMD_READ_START, fileName.toByteArray() + ByteArray(1) + ByteUtils.int4Bytes(offset)))
    }

    override fun dealContinueRF(userId: String, fileName: String) = dealReadFile(userId, fileName)

    companion object {
        const val CMD_READ_START = 0x03
        const val CMD_READ_CONTENT = 0x04
        const val CMD_READ_END = 0x05
        const val CMD_INFO = 0x14
        const val CMD_PARA_SYNC = 0x16
        const val CMD_RT_DATA = 0x17
        const val CMD_FACTORY_RESET = 0x18
        const val CMD_RESET = 0x19
        const val CMD_RT_PARAM = 0x1A
        const val CMD_BOX_INFO = 0x1B
        const val CMD_AUTO_SWITCH = 0x1C
    }
}
