package com.welsanex.blepro.ble

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.cmd.TmbBleResponse
import com.welsanex.blepro.ble.data.TmbConfig
import com.welsanex.blepro.ble.data.TmbInfo
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

/**
 * BP3-C (TMB) blood pressure monitors. They speak the common 0xA5 frames (see [LpBleCmd]; the
 * BleServiceHelper sends their register, binding, battery, config and record-list requests in
 * them); their answers are posted under "com.welsanex.ble.tmb.<what>". The given code names no
 * command for the real-time request: it is 0x08, as the common protocol's real-time data. A record
 * list request (0xF1, type) is answered with one 0xF1 frame per stored record
 * ([TmbBleResponse.Record], its records-still-to-come counting down); an empty answer means none.
 */
class TmbBleInterface(model: Int) : V2FrameBleInterface(model) {

    private val tag = "TmbBleInterface"

    private fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.tmb.$what").post(InterfaceEvent(model, data))
    }

    override fun onResponseReceived(frame: ByteArray) {
        val cmd = ByteUtils.byte2UInt(frame[1])
        val pkgType = ByteUtils.byte2UInt(frame[3])
        if (pkgType != 1) {
            postError(cmd, pkgType)
            if (cmd == SET_CONFIG) post("set.config", false)
            return
        }
        val content = LpBleCmd.decrypt(frame.copyOfRange(7, frame.size - 1), aesEncryptKey)
        when (cmd) {
            REGISTER -> post("login", true)
            LpBleCmd.SET_TIME -> post("set.time", true)
            BINDING -> post("binding", true)
            LpBleCmd.GET_INFO -> post("get.info", TmbInfo(content))
            RT_DATA -> post("rt.data", TmbBleResponse.RtData(content))
            GET_BATTERY -> post("get.battery", ByteUtils.byte2UInt(content[0]))
            GET_CONFIG -> post("get.config", TmbConfig(content))
            SET_CONFIG -> post("set.config", true)
            RECORD_LIST -> if (content.isNotEmpty()) post("record.data", TmbBleResponse.Record(content))
            else -> LepuBleLog.d(tag, "model:$model, unhandled cmd $cmd")
        }
    }

    override fun getInfo() = sendCmd(LpBleCmd.getInfo(aesEncryptKey))
    override fun syncTime() = sendCmd(LpBleCmd.setTime(aesEncryptKey))
    override fun reset() = sendCmd(LpBleCmd.reset(aesEncryptKey))
    override fun factoryReset() = sendCmd(LpBleCmd.factoryReset(aesEncryptKey))
    override fun factoryResetAll() = sendCmd(LpBleCmd.factoryResetAll(aesEncryptKey))
    override fun getRtData() = sendCmd(LpBleCmd.getReq(RT_DATA, ByteArray(0), aesEncryptKey))

    /** All records (type 0). */
    override fun getFileList() = sendCmd(LpBleCmd.getReq(RECORD_LIST, byteArrayOf(0), aesEncryptKey))

    /** Records come whole in the list answers: there are no files to read. */
    override fun dealReadFile(userId: String, fileName: String) {}
    override fun dealContinueRF(userId: String, fileName: String) {}

    companion object {
        const val GET_CONFIG = 0x00
        const val SET_CONFIG = 0x02
        const val RT_DATA = 0x08
        const val BINDING = 0x20
        const val REGISTER = 0x23
        const val GET_BATTERY = 0xE4
        const val RECORD_LIST = 0xF1
    }
}
