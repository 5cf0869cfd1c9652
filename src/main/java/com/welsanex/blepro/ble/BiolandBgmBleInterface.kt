package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.cmd.BiolandBgmBleResponse
import com.welsanex.blepro.utils.LepuBleLog

/**
 * Bioland blood glucose meters (model 82, also a PC-300's glucose sub-device). No given code names
 * this meter's frame layout, so it uses the plain 0xA5 token frames of [A5FrameBleInterface]. Asked
 * for its information it answers battery, version and serial ([BiolandBgmBleResponse.DeviceInfo]).
 * A glucose result ([BiolandBgmBleResponse.GluData]) comes by itself after a measurement; asked for
 * its list, the meter sends its stored results the same way, one frame each.
 */
class BiolandBgmBleInterface(model: Int) : A5FrameBleInterface(model) {

    private val tag = "BiolandBgmBleInterface"

    override fun onFrame(token: Int, content: ByteArray) {
        when (token) {
            TOKEN_INFO -> post("com.welsanex.ble.bioland.bgm.device.info", BiolandBgmBleResponse.DeviceInfo(content))
            TOKEN_GLU -> post("com.welsanex.ble.bioland.bgm.glu.data", BiolandBgmBleResponse.GluData(content))
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    override fun getInfo() = send(TOKEN_INFO)

    override fun getFileList() = send(TOKEN_GLU)

    /** Results come by themselves: nothing is polled. The meter keeps its own time. */
    override fun getRtData() {}
    override fun syncTime() {}

    companion object {
        const val TOKEN_INFO = 0x21
        const val TOKEN_GLU = 0x31
    }
}
