/*
 * Drives a Bluetooth LE device of the given model through OxyBleManager, sending one command at a
 * time and turning notify bytes back into events. A command goes out through sendOxyCmd or one of
 * the read entry points, which record it in curCmd and start a three second timer. hasResponse
 * splits incoming bytes into framed packets, and onResponseReceived matches each packet against
 * curCmd, clears the timer and often sends the next step. File reads chain a start command,
 * repeated content commands and an end command, sharing fileSize, offset, fileContent and
 * curFileName across those steps; writes chain start, content and end the same way. Results,
 * progress, errors and timeouts are posted on LiveEventBus under string keys.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.CountDownTimer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_DELETE_FILE
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_INFO
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_PARA_SYNC
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_PING
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_READ_CONTENT
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_READ_END
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_READ_LIST_CONTENT
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_READ_LIST_END
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_READ_LIST_START
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_READ_START
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_WRITE_CONTENT
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_WRITE_END
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd.OXY_CMD_WRITE_START
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.download.DownloadHelper
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.add
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toHex
import com.welsanex.blepro.utils.toUInt
import com.welsanex.blepro.utils.LepuBleLog

import kotlin.experimental.inv

/**
 * Each instance tracks a single command in flight: any request that would send a command while
 * curCmd is not -1 is dropped with a busy log.
 */
class CheckmeLpBleInterface(model: Int) : BleInterface(model) {
    private val tag = "CheckmeLpBleInterface"

    /**
     * Name passed to readFileStart. A name containing ".dat" routes results to the file list
     * events; any other name routes them to the file read events and to disk.
     */
    var curFileName = ""
    /**
     * Total size from the read start reply, decoded with toUInt. It is compared against offset to
     * choose between another content read and the end command.
     */
    var fileSize = 0
    /**
     * Passed unchanged to ListFile or EcgFile when a read completes. It stays -1 until a typed
     * read or a file list request sets it.
     */
    var fileType = -1

    /**
     * Bytes gathered so far for the current read. It is seeded from any kept local copy and grows
     * with each content packet.
     */
    var fileContent: ByteArray = ByteArray(0)
    /**
     * Owner key used with DownloadHelper for the local copy of the file being read.
     */
    var userId = ""

    /**
     * Watches the command in flight. Every send starts it, and every reply to a pending command
     * cancels it through clearTimeout.
     */
    var cmdTimer: CountDownTimer

    init {
        // Both durations are 3000 ms, so a command gets three seconds before it is treated as
        // timed out.
        cmdTimer = object : CountDownTimer((1000 * 3 * 1.toLong()), (1000 * 3 * 1.toLong())) {
            override fun onTick(millisUntilFinished: Long) {
                LepuBleLog.d(tag, "-------cmdTimer-onTick------")
            }

            override fun onFinish() {
                // Posts the command that got no answer, then sets curCmd to -1 so later sends are
                // no longer rejected as busy.
                LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").post(curCmd)
                curCmd = -1
                LepuBleLog.d(tag, "-------cmdTimer-onFinish------")
            }
        }
    }

