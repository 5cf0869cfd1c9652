package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.cmd.PC80BleResponse
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

/**
 * PC-80B ECG recorders (A5FrameBleInterface framing). The app asks for the device information, for
 * the battery level (the heartbeat) and, while its real-time task runs, for what the recorder is
 * measuring: a tracking (fast) measurement's packets, continuous packets, or the end of a
 * continuous measurement.
 */
class Pc80BleInterface(model: Int) : A5FrameBleInterface(model) {

    private val tag = "Pc80BleInterface"

    override fun onFrame(token: Int, content: ByteArray) {
        when (token) {
            TOKEN_INFO -> post("com.welsanex.ble.pc80b.device.info", PC80BleResponse.DeviceInfo(content))
            TOKEN_HEARTBEAT -> post("com.welsanex.ble.pc80b.bat.level", ByteUtils.byte2UInt(content.firstOrNull() ?: 0))
            TOKEN_TRACK_DATA -> post("com.welsanex.ble.pc80b.track.data", PC80BleResponse.RtTrackData(content))
            TOKEN_CONTINUOUS_DATA -> post("com.welsanex.ble.pc80b.continuous.data", PC80BleResponse.RtContinuousData(content))
            TOKEN_CONTINUOUS_END -> post("com.welsanex.ble.pc80b.continuous.data.end", true)
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    override fun getInfo() = send(TOKEN_INFO)

    /** Asks for the battery level (0..3), which also keeps the link alive. */
    fun sendHeartbeat() = send(TOKEN_HEARTBEAT)

    override fun getRtData() = send(TOKEN_RT)

    /** The recorder keeps its own clock, set on the recorder itself. */
    override fun syncTime() {
        LepuBleLog.d(tag, "syncTime: not set from the app on model $model")
    }

    /** Records are not listed: the app keeps what it records from the real-time data. */
    override fun getFileList() {
        LepuBleLog.d(tag, "getFileList: no file list on model $model")
    }

    companion object {
        const val TOKEN_INFO = 0x11
        const val TOKEN_HEARTBEAT = 0x12
        const val TOKEN_RT = 0x13
        const val TOKEN_TRACK_DATA = 0x14
        const val TOKEN_CONTINUOUS_DATA = 0x15
        const val TOKEN_CONTINUOUS_END = 0x16
    }
}
