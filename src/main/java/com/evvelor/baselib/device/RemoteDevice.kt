/*
 * Pairs each remote device's lowercase lookup name with its display-name prefix.
 */
package com.evvelor.baselib.device

enum class RemoteDevice(val serverDeviceName: String, val o2DeviceName: String) {

    O2Ring("o2ring", "O2Ring"),
    OxyLink("oxylink", "Oxylink")
}
