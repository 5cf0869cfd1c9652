/*
 * Splits incoming notification bytes into 0xA5-framed, CRC-checked replies and drives a file
 * download as a request and reply loop. hasResponse finds each complete frame, passes it to
 * onResponseReceived and returns any bytes it could not use yet. onResponseReceived posts 0xE1
 * custom data on the event bus. It handles 0xF2, 0xF3 and 0xF4 as the start, the data chunks and
 * the end of a file read, and each start or chunk reply sends the next request. fileSize,
 * fileContent and the inherited offset are shared across these callbacks, so a 0xF2 reply must
 * come before any 0xF3 chunk. initManager must run first so notifications reach this object.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.AIViewVSBleCmd
import com.welsanex.blepro.ble.cmd.AIViewVSBleResponse
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.EcnBleCmd
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt
import kotlin.experimental.inv

class AIViewVSBleInterface(model: Int) : BleInterface(model) {

    private val tag = "AIViewVSBleInterface"

    private var userId: String = ""
    private var fileName: String = ""
    /**
     * Size taken from the 0xF2 reply. 0xF3 rejects every chunk while this is zero or negative.
     */
    private var fileSize = 0
    /**
     * Bytes gathered so far. A 0xF2 reply resets it, each 0xF3 chunk appends to it, and 0xF4 posts
     * it as the finished file.
     */
    private var fileContent = byteArrayOf()

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater:Boolean) {

        // A manager is rebuilt only when it was never created or holds no device; otherwise the
        // existing one and its connection state are reused.
        if (isManagerInitialized) {
            if (manager.bluetoothDevice == null) {
                manager = AIViewVSBleManager(context)
                LepuBleLog.d(tag, "isManagerInitialized, manager.bluetoothDevice == null")
                LepuBleLog.d(tag, "isManagerInitialized, manager.create done")
            } else
                LepuBleLog.d(tag, "isManagerInitialized, manager.bluetoothDevice != null")
        } else {
            manager = AIViewVSBleManager(context)
            LepuBleLog.d(tag, "!isManagerInitialized, manager.create done")
        }
        // Observer and listener are set before connect is queued, so this object receives the
        // first state change and notification.
        manager.isUpdater = isUpdater
        manager.connectionObserver = this
        manager.setNotifyListener(this)
        // Connect is queued and runs asynchronously, with no auto-connect, a 10000 ms timeout and
        // up to 3 retries spaced 100 ms apart.
        manager.connect(device)
                .useAutoConnect(false)
                .timeout(10 * 1000)
                .retry(3, 100)
                .done {
                    LepuBleLog.d(tag, "manager.connect done")
                }
                .enqueue()
    }

    /**
     * Called from hasResponse once per CRC-valid frame, in the order the frames arrived; it routes
     * by command byte, and codes not listed here are only logged.
     */
    private fun onResponseReceived(response: AIViewVSBleResponse.BleResponse) {

        LepuBleLog.d(tag, "onResponseReceived cmd: ${response.cmd}, bytes: ${response.bytes.bytesToHex()}")

        when(response.cmd) {
            // custom data
            0xE1 -> {
                // An empty payload posts nothing, so listeners on the custom data key see only
                // non-empty data.
                if (response.content.isEmpty()) {
                    LepuBleLog.d(tag, "model:${model},CUSTOM_DATA => error response.content.isEmpty()")
                    return
                }

                LepuBleLog.d(tag, "model:${model},CUSTOM_DATA => success data: ${response.content}")
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aiview.vs.get.custom.data")
                        .post(
                                InterfaceEvent(
                                        model = model,
                                        data = AIViewVSBleResponse.CustomData(response.content)
                                )
                        )
            }

            // read file start
            0xF2 -> {

                // The inherited cancel and pause flags are checked before the reply itself, so a
                // stopped transfer ends the device session instead of asking for more.
                if (isCancelRF || isPausedRF) {
                    LepuBleLog.d(tag, "READ_FILE_START isCancelRF:$isCancelRF, isPausedRF:$isPausedRF")
                    // 结束数据传输
                    sendCmd(EcnBleCmd.readFileEnd())
                    return
                }

                // A package type other than 1 posts the error event and leaves size, buffer and
                // offset as they were.
                if (response.pkgType != 1) {
                    LepuBleLog.d(tag, "model:${model}, fileName = $fileName, READ_FILE_START => error")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aiview.vs.read.file.error")
                        .post(InterfaceEvent(model, true))
                    return
                }

                // The reply payload carries the file size; clearing the buffer and setting offset
                // to 0 discards any bytes from an earlier read.
                fileSize = response.content.toUInt()
                fileContent = byteArrayOf()
                offset = fileContent.size
                // With size 0 the end command is sent straight away, and the later 0xF4 reply
                // reports an error because fileSize is not positive.
                if (fileSize > 0 && offset < fileSize) {
                    sendCmd(AIViewVSBleCmd.readFileData(offset))
                    LepuBleLog.d(tag, "model:${model}, fileName = $fileName, READ_FILE_READ => offset:$offset, fileSize:$fileSize")
                } else {
                    sendCmd(AIViewVSBleCmd.readFileEnd())
                    LepuBleLog.d(tag, "model:${model}, fileName = $fileName, READ_FILE_END => offset:$offset, fileSize:$fileSize")
                }
            }

            // read file data
            0xF3 -> {

                if (isCancelRF || isPausedRF) {
                    LepuBleLog.d(tag, "READ_FILE_DATA isCancelRF:$isCancelRF, isPausedRF:$isPausedRF")
                    // 结束数据传输
                    sendCmd(AIViewVSBleCmd.readFileEnd())
                    return
                }

                if (response.pkgType != 1) {
                    LepuBleLog.d(tag, "model:${model}, fileName = $fileName, READ_FILE_DATA => error")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aiview.vs.read.file.error")
                        .post(InterfaceEvent(model, true))
                    return
                }

                // A chunk longer than what remains is refused. For example, with fileSize 1000 and
                // offset 900, a len of 150 fails because 150 > 100.
                if (fileSize <= 0 || response.len < 0 || response.len > fileSize - offset) {
                    LepuBleLog.d(tag, "model:${model}, fileName = $fileName, READ_FILE_DATA => error offset:$offset, len:${response.len}, fileSize:$fileSize")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aiview.vs.read.file.error")
                        .post(InterfaceEvent(model, true))
                    return
                }

                fileContent += response.content
                offset += response.len
                LepuBleLog.d(tag, "download file $fileName READ_FILE_DATA offset == $offset | fileSize == $fileSize")
                // The percent is cut down by integer division. Offset 512 of 2048 gives 25, and
                // 100 is reached only when offset equals fileSize.
                val p = offset * 100 / fileSize
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aiview.reading.file.progress")
                    .post(InterfaceEvent(model, p))

                // The offset sent back tells the device where the next chunk starts; once it
                // reaches fileSize, the end command closes the read.
                if (offset < fileSize)
                    sendCmd(AIViewVSBleCmd.readFileData(offset))
                else
                    sendCmd(AIViewVSBleCmd.readFileEnd())
            }

            // read file end
            0xF4 -> {
                if (isCancelRF || isPausedRF) {
                    LepuBleLog.d(tag, "READ_FILE_END isCancelRF:$isCancelRF, isPausedRF:$isPausedRF")
                    // 结束数据传输
                    sendCmd(AIViewVSBleCmd.readFileEnd())
                    return
                }

                if (response.pkgType != 1) {
                    LepuBleLog.d(tag, "model:${model}, fileName = $fileName, READ_FILE_END => error")
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aiview.vs.read.file.error")
                        .post(InterfaceEvent(model, true))
                    return
                }

                val d = fileContent.bytesToHex()
                LepuBleLog.d(tag, "model:${model},READ_FILE_END => success size: ${fileContent.size}, data: $d")

                // Completion needs offset to land exactly on fileSize. A short read, or one with
                // size 0, posts the error event instead.
                if (fileSize > 0 && offset == fileSize)
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aiview.read.file.complete")
                        .post(
                            InterfaceEvent(
                                model = model,
                                data = AIViewVSBleResponse.CustomData(fileContent)
                            )
                        )
                else
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.aiview.vs.read.file.error")
                        .post(InterfaceEvent(model, true))

            }
        }

    }

    /**
     * Returns the bytes still waiting for more data, or null when every byte was used. A buffer
     * shorter than 8 bytes is returned unchanged.
     */
    override fun hasResponse(bytes: ByteArray?): ByteArray? {

        if (bytes != null && bytes.size >= 8) {
            var index = 0

            var len: Int
            var offset = 0

            while (index < bytes.size - 7) {
                // head 0xA5, followed by cmd and its inverse
                if (bytes[index] == 0xA5.toByte() && bytes[index+1] == bytes[index+2].inv()) {
                    // The two bytes at positions 5 and 6 give the payload length, and 8 fixed
                    // bytes are added. For example, a length of 10 means an 18-byte frame ending
                    // at index + 18.
                    len = 8 + bytes.copyOfRange(index + 5, index + 7).toUInt()
                    offset = index + len

                    // If the frame runs past the buffer, the scan moves on. If nothing later
                    // matches, the whole buffer is returned so more bytes can complete it.
                    if (offset <= bytes.size) {
                        val res = bytes.copyOfRange(index, offset)
                        if (res.size >= 7) {
                            // The last byte of the frame must equal the CRC8 that BleCRC computes
                            // over the frame.
                            if (res.last() == BleCRC.calCRC8(res)) {
                                // 处理
                                onResponseReceived(AIViewVSBleResponse.BleResponse(res))
                                // 继续查找下一条数据
                                return hasResponse(if (offset == bytes.size) null else bytes.copyOfRange(offset, bytes.size))
                            }
                            // A CRC mismatch is posted with type 2 and the command byte, so
                            // listeners can tell which request failed.
                            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error")
                                    .post(ResponseError().also {
                                        it.model = model
                                        it.cmd = ByteUtils.byte2UInt(res[1])
                                        it.type = 2 // Response CRC_ERROR
                                    })
                            // The scan restarts one byte past the bad head, so a real frame inside
                            // the rejected span can still be found.
                            return hasResponse(bytes.copyOfRange(index + 1, bytes.size))
                        }
                    }
                }
                index++
            }

        }

        // The bytes are handed back as they are, so the caller can prepend them to the next
        // notification.
        return bytes
    }

    override fun getInfo() {
        LepuBleLog.d(tag, "getInfo...")
    }

    override fun syncTime() {
        LepuBleLog.d(tag, "syncTime...")
    }

    override fun reset() {
        LepuBleLog.d(tag, "reset...")
    }

    override fun factoryReset() {
        LepuBleLog.d(tag, "factoryReset...")
    }

    override fun factoryResetAll() {
        LepuBleLog.d(tag, "factoryResetAll...")
    }

    override fun dealContinueRF(userId: String, fileName: String) {
        LepuBleLog.d(tag, "dealContinueRF...userId:$userId, fileName:$fileName")
    }

    override fun getRtData() {
        LepuBleLog.d(tag, "getRtData...")
    }

    override fun dealReadFile(userId: String, fileName: String) {
        LepuBleLog.d(tag, "dealReadFile:: $userId, $fileName, offset = $offset")
    }

    override fun getFileList() {
        LepuBleLog.d(tag, "getFileList...")
    }

}
