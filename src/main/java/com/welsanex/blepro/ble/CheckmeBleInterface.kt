package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BleCRC
import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.welsanex.blepro.ble.cmd.CheckmeLeBleResponse
import com.welsanex.blepro.ble.cmd.CheckmeLpBleCmd
import com.welsanex.blepro.ble.cmd.CheckmePodBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.DateUtil
import com.welsanex.blepro.utils.LepuBleLog
import com.welsanex.blepro.utils.toUInt
import java.util.Date
import kotlin.experimental.inv

/**
 * The Checkme family: Checkme Pro (91), Checkme Lite (56) and Checkme Pod (22, 114), all on the
 * O2 link (OxyBleManager) with the O2 frames of CheckmeLpBleCmd: requests 0xAA, cmd, ~cmd,
 * pkgNo (2), length (2), data, CRC8; answers 0x55, ack (0 done), ~ack, pkgNo (2), length (2),
 * content, CRC8. The answers don't name their command, so one command is in flight at a time and
 * the others wait in turn. The Pro in its measuring mode uploads real-time frames by itself:
 * 0xA5, 0x5A, total length (1), content (CheckmeBleResponse.RtData), as CheckmeLpBleInterface
 * reads them.
 *
 * Nothing given says how a list is asked for, so the plainest way is taken: the list commands
 * (READ_LIST_START/CONTENT/END) read it like a file, READ_LIST_START carrying the list type and
 * the device user id (the Pod keeps one list and sends none); its answer is the list size (4),
 * then each content answer the next part. The Pod's real-time request is the O2 one (0x1B); its
 * answer is CheckmePodBleResponse.RtData.
 *
 * Events go under "com.welsanex.ble.checkme" (Pro), "com.welsanex.ble.checkmele" (Lite) and
 * "com.welsanex.ble.checkme.pod" (Pod). The Lite and the Pod are given the phone's time once
 * ready (their bind and home loaders start from that answer); the Pro's loaders ask for it.
 */
class CheckmeBleInterface(model: Int) : BleInterface(model) {

    private val tag = "CheckmeBleInterface"

    private val isPro = model == 91
    private val isPod = model == 22 || model == 114
    private val key = when {
        isPro -> "com.welsanex.ble.checkme"
        isPod -> "com.welsanex.ble.checkme.pod"
        else -> "com.welsanex.ble.checkmele"
    }

    /** Requests waiting for the one in flight: command and frame. */
    private val waiting = ArrayDeque<Pair<Int, ByteArray>>()
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { onTimeout() }
    private var startedAt = 0L

