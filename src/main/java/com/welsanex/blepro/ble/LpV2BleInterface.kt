/*
 * Turns answers of the common 0xA5 protocol into events for many device models.
 * V2FrameBleInterface hands each whole frame to onResponseReceived, which decrypts the content
 * with aesEncryptKey. It handles the shared file commands itself and passes the rest to the
 * handler of the model's Family. A file is read as F2 start (answer: size), then F3 parts asked
 * for by the inherited offset, then F4 end; each answer sends the next request. A read started
 * with a nonzero offset continues from there. Requests are sent at once: this class keeps no queue
 * or timeout.
 */
package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.Er1BleResponse
import com.welsanex.blepro.ble.cmd.Er2File
import com.welsanex.blepro.ble.cmd.Er2FileList
import com.welsanex.blepro.ble.cmd.Er2RtData
import com.welsanex.blepro.ble.cmd.Er3BleCmd
import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.welsanex.blepro.ble.cmd.LpBleCmd
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2BleRtData
import com.welsanex.blepro.ble.data.Bp2BleRtState
import com.welsanex.blepro.ble.data.Bp2Config
import com.welsanex.blepro.ble.data.Bp2DeviceInfo
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.Er1Config
import com.welsanex.blepro.ble.data.Er2Config
import com.welsanex.blepro.ble.data.Er2DeviceInfo
import com.welsanex.blepro.ble.data.Er3Config
import com.welsanex.blepro.ble.data.KtBleFileList
import com.welsanex.blepro.ble.data.LepuDevice
import com.welsanex.blepro.ble.data.OxyIIConfig
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.bytesToHex
import com.welsanex.blepro.utils.toUInt

/**
 * Devices of the common 0xA5 protocol: frames are 0xA5, cmd, ~cmd, pkgType, seqNo,
 * length (2, low first), content, CRC8. An answer carries the cmd of its request; pkgType 1 is a
 * normal answer. Each device family (BP2, ER1, ER2, ER3, Oxy II) has its own command numbers for its
 * config and real-time requests, and its answers are parsed into the family's classes and posted
 * under the family's keys ("com.welsanex.ble.<family>.<what>"). Models of no family here post
 * the raw content under "com.welsanex.ble.lp.<what>".
 */
class LpV2BleInterface(model: Int) : V2FrameBleInterface(model) {

    private val tag = "LpV2BleInterface"

    /** Which family's commands and keys this model uses. */
    val family: Family = Family.of(model)

    // file being read (F2 start, F3 data, F4 end)
    private var curFileName = ""
    private var curUserId = ""
    /**
     * Size from the F2 answer; parts are asked for until offset reaches it.
     */
    private var fileSize = 0
    /**
     * Parts gathered so far; kept when a read resumes at a nonzero offset, emptied on completion
     * or error.
     */
    private var fileContent = ByteArray(0)

    /** A device of a family here (BP2, ER1, ER2, ER3, Lepod, Oxy II) is given the phone's time once it is ready: its pairing
     *  (Bp2ScanFragment, DuoekScanFragment, OxyIIScanFragment, BindScannerFragment, SubDeviceScanActivity) starts from that answer. */
    override fun onDeviceReady(device: BluetoothDevice) {
        super.onDeviceReady(device)
        if (family != Family.OTHER) syncTime()
    }

