package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.data.PoctorM3102Data
import com.welsanex.blepro.utils.LepuBleLog

/**
 * PoctorM3102 meters (glucose, uric acid, ketone). No given code names this meter's frame layout,
 * so it uses the plain 0xA5 token frames of [A5FrameBleInterface]. Asked for its list (getFileList,
 * which the dashboard sends once connected), the meter answers with its latest result
 * ([PoctorM3102Data]), or with nothing in the content when it holds none; a result it sends by
 * itself after a measurement comes with the same token.
 */
class PoctorM3102BleInterface(model: Int) : A5FrameBleInterface(model) {

    private val tag = "PoctorM3102BleInterface"

    override fun onFrame(token: Int, content: ByteArray) {
        when (token) {
            TOKEN_RESULT -> if (content.size >= RESULT_SIZE) post("com.welsanex.ble.poctor.m3102.data", PoctorM3102Data(content))
                else LepuBleLog.d(tag, "model:$model, no result stored")
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    override fun getFileList() = send(TOKEN_RESULT)

    /** The meter sends its result when asked for the list or after a measurement: nothing is polled, nothing else is asked. */
    override fun getRtData() {}
    override fun getInfo() {}
    override fun syncTime() {}

    companion object {
        const val TOKEN_RESULT = 0x31
        /** Type, normal flag, result (2). */
        const val RESULT_SIZE = 4
    }
}
