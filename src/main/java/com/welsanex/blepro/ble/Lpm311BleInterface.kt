package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.data.Lpm311Data

/**
 * LPM311 lipid analysers (A5FrameBleInterface framing). Asked for its list, the analyser answers
 * with its latest result: time (6), unit, chol, hdl, trig, ldl (2 each).
 */
class Lpm311BleInterface(model: Int) : A5ResultBleInterface(model, "com.welsanex.ble.lpm311.data", 15) {
    override fun result(content: ByteArray) = Lpm311Data(content)
}
