/*
 * Manages one BLE link to an AED box: it opens the connection, splits the incoming byte stream
 * into CRC-checked response frames, and publishes each result on a LiveEventBus channel.
 * initManager must run before any command, because every send goes through the manager it sets up.
 * Command methods build frames with aesEncryptKey and pass them to sendCmd. Replies arrive as
 * notifications and go to hasResponse, which cuts out complete frames, hands them to
 * onResponseReceived, and returns any leftover bytes. Errors from a bad CRC or a non-success
 * package type are posted on the shared response-error channel.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.AedBleCmd
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.LepodBleResponse.BleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.data.Bp2Server
import com.welsanex.blepro.ble.data.FactoryConfig
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt
import kotlin.experimental.inv
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AedBoxBleInterface(model: Int): BleInterface(model) {

    private val tag = "AedBoxBleInterface"

    override fun initManager(
        context: Context,
        device: BluetoothDevice,
        isUpdater: Boolean
    ) {
        // The existing manager is kept only when one was already initialized and still holds a
        // device. Otherwise a new Pf10Aw1BleManager is created, so the listeners below are always
        // attached to the instance in use.
        manager = if (isManagerInitialized) {
            if (manager!!.getBluetoothDevice() == null) {
                Pf10Aw1BleManager(context).also {
                    LepuBleLog.d(tag, "isManagerInitialized, manager.bluetoothDevice == null")
                    LepuBleLog.d(tag, "isManagerInitialized, manager.create done")
                }
            } else {
                manager!!.also {
                    LepuBleLog.d(tag, "isManagerInitialized, manager.bluetoothDevice != null")
                }
            }
        } else {
            Pf10Aw1BleManager(context).also {
                LepuBleLog.d(tag, "!isManagerInitialized, manager.create done")
            }
        }
        manager?.setUpdater(isUpdater)
        manager?.setConnectionObserver(this)
        manager?.setNotifyListener(this)
        // Connects without auto-connect, with a 10000 ms timeout and up to 3 retries spaced 100 ms
        // apart.
        manager?.connect(device)?.useAutoConnect(false)?.timeout(10000)?.retry(3, 100)
            ?.done { LepuBleLog.d(tag, "manager.connect done") }?.enqueue()
    }

    /**
     * Returns the bytes it could not use, or null when the input was fully used by frames. The
     * caller keeps that remainder and feeds it back in once more data arrives.
     */
    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // Every frame is at least 8 bytes long: header, cmd, inverted cmd, two more bytes, a
        // 2-byte length and the CRC byte. Anything shorter is returned unchanged.
        if (bytes == null || bytes.size < 8) return bytes
        // The loop stops at size - 8 so that reading the length at i+5..i+6 stays in bounds.
        for (i in 0 until bytes.size - 7) {
            // frame header 0xA5, followed by cmd and its bitwise inverse
            if (bytes[i] == 0xA5.toByte() && bytes[i+1] == bytes[i+2].inv()) {
                // The frame size is 8 plus the content length. For example, a length field of 2
                // gives cmdLen 10, so a frame starting at i=0 covers bytes 0..9.
                val cmdLen = 8 + bytes.copyOfRange(i + 5, i + 7).toUInt()
                // If a header is found but the frame is still incomplete, scanning moves on. If no
                // full frame is found, the whole input is returned so it can be completed later.
                if (i + cmdLen <= bytes.size) {
                    val byteToCheck = bytes.copyOfRange(i, i + cmdLen)
                    if (byteToCheck.size >= 7) {
                        val crc = byteToCheck.last()
                        // The final byte of the frame is compared with calCRC8 computed over the
                        // frame bytes.
                        if (crc == BleCRC.calCRC8(byteToCheck)) {
                            onResponseReceived(BleResponse(byteToCheck))
                            // Any bytes after the frame go back through the parser so that several
                            // frames in one buffer are all handled. With 14 bytes and cmdLen 10,
                            // bytes 10..13 are parsed next.
                            return hasResponse(if (i+cmdLen == bytes.size) null else bytes.copyOfRange(i+cmdLen, bytes.size))
                        } else {
                            // On a CRC mismatch an error of type 2 is posted, the bytes up to and
                            // including this header are dropped, and scanning goes on from the next byte.
                            val error = ResponseError()
                            error.model = model
                            // The cmd byte of the rejected frame is sent with the error, read as
                            // unsigned.
                            error.cmd = ByteUtils.byte2UInt(byteToCheck[1])
                            error.type = 2
                            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(error)
                            return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
                        }
                    }
                }
            }
        }
        return bytes
    }

    private fun onResponseReceived(response: BleResponse){
        LepuBleLog.d(tag, "onResponseReceived cmd: ${response.cmd}, bytes: ${response.bytes.bytesToHex()}")
        // A package type of 1 counts as success. Any other value is posted as an error, with that
        // value as its type.
        if (response.pkgType != 1.toByte()) {
            val error = ResponseError()
            error.model = model
            error.cmd = response.cmd
            error.type = response.pkgType.toInt()
            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(error)
            LepuBleLog.d(tag, "model:${model},ResponseError => $error")
        } else {
            // Each known cmd code is sent to its own event channel. Codes not listed here are
            // logged and then dropped.
            when (response.cmd) {
                225 -> {
                    val data = LepuDevice(response.content)
                    LepuBleLog.d(tag, "model:$model, GET_INFO => success, $data")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.device.info").post(InterfaceEvent(model, data))
                }
                234 -> {
                    LepuBleLog.d(tag, "model:$model, BURN_FACTORY_INFO => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.burn.factory.info").post(InterfaceEvent(model, true))
                }
                226 -> {
                    LepuBleLog.d(tag, "model:$model, SET_TIME => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.reset").post(InterfaceEvent(model, true))
                }
                227 -> {
                    LepuBleLog.d(tag, "model:$model, FACTORY_RESET => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.factory.reset").post(InterfaceEvent(model, true))
                }
                238 -> {
                    LepuBleLog.d(tag, "model:$model, FACTORY_RESET_ALL => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.factory.reset.all").post(InterfaceEvent(model, true))
                }
                236 -> {
                    LepuBleLog.d(tag, "model:$model, SET_TIME => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.set.time").post(InterfaceEvent(model, true))
                }
                23 -> {
                    // The server data is parsed from the response content, with 0 as the first
                    // argument.
                    val data = Bp2Server(0, response.content)
                    LepuBleLog.d(tag, "model:$model, GET_SERVER => success, $data")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.get.server").post(InterfaceEvent(model, data))
                }
                24 -> {
                    LepuBleLog.d(tag, "model:$model, SET_SERVER => success")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aed.box.set.server").post(InterfaceEvent(model, true))
                }
            }
        }
    }

    override fun syncTime() {
        // Runs in GlobalScope and waits 3000 ms before sending the time, so the call returns at
        // once and the send is not tied to the caller's lifecycle.
        GlobalScope.launch {
            delay(3000)
            val cmd = LpBleCmd.setTime(aesEncryptKey)
            sendCmd(cmd)
        }
    }

    override fun getInfo() {
        val cmd = LpBleCmd.getInfo(aesEncryptKey)
        sendCmd(cmd)
    }

    fun burnFactoryInfo(config: FactoryConfig) {
        // The factory config is turned into bytes and sent with the shared key. Success comes back
        // as cmd 234 on the burn.factory.info channel.
        val cmd = LpBleCmd.burnFactoryInfo(config.convert2Data(), aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.d(tag, "burnFactoryInfo...")
    }

    fun getServer() {
        // The reply, cmd 23, is parsed into a Bp2Server and posted on the get.server channel.
        val cmd = AedBleCmd.getServer(aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.d(tag, "getServer...")
    }

    fun setServer(server: Bp2Server) {
        // Success is reported as cmd 24 on the set.server channel.
        val cmd = AedBleCmd.setServer(server.getDataBytes(), aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.d(tag, "setServer...$server")
    }

    override fun dealReadFile(userId: String, fileName: String) {
        LepuBleLog.e(tag, "dealReadFile not yet implemented")
    }

    override fun reset() {
        val cmd = LpBleCmd.reset(aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.d(tag, "reset...")
    }

    override fun factoryReset() {
        val cmd = LpBleCmd.factoryReset(aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.d(tag, "factoryReset...")
    }

    override fun factoryResetAll() {
        val cmd = LpBleCmd.factoryResetAll(aesEncryptKey)
        sendCmd(cmd)
        LepuBleLog.d(tag, "factoryResetAll...")
    }

    override fun dealContinueRF(userId: String, fileName: String) {
        LepuBleLog.e(tag, "dealContinueRF not yet implemented")
    }

    override fun getRtData() {
        LepuBleLog.e(tag, "getRtData not yet implemented")
    }

    override fun getFileList() {
        LepuBleLog.e(tag, "getFileList not yet implemented")
    }

}
