/*
 * Connects to the device through a ZHSGBleManager2 and turns the incoming notification bytes into
 * framed responses. Incoming bytes go to hasResponse, which cuts out frames that start with '&'
 * and checks each frame's final checksum byte. Valid frames go to onResponseReceived, which
 * answers a time request with syncTime and publishes glucose records on the event bus.
 * askConnected, uploadAsk and syncTime cast the manager to ZHSGBleManager2, so initManager must
 * have run first.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.ble.cmd.ZHSGBleCmd
import com.welsanex.blepro.ble.cmd.ZHSGBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.byteToHex
import com.welsanex.blepro.utils.toLogString
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

class ZHSGBleInterface(model: Int): BleInterface(model) {
    private val tag = "ZHSGBleInterface"

    /**
     * Keeps an existing manager unless it has no bluetoothDevice, in which case a new
     * ZHSGBleManager2 replaces it. The mode flag and both listeners are then set on whichever
     * manager is kept, before the connect request is queued.
     */
    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        if (isManagerInitialized){
            if (manager.bluetoothDevice == null){
                manager = ZHSGBleManager2(context)
                LepuBleLog.d(tag, "isManagerInitialized, manager.bluetoothDevice == null")
                LepuBleLog.d(tag, "isManagerInitialized, manager.create done")
            } else {
                LepuBleLog.d(tag, "isManagerInitialized, manager.bluetoothDevice != null")
            }
        }  else {
            manager = ZHSGBleManager2(context)
            LepuBleLog.d(tag, "!isManagerInitialized, manager.create done")
        }
        //模式有两种：升级模式和正常连接模式
        manager.isUpdater = isUpdater

        manager.connectionObserver = this
        manager.notifyListener = this

        // The connect attempt runs without auto-connect, times out after 10000 ms, and is retried
        // up to 3 times with 100 ms between tries.
        manager.connect(device).useAutoConnect(false)
            .timeout(10000).retry(3, 100).done {
                LepuBleLog.d(tag, "manager.connect done")
            }.enqueue()
    }

    /**
     * Returns the bytes that could not be parsed yet, or null when everything was consumed. A
     * frame is '&', a type byte, a cmd byte, then 12 content bytes for 'D' or 3 for 'C', then one
     * checksum byte. So a 'D' frame is 16 bytes and a 'C' frame is 7 bytes. Bytes before a matched
     * frame are dropped.
     */
    override fun hasResponse(dataBytes: ByteArray?): ByteArray? {
        LepuBleLog.d(tag, "manager.connect done, hasResponse 1, ${dataBytes?.toLogString()}")
        dataBytes ?: return null
        if (dataBytes.size < 4) return dataBytes
        // The loop stops 3 bytes before the end so that i + 1 and i + 2 stay in range. A start
        // whose frame would run past the end of the buffer is skipped, and scanning goes on.
        for (i in 0 until dataBytes.size - 3) {
            if (dataBytes[i] == '&'.toByte()) {
                val type = dataBytes[i + 1]
                if (type == 'D'.toByte() || type == 'C'.toByte()) {
                    val lens = (if (type == 'D'.toByte()) 12 else 3)
                    val end = i + 3 + 1 + lens
                    if (end <= dataBytes.size) {
                        val resp = dataBytes.copyOfRange(i, end)
                        val bdata = ZHSGBleCmd.bytes2Check(resp)
                        // The last byte is read as unsigned, from 0 to 255, so it can be compared
                        // with the integer checksum.
                        val last = byteToHex(resp.last()).toInt(16)
                        val cr = ZHSGBleCmd.getCheckSum(bdata)
                        LepuBleLog.d(tag, "manager.connect done 77 last: $last, cr: $cr")
                        if (last == cr) {
                            LepuBleLog.d(tag, "manager.connect done 8")
                            onResponseReceived(ZHSGBleResponse.ZHSGResponse(resp))
                            // Recursing on the tail handles several frames in one packet. For
                            // example, a 7-byte 'C' frame followed by 3 other bytes returns those
                            // 3 bytes, while an exact 7-byte frame returns null.
                            return hasResponse(
                                if (end != dataBytes.size) dataBytes.copyOfRange(end, dataBytes.size) else null
                            )
                        } else {
                            LepuBleLog.d(tag, "manager.connect done 9")
                            val error = ResponseError().also {
                                it.model = model
                                it.cmd = ByteUtils.byte2UInt(dataBytes[i + 2])
                                it.type = ByteUtils.byte2UInt(dataBytes[i + 1])
                            }
                            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(error)
                            // Resumes one byte past the rejected '&', so a later '&' in the same
                            // bytes can still start a valid frame.
                            return hasResponse(dataBytes.copyOfRange(i + 1, dataBytes.size))
                        }
                    }
                }
            }
        }
        return dataBytes
    }

    private fun onResponseReceived(response: ZHSGBleResponse.ZHSGResponse) {
        LepuBleLog.d(tag, "onResponseReceived: bytes: ${response.bytes.bytesToHex()}")
        when(response.type){
            'C'.toByte() -> {
                // A 'C' frame with cmd 'T' and a zero second content byte is answered by syncTime,
                // which sends ZHSGBleCmd.updateTime().
                if (response.cmd == 'T'.toByte() && response.content[1] == 0.toByte()) {
                    syncTime()
                }
            }
            'D'.toByte() -> {
                when(response.cmd){
                    'E'.toByte() -> {
                        // Only 'D' frames with cmd 'E' are published, tagged with this interface's
                        // model; other 'D' cmds are dropped without notice.
                        val data = ZHSGBleResponse.GluRecord(response.content)
                        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.zhsg.get.Glu")
                            .post(InterfaceEvent(model, data))
                        LepuBleLog.d(tag, "onResponseReceived: data: ${data.bytes.bytesToHex()}")
                    }
                }
            }
        }
    }

    fun askConnected() {
        (manager as ZHSGBleManager2).sendCmd(ZHSGBleCmd.connected())
        LepuBleLog.d(tag, "askConnected")
    }

    fun uploadAsk(state: Boolean) {
        (manager as ZHSGBleManager2).sendCmd(ZHSGBleCmd.uploadDataAsk(if (state) 'S' else 'F'))
        LepuBleLog.d(tag, "uploadAsk: state: $state")
    }

    /**
     * Like the overrides below it, this only logs and sends nothing to the device.
     */
    override fun getInfo() {
        LepuBleLog.d(tag, "updatedate")
    }

    override fun syncTime() {
        (manager as ZHSGBleManager2).sendCmd(ZHSGBleCmd.updateTime())
        LepuBleLog.d(tag, "syncTime")
    }

    override fun getRtData() {
        LepuBleLog.d(tag, "getRtData")
    }

    override fun getFileList() {
        LepuBleLog.d(tag, "getFileList")
    }

    override fun dealReadFile(userId: String, fileName: String) {
        LepuBleLog.d(tag, "dealReadFile")
    }

    override fun reset() {
        LepuBleLog.d(tag, "reset")
    }

    override fun factoryReset() {
        LepuBleLog.d(tag, "factoryReset")
    }

    override fun factoryResetAll() {
        LepuBleLog.d(tag, "factoryResetAll")
    }

    override fun dealContinueRF(userId: String, fileName: String) {
        LepuBleLog.d(tag, "dealContinueRF")
    }
}
