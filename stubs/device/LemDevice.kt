// Stands in for the LEM (M1) massager: takes its heat, mode, strength and duration commands in the
// 0x55 0xAA ... 0xFE frames, keeps what was set and answers each of them, and the state request,
// with its state (power, battery, heat, mode, strength, duration); the serial request with its serial
// (year since 2000, month, model, number).
package device

import java.util.UUID

class LemDevice(
    name: String = "M1 0001",
    address: String = "C0:00:00:00:00:27",
    var battery: Int = 90,
    var heat: Boolean = false,
    var mode: Int = 4,
    var strength: Int = 3,
    var duration: Int = 0,
    val serial: ByteArray = byteArrayOf(26, 12, 1, 0, 27)
) : BleDeviceStandIn(
    name, address,
    UUID.fromString("0000FFB0-0000-1000-8000-00805F9B34FB"),
    UUID.fromString("0000FFB1-0000-1000-8000-00805F9B34FB"),
    UUID.fromString("0000FFB2-0000-1000-8000-00805F9B34FB")
) {
    override fun frameLength(bytes: ByteArray): Int {
        if (bytes.isEmpty()) return 0
        if (bytes[0] != 0x55.toByte()) return -1
        if (bytes.size < 7) return 0
        return 9 + (bytes[6].toInt() and 0xFF)
    }

    private fun sum(f: ByteArray, count: Int): Byte = (0 until count).sumOf { f[it].toInt() }.toByte()

    private fun frame(cmd: Int, payload: ByteArray): ByteArray {
        val f = byteArrayOf(0x55, 0xAA.toByte(), 0, 0, 0, cmd.toByte(), payload.size.toByte()) + payload + byteArrayOf(0, 0xFE.toByte())
        f[f.size - 2] = sum(f, f.size - 2)
        return f
    }

    override fun onCommand(frame: ByteArray): List<ByteArray> {
        if (frame.last() != 0xFE.toByte() || frame[frame.size - 2] != sum(frame, frame.size - 2)) return emptyList()
        val value = if (frame.size > 9) frame[7].toInt() and 0xFF else 0
        when (frame[5].toInt() and 0xFF) {
            0x03 -> heat = value == 1
            0x04 -> if (value <= 4) mode = value
            0x05 -> if (value <= 15) strength = value
            0x06 -> if (value <= 2) duration = value
            0x80 -> {}
            0x90 -> return listOf(frame(0x91, serial))
            else -> return emptyList()
        }
        return listOf(frame(0x81, byteArrayOf(1, battery.toByte(), if (heat) 1 else 0, mode.toByte(), strength.toByte(), duration.toByte())))
    }
}
