package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.Bp2BleRtState
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2WifiConfig
import com.welsanex.blepro.ble.data.Bp2WifiDevice
import com.welsanex.blepro.ble.data.Bp3TimingInfo
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.toUInt

/**
 * The Wi-Fi blood pressure monitors: BP2 Connect (32, keys "com.welsanex.ble.bp2w.<what>"),
 * BP2 WiFi (52, 178, "com.welsanex.ble.le.bp2w.<what>") and the BP3 family (136, 195, 196,
 * "com.welsanex.ble.bp3.<what>"). They speak the common 0xA5 frames with the BP2's config (0x00 get,
 * 0x02 set), running state (0x06) and real-time data (0x08), plus the Wi-Fi requests: nearby
 * networks (0x11), set (0x12) and get (0x13) the Wi-Fi and upload-server config, and on the BP3 the
 * measure reminders (0x21 get, 0x22 set). A network list with no entry means the monitor is still
 * scanning (posted as "wifi.scanning"; the screen asks again). The monitor is given the phone's
 * time once ready, as its pairing starts from that answer. A BP3 answers the file list of a type
 * (0xF1 with the type byte: its users 6, BP 1, ECG 2) as a file (version, type, entries), posted as "file.list". A state
 * switch (0x09) is posted as "switch.state"; the end of a file written to it (0xF7) as "write.file.complete" with the CRC32
 * of what it received (0: not received).
 */
class Bp2wBleInterface(model: Int) : V2FrameBleInterface(model) {

    private val tag = "Bp2wBleInterface"

    private val bp3 = model == 136 || model == 195 || model == 196

    private val prefix = when (model) {
        32 -> "com.welsanex.ble.bp2w."
        52, 178 -> "com.welsanex.ble.le.bp2w."
        else -> "com.welsanex.ble.bp3."
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        syncTime()
    }

    private fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>(prefix + what).post(InterfaceEvent(model, data))
    }

    override fun onResponseReceived(frame: ByteArray) {
        val cmd = ByteUtils.byte2UInt(frame[1])
        val pkgType = ByteUtils.byte2UInt(frame[3])
        val content = LpBleCmd.decrypt(frame.copyOfRange(7, frame.size - 1), aesEncryptKey)
        if (pkgType != 1) {
            postError(cmd, pkgType)
            if (cmd == SET_CONFIG) post("set.config", false)
            if (cmd == SET_WIFI_CONFIG) post("set.wifi.config", false)
            if (cmd == BP3_SET_TIMING) post("set.timing.info", false)
            return
        }
        when (cmd) {
            LpBleCmd.GET_INFO -> post(if (bp3) "get.info" else "info", LepuDevice(content))
            LpBleCmd.SET_TIME -> post(when (model) { 32 -> "sync.time"; 52, 178 -> "sync.utc.time"; else -> "set.utc.time" }, true)
            LpBleCmd.FACTORY_RESET -> post("factory.reset", true)
            LpBleCmd.FACTORY_RESET_ALL -> post("factory.reset.all", true)
            GET_CONFIG -> post("get.config", Bp2Config(content))
            SET_CONFIG -> post("set.config", true)
            SWITCH_STATE -> post("switch.state", true)
            WRITE_FILE_END -> post("write.file.complete", if (content.size >= 4) content.copyOfRange(0, 4).toUInt() else 0)
            RT_STATE -> post("rtState", Bp2BleRtState(content))
            RT_DATA -> post(if (bp3) "rt.data" else "rtData", Bp2BleRtData(content))
            GET_WIFI_LIST -> {
                val list = Bp2WifiDevice(content)
                if (list.num == 0) post("wifi.scanning", true) else post(if (bp3) "get.wifi.list" else "wifi.device", list)
            }
            SET_WIFI_CONFIG -> post("set.wifi.config", true)
            GET_WIFI_CONFIG -> post("get.wifi.config", Bp2WifiConfig(content))
            BP3_GET_TIMING -> post("get.timing.info", Bp3TimingInfo(content))
            GET_FILE_LIST -> if (bp3) post("file.list", Bp2BleFile("", content))
            BP3_SET_TIMING -> post("set.timing.info", true)
            else -> LepuBleLog.d(tag, "model:$model, cmd $cmd not handled")
        }
    }

    override fun getInfo() = sendCmd(LpBleCmd.getInfo(aesEncryptKey))
    override fun syncTime() = sendCmd(LpBleCmd.setTime(aesEncryptKey))
    override fun reset() = sendCmd(LpBleCmd.reset(aesEncryptKey))
    override fun factoryReset() = sendCmd(LpBleCmd.factoryReset(aesEncryptKey))
    override fun factoryResetAll() = sendCmd(LpBleCmd.factoryResetAll(aesEncryptKey))
    override fun getRtData() = sendCmd(LpBleCmd.getReq(RT_DATA, ByteArray(0), aesEncryptKey))
    override fun getFileList() = sendCmd(LpBleCmd.getReq(0xF1, ByteArray(0), aesEncryptKey))
    override fun dealReadFile(userId: String, fileName: String) {}
    override fun dealContinueRF(userId: String, fileName: String) {}

    companion object {
        const val GET_CONFIG = 0x00
        const val SET_CONFIG = 0x02
        const val RT_STATE = 0x06
        const val RT_DATA = 0x08
        const val SWITCH_STATE = 0x09
        const val GET_WIFI_LIST = 0x11
        const val SET_WIFI_CONFIG = 0x12
        const val GET_WIFI_CONFIG = 0x13
        const val BP3_GET_TIMING = 0x21
        const val BP3_SET_TIMING = 0x22
        const val GET_FILE_LIST = 0xF1
        const val WRITE_FILE_END = 0xF7
    }
}
