package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.base.NotifyListenerSi
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.add
import no.nordicsemi.android.ble.data.Data

/**
 * The link of the PC-60FW oximeters and the spot-check monitors (PC-100, PC-300/PC200), whose packet
 * classes (Pc100BleResponse, Pc300BleResponse: "payload after the 0xAA 0x55 token head") name the same framing.
 * Frames: 0xAA, 0x55, token, length (type + content + CRC), type, content, CRC8 (BleCRC.calCRC8),
 * over the same UART service as the PC-60FW (Pc60SiFwBleManager). Events go out as
 * "com.welsanex.ble.[family].[what]".
 */
abstract class PcFrameBleInterface(model: Int, private val family: String) : BleInterface(model), NotifyListenerSi {

    protected abstract val tag: String

    private var siPool: ByteArray? = null

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::Pc60SiFwBleManager) { (it as Pc60SiFwBleManager).notifyListenerSi = this }
    }

    override fun onNotifySi(device: BluetoothDevice?, data: Data) {
        val bytes = data.value ?: return
        siPool = hasResponse(add(siPool, bytes))
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 6) return bytes
        for (i in 0 until bytes.size - 5) {
            if (bytes[i] != HEAD_0 || bytes[i + 1] != HEAD_1) continue
            val len = ByteUtils.byte2UInt(bytes[i + 3])
            if (len < 2) continue
            val end = i + 4 + len
            if (end > bytes.size) continue
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() != BleCRC.calCRC8(frame)) {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = ByteUtils.byte2UInt(frame[4])
                    it.type = 2
                })
                return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
            }
            onFrame(ByteUtils.byte2UInt(frame[2]), ByteUtils.byte2UInt(frame[4]), frame.copyOfRange(5, frame.size - 1))
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    /** One checked frame from the device. */
    protected abstract fun onFrame(token: Int, type: Int, content: ByteArray)

    protected fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.$family.$what").post(InterfaceEvent(model, data))
    }

    protected fun send(token: Int, type: Int, content: ByteArray = ByteArray(0)) {
        if (!isManagerInitialized || state != STATE_CONNECTED) {
            LepuBleLog.e(tag, "send: model $model not connected")
            return
        }
        val f = ByteArray(6 + content.size)
        f[0] = HEAD_0
        f[1] = HEAD_1
        f[2] = token.toByte()
        f[3] = (content.size + 2).toByte()
        f[4] = type.toByte()
        System.arraycopy(content, 0, f, 5, content.size)
        f[f.size - 1] = BleCRC.calCRC8(f)
        (manager as Pc60SiFwBleManager).sendCmdSi(f)
    }

    override fun getInfo() = send(TOKEN_INFO, TYPE_INFO)

    /** The monitors keep no clock for the app. */
    override fun syncTime() {
        LepuBleLog.d(tag, "syncTime: no clock on model $model")
    }

    override fun reset() {}
    override fun factoryReset() {}
    override fun factoryResetAll() {}

    /** Asks for (more) oximeter parameters and wave. */
    override fun getRtData() = send(TOKEN_OXY, TYPE_OXY_ENABLE)

    /** Measurements are not stored on the monitors: no files. */
    override fun getFileList() {}
    override fun dealReadFile(userId: String, fileName: String) {}
    override fun dealContinueRF(userId: String, fileName: String) {}

    companion object {
        const val HEAD_0: Byte = 0xAA.toByte()
        const val HEAD_1: Byte = 0x55

        /** Device information (type 0x01). */
        const val TOKEN_INFO = 0xF0
        const val TYPE_INFO = 0x01

        /** Oximeter: parameters 0x01 (status bit 1: probe off), wave 0x02; 0x04 asks for them. */
        const val TOKEN_OXY = 0x0F
        const val TYPE_OXY_PARAM = 0x01
        const val TYPE_OXY_WAVE = 0x02
        const val TYPE_OXY_ENABLE = 0x04

        /**
         * Blood pressure: 0x01 start and 0x02 stop (the app's request, the device's answer),
         * 0x03 cuff pressure (2 bytes), 0x04 result, 0x05 failed measurement, 0x06 measure state.
         */
        const val TOKEN_BP = 0x40
        const val TYPE_BP_START = 0x01
        const val TYPE_BP_STOP = 0x02
        const val TYPE_BP_CUFF = 0x03
        const val TYPE_BP_RESULT = 0x04
        const val TYPE_BP_ERROR = 0x05
        const val TYPE_BP_STATUS = 0x06
    }
}
