/*
 * Drives the Ixnedex / Checkme EX over the O2 link, one request at a time. send queues a request
 * made while another awaits its answer, unless that one is older than TIMEOUT_MS. hasResponse cuts
 * answer frames out of incoming bytes and passes each to onResponseReceived. That method pairs the
 * answer with curCmd, posts the result, then lets sendNext release the oldest queued request. A
 * file read is one set of fields (curFileName, readingList, fileSize, fileContent), set by
 * readFile when the read is requested.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.SystemClock
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd
import com.welsanex.blepro.ble.cmd.CheckmeLpBleResponse
import com.welsanex.blepro.ble.cmd.IxnedexBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.toUInt
import kotlin.experimental.inv

/**
 * Ixnedex EX / Checkme EX (models 9, 207): the O2 file protocol of [CheckmeLpBleCmd] (requests
 * 0xAA ..., answers 0x55, state (0 = ok), ~state, pkgNo (2), length (2), content, CRC8). Once
 * ready it is given the phone's time. Its ECG list is the file "1dlc.dat" (as the ixnedex module
 * reads it), 17-byte records; each ECG is a file named by its record's time. A file is read
 * whole: read start (answer: size), content parts until the size is reached, read end. Posted
 * under "com.welsanex.ble.ixnedex.<what>".
 */
class IxnedexBleInterface(model: Int) : BleInterface(model) {

    private val tag = "IxnedexBleInterface"

