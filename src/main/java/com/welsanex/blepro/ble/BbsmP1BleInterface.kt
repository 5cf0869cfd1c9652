/*
 * Turns frames from the clip into posts on the event bus and runs a file read as a chain of
 * requests. onResponseReceived decrypts each frame's content, reports a non-success package type
 * through postError, and otherwise dispatches by command. A read starts with F2 carrying the name
 * and offset. The size in its answer leads to F3 requests, each answer appended to fileContent and
 * advancing offset, until F4 closes the read and the whole file is posted. curFileName, fileSize,
 * fileContent and offset hold the state of the one read in progress.
 */
package com.welsanex.blepro.ble

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.BbsmP1BleCmd
import com.welsanex.blepro.ble.cmd.BbsmP1BleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.BbsmP1Config
import com.welsanex.blepro.ble.data.KtBleFileList
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.toUInt

/**
 * BabySleep Clip (BBSM P1). It speaks the common 0xA5 frame of LpBleCmd (0xA5, cmd, ~cmd, pkgType,
 * seqNo, length (2, low first), content, CRC8) with the clip's command numbers of BbsmP1BleCmd:
 * config (get 0, set 1), real-time parameters (2), attitude (3), find device (4), and the common
 * info / time / reset / file commands. Answers are posted under "com.welsanex.ble.bbsm.p1.<what>".
 */
class BbsmP1BleInterface(model: Int) : V2FrameBleInterface(model) {

    private val tag = "BbsmP1BleInterface"

    // file being read (F2 start, F3 data, F4 end)
    private var curFileName = ""
    /**
     * Total size taken from the F2 answer; a size of zero or less aborts the read.
     */
    private var fileSize = 0
    private var fileContent = ByteArray(0)

    private fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bbsm.p1.$what").post(InterfaceEvent(model, data))
    }

    override fun onResponseReceived(frame: ByteArray) {
        val cmd = ByteUtils.byte2UInt(frame[1])
        val pkgType = ByteUtils.byte2UInt(frame[3])
        // The content lies between the 7-byte head and the trailing CRC byte, and is decrypted
        // with aesEncryptKey before any parsing.
        val content = LpBleCmd.decrypt(frame.copyOfRange(7, frame.size - 1), aesEncryptKey)
        if (pkgType != 1) {
            postError(cmd, pkgType)
            // A failed F2 or F3 ends the read: the buffer is dropped and read.file.error is
            // posted.
            if (cmd == READ_FILE_START || cmd == READ_FILE_DATA) readFileError()
            return
        }
        when (cmd) {
            LpBleCmd.GET_INFO -> post("info", LepuDevice(content))
            LpBleCmd.SET_TIME -> post("set.time", true)
            LpBleCmd.FACTORY_RESET -> post("factory.reset", true)
            BbsmP1BleCmd.GET_CONFIG -> post("get.config", BbsmP1Config(content))
            BbsmP1BleCmd.SET_CONFIG -> post("set.config", true)
            BbsmP1BleCmd.RT_DATA -> post("rt.data", BbsmP1BleResponse.RtParam(content))
            READ_FILE_LIST -> post("file.list", KtBleFileList(content))
            READ_FILE_START -> onReadFileStart(content)
            READ_FILE_DATA -> onReadFileData(content)
            READ_FILE_END -> onReadFileEnd()
            else -> LepuBleLog.d(tag, "model:$model, cmd $cmd not handled")
        }
    }

    /** The answer to F2 is the size of the file (4). */
    private fun onReadFileStart(content: ByteArray) {
        // Fewer than 4 content bytes give a size of 0, which the next line turns into an error.
        fileSize = if (content.size >= 4) content.copyOfRange(0, 4).toUInt() else 0
        if (fileSize <= 0 || offset > fileSize) return readFileError()
        // Starting from 0 discards earlier bytes; a nonzero offset keeps them, so a resumed read
        // appends.
        if (offset == 0) fileContent = ByteArray(0)
        requestNextPart()
    }

    private fun requestNextPart() = when {
        // Cancel, pause or a complete file sends F4 to close the read; otherwise F3 asks for data
        // at the current offset, sent as 4 bytes.
        isCancelRF || isPausedRF || offset >= fileSize -> sendCmd(LpBleCmd.getReq(READ_FILE_END, ByteArray(0), aesEncryptKey))
        else -> sendCmd(LpBleCmd.getReq(READ_FILE_DATA, ByteUtils.int4Bytes(offset), aesEncryptKey))
    }

    private fun onReadFileData(content: ByteArray) {
        if (content.isEmpty()) return readFileError()
        fileContent += content
        offset += content.size
        // Progress is in thousandths: 512 of 2048 bytes read posts 250.
        post("reading.file.progress", offset * 1000 / fileSize)
        requestNextPart()
    }

    private fun onReadFileEnd() {
        // A paused, cancelled or short read posts nothing and keeps fileContent for a later
        // continue.
        if (isCancelRF || isPausedRF || offset < fileSize) return
        // The buffer is cleared before posting, so the next read starts empty.
        val content = fileContent
        fileContent = ByteArray(0)
        post("read.file.complete", BbsmP1BleResponse.BleFile(curFileName, content))
    }

    private fun readFileError() {
        fileContent = ByteArray(0)
        post("read.file.error", true)
    }

    override fun getInfo() = sendCmd(LpBleCmd.getInfo(aesEncryptKey))
    override fun syncTime() = sendCmd(LpBleCmd.setTime(aesEncryptKey))
    override fun reset() = sendCmd(LpBleCmd.reset(aesEncryptKey))
    override fun factoryReset() = sendCmd(LpBleCmd.factoryReset(aesEncryptKey))
    override fun factoryResetAll() = sendCmd(LpBleCmd.factoryResetAll(aesEncryptKey))
    override fun getRtData() = sendCmd(BbsmP1BleCmd.getRtData(aesEncryptKey))
    override fun getFileList() = sendCmd(LpBleCmd.getReq(READ_FILE_LIST, ByteArray(0), aesEncryptKey))

    override fun dealReadFile(userId: String, fileName: String) {
        curFileName = fileName
        if (offset == 0) fileContent = ByteArray(0)
        // Request content: the name's bytes, cut or zero-padded to 16, then the offset as 4 bytes.
        sendCmd(LpBleCmd.getReq(READ_FILE_START, fileName.toByteArray().copyOf(16) + ByteUtils.int4Bytes(offset), aesEncryptKey))
    }

    /**
     * Continuing re-sends F2, asking from the current offset and keeping the bytes already read.
     */
    override fun dealContinueRF(userId: String, fileName: String) = dealReadFile(userId, fileName)

    companion object {
        const val READ_FILE_LIST = 0xF1
        const val READ_FILE_START = 0xF2
        const val READ_FILE_DATA = 0xF3
        const val READ_FILE_END = 0xF4
    }
}