    private fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>(family.prefix + what).post(InterfaceEvent(model, data))
    }

    /**
     * The content (bytes 7 to size-1) is decrypted before any handler sees it, so handlers parse
     * plain bytes. A pkgType other than 1 goes to postError with pkgType as the error type.
     */
    override fun onResponseReceived(frame: ByteArray) {
        val cmd = ByteUtils.byte2UInt(frame[1])
        val pkgType = ByteUtils.byte2UInt(frame[3])
        val content = LpBleCmd.decrypt(frame.copyOfRange(7, frame.size - 1), aesEncryptKey)
        LepuBleLog.d(tag, "model:$model, cmd:$cmd, bytes:${frame.bytesToHex()}")
        if (pkgType != 1) {
            postError(cmd, pkgType)
            // Only a failed start or data answer ends the read here; a failed F4 answer only
            // reaches postError.
            if (cmd == READ_FILE_START || cmd == READ_FILE_DATA) readFileError()
            return
        }
        // The file commands are handled before any family, so a family command numbered 0xF1 to
        // 0xF4 would be taken as a file answer.
        when (cmd) {
            READ_FILE_LIST -> onFileList(content)
            READ_FILE_START -> onReadFileStart(content)
            READ_FILE_DATA -> onReadFileData(content)
            READ_FILE_END -> onReadFileEnd()
            else -> when (family) {
                Family.BP2 -> onBp2(cmd, content)
                Family.ER1 -> onEr1(cmd, content)
                Family.ER2 -> onEr2(cmd, content)
                Family.ER3, Family.LEPOD -> onEr3(cmd, content)
                Family.OXYII -> onOxyII(cmd, content)
                Family.OTHER -> onOther(cmd, content)
            }
        }
    }

    /**
     * BP2 splits the running state (0x06) from real-time data (0x08); a command not listed, such
     * as BP2_SWITCH_STATE, falls to onOther.
     */
    private fun onBp2(cmd: Int, content: ByteArray) {
        when (cmd) {
            LpBleCmd.GET_INFO -> post("info", Bp2DeviceInfo(content))
            LpBleCmd.SET_TIME -> post("sync.time", true)
            LpBleCmd.FACTORY_RESET -> post("factory.reset", true)
            LpBleCmd.FACTORY_RESET_ALL -> post("factory.reset.all", true)
            BP2_GET_CONFIG -> post("get.config.result", Bp2Config(content))
            BP2_SET_CONFIG -> post("set.config.result", true)
            BP2_RT_STATE -> post("state", Bp2BleRtState(content))
            BP2_RT_DATA -> post("rtData", Bp2BleRtData(content))
            else -> onOther(cmd, content)
        }
    }

    private fun onEr1(cmd: Int, content: ByteArray) {
        when (cmd) {
            LpBleCmd.GET_INFO -> post("info", LepuDevice(content))
            LpBleCmd.SET_TIME -> post("set.time", true)
            LpBleCmd.FACTORY_RESET -> post("reset.factory", true)
            LpBleCmd.FACTORY_RESET_ALL -> post("reset.factory.all", true)
            // An ER1 config shorter than 3 bytes is posted as get.config.error instead of being
            // parsed.
            ER_GET_CONFIG -> if (content.size >= 3) post("vibrate.config", Er1Config(content)) else post("get.config.error", true)
            ER_SET_CONFIG -> post("set.config", true)
            ER_RT_DATA -> post("rtData", Er1BleResponse.RtData(content))
            else -> onOther(cmd, content)
        }
    }

    private fun onEr2(cmd: Int, content: ByteArray) {
        when (cmd) {
            LpBleCmd.GET_INFO -> post("info", Er2DeviceInfo(content))
            LpBleCmd.SET_TIME -> post("set.time", true)
            LpBleCmd.FACTORY_RESET -> post("factory.reset", true)
            LpBleCmd.FACTORY_RESET_ALL -> post("factory.reset.all", true)
            // An ER2 config only has to be non-empty; empty content posts get.config.error.
            ER_GET_CONFIG -> if (content.isNotEmpty()) post("get.config", Er2Config(content)) else post("get.config.error", true)
            ER_SET_CONFIG -> post("set.config", true)
            ER_RT_DATA -> post("realtime.data", Er2RtData(content))
            else -> onOther(cmd, content)
        }
    }

    private fun onEr3(cmd: Int, content: ByteArray) {
        when (cmd) {
            // These use Er3BleCmd's own command numbers, not LpBleCmd's.
            Er3BleCmd.GET_INFO -> post("info", LepuDevice(content))
            Er3BleCmd.SET_TIME -> post("set.time", true)
            Er3BleCmd.FACTORY_RESET -> post("factory.reset", true)
            Er3BleCmd.FACTORY_RESET_ALL -> post("factory.reset.all", true)
            Er3BleCmd.GET_CONFIG -> post("get.config", Er3Config(content))
            Er3BleCmd.SET_CONFIG -> post("set.config", true)
            Er3BleCmd.RT_DATA -> post("rtData", Er3BleResponse.RtData(content))
            else -> onOther(cmd, content)
        }
    }

    /** Oxy II rings: the time, information and config answers their pairing (OxyIIScanFragment) and bind loader wait for. */
    private fun onOxyII(cmd: Int, content: ByteArray) {
        // Oxy II answers its config to the BP2 get-config number 0x00.
        when (cmd) {
            LpBleCmd.GET_INFO -> post("get.info", LepuDevice(content))
            LpBleCmd.SET_TIME -> post("set.utc.time", true)
            BP2_GET_CONFIG -> post("get.config", OxyIIConfig(content))
            else -> onOther(cmd, content)
        }
    }

    /**
     * Posts the raw decrypted content under fixed lp keys, whatever the family: a BP2 answer to
     * cmd 0x09 goes to com.welsanex.ble.lp.response.9.
     */
    private fun onOther(cmd: Int, content: ByteArray) {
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

    // ----------------------------------------------------------------- files

    private fun onFileList(content: ByteArray) {
        // The same F1 answer is parsed per family: ER1 gets only the file names joined by commas,
        // and Oxy II and OTHER get the raw content under com.welsanex.ble.lp.response.241.
        when (family) {
            Family.BP2 -> post("fileList", KtBleFileList(content))
            Family.ER1 -> post("fileList", KtBleFileList(content).fileNameList.joinToString(","))
            Family.ER2 -> post("file.list", Er2FileList(content))
            Family.ER3, Family.LEPOD -> post("fileList", KtBleFileList(content))
            Family.OXYII, Family.OTHER -> onOther(READ_FILE_LIST, content)
        }
    }

    /** The answer to F2 is the size of the file (4). */
    private fun onReadFileStart(content: ByteArray) {
        // Fewer than 4 bytes counts as size 0; a size of 0 or an offset past the size ends the
        // read as an error.
        fileSize = if (content.size >= 4) content.copyOfRange(0, 4).toUInt() else 0
        if (fileSize <= 0 || offset > fileSize) {
            readFileError()
            return
        }
        // A resumed read (offset above 0) keeps the parts already held and appends after them.
        if (offset == 0) fileContent = ByteArray(0)
        requestNextPart()
    }

    /**
     * A cancelled, paused or complete read sends F4 end; otherwise F3 asks for the part at offset,
     * written by int4Bytes. For example, a 1000-byte file after two 256-byte parts asks at 512.
     */
    private fun requestNextPart() {
        when {
            isCancelRF || isPausedRF -> sendCmd(cmdReq(READ_FILE_END, ByteArray(0)))
            offset < fileSize -> sendCmd(cmdReq(READ_FILE_DATA, ByteUtils.int4Bytes(offset)))
            else -> sendCmd(cmdReq(READ_FILE_END, ByteArray(0)))
        }
    }

    private fun onReadFileData(content: ByteArray) {
        // An empty part ends the read, since offset would never advance.
        if (content.isEmpty()) {
            readFileError()
            return
        }
        fileContent += content
        offset += content.size
        // Progress is per mille, except for BP2, which gets name, size and offset: 300 of 1200
        // bytes posts 250.
        when (family) {
            Family.BP2 -> post("reading.file.progress", Bp2FilePart(curFileName, fileSize, offset))
            Family.ER1 -> post("reading.file.progress", offset * 1000 / fileSize)
            Family.ER2 -> post("file.reading.progress", offset * 1000 / fileSize)
            else -> post("reading.file.progress", offset * 1000 / fileSize)
        }
        requestNextPart()
    }

    private fun onReadFileEnd() {
        // Nothing is posted for a cancelled, paused or short read, and fileContent is left as it
        // is for a continued read.
        if (isCancelRF || isPausedRF || offset < fileSize) return
        val content = fileContent
        fileContent = ByteArray(0)
        when (family) {
            // BP2 files also carry the device name. Reading the name can throw, for example a
            // SecurityException without the Bluetooth connect permission, and then the name is
            // empty.
            Family.BP2 -> post("read.file.complete", Bp2BleFile(curFileName, content, device?.let { runCatching { it.name }.getOrNull() } ?: ""))
            Family.ER1 -> post("read.file.complete", Er1BleResponse.Er1File(curFileName, content))
            Family.ER2 -> post("file.read.complete", Er2File(model, curFileName, content))
            else -> post("read.file.complete", Er1BleResponse.Er1File(curFileName, content))
        }
    }

    /**
     * Drops the gathered parts and posts the error under ER2's own key or the common one.
     */
    private fun readFileError() {
        fileContent = ByteArray(0)
        when (family) {
            Family.ER2 -> post("file.read.error", true)
            else -> post("read.file.error", true)
        }
    }

    // ----------------------------------------------------------------- commands

    private fun cmdReq(cmd: Int, data: ByteArray): ByteArray = LpBleCmd.getReq(cmd, data, aesEncryptKey)

    /**
     * These standard requests are built by LpBleCmd with the session key; only the family-specific
     * ones go through cmdReq.
     */
    override fun getInfo() = sendCmd(LpBleCmd.getInfo(aesEncryptKey))
    override fun syncTime() = sendCmd(LpBleCmd.setTime(aesEncryptKey))
    override fun reset() = sendCmd(LpBleCmd.reset(aesEncryptKey))
    override fun factoryReset() = sendCmd(LpBleCmd.factoryReset(aesEncryptKey))
    override fun factoryResetAll() = sendCmd(LpBleCmd.factoryResetAll(aesEncryptKey))

    /**
     * The command comes from the family: 0x08 for BP2, Oxy II and OTHER; 0x03 for ER1 and ER2;
     * Er3BleCmd.RT_DATA for ER3 and Lepod.
     */
    override fun getRtData() = sendCmd(cmdReq(family.rtData, ByteArray(0)))

    /** The family's get-config request. */
    fun getConfig() = sendCmd(cmdReq(family.getConfig, ByteArray(0)))

    /** The family's set-config request. */
    fun setConfig(data: ByteArray) = sendCmd(cmdReq(family.setConfig, data))

    override fun getFileList() = sendCmd(cmdReq(READ_FILE_LIST, ByteArray(0)))

    override fun dealReadFile(userId: String, fileName: String) {
        curUserId = userId
        curFileName = fileName
        if (offset == 0) fileContent = ByteArray(0)
        // F2 carries the name in 16 bytes (copyOf cuts it or pads it with zeros), then the start
        // offset, so a read can begin mid-file.
        sendCmd(cmdReq(READ_FILE_START, fileName.toByteArray().copyOf(16) + ByteUtils.int4Bytes(offset)))
    }

    /**
     * Continuing sends the same F2 request; the inherited offset makes it resume where the read
     * stopped.
     */
    override fun dealContinueRF(userId: String, fileName: String) = dealReadFile(userId, fileName)

    /** Device families of the common protocol, with their keys' prefix and command numbers. */
    enum class Family(val prefix: String, val getConfig: Int, val setConfig: Int, val rtData: Int) {
        // Oxy II and OTHER borrow the BP2 command numbers.
        BP2("com.welsanex.ble.bp2.", BP2_GET_CONFIG, BP2_SET_CONFIG, BP2_RT_DATA),
        ER1("com.welsanex.ble.er1.", ER_GET_CONFIG, ER_SET_CONFIG, ER_RT_DATA),
        ER2("com.welsanex.ble.er2.", ER_GET_CONFIG, ER_SET_CONFIG, ER_RT_DATA),
        ER3("com.welsanex.ble.er3.", Er3BleCmd.GET_CONFIG, Er3BleCmd.SET_CONFIG, Er3BleCmd.RT_DATA),
        LEPOD("com.welsanex.ble.lepod.", Er3BleCmd.GET_CONFIG, Er3BleCmd.SET_CONFIG, Er3BleCmd.RT_DATA),
        OXYII("com.welsanex.ble.oxy2.", BP2_GET_CONFIG, BP2_SET_CONFIG, BP2_RT_DATA),
        OTHER("com.welsanex.ble.lp.", BP2_GET_CONFIG, BP2_SET_CONFIG, BP2_RT_DATA);

        companion object {
            /**
             * A model not listed, such as 27, is OTHER: it posts under the lp keys and gets no
             * time sync when ready.
             */
            @JvmStatic
            fun of(model: Int): Family = when (model) {
                19, 23, 31, 192 -> BP2
                7, 16, 73, 127, 145, 146, 147, 148 -> ER1
                8, 33, 74, 75, 77, 149, 165 -> ER2
                152, 95, 176 -> ER3
                151 -> LEPOD
                124, 144, 175, 180 -> OXYII
                else -> OTHER
            }
        }
    }

    companion object {
        /** BP2 family: config, running state, real-time data (state + wave) and state switch. */
        const val BP2_GET_CONFIG = 0x00
        const val BP2_SET_CONFIG = 0x02
        const val BP2_RT_STATE = 0x06
        const val BP2_RT_DATA = 0x08
        const val BP2_SWITCH_STATE = 0x09

        /** ER1 / ER2 family: switcher config and real-time data. */
        const val ER_GET_CONFIG = 0x00
        const val ER_RT_DATA = 0x03
        const val ER_SET_CONFIG = 0x04

        /** BP2 real-time data; kept for the callers of the earlier name. */
        const val RT_DATA = BP2_RT_DATA
        /**
         * File commands shared by every family: F1 list, F2 start, F3 data, F4 end.
         */
        const val READ_FILE_LIST = 0xF1
        const val READ_FILE_START = 0xF2
        const val READ_FILE_DATA = 0xF3
        const val READ_FILE_END = 0xF4
    }
}
