package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.data.Lpm311Data
import com.welsanex.blepro.utils.LepuBleLog

/**
 * LPM311 lipid analysers (A5FrameBleInterface framing). Asked for its list, the analyser answers
 * with its latest result (Lpm311Data), or with nothing in the content when it holds none.
 */
class Lpm311BleInterface(model: Int) : A5FrameBleInterface(model) {

    private val tag = "Lpm311BleInterface"

    override fun onFrame(token: Int, content: ByteArray) {
        when (token) {
            TOKEN_LIST -> if (content.size >= RESULT_SIZE) post("com.welsanex.ble.lpm311.data", Lpm311Data(content))
                else LepuBleLog.d(tag, "model:$model, no result stored")
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    override fun getFileList() = send(TOKEN_LIST)

    /** The analyser sends its result when asked for the list: nothing is polled, nothing else is asked. */
    override fun getRtData() {}
    override fun getInfo() {}
    override fun syncTime() {}

    companion object {
        const val TOKEN_LIST = 0x31
        /** Time (6), unit, chol, hdl, trig, ldl (2 each). */
        const val RESULT_SIZE = 15
    }
}