    /**
     * Reuses the existing manager only when it is set up and still holds a device; otherwise a new
     * OxyBleManager is made. Listeners are attached before connecting.
     */
    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        if (isManagerInitialized()) {
            if (manager.bluetoothDevice == null) {
                manager = OxyBleManager(context)
                LepuBleLog.d(tag, "isManagerInitialized, manager.bluetoothDevice == null")
                LepuBleLog.d(tag, "isManagerInitialized, manager.create done")
            } else {
                LepuBleLog.d(tag, "isManagerInitialized, manager.bluetoothDevice != null")
            }
        } else {
            manager = OxyBleManager(context)
            LepuBleLog.d(tag, "!isManagerInitialized, manager.create done")
        }
        manager.setUpdater(isUpdater)
        manager.setConnectionObserver(this)
        manager.setNotifyListener(this)
        // Connects directly without auto connect, waiting up to 10 000 ms and retrying up to 3
        // times, 100 ms apart.
        manager.connect(device)
                .useAutoConnect(false)
                .timeout((1000 * 10 * 1.toLong()))
                .retry(3, 100)
                .done {
                    LepuBleLog.d(tag, "manager.connect done")
                }
                .enqueue()
    }

    /**
     * Sends one predefined command and marks it pending. While another command is pending the call
     * does nothing, and an unknown code returns before curCmd or the timer change.
     */
    private fun sendOxyCmd(cmd: Int) {
        LepuBleLog.d(tag, "sendOxyCmd $cmd")
        if (curCmd != -1) {
            LepuBleLog.d(tag, "busy: $cmd\$curCmd =>${curCmd.toString()}")
            return
        }

        when (cmd) {
            OXY_CMD_READ_LIST_START -> sendCmd(CheckmeLpBleCmd.readListStart())
            OXY_CMD_READ_LIST_CONTENT -> sendCmd(CheckmeLpBleCmd.readListContent())
            OXY_CMD_READ_LIST_END -> sendCmd(CheckmeLpBleCmd.readListEnd())

            OXY_CMD_READ_END -> sendCmd(CheckmeLpBleCmd.readFileEnd())
            OXY_CMD_READ_CONTENT -> sendCmd(CheckmeLpBleCmd.readFileContent())
            OXY_CMD_PARA_SYNC -> sendCmd(CheckmeLpBleCmd.syncTime())
            OXY_CMD_INFO -> sendCmd(CheckmeLpBleCmd.getInfo())
            OXY_CMD_PING -> sendCmd(CheckmeLpBleCmd.ping())
            // Deletes two fixed file names; the count 2 matches the array size.
            OXY_CMD_DELETE_FILE -> sendCmd(CheckmeLpBleCmd.deleteFile(2, arrayOf("BPrec.dat", "0rec.dat")))
            OXY_CMD_WRITE_START -> {
                val fileName = "0rec.dat".toByteArray()
                // The size 10 matches the 10-byte content sent by OXY_CMD_WRITE_CONTENT.
                sendCmd(CheckmeLpBleCmd.writeFileStart(fileName, 10))
            }
            OXY_CMD_WRITE_CONTENT -> {
                val content = byteArrayOf(0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
                sendCmd(CheckmeLpBleCmd.writeFileData(content))
            }
            OXY_CMD_WRITE_END -> sendCmd(CheckmeLpBleCmd.writeFileEnd())
            else -> return
        }
        // Set only after a send, so the response handler knows which reply to expect.
        curCmd = cmd
        cmdTimer.start()
    }

    // 这个data是notify返回的，不一定是队列已解析好的
    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // 0x55 packet: 5 header bytes, 2 length bytes, content, crc8
        // 0xA5 0x5A packet: total packet length in byte 2
        if (bytes != null && bytes.size >= 8) {
            // Stops at size minus 8, so bytes i through i+7 are in range for the header checks.
            for (i in 0 until bytes.size - 7) {
                // A 0x55 frame is recognised when byte 1 is the bitwise inverse of byte 2.
                if (bytes[i] == 0x55.toByte() && bytes[i + 1] == bytes[i + 2].inv()) {
                    // Total frame length is 8 plus the content length in bytes 5 and 6. For
                    // example, a length of 4 at i = 0 gives an end of 12: 7 header bytes, 4
                    // content bytes and the CRC byte.
                    val packetLengthEnd = i + 8 + bytes.copyOfRange(i + 5, i + 7).toUInt()
                    // not enough bytes for this packet, keep scanning
                    if (packetLengthEnd > bytes.size) continue

                    val rpBytes = bytes.copyOfRange(i, packetLengthEnd)
                    if (rpBytes.size < 8) continue

                    // crc check rpBytes
                    if (rpBytes.last() != BleCRC.calCRC8(rpBytes)) {
                        // err
                        val error = ResponseError().apply {
                            model = this@CheckmeLpBleInterface.model
                            cmd = curCmd
                            type = 2
                        }
                        LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(error)
                        // A bad CRC posts error type 2, then rescans from the byte after this
                        // 0x55, so a false header cannot hide a real frame behind it.
                        return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
                    }

                    // A valid frame is dispatched and the rest of the buffer is scanned again.
                    // Null is passed when nothing is left, so the method returns null when every
                    // byte was used.
                    val response = CheckmeLpBleResponse.BleResponse(rpBytes)
                    onResponseReceived(response)
                    // hasResponse again
                    return hasResponse(if (packetLengthEnd != bytes.size) bytes.copyOfRange(packetLengthEnd, bytes.size) else null)
                } else if (bytes[i] == 0xA5.toByte() && bytes[i + 1] == 0x5A.toByte()) {
                    // In an 0xA5 0x5A frame, byte 2 holds the whole frame length including the
                    // header. For example, 20 at i = 5 takes bytes 5 through 24.
                    val wantLength = bytes.copyOfRange(i + 2, i + 3).toUInt()
                    LepuBleLog.d(tag, "want bytes length: $wantLength")
                    // length must at least cover the 3 header bytes
                    if (wantLength < 3) continue
                    val packetLengthEnd = i + wantLength
                    // not enough bytes for this packet, keep scanning
                    if (packetLengthEnd > bytes.size) continue
                    val rpBytes = bytes.copyOfRange(i, packetLengthEnd)
                    val response = CheckmeLpBleResponse.BleResponse(rpBytes)
                    onResponseReceived(response)

                    // hasResponse again
                    return hasResponse(if (packetLengthEnd != bytes.size) bytes.copyOfRange(packetLengthEnd, bytes.size) else null)
                }
            }
        }
        // Without a complete frame the bytes come back unchanged, so the caller still holds them.
        // When frames were found, the recursion returns whatever trails the last one.
        return bytes
    }

    /**
     * Routes a parsed frame. Frames not starting with 0x55 are real-time data; the rest are
     * replies to curCmd and are ignored when nothing is pending.
     */
    private fun onResponseReceived(response: CheckmeLpBleResponse.BleResponse) {
        LepuBleLog.d(tag, "onResponseReceived curCmd: $curCmd, bytes: ${bytesToHex(response.bytes)}")

        if (response.head != 0x55.toByte()) { // 实时波形上传
            // Real-time frames are handled before the curCmd check, so they are delivered even
            // when idle. They also clear any pending command and its timer.
            clearTimeout()
            val data = CheckmeLpBleResponse.RtData(response.content)
            LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.rt.data").post(InterfaceEvent(model, data))
            LepuBleLog.d(tag, "model:$model, RtData : $data")
            return
        }
        if (curCmd == -1) {
            LepuBleLog.d(tag, "onResponseReceived curCmd:" + curCmd)
            return
        }

        when (curCmd) {
            // clearTimeout runs before each follow-up send because sendOxyCmd drops the call while
            // curCmd is still set. Here a successful ping leads straight into time sync.
            OXY_CMD_PING -> {
                clearTimeout()
                LepuBleLog.d(tag, "model:$model, OXY_CMD_PING => success")
                syncTime()
            }
            OXY_CMD_PARA_SYNC -> {
                clearTimeout()
                LepuBleLog.d(tag, "model:$model, OXY_CMD_PARA_SYNC => success")
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.set.time").post(InterfaceEvent(model, true))
            }
            OXY_CMD_INFO -> {
                clearTimeout()
                val info = CheckmeLpBleResponse.DeviceInfo(response.content)
                LepuBleLog.d(tag, "model:$model, OXY_CMD_INFO => success $info")
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.device.info").post(InterfaceEvent(model, info))
            }
            OXY_CMD_READ_START -> {
                clearTimeout()
                if (response.state) {
                    // The start reply's content holds the file size.
                    fileSize = response.content.toUInt()

                    // Resume rule: when offset is 0 the local copy is deleted. Otherwise it is
                    // kept only if it is non-empty and exactly fileSize long, and offset then
                    // restarts at its size.
                    var oldContent = DownloadHelper.readFile(model, userId, curFileName)
                    if (offset == 0) {
                        DownloadHelper.deleteFile(model, userId, curFileName, "dat")
                        oldContent = byteArrayOf()
                    } else if (oldContent.isEmpty() || oldContent.size != fileSize) {
                        DownloadHelper.deleteFile(model, userId, curFileName, "dat")
                        oldContent = byteArrayOf()
                    }
                    fileContent = oldContent
                    offset = oldContent.size
                    LepuBleLog.d(tag, "model:$model, 文件大小：$fileSize  文件名：$curFileName")

                    // An empty file, or a kept copy that is already full, goes straight to the end
                    // command.
                    if (fileSize > 0 && offset < fileSize) {
                        // 需要继续读取
                        sendOxyCmd(OXY_CMD_READ_CONTENT)
                    } else {
                        sendOxyCmd(OXY_CMD_READ_END)
                    }
                } else {
                    // A failed start is reported on the list or file error event, chosen by
                    // whether the name contains ".dat".
                    if (curFileName.contains(".dat")) LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list.error").post(InterfaceEvent(model, true))
                    else LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.read.file.error").post(InterfaceEvent(model, true))
                    LepuBleLog.d(tag, "model:$model, 读文件失败：${toHex(response.content)}")
                }
            }
            OXY_CMD_READ_CONTENT -> {
                clearTimeout()
                // Each content reply is appended in memory and moves offset by its length.
                fileContent = add(fileContent, response.content)
                offset += response.len
                
                // Progress is a whole percent from integer division; for example, offset 512 of
                // 2048 gives 25. Only names without ".dat" are also written to disk piece by
                // piece.
                if (curFileName.contains(".dat")) LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list.progress").post(InterfaceEvent(model, offset * 100 / fileSize))
                else {
                    DownloadHelper.writeFile(model, userId, curFileName, "dat", response.content)
                    LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.reading.file.progress").post(InterfaceEvent(model, offset * 100 / fileSize))
                }
                
                LepuBleLog.d(tag, "model:$model, 读文件中：$curFileName   => $offset / $fileSize ${offset * 100 / fileSize}")

                // Keeps asking for content until offset reaches fileSize.
                if (offset < fileSize) sendOxyCmd(OXY_CMD_READ_CONTENT)
                else sendOxyCmd(OXY_CMD_READ_END)
            }
            OXY_CMD_READ_END -> {
                clearTimeout()
                LepuBleLog.d(tag, "model:$model, 读文件完成: $curFileName ==> $fileSize")

                // Success needs a non-zero size and an offset exactly equal to it. List names are
                // parsed with ListFile and others with EcgFile, both given fileType.
                if (fileSize > 0 && offset == fileSize) {
                    if (curFileName.contains(".dat")) {
                        val content = CheckmeLpBleResponse.ListFile(fileContent, fileType)
                        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list").post(InterfaceEvent(model, content))

                        LepuBleLog.d(tag, "model:$model, ListContent : $content")
                    } else {
                        val content = CheckmeLpBleResponse.EcgFile(fileContent, curFileName, fileType)
                        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.read.file.complete").post(InterfaceEvent(model, content))

                        LepuBleLog.d(tag, "model:$model, FileContent : $content")
                    }
                } else {
                    if (curFileName.contains(".dat")) LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.get.file.list.error").post(InterfaceEvent(model, true))
                    else LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.checkme.lp.read.file.error").post(InterfaceEvent(model, true))
                    LepuBleLog.d(tag, "model:$model,  curFile error!!")
                }
            }
            // Each write reply triggers the next step, so one WRITE_START runs start, content and
            // end in sequence.
            OXY_CMD_WRITE_START -> {
                clearTimeout()
                LepuBleLog.d(tag, "model:$model, OXY_CMD_WRITE_START")
                sendOxyCmd(OXY_CMD_WRITE_CONTENT)
            }
            OXY_CMD_WRITE_CONTENT -> {
                clearTimeout()
                LepuBleLog.d(tag, "model:$model, OXY_CMD_WRITE_CONTENT")
                sendOxyCmd(OXY_CMD_WRITE_END)
            }
            OXY_CMD_WRITE_END -> {
                clearTimeout()
                LepuBleLog.d(tag, "model:$model, OXY_CMD_WRITE_END")
            }
            else -> clearTimeout()
        }
    }

    /**
     * Marks the link idle and stops the timeout, which lets the next send through.
     */
    private fun clearTimeout() {
        curCmd = -1
        cmdTimer.cancel()
    }


    /**
     * Starts a file read. offset is not reset here, so its current value decides in the start
     * reply whether a local copy is kept.
     */
    override fun dealReadFile(userId: String, fileName: String) {
        if (curCmd != -1) {
            LepuBleLog.d(tag, "busy: $OXY_CMD_READ_START\$curCmd =>${curCmd.toString()}")
            return
        }

        this.userId = userId
        this.curFileName = fileName
        LepuBleLog.d(tag, "$userId 将要读取文件 $curFileName")
        sendCmd(CheckmeLpBleCmd.readFileStart(fileName))
        curCmd = OXY_CMD_READ_START
        cmdTimer.start()
        LepuBleLog.e(tag, "dealReadFile")
    }

    /**
     * Same as dealReadFile but first records fileType; the busy check leaves fileType unchanged
     * when a command is pending.
     */
    fun readFileWithType(userId: String, fileName: String, fileType: Int) {
        if (curCmd != -1) {
            LepuBleLog.d(tag, "busy: $OXY_CMD_READ_START\$curCmd =>${curCmd.toString()}")
            return
        }
        this.fileType = fileType
        dealReadFile(userId, fileName)
    }

    /**
     * Sends time sync; a reply posts success on the set.time event.
     */
    override fun syncTime() {
        sendOxyCmd(OXY_CMD_PARA_SYNC)
        LepuBleLog.e(tag, "syncTime")
    }

    /**
     * Reads "0rec.dat" with fileType 1. offset is reset to 0 so the start reply discards any local
     * copy.
     */
    override fun getFileList() {
        if (curCmd != -1) {
            LepuBleLog.d(tag, "busy: $OXY_CMD_READ_START\$curCmd =>${curCmd.toString()}")
            return
        }
        offset = 0
        curFileName = "0rec.dat"
        fileType = 1
        LepuBleLog.d(tag, "将要读取文件 $curFileName")
        sendCmd(CheckmeLpBleCmd.readFileStart(curFileName))
        curCmd = OXY_CMD_READ_START
        cmdTimer.start()
        LepuBleLog.e(tag, "getFileList")
    }

    /**
     * Chooses the list file by type 0 or 1. Any other type keeps the previous curFileName but
     * still sets fileType.
     */
    fun getFileList(type: Int) {
        if (curCmd != -1) {
            LepuBleLog.d(tag, "busy: $OXY_CMD_READ_START\$curCmd =>${curCmd.toString()}")
            return
        }
        offset = 0
        fileType = type
        when (type) {
            0 -> curFileName = "BPrec.dat"
            1 -> curFileName = "0rec.dat"
        }

        sendCmd(CheckmeLpBleCmd.readFileStart(curFileName))
        curCmd = OXY_CMD_READ_START
        cmdTimer.start()
        LepuBleLog.e(tag, "getFileList type:$type, curFileName:$curFileName")
    }

    /**
     * Only logs; nothing is sent to the device.
     */
    override fun factoryReset() {
        LepuBleLog.e(tag, "factoryReset Not yet implemented")
    }

    override fun factoryResetAll() {
        LepuBleLog.e(tag, "factoryResetAll Not yet implemented")
    }

    override fun reset() {
        LepuBleLog.e(tag, "reset Not yet implemented")
    }

    /**
     * The reply is parsed as DeviceInfo and posted on the device.info event.
     */
    override fun getInfo() {
        sendOxyCmd(OXY_CMD_INFO)
        LepuBleLog.e(tag, "getInfo")
    }

    /**
     * Only logs; real-time frames are handled in onResponseReceived whenever they arrive.
     */
    override fun getRtData() {
        LepuBleLog.e(tag, "getRtData Not yet implemented")
    }

    override fun dealContinueRF(userId: String, fileName: String) {
        LepuBleLog.e(tag, "dealContinueRF Not yet implemented")
    }


}
