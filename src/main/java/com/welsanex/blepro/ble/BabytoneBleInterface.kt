package com.welsanex.blepro.ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.base.BleInterface
import com.welsanex.blepro.event.InterfaceEvent
import com.welsanex.blepro.utils.ByteUtils
import com.welsanex.blepro.utils.LepuBleLog

/**
 * Babytone AD5 fetal dopplers, in the protocol of the old fetal module (FdMainActivity): the start
 * command FF FD 00 … 00 FC (11 bytes) makes the doppler send 17-byte packets FF FC 04 …, byte 11
 * the heart rate found by the doppler and byte 12 the one of its probe, taken when byte 11 is 0.
 * The packets carry no check. The heart rate is posted as an Int on "com.welsanex.ble.ad5.rt.hr".
 */
class BabytoneBleInterface(model: Int) : BleInterface(model) {

    private val tag = "BabytoneBleInterface"

    override fun initManager(context: Context, device: BluetoothDevice, isUpdater: Boolean) {
        connect(context, device, isUpdater, ::BabytoneBleManager)
    }

    override fun hasResponse(bytes: ByteArray?): ByteArray? {
        if (bytes == null) return null
        for (i in bytes.indices) {
            if (bytes[i] != HEAD_0) continue
            if (i + 1 < bytes.size && bytes[i + 1] != HEAD_1) continue
            if (i + PACKET_SIZE > bytes.size) return bytes.copyOfRange(i, bytes.size)
            val packet = bytes.copyOfRange(i, i + PACKET_SIZE)
            if (ByteUtils.byte2UInt(packet[2]) == TYPE_HR) {
                val hr = ByteUtils.byte2UInt(packet[11]).takeIf { it != 0 } ?: ByteUtils.byte2UInt(packet[12])
                LiveEventBus.get<InterfaceEvent>("com.welsanex.ble.ad5.rt.hr").post(InterfaceEvent(model, hr))
            }
            return hasResponse(if (i + PACKET_SIZE == bytes.size) null else bytes.copyOfRange(i + PACKET_SIZE, bytes.size))
        }
        return null
    }

    /** Asks the doppler to (keep) sending its heart rate. */
    override fun getRtData() = sendCmd(START)

    /** The doppler has no information, clock, reset or files to ask for. */
    override fun getInfo() {}
    override fun syncTime() {}
    override fun reset() {}
    override fun factoryReset() {}
    override fun factoryResetAll() {}
    override fun getFileList() {}
    override fun dealReadFile(userId: String, fileName: String) {}
    override fun dealContinueRF(userId: String, fileName: String) {}

    companion object {
        const val HEAD_0: Byte = 0xFF.toByte()
        const val HEAD_1: Byte = 0xFC.toByte()
        const val PACKET_SIZE = 17
        const val TYPE_HR = 4
        val START = byteArrayOf(0xFF.toByte(), 0xFD.toByte(), 0, 0, 0, 0, 0, 0, 0, 0, 0xFC.toByte())
    }
}
