package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.data.PoctorM3102Data

/**
 * PoctorM3102 meters (glucose, uric acid, ketone). No given code names this meter's frame layout,
 * so it uses the plain 0xA5 token frames of [A5FrameBleInterface]. Asked for its list, the meter
 * answers with its latest result: type, normal flag, result (2).
 */
class PoctorM3102BleInterface(model: Int) : A5ResultBleInterface(model, "com.welsanex.ble.poctor.m3102.data", 4) {
    override fun result(content: ByteArray) = PoctorM3102Data(content)
}
