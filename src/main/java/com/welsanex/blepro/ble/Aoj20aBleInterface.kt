package com.welsanex.blepro.ble

import com.welsanex.blepro.ble.cmd.Aoj20aBleResponse
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog
import java.util.Calendar

/**
 * AOJ-20A infrared thermometers (A5FrameBleInterface framing). The app sets the clock, asks for the
 * battery and version, polls for a measurement (while its real-time task runs), lists the stored
 * records and deletes them once saved. Records come in batches of 7-byte records; an empty batch
 * ends the list.
 */
class Aoj20aBleInterface(model: Int) : A5FrameBleInterface(model) {

    private val tag = "Aoj20aBleInterface"

    override fun onFrame(token: Int, content: ByteArray) {
        when (token) {
            TOKEN_SET_TIME -> post("com.welsanex.ble.aoj20a.set.time", true)
            TOKEN_INFO -> post("com.welsanex.ble.aoj20a.device.data", Aoj20aBleResponse.DeviceData(content))
            TOKEN_RT -> post("com.welsanex.ble.aoj20a.temp.rtdata", Aoj20aBleResponse.TempRtData(content))
            TOKEN_RT_ERROR -> post("com.welsanex.ble.aoj20a.temp.error.msg", ByteUtils.byte2UInt(content.firstOrNull() ?: 0))
            TOKEN_LIST -> post("com.welsanex.ble.aoj20a.temp.list",
                ArrayList((0 until content.size / RECORD_SIZE).map {
                    Aoj20aBleResponse.TempRecord(content.copyOfRange(it * RECORD_SIZE, (it + 1) * RECORD_SIZE))
                }))
            TOKEN_DELETE -> LepuBleLog.d(tag, "model:$model, records deleted")
            else -> LepuBleLog.d(tag, "model:$model, unknown token $token")
        }
    }

    /** Year (from 2000), month, day, hour, minute, second. */
    override fun syncTime() {
        val c = Calendar.getInstance()
        send(TOKEN_SET_TIME, byteArrayOf((c.get(Calendar.YEAR) - 2000).toByte(), (c.get(Calendar.MONTH) + 1).toByte(),
            c.get(Calendar.DAY_OF_MONTH).toByte(), c.get(Calendar.HOUR_OF_DAY).toByte(), c.get(Calendar.MINUTE).toByte(),
            c.get(Calendar.SECOND).toByte()))
    }

    override fun getInfo() = send(TOKEN_INFO)
    override fun getRtData() = send(TOKEN_RT)
    override fun getFileList() = send(TOKEN_LIST)

    /** Deletes the records stored in the thermometer. */
    fun deleteData() = send(TOKEN_DELETE)

    companion object {
        const val TOKEN_SET_TIME = 0x21
        const val TOKEN_INFO = 0x22
        const val TOKEN_RT = 0x23
        const val TOKEN_RT_ERROR = 0x24
        const val TOKEN_LIST = 0x25
        const val TOKEN_DELETE = 0x26
        const val RECORD_SIZE = 7
    }
}