    // the list or file being read
    private var listType = 0
    private var curFileName = ""
    private var size = 0
    private var pkgNo = 0
    private var content = ByteArray(0)

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::OxyBleManager)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        synchronized(this) {
            waiting.clear()
            curCmd = -1
        }
        super.onDeviceReady(device)
        if (!isPro) syncTime()
    }

    private fun frame(cmd: Int, data: ByteArray = ByteArray(0), no: Int = 0): ByteArray {
        val f = ByteArray(8 + data.size)
        f[0] = 0xAA.toByte()
        f[1] = cmd.toByte()
        f[2] = cmd.inv().toByte()
        f[3] = no.toByte()
        f[4] = (no shr 8).toByte()
        f[5] = data.size.toByte()
        f[6] = (data.size shr 8).toByte()
        System.arraycopy(data, 0, f, 7, data.size)
        f[f.size - 1] = BleCRC.calCRC8(f)
        return f
    }

    /** Sends the request now, or after the answers of those before it. */
    @Synchronized
    private fun send(cmd: Int, data: ByteArray = ByteArray(0), no: Int = 0) {
        val f = frame(cmd, data, no)
        if (curCmd != -1) {
            waiting.addLast(cmd to f)
            return
        }
        start(cmd, f)
    }

    private fun start(cmd: Int, f: ByteArray) {
        curCmd = cmd
        startedAt = SystemClock.uptimeMillis()
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, TIMEOUT_MS)
        sendCmd(f)
    }

    /** The request in flight is done: the next waiting one goes. */
    @Synchronized
    private fun done() {
        handler.removeCallbacks(timeout)
        curCmd = -1
        waiting.removeFirstOrNull()?.let { start(it.first, it.second) }
    }

    @Synchronized
    private fun onTimeout() {
        val cmd = curCmd
        if (cmd == -1 || SystemClock.uptimeMillis() - startedAt < TIMEOUT_MS) return
        LepuBleLog.d(tag, "model:$model, cmd $cmd timed out")
        LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").post(cmd)
        when (cmd) {
            CMD_READ_LIST_START, CMD_READ_LIST_CONTENT, CMD_READ_LIST_END -> post(listErrorKey(), true)
            CMD_READ_START, CMD_READ_CONTENT, CMD_READ_END -> post("$key.read.file.error", true)
        }
        done()
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 3) return bytes
        for (i in 0 until bytes.size - 2) {
            if (bytes[i] == 0xA5.toByte() && bytes[i + 1] == 0x5A.toByte()) {
                val end = i + ByteUtils.byte2UInt(bytes[i + 2])
                if (end < i + 3 || end > bytes.size) continue
                post("$key.rt.data", CheckmeBleResponse.RtData(bytes.copyOfRange(i + 3, end)))
                return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
            }
            if (i + 7 >= bytes.size || bytes[i] != 0x55.toByte() || bytes[i + 1] != bytes[i + 2].inv()) continue
            val end = i + 8 + bytes.copyOfRange(i + 5, i + 7).toUInt()
            if (end > bytes.size) continue
            val f = bytes.copyOfRange(i, end)
            if (f.last() != BleCRC.calCRC8(f)) {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = curCmd
                    it.type = 2
                })
                return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
            }
            onResponseReceived(ByteUtils.byte2UInt(f[1]), f.copyOfRange(7, f.size - 1))
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    private fun post(key: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>(key).post(InterfaceEvent(model, data))
    }

    private fun listErrorKey() = "$key.get.file.list.error"

    private fun onResponseReceived(ack: Int, body: ByteArray) {
        val cmd = synchronized(this) { curCmd.also { if (it != -1) done() } }
        LepuBleLog.d(tag, "model:$model, cmd:$cmd, ack:$ack")
        if (cmd == -1) return
        if (ack != 0) {
            LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                it.model = model
                it.cmd = cmd
                it.type = ack
            })
            when (cmd) {
                CMD_READ_LIST_START, CMD_READ_LIST_CONTENT, CMD_READ_LIST_END -> post(listErrorKey(), true)
                CMD_READ_START, CMD_READ_CONTENT, CMD_READ_END -> post("$key.read.file.error", true)
                CMD_RT_DATA -> post("$key.realtime.data.error", true)
            }
            return
        }
        when (cmd) {
            CMD_PARA_SYNC -> post("$key.set.time", true)
            CMD_INFO -> post("$key.device.info", when {
                isPro -> CheckmeBleResponse.DeviceInfo(body)
                isPod -> CheckmePodBleResponse.DeviceInfo(body)
                else -> CheckmeLeBleResponse.DeviceInfo(body)
            })
            CMD_RT_DATA -> post("$key.realtime.data", CheckmePodBleResponse.RtData(body))
            CMD_READ_LIST_START, CMD_READ_START -> {
                size = body.toUInt()
                content = ByteArray(0)
                pkgNo = 0
                nextPart(cmd == CMD_READ_LIST_START)
            }
            CMD_READ_LIST_CONTENT, CMD_READ_CONTENT -> {
                val list = cmd == CMD_READ_LIST_CONTENT
                if (body.isEmpty()) {
                    post(if (list) listErrorKey() else "$key.read.file.error", true)
                    return
                }
                content += body
                val progress = minOf(content.size, size) * 100 / size
                post(if (list) "$key.get.file.list.progress" else "$key.reading.file.progress", progress)
                nextPart(list)
            }
            CMD_READ_LIST_END -> post(if (isPod) "$key.file.list" else "$key.get.file.list", when {
                isPod -> CheckmePodBleResponse.FileList(content)
                isPro -> CheckmeBleResponse.ListContent(listType, content)
                else -> CheckmeLeBleResponse.ListContent(listType, content)
            })
            CMD_READ_END -> {
                if (isCancelRF || isPausedRF) return
                post("$key.read.file.complete", if (isPro) CheckmeBleResponse.FileContent(listType, curFileName, content)
                    else CheckmeLeBleResponse.EcgFile(curFileName, content))
            }
        }
    }

    /** The next part, or the end once the whole size is read (an empty list ends at once). */
    private fun nextPart(list: Boolean) {
        if (content.size < size && (list || !(isCancelRF || isPausedRF))) {
            send(if (list) CMD_READ_LIST_CONTENT else CMD_READ_CONTENT, no = pkgNo++)
        } else {
            send(if (list) CMD_READ_LIST_END else CMD_READ_END)
        }
    }

    override fun syncTime() {
        val time = DateUtil.stringFromDate(Date(), "yyyy-MM-dd,HH:mm:ss")
        send(CMD_PARA_SYNC, "{\"SetTIME\":\"$time\"}".toByteArray())
    }

    override fun getInfo() = send(CMD_INFO)

    /** The Pod's real-time parameters and wave; skipped while another request is in flight (the task asks again). */
    override fun getRtData() {
        if (curCmd == -1) send(CMD_RT_DATA)
    }

    /** The Pod's record list. */
    override fun getFileList() = send(CMD_READ_LIST_START)

    /** The list of [type] of the device user [userId] (Pro and Lite). */
    fun getFileList(type: Int, userId: Int = 0) {
        listType = type
        send(CMD_READ_LIST_START, byteArrayOf(type.toByte(), userId.toByte()))
    }

    override fun dealReadFile(userId: String, fileName: String) {
        curFileName = fileName
        send(CMD_READ_START, fileName.toByteArray() + ByteArray(1))
    }

    override fun dealContinueRF(userId: String, fileName: String) = dealReadFile(userId, fileName)

    override fun reset() {}
    override fun factoryReset() {}
    override fun factoryResetAll() {}

    companion object {
        const val CMD_READ_START = CheckmeLpBleCmd.OXY_CMD_READ_START
        const val CMD_READ_CONTENT = CheckmeLpBleCmd.OXY_CMD_READ_CONTENT
        const val CMD_READ_END = CheckmeLpBleCmd.OXY_CMD_READ_END
        const val CMD_READ_LIST_START = CheckmeLpBleCmd.OXY_CMD_READ_LIST_START
        const val CMD_READ_LIST_CONTENT = CheckmeLpBleCmd.OXY_CMD_READ_LIST_CONTENT
        const val CMD_READ_LIST_END = CheckmeLpBleCmd.OXY_CMD_READ_LIST_END
        const val CMD_INFO = CheckmeLpBleCmd.OXY_CMD_INFO
        const val CMD_PARA_SYNC = CheckmeLpBleCmd.OXY_CMD_PARA_SYNC
        const val CMD_RT_DATA = 0x1B

        const val TIMEOUT_MS = 3000L
    }
}
