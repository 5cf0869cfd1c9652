package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.base.NotifyListenerSi
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.PC60FwBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.BoDeviceInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.add
import no.nordicsemi.android.ble.data.Data

/**
 * PC-60FW finger oximeters. Frames: 0xAA, 0x55, token, length (type + content + CRC), type,
 * content, CRC8. The oximeter (token 0x0F) sends its parameters, wave, battery and working status
 * by itself once connected; the device information is asked with token 0xF0.
 */
class Pc60FwBleInterface(model: Int) : BleInterface(model), NotifyListenerSi {

    private val tag = "Pc60FwBleInterface"

    private var siPool: ByteArray? = null

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        if (!isManagerInitialized || manager.bluetoothDevice == null) {
            manager = Pc60SiFwBleManager(context)
        }
        manager.isUpdater = isUpdater
        manager.connectionObserver = this
        (manager as Pc60SiFwBleManager).notifyListenerSi = this
        manager.connect(device).useAutoConnect(false).timeout(10000).retry(3, 100)
            .done { LepuBleLog.d(tag, "manager.connect done") }.enqueue()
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
                continue
            }
            onResponseReceived(frame[2], ByteUtils.byte2UInt(frame[4]), frame.copyOfRange(5, frame.size - 1))
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    private fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.pc60fw.$what").post(InterfaceEvent(model, data))
    }

    private fun onResponseReceived(token: Byte, type: Int, content: ByteArray) {
        when (token) {
            TOKEN_PO -> when (type) {
                TYPE_PARAM -> post("rt.data.param", PC60FwBleResponse.RtDataParam(content))
                TYPE_WAVE -> post("rt.data.wave", PC60FwBleResponse.RtDataWave(content))
                TYPE_BATTERY -> post("battery", ByteUtils.byte2UInt(content.firstOrNull() ?: 0))
                TYPE_WORKING_STATUS -> post("working.status", PC60FwBleResponse.WorkingStatus(content))
            }
            TOKEN_EPI -> when (type) {
                TYPE_INFO -> post("device.info", BoDeviceInfo(content))
            }
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    private fun frame(token: Byte, type: Int, content: ByteArray = ByteArray(0)): ByteArray {
        val f = ByteArray(6 + content.size)
        f[0] = HEAD_0
        f[1] = HEAD_1
        f[2] = token
        f[3] = (content.size + 2).toByte()
        f[4] = type.toByte()
        System.arraycopy(content, 0, f, 5, content.size)
        f[f.size - 1] = BleCRC.calCRC8(f)
        return f
    }

    private fun send(bytes: ByteArray) {
        if (!isManagerInitialized || state != STATE_CONNECTED) {
            LepuBleLog.e(tag, "send: model $model not connected")
            return
        }
        (manager as Pc60SiFwBleManager).sendCmdSi(bytes)
    }

    override fun getInfo() = send(frame(TOKEN_EPI, TYPE_INFO))

    /** The oximeter keeps no clock. */
    override fun syncTime() {
        LepuBleLog.d(tag, "syncTime: no clock on model $model")
    }

    override fun reset() {}
    override fun factoryReset() {}
    override fun factoryResetAll() {}

    /** Asks the oximeter to (keep) sending its parameters and wave. */
    override fun getRtData() = send(frame(TOKEN_PO, TYPE_ENABLE_RT, byteArrayOf(1)))

    override fun getFileList() {}
    override fun dealReadFile(userId: String, fileName: String) {}
    override fun dealContinueRF(userId: String, fileName: String) {}

    companion object {
        const val HEAD_0: Byte = 0xAA.toByte()
        const val HEAD_1: Byte = 0x55
        /** Oximeter data. */
        const val TOKEN_PO: Byte = 0x0F
        /** Device information. */
        const val TOKEN_EPI: Byte = 0xF0.toByte()

        const val TYPE_PARAM = 0x01
        const val TYPE_WAVE = 0x02
        const val TYPE_BATTERY = 0x03
        const val TYPE_ENABLE_RT = 0x04
        const val TYPE_WORKING_STATUS = 0x21
        const val TYPE_INFO = 0x01
    }
}
