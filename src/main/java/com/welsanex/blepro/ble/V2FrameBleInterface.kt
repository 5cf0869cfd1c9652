package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.toUInt
import kotlin.experimental.inv

/**
 * The link of every family that speaks the common 0xA5 frames (0xA5, cmd, ~cmd, pkgType, seqNo,
 * length (2, low first), content, CRC8) over the LpV2 GATT service: it gathers the frames, reports
 * a bad CRC as a response error and hands each whole frame to the family's [onResponseReceived].
 */
abstract class V2FrameBleInterface(model: Int) : BleInterface(model) {

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::LpV2BleManager)
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0 until bytes.size - 7) {
            if (bytes[i] != 0xA5.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            val end = i + 8 + bytes.copyOfRange(i + 5, i + 7).toUInt()
            if (end > bytes.size) continue
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() != BleCRC.calCRC8(frame)) {
                postError(ByteUtils.byte2UInt(frame[1]), 2)
                return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
            }
            onResponseReceived(frame)
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    /** A failed answer to [cmd]: [type] 2 is a bad CRC, else the answer's pkgType. */
    protected fun postError(cmd: Int, type: Int) {
        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
            it.model = model
            it.cmd = cmd
            it.type = type
        })
    }

    /** One whole frame with a good CRC. */
    protected abstract fun onResponseReceived(frame: ByteArray)
}
