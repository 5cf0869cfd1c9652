// Stands in for a PC-80B ECG recorder in the 0xA5 token frames: answers its device-information and
// battery (heartbeat) requests and, asked for real-time data, sends the next packet of a tracking
// measurement the user runs on it: detecting, preparing, measuring (heart rate and wave), analysing,
// the result, then the end.
package device

import java.util.Calendar

class Pc80bDevice(
    name: String = "PC-80B 0001",
    address: String = "C0:00:00:00:00:43",
    var hr: Int = 72,
    /** Battery level, 0..3. */
    var battery: Int = 3,
    /** Measuring packets before the recorder analyses. */
    var measuringPackets: Int = 150
) : A5FrameDevice(name, address) {
    /** Real-time packets sent so far. */
    private var sent = 0

    /** 25 samples of a beat-like wave around the 2048 baseline, 12 bits, low byte first. */
    private fun wave(): ByteArray = (0 until 25).flatMap { i ->
        val v = 2048 + if ((sent * 25 + i) % 50 == 0) 330 else 0
        le16(v).toList()
    }.toByteArray()

    /** measure mode 1 (tracking), stage, hr, lead-off 0, then the wave or (stage 4) the result. */
    private fun track(stage: Int, hr: Int, data: ByteArray) =
        frame(0x14, byteArrayOf(1, stage.toByte(), hr.toByte(), 0) + data)

    /** hr, result code 0, then the time: year (2), month, day, hour, minute, second. */
    private fun result(): ByteArray {
        val c = Calendar.getInstance()
        return byteArrayOf(hr.toByte(), 0) + le16(c.get(Calendar.YEAR)) + byteArrayOf((c.get(Calendar.MONTH) + 1).toByte(),
            c.get(Calendar.DAY_OF_MONTH).toByte(), c.get(Calendar.HOUR_OF_DAY).toByte(), c.get(Calendar.MINUTE).toByte(),
            c.get(Calendar.SECOND).toByte())
    }

    private fun nextRt(): ByteArray? {
        val n = sent++
        return when {
            n == 0 -> track(0, 0, wave())
            n == 1 -> track(1, 0, wave())
            n < 2 + measuringPackets -> track(2, hr, wave())
            n == 2 + measuringPackets -> track(3, hr, wave())
            n == 3 + measuringPackets -> track(4, hr, result())
            n == 4 + measuringPackets -> track(5, 0, ByteArray(0))
            else -> null
        }
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (crc8(frame) != frame.last()) return emptyList()
        return when (frame[1].toInt() and 0xFF) {
            0x11 -> listOf(frame(0x11, byteArrayOf(1, 2, 3)))
            0x12 -> listOf(frame(0x12, byteArrayOf(battery.toByte())))
            0x13 -> listOfNotNull(nextRt())
            else -> emptyList()
        }
    }
}
