package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.LemBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

/**
 * LEM massager (model 27, advertised as "M1"), in the M1 frame of the massager's own app
 * (J.m1.ble.BleCmdUtils): 0x55, 0xAA, seq (2, high first), 0, cmd, length, payload, checksum (low
 * byte of the sum of every byte before it), 0xFE. Heat (3), mode (4), strength (5), duration (6)
 * and the state request (0x80) are answered with the device state: power, battery, heat, mode,
 * strength, duration. Every state is posted as "com.welsanex.ble.lem.device.info"; the answer to a
 * setting also as "com.welsanex.ble.lem.set.<setting>".
 */
class LemBleInterface(model: Int) : BleInterface(model) {

    private val tag = "LemBleInterface"

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::LemBleManager)
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 9) return bytes
        for (i in 0 until bytes.size - 8) {
            if (bytes[i] != HEAD_0 || bytes[i + 1] != HEAD_1) continue
            val end = i + 9 + ByteUtils.byte2UInt(bytes[i + 6])
            if (end > bytes.size) continue
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() != TAIL || frame[frame.size - 2] != checksum(frame, frame.size - 2)) {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = ByteUtils.byte2UInt(frame[5])
                    it.type = 2
                })
                return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
            }
            onResponseReceived(frame.copyOfRange(7, frame.size - 2))
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    private fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.lem.$what").post(InterfaceEvent(model, data))
    }

    /** Answers carry no command of their own: a state answers the last command sent. */
    private fun onResponseReceived(content: ByteArray) {
        if (content.size != STATE_SIZE) {
            LepuBleLog.d(tag, "model:$model, answer of ${content.size} bytes to cmd $curCmd not handled")
            return
        }
        val state = LemBleResponse.DeviceInfo(content)
        when (curCmd) {
            CMD_HEAT -> post("set.heat.mode", state)
            CMD_MODE -> post("set.massage.mode", state)
            CMD_STRENGTH -> post("set.massage.level", state)
            CMD_DURATION -> post("set.massage.time", state)
        }
        curCmd = -1
        post("device.info", state)
    }

    private fun send(cmd: Int, payload: ByteArray) {
        val f = ByteArray(9 + payload.size)
        f[0] = HEAD_0
        f[1] = HEAD_1
        f[5] = cmd.toByte()
        f[6] = payload.size.toByte()
        System.arraycopy(payload, 0, f, 7, payload.size)
        f[f.size - 2] = checksum(f, f.size - 2)
        f[f.size - 1] = TAIL
        curCmd = cmd
        sendCmd(f)
    }

    fun setHeatMode(on: Boolean) = send(CMD_HEAT, byteArrayOf(if (on) 1 else 0))
    fun setMassageMode(mode: Int) = send(CMD_MODE, byteArrayOf(mode.toByte()))
    fun setMassageLevel(level: Int) = send(CMD_STRENGTH, byteArrayOf(level.toByte()))
    fun setMassageTime(time: Int) = send(CMD_DURATION, byteArrayOf(time.toByte()))

    /** The state serves as the device information. */
    override fun getInfo() = send(CMD_GET_STATE, ByteArray(0))

    /** The massager keeps no clock. */
    override fun syncTime() {
        LepuBleLog.d(tag, "syncTime: no clock on model $model")
    }

    override fun reset() {}
    override fun factoryReset() {}
    override fun factoryResetAll() {}
    override fun getRtData() = send(CMD_GET_STATE, ByteArray(0))
    override fun getFileList() {}
    override fun dealReadFile(userId: String, fileName: String) {}
    override fun dealContinueRF(userId: String, fileName: String) {}

    companion object {
        const val HEAD_0: Byte = 0x55
        const val HEAD_1: Byte = 0xAA.toByte()
        const val TAIL: Byte = 0xFE.toByte()
        const val CMD_HEAT = 0x03
        const val CMD_MODE = 0x04
        const val CMD_STRENGTH = 0x05
        const val CMD_DURATION = 0x06
        const val CMD_GET_STATE = 0x80
        const val STATE_SIZE = 6

        /** Low byte of the sum of the first [count] bytes. */
        @JvmStatic
        fun checksum(bytes: ByteArray, count: Int): Byte {
            var sum = 0
            for (i in 0 until count) sum += bytes[i]
            return sum.toByte()
        }
    }
}
