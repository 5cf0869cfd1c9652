// Stands in for the BPM blood pressure monitor (model 26) in the frames of the old BPM module
// (02 40 DD, length, type, data, sum): answers its state, information, time and memory requests;
// with its button pressed, the next state request finds it measuring: it sends the cuff pressure,
// the result (stored for device user 0) and goes back to ready.
package device

import java.util.Calendar
import java.util.UUID

class BpmDevice(
    name: String = "B02T 0001",
    address: String = "C0:00:00:00:00:26",
    var sys: Int = 133,
    var dia: Int = 86,
    var pr: Int = 75,
    /** The monitor's button was pressed: the next state request sees one measurement. */
    var measure: Boolean = true
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("000018F0-0000-1000-8000-00805F9B34FB"),
    UUID.fromString("00002AF1-0000-1000-8000-00805F9B34FB"),
    UUID.fromString("00002AF0-0000-1000-8000-00805F9B34FB")
) {
    /** Stored records as the memory answer carries them. */
    val records = mutableListOf<ByteArray>()
    private var state = 1

    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0x02.toByte()) return -1
        if (bytes.size < 4) return 0
        return 5 + (bytes[3].toInt() and 0xFF)
    }

    private fun frame(type: Int, data: ByteArray = ByteArray(0)): ByteArray {
        val f = byteArrayOf(0x02, 0x40, 0xDD.toByte(), (data.size + 1).toByte(), type.toByte()) + data + byteArrayOf(0)
        f[f.size - 1] = f.dropLast(1).sumOf { it.toInt() and 0xFF }.toByte()
        return f
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (frame.dropLast(1).sumOf { it.toInt() and 0xFF }.toByte() != frame.last()) return emptyList()
        return when (frame[4].toInt() and 0xFF) {
            0x03 -> if (measure) measurement() else listOf(frame(0x03, byteArrayOf(state.toByte())))
            0x04 -> listOf(frame(0x04, "BPM1.0".toByteArray()))
            0x05 -> listOf(frame(0x05))
            0xB0 -> records.map { frame(0xB1, it) } + listOf(0, 1).map { frame(0xB3, ByteArray(6) + byteArrayOf(it.toByte()) + ByteArray(7)) }
            else -> emptyList()
        }
    }

    /** State measuring, the cuff pressure rising, the result (sys, dia, flags, pr), then ready. */
    private fun measurement(): List<ByteArray> {
        measure = false
        val c = Calendar.getInstance()
        val result = le16(sys) + le16(dia) + byteArrayOf(0, pr.toByte())
        records.add(result + byteArrayOf(0) + le16(records.size + 1) + byteArrayOf((c.get(Calendar.YEAR) - 2000).toByte(),
            (c.get(Calendar.MONTH) + 1).toByte(), c.get(Calendar.DAY_OF_MONTH).toByte(), c.get(Calendar.HOUR_OF_DAY).toByte(),
            c.get(Calendar.MINUTE).toByte()))
        return listOf(frame(0x03, byteArrayOf(2))) + (1..3).map { frame(0x00, le16(sys * it / 3 + 20)) } +
            listOf(frame(0x1C, result), frame(0x03, byteArrayOf(state.toByte())))
    }
}
