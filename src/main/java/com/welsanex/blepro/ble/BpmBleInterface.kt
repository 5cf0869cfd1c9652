package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.ble.cmd.BpmBleResponse
import com.welsanex.blepro.ble.cmd.ResponseError
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.LepuBleLog
import java.util.Calendar

/**
 * BPM blood pressure monitor (model 26), in the frames of the old BPM module (ktble BleCmd /
 * Response): 02 40 DD, length (type + data), type, data, checksum (sum of the other bytes).
 * Requests: 0x01 start, 0x02 stop, 0x03 state, 0x04 info, 0x05 set time, 0xB0 memory. Besides
 * the answers to these (same type byte), the monitor sends by itself while measuring: 0x00 cuff
 * pressure, 0x1C result, 0x3C error; and, for the memory request, 0xB1 one stored record and 0xB3
 * the end of one device user's records. Posted under "com.welsanex.ble.bpm.<what>".
 */
class BpmBleInterface(model: Int) : BleInterface(model) {

    private val tag = "BpmBleInterface"

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::BpmBleManager)
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null || bytes.size < 6) return bytes
        for (i in 0 until bytes.size - 5) {
            if (bytes[i] != HEAD_0 || bytes[i + 1] != HEAD_1 || bytes[i + 2] != HEAD_2) continue
            val end = i + 5 + (bytes[i + 3].toInt() and 0xFF)
            if (end > bytes.size) continue
            val frame = bytes.copyOfRange(i, end)
            if (frame.last() != checksum(frame)) {
                LiveEventBus.get<ResponseError>("com.welsanex.ble.cmd.response.error").post(ResponseError().also {
                    it.model = model
                    it.cmd = frame[4].toInt() and 0xFF
                    it.type = 2
                })
                return hasResponse(bytes.copyOfRange(i + 1, bytes.size))
            }
            onResponseReceived(frame[4].toInt() and 0xFF, frame.copyOfRange(5, frame.size - 1))
            return hasResponse(if (end == bytes.size) null else bytes.copyOfRange(end, bytes.size))
        }
        return bytes
    }

    private fun post(what: String, data: Any) {
        LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.bpm.$what").post(InterfaceEvent(model, data))
    }

    private fun onResponseReceived(type: Int, data: ByteArray) {
        when (type) {
            TYPE_PRESSURE -> post("rtData", BpmBleResponse.RtData(data))
            TYPE_RESULT -> post("measure.result", BpmBleResponse.RecordData(data))
            TYPE_ERROR -> post("measure.error.result", BpmBleResponse.ErrorResult(data))
            TYPE_STATE -> post("state", BpmBleResponse.RtState(data))
            TYPE_INFO -> post("info", data)
            TYPE_SET_TIME -> post("sync.time", true)
            TYPE_RECORD -> post("record.data", BpmBleResponse.RecordData(data))
            TYPE_RECORD_END -> post("record.end", BpmBleResponse.RecordData(data))
            else -> LepuBleLog.d(tag, "model:$model, unhandled type $type")
        }
    }

    private fun send(type: Int, data: ByteArray = ByteArray(0)) = sendCmd(frame(type, data))

    override fun getInfo() = send(TYPE_INFO)

    override fun syncTime() {
        val c = Calendar.getInstance()
        send(TYPE_SET_TIME, byteArrayOf((c.get(Calendar.YEAR) - 2000).toByte(), (c.get(Calendar.MONTH) + 1).toByte(),
            c.get(Calendar.DAY_OF_MONTH).toByte(), c.get(Calendar.HOUR_OF_DAY).toByte(), c.get(Calendar.MINUTE).toByte(),
            c.get(Calendar.SECOND).toByte()))
    }

    override fun reset() {}
    override fun factoryReset() {}
    override fun factoryResetAll() {}

    /** The state request: pressure and result frames follow by themselves while the cuff measures. */
    override fun getRtData() = send(TYPE_STATE)

    /** The stored records of both device users. */
    override fun getFileList() = send(TYPE_GET_MEMORY)

    /** Records come whole after the memory request: there are no files to read. */
    override fun dealReadFile(userId: String, fileName: String) {}
    override fun dealContinueRF(userId: String, fileName: String) {}

    companion object {
        const val HEAD_0: Byte = 0x02
        const val HEAD_1: Byte = 0x40
        const val HEAD_2: Byte = 0xDD.toByte()

        const val TYPE_PRESSURE = 0x00
        const val TYPE_STATE = 0x03
        const val TYPE_INFO = 0x04
        const val TYPE_SET_TIME = 0x05
        const val TYPE_RESULT = 0x1C
        const val TYPE_ERROR = 0x3C
        const val TYPE_GET_MEMORY = 0xB0
        const val TYPE_RECORD = 0xB1
        const val TYPE_RECORD_END = 0xB3

        @JvmStatic
        fun frame(type: Int, data: ByteArray): ByteArray {
            val f = byteArrayOf(HEAD_0, HEAD_1, HEAD_2, (data.size + 1).toByte(), type.toByte()) + data + byteArrayOf(0)
            f[f.size - 1] = checksum(f)
            return f
        }

        /** Sum of every byte but the last, modulo 256. */
        @JvmStatic
        fun checksum(frame: ByteArray): Byte {
            var sum = 0
            for (i in 0 until frame.size - 1) sum += frame[i].toInt() and 0xFF
            return sum.toByte()
        }
    }
}