    /**
     * Name of the file last requested; readFile sets it at once, even when the start request is
     * queued.
     */
    private var curFileName = ""
    /**
     * True while LIST_FILE is read; it picks the list keys and the FileList result instead of the
     * ECG ones.
     */
    private var readingList = false
    /**
     * Size from the read-start answer; 0 when the start failed.
     */
    private var fileSize = 0
    /**
     * Parts gathered so far, emptied at each successful read start.
     */
    private var fileContent = ByteArray(0)
    /**
     * Requests made while another is in flight, as command and frame, sent first in, first out.
     */
    private val pending = ArrayDeque<Pair<Int, ByteArray>>()
    /**
     * Uptime of the last request sent, for the TIMEOUT_MS check in send.
     */
    private var sentAt = 0L

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::OxyBleManager)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        // Forgets a request left from an earlier connection before the time sync, so syncTime goes
        // out at once instead of queueing behind it.
        curCmd = -1
        pending.clear()
        syncTime()
    }

    /**
     * A frame is 0x55, state, ~state, pkgNo, a 2-byte length at i+5, content, then CRC8, so it
     * ends 8 bytes past i plus the length: a length of 4 at i = 0 gives end 12. A frame not yet
     * whole is passed over, and the unparsed bytes are returned to wait for the next notification.
     */
    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        // Fewer than 8 bytes cannot hold a frame, so they are kept whole.
        if (bytes == null || bytes.size < 8) return bytes
        for (i in 0 until bytes.size - 7) {
            if (bytes[i] != 0x55.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            val end = i + 8 + bytes.copyOfRange(i + 5, i + 7).toUInt()
            if (end > bytes.size) continue
            val frame = bytes.copyOfRange(i, end)
            // On a CRC mismatch the scan restarts one byte after this 0x55, so a stray 0x55 in
            // data does not hide a real frame behind it.
            if (frame.last() != BleCRC.calCRC8(frame)) {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = curCmd
                    it.type = 2
                })
                return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
            }
            onResponseReceived(CheckmeLpBleResponse.BleResponse(frame))
            // The rest is parsed the same way; null means every byte was used.
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    private fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ixnedex.$what").post(InterfaceEvent(model, data))
    }

    private fun send(cmd: Int, bytes: ByteArray) {
        // A request left unanswered for TIMEOUT_MS no longer holds the others back.
        if (curCmd != -1 && SystemClock.uptimeMillis() - sentAt < TIMEOUT_MS) {
            pending.addLast(cmd to bytes)
            return
        }
        // Answers carry no command, so the next answer is matched to curCmd.
        curCmd = cmd
        sentAt = SystemClock.uptimeMillis()
        sendCmd(bytes)
    }

    private fun onResponseReceived(response: CheckmeLpBleResponse.BleResponse) {
        val cmd = curCmd
        // curCmd is cleared before handling, so a request sent while handling (the next content
        // part) goes out at once instead of into pending.
        curCmd = -1
        when (cmd) {
            CheckmeLpBleCmd.OXY_CMD_PARA_SYNC -> post("set.time", response.state)
            CheckmeLpBleCmd.OXY_CMD_INFO -> post("device.info", IxnedexBleResponse.DeviceInfo(response.content))
            CheckmeLpBleCmd.OXY_CMD_READ_START -> {
                // A failed start answer counts as size 0, which ends the read as an error.
                fileSize = if (response.state) response.content.toUInt() else 0
                if (fileSize <= 0) {
                    readError()
                    return
                }
                fileContent = ByteArray(0)
                send(CheckmeLpBleCmd.OXY_CMD_READ_CONTENT, CheckmeLpBleCmd.readFileContent())
            }
            CheckmeLpBleCmd.OXY_CMD_READ_CONTENT -> {
                if (!response.state || response.content.isEmpty()) {
                    readError()
                    return
                }
                fileContent += response.content
                // Progress is in percent of fileSize: 600 of 1500 bytes posts 40.
                post(if (readingList) "get.file.list.progress" else "reading.file.progress", fileContent.size * 100 / fileSize)
                if (fileContent.size < fileSize) send(CheckmeLpBleCmd.OXY_CMD_READ_CONTENT, CheckmeLpBleCmd.readFileContent())
                else send(CheckmeLpBleCmd.OXY_CMD_READ_END, CheckmeLpBleCmd.readFileEnd())
            }
            CheckmeLpBleCmd.OXY_CMD_READ_END -> {
                // A read that ends with more or fewer bytes than fileSize is reported as an error,
                // not as a result.
                if (fileContent.size != fileSize) {
                    readError()
                    return
                }
                if (readingList) post("get.file.list", IxnedexBleResponse.FileList(fileContent))
                else post("read.file.complete", IxnedexBleResponse.EcgFile(curFileName, fileContent))
            }
            else -> LepuBleLog.d(tag, "model:$model, answer with no request")
        }
        // The queue moves only if handling sent nothing itself, so requests made during a read
        // wait until its end answer or its error.
        sendNext()
    }

    private fun sendNext() {
        if (curCmd == -1) pending.removeFirstOrNull()?.let { send(it.first, it.second) }
    }

    /**
     * Posts under the list or file key, per readingList, then frees the queue, since the read
     * stops here.
     */
    private fun readError() {
        post(if (readingList) "get.file.list.error" else "read.file.error", true)
        sendNext()
    }

    private fun readFile(name: String, list: Boolean) {
        curFileName = name
        readingList = list
        send(CheckmeLpBleCmd.OXY_CMD_READ_START, CheckmeLpBleCmd.readFileStart(name))
    }

    override fun getInfo() = send(CheckmeLpBleCmd.OXY_CMD_INFO, CheckmeLpBleCmd.getInfo())
    override fun syncTime() = send(CheckmeLpBleCmd.OXY_CMD_PARA_SYNC, CheckmeLpBleCmd.syncTime())
    override fun reset() {}
    override fun factoryReset() {}
    override fun factoryResetAll() {}

    /** No real-time data over this link. */
    override fun getRtData() {}

    /**
     * The list is read as the file LIST_FILE, with readingList set, so its result posts as
     * get.file.list.
     */
    override fun getFileList() = readFile(LIST_FILE, true)
    override fun dealReadFile(userId: String, fileName: String) = readFile(fileName, false)
    /**
     * No position is sent, so continuing reads the file again from its start.
     */
    override fun dealContinueRF(userId: String, fileName: String) = readFile(fileName, false)

    companion object {
        const val LIST_FILE = "1dlc.dat"
        // How long a request may go unanswered before send stops queueing behind it.
        const val TIMEOUT_MS = 3000L
    }
}
