package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

/**
 * Devices that frame every packet, both ways, as 0xA5, token, length of the content (1 byte),
 * content, CRC8 (BleCRC, over every byte before it). The PC-80B's packets are given as the payload
 * after this 0xA5 token head (PC80BleResponse); for the AOJ-20A, LPM311, PoctorM3102 and Bioland
 * meters no given code names a layout, so they use this same plain one. A device answers a request
 * with the request's token, or with the token of the data it sends (each family's companion lists
 * them).
 */
abstract class A5FrameBleInterface(model: Int) : BleInterface(model) {

    private val tag = javaClass.simpleName

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::LpV2BleManager)
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 4) return bytes
        for (i in 0 until bytes.size - 3) {
            if (bytes[i] != HEAD) continue
            val end = i + 4 + ByteUtils.byte2UInt(bytes[i + 2])
            if (end > bytes.size) continue
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() != BleCRC.calCRC8(frame)) {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = ByteUtils.byte2UInt(frame[1])
                    it.type = 2
                })
                continue
            }
            onFrame(ByteUtils.byte2UInt(frame[1]), frame.copyOfRange(3, frame.size - 1))
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    /** One checked frame from the device. */
    protected abstract fun onFrame(token: Int, content: ByteArray)

    protected fun post(key: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>(key).post(InterfaceEvent(model, data))
    }

    protected fun send(token: Int, content: ByteArray = ByteArray(0)) {
        val f = ByteArray(4 + content.size)
        f[0] = HEAD
        f[1] = token.toByte()
        f[2] = content.size.toByte()
        System.arraycopy(content, 0, f, 3, content.size)
        f[f.size - 1] = BleCRC.calCRC8(f)
        sendCmd(f)
    }

    override fun reset() {}
    override fun factoryReset() {}
    override fun factoryResetAll() {}
    override fun dealReadFile(userId: String, fileName: String) {}
    override fun dealContinueRF(userId: String, fileName: String) {}

    companion object {
        const val HEAD: Byte = 0xA5.toByte()
    }
}
