package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt
import kotlin.experimental.inv

/**
 * Devices of the common 0xA5 protocol: frames are 0xA5, cmd, ~cmd, pkgType, seqNo,
 * length (2, low first), content, CRC8. Answers are posted under "com.welsanex.ble.lp.<what>".
 */
class LpV2BleInterface(model: Int) : BleInterface(model) {

    private val tag = "LpV2BleInterface"

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        if (!isManagerInitialized || manager.bluetoothDevice == null) {
            manager = LpV2BleManager(context)
        }
        manager.isUpdater = isUpdater
        manager.connectionObserver = this
        manager.notifyListener = this
        manager.connect(device).useAutoConnect(false).timeout(10000).retry(3, 100)
            .done { LepuBleLog.d(tag, "manager.connect done") }.enqueue()
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0 until bytes.size - 7) {
            if (bytes[i] != 0xA5.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            val end = i + 8 + bytes.copyOfRange(i + 5, i + 7).toUInt()
            if (end > bytes.size) continue
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() != BleCRC.calCRC8(frame)) {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = ByteUtils.byte2UInt(frame[1])
                    it.type = 2
                })
                continue
            }
            onResponseReceived(frame)
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    private fun onResponseReceived(frame: ByteArray) {
        val cmd = ByteUtils.byte2UInt(frame[1])
        val pkgType = ByteUtils.byte2UInt(frame[3])
        val content = LpBleCmd.decrypt(frame.copyOfRange(7, frame.size - 1), aesEncryptKey)
        LepuBleLog.d(tag, "model:$model, cmd:$cmd, bytes:${frame.bytesToHex()}")
        if (pkgType != 1) {
            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                it.model = model
                it.cmd = cmd
                it.type = pkgType
            })
            return
        }
        val key = when (cmd) {
            LpBleCmd.GET_INFO -> "com.welsanex.ble.lp.info"
            LpBleCmd.SET_TIME -> "com.welsanex.ble.lp.set.time"
            LpBleCmd.RESET -> "com.welsanex.ble.lp.reset"
            LpBleCmd.FACTORY_RESET -> "com.welsanex.ble.lp.factory.reset"
            LpBleCmd.FACTORY_RESET_ALL -> "com.welsanex.ble.lp.factory.reset.all"
            else -> "com.welsanex.ble.lp.response.$cmd"
        }
        LiveEventBus.get<InterfaceEvent>(key).post(InterfaceEvent(model, content))
    }

    override fun getInfo() = sendCmd(LpBleCmd.getInfo(aesEncryptKey))
    override fun syncTime() = sendCmd(LpBleCmd.setTime(aesEncryptKey))
    override fun reset() = sendCmd(LpBleCmd.reset(aesEncryptKey))
    override fun factoryReset() = sendCmd(LpBleCmd.factoryReset(aesEncryptKey))
    override fun factoryResetAll() = sendCmd(LpBleCmd.factoryResetAll(aesEncryptKey))
    override fun getRtData() = sendCmd(LpBleCmd.getReq(RT_DATA, ByteArray(0), aesEncryptKey))
    override fun getFileList() = sendCmd(LpBleCmd.getReq(READ_FILE_LIST, ByteArray(0), aesEncryptKey))

    override fun dealReadFile(userId: String, fileName: String) {
        sendCmd(LpBleCmd.getReq(READ_FILE_START, fileName.toByteArray().copyOf(16) + ByteUtils.int4Bytes(offset), aesEncryptKey))
    }

    override fun dealContinueRF(userId: String, fileName: String) = dealReadFile(userId, fileName)

    companion object {
        const val RT_DATA = 0x08
        const val READ_FILE_LIST = 0xF1
        const val READ_FILE_START = 0xF2
    }
}
